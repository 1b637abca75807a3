/*
 * Shows the summary tab of an exhibitor's detail page: an introduction, an HTML-styled info block
 * and an optional video card. It starts in the loading state and waits on the detail event of a
 * view model requested against the host activity. The observer registered in initViewObservable
 * then moves the page to the content, empty or network-error state, depending on the response and
 * on connectivity. The upgrade button's visibility is set once from the cached user during view
 * setup, and the detail event does not change it.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentExhibitorSummaryBinding;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.ExhibitorDetail;
import com.renrezo.core.BaseApplication;
import com.renrezo.core.GlideApp;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

public class ExhibitorSummaryFragment extends BaseFragment<FragmentExhibitorSummaryBinding, ExhibitorDetailViewModel> {
    private static final String TAG = "ExhibitorSummary";

    public static ExhibitorSummaryFragment newInstance() {
        return new ExhibitorSummaryFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exhibitor_summary;
    }

    @Override
    public ExhibitorDetailViewModel initViewModel() {
        // Passes requireActivity() rather than this fragment, so the view model is requested
        // against the host activity; the fragment must already be attached when this runs.
        return createViewModel(requireActivity(), ExhibitorDetailViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Loading stays visible until the mDetailEvent observer switches to the content, empty or
        // net-error state.
        mBinding.stateLayout.switchToLoadingState();
        initUpgradeView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A success emission rewrites the intro, the info text and the video card handlers, so a
        // repeated event simply overwrites the earlier content.
        mViewModel.mDetailEvent.observe(this, response -> {
            ExhibitorDetail data = response.getData();
            // Success needs both an ok status and a non-null body; anything else goes to the else
            // branch below.
            if (response.isOk() && data != null) {
                //加载成功
                mBinding.stateLayout.switchToContentState();
                String intro = data.getIntro();
                // A null or empty intro shows a fixed placeholder string instead of leaving the
                // area blank.
                mBinding.expandableTextView.setHtmlContent(TextUtils.isEmpty(intro) ?
                        getString(R.string.exhibitor_institute_summary_empty) : intro);

                // Each present field adds a label in one font color and then its value in another;
                // empty fields add nothing at all.
                StringBuilder sbInfo = new StringBuilder();
                if (!TextUtils.isEmpty(data.getPublishText())) {
                    sbInfo.append("<font color='#333333'>").append(getString(R.string.exhibitor_classify_label)).append("</font>").append("<font color='#9c9d9f'>").append(data.getPublishText()).append("</font>").append("<br/>");
                }
                if (!TextUtils.isEmpty(data.getCountry())) {
                    sbInfo.append("<font color='#333333'>").append(getString(R.string.exhibitor_country_label1)).append("</font>").append("<font color='#9c9d9f'>").append(data.getCountry()).append("</font>");
                }
                // Added whether or not a country was present, so the website line always starts
                // fresh: with only publish text the block ends "value<br/><br/>", and with only a
                // country it ends "value<br/>".
                sbInfo.append("<br/>");
                String website = data.getWebsite();
                if (!TextUtils.isEmpty(website)) {
                    sbInfo.append("<font color='#333333'>").append(getString(R.string.exhibitor_web_label)).append("</font>").append("<font color='#9c9d9f'>").append(website).append("</font>").append("<br/>");
                }
                String contactPerson = data.getContactPerson();
                if (!TextUtils.isEmpty(contactPerson)) {
                    sbInfo.append("<font color='#333333'>").append(getString(R.string.exhibitor_contacts_label)).append("</font>").append("<font color='#9c9d9f'>").append(contactPerson).append("</font>").append("<br/>");
                }
                String email = data.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    sbInfo.append("<font color='#333333'>").append(getString(R.string.exhibitor_email_label)).append("</font>").append("<font color='#9c9d9f'>").append(email).append("</font>");
                }
                // Parses the built markup into styled text, so the font tags give the two colors.
                mBinding.tvExhibitorInfo.setText(Html.fromHtml(sbInfo.toString()));
                // Without a video object, both the video card and the organization text are set
                // GONE.
                if (data.getExhibitorVideo() == null) {
                    //隐藏视频相关ui
                    mBinding.clVideo.setVisibility(View.GONE);
                    mBinding.tvOrganization.setVisibility(View.GONE);
                } else {
                    ExhibitorDetail.ExhibitorVideoBean exhibitorVideo = data.getExhibitorVideo();
                    // The click handler captures this emission's video object, so the next
                    // successful emission replaces it.
                    mBinding.clVideo.setOnClickListener(view -> {
                        //播放视频
                        Intent intent = new Intent(BaseApplication.getInstance(), MediaNormalActivity.class);
                        String path;
                        if (!exhibitorVideo.getVideoUrl().toLowerCase().startsWith("http")) {
                            // 不是 http 开头的， 就都加上 服务器前缀
                            path = TUIConst.getImagePrefix() + exhibitorVideo.getVideoUrl();
                        } else {
                            // 是， 就啥都不用处理
                            path = exhibitorVideo.getVideoUrl();
                        }
                        // These are the extras handed to MediaNormalActivity; eventId is passed as
                        // an empty string.
                        intent.putExtra("eventVideoPath", path);
                        intent.putExtra("eventTitle", exhibitorVideo.getTitle());
                        intent.putExtra("eventId", "");
                        startActivity(intent);
                    });

                    // The cover path is always prefixed, with no http test like the one for the
                    // video URL; the placeholder banner shows while loading and on error.
                    GlideApp.with(this).load(TUIConst.getImagePrefix() + exhibitorVideo.getVideoCover()).error(R.drawable.bibf_placeholder_banner_cover).placeholder(R.drawable.bibf_placeholder_banner_cover).into(mBinding.ivVideoConver);
                    String videoTime = exhibitorVideo.getVideoTime();
                    mBinding.tvTime.setText(videoTime);
                }
                // Logs both the parsed text and the raw markup under this fragment's tag.
                LogUtils.dTag(TAG, "content >>> " + Html.fromHtml(sbInfo.toString()));
                LogUtils.dTag(TAG, "content >>> " + sbInfo.toString());
            } else {
                //判断网络，显示网络异常还是无数据
                if (NetworkUtils.isConnected()) {
                    mBinding.stateLayout.switchToEmptyState();
                } else {
                    mBinding.stateLayout.switchToNetErrorState();
                }
            }
        });
    }

    /**
     * 升级按钮
     */
    private void initUpgradeView() {
        // The button is hidden (INVISIBLE, so it keeps its space) only when a cached user exists
        // whose type is not 5; with no cached user, or with type 5, it is shown.
        UserData user = UserCache.getInstance().getUser();
        if (user != null && user.getType() != 5) {
            //隐藏
            mBinding.tvExhibitorUserUpgrade.setVisibility(View.INVISIBLE);
        } else {
            //展示
            mBinding.tvExhibitorUserUpgrade.setVisibility(View.VISIBLE);
        }
    }
}

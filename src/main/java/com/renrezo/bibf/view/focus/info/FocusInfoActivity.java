package com.renrezo.bibf.view.focus.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityFocusInfoBinding;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BeanWrap;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.bibf.tools.ViewRoundUtil;
import com.renrezo.bibf.view.exhibition.panorama.PanoramaDetailActivity;
import com.renrezo.bibf.view.focus.info.adapter.FocusCopyrightLayout;
import com.renrezo.bibf.view.focus.info.adapter.FocusEventLayout;
import com.renrezo.bibf.view.focus.info.adapter.FocusExhibitorLayout;
import com.renrezo.core.GlideApp;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 */
public class FocusInfoActivity extends BaseActivity<ActivityFocusInfoBinding, FocusInfoViewModel> implements View.OnClickListener {

    /**
     * mFilterSourceId holds the info's source ids joined with commas and is set before the
     * sections are created.
     */
    private String mCloudId, mFilterSourceId;
    private String mFocusTitle, mFocusIntro;
    private FocusIntroDialog mFocusIntroDialog;
    /**
     * Keeps the exhibitor list to one per rebuild even when several type-1 sections arrive; it is
     * reset when the old sections are removed.
     */
    private boolean mHasExhibitorAdded = false;

    @Override
    public void getBundleParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCloudId = bundle.getString("cloudId");
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_focus_info;
    }

    @Override
    public FocusInfoViewModel initViewModel() {
        return createViewModel(this, FocusInfoViewModel.class);
    }

    @Override
    public void initView() {
        // The cloud id must be set before the first getFocusInfo in initViewObservable.
        mViewModel.setCloudId(mCloudId);
        mBinding.setViewModel(mViewModel);

        mBinding.ivFocusIntro.setOnClickListener(this);
        // Tapping the status layout retries the info request (see onClick).
        mBinding.sflFocusInfo.setOnClickListener(this);
        // Pull-to-refresh reruns only the info request; the observer then tears down and rebuilds
        // the sections.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getFocusInfo();
        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.getFocusInfo();
        mViewModel.mFocusInfoEvent.observe(this, response -> {
            BeanWrap<FocusInfo> result = response.getData();
            if (response.isOk() && result != null) {
                FocusInfo focusInfo = result.getList();
                if (focusInfo != null) {
                    mBinding.sflFocusInfo.setVisibility(View.GONE);
                    // Every child after the first is removed, so a refresh rebuilds the sections
                    // instead of stacking duplicates below the old ones.
                    if (mBinding.llFocusInfo.getChildCount() > 1) {
                        mBinding.llFocusInfo.removeViews(1, mBinding.llFocusInfo.getChildCount() - 1);
                        mHasExhibitorAdded = false;
                    }

                    // Runs before initFocusList because each section receives mFilterSourceId when
                    // it is created.
                    initSourceFilterIds(focusInfo.getSourceIds());

                    initFocusHeaderView(focusInfo);
                    initFocusList(focusInfo);
                }else{
                    mBinding.sflFocusInfo.switchToContentState();
                }
            }else{
                // A failed response shows the exception state when online and the network-error
                // state when offline.
                if (NetworkUtils.isConnected()) mBinding.sflFocusInfo.switchToExceptionState();
                else mBinding.sflFocusInfo.switchToNetErrorState();
            }
            // Runs on every path, so the refresh indicator never stays open.
            mBinding.smartRefreshLayout.finishRefresh(response.isOk());
        });

        mViewModel.mFocusDetailEvent.observe(this, listBaseResponse -> {
            BeanList<FocusInfo.ModelVoList.ChannelVoList.DetailList> detailsList = listBaseResponse.getData();
            if (listBaseResponse.isOk() && detailsList != null) {
                switch (listBaseResponse.getTag()) {
                    case 1: // 展商版权
                        for (int i = 0; i < mBinding.llFocusInfo.getChildCount(); i++) {
                            View focusSectionItem = mBinding.llFocusInfo.getChildAt(i);
                            if (focusSectionItem instanceof FocusCopyrightLayout) {
                                FocusCopyrightLayout copyrightLayout = (FocusCopyrightLayout) focusSectionItem;
                                if (TextUtils.equals(listBaseResponse.getId(), (String) copyrightLayout.getTag())) {
                                    copyrightLayout.setDetailList(detailsList.getList());
                                    break;
                                }
                            }
                        }
                        break;
                    case 2: // 晶台动态（直播）
                        for (int i = 0; i < mBinding.llFocusInfo.getChildCount(); i++) {
                            View focusSectionItem = mBinding.llFocusInfo.getChildAt(i);
                            if (focusSectionItem instanceof FocusEventLayout) {
                                FocusEventLayout eventLayout = (FocusEventLayout) focusSectionItem;
                                if (TextUtils.equals(listBaseResponse.getId(), eventLayout.getModelId())) {
                                    eventLayout.setDetailList(detailsList.getList());
                                    break;
                                }
                            }
                        }
                        break;
                }
            }else if (!NetworkUtils.isConnected()){
                showToast(R.string.network_error);
            }
        });
    }

    private void initFocusList(FocusInfo focusInfo) {  // 加载专题列表
        List<FocusInfo.ModelVoList> modelVoList = focusInfo.getModelVoList();
        if (!CollectionUtils.isEmpty(modelVoList)) {
            for (FocusInfo.ModelVoList modelVo : modelVoList) {
                List<FocusInfo.ModelVoList.ChannelVoList> channelList = modelVo.getChannelVoList();
                FocusInfo.ModelVoList finalSection = modelVo;
                switch (modelVo.getType()) {
                    case 1: // 展商版权
                        if (!CollectionUtils.isEmpty(channelList)) {
                            FocusCopyrightLayout copyrightLayout = new FocusCopyrightLayout(this);
                            copyrightLayout.setSectionData(modelVo, mFilterSourceId);
                            // The model id stored as the view tag is the key the detail observer
                            // matches on.
                            copyrightLayout.setTag(modelVo.getModelId());
                            copyrightLayout.setOnItemClickListener(channelId -> {
                                // Asks for the channel's details under tag 1 with this section's
                                // model id, so the answer comes back to this same layout.
                                mViewModel.getFocusDetail(1, channelId, finalSection.getModelId());
                            });
                            mBinding.llFocusInfo.addView(copyrightLayout);
                        }

                        // 展商列表单独加载
                        List<FocusInfo.SourceDetailList> sourceDetailList = focusInfo.getSourceDetailList();
                        if (!mHasExhibitorAdded && !CollectionUtils.isEmpty(sourceDetailList)) {
                            FocusExhibitorLayout exhibitorLayout = new FocusExhibitorLayout(this);
                            exhibitorLayout.setViewList(sourceDetailList, mFilterSourceId);
                            mBinding.llFocusInfo.addView(exhibitorLayout);
                            mHasExhibitorAdded = true;
                        }
                        break;
                    case 2: // 晶台动态（直播）

                        if (!CollectionUtils.isEmpty(channelList)) {
                            FocusEventLayout eventLayout = new FocusEventLayout(this);
                            eventLayout.setSectionData(modelVo, mFilterSourceId);
                            eventLayout.setOnItemClickListener(channelId -> {
                                mViewModel.getFocusDetail(2, channelId, finalSection.getModelId());
                            });
                            mBinding.llFocusInfo.addView(eventLayout);
                        }
                        break;
                }
            }
        }
    }

    private void initFocusHeaderView(FocusInfo focusInfo) {
        mFocusIntro = focusInfo.getIntro();
        mFocusTitle = focusInfo.getName();
        // The intro button is disabled when there is no intro text to show.
        mBinding.ivFocusIntro.setEnabled(!TextUtils.isEmpty(mFocusIntro));

        if (!TextUtils.isEmpty(focusInfo.getName())) {
            mBinding.tvFocusTitle.setText(focusInfo.getName());
        }

        List<FocusInfo.ViewList> viewList = focusInfo.getViewList();

        // Corners, a 5000 ms auto-play interval and the hidden built-in indicator are applied each
        // time the header is built.
        ViewRoundUtil.corners(mBinding.bannerFocusHeader, getResources().getDimensionPixelOffset(R.dimen.dp_8));
        mBinding.bannerFocusHeader.setAutoPlayInterval(5000);
        mBinding.bannerFocusHeader.setIndicatorVisibility(false);

        if (!CollectionUtils.isEmpty(viewList)) {
            List<String> data = new ArrayList<>(viewList.size());
            List<String> titleList = new ArrayList<>(viewList.size());
            for (FocusInfo.ViewList viewItem : viewList) {
                // Type 2 items use their path as the banner image and the others use the cover
                // address, both prefixed. titleList grows in step, so each index matches viewList.
                if (viewItem.getType() == 2) {
                    data.add(TUIConst.getImagePrefix() + viewItem.getPath());
                } else {
                    data.add(TUIConst.getImagePrefix() + viewItem.getCoverAddress());
                }
                titleList.add(viewItem.getName());
            }
            mBinding.bannerFocusHeader.setData(data, titleList);
            // The position indexes viewList. Type 1 opens the normal player with http paths kept
            // and relative ones prefixed, type 3 opens the panorama screen with the raw path, and
            // other types do nothing.
            mBinding.bannerFocusHeader.setDelegate((banner, itemView, model, position) -> {
                FocusInfo.ViewList viewItem = viewList.get(position);
                Bundle itemParams = new Bundle();
                switch (viewItem.getType()) {
                    case 1:     // 视频直播
                        itemParams.putString("eventId", viewItem.getViewId());
                        itemParams.putString("eventTitle", viewItem.getName());
                        itemParams.putString("eventViewId", viewItem.getViewId());
                        String videoPathUrl = viewItem.getPath();
                        itemParams.putString("eventVideoPath", 
                                videoPathUrl.startsWith("http") ? videoPathUrl : TUIConst.getImagePrefix() + videoPathUrl);
                        startActivity(MediaNormalActivity.class, itemParams, -1);
                        break;
                    case 3:     // 720全景资源
                        itemParams.putString("panoramaLink", viewItem.getPath());
                        itemParams.putString("panoramaTitle", viewItem.getName());
                        startActivity(PanoramaDetailActivity.class, itemParams, -1);
                        break;
                }
            });

            // The indicator is sized to the item count; the label starts at the first title and
            // then follows page changes.
            mBinding.indicatorFocusHeader.init(titleList.size());
            mBinding.tvMainBannerTitle.setText(titleList.get(0));
            mBinding.bannerFocusHeader.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mBinding.tvMainBannerTitle.setText(titleList.get(position));
                    mBinding.indicatorFocusHeader.playTo(position);
                }
            });

            // Each banner page loads its prefixed URL with the same placeholder and error image.
            mBinding.bannerFocusHeader.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                GlideApp.with(this)
                        .load(model)
                        .placeholder(R.drawable.bibf_placeholder_banner_cover)
                        .error(R.drawable.bibf_placeholder_banner_cover)
                        .into(itemView);
            });
        }
    }

    /**
     * Example: ["a", "b", "c"] becomes "a,b,c" and ["a"] becomes "a"; a null or empty list leaves
     * the previous value.
     */
    private void initSourceFilterIds(List<String> ids) {
        if (!CollectionUtils.isEmpty(ids)) {
            StringBuilder filterBuilder = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                filterBuilder.append(ids.get(i));
                if (i < ids.size() - 1) {
                    filterBuilder.append(",");
                }
            }
            mFilterSourceId = filterBuilder.toString();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_focus_intro:
                // The dialog is built on the first tap with the title and intro known at that
                // time, and then reused.
                if (mFocusIntroDialog == null) {
                    mFocusIntroDialog = new FocusIntroDialog(FocusInfoActivity.this);
                    mFocusIntroDialog.setFocusIntro(mFocusTitle, mFocusIntro);
                }

                if (!mFocusIntroDialog.isShowing()) {
                    mFocusIntroDialog.show();
                }
                break;
            case R.id.sfl_focus_info:
                // Shows the loading state first; the info observer replaces it with the result or
                // an error state.
                mBinding.sflFocusInfo.switchToLoadingState();
                mViewModel.getFocusInfo();
                break;
        }
    }
}

/*
 * Shows the details of one meeting, chosen by the "meetingId" extra, and lets the user enter it or
 * open a chat with a participant. Each onResume asks the view model for the meeting details. The
 * mMeetingInfoEvent observer then either fills the screen through initData or picks an empty or
 * network-error state. The main button's label and enabled state come from the meeting status and
 * the view model's mIsAnchor flag. A failed enter attempt reported by mEnterResponse can disable
 * the button afterwards. The adapter, the confirm dialog and the participant fragment live for the
 * whole activity.
 */
package com.renrezo.bibf.view.meeting.info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMeetingInfoBinding;
import com.renrezo.bibf.module.bean.MeetingInfo;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.login.LoginActivity;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.tencent.imsdk.TIMManager;
import com.tencent.tim.utils.TUIConst;
import com.tencent.user.UserModel;
import com.utils.BarUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MeetingInfoActivity extends BaseActivity<ActivityMeetingInfoBinding, InfoViewModel> implements View.OnClickListener
        , OnItemClickListener<UserModel> {
    private static final String TAG = "MeetingInfoActivity";

    /**
     * Read once from the intent extras; it stays null if the extra is absent, and that null is
     * still passed to getMeetingDetail.
     */
    private String mMeetingId;
    private JoinUserAdapter mJoinUserAdapter;
    /**
     * Created lazily on the first button tap that needs a start confirmation, then reused for
     * later taps.
     */
    private CommonDialog mEnterConfirmDialog;
    /**
     * Created lazily on the first "more" tap and kept, so later taps reopen the same instance with
     * the list it was first given.
     */
    private MeetingUserFragment mMeetingUserFragment;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_meeting_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are requested here rather than in initView, so coming back to this screen
        // always reloads the status and the participant list.
        mViewModel.getMeetingDetail(mMeetingId);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMeetingId = bundle.getString("meetingId");
        }
    }

    @Override
    public InfoViewModel initViewModel() {
        return createViewModel(this, InfoViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);
        // Top padding equal to the status bar height keeps the content below the status bar.
        mBinding.frameLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // The loading state stays until the first detail response arrives and the observer
        // switches it.
        mBinding.stateLayout.switchToLoadingState();

        // Four participants per row; with nested scrolling off, the list scrolls together with the
        // surrounding page.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSmoothScrollbarEnabled(true);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        mJoinUserAdapter = new JoinUserAdapter(true);
        mJoinUserAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mJoinUserAdapter);

        mBinding.btnNext.setOnClickListener(this);
        mBinding.tvJoinedMore.setOnClickListener(this);
        mBinding.viewCopyrightArea.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The enter button only becomes visible after a successful load, so it cannot be tapped
        // before getMeetingInfo has data.
        mViewModel.mMeetingInfoEvent.observe(this, response -> {
            if (response.isOk()) {
                mBinding.stateLayout.switchToContentState();
                mBinding.btnNext.setVisibility(View.VISIBLE);

                initData(response.getData());
            } else {
                // Response code 407008 gets its own empty content with the sold-out text; any
                // other failure falls through to the connectivity check below.
                if (response.getCode() == 407008) {
                    mBinding.stateLayout.switchToEmptyState();
                    mBinding.stateLayout.setEmptyContent(R.drawable.bibf_ic_book_empty,
                            R.string.meeting_copyright_sold_out);
                } else {
                    // Only when the device is online is the failure shown as empty content;
                    // offline it shows the network-error state.
                    if (NetworkUtils.isConnected()) {
                        mBinding.stateLayout.switchToEmptyState();
                    } else {
                        mBinding.stateLayout.switchToNetErrorState();
                    }
                }
            }
        });

        mViewModel.mEnterResponse.observe(this, response -> {
            if (!response.isOk()) {
                // Every failed enter attempt shows the server message first; the concatenation
                // with "" still gives text when the message is null. Only the two codes below also
                // change the button.
                Toast.makeText(BIBFCloudApp.getApp(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                switch (response.getCode()) {
                    default:
                        break;
                    case 411006:
                        // 会议已结束，不可进入
                        mBinding.btnNext.setEnabled(false);
                        mBinding.btnNext.setText(R.string.meeting_end);
                        break;
                    case 411008:
                        // 已逾期
                        mBinding.btnNext.setEnabled(false);
                        mBinding.btnNext.setText(R.string.meeting_status_expired);
                        break;
                }
            }
        });
    }

    /**
     * Applies a successful detail response to the views. A null title, publisher, language list or
     * category list leaves the layout's existing text or tags unchanged, because those views are
     * only set when data is present.
     */
    private void initData(MeetingInfo data) {
        if (data == null) {
            return;
        }

        // The creator id is handed to the adapter before updateData at the end of this method
        // supplies the list.
        mJoinUserAdapter.setCreateUserId(data.getCreateUser());

        String title = data.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvBookName.setText(title);
        }

        // The cover field is relative, so it is joined to the IM image prefix; the same
        // placeholder covers both loading and failure.
        GlideApp.with(this)
                .load(TUIConst.getImagePrefix() + data.getCover())
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(mBinding.ivBookCover);

        List<String> langs = data.getLangs();
        if (langs != null && langs.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the languages with " | " and no trailing separator, e.g. ["en", "zh"] becomes
            // "en | zh".
            for (int index = 0; index < langs.size(); index++) {
                String lang = langs.get(index);
                stringBuilder.append(lang);
                if (index != langs.size() - 1) {
                    stringBuilder.append(" | ");
                }
            }
            mBinding.tvBookLang.setText(stringBuilder);
        }

        List classify = data.getClassify();
        if (classify != null && classify.size() != 0) {
            // Each category is inflated as a separate tag view inside the flow layout and is not
            // attached to the parent, so the flow layout can place it itself.
            mBinding.flBookCategory.setAdapter(new TagAdapter<String>(classify) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.include_flow_tag_view,
                            mBinding.flBookCategory, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // The time of day and the date of the start and end are shown separately. The date pattern
        // follows the app language: English uses day-name, month and day, and Chinese uses month
        // and day followed by the day name.
        mBinding.tvMeetingStartTime.setText(TimeUtils.millis2String(data.getStartTime(), "HH:mm"));
        mBinding.tvMeetingStartDate.setText(
                TimeUtils.millis2String(data.getStartTime(),
                        LocaleHelper.isEn() ?
                                new SimpleDateFormat("EEE,MMM d", Locale.ENGLISH) :
                                new SimpleDateFormat("MM月dd日 EEE", Locale.CHINESE))
        );

        mBinding.tvMeetingEndTime.setText(TimeUtils.millis2String(data.getEndTime(), "HH:mm"));
        mBinding.tvMeetingEndDate.setText(
                TimeUtils.millis2String(data.getEndTime(),
                        LocaleHelper.isEn() ?
                                new SimpleDateFormat("EEE,MMM d", Locale.ENGLISH) :
                                new SimpleDateFormat("MM月dd日 EEE", Locale.CHINESE))
        );

        // The first two divisions are done on the long value and so drop leftover seconds. Only
        // the last division by 60f gives a fraction. Example: 90 minutes is 5,400,000 ms, which
        // gives 5400, then 90, then 1.5.
        float hours = (data.getEndTime() - data.getStartTime()) / 1000 / 60 / 60f;
        LogUtils.dTag(TAG, " hour offset >> " + hours);
        String hourTime = "" + hours;
        // Whole hours print as "2.0" in Java, so the ".0" is swapped for the unit to give "2 h". A
        // fractional value such as "1.5" just gets the unit appended: "1.5 h".
        if (hourTime.endsWith(".0")) {
            hourTime = hourTime.replace(".0",
                    LocaleHelper.isEn() ? " h" : "小时");
        } else {
            hourTime += LocaleHelper.isEn() ? " h" : "小时";
        }
        mBinding.tvMeetingDuration.setText(hourTime);

        String name = data.getName();
        if (!TextUtils.isEmpty(name)) {
            mBinding.tvBookPublisher.setText(name);
        }

        List<UserModel> userList = data.getList();
        // 超过8人时显示“查看更多”
        if (userList != null && userList.size() > 8) {
            mBinding.tvJoinedMore.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvJoinedMore.setVisibility(View.GONE);
        }
        // The full list goes to the adapter even when it has more than eight entries; the "more"
        // link is the only thing that depends on that count.
        mJoinUserAdapter.updateData(userList);

        /*会议的状态 1 已添加 2进行中 3 已结束 4 已取消 5已逾期*/
        switch (data.getMeetingStatus()) {
            // In status 1 the anchor's button stays enabled and keeps its current text, while a
            // viewer gets a disabled not-started label. Statuses 3 to 5 always disable the button,
            // and unknown statuses leave it as it is.
            case 1:
                if (!mViewModel.mIsAnchor) {
                    // 未开始，观众无法看
                    mBinding.btnNext.setText(R.string.meeting_audience_not_started);
                    mBinding.btnNext.setEnabled(false);
                } else {
                    // 主播可以看
                    mBinding.btnNext.setEnabled(true);
                }
                break;
            case 2:
                mBinding.btnNext.setText(R.string.meeting_enter_status_process);
                mBinding.btnNext.setEnabled(true);
                break;
            case 3:
                mBinding.btnNext.setText(R.string.meeting_status_end);
                mBinding.btnNext.setEnabled(false);
                break;
            case 4:
                mBinding.btnNext.setText(R.string.meeting_status_canceled);
                mBinding.btnNext.setEnabled(false);
                break;
            case 5:
                mBinding.btnNext.setText(R.string.meeting_status_expired);
                mBinding.btnNext.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

            case R.id.view_copyright_area:
                // Opens the book detail page with the meeting's content id, and only after details
                // have loaded.
                if (mViewModel.getMeetingInfo() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mViewModel.getMeetingInfo().getContentId());
                    startActivity(CopyRightBookDetailActivity.class, bundle, -1);
                }
                break;

            case R.id.btnNext:
                MeetingInfo meetingInfo = mViewModel.getMeetingInfo();
                // A viewer always goes through the permission check. An anchor does so only while
                // the meeting is in progress (status 2); otherwise the anchor must first confirm
                // starting the meeting.
                if (!mViewModel.mIsAnchor) {
                    // 观众
                    mViewModel.checkMeetingPermission();
                } else {
                    // 主播
                    if (meetingInfo.getMeetingStatus() == 2) {
                        mViewModel.checkMeetingPermission();
                    } else {
                        // The dialog's confirm action calls enterMeeting and then closes the
                        // dialog; cancel just closes it.
                        if (mEnterConfirmDialog == null) {
                            mEnterConfirmDialog = new CommonBuilder(this)
                                    .setTitle("")
                                    .setMessage(getString(R.string.meeting_start_confirm_hint))
                                    .setConfirmText(getString(R.string.meeting_start_confirm))
                                    .setConfirmTextColor(getResources().getColor(R.color.blueLight))
                                    .setConfirmListener(dialog -> {
                                        mViewModel.enterMeeting();
                                        dialog.dismiss();
                                    })
                                    .setCancelListener(DialogInterface::dismiss)
                                    .create();
                        }
                        // The isShowing check keeps a quick double tap from stacking the same
                        // dialog twice.
                        if (!mEnterConfirmDialog.isShowing()) {
                            mEnterConfirmDialog.show();
                        }
                    }
                }
                break;

            case R.id.tvJoinedMore:
                List<UserModel> data = mJoinUserAdapter.getData();
                // The fragment receives the adapter's current list and the creator id only when it
                // is first built.
                if (mMeetingUserFragment == null) {
                    mMeetingUserFragment = MeetingUserFragment.newInstance(mViewModel.getMeetingInfo().getCreateUser());
                    // join users
                    mMeetingUserFragment.setJoinUsers(data);
                }
                // A fragment that is already added must not be shown again, so repeated taps while
                // it is open do nothing.
                if (!mMeetingUserFragment.isAdded()) {
                    mMeetingUserFragment.showNow(getSupportFragmentManager(), "JoinUsers");
                }

                break;
        }
    }

    @Override
    public void onItemClick(UserModel entity) {
        // A guest is sent to the login screen before any participant check.
        if (UserCache.getInstance().getUser() == null) {
            // 去登录
            startActivity(LoginActivity.class, null, -1);
            return;
        }

        // A null entry and the user's own IM login id each get a toast instead of opening a chat;
        // any other participant opens a chat with their id, name and institution.
        if (entity == null) {
            Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.exhibitor_contacts_not_found), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(entity.getUserId(), TIMManager.getInstance().getLoginUser())) {
            Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.exhibitor_contacts_chat_myself_error), Toast.LENGTH_SHORT).show();
        } else {
            ChatActivity.startChatActivity(this, entity.getUserId(),
                    entity.getUsername(), entity.getInstitution());
        }
    }
}

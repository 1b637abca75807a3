/*
 * Runs a one-to-one chat screen: the ChatInfo in the intent extras feeds the header and the chat
 * layout, and the view model loads the peer's profile and blacklist state. Header taps open the
 * peer's exhibitor page or a buyer dialog. The more menu toggles the blacklist or opens a report
 * screen, and custom message cards open content or meeting pages. Calls need a network connection
 * plus camera and microphone permission, and forwarded messages are copied and handed to the
 * forward screen through a static field. A bus subscription reapplies the chat after call refresh
 * events; onDestroy exits the chat and removes that subscription.
 */
package com.renrezo.bibf.view.message.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityChatBinding;
import com.renrezo.bibf.module.bean.UserDetail;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.dialog.UserBuyerDialog;
import com.renrezo.bibf.view.meeting.info.MeetingInfoActivity;
import com.renrezo.bibf.view.message.chat.forward.MsgForwardActivity;
import com.renrezo.bibf.view.message.chat.report.ChatReportActivity;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.core.bus.RxBus;
import com.renrezo.core.bus.RxSubscriptions;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.componets.sheet.BaseListSheetDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.TRTCKit;
import com.tencent.liteav.videocall.CallRefreshAction;
import com.tencent.tim.component.AudioPlayer;
import com.tencent.tim.view.chat.ChatLayout;
import com.tencent.tim.view.chat.base.ChatInfo;
import com.tencent.tim.view.chat.layout.message.CustomElem;
import com.tencent.tim.view.chat.layout.message.MessageLayout;
import com.tencent.tim.view.chat.message.MessageInfo;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.PermissionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> implements
        View.OnClickListener,
        MessageLayout.OnItemClickListener,
        ChatLayout.OnMsgForwardListener {
    private static final String TAG = "ChatActivity";
    /**
     * 底部更多选项菜单
     */
    private BaseListSheetDialog mBottomCallDialog;
    /**
     * Built on the first tap for a non-exhibitor peer and reused, so it keeps the name and profile
     * from that first build.
     */
    private UserBuyerDialog mUserBuyerDialog;
    /**
     * Set from intent extras; initView dereferences it, so the starting intent must carry a
     * ChatInfo under the key chatInfo.
     */
    private ChatInfo mChatInfo;
    /**
     * Both permissions are requested together, and a call starts only when both are granted.
     */
    private String[] mRuntimePermission = {"CAMERA", "MICROPHONE"};

    /**
     * Kept so onDestroy can remove it from RxSubscriptions.
     */
    private Disposable mRefreshSubscription;
    /**
     * Null until the profile load returns data; a tap on the institute name uses it to choose
     * where to go.
     */
    private UserDetail mUserDetail;

    /**
     * 开始聊天
     *
     * @param context        上下文
     * @param userId         用户id
     * @param userName       用户姓名
     * @param instituteEname 公司简称
     */
    public static void startChatActivity(Context context, String userId,
                                         String userName, String instituteEname) {
        // Always a C2C conversation, keyed by the peer's user id.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(userName);
        chatInfo.setInstituteName(instituteEname);

        Bundle bundle = new Bundle();
        bundle.putParcelable("chatInfo", chatInfo);

        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.iTag(TAG, "onNewIntent:  intent: " + intent);
        // Only the stored ChatInfo is replaced when a new intent reaches an existing instance.
        getBundleParams(intent);
    }

    @Override
    public void getBundleParams() {
        Intent intent = getIntent();
        getBundleParams(intent);
    }

    /**
     * The previous mChatInfo is kept when extras are missing or hold something other than a
     * ChatInfo.
     */
    private void getBundleParams(Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            Parcelable chatInfo = data.getParcelable("chatInfo");
            if (chatInfo instanceof ChatInfo) {
                mChatInfo = (ChatInfo) chatInfo;
            }
        }
    }

    @Override
    public ChatViewModel initViewModel() {
        return createViewModel(this, ChatViewModel.class);
    }

    @Override
    public void initView() {
        // 返回按钮
        mBinding.tvPageBack.setOnClickListener(this);
        // 更多按钮
        mBinding.tvChatMenuMore.setOnClickListener(this);
        mBinding.tvChatInstitute.setOnClickListener(this);

        // Values from the intent fill the header first; the profile response may overwrite them
        // later.
        if (!TextUtils.isEmpty(mChatInfo.getChatName())) {
            mBinding.tvChatName.setText(mChatInfo.getChatName());
        }
        if (!TextUtils.isEmpty(mChatInfo.getInstituteName())) {
            mBinding.tvChatInstitute.setText(mChatInfo.getInstituteName());
        }

        mBinding.chatLayout.initDefault();
        mBinding.chatLayout.setChatInfo(mChatInfo);
        mBinding.chatLayout.getMessageLayout().setOnItemClickListener(this);
        mBinding.chatLayout.setMsgForwardListener(this);
        // Loads the blacklist state that the more menu reads as mIsInBlacklist.
        mViewModel.checkBlacklist(mChatInfo.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 获取用户信息
        if (!Objects.equals(null, mChatInfo)) {
            // The profile is requested only when a ChatInfo arrived.
            mViewModel.getUserDetail(mChatInfo.getId());
        }
        mViewModel.mUserDetailEvent.observe(this, response -> {
            // getData may return null, in which case the stored profile is cleared and the header
            // is left as it was.
            mUserDetail = response.getData();
            if (mUserDetail != null) {
                // 机构名称更新
                String exhibitorName = mUserDetail.getExhibitorName();
                if (!TextUtils.isEmpty(exhibitorName)) {
                    mBinding.tvChatInstitute.setText(exhibitorName);
                }
                // 用户名
                String userName = LocaleHelper.isEn()
                        ? mUserDetail.getUserNameEn() : mUserDetail.getUserNameCn();
                // The name for the current locale is preferred, then the other language: in
                // English with an empty English name the Chinese name is shown, and if both are
                // empty the header keeps its earlier text.
                if (TextUtils.isEmpty(userName)) {
                    userName = LocaleHelper.isEn()
                            ? mUserDetail.getUserNameCn() : mUserDetail.getUserNameEn();
                }
                if (!TextUtils.isEmpty(userName)) {
                    mBinding.tvChatName.setText(userName);
                }
            }
        });

        // Each CallRefreshAction, received on the main thread, reapplies mChatInfo to the chat
        // layout after 300 ms.
        mRefreshSubscription = RxBus.getDefault()
                .toObservable(CallRefreshAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callRefreshAction -> {
                    LogUtils.dTag(TAG, "callRefreshAction >>> ");
                    mBinding.chatLayout.postDelayed(() -> {
                        mBinding.chatLayout.setChatInfo(mChatInfo);
                    }, 300);
                });
        RxSubscriptions.add(mRefreshSubscription);
    }


    @Override
    public void onPause() {
        super.onPause();
        // 停止语音播放
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPageBack:
                finish();
                break;
            case R.id.tv_chat_institute:
                // With a profile loaded, exhibitor peers open their detail page by source id and
                // other peers get the buyer dialog. Without one, the tap only retries the profile
                // load, so a second tap is needed once it arrives.
                if (mUserDetail != null) {
                    if (mUserDetail.isExhibitorUser()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sourceUrl", mUserDetail.getSourceId());
                        startActivity(ExhibitorDetailActivity.class, bundle, -1);
                    } else {
                        if (mUserBuyerDialog == null) {
                            String exhibitorName = mChatInfo != null
                                    ? mChatInfo.getInstituteName() : "";
                            mUserBuyerDialog = new UserBuyerDialog(this, exhibitorName);
                            mUserBuyerDialog.setExhibitorDetail(mUserDetail);
                        }
                        if (!mUserBuyerDialog.isShowing()) {
                            mUserBuyerDialog.show();
                        }
                    }
                } else {
                    if (!Objects.equals(null, mChatInfo)) {
                        mViewModel.getUserDetail(mChatInfo.getId());
                    }
                }
                break;
            case R.id.tv_chat_menu_more:
                // 更多
                mBottomCallDialog = new BaseListSheetDialog(this);
                ArrayList<String> menuList = new ArrayList<>(2);
                menuList.add(mViewModel.mIsInBlacklist
                        ? getString(R.string.message_remove_blacklist_title)
                        : getString(R.string.message_add_blacklist_title));
                menuList.add(getString(R.string.message_question_report));
                mBottomCallDialog.setMenuList(menuList);
                mBottomCallDialog.setOnSheetDialogListener(new BaseListSheetDialog.OnSheetDialogListener() {
                    @Override
                    public void onItemClick(int position, String text) {
                        // Positions follow menuList: 0 is the blacklist toggle and 1 is the report
                        // screen.
                        switch (position) {
                            case 0:
                                // 添加(移除)黑名单
                                showConfirmDialog();
                                mBottomCallDialog.dismiss();
                                break;
                            case 1:
                                // 聊天反馈
                                startActivity(ChatReportActivity.class, null, -1);
                                mBottomCallDialog.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        mBottomCallDialog.dismiss();
                    }
                });
                if (!mBottomCallDialog.isShowing()) {
                    mBottomCallDialog.show();
                }
                break;
        }
    }

    private void showConfirmDialog() {
        // Both the message text and the menu label depend on mIsInBlacklist at the time of the
        // tap; confirming calls manageBlacklist with the peer id.
        new CommonBuilder(this)
                .setMessage(mViewModel.mIsInBlacklist
                        ? getString(R.string.message_remove_blacklist_content)
                        : getString(R.string.message_add_blacklist_content))
                .setConfirmListener(dialog -> {
                    mViewModel.manageBlacklist(mChatInfo.getId());
                    dialog.dismiss();
                }).setCancelListener(DialogInterface::dismiss)
                .create().show();

    }

    @Override
    public void onItemClick(View view, int position, MessageInfo messageInfo) {
    }

    @Override
    public void onLongClick(View view, int position, MessageInfo messageInfo) {
        // The popup menu receives the clicked position minus one.
        mBinding.chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
    }

    @Override
    public void onCustomClick(CustomElem customElem) {
        if (customElem == null) {
            return;
        }
        // Card types: 1 always opens content detail; 2 opens content when status is 4 and the
        // meeting otherwise; 3 opens the meeting when status is 1 and content otherwise; any other
        // type does nothing.
        switch (customElem.getType()) {
            case 1:
                startContentDetail(customElem.getContentId());
                break;
            case 2:
                if (customElem.getStatus() == 4) {
                    startContentDetail(customElem.getContentId());
                } else {
                    startMeetingInfo(customElem.getMeetingId());
                }
                break;
            case 3:
                if (customElem.getStatus() == 1) {
                    startMeetingInfo(customElem.getMeetingId());
                } else {
                    startContentDetail(customElem.getContentId());
                }
            default:
                break;
        }
    }

    @Override
    public void onCallSomeone(String peer, int callType) {
        // Without a connection the call is refused before any permission is asked for.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.network_error);
            return;
        }
        PermissionUtils.permission(mRuntimePermission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The call starts only when at least two permissions came back granted,
                        // that is both camera and microphone.
                        if (permissionsGranted != null && permissionsGranted.size() >= 2) {
                            // 发起通话
                            TRTCKit.startCallSomeone(
                                    ChatActivity.this,
                                    peer, callType);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Any denial, temporary or permanent, only shows a toast.
                        showToast(R.string.trtc_call_permission_denied);
                    }
                }).request();
    }

    private void startMeetingInfo(String meetingId) {
        Bundle bundle = new Bundle();
        bundle.putString("meetingId", meetingId);
        startActivity(MeetingInfoActivity.class, bundle, -1);
    }

    private void startContentDetail(String contentId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", contentId);
        startActivity(CopyRightBookDetailActivity.class, bundle, -1);
    }

    @Override
    public void onMsgForward(MessageInfo msg, boolean forward) {
        if (msg != null) {
            // The copy is given the logged-in user as its sender instead of the original author.
            TIMMessage message = new TIMMessage();
            message.copyFrom(msg.getTIMMessage());
            message.setSender(TIMManager.getInstance().getLoginUser());
            // The static field is the only hand-off to MsgForwardActivity, since the screen is
            // started with no extras.
            MsgForwardActivity.sTimMessage = message;
            startActivity(MsgForwardActivity.class, null, -1);
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void onDestroy() {
        // Leaves the chat and stops bus refresh events before the base class tears the screen
        // down.
        mBinding.chatLayout.exitChat();
        RxSubscriptions.remove(mRefreshSubscription);
        super.onDestroy();
    }
}

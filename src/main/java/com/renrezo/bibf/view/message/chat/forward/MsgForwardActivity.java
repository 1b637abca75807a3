/*
 * Lets the user forward one IM message to a recent conversation. The message is taken from the
 * static sTimMessage when the activity object is built. initViewObservable loads the conversation
 * list into ConversationRecentAdapter, and a row click opens a confirmation dialog. Confirming
 * sends the message to that conversation and closes the screen on success.
 */
package com.renrezo.bibf.view.message.chat.forward;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityMessageForwardBinding;
import com.renrezo.bibf.view.message.chat.ChatViewModel;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.tim.base.TUIKitListener;
import com.tencent.tim.view.conversation.ConversationManager;
import com.tencent.tim.view.conversation.ConversationProvider;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.utils.LogUtils;

/**
 * 转发消息页
 */
public class MsgForwardActivity extends BaseActivity<ActivityMessageForwardBinding, ChatViewModel> {

    private static final String TAG = "MessageForwardActivity";

    /**
     * Read once per activity instance by the field below, so it must hold the message before the
     * activity is constructed.
     */
    public static TIMMessage sTimMessage = new TIMMessage();
    // The message this screen was opened with, so a screen destroyed later clears only its own.
    private final TIMMessage mTimMessage = sTimMessage;
    private ConversationRecentAdapter mConversationAdapter;
    private CommonDialog mConfirmDialog;

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_forward;
    }

    @Override
    public ChatViewModel initViewModel() {
        return createViewModel(this, ChatViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.tvPageBack.setOnClickListener(v -> finish());

        mConversationAdapter = new ConversationRecentAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(mConversationAdapter);
        mConversationAdapter.setOnItemClickListener(item -> {
            if (item != null) {
                // The chosen conversation's title fills the placeholder in the confirmation text.
                String content = String.format(getString(R.string.message_forward_content), item.getTitle());
                mConfirmDialog = new CommonBuilder(this)
                        .setTitle("")
                        .setMessage(content)
                        .setConfirmText(getString(R.string.message_send))
                        .setConfirmTextColor(getResources().getColor(R.color.blueLight))
                        .setConfirmListener(v -> {
                            // Sending starts before the dialog closes; the outcome arrives later
                            // in forwardMessage's callbacks.
                            forwardMessage(item);
                            v.dismiss();
                        })
                        .setCancelListener(DialogInterface::dismiss)
                        .create();
                // A new dialog is built on every click and stored in mConfirmDialog, replacing the
                // reference to any earlier one.
                if (!mConfirmDialog.isShowing()) {
                    mConfirmDialog.show();
                }
            }
        });
    }

    private void forwardMessage(ConversationInfo item) {
        // Type 1 is sent as a one-to-one (C2C) conversation and every other type as a group, with
        // the conversation id used as the peer or group id.
        TIMConversationType type = item.getType() == 1 ?
                TIMConversationType.C2C : TIMConversationType.Group;
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, item.getId());
        conversation.sendMessage(mTimMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.d(TAG, "forwardMessage fail:" + code + "=" + msg);
                // On failure the screen stays open, so the user can pick a target again.
                showToast(R.string.message_forward_failed);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                showToast(R.string.message_forward_success);
                // Only a successful send closes the screen.
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        loadConversation();
    }

    private void loadConversation() {
        ConversationManager.getInstance().loadConversation(new TUIKitListener<ConversationProvider>() {
            @Override
            public void onSuccess(ConversationProvider conversationProvider) {
                // An empty result is ignored by updateData, leaving the list blank.
                mConversationAdapter.updateData(conversationProvider.getDataSource());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Load errors are only logged, and the list stays empty.
                LogUtils.dTag(TAG, "loadConversation error,module: " + module + " errorCode: " + errCode + " errMsg: " + errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A screen recreated on a configuration change keeps the message.
        if (isFinishing() && sTimMessage == mTimMessage) {
            // Once cleared, a later screen would capture null unless the static is set again
            // first.
            sTimMessage = null;
        }
        super.onDestroy();
    }
}

/*
 * Shows the conversation list kept by the ConversationManager singleton. The list is loaded on
 * every resume and on pull-to-refresh. A successful load hands the provider to the adapter and
 * picks the content or empty state from its size. Unread-count events and deletions also switch
 * the state layout, but they do so only under their own checks. A tap opens ChatActivity with the
 * conversation id, its title and a name picked by locale.
 */
package com.renrezo.bibf.view.message.conversation;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentConversationBinding;
import com.renrezo.bibf.view.main.MainViewModel;
import com.renrezo.bibf.view.message.chat.ChatActivity;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.renrezo.core.componets.LocaleHelper;
import com.tencent.tim.base.TUIKitListener;
import com.tencent.tim.view.conversation.ConversationAdapter;
import com.tencent.tim.view.conversation.ConversationManager;
import com.tencent.tim.view.conversation.ConversationProvider;
import com.tencent.tim.view.conversation.base.ConversationInfo;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

public class ConversationFragment extends BaseFragment<FragmentConversationBinding, MainViewModel> implements OnSimpleItemClickListener<ConversationInfo> {
    private static final String TAG = "ConversationFragment";

    private ConversationAdapter mConversationAdapter;

    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    @Override
    public MainViewModel initViewModel() {
        // Scoped to the host activity, so the same MainViewModel instance is shared with that
        // activity.
        return createViewModel(requireActivity(), MainViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        Log.d(TAG, "initView: >>> ");
        // Starts empty; the first load triggered from onResume replaces this when data arrives.
        mBinding.stateLayout.switchToEmptyState();
        // Pull-to-refresh reuses the same loader. Both callbacks end the spinner, passing true on
        // success and false on error.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadConversation());
        //会话列表展示
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false));
        mConversationAdapter = new ConversationAdapter();
        mConversationAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mConversationAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A positive unread count forces the content state, unless the layout already reports
        // state 5. A count of zero or less shows the empty state only when the adapter holds no
        // rows. So a list with nothing unread stays visible.
        ConversationManager.getInstance().mConversationUnreadEvent.observe(this, integer -> {
            if (integer > 0) {
                if (mBinding.stateLayout.getCurrentState() != 5) {
                    mBinding.stateLayout.switchToContentState();
                }
            } else {
                if (mConversationAdapter.getItemCount() == 0) {
                    mBinding.stateLayout.switchToEmptyState();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.dTag(TAG, "onResume >>> ");
        // Reloads on every resume, so returning from a chat shows fresh conversations without a
        // manual refresh.
        loadConversation();
    }

    private void loadConversation() {
        ConversationManager.getInstance().loadConversation(new TUIKitListener<ConversationProvider>() {
            @Override
            public void onSuccess(ConversationProvider provider) {
                mBinding.smartRefreshLayout.finishRefresh(true);
                LogUtils.dTag(TAG, "loadConversation,success: " + provider.getDataSource().size());
                // The state is chosen from the provider's data before the adapter receives it. An
                // empty data source shows the empty view even though the adapter is still updated.
                if (!CollectionUtils.isEmpty(provider.getDataSource())) {
                    mBinding.stateLayout.switchToContentState();
                } else {
                    mBinding.stateLayout.switchToEmptyState();
                }
                mConversationAdapter.setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.dTag(TAG, "loadConversation error,module: " + module
                        + " errorCode: " + errCode + " errMsg: " + errMsg);
                // On failure the adapter keeps whatever provider it had, but the layout switches
                // to empty.
                mBinding.smartRefreshLayout.finishRefresh(false);
                mBinding.stateLayout.switchToEmptyState();
            }
        });
    }

    @Override
    public void onItemClick(int position, ConversationInfo conversation) {
        // A null conversation is ignored, so a tap then does nothing.
        if (conversation != null) {
            LogUtils.dTag(TAG, "onItemClick conversation >> " + conversation.toString());
            // The English locale prefers getExEn and falls back to getExZh when it is empty; any
            // other locale does the reverse. For example, in English with ExEn "" and ExZh "A",
            // the name is "A". If both are empty, the fallback value is passed on.
            String exName = "";
            if (LocaleHelper.isEn()) {
                exName = TextUtils.isEmpty(conversation.getExEn()) ? conversation.getExZh() : conversation.getExEn();
            } else {
                exName = TextUtils.isEmpty(conversation.getExZh()) ? conversation.getExEn() : conversation.getExZh();
            }
            ChatActivity.startChatActivity(requireContext(), conversation.getId(),
                    conversation.getTitle(), exName);
        }
    }

    @Override
    public void onItemDelete(int position, ConversationInfo conversation) {
        // Deletion is left to the manager. The empty state is shown only if the adapter already
        // has zero rows when this check runs right after the call.
        ConversationManager.getInstance().deleteConversation(position, conversation);
        if (null != mConversationAdapter && mConversationAdapter.getItemCount() == 0) {
            mBinding.stateLayout.switchToEmptyState();
        }
    }

    @Override
    public void onDestroyView() {
        // Does nothing beyond the base class; the adapter and listeners set in initView are not
        // cleared here.
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_conversation;
    }
}

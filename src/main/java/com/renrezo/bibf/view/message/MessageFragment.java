/*
 * Builds the message screen as a tab strip over a ViewPager2 whose pages depend on the signed-in
 * user: a chat page first unless the user's type is 5, then a notice page, and no pages when
 * nobody is signed in. initView builds the pages, the tabs and the clear-notice button, and checks
 * storage permission. initViewObservable reruns initView when the cached user's type or id
 * changes, routes unread counts from ConversationManager to tab badges, and shows the clear button
 * only on the notice page. isShowChat is the state that tells these callbacks which index holds
 * which page.
 */
package com.renrezo.bibf.view.message;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentMessageBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.view.main.MainViewModel;
import com.renrezo.bibf.view.message.conversation.ConversationFragment;
import com.renrezo.bibf.view.message.notice.NoticeFragment;
import com.renrezo.bibf.view.message.notice.NoticeViewModel;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.bibf.widget.indicator.BadgeIndicatorTitleView;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.tim.TUIKit;
import com.tencent.tim.view.conversation.ConversationManager;
import com.utils.LogUtils;
import com.utils.PermissionUtils;
import com.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 消息Fragment
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, NoticeViewModel> {
    private static final String TAG = "MessageFragment";
    private CommonNavigator mCommonNavigator;
    private MainViewModel mMainViewModel;
    /**
     * User recorded at the last build or user event; it is compared with the cache to decide
     * whether initView must rerun.
     */
    private UserData mUserData;
    private boolean isShowChat;

    /**
     * Built on the first tap of the clear button and reused afterwards, so its listeners keep
     * their first setup.
     */
    private CommonDialog mCommonDialog;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public NoticeViewModel initViewModel() {
        // Snapshot of the cached user, taken before any view exists, so the first user event has
        // something to compare against.
        mUserData = UserCache.getInstance().getUser();
        // Both view models are created with the hosting activity as owner rather than this
        // fragment.
        mMainViewModel = createViewModel(requireActivity(), MainViewModel.class);
        return createViewModel(requireActivity(), NoticeViewModel.class);
    }

    @Override
    public void initView() {
        // Titles and fragments are filled in step, so tab i always names page i.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        UserData user = UserCache.getInstance().getUser();
        // Reset before each build, because initView runs again when the user changes.
        isShowChat = false;
        if (user != null) {
            // A type 5 user gets only the notice page, so its single tab sits at index 0.
            if (user.getType() != 5) {
                titles.add(getString(R.string.message_chat));
                // The page callback and the badges read the flag to tell whether index 0 is the
                // chat page or the notice page.
                isShowChat = true;
                fragments.add(ConversationFragment.newInstance());
            }
            titles.add(getString(R.string.message_system_notice));
            fragments.add(NoticeFragment.newInstance());
        }

        // 初始化ViewPager
        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(this, fragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays created once built; ViewPager2 refuses
        // 0, so a signed-out user (no pages) gets 1.
        mBinding.viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // Swiping is off, so pages change only through tab clicks or setCurrentPosition.
        mBinding.viewPager.setUserInputEnabled(false);

        // 初始化MagicIndicator
        mCommonNavigator = new CommonNavigator(requireContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the same titles list the pages were built from, so tabs and
                // pages match one to one.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgeIndicatorTitleView indicatorTitleView = new BadgeIndicatorTitleView(context);
                // Each tab is a badge-capable title view, and a click jumps straight to the page
                // at the same index.
                indicatorTitleView.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(index));
                indicatorTitleView.setTitle(titles.get(index));
                return indicatorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn under the selected tab.
                return null;
            }
        });
        mBinding.tabLayout.setNavigator(mCommonNavigator);
        // Keeps the navigator's selected tab in step with the pager position.
        ViewPager2Helper.bind(mBinding.tabLayout, mBinding.viewPager);

        mBinding.tvNoticeClear.setOnClickListener(view -> {
            // The dialog has a blank title; confirming asks the view model to clear system
            // notices, and a tap while it is already open does nothing.
            if (mCommonDialog == null) {
                mCommonDialog = new CommonBuilder(requireContext())
                        .setTitle("")
                        .setMessage(getString(R.string.setting_clear_notice_tips))
                        .setConfirmText(getString(R.string.clear))
                        .setConfirmListener(dialog -> {
                            mViewModel.clearSysNotice();
                            dialog.dismiss();
                        }).setCancelListener(DialogInterface::dismiss)
                        .create();
            }
            if (!mCommonDialog.isShowing()) {
                mCommonDialog.show();
            }
        });

        mBinding.layoutStorageWarning.setOnClickListener(view -> {
            checkStoragePermission(true);
        });
        // The prompt runs automatically only until the stored flag is set; later builds pass
        // false, which only shows or hides the warning banner. A tap on the banner always passes
        // true, so the user can ask again.
        checkStoragePermission(!SPUtils.getInstance().getBoolean("key_showed_storage_permission_request", false));
    }


    /**
     * Acts only for users whose type is neither 5 nor 3 and whose exhibitor identity is not
     * "1012"; for anyone else, and for a null user, the banner keeps its current state. A granted
     * permission hides the banner; otherwise the request runs only when showPermissionRequest is
     * true, and without it the banner is shown.
     */
    private void checkStoragePermission(boolean showPermissionRequest) {
        UserData user = UserCache.getInstance().getUser();
        if (user == null) {
            return;
        }
        int type = user.getType();
        String identity = user.getExhibitorVipIdentity();
        if (type != 5 && type != 3 && !"1012".equals(identity)) {
            if (!PermissionUtils.isGranted("STORAGE")) {
                if (showPermissionRequest) {
                    // Stored before the request, so even a prompt the user dismisses is not
                    // repeated on the next automatic check.
                    SPUtils.getInstance().put("key_showed_storage_permission_request", true);
                    PermissionUtils.permission("STORAGE")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    mBinding.layoutStorageWarning.setVisibility(View.GONE);
                                    // 初始化临时目录
                                    TUIKit.initCachePath();
                                }

                                @Override
                                public void onDenied() {
                                    showToast(R.string.request_permission_denied);
                                    // A denial leaves the banner visible so that tapping it can
                                    // retry the request.
                                    mBinding.layoutStorageWarning.setVisibility(View.VISIBLE);
                                }
                            }).request();
                } else {
                    mBinding.layoutStorageWarning.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.layoutStorageWarning.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // initView reruns only when a user is signed in and either none was recorded or its type
        // or id differs; for example, the same id changing from type 3 to 5 drops the chat tab.
        // The record is updated even to null, so a later sign-in counts as a change.
        mMainViewModel.mUserEvent.observe(this, userData -> {
            UserData user = UserCache.getInstance().getUser();
            if (user != null
                    && (mUserData == null || (user.getType() != mUserData.getType()
                    || !TextUtils.equals(mUserData.getUserId(), user.getUserId())))) {
                initView();
            }
            mUserData = user;
        });

        ConversationManager.getInstance().mConversationUnreadEvent.observe(this, unreadMsgCount -> {
            LogUtils.dTag(TAG, "onChanged: unreadMsgCount>>>> " + unreadMsgCount);
            // Badge indices are tab positions; without the chat tab there is no chat badge.
            if (isShowChat) initBadgeView(0, unreadMsgCount);
        });

        ConversationManager.getInstance().mNoticeUnreadEvent.observe(this, sysNoticeCount -> {
            LogUtils.dTag(TAG, "onChanged: sysNoticeCount>>>> " + sysNoticeCount);
            // With the chat tab present the notice tab is at index 1; alone it is at 0.
            initBadgeView(isShowChat ? 1 : 0, sysNoticeCount);
        });

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The clear button is hidden only on the chat page, which exists only at index 0
                // when isShowChat is true; every notice page shows it.
                if (position == 0) {
                    if (isShowChat) {
                        mBinding.tvNoticeClear.setVisibility(View.GONE);
                    } else {
                        mBinding.tvNoticeClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.tvNoticeClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // The view model's event sets whether the clear button accepts taps.
        mViewModel.mClearEnableEvent.observe(this, this::setClearBtnEnable);
    }

    private void setClearBtnEnable(boolean enable) {
        LogUtils.dTag(TAG, "setClearBtnEnable >> " + enable);
        mBinding.tvNoticeClear.setEnabled(enable);
    }

    /**
     * 初始化徽标样式
     */
    private void initBadgeView(int index, int badgeCount) {
        // If the navigator returns null or a view without badges for this index, the instanceof
        // check skips the update.
        IPagerTitleView iPagerTitleView = mCommonNavigator.getPagerTitleView(index);
        if (iPagerTitleView instanceof BadgeIndicatorTitleView) {
            ((BadgeIndicatorTitleView) iPagerTitleView).setBadgeNum(badgeCount);
        }
    }

    /**
     * 切换到指定 Tab
     *
     * @param position Tab 下标
     */
    public void setCurrentPosition(int position) {
        if (mBinding != null) {
            LogUtils.dTag(TAG, "setCurrentPosition  " + position + ",  current >> " + mBinding.viewPager.getCurrentItem());
            // The switch runs 100 ms later and is checked again then. It moves only if the pager
            // is not already there and position is below the tab count, so with only a notice tab
            // a request for position 1 is ignored.
            mBinding.viewPager.postDelayed(() -> {
                if (mBinding.viewPager.getCurrentItem() != position
                        && position < mCommonNavigator.getAdapter().getCount()) {
                    mBinding.viewPager.setCurrentItem(position, true);
                }
            }, 100);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

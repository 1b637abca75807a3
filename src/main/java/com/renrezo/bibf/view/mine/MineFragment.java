/*
 * Builds the "mine" screen: a profile header styled by the cached user's type, and a menu of rows
 * that each open another screen. initUserInfo reads UserCache when the view is set up and again
 * each time the shared MainViewModel posts its user event. It restyles the header and shows or
 * hides menu rows by user type and, for exhibitors, by a VIP level string. On resume or unhide the
 * fragment asks the view model for profile data, and the header changes only when the view model
 * posts that event. onClick checks the cached user for some rows and sends guests to the pre-login
 * screen.
 */
package com.renrezo.bibf.view.mine;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentMineBinding;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.view.main.MainViewModel;
import com.renrezo.bibf.view.meeting.MeetingCloudActivity;
import com.renrezo.bibf.view.mine.about.AboutActivity;
import com.renrezo.bibf.view.mine.exchange.MineExchangeActivity;
import com.renrezo.bibf.view.mine.favorite.MineFavoriteActivity;
import com.renrezo.bibf.view.mine.locale.LocaleSetActivity;
import com.renrezo.bibf.view.mine.server.TargetServerListDialogFragment;
import com.renrezo.bibf.view.mine.ticket.MineTicketActivity;
import com.renrezo.bibf.view.setting.interest.InterestSetActivity;
import com.renrezo.bibf.view.setting.mine.MineSettingActivity;
import com.renrezo.core.GlideApp;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;

/**
 * One instance serves as click listener for every menu row it registers, with the view model
 * supplying user events and server switching.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MainViewModel> implements View.OnClickListener {

    private static final String TAG = "MineFragment";

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MainViewModel initViewModel() {
        // The host activity is passed as owner instead of this fragment, tying the model to the
        // activity; requireActivity throws IllegalStateException if the fragment is not attached.
        return createViewModel(requireActivity(), MainViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        int topBgHeight = getResources().getDimensionPixelOffset(R.dimen.dp_40);
        int dourHeight = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        int userExtHeight = getResources().getDimensionPixelOffset(R.dimen.dp_28);

        // Draws the header from whatever is already cached, so the screen reflects the stored user
        // before any user event arrives.
        initUserInfo();

        // All rows share this fragment as listener and onClick tells them apart by reference
        // against the binding fields, so a row registered here also needs a branch there or its
        // taps do nothing.
        mBinding.llMineUserInfo.setOnClickListener(this);
        mBinding.tvMineTicket.setOnClickListener(this);
        mBinding.tvMineFavorite.setOnClickListener(this);
        mBinding.tvMineLocale.setOnClickListener(this);
        mBinding.tvMineInterest.setOnClickListener(this);
        mBinding.tvMinePublish.setOnClickListener(this);
        mBinding.tvMineSetting.setOnClickListener(this);
        mBinding.tvMineAbout.setOnClickListener(this);
        mBinding.tvMineMeeting.setOnClickListener(this);

        // The switcher row is shown and wired only when the view model allows it; otherwise it
        // keeps whatever visibility the layout gives it and gets no listener.
        if (mViewModel.shouldShowServerSwitcher()) {
            mBinding.tvMineServerSwitcher.setVisibility(View.VISIBLE);
            // Each tap builds a new dialog whose chosen server goes straight to the view model;
            // the child fragment manager ties the dialog to this fragment, under the tag
            // "servers".
            mBinding.tvMineServerSwitcher.setOnClickListener(v -> TargetServerListDialogFragment.newInstance()
                    .onSelected(server -> mViewModel.switchServer(server))
                    .show(getChildFragmentManager(), "servers"));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The emitted value is ignored and initUserInfo rereads UserCache, so the cache must
        // already hold the new user when the event fires; the fragment itself is the lifecycle
        // owner.
        mViewModel.mUserEvent.observe(this, userData -> initUserInfo());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled with show and hide get no onResume when shown again, so this covers
        // that case; becoming hidden triggers nothing.
        if (!hidden) {
            mViewModel.getMineInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.dTag(TAG, "onResume >>>");
        //每次重新可见时获取我的个人信息
        mViewModel.getMineInfo();
    }

    /**
     * Every branch sets the views it controls explicitly because this runs again on each user
     * event, and any view a branch leaves alone keeps its state from the previous run. For a type
     * other than 3, 5 or 2 only the name text is updated.
     */
    private void initUserInfo() {
        UserData userData = UserCache.getInstance().getUser();

        if (userData != null) {
            LogUtils.dTag(TAG, "initUserInfo >>> " + userData.toString());
            // The int type chooses one of three header layouts; any other value falls to the empty
            // default.
            int userType = userData.getType();

            switch (userType) {
                // professional visitor
                case 3:
                    mBinding.ivTopBg.setBackground(getResources().getDrawable(R.drawable.shape_mine_pro_bg));
                    mBinding.tvUserName.setTextColor(getResources().getColor(R.color.color323233));

                    // The extra line shows the exhibitor name only when it is non-empty; otherwise
                    // GONE removes it so it takes no space.
                    if (!TextUtils.isEmpty(userData.getExhibitorName())) {
                        mBinding.tvUserExtra.setText(userData.getExhibitorName());
                        mBinding.tvUserExtra.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvUserExtra.setVisibility(View.GONE);
                    }

                    mBinding.tvUserType.setVisibility(View.VISIBLE);
                    mBinding.tvUserType.setText(getString(R.string.professional_visitor));
                    Drawable mineUserTypePro = getResources().getDrawable(R.drawable.ic_mine_user_type_pro);
                    mBinding.tvUserType.setCompoundDrawablesWithIntrinsicBounds(mineUserTypePro, null, null, null);
                    // setCompoundDrawablePadding takes raw pixels, so this gap is 4 px, not 4 dp.
                    mBinding.tvUserType.setCompoundDrawablePadding(4);
                    mBinding.tvUserType.setTextColor(getResources().getColor(R.color.colorFFA115));

                    //VIP
                    mBinding.llUserType.setVisibility(View.GONE);
                    mBinding.ivVBig.setVisibility(View.GONE);
                    mBinding.tvInstituteLabel.setVisibility(View.GONE);

                    // Professional visitors keep the publish and settings rows but lose meeting
                    // and interest.
                    mBinding.tvMineMeeting.setVisibility(View.GONE);
                    mBinding.tvMinePublish.setVisibility(View.VISIBLE);
                    mBinding.tvMineInterest.setVisibility(View.GONE);
                    mBinding.tvMineSetting.setVisibility(View.VISIBLE);

                    // The URL is the image prefix joined to the stored head path; the institute
                    // default shows while loading and if loading fails, and skipMemoryCache(false)
                    // keeps Glide's memory cache in use.
                    GlideApp.with(requireContext())
                            .load(TUIConst.getImagePrefix() + userData.getHeadUrl())
                            .error(R.drawable.bibf_default_avatar_institute)
                            .placeholder(R.drawable.bibf_default_avatar_institute)
                            .skipMemoryCache(false)
                            .into(mBinding.tvUserAvatar);
                    break;

                // general audience
                case 5:
                    mBinding.ivTopBg.setBackground(getResources().getDrawable(R.drawable.shape_mine_general_bg));
                    mBinding.tvUserName.setTextColor(getResources().getColor(R.color.color323233));
                    // Unlike the professional branch, the extra line is hidden even when an
                    // exhibitor name exists.
                    mBinding.tvUserExtra.setVisibility(View.GONE);

                    mBinding.tvUserType.setText(getString(R.string.login_general_audience));
                    Drawable mineUserTypeGeneral = getResources().getDrawable(R.drawable.ic_mine_user_type_general);
                    mBinding.tvUserType.setCompoundDrawablesWithIntrinsicBounds(mineUserTypeGeneral, null, null, null);
                    mBinding.tvUserType.setCompoundDrawablePadding(4);
                    mBinding.tvUserType.setTextColor(getResources().getColor(R.color.color40A8ED));
                    mBinding.tvUserType.setVisibility(View.VISIBLE);

                    //VIP
                    mBinding.llUserType.setVisibility(View.GONE);
                    mBinding.ivVBig.setVisibility(View.GONE);
                    mBinding.tvInstituteLabel.setVisibility(View.GONE);

                    // General audience users don't get the publish entry.
                    mBinding.tvMinePublish.setVisibility(View.GONE);
                    // Meeting and interest are hidden too, leaving settings as this type's only
                    // optional row.
                    mBinding.tvMineInterest.setVisibility(View.GONE);
                    mBinding.tvMineMeeting.setVisibility(View.GONE);
                    mBinding.tvMineSetting.setVisibility(View.VISIBLE);

                    // Same loading rules as above but with the normal default avatar.
                    GlideApp.with(requireContext())
                            .load(TUIConst.getImagePrefix() + userData.getHeadUrl())
                            .error(R.drawable.bibf_default_avatar_normal)
                            .placeholder(R.drawable.bibf_default_avatar_normal)
                            .skipMemoryCache(false)
                            .into(mBinding.tvUserAvatar);
                    break;

                // exhibitor
                case 2:
                    // The level string, compared with equals by the switch, picks colours, icons
                    // and the member label, and also decides the meeting row: hidden for "1012",
                    // shown for "1013" and "1014". Any other value touches none of these, so they
                    // keep what the layout or an earlier run set.
                    String level = userData.getExhibitorVipIdentity();
                    switch (level) {
                        case "1012":
                            // "1012" applies one colour to the name, extra line and both labels,
                            // with the general VIP background and icons.
                            mBinding.ivTopBg.setBackground(getResources().getDrawable(R.drawable.shape_mine_vip_general_bg));
                            mBinding.tvUserName.setTextColor(getResources().getColor(R.color.color514430));
                            mBinding.tvUserExtra.setTextColor(getResources().getColor(R.color.color514430));
                            mBinding.tvUserTypeExhibitor.setTextColor(getResources().getColor(R.color.color514430));
                            Drawable exhibitionTypeGeneral = getResources().getDrawable(R.drawable.ic_mine_exhibition);
                            mBinding.tvUserTypeExhibitor.setCompoundDrawablesWithIntrinsicBounds(exhibitionTypeGeneral, null, null, null);
                            mBinding.tvUserTypeExhibitor.setCompoundDrawablePadding(4);
                            mBinding.tvVipType.setTextColor(getResources().getColor(R.color.color514430));
                            Drawable vipGeneral = getResources().getDrawable(R.drawable.ic_general_vip);
                            mBinding.tvVipType.setCompoundDrawablesWithIntrinsicBounds(vipGeneral, null, null, null);
                            mBinding.tvVipType.setCompoundDrawablePadding(4);
                            mBinding.tvVipType.setText(getString(R.string.pukapuka_member));
                            mBinding.tvMineMeeting.setVisibility(View.GONE);
                            break;

                        case "1013":
                            // Same steps as "1012" but with the silver background, colour and
                            // icons.
                            mBinding.ivTopBg.setBackground(getResources().getDrawable(R.drawable.shape_mine_vip_silver_bg));
                            mBinding.tvUserName.setTextColor(getResources().getColor(R.color.color485871));
                            mBinding.tvUserExtra.setTextColor(getResources().getColor(R.color.color485871));
                            mBinding.tvUserTypeExhibitor.setTextColor(getResources().getColor(R.color.color485871));
                            Drawable exhibitionTypeSilver = getResources().getDrawable(R.drawable.ic_mine_exhibition_silver);
                            mBinding.tvUserTypeExhibitor.setCompoundDrawablesWithIntrinsicBounds(exhibitionTypeSilver, null, null, null);
                            mBinding.tvUserTypeExhibitor.setCompoundDrawablePadding(4);
                            mBinding.tvVipType.setTextColor(getResources().getColor(R.color.color485871));
                            Drawable vipSilver = getResources().getDrawable(R.drawable.ic_silver_vip);
                            mBinding.tvVipType.setCompoundDrawablesWithIntrinsicBounds(vipSilver, null, null, null);
                            mBinding.tvVipType.setCompoundDrawablePadding(4);
                            mBinding.tvVipType.setText(getString(R.string.silver_member));
                            mBinding.tvMineMeeting.setVisibility(View.VISIBLE);
                            break;

                        case "1014":
                            // Same steps again with the gold background, colour and icons.
                            mBinding.ivTopBg.setBackground(getResources().getDrawable(R.drawable.shape_mine_vip_gold_bg));
                            mBinding.tvUserName.setTextColor(getResources().getColor(R.color.color924A08));
                            mBinding.tvUserExtra.setTextColor(getResources().getColor(R.color.color924A08));
                            mBinding.tvUserTypeExhibitor.setTextColor(getResources().getColor(R.color.color924A08));
                            Drawable exhibitionTypeGold = getResources().getDrawable(R.drawable.ic_mine_exhibition_gold);
                            mBinding.tvUserTypeExhibitor.setCompoundDrawablesWithIntrinsicBounds(exhibitionTypeGold, null, null, null);
                            mBinding.tvUserTypeExhibitor.setCompoundDrawablePadding(4);
                            mBinding.tvVipType.setTextColor(getResources().getColor(R.color.color924A08));
                            Drawable vipGold = getResources().getDrawable(R.drawable.ic_gold_vip);
                            mBinding.tvVipType.setCompoundDrawablesWithIntrinsicBounds(vipGold, null, null, null);
                            mBinding.tvVipType.setCompoundDrawablePadding(4);
                            mBinding.tvVipType.setText(getString(R.string.gold_card_member));
                            mBinding.tvMineMeeting.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }

                    // Exhibitors use the two-label block in llUserType and the large badge in
                    // place of the single tvUserType label.
                    mBinding.tvUserType.setVisibility(View.GONE);

                    //VIP
                    mBinding.llUserType.setVisibility(View.VISIBLE);
                    mBinding.ivVBig.setVisibility(View.VISIBLE);

                    // Same empty-name rule as for professional visitors, applied after the level
                    // colours so the text keeps them.
                    if (!TextUtils.isEmpty(userData.getExhibitorName())) {
                        mBinding.tvUserExtra.setText(userData.getExhibitorName());
                        mBinding.tvUserExtra.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvUserExtra.setVisibility(View.GONE);
                    }

                    mBinding.tvInstituteLabel.setVisibility(View.GONE);

                    // Exhibitors get publish and settings but not interest; the meeting row was
                    // already set by level.
                    mBinding.tvMinePublish.setVisibility(View.VISIBLE);
                    mBinding.tvMineInterest.setVisibility(View.GONE);
                    mBinding.tvMineSetting.setVisibility(View.VISIBLE);

                    // Same loading rules with the exhibitor default image.
                    GlideApp.with(requireContext())
                            .load(TUIConst.getImagePrefix() + userData.getHeadUrl())
                            .error(R.drawable.exhibitor_default)
                            .placeholder(R.drawable.exhibitor_default)
                            .skipMemoryCache(false)
                            .into(mBinding.tvUserAvatar);
                    break;

                default:
                    break;
            }
            //显示全名或昵称
            String userName = userData.getUserName();
            // The user name wins and the nickname is used only when the name is empty. If both are
            // empty the text is not cleared, so a run just after login could keep showing the
            // log_out string from the guest branch.
            if (!TextUtils.isEmpty(userName)) {
                mBinding.tvUserName.setText(userName);
            } else {
                String nickName = userData.getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    mBinding.tvUserName.setText(nickName);
                }
            }

        } else {
            // No cached user: guest background, grey name showing the log_out string, every badge
            // and the extra line hidden.
            mBinding.ivTopBg.setBackground(getResources().getDrawable(R.drawable.shape_mine_user_guest));
            mBinding.tvUserName.setTextColor(getResources().getColor(R.color.color969799));
            mBinding.tvUserExtra.setVisibility(View.GONE);
            mBinding.tvInstituteLabel.setVisibility(View.GONE);
            mBinding.tvUserName.setText(getString(R.string.log_out));
            mBinding.tvUserType.setVisibility(View.GONE);

            mBinding.llUserType.setVisibility(View.GONE);
            mBinding.ivVBig.setVisibility(View.GONE);
            // Loads a local drawable resource, not a URL.
            GlideApp.with(requireContext())
                    .load(R.drawable.bibf_default_avatar_guest)
                    .into(mBinding.tvUserAvatar);

            // All four optional rows are removed for guests; locale and about rows are never
            // hidden by this method.
            mBinding.tvMineMeeting.setVisibility(View.GONE);
            mBinding.tvMinePublish.setVisibility(View.GONE);
            mBinding.tvMineInterest.setVisibility(View.GONE);
            mBinding.tvMineSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The user is read from UserCache at tap time, not taken from what the header last showed.
        if (view == mBinding.tvMineTicket) {
            UserData userData = UserCache.getInstance().getUser();
            if (userData == null) {
                // Without a user the ticket row opens the pre-login screen instead.
                startActivity(BeforeLoginActivity.class, null, -1);
            } else {
                startActivity(MineTicketActivity.class, null, -1);
            }
        } else if (view == mBinding.llMineUserInfo) {
            UserData userData = UserCache.getInstance().getUser();
            // Only guests get a response here; a signed-in user's header tap does nothing.
            if (userData == null) {
                //jump to login
                startActivity(BeforeLoginActivity.class, null, -1);
            }
        } else if (view == mBinding.tvMineFavorite) {
            UserData userData = UserCache.getInstance().getUser();
            if (userData == null) {
                //jump to login
                startActivity(BeforeLoginActivity.class, null, -1);
            } else {
                // Favorites follow the same rule as tickets: the screen opens only for a cached
                // user.
                startActivity(MineFavoriteActivity.class, null, -1);
            }
        } else if (view == mBinding.tvMineLocale) {
            // Locale, publish, settings, about and meeting open with no user check; publish,
            // settings and meeting rows are hidden from guests by initUserInfo, while locale and
            // about stay reachable without login.
            startActivity(LocaleSetActivity.class, null, -1);
        } else if (view == mBinding.tvMineInterest) {
            UserData userData = UserCache.getInstance().getUser();
            // initUserInfo hides this row for types 3, 5, 2 and for guests, so it can be tapped
            // only when an unrecognised type left it visible; the user check still applies.
            if (userData != null) {
                startActivity(InterestSetActivity.class, null, -1);
            } else {
                startActivity(BeforeLoginActivity.class, null, -1);
            }
        } else if (view == mBinding.tvMinePublish) {
            startActivity(MineExchangeActivity.class, null, -1);
        } else if (view == mBinding.tvMineSetting) {
            startActivity(MineSettingActivity.class, null, -1);
        } else if (view == mBinding.tvMineAbout) {
            startActivity(AboutActivity.class, null, -1);
        } else if (view == mBinding.tvMineMeeting) {
            startActivity(MeetingCloudActivity.class, null, -1);
        }
    }

    @Override
    public void onDestroyView() {
        // Adds nothing beyond the base class.
        super.onDestroyView();
    }
}

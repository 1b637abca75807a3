/*
 * Bottom-anchored dialog with two pages, mainland zones and zones outside, where the user picks
 * one zone and confirms it to a listener. onViewCreated builds the pager, the tab titles and both
 * pages, and registers the dialog itself as their pick listener. onZonePick stores the latest pick
 * and clears the highlight on the page not being shown. onClick confirms the stored pick or warns
 * that none is valid, and init runs on every onStart to size and place the window.
 */
package com.renrezo.bibf.view.dialog.zone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.databinding.DialogGlobalZoneBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GlobalZoneDialog extends DialogFragment implements View.OnClickListener
        , OnZonePickListener {

    private DialogGlobalZoneBinding mBinding;

    private OnZonePickListener mZonePickListener;

    private CountryZone.Zone mZone;

    /**
     * Country id from the page that reported the pick: the mainland zone's id for page 0, "-1" for
     * the outside list.
     */
    private String mCountryId;

    private CnZoneFragment mCnZoneFragment;

    private EnZoneFragment mEnZoneFragment;

    public static GlobalZoneDialog newInstance() {
        return new GlobalZoneDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplied on every start so the window keeps its size and bottom placement.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_global_zone, container, false);
        return mBinding.getRoot();
    }

    private void init() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Full width and 90% of screen height, e.g. 2000 px gives 1800 px, pinned to the
                // bottom. The transparent background and zero decor padding let the layout reach
                // the screen edges.
                lp.height = (int) (ScreenUtils.getScreenHeight() * 0.9f);
                lp.gravity = Gravity.BOTTOM;

                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called here, before the dialog is created, for the no-title
        // full-screen theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.TRTCDialogFullScreen);
        setCancelable(true);

        // getDialog can be null this early, hence the check; init sets the same outside-touch flag
        // again in onStart.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);

        // Title order must match fragment order: index 0 is the mainland page and 1 the outside
        // page, which onPageSelected and onZonePick rely on.
        final List<String> titles = new ArrayList<>(2);
        titles.add(requireContext().getString(R.string.zone_china_mainland));
        titles.add(requireContext().getString(R.string.zone_outside));

        final List<Fragment> fragments = new ArrayList<>(titles.size());

        mCnZoneFragment = CnZoneFragment.newInstance();
        // Listeners are set right after creation, before the pager attaches the fragments, because
        // each fragment copies its listener into its adapter when its view is built.
        mCnZoneFragment.setZonePickListener(this);
        fragments.add(mCnZoneFragment);
        mEnZoneFragment = EnZoneFragment.newInstance();
        mEnZoneFragment.setZonePickListener(this);
        fragments.add(mEnZoneFragment);

        // A limit of 2 keeps both pages' views, and so their adapters, alive while switching, so
        // clearing the other page's check reaches a live list.
        mBinding.viewPager.setOffscreenPageLimit(2);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        adapter.setData(fragments, titles);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setPageChangeDuration(700);

        final CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setPadding(0, 0
                        , getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
                titleView.setNormalColor(getResources().getColor(R.color.color999));
                titleView.setSelectedColor(getResources().getColor(R.color.color333));
                titleView.setText(titles.get(index));
                titleView.setTextSize(20);
                titleView.setMinScale(0.75f);
                titleView.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(index));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn; the title text colour and scale mark the
                // current tab.
                return null;
            }
        });

        mBinding.magicIndicator.setNavigator(navigator);
        // Keeps the tab strip in step with pager scrolling and page changes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Updates the hint above the list for the new page; other indexes leave it
                // unchanged.
                switch (i) {
                    case 0:
                        mBinding.tvSelectTitle.setText(R.string.zone_china_select_hint);
                        break;

                    case 1:
                        mBinding.tvSelectTitle.setText(R.string.zone_outside_select_hint);
                        break;
                }
            }
        });
    }

    public void setOnZonePickListener(OnZonePickListener listener) {
        this.mZonePickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tvCancel) {
            dismiss();
        } else if (vid == R.id.tvConfirm) {

            // Confirm needs both a picked zone and a non-empty country id. Otherwise a toast is
            // shown and the dialog stays open.
            if (mZone != null && !TextUtils.isEmpty(mCountryId)) {
                if (mZonePickListener != null) {
                    mZonePickListener.onZonePick(mZone, mCountryId);
                }

                dismiss();
            } else {
                Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.institute_country_zone_error), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onZonePick(CountryZone.Zone zone, String countryId) {
        mZone = zone;
        mCountryId = countryId;

        // The pick came from the visible page, so the other page's check is cleared: page 0 clears
        // the outside list and page 1 the mainland list, leaving one highlighted row across both.
        int currentItem = mBinding.viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                mEnZoneFragment.notifyItemCheckedChanged();
                break;

            case 1:
                mCnZoneFragment.notifyItemCheckedChanged();
                break;
        }
    }
}

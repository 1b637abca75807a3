/*
 * Runs as a bottom sheet holding a ViewPager whose first page always lists countries. A second,
 * province page is appended only once: either when the dialog opens on a province pick, or when
 * China with children is picked. Page titles live in mTitles, which both the pager adapter and the
 * indicator read, so a title changes by editing that list and re-setting the navigator adapter.
 * Picks from either page end in onZonePick, which forwards them to the host's listener and
 * dismisses the dialog. The pick fields need to be set before the view is created, as newInstance
 * does.
 */
package com.renrezo.bibf.view.dialog.area;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.databinding.DialogCountriesAreaBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.dialog.zone.OnZonePickListener;
import com.renrezo.bibf.widget.indicator.ScaleTransitionPagerTitleView;
import com.utils.CollectionUtils;
import com.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker with a second page for the provinces of China. Picking a country other than
 * China reports (country, "-1"); picking China opens the province page, whose pick reports
 * (province, China's id). Either report closes the dialog. mZone and isCNProvince give the current
 * pick, which is marked when the dialog opens.
 */
public class CountryAreaDialog extends DialogFragment implements OnZonePickListener {

    /**
     * Dial code that identifies China; a country with this code and a non-empty child list leads
     * to the province page.
     */
    private static final String CHINA_ZONE = "86";

    /**
     * The current pick: a country, or a province of China when isCNProvince is true.
     */
    public CountryZone.Zone mZone;
    public boolean isCNProvince;

    private OnZonePickListener mZonePickListener;
    private DialogCountriesAreaBinding mBinding;
    /**
     * Kept in step with mTitles by index: entry 0 is the country page, and entry 1 is the province
     * page once it has been added.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private BaseFragmentPagerAdapter mPagerAdapter;
    private CommonNavigator mNavigator;
    /**
     * Null until the province page is added; reset in onViewCreated so that a recreated view
     * builds a fresh page.
     */
    private ProvinceFragment mProvinceFragment;

    public static CountryAreaDialog newInstance(CountryZone.Zone selected, boolean isCNProvince) {
        CountryAreaDialog dialog = new CountryAreaDialog();
        dialog.mZone = selected;
        dialog.isCNProvince = isCNProvince;
        return dialog;
    }

    public void setOnZonePickListener(OnZonePickListener listener) {
        mZonePickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TRTCDialogFullScreen);
        setCancelable(true);
        // A dialog that the system restores has lost the pick and the listener that its host
        // handed it, so it closes; the host opens a new one on the kept pick.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Full width, 90% of the screen height, at the bottom.
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background and zero decor padding let the content fill the full
            // width without a frame drawn by the window.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, on a screen 2000 px tall the sheet is 1800 px tall.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.9f);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_countries_area, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // The lists and the province page are rebuilt from scratch each time the view is created,
        // because these fields outlive the view.
        mFragments.clear();
        mTitles.clear();
        mProvinceFragment = null;

        // With a province pick the country page marks China; otherwise it marks the picked
        // country's dial code, or nothing when there is no pick.
        String selectedCode = isCNProvince ? CHINA_ZONE : mZone == null ? null : mZone.getZone();
        CountryFragment countryFragment = CountryFragment.newInstance(selectedCode);
        // Country picks go through onCountryPick, which decides between opening the province page
        // and reporting the pick.
        countryFragment.setZonePickListener(this::onCountryPick);
        mFragments.add(countryFragment);
        mTitles.add(isCNProvince ? getString(R.string.zone_china_mainland)
                : mZone != null ? mZone.getName() : getString(R.string.copyright_country));

        // Keeps both pages alive while paging, so the country page's check and the province list
        // survive switching between them.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // Uses the child fragment manager so the pages belong to this dialog and go away with it.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setData(mFragments, mTitles);
        mBinding.viewPager.setAdapter(mPagerAdapter);

        mNavigator = new CommonNavigator(requireContext());
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the count from mTitles live, so re-setting the adapter in showProvincePage
                // picks up the added title.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
                titleView.setNormalColor(getResources().getColor(R.color.color999));
                titleView.setSelectedColor(getResources().getColor(R.color.color333));
                titleView.setText(mTitles.get(index));
                titleView.setTextSize(16);
                titleView.setMinScale(0.85f);
                // Tapping a title turns the pager to that page.
                titleView.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn; only the title scaling marks the current page.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(mNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint(position);
            }
        });
        // Sets the hint for the initial page before any page change is reported.
        showHint(0);
        if (isCNProvince) {
            // Opening on a province pick adds the province page at once, marks mZone on it and
            // turns to it.
            showProvincePage(mZone);
        }
    }

    private void showHint(int position) {
        // The hint follows the page: page 0 asks for a country and any later page asks for a
        // province.
        mBinding.tvTitle.setText(position == 0 ? R.string.zone_outside_select_hint : R.string.zone_china_select_hint);
    }

    private void onCountryPick(CountryZone.Zone zone, String countryId) {
        // China without children is treated like any other country and reported with the id it
        // came with.
        if (CHINA_ZONE.equals(zone.getZone()) && !CollectionUtils.isEmpty(zone.getChildren())) {
            // The first title becomes China's name before the province page shows, replacing the
            // previous country title.
            mTitles.set(0, zone.getName());
            showProvincePage(null);
        } else {
            onZonePick(zone, countryId);
        }
    }

    /** Adds the province page if missing, marking selected on it, and turns to it. */
    private void showProvincePage(CountryZone.Zone selected) {
        // Added only once; if China is picked again later, the code only re-sets the navigator and
        // turns back to the existing page.
        if (mProvinceFragment == null) {
            mProvinceFragment = ProvinceFragment.newInstance(selected);
            mProvinceFragment.setZonePickListener(this);
            mFragments.add(mProvinceFragment);
            mTitles.add(selected != null ? selected.getName() : getString(R.string.zone_china_select_hint));
            // setData notifies the pager, so its page count grows to two.
            mPagerAdapter.setData(mFragments, mTitles);
        }
        // Re-setting the same navigator adapter makes the indicator rebuild its title views from
        // mTitles, showing the new title and any renamed first one.
        mNavigator.setAdapter(mNavigator.getAdapter());
        // Page 1 is always the province page, because it is always the second entry.
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onZonePick(CountryZone.Zone zone, String countryId) {
        // The listener is optional; the dialog closes whether or not anyone receives the pick.
        if (mZonePickListener != null) {
            mZonePickListener.onZonePick(zone, countryId);
        }
        dismiss();
    }
}

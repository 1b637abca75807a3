package com.renrezo.bibf.view.copyright.exhibitor;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightExhibitorBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;
import com.renrezo.bibf.widget.popup.DropCategoryPopupWindow;
import com.renrezo.bibf.widget.popup.DropListPopupWindow;
import com.renrezo.core.componets.LocaleHelper;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import razerdp.basepopup.BasePopupWindow;

public class ExhibitorFragment extends BaseLazyLoadFragment<FragmentCopyrightExhibitorBinding, CopyrightViewModel>
        implements View.OnClickListener {

    private static final String TAG = "ExhibitorFragment";

    /**
     * Created in initView before any list is applied, because initPublishingTypes and
     * initCountryPopupWindow configure these popups.
     */
    private DropCategoryPopupWindow mCategoryPopupWindow;
    private DropListPopupWindow     mStatePopupWindow;
    private DropListPopupWindow     mJoinTypePopupWindow;

    /**
     * Gates only the region and join-type popups in onClick; starts true, so they open until
     * closePopupWindow is called.
     */
    private boolean enableShowPopupWindow = true;

    public static ExhibitorFragment newInstance() {
        return new ExhibitorFragment();
    }

    @Override
    public void initView() {
        super.initView();
        try {
            // Reaches ViewPager2's inner RecyclerView by reflection and triples its touch slop, so
            // a drag must travel three times as far before paging starts, e.g. a slop of 8 px
            // becomes 24 px. If either field is missing or inaccessible the exception is swallowed
            // and the default slop stays.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(mBinding.copyrightCompanyViewPager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 3);
        } catch (Exception e) {
            // ignore
        }

        mCategoryPopupWindow = new DropCategoryPopupWindow(getContext());
        // The ViewModel may already hold data, so lists present now are applied at once, not only
        // through the observers registered in initViewObservable.
        List<PublishingMeta> publishingTypes = mViewModel.mPublishingTypes.getValue();
        if (!CollectionUtils.isEmpty(publishingTypes)) {
            initPublishingTypes(publishingTypes);
        }

        mStatePopupWindow = new DropListPopupWindow(getContext());

        // Resets the title's open state, which onClick sets to true just before showing this
        // popup; the join-type listener below does the same for its title.
        mStatePopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.tvCopyrightState.setOpenPopupTitle(false);
            }
        });

        List<CountryZone.Zone> countryZones = mViewModel.mCountryMeta.getValue();
        if (!CollectionUtils.isEmpty(countryZones)) {
            initCountryPopupWindow(countryZones);
        }


        // 加入类型
        mJoinTypePopupWindow = new DropListPopupWindow(getContext());

        mJoinTypePopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.tvCopyrightJoinType.setOpenPopupTitle(false);
            }
        });

        initJoinTypePopupWindow();

        mBinding.tvCopyrightState.setOnClickListener(this);
        mBinding.ivCopyrightCategoryMore.setOnClickListener(this);
        mBinding.tvCopyrightJoinType.setOnClickListener(this);
    }

    @Override
    public CopyrightViewModel initViewModel() {
        // requireActivity throws if the fragment is not attached, so this must only run while it
        // is.
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }

    @Override
    public void initViewObservable() {
        mViewModel.mPublishingTypes.observe(this, publishingMetas -> {
            // size() is read before the emptiness check, so this observer expects a non-null list.
            LogUtils.dTag(TAG, "publishingMetas >>> " + publishingMetas.size());
            if (!CollectionUtils.isEmpty(publishingMetas)) {
                initPublishingTypes(publishingMetas);
            }
        });


        mViewModel.mCountryMeta.observe(this, countryZones -> {
            if (!CollectionUtils.isEmpty(countryZones)) {
                initCountryPopupWindow(countryZones);
            }
        });
    }


    /**
     * Builds the tab strip, the pager pages and the category popup from the same metas list, so
     * tab index, page index and popup position all refer to the same entry. Callers pass only
     * non-empty lists.
     */
    private void initPublishingTypes(List<PublishingMeta> metas) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return metas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(
                        context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                PublishingMeta meta = metas.get(index);
                // Tab titles follow the current locale: the English name when LocaleHelper.isEn()
                // is true, the Chinese name otherwise.
                colorTransitionPagerTitleView.setText(LocaleHelper.isEn() ? meta.getNameEn() : meta.getNameCn());
                colorTransitionPagerTitleView.setTextSize(15);
                // index is captured per title, so tapping the third tab selects page 2.
                colorTransitionPagerTitleView.setOnClickListener(v -> mBinding.copyrightCompanyViewPager.setCurrentItem(
                        index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(42);
                return indicator;
            }
        });

        mBinding.copyrightCompanyMagicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mBinding.copyrightCompanyMagicIndicator, mBinding.copyrightCompanyViewPager);

        List<Fragment> fragments = new ArrayList<>(metas.size());
        for (int i = 0; i < metas.size(); i++) {
            fragments.add(ExhibitorSubFragment.newInstance(metas.get(i).getId()));
        }

        // Keeps every category page alive off screen; with 5 categories the limit is 5. Because
        // callers pass non-empty lists the value is at least 1, which ViewPager2 requires.
        mBinding.copyrightCompanyViewPager.setOffscreenPageLimit(fragments.size());

        BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(this, fragments);
        mBinding.copyrightCompanyViewPager.setAdapter(fragmentStateAdapter);

        // Posted only after the new adapter is set; postValue delivers it later on the main
        // thread.
        mViewModel.mFilterExchangeLangEvent.postValue("");

        // Popup positions map straight to page indexes because the popup receives the same metas
        // list just below.
        mCategoryPopupWindow.setPopupItemClick((title, position) -> mBinding.copyrightCompanyViewPager.setCurrentItem(
                position, true));

        mCategoryPopupWindow.setList(metas);
    }


    private void initCountryPopupWindow(List<CountryZone.Zone> zones) {
        // Position 0 is the reset entry: the title returns to the default string and -1 is posted.
        // Any other position posts the id of the zone at that index, e.g. picking the third row
        // posts zones.get(2).getId(). The names list below is built from zones in the same order,
        // which keeps positions aligned.
        mStatePopupWindow.setPopupItemClick((title, position) -> {
            if (position == 0) {
                mBinding.tvCopyrightState.setText(R.string.copyright_country);
                mViewModel.mExhibitorRegion.postValue(-1);
            } else {
                mBinding.tvCopyrightState.setText(title);
                mViewModel.mExhibitorRegion.postValue(zones.get(position).getId());
            }

        });


        List<String> names = new ArrayList<>(zones.size());
        for (CountryZone.Zone zone : zones) {
            names.add(zone.getName());
        }
        mStatePopupWindow.setList(names);
    }

    private void initJoinTypePopupWindow() {
        // Two fixed options: position 0 resets the title and posts 0, position 1 shows the chosen
        // title and posts 2.
        List<String> joinTypes = new ArrayList<>(2);
        // 全部, 线下
        joinTypes.add(getString(R.string.copyright_join_type_all));
        joinTypes.add(getString(R.string.copyright_join_type_offline));
        mJoinTypePopupWindow.setPopupItemClick((title, position) -> {
            if (position == 0) {
                mBinding.tvCopyrightJoinType.setText(R.string.copyright_join_type);
                mViewModel.mExhibitorFilterJoinType.postValue(0);
            } else {
                mBinding.tvCopyrightJoinType.setText(title);
                mViewModel.mExhibitorFilterJoinType.postValue(2);
            }
        });
        mJoinTypePopupWindow.setList(joinTypes);
    }

    public void openPopupWindow() {
        enableShowPopupWindow = true;
    }

    /**
     * Besides blocking new popups, dismisses any region or join-type popup already showing; the
     * null checks let this run before initView has created them.
     */
    public void closePopupWindow() {
        enableShowPopupWindow = false;
        if (mStatePopupWindow != null && mStatePopupWindow.isShowing()) {
            mStatePopupWindow.dismiss(false);
        }
        if (mJoinTypePopupWindow != null && mJoinTypePopupWindow.isShowing()) {
            mJoinTypePopupWindow.dismiss(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_copyright_category_more) {
            // Not gated by enableShowPopupWindow; opens at x 0 and y equal to the status bar
            // height plus the 44dp dimension.
            mCategoryPopupWindow.showPopupWindow(0,
                    ScreenUtils.getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_44));
        } else if (id == R.id.tv_copyright_state) {
            if (enableShowPopupWindow) {
                // Marks the title as open before showing; the popup's dismiss listener sets it
                // back to false.
                mBinding.tvCopyrightState.setOpenPopupTitle(true);
                mStatePopupWindow.showPopupWindow(view);
            }
        } else if (id == R.id.tv_copyright_join_type) {
            if (enableShowPopupWindow) {
                mBinding.tvCopyrightJoinType.setOpenPopupTitle(true);
                mJoinTypePopupWindow.showPopupWindow(view);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright_exhibitor;
    }

}

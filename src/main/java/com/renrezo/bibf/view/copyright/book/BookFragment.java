package com.renrezo.bibf.view.copyright.book;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightBookBinding;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.bean.LanguageMeta;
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

/**
 * Handles clicks on the four filter controls itself; onClick dispatches by view id.
 */
public class BookFragment extends BaseLazyLoadFragment<FragmentCopyrightBookBinding, CopyrightViewModel> implements View.OnClickListener {
    private static final String TAG = "CopyrightBookFragment";
    
    private DropListPopupWindow mLanguagePopupWindow;
    private DropCategoryPopupWindow mCategoryPopupWindow;
    private DropListPopupWindow mStatePopupWindow;
    private DropListPopupWindow mJoinTypePopupWindow;
    /**
     * Gates only the language, country and join-type popups; the category popup ignores it. It
     * starts true, so those popups open until closePopupWindow is called.
     */
    private boolean enableShowPopupWindow = true;
    
    public static BookFragment newInstance() {
        return new BookFragment();
    }
    
    @Override
    public CopyrightViewModel initViewModel() {
        // Scoped to the activity, so this fragment and every BookSubFragment page share the same
        // filter LiveData.
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }
    
    @Override
    public void initView() {
        super.initView();
        // 将 ViewPager2 内部 RecyclerView 的滑动阈值放大 3 倍，降低横向切换的灵敏度
        try {
            // Both fields are private framework members looked up by name. If either lookup or the
            // cast fails, the exception is swallowed and the pager keeps its default slop.
            // Example: a slop of 8 px becomes 24 px.
            Field declaredField = ViewPager2.class.getDeclaredField("mRecyclerView");
            declaredField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) declaredField.get(mBinding.copyrightBookViewPager);
            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            int slop;
            slop = (int) mTouchSlop.get(recyclerView);
            mTouchSlop.set(recyclerView, slop * 3);
        } catch (Exception ignored) {
        }//语言
        // The language and category popups get their lists later from the LiveData observers; only
        // the language popup's dismiss handling is wired here.
        mLanguagePopupWindow = new DropListPopupWindow(getContext());
        mCategoryPopupWindow = new DropCategoryPopupWindow(getContext());
        // Each dismiss listener clears the open-title state that onClick sets before showing, so
        // the title returns to closed however the popup goes away.
        mLanguagePopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 回复标题状态
                mBinding.tvCopyrightLanguage.setOpenPopupTitle(false);
            }
        });
        //发行地点
        mStatePopupWindow = new DropListPopupWindow(getContext());
        mStatePopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 回复标题状态
                mBinding.tvCopyrightState.setOpenPopupTitle(false);
            }
        });
        // Country data may already be in the shared model, and filling the popup now makes it
        // usable at once. The country observer in initViewObservable can receive the same value
        // and fill it again.
        List<CountryZone.Zone> countryZones = mViewModel.mCountryMeta.getValue();
        if (!CollectionUtils.isEmpty(countryZones)) {
            initCountryPopupWindow(countryZones);
        }

        // 加入方式
        mJoinTypePopupWindow = new DropListPopupWindow(getContext());
        mJoinTypePopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 回复标题状态
                mBinding.tvCopyrightJoinType.setOpenPopupTitle(false);
            }
        });
        // Join-type choices are fixed strings, so this popup is filled immediately rather than
        // from LiveData.
        initJoinTypePopupWindow();
        mBinding.tvCopyrightLanguage.setOnClickListener(this);
        mBinding.tvCopyrightState.setOnClickListener(this);
        mBinding.ivCopyrightCategoryMore.setOnClickListener(this);
        mBinding.tvCopyrightJoinType.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each observer skips empty lists, which leaves the previous tabs or popup contents in
        // place.
        mViewModel.mPublishingTypes.observe(this, publishingMetas -> {
            LogUtils.dTag(TAG, "publishingMetas >>> " + publishingMetas.size());
            if (!CollectionUtils.isEmpty(publishingMetas)) {
                initPublishingTypes(publishingMetas);
            }
        });
        mViewModel.mLanguageMeta.observe(this, languageMetas -> {
            if (!CollectionUtils.isEmpty(languageMetas)) {
                initLanguagePopupWindow(languageMetas);
            }
        });
        mViewModel.mCountryMeta.observe(this, countryZones -> {
            if (!CollectionUtils.isEmpty(countryZones)) {
                initCountryPopupWindow(countryZones);
            }
        });
    }

    /**
     * 初始化图书类型
     *
     * @param publishingMetas 图书类型
     */
    private void initPublishingTypes(List<PublishingMeta> publishingMetas) {
        // getCount and getTitleView read the captured publishingMetas list each time the navigator
        // calls them.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return publishingMetas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                PublishingMeta publishingMeta = publishingMetas.get(index);
                // Title language follows LocaleHelper.isEn: the English name when true, the
                // Chinese name otherwise.
                colorTransitionPagerTitleView.setText(LocaleHelper.isEn()? publishingMeta.getNameEn() : publishingMeta.getNameCn());
                colorTransitionPagerTitleView.setTextSize(15);
                // Tapping a title animates the pager to the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(view -> mBinding.copyrightBookViewPager.setCurrentItem(index, true));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(42);
                return indicator;
            }
        });
        mBinding.copyrightBookMagicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mBinding.copyrightBookMagicIndicator, mBinding.copyrightBookViewPager);
        // Builds one page per publishing type in list order, each filtered by that type's id. Tab
        // index, page index and category-popup index therefore all refer to the same entry.
        List<Fragment> fragments = new ArrayList<>(publishingMetas.size());
        for (int i = 0; i < publishingMetas.size(); i++) {
            fragments.add(BookSubFragment.newInstance(publishingMetas.get(i).getId()));
        }
        // The limit equals the page count, so pages that are swiped away stay alive and keep their
        // loaded lists.
        mBinding.copyrightBookViewPager.setOffscreenPageLimit(fragments.size());
        BaseFragmentStateAdapter mAdapter = new BaseFragmentStateAdapter(this, fragments);
        mBinding.copyrightBookViewPager.setAdapter(mAdapter);
        // The category popup gets the same list, so a row index maps straight to a pager index.
        mCategoryPopupWindow.setPopupItemClick((s, index) -> {
            mBinding.copyrightBookViewPager.setCurrentItem(index, true);
        });
        mCategoryPopupWindow.setList(publishingMetas);
    }

    /**
     * 初始化语言
     *
     * @param languageMetas 语言
     */
    private void initLanguagePopupWindow(List<LanguageMeta> languageMetas) {
        // Index 0 is handled as the "all" row: the title is reset and -1 is posted, so the id of
        // the first meta is never sent. Any other index i posts languageMetas.get(i).getId(); for
        // example, picking the third row posts the id of the third meta.
        mLanguagePopupWindow.setPopupItemClick((s, i) -> {
            if (i == 0) {
                mBinding.tvCopyrightLanguage.setText(R.string.copyright_language);
                mViewModel.mFilterBookLangEvent.postValue(-1);
            } else {
                mBinding.tvCopyrightLanguage.setText(s);
                mViewModel.mFilterBookLangEvent.postValue(languageMetas.get(i).getId());
            }
        });
        // Display names are built in the same order as languageMetas, so row indexes match the ids
        // looked up above.
        ArrayList<String> languages = new ArrayList<>(languageMetas.size());
        for (LanguageMeta languageMeta : languageMetas) {
            languages.add(LocaleHelper.isEn()? languageMeta.getNameEn() : languageMeta.getNameCn());
        }
        mLanguagePopupWindow.setList(languages);
    }

    /**
     * 初始化发行地点
     *
     * @param countryZones 地点
     */
    private void initCountryPopupWindow(List<CountryZone.Zone> countryZones) {
        // Follows the same scheme as language: row 0 resets the title and posts -1 to mBookRegion,
        // and row i posts countryZones.get(i).getId().
        mStatePopupWindow.setPopupItemClick((s, i) -> {
            if (i == 0) {
                mBinding.tvCopyrightState.setText(R.string.copyright_country);
                mViewModel.mBookRegion.postValue(-1);
            } else {
                mBinding.tvCopyrightState.setText(s);
                mViewModel.mBookRegion.postValue(countryZones.get(i).getId());
            }
        });
        ArrayList<String> countries = new ArrayList<>(countryZones.size());
        for (CountryZone.Zone zone : countryZones) {
            countries.add(zone.getName());
        }
        mStatePopupWindow.setList(countries);
    }

    /**
     * 初始化加入方式
     */
    private void initJoinTypePopupWindow() {
        // Two fixed rows: row 0 resets the title and posts 0, and row 1 shows its own text and
        // posts 2. BookSubFragment passes these values on as the join type.
        ArrayList<String> joinType = new ArrayList<>(2);
        joinType.add(getString(R.string.copyright_join_type_all));
        joinType.add(getString(R.string.copyright_join_type_offline));
        mJoinTypePopupWindow.setPopupItemClick((s, i) -> {
            if (i == 0) {
                mBinding.tvCopyrightJoinType.setText(R.string.copyright_join_type);
                mViewModel.mBookFilterJoinType.postValue(0);
            } else {
                mBinding.tvCopyrightJoinType.setText(s);
                mViewModel.mBookFilterJoinType.postValue(2);
            }
        });
        mJoinTypePopupWindow.setList(joinType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copyright_category_more -> {
                // Shown at x 0, just below the status bar plus a 44dp bar, and not gated by
                // enableShowPopupWindow.
                mCategoryPopupWindow.showPopupWindow(0, ScreenUtils.getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_44));
            }
            case R.id.tv_copyright_language -> {
                if (enableShowPopupWindow) {
                    // Marks the title open before showing; the popup's dismiss listener clears it
                    // again.
                    mBinding.tvCopyrightLanguage.setOpenPopupTitle(true);
                    mLanguagePopupWindow.showPopupWindow(view);
                }
            }
            case R.id.tv_copyright_state -> {
                if (enableShowPopupWindow) {
                    mBinding.tvCopyrightState.setOpenPopupTitle(true);
                    mStatePopupWindow.showPopupWindow(view);
                }
            }
            case R.id.tv_copyright_join_type -> {
                if (enableShowPopupWindow) {
                    mBinding.tvCopyrightJoinType.setOpenPopupTitle(true);
                    mJoinTypePopupWindow.showPopupWindow(view);
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright_book;
    }

    /**
     * Only re-allows the filter popups after closePopupWindow; it does not reopen any of them.
     */
    public void openPopupWindow() {
        enableShowPopupWindow = true;
    }

    public void closePopupWindow() {
        // The flag is set first so that a later click cannot reopen a popup. The null checks cover
        // calls made before initView has created the popups. The category popup is left as it is.
        enableShowPopupWindow = false;
        if (mLanguagePopupWindow != null && mLanguagePopupWindow.isShowing()) {
            mLanguagePopupWindow.dismiss(false);
        }
        if (mStatePopupWindow != null && mStatePopupWindow.isShowing()) {
            mStatePopupWindow.dismiss(false);
        }
        if (mJoinTypePopupWindow != null && mJoinTypePopupWindow.isShowing()) {
            mJoinTypePopupWindow.dismiss(false);
        }
    }
}

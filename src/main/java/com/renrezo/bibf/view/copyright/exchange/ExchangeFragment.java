package com.renrezo.bibf.view.copyright.exchange;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightExchangeBinding;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.view.adapter.BaseFragmentStateAdapter;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.view.copyright.exchange.publish.ExchangePublishActivity;
import com.renrezo.bibf.view.login.BeforeLoginActivity;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.bibf.widget.indicator.ViewPager2Helper;
import com.renrezo.bibf.widget.popup.DropCategoryPopupWindow;
import com.renrezo.bibf.widget.popup.DropListPopupWindow;
import com.renrezo.core.componets.LocaleHelper;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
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

public class ExchangeFragment extends BaseLazyLoadFragment<FragmentCopyrightExchangeBinding, CopyrightViewModel> implements View.OnClickListener {
    private static final String TAG = "ExchangeFragment";
    /**
     * Must be created in initView before any publishing-type observer fires, since
     * initPublishingTypes hands it the list.
     */
    private DropCategoryPopupWindow mCategoryPopupWindow;
    private DropListPopupWindow mLanguagePopupWindow;

    private CommonDialog mPermissionDialog;

    /**
     * Checked on each title click; when false the language drop-down stays shut.
     */
    private boolean enableShowPopupWindow = true;

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright_exchange;
    }

    @Override
    public void initView() {
        super.initView();

        try {
            // ViewPager2 pages with an internal RecyclerView, reached here through reflection on
            // its private field.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(mBinding.copyrightCompanyViewPager);
            // 设置一个敏感度（触发翻页），成员变量的名字叫mTouchSlop，源码里写死了。我们只能这样改了
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            // 默认的敏感度
            int mTouchSlop = (int) touchSlopField.get(recyclerView);
            // 修改系数,3倍。即默认敏感度 * 3
            touchSlopField.set(recyclerView, mTouchSlop * 3);
        } catch (Exception ignored) { }

        mCategoryPopupWindow = new DropCategoryPopupWindow(getContext());
        // Builds the tabs at once if the shared ViewModel already holds publishing types;
        // otherwise the observer does it later.
        List<PublishingMeta> value = mViewModel.mPublishingTypes.getValue();
        if (!CollectionUtils.isEmpty(value))
            initPublishingTypes(value);
        mLanguagePopupWindow = new DropListPopupWindow(getContext());
        // Closing the drop-down in any way puts the language title back into its closed state.
        mLanguagePopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.tvCopyrightState.setOpenPopupTitle(false);
            }
        });
        List<LanguageMeta> value1 = mViewModel.mLanguageMeta.getValue();
        if (!CollectionUtils.isEmpty(value1))
            initLanguagePopupWindow(value1);

        mBinding.tvCopyrightState.setOnClickListener(this);
        mBinding.ivExchangePublish.setOnClickListener(this);
        mBinding.ivCopyrightCategoryMore.setOnClickListener(this);
    }

    @Override
    public CopyrightViewModel initViewModel() {
        // Scoped to the activity, so other fragments of that activity see the same LiveData and
        // filter events.
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Re-posts the current value to the same LiveData so its observers get a fresh delivery;
        // postValue delivers it later on the main thread.
        mViewModel.mFilterBookLangEvent.postValue(mViewModel.mFilterBookLangEvent.getValue());
        mViewModel.mPublishingTypes.observe(this, publishingMetas -> {
            LogUtils.dTag(TAG, "publishingMetas >>> " + publishingMetas.size());
            if (!CollectionUtils.isEmpty(publishingMetas))
                initPublishingTypes(publishingMetas);
        });
        mViewModel.mLanguageMeta.observe(this, languageMetas -> {
            if (!CollectionUtils.isEmpty(languageMetas))
                initLanguagePopupWindow(languageMetas);
        });
    }


    /**
     * Each call replaces the navigator, adapter and all tab fragments, so a new list rebuilds the
     * screen from scratch.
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
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color999));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color333));
                PublishingMeta meta = metas.get(index);
                // Tab text follows the app locale, English name if LocaleHelper.isEn(), otherwise
                // the Chinese one.
                String publishTitle = LocaleHelper.isEn() ? meta.getNameEn() : meta.getNameCn();
                colorTransitionPagerTitleView.setText(publishTitle);
                colorTransitionPagerTitleView.setTextSize(15);
                // Clicking a tab title jumps the pager to the same index.
                colorTransitionPagerTitleView.setOnClickListener(v -> mBinding.copyrightCompanyViewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 42, rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(42.0F);
                return indicator;
            }
        });
        mBinding.copyrightCompanyMagicIndicator.setNavigator(commonNavigator);
        // Ties the strip's scroll and selection to the pager's page changes.
        ViewPager2Helper.bind(mBinding.copyrightCompanyMagicIndicator, mBinding.copyrightCompanyViewPager);

        List<Fragment> fragments = new ArrayList<>(metas.size());
        for (int i = 0; i < metas.size(); i++) {
            int id = metas.get(i).getId();
            // An id of -1 is passed as an empty string and any other id as its decimal text, e.g.
            // 7 becomes "7".
            fragments.add(ExchangeSubFragment.newInstance(id == -1 ? "" : id + ""));
        }
        // A limit equal to the tab count keeps every tab fragment alive once created.
        mBinding.copyrightCompanyViewPager.setOffscreenPageLimit(fragments.size());
        BaseFragmentStateAdapter mAdapter = new BaseFragmentStateAdapter(this, fragments);
        mBinding.copyrightCompanyViewPager.setAdapter(mAdapter);

        // The popup's position is used directly as the pager index, which holds because the popup
        // gets this same metas list in the same order.
        mCategoryPopupWindow.setPopupItemClick((title, position) -> {
            mBinding.copyrightCompanyViewPager.setCurrentItem(position, true);
        });
        mCategoryPopupWindow.setList(metas);
    }

    private void initLanguagePopupWindow(List<LanguageMeta> languageMetas) {
        mLanguagePopupWindow.setPopupItemClick((content, position) -> {
            // Index 0 of the list therefore has to be the all-languages entry, and an empty string
            // is posted for it.
            if (position == 0){ //全部语言
                mBinding.tvCopyrightState.setText(R.string.copyright_language);
                mViewModel.mFilterExchangeLangEvent.postValue("");
            } else {
                mBinding.tvCopyrightState.setText(content);
                // Index maps straight back to languageMetas, so position 2 posts the id of the
                // third meta as a string.
                mViewModel.mFilterExchangeLangEvent.postValue(languageMetas.get(position).getId()+"");
            }
        });
        ArrayList<String> languageList = new ArrayList<>(languageMetas.size());
        for (LanguageMeta meta : languageMetas) {
            // Names are added in languageMetas order so popup positions line up with the ids used
            // in the click handler.
            languageList.add(LocaleHelper.isEn() ? meta.getNameEn() : meta.getNameCn());
        }
        mLanguagePopupWindow.setList(languageList);
    }

    public void openPopupWindow() {
        enableShowPopupWindow = true;
    }

    /**
     * Also closes the drop-down at once if it is showing, so it cannot stay open while disabled.
     */
    public void closePopupWindow() {
        enableShowPopupWindow = false;
        if (mLanguagePopupWindow != null && mLanguagePopupWindow.isShowing()){
            mLanguagePopupWindow.dismiss(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_copyright_category_more) {
            // Category drop-down opens below the status bar plus a 44 dp bar, both in pixels.
            int marginTop = ScreenUtils.getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_44);
            mCategoryPopupWindow.showPopupWindow(0, marginTop);
        } else if (id == R.id.tv_copyright_state) {
            if(enableShowPopupWindow) {
                mBinding.tvCopyrightState.setOpenPopupTitle(true);
                // The drop-down is anchored to the title view that was clicked.
                mLanguagePopupWindow.showPopupWindow(view);
            }
        } else if (id == R.id.ivExchangePublish) {
            //判断版权会员
            UserData user = UserCache.getInstance().getUser();
            // With no cached user, the login screen opens instead of the publish form.
            if (user == null) {
                startActivity(BeforeLoginActivity.class, null, -1);
                return;
            }
            // A user whose type is 5 only sees a toast and does not reach the publish form.
            if (user.getType() == 5) {
                Toast.makeText(getActivity(), getString(R.string.tips_not_im_permission), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(ExchangePublishActivity.class, null, -1);
        }
    }

}

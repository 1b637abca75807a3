package com.renrezo.bibf.view.search;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentSearchResultBinding;
import com.renrezo.bibf.view.adapter.BaseFragmentPagerAdapter;
import com.renrezo.bibf.view.search.activity.SearchActivityFragment;
import com.renrezo.bibf.view.search.copyright.SearchCopyrightFragment;
import com.renrezo.bibf.view.search.exhibtor.SearchExhibitorFragment;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding, SearchViewModel> {

	/**
	 * Assigned in initView; the keyword observer calls into all three, so they must be set before
	 * any keyword is delivered.
	 */
	private SearchCopyrightFragment searchCopyrightFragment;
	private SearchExhibitorFragment searchExhibitorFragment;
	private SearchActivityFragment searchActivityFragment;

	/**
	 * Attaches an empty argument bundle; SearchActivity builds this fragment with its constructor
	 * instead.
	 */
	public static SearchResultFragment newInstance() {
		Bundle args = new Bundle();
		SearchResultFragment fragment = new SearchResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public SearchViewModel initViewModel() {
		// Passes the host activity as the owner, matching SearchActivity's own call, rather than
		// this fragment.
		return createViewModel(requireActivity(), SearchViewModel.class);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_search_result;
	}

	@Override
	public void initView() {
		super.initView();
		List<String> titles = new ArrayList<>(3);
		titles.add(getString(R.string.search_copyright));
		titles.add(getString(R.string.search_producer));
		titles.add(getString(R.string.search_activity));
		List<Fragment> fragments = new ArrayList<>(titles.size());
		fragments.add(searchCopyrightFragment = SearchCopyrightFragment.newInstance());
		fragments.add(searchExhibitorFragment = SearchExhibitorFragment.newInstance());
		fragments.add(searchActivityFragment = SearchActivityFragment.newInstance());
		BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
		adapter.setData(fragments, titles);
		mBinding.viewPager.setAdapter(adapter);
		// Sets the offscreen limit to the page count, 3, so no tab falls outside the retained
		// range while paging.
		mBinding.viewPager.setOffscreenPageLimit(titles.size());
		mBinding.viewPager.setPageChangeDuration(700);
		CommonNavigator navigator = new CommonNavigator(requireContext());
		navigator.setAdjustMode(true);
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titles.size();
			}

			@Override
			public IPagerTitleView getTitleView(final Context context, final int index) {
				ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
				titleView.setNormalColor(getResources().getColor(R.color.colorCCC));
				titleView.setSelectedColor(getResources().getColor(R.color.color333));
				titleView.setText(titles.get(index));
				titleView.setTextSize(14);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);
				titleView.setOnClickListener(view -> mBinding.viewPager.setCurrentItem(index));
				return titleView;
			}

			@Override
			public IPagerIndicator getIndicator(final Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_EXACTLY draws the line at the fixed width of 42 instead of following each
				// title's width.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineWidth(42);
				return indicator;
			}
		});
		mBinding.tabLayout.setNavigator(navigator);
		// Keeps the title bar's selection and indicator in step with pager scrolling and page
		// changes.
		ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager);
	}

	@Override
	public void initViewObservable() {
		super.initViewObservable();
		// LiveData delivers its latest value when this observer becomes active, so the keyword the
		// activity posts just before first adding this fragment still reaches all three pages.
		mViewModel.mSearchKeywordEvent.observe(this, keyword -> {
			LogUtils.dTag("SearchActivityFragment", "keyword >>> " + keyword);
			searchCopyrightFragment.setKeyword(keyword);
			searchExhibitorFragment.setKeyword(keyword);
			searchActivityFragment.setKeyword(keyword);
		});
		// A non-empty exhibition keyword selects index 1, the exhibitor tab; empty values are
		// ignored.
		mViewModel.mExhibitionKeywordClickEvent.observe(this, keyword -> {
			if (!TextUtils.isEmpty(keyword)) {
				mBinding.viewPager.setCurrentItem(1);
			}
		});
	}

}

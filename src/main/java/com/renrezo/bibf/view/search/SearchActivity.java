/*
 * Hosts a SearchView above a container that swaps between a history fragment and a result
 * fragment. A non-blank submitted query is posted to the shared SearchViewModel and saved as a
 * keyword, and the result fragment replaces history if history was showing. Picking a history
 * keyword re-enters the same path by submitting it through the SearchView. Fragments are hidden
 * and shown rather than replaced, and are tagged by class name so initView can find them again
 * after the activity is recreated.
 */
package com.renrezo.bibf.view.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivitySearchBinding;
import com.renrezo.bibf.module.bean.Keyword;
import com.renrezo.bibf.view.search.history.SearchHistoryFragment;
import com.utils.LogUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel>
		implements SearchView.OnQueryTextListener {

	private static final String TAG = "SearchActivity";
	/**
	 * Fragment last passed to switchFragment; the next switch hides it, and onQueryTextSubmit
	 * checks it to decide whether to leave history.
	 */
	private Fragment mCurrentFragment;
	private SearchHistoryFragment mSearchHistoryFragment;
	private SearchResultFragment mSearchResultFragment;

	@Override
	public int getLayoutResId(@Nullable Bundle data) {
		return R.layout.activity_search;
	}

	@Override
	public SearchViewModel initViewModel() {
		return createViewModel(this, SearchViewModel.class);
	}

	@Override
	public void initView() {
		super.initView();
		TextView textView = mBinding.searchView.findViewById(R.id.search_src_text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		View background = mBinding.searchView.findViewById(R.id.search_plate);
		if (background != null) {
			background.setBackgroundColor(Color.TRANSPARENT);
		}
		mBinding.searchView.setIconified(true);
		mBinding.searchView.setOnQueryTextListener(this);
		mBinding.tvSearchCancel.setOnClickListener(view -> finish());

		// Reuses fragments the FragmentManager restored under their class-name tags, so a
		// recreated activity does not add a second copy of either one.
		Fragment fragment01 = getSupportFragmentManager().findFragmentByTag(
				SearchHistoryFragment.class.getName());
		if (fragment01 instanceof SearchHistoryFragment) {
			mSearchHistoryFragment = (SearchHistoryFragment) fragment01;
		} else {
			mSearchHistoryFragment = SearchHistoryFragment.newInstance();
		}
		Fragment fragment02 = getSupportFragmentManager().findFragmentByTag(
				SearchResultFragment.class.getName());
		if (fragment02 instanceof SearchResultFragment) {
			mSearchResultFragment = (SearchResultFragment) fragment02;
		} else {
			mSearchResultFragment = new SearchResultFragment();
		}
		// Shows again whichever fragment was visible before recreation; on a first launch the
		// result fragment is not yet added, so history is shown.
		if (mSearchResultFragment.isAdded() && !mSearchResultFragment.isHidden()) {
			switchFragment(mSearchResultFragment);
		} else {
			switchFragment(mSearchHistoryFragment);
		}
	}

	@Override
	public void initViewObservable() {
		super.initViewObservable();
		mViewModel.mKeywordClickEvent.observe(this, keyword -> {
			if (!TextUtils.isEmpty(keyword)) {
				// Passing true also submits the query, so a tapped history keyword goes through
				// onQueryTextSubmit just like typed text.
				mBinding.searchView.setQuery(keyword, true);
			}
		});
	}

	@Override
	public boolean onQueryTextSubmit(String keyword) {
		// Blank input such as "   " trims to empty and only shows a toast; a valid keyword is
		// posted and stored as typed, untrimmed.
		if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
			showToast(R.string.search_keyword_empty_hint);
		} else {
			LogUtils.dTag(TAG, "onQueryTextSubmit >>> " + keyword);
			mBinding.searchView.clearFocus();
			mViewModel.mSearchKeywordEvent.postValue(keyword);
			// Only history triggers a switch; when results are already visible, the newly posted
			// keyword just refreshes them.
			if (mCurrentFragment instanceof SearchHistoryFragment) {
				switchFragment(mSearchResultFragment);
			}
			mViewModel.insertKeyword(new Keyword(keyword));
		}
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	/**
	 * Hides the current fragment, then adds the target under its class-name tag on first use or
	 * shows it later, recording it as current before the commit.
	 */
	private void switchFragment(Fragment to) {
		if (to != null) {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			if (!to.isAdded()) {
				if (mCurrentFragment != null) {
					transaction.hide(mCurrentFragment);
				}
				transaction.add(R.id.fcv_search_container, to, to.getClass().getName());
			} else {
				if (mCurrentFragment != null) {
					transaction.hide(mCurrentFragment);
				}
				transaction.show(to);
			}
			mCurrentFragment = to;
			transaction.commit();
		}
	}

}

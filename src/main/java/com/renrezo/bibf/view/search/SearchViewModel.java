/*
 * Holds the state shared by the search screen. This covers the string events passed between
 * SearchActivity and its fragments, the stored keyword list and the two hot-item responses.
 * Keyword methods wrap KeywordSource streams and hot methods wrap HttpDataSource requests, each
 * registered through addSubscribe, and results are published with postValue so they may arrive off
 * the main thread. Keyword failures are only logged, so observers keep whatever value they last
 * received.
 */
package com.renrezo.bibf.view.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.bean.Keyword;
import com.renrezo.bibf.module.repository.local.KeywordSource;
import com.renrezo.bibf.module.repository.remote.HttpDataSource;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.base.BaseViewModel;
import com.renrezo.core.http.net.ApiDisposableObserver;
import com.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SearchViewModel extends BaseViewModel {

	private static final String TAG = "SearchViewModel";
	/**
	 * postValue merges values posted before the main thread runs, so two quick submissions may
	 * deliver only the later keyword.
	 */
	public MutableLiveData<String> mSearchKeywordEvent = new MutableLiveData<>();
	public MutableLiveData<String> mKeywordClickEvent = new MutableLiveData<>();
	public MutableLiveData<String> mExhibitionKeywordClickEvent = new MutableLiveData<>();
	public MutableLiveData<List<Keyword>> mKeywordDataEvent = new MutableLiveData<>();
	public MutableLiveData<BaseResponse<CopyrightBook>> mHotContentDataEvent = new MutableLiveData<>();
	public MutableLiveData<BaseResponse<Exhibitor>> mHotExhibitorDataEvent = new MutableLiveData<>();

	public SearchViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Only logs the emitted row id; nothing is posted, so the keyword list is not refreshed until
	 * queryKeyword runs again.
	 */
	public void insertKeyword(Keyword keyword) {
		addSubscribe(KeywordSource.insert(keyword), new DisposableObserver<Long>() {
			@Override
			public void onNext(Long rowId) {
				LogUtils.dTag(TAG, "rowId >>> " + rowId);
			}

			@Override
			public void onError(Throwable throwable) {
				LogUtils.dTag(TAG, "onError >>> " + throwable.getMessage());
				throwable.printStackTrace();
			}

			@Override
			public void onComplete() {
			}
		});
	}

	public void queryKeyword() {
		addSubscribe(KeywordSource.queryAll(), new DisposableObserver<List<Keyword>>() {
			@Override
			public void onNext(List<Keyword> list) {
				mKeywordDataEvent.postValue(list);
			}

			@Override
			public void onError(Throwable throwable) {
				LogUtils.dTag(TAG, "onError >>> " + throwable.getMessage());
				throwable.printStackTrace();
			}

			@Override
			public void onComplete() {
			}
		});
	}

	/**
	 * Leaves mKeywordDataEvent holding the old list; it stays stale until queryKeyword posts
	 * again.
	 */
	public void clearAll() {
		addSubscribe(KeywordSource.clearAll(), new DisposableObserver<Integer>() {
			@Override
			public void onNext(Integer integer) {
				LogUtils.dTag(TAG, "onNext >>> " + integer);
			}

			@Override
			public void onError(Throwable throwable) {
				LogUtils.dTag(TAG, "onError >>> " + throwable.getMessage());
				throwable.printStackTrace();
			}

			@Override
			public void onComplete() {
			}
		});
	}

	/**
	 * Both hot requests send PostInfo(1, 8); only onResponse is overridden, so any other outcome
	 * is left to ApiDisposableObserver.
	 */
	public void requestHotContent() {
		addSubscribe(HttpDataSource.getHotContent(new PostInfo(1, 8)),
				new ApiDisposableObserver<CopyrightBook>() {
					@Override
					protected void onResponse(BaseResponse<CopyrightBook> response) {
						// Posts the whole BaseResponse, leaving observers to unpack it.
						mHotContentDataEvent.postValue(response);
					}
				});
	}

	public void requestHotExhibitor() {
		addSubscribe(HttpDataSource.getHotExhibitor(new PostInfo(1, 8)),
				new ApiDisposableObserver<Exhibitor>() {
					@Override
					protected void onResponse(BaseResponse<Exhibitor> response) {
						mHotExhibitorDataEvent.postValue(response);
					}
				});
	}

}

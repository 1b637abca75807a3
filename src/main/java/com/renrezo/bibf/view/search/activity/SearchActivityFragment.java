/*
 * Lists activity search results. Pull-to-refresh and load-more call the view model's search, and
 * each published response either feeds the adapter or switches it to an error state before the
 * refresh or load-more indicator finishes. After a good page it compares total hits with the
 * adapter's item count to decide whether to advance the page number. Tapping a result opens a live
 * player, a media player or a detail screen by live type.
 */
package com.renrezo.bibf.view.search.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tim.utils.TUIConst;

public class SearchActivityFragment extends BaseFragment<FragmentFavoriteContentBinding, ActivityViewModel> {
    private SearchActivityAdapter mActivitiesAdapter;

    public static SearchActivityFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchActivityFragment favoriteContentFragment = new SearchActivityFragment();
        favoriteContentFragment.setArguments(bundle);
        return favoriteContentFragment;
    }

    @Override
    public ActivityViewModel initViewModel() {
        // The view model is created against the host activity rather than this fragment.
        return createViewModel(requireActivity(), ActivityViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.searchActivities(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.searchActivities(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mActivitiesAdapter = new SearchActivityAdapter();
        // Taps are routed by live type. Any value other than 1 to 4 does nothing.
        mActivitiesAdapter.setOnItemClickListener(event -> {
            if (event != null) {
                Bundle bundle = new Bundle();
                switch (event.getLiveType()) {
                    case 1:
                        // A live event opens only between showTime and showTimeEnd, both compared
                        // with the current time from PublicUtils. Outside that window a toast is
                        // shown and nothing starts.
                        if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) < event.getShowTime()) {
                            showToast(R.string.main_live_not_started_tips);
                            return;
                        }
                        if (PublicUtils.getStringToDate(PublicUtils.getG8Time()) > event.getShowTimeEnd()) {
                            showToast(R.string.main_live_ended_tips);
                            return;
                        }
                        bundle.putString("eventId", event.getId());
                        bundle.putString("eventTitle", event.getName());
                        bundle.putString("eventVideoPath", event.getUrl());
                        startActivity(MediaLiveActivity.class, bundle, -1);
                        break;

                    case 2:
                    case 4:
                        bundle.putString("eventId", event.getId());
                        bundle.putString("eventTitle", event.getName());
                        String videoPath = event.getMediaPath();
                        // The lowercase http check also matches https. Paths without either get
                        // TUIConst.getImagePrefix() in front.
                        if (!videoPath.toLowerCase().startsWith("http")) {
                            bundle.putString("eventVideoPath", TUIConst.getImagePrefix() + videoPath);
                        } else {
                            bundle.putString("eventVideoPath", videoPath);
                        }
                        startActivity(MediaNormalActivity.class, bundle, -1);
                        break;

                    case 3:
                        bundle.putString("eventId", event.getId());
                        bundle.putString("eventCover", event.getCover());
                        startActivity(EventDetailActivity.class, bundle, -1);
                        break;
                }
            }
        });
        mBinding.recyclerView.setAdapter(mActivitiesAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.mExhibitorCollect.observe(this, (results) -> {
            Activities data = results.getData();
            if (results.isOk() && data != null) {
                // mIsRefresh was set by the latest searchActivities call, so a refresh replaces
                // the list and a load-more appends to it.
                mActivitiesAdapter.updateData(data.getDocuments(), mViewModel.mIsRefresh);
                // For example, totalHits 25 after a first page of 10 rows gives 10 < 25, so
                // mPageNo moves to 2 and load-more stays enabled. With 0 hits, the empty row
                // counts as 1 and no more data is signalled.
                if (data.getTotalHits() <= mActivitiesAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                // Failures, including an ok response without data, leave the list untouched and
                // change only the state row.
                mActivitiesAdapter.changeState();
            }
            // Refreshes scroll back to the top. Both branches report success only when the
            // response was ok.
            if (mViewModel.mIsRefresh) {
                mBinding.recyclerView.scrollToPosition(0);
                mBinding.smartRefreshLayout.finishRefresh(results.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(results.isOk());
            }
        });
    }

    public void setKeyword(String keyword) {
        // Empty keywords are ignored. The adapter gets the keyword before the search starts, and
        // initView must have run so the adapter exists.
        if (!TextUtils.isEmpty(keyword)) {
            mActivitiesAdapter.setKeyword(keyword);
            mViewModel.setKeyword(keyword);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_content;
    }

}

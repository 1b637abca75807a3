/*
 * Shows the paged event list of one exhibitor through the activity-scoped
 * ExhibitorDetailViewModel, which holds the event page counter, the refresh flag and the
 * mExhibitorActivity results. initView requests the first page, wires refresh and load-more and
 * sets up the adapter. initViewObservable renders each response. Clicks are routed by live type to
 * an event detail screen, to the media player with a resolved path, or to a live stream only
 * inside its show window.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tim.utils.TUIConst;

import java.util.List;

/**
 * 版权贸易 - 版权展商 - 展商 - 贸易活动 - 贸易活动 Fragment
 */
public class ExhibitorActivityFragment extends BaseFragment<FragmentFavoriteContentBinding, ExhibitorDetailViewModel> {

    private ExhibitorActivityAdapter mActivitiesAdapter;

    /**
     * No arguments are needed; the exhibitor comes from the shared activity-level view model.
     */
    public static ExhibitorActivityFragment newInstance() {
        Bundle args = new Bundle();

        ExhibitorActivityFragment fragment = new ExhibitorActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public ExhibitorDetailViewModel initViewModel() {
        // Scoped to the activity, so this fragment shares its results with the exhibitor
        // detail screen.
        return createViewModel(requireActivity(), ExhibitorDetailViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // The first page is requested with refresh true.
        mViewModel.getExhibitorActivities(true);

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getExhibitorActivities(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getExhibitorActivities(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mActivitiesAdapter = new ExhibitorActivityAdapter();
        // Null items are ignored. The route depends only on the item's live type.
        mActivitiesAdapter.setOnItemClickListener(item -> {
            if (item == null) {
                return;
            }

            Bundle bundle = new Bundle();
            switch (item.getLiveType()) {
                // Types 0 and 3 open the event detail screen with the id and cover.
                case 0:
                case 3:
                    bundle.putString("eventId", item.getId());
                    bundle.putString("eventCover", item.getCover());

                    startActivity(EventDetailActivity.class, bundle, -1);
                    break;
                case 2:
                case 4:
                    bundle.putString("eventId", item.getId());
                    bundle.putString("eventTitle", item.getName());

                    String path = item.getMediaPath();
                    if (!path.toLowerCase().startsWith("http"))
                        path = TUIConst.getImagePrefix() + path;
                    bundle.putString("eventVideoPath", path);
                    startActivity(MediaLiveActivity.class, bundle, -1);
                    break;
                case 1:
                    // The current time from PublicUtils is compared with the show window. Before
                    // getShowTime a not-started toast appears, after getShowTimeEnd an ended
                    // toast; times equal to either bound pass and open the stream from getUrl.
                    if (PublicUtils.getStringToDate(
                            PublicUtils.getG8Time()) < item.getShowTime()) {
                        showToast(R.string.main_live_not_started_tips);
                        break;
                    } else if (PublicUtils.getStringToDate(
                            PublicUtils.getG8Time()) > item.getShowTimeEnd()) {
                        showToast(R.string.main_live_ended_tips);
                        break;
                    }

                    bundle.putString("eventId", item.getId());
                    bundle.putString("eventTitle", item.getName());
                    bundle.putString("eventVideoPath", item.getUrl());

                    startActivity(MediaLiveActivity.class, bundle, -1);
                    break;

                // Other live types do nothing on click.
                default:
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(mActivitiesAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.mExhibitorActivity.observe(this, exhibitorsBaseResponse -> {
            Activities activities = exhibitorsBaseResponse.getData();

            if (exhibitorsBaseResponse.isOk() && activities != null) {
                List<Activities.Event> bookList = activities.getDocuments();
                // mEventIsRefresh, set by the view model for the last request, chooses between
                // replacing and appending.
                mActivitiesAdapter.updateData(bookList, mViewModel.mEventIsRefresh);
                // An empty list still counts as 1 row (the placeholder), so totalHits 0 gives 0 <=
                // 1 and load-more is disabled.
                if (activities.getTotalHits() <= mActivitiesAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mEventPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            } else {
                // The page counter is not advanced, so load-more retries the same page. The
                // placeholder shows the failure only if no events are listed.
                mActivitiesAdapter.changeState();
            }

            // Ends the gesture that matches the last request kind and passes the success flag.
            if (mViewModel.mEventIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(exhibitorsBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(exhibitorsBaseResponse.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_content;
    }
}

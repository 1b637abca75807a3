/*
 * Shows a paged, pull-to-refresh list of events for one source filter, and opens a player or
 * detail screen when a row is tapped. getBundleParams reads the filter id and title from the
 * intent extras. initView hands the filter id to FocusEventViewModel and wires the refresh layout
 * and FocusEventAdapter. initViewObservable requests the first page and observes
 * mExhibitionChannel. The view model's public mIsRefresh and mPageNum are shared: the view model
 * sets mIsRefresh before each request, and the observer reads it to choose between replace and
 * append. The observer also advances mPageNum while more pages remain.
 */
package com.renrezo.bibf.view.focus.event;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityFocusEventBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;

public class FocusEventActivity extends BaseActivity<ActivityFocusEventBinding, FocusEventViewModel> {

    private static final String TAG = "FocusEventActivity";

    /**
     * Both stay null when the intent carries no extras; a null or empty title leaves the layout's
     * own title text.
     */
    private String mSourceFilterId, mEventTitle;
    private FocusEventAdapter mFocusAdapter;

    @Override
    public void getBundleParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSourceFilterId = bundle.getString("sourceFilterId");
            mEventTitle = bundle.getString("eventTitle");
            LogUtils.dTag(TAG, "mSourceFilterId >> " + mSourceFilterId);
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_focus_event;
    }

    @Override
    public FocusEventViewModel initViewModel() {
        return createViewModel(this, FocusEventViewModel.class);
    }

    @Override
    public void initView() {
        // Must happen before any getFocusEvent call, including the first one in
        // initViewObservable, or the request goes out without a filter id.
        mViewModel.setFilterSourceId(mSourceFilterId);

        if (!TextUtils.isEmpty(mEventTitle)){
            mBinding.tvFocusEventTitle.setText(mEventTitle);
        }
        mBinding.setViewModel(mViewModel);

        // Load-more asks for whatever mPageNum the observer last left; refresh makes the view
        // model reset to page 1 and replace the list.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getFocusEvent(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getFocusEvent(true);
            }
        });
        mBinding.rvFocusEvent.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mFocusAdapter = new FocusEventAdapter();
        // liveType picks the target screen: 1 opens the live player, 2 the on-demand player, 3 the
        // detail screen; any other value does nothing.
        mFocusAdapter.setOnItemClickListener(event -> {
            if (event != null) {
                Bundle itemParams = new Bundle();
                switch (event.getLiveType()) {
                    case 1:     // 实时演播
                        itemParams.putString("eventId", event.getId());
                        itemParams.putString("eventTitle", event.getName());
                        itemParams.putString("eventVideoPath", event.getMediaPath());
                        startActivity(MediaLiveActivity.class, itemParams, -1);
                        break;
                    case 2:     // 视频点播
                        itemParams.putString("eventId", event.getId());
                        itemParams.putString("eventTitle", event.getName());

                        String eventMediaPath = event.getMediaPath();
                        String onDemandVideoPath;
                        if (!eventMediaPath.toLowerCase().startsWith("http")) {
                            onDemandVideoPath = TUIConst.getImagePrefix() + eventMediaPath;
                        }else{
                            onDemandVideoPath = eventMediaPath;
                        }

                        itemParams.putString("eventVideoPath", onDemandVideoPath);
                        startActivity(MediaNormalActivity.class, itemParams, -1);
                        break;
                    case 3:     // 图文直播
                        itemParams.putString("eventId", event.getId());
                        // The detail screen is given the cover rather than a title or media path.
                        itemParams.putString("eventCover", event.getCover());
                        startActivity(EventDetailActivity.class, itemParams, -1);
                        break;
                }
            }
        });
        mBinding.rvFocusEvent.setAdapter(mFocusAdapter);
    }

    @Override
    public void initViewObservable() {
        // The first page is requested before observing; LiveData still hands the latest posted
        // value to an observer that registers later.
        mViewModel.getFocusEvent(true);
        mViewModel.mExhibitionChannel.observe(this, activitiesBaseResponse -> {
            Activities result = activitiesBaseResponse.getData();
            // The rows update only when the response is OK and also carries data; anything else is
            // treated as a failed load.
            if (activitiesBaseResponse.isOk() && result != null) {
                mFocusAdapter.updateData(result.getDocuments(), mViewModel.mIsRefresh);
                // getItemCount counts loaded rows, or 1 for the placeholder. Example: with 25 hits
                // and 10 rows per page, page 1 gives 25 > 10, so mPageNum becomes 2; after page 3
                // there are 25 rows, 25 <= 25, and load-more is switched off. A result with 0 hits
                // leaves only the placeholder (0 <= 1), which also ends paging.
                if (result.getTotalHits() <= mFocusAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            } else { // 加载失败
                // Rows already shown are kept; only the placeholder's state changes, and it is
                // redrawn only when the list is empty.
                mFocusAdapter.changeState();
            }

            // mIsRefresh tells which indicator is still spinning; passing isOk lets the layout
            // finish it as failed.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(activitiesBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(activitiesBaseResponse.isOk());
            }
        });
    }
}

/*
 * Lazily loaded page that lists the events of one channel. newInstance stores the channel id in
 * the arguments, and onCreate reads it back. initView gives the id to ChannelViewModel, ties
 * pull-to-refresh and load-more to getEventList, and installs BusinessChannelAdapter with click
 * routing based on eventLive. initViewObservable requests the first page and observes mEventData.
 * From each response it updates the adapter, advances the view model's page counter and closes the
 * refresh or load-more indicator.
 */
package com.renrezo.bibf.view.business.channel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentExhibitionChannelBinding;
import com.renrezo.bibf.exoplayer.activity.MediaLiveActivity;
import com.renrezo.bibf.exoplayer.activity.MediaNormalActivity;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Event;
import com.renrezo.bibf.view.business.detail.EventDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tim.utils.TUIConst;
import com.utils.LogUtils;

public class BusinessChannelFragment extends BaseLazyLoadFragment<FragmentExhibitionChannelBinding, ChannelViewModel> {

    private static final String TAG = "BusinessChannelFragment";

    private String mChannelId;
    private BusinessChannelAdapter mPanoramaAdapter;

    public static BusinessChannelFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("channelId", channelId);
        BusinessChannelFragment fragment = new BusinessChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments mChannelId stays null and is passed on to the view model, replacing
        // its "" default.
        if (arguments != null) {
            mChannelId = arguments.getString("channelId");
        }
    }

    @Override
    public ChannelViewModel initViewModel() {
        return createViewModel(this, ChannelViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Requests read the view model's id, so this must run before any getEventList call.
        mViewModel.setChannelId(mChannelId);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getEventList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getEventList(true);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mPanoramaAdapter = new BusinessChannelAdapter();
        mPanoramaAdapter.setOnItemClickListener(data -> {
            if (data != null) {
                Bundle args = new Bundle();
                // eventLive 1 opens the live player with the live URL, 2 and 4 open the normal
                // player with the video path, and 3 opens the detail page with the cover. Any
                // other value navigates nowhere.
                switch (data.getEventLive()) {
                    case 1:
                        args.putString("eventId", data.getEventId());
                        args.putString("eventTitle", data.getEventTitle());
                        args.putString("eventVideoPath", data.getEventLiveUrl());
                        startActivity(MediaLiveActivity.class, args, -1);
                        break;
                    case 4:
                    case 2:
                        args.putString("eventId", data.getEventId());
                        args.putString("eventTitle", data.getEventTitle());
                        String path = data.getVideoPath();
                        // The check ignores case and also matches https; other paths are treated
                        // as relative and get the image prefix.
                        if (!path.toLowerCase().startsWith("http")) {
                            path = TUIConst.getImagePrefix() + path;
                        }
                        args.putString("eventVideoPath", path);
                        startActivity(MediaNormalActivity.class, args, -1);
                        break;
                    case 3:
                        args.putString("eventId", data.getEventId());
                        args.putString("eventCover", data.getCoverPath());
                        startActivity(EventDetailActivity.class, args, -1);
                        break;
                }
            }
        });
        mBinding.recyclerView.setAdapter(mPanoramaAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The first load is a refresh, so the page resets to 1.
        mViewModel.getEventList(true);
        mViewModel.mEventData.observe(this, listResponse -> {
            BeanList<Event> result = listResponse.getData();
            if (listResponse.isOk() && result != null) {
                // mIsRefresh, set by the last getEventList call, decides whether the adapter
                // replaces its rows or appends.
                mPanoramaAdapter.updateData(result.getList(), mViewModel.mIsRefresh);
                LogUtils.dTag(TAG, "pageTotal >> " + result.getPageTotal() + " currentPageNo >> " + mViewModel.mPageNo);
                // mPageNo is the page just loaded. With pageTotal 3, loads of pages 1 and 2
                // advance it to 2 and then 3, and the load of page 3 marks no more data.
                if (mViewModel.mPageNo >= result.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo++;
                }
            } else {
                // A failure or null data never clears rows; the adapter only redraws its
                // placeholder, and only while empty.
                mPanoramaAdapter.changeState();
            }
            // Closes whichever indicator the request belonged to, passing the success flag.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(listResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(listResponse.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exhibition_channel;
    }
}

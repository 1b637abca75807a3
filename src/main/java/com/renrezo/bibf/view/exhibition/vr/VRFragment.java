/*
 * Shows one channel's panoramas in a two-column grid with pull-to-refresh and load-more, and opens
 * a detail screen when a card is tapped. The channel id arrives in the fragment arguments, is read
 * in onCreate, and is handed to the view model in initView before initViewObservable requests the
 * first page. Each response comes back through the view model's LiveData. There the fragment feeds
 * the adapter, decides whether more pages exist, and closes the refresh or load-more gesture that
 * the view model's mIsRefresh flag marks as pending.
 */
package com.renrezo.bibf.view.exhibition.vr;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentExhibitionChannelBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Panorama;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 线上展馆的普通子页面
 */
public class VRFragment extends BaseFragment<FragmentExhibitionChannelBinding, VRViewModel> {

    private String mChannelId;
    private VRListAdapter mPanoramaAdapter;

    /**
     * Stores the channel id under the "channelId" key, which onCreate reads back; a fragment
     * created without this factory leaves mChannelId null.
     */
    public static VRFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        VRFragment fragment = new VRFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mChannelId = arguments.getString("channelId");
        }
    }

    @Override
    public VRViewModel initViewModel() {
        return createViewModel(requireActivity(), VRViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any fetch, because the view model sends its stored channel id with every
        // page request.
        mViewModel.setChannelId(mChannelId);

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getPanoramaContent(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getPanoramaContent(true);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mPanoramaAdapter = new VRListAdapter();
        // Every third position, starting at 0, spans both columns, so positions 0, 3 and 6 each
        // fill a row alone while 1-2 and 4-5 share rows. The single status item also sits at
        // position 0, so it too spans the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position % 3 == 0 ? 2 : 1;
            }
        });
        // Passes the tapped panorama's link and title to VRDetailActivity under the keys
        // "panoramaLink" and "panoramaTitle".
        mPanoramaAdapter.setOnItemClickListener(panorama -> {
            Bundle bundle = new Bundle();
            bundle.putString("panoramaLink", panorama.getLink());
            bundle.putString("panoramaTitle", panorama.getTitle());
            startActivity(VRDetailActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mPanoramaAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Requested before the observer is attached; LiveData hands its latest value to an
        // observer that is added and active afterwards.
        mViewModel.getPanoramaContent(true);

        mViewModel.mPanoramaChannel.observe(this, beanListResponse -> {
            BeanList<Panorama> data = beanListResponse.getData();
            if (beanListResponse.isOk() && data != null) {
                mPanoramaAdapter.updateData(beanListResponse.getData().getList(), mViewModel.mIsRefresh);
                // postValue delivers on a later main-thread pass, so when onResponse runs on the
                // main thread mPageNo has already moved past the page just received. With a
                // pageTotal of 2, the second page leaves mPageNo at 3, and 2 < 3 turns off further
                // loading.
                if (data.getPageTotal() < mViewModel.mPageNo) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                }
            } else {
                // On a failed response or missing data, the adapter only records an error state
                // code, which becomes visible when its list is empty.
                mPanoramaAdapter.changeState();
            }

            // The success flag is passed on so the header or footer can end in a failed state.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(beanListResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(beanListResponse.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exhibition_channel;
    }
}

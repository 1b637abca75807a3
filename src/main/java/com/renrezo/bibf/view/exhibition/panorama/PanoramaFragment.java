/*
 * Lists one channel's panoramas in a two-column grid with pull-to-refresh and load-more paging,
 * and opens PanoramaDetailActivity for a tapped item. The channel id comes in through
 * newInstance's arguments, is read in onCreate and is handed to the view model in initView.
 * initViewObservable requests the first page. One observer then handles every response: it updates
 * the adapter, advances or stops paging using mPageNo and the page total, and closes the refresh
 * or load-more spinner according to the view model's mIsRefresh flag.
 */
package com.renrezo.bibf.view.exhibition.panorama;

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
 * 全景频道列表
 */
public class PanoramaFragment extends BaseFragment<FragmentExhibitionChannelBinding, PanoramaViewModel> {

    private PanoramaListAdapter mPanoramaAdapter;
    private String mChannelId;

    /**
     * Passing the id through arguments lets the system recreate the fragment with the same
     * channel.
     */
    public static PanoramaFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        PanoramaFragment fragment = new PanoramaFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mChannelId = args.getString("channelId");
        }
    }

    @Override
    public PanoramaViewModel initViewModel() {
        // The view model is created against the host activity rather than this fragment.
        return createViewModel(requireActivity(), PanoramaViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Hands over the channel id ahead of the first getPanoramaContent call.
        mViewModel.setChannelId(mChannelId);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                mViewModel.getPanoramaContent(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                mViewModel.getPanoramaContent(true);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mPanoramaAdapter = new PanoramaListAdapter();

        // Positions 0, 3, 6 and so on span both columns and the rest take one each. Items 0 to 5
        // therefore fill rows [0], [1, 2], [3], [4, 5].
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每三项中的第一项占满一行
                return (position % 3 == 0) ? 2 : 1;
            }
        });
        mPanoramaAdapter.setOnItemClickListener(panorama -> {
            Bundle bundle = new Bundle();
            bundle.putString("panoramaLink", panorama.getLink());
            bundle.putString("panoramaTitle", panorama.getTitle());
            // These keys match the ones PanoramaDetailActivity reads in getBundleParams.
            startActivity(PanoramaDetailActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mPanoramaAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Uses the same argument as pull-to-refresh, so the first load is handled as a refresh.
        mViewModel.getPanoramaContent(true);

        mViewModel.mPanoramaChannel.observe(this, response -> {
            BeanList<Panorama> beanList = response.getData();
            if (response.isOk() && beanList != null) {
                // The refresh flag lets the adapter tell a first page from an appended one.
                mPanoramaAdapter.updateData(beanList.getList(), mViewModel.mIsRefresh);
                // If the page just shown is at or past the total, load-more is disabled; otherwise
                // mPageNo advances for the next request. For example, with mPageNo 2 and a page
                // total of 3 it becomes 3, and the next response stops paging.
                if (mViewModel.mPageNo >= beanList.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo++;
                }
            } else {
                mPanoramaAdapter.changeState();
            }

            // Closes whichever spinner started the request, reported as successful only when
            // response.isOk().
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exhibition_channel;
    }
}

/*
 * Shows one channel's reading-guide list with pull-to-refresh and load-more paging, and opens a
 * spherical media player for a tapped item. The channel id arrives through newInstance arguments,
 * is read in onCreate, and reaches ReadingViewModel in initView before the first request.
 * initViewObservable starts the first-page load and observes mPanoramaChannel. Each response
 * either fills ReadingListAdapter and advances the view model's page counter, or switches the
 * adapter to a failure state. Either way it then ends the refresh or load-more gesture.
 */
package com.renrezo.bibf.view.exhibition.reading;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentExhibitionChannelBinding;
import com.renrezo.bibf.exoplayer.activity.MediaSphericalActivity;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Panorama;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 展会活动 阅读导览列表
 */
public class ReadingFragment extends BaseFragment<FragmentExhibitionChannelBinding, ReadingViewModel> {

    private String mChannelId;

    private ReadingListAdapter mPanoramaAdapter;

    public static ReadingFragment newInstance(String channelId) {
        final Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        final ReadingFragment fragment = new ReadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // mChannelId stays null when the fragment was created without arguments, and that null
            // is what the view model receives.
            mChannelId = arguments.getString("channelId");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exhibition_channel;
    }

    @Override
    public ReadingViewModel initViewModel() {
        // The view model is created against the host activity, not this fragment.
        return createViewModel(requireActivity(), ReadingViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // 将参数提前传入模型类
        mViewModel.setChannelId(mChannelId);
        // 分页组件 下拉刷新与加载更多监听
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches mPageNo as the observer last left it, while a refresh rewinds
                // it to 1.
                mViewModel.getPanoramaContent(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 拉取第一页数据
                mViewModel.getPanoramaContent(true);
            }
        });
        // 列表布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mPanoramaAdapter = new ReadingListAdapter();
        // 点击事件处理
        mPanoramaAdapter.setOnItemClickListener(panorama -> {
            Bundle bundle = new Bundle();
            bundle.putString("eventId", panorama.getId());
            bundle.putString("eventTitle", panorama.getTitle());
            // The item's link goes to MediaSphericalActivity as the video path extra, alongside
            // its id and title.
            bundle.putString("eventVideoPath", panorama.getLink());
            startActivity(MediaSphericalActivity.class, bundle, -1);
        });
        mBinding.recyclerView.setAdapter(mPanoramaAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 初始列表内容
        mViewModel.getPanoramaContent(true);
        // 列表数据处理
        mViewModel.mPanoramaChannel.observe(this, listBaseResponse -> {
            BeanList<Panorama> beans = listBaseResponse.getData();
            if (listBaseResponse.isOk() && beans != null) {
                mPanoramaAdapter.updateData(listBaseResponse.getData().getList(), mViewModel.mIsRefresh);
                // Paging trace: with pageTotal 3, page 1 leaves mPageNo at 2 and page 2 leaves it
                // at 3. Page 3 meets 3 >= 3 and turns off load-more instead of advancing.
                if (mViewModel.mPageNo >= beans.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNo = mViewModel.mPageNo + 1;
                }
            } else {
                // A failed or body-less response keeps the rows already shown; the adapter redraws
                // only its state item, and only when it holds nothing.
                mPanoramaAdapter.changeState();
            }
            // The same flag that chose replace or append decides which gesture to close, and isOk
            // tells the layout whether it succeeded.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(listBaseResponse.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(listBaseResponse.isOk());
            }
        });
    }

}

package com.renrezo.bibf.view.copyright.exchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentCopyrightExchangeSubBinding;
import com.renrezo.bibf.module.bean.ProcurementBean;
import com.renrezo.bibf.module.bean.ProcurementList;
import com.renrezo.bibf.view.copyright.CopyrightViewModel;
import com.renrezo.bibf.view.copyright.exchange.detail.ExchangeDetailActivity;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.LogUtils;

import java.util.List;

/**
 * 描述：版权贸易板块的一般贸易的子 Fragment
 */
public class ExchangeSubFragment extends
        BaseLazyLoadFragment<FragmentCopyrightExchangeSubBinding, CopyrightViewModel>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "BookSubFragment";
    private ExchangeSubViewModel mExchangeSubViewModel;
    private ExchangeSubAdapter mBookListAdapter;
    private String mFilterSub = "";

    private UserData mUserData;
    private SharedPreferences mSharedPreferences;

    /**
     * The filter goes into the arguments bundle, and onCreate reads it back from there, also after
     * the fragment is recreated.
     */
    public static ExchangeSubFragment newInstance(String filterSub) {
        LogUtils.dTag(TAG, " filterSub >>> " + filterSub);
        Bundle bundle = new Bundle();
        bundle.putString("filterSub", filterSub);
        ExchangeSubFragment fragment = new ExchangeSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key keeps the empty default.
            mFilterSub = bundle.getString("filterSub", "");
        }
    }

    @Override
    public CopyrightViewModel initViewModel() {
        // Snapshot of the current user, compared in onSharedPreferenceChanged to detect a
        // different user.
        mUserData = UserCache.getInstance().getUser();
        mExchangeSubViewModel = createViewModel(this, ExchangeSubViewModel.class);
        mExchangeSubViewModel.setFilterSub(mFilterSub);
        return createViewModel(requireActivity(), CopyrightViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests whatever page the view model holds, which the response
                // observer advances.
                mExchangeSubViewModel.getExchangeContent(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mExchangeSubViewModel.getExchangeContent(true);
            }
        });
        mBinding.rvCopyrightBookSub.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvCopyrightBookSub.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap above the first row only while real entries are shown, never
                // above the placeholder. mBookListAdapter is assigned below, before setAdapter, so
                // it is set by the time layout calls this.
                if (mBookListAdapter.getItemViewType(0) != 0) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                    }
                }
            }
        });
        mBookListAdapter = new ExchangeSubAdapter();
        mBookListAdapter.setOnItemClickListener(procurementList -> {
            // The detail screen receives only the entry's id, under "procurementId".
            Bundle bundle = new Bundle();
            bundle.putString("procurementId", procurementList.getId());
            startActivity(ExchangeDetailActivity.class, bundle, -1);
        });

        mBinding.rvCopyrightBookSub.setAdapter(mBookListAdapter);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Lets a user change reload the list; paired with the unregister in onDestroyView.
        mSharedPreferences = requireContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // The current language filter is applied before the first request, so page 1 already uses
        // it.
        mExchangeSubViewModel.setFilterLang(mViewModel.mFilterExchangeLangEvent.getValue());
        mExchangeSubViewModel.getExchangeContent(true);

        // Any later language change restarts at page 1 with the new filter.
        mViewModel.mFilterExchangeLangEvent.observe(this, filterType -> {
            mExchangeSubViewModel.setFilterLang(filterType);
            mExchangeSubViewModel.getExchangeContent(true);
        });

        mExchangeSubViewModel.mExchangeLiveData.observe(this, exchangeBeanRes -> {
            ProcurementBean procurementBean = exchangeBeanRes.getData();
            // A failed response, or one without data, leaves the list as it is and lets the
            // adapter set a connectivity-based state on its placeholder.
            if (!exchangeBeanRes.isOk() || procurementBean == null) {
                mBookListAdapter.changeState();
            } else {
                // Page 1 means a fresh first page, so the list jumps back to the top.
                if (mExchangeSubViewModel.mPageNo == 1) {
                    mBinding.rvCopyrightBookSub.scrollToPosition(0);
                }
                List<ProcurementList> documentList = procurementBean.getDocuments();
                mBookListAdapter.updateData(documentList, mExchangeSubViewModel.mIsRefresh);

                // getItemCount counts the placeholder, so an empty result counts as 1 row and 0
                // hits ends paging. With 45 hits and 40 rows, more remain and mPageNo moves on; at
                // 45 rows paging stops. mPageNo advances only here, so a failed load-more retries
                // the same page.
                if (procurementBean.getTotalHits() <= mBookListAdapter.getItemCount()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mExchangeSubViewModel.mPageNo++;
                    mBinding.smartRefreshLayout.setNoMoreData(false);
                }
            }
            // The indicator that is finished matches the kind of the latest request, and success
            // is taken from the response.
            if (mExchangeSubViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(exchangeBeanRes.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(exchangeBeanRes.isOk());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copyright_exchange_sub;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        LogUtils.dTag(TAG, "onSharedPreferenceChanged >> " + key);
        // Only the user cache key matters. A refresh runs when a user appears where none was, when
        // the user id or type differs, or when the user disappears; the new snapshot is then kept.
        if (TextUtils.equals("userCacheKey", key)) {
            UserData userData = UserCache.getInstance().getUser();
            if (userData != null) {
                if (mUserData == null ||
                        userData.getType() != mUserData.getType() ||
                        !TextUtils.equals(mUserData.getUserId(), userData.getUserId())) {
                    mBinding.smartRefreshLayout.autoRefresh();
                }
            } else {
                if (mUserData != null) {
                    mBinding.smartRefreshLayout.autoRefresh();
                }
            }
            mUserData = userData;
        }
    }

    @Override
    public void onDestroyView() {
        LogUtils.dTag(TAG, "onDestroyView: >>> ");
        // Null if initViewObservable never ran for this view.
        if (mSharedPreferences != null) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroyView();
    }
}

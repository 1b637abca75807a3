package com.renrezo.bibf.view.mine.favorite.copyright;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.CopyrightInfo;
import com.renrezo.bibf.view.copyright.bookdetail.CopyRightBookDetailActivity;
import com.renrezo.bibf.view.mine.favorite.FavoriteViewModel;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.List;

public class MineCopyrightFragment extends BaseLazyLoadFragment<FragmentFavoriteContentBinding, FavoriteViewModel> {

    /**
     * Request code for the detail screen; onActivityResult only reacts to results carrying this
     * code.
     */
    public static final int COPYRIGHT_DETAIL_REQUEST_CODE = 0x102;

    private static final String TAG = "MineCopyrightFragment";

    private MineCopyrightAdapter mMineCopyrightAdapter;
    private MineCopyrightViewModel mCopyrightViewModel;
    /**
     * Built on the first clearAll call that finds items, then reused for later calls.
     */
    private CommonDialog mConfirmDialog;

    public static MineCopyrightFragment newInstance() {
        Bundle args = new Bundle();
        MineCopyrightFragment fragment = new MineCopyrightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_content;
    }

    @Override
    public FavoriteViewModel initViewModel() {
        mCopyrightViewModel = createViewModel(this, MineCopyrightViewModel.class);
        return createViewModel(requireActivity(), FavoriteViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        // Load-more keeps the current page number, while refresh makes the view model restart from
        // page 1.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCopyrightViewModel.getMineCopyright(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCopyrightViewModel.getMineCopyright(true);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMineCopyrightAdapter = new MineCopyrightAdapter();
        mMineCopyrightAdapter.setOnItemClickListener(new OnSimpleItemClickListener<CopyrightInfo>() {
            @Override
            public void onItemClick(int position, CopyrightInfo item) {
                // The detail screen receives the entry's content id under the "id" key, and its
                // result comes back through onActivityResult.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getContentId());
                    Intent intent = new Intent(requireContext(), CopyRightBookDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, COPYRIGHT_DETAIL_REQUEST_CODE);
                }
            }

            @Override
            public void onItemDelete(int position, CopyrightInfo item) {
                if (item != null) {
                    // The view model sends the delete request and posts nothing back, so this
                    // fragment gets no success or failure signal for a single delete.
                    mCopyrightViewModel.collectDelete(item);
                }
            }
        });
        mBinding.recyclerView.setAdapter(mMineCopyrightAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新清空按钮可用状态
        mViewModel.mClearEnableEvent.postValue(getItemCount() != 0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Position 0 is the only value acted on here; any other position leaves this fragment
        // untouched.
        mViewModel.mClearEvent.observe(this, position -> {
            LogUtils.dTag("mClearEvent", "mClearEvent start position >>> ");
            if (position == 0) {
                clearAll();
            }
        });

        // 获取我的换版权列表
        mCopyrightViewModel.getMineCopyright(true);

        // 我的版权收藏列表
        mCopyrightViewModel.mCopyrightCollect.observe(this, responseBean -> {
            BeanList<CopyrightInfo> beanList = responseBean.getData();
            if (responseBean.isOk() && beanList != null) {
                mMineCopyrightAdapter.updateData(beanList.getList(), mCopyrightViewModel.mIsRefresh);
                // mPageNo still holds the page just loaded, because the increment comes later, so
                // this runs only for a first-page response and sets the clear button from the
                // fresh count.
                if (mCopyrightViewModel.mPageNo == 1) {
                    // 更新清空按钮可用状态
                    mViewModel.mClearEnableEvent.postValue(getItemCount() != 0);
                }
                // For example, with a page total of 3, responses for pages 1 and 2 raise mPageNo
                // to 2 and then 3, and the page 3 response meets 3 >= 3, so load-more is disabled
                // and mPageNo stays 3.
                if (mCopyrightViewModel.mPageNo >= beanList.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mCopyrightViewModel.mPageNo++;
                }
            } else {
                // A failed or empty response leaves the loaded items in place and only asks the
                // adapter to change its state display.
                mMineCopyrightAdapter.changeState();
            }
            // mIsRefresh reflects the most recent request, so this decides whether the refresh or
            // the load-more indicator stops, with success taken from the response.
            if (mCopyrightViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(responseBean.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(responseBean.isOk());
            }
        });

        // 清空全部版权收藏
        mCopyrightViewModel.mClearEvent.observe(this, resultBean -> {
            // The list and the clear button are reset only after the server confirms; on failure
            // both stay as they were.
            if (resultBean.isOk()){
                mMineCopyrightAdapter.clearAll();
                mViewModel.mClearEnableEvent.postValue(false);
                showToast(R.string.favorite_data_clear_success);
            } else {
                showToast(R.string.favorite_data_clear_failed);
            }
        });
    }

    /**
     * Returns 0 before initView has created the adapter, and also when the adapter's list is null
     * or empty.
     */
    public int getItemCount() {
        if (mMineCopyrightAdapter == null) {
            return 0;
        }
        int nItemCount = 0;
        List<CopyrightInfo> documentList = mMineCopyrightAdapter.getDocumentList();
        if (!CollectionUtils.isEmpty(documentList)) {
            nItemCount = documentList.size();
        }
        return nItemCount;
    }


    public void clearAll() {
        LogUtils.dTag(TAG, "clearAll >>> ");
        // With nothing to clear, no dialog is shown and no request is made.
        if (getItemCount() == 0) {
            return;
        }
        if (mConfirmDialog == null) {
            mConfirmDialog = new CommonBuilder(requireContext())
                    .setTitle("")
                    .setMessage(getString(R.string.favorite_data_clear_copyright_tips))
                    .setConfirmListener(dialog -> {
                        // The result arrives later through mCopyrightViewModel.mClearEvent, which
                        // is observed in initViewObservable.
                        mCopyrightViewModel.clearAllCopyright();
                        dialog.dismiss();
                    })
                    .setCancelListener(DialogInterface::dismiss)
                    .create();
        }
        // Prevents a second show when the clear request arrives while the dialog is still open.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns the id of a book that is no longer a favourite.
        if (requestCode == COPYRIGHT_DETAIL_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null) mMineCopyrightAdapter.notifyItemRemovedById(data.getStringExtra("sourceUrl"));
    }
}

/*
 * Shows the user's procurement entries in a paged pull-to-refresh list and lets the user open one
 * for editing, swipe-delete one, or clear them all. Refresh and load-more gestures call the view
 * model's getProcurementList. The result comes back through the mProcurementList LiveData, which
 * is observed here to fill the adapter, toggle the clear button, advance the page counter and end
 * the refresh or load animation. The view model's mIsRefresh and mPageNum are shared state: the
 * view model sets mIsRefresh and resets mPageNum on refresh, while this observer increments
 * mPageNum after every page that is not the last.
 */
package com.renrezo.bibf.view.mine.exchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityProcurementListBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.Procurement;
import com.renrezo.bibf.view.copyright.exchange.publish.ExchangePublishActivity;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;

import java.util.List;

public class MineExchangeActivity extends BaseActivity<ActivityProcurementListBinding, MineExchangeViewModel> {

    /**
     * Passed when opening the edit screen; onActivityResult matches it before deciding to reload
     * the list.
     */
    public static final int EXCHANGE_UPDATE_REQUEST_CODE = 1001;
    private MineExchangeAdapter mMineExchangeAdapter;
    /**
     * Built on the first tap of the clear button and reused on later taps.
     */
    private CommonDialog mConfirmDialog;

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_procurement_list;
    }

    @Override
    public MineExchangeViewModel initViewModel() {
        return createViewModel(this, MineExchangeViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.setViewModel(mViewModel);

        // Load-more asks for the page at the current mPageNum and appends it, while refresh resets
        // the page to 1 and replaces the list.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getProcurementList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getProcurementList(true);
            }
        });

        // The isShowing check below keeps repeated taps from calling show on a dialog that is
        // already visible.
        mBinding.tvClearProcurement.setOnClickListener(view -> {
            if (mConfirmDialog == null) {
                mConfirmDialog = new CommonBuilder(this)
                        .setTitle("")
                        .setMessage(getString(R.string.copyright_publish_clear_tips))
                        .setCancelText(getString(R.string.no))
                        .setConfirmText(getString(R.string.yes))
                        .setConfirmListener(dialog -> {
                            // On success the clear command posts an empty list through
                            // mProcurementList, so the observer below empties the adapter and
                            // disables this button.
                            mViewModel.clear.execute();
                            dialog.dismiss();
                        })
                        .setCancelListener(DialogInterface::dismiss)
                        .create();
            }
            if (!mConfirmDialog.isShowing()) {
                mConfirmDialog.show();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mMineExchangeAdapter = new MineExchangeAdapter(this);
        mMineExchangeAdapter.setOnItemClickListener(new OnSimpleItemClickListener<Procurement>() {
            @Override
            public void onItemClick(int position, Procurement item) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("procurementId", item.getId());
                    // The id lets the publish screen load this entry, and the request code lets a
                    // RESULT_OK reply trigger a reload.
                    MineExchangeActivity.this.startActivityForResult(ExchangePublishActivity.class, bundle, EXCHANGE_UPDATE_REQUEST_CODE);
                }
            }

            @Override
            public void onItemDelete(int position, Procurement item) {
                if (item != null) {
                    // The adapter removes the row before calling back here, so hasDataEmpty
                    // already reflects the list without this entry; the server-side delete runs in
                    // the view model.
                    mViewModel.deleteProcurement(item);
                    mBinding.tvClearProcurement.setEnabled(!mMineExchangeAdapter.hasDataEmpty());
                }
            }
        });
        mBinding.recyclerView.setAdapter(mMineExchangeAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The first page is requested as a refresh; the LiveData observer registered just below
        // receives the posted response once the activity is active.
        mViewModel.getProcurementList(true);

        mViewModel.mProcurementList.observe(this, response -> {
            BeanList<Procurement> procurementBeanList = response.getData();
            if (response.isOk() && procurementBeanList != null) {
                List<Procurement> procurements = procurementBeanList.getList();
                // The clear button is enabled only when the received page holds at least one
                // entry.
                if (CollectionUtils.isEmpty(procurements)) {
                    mBinding.tvClearProcurement.setEnabled(false);
                } else {
                    mBinding.tvClearProcurement.setEnabled(true);
                }
                mMineExchangeAdapter.updateData(procurements, mViewModel.mIsRefresh);
                // Example: with pageTotal 3, a response for page 1 moves mPageNum to 2 so the next
                // load-more asks for page 2; at page 3 the footer is marked as having no more data
                // and the counter stays at 3.
                if (mViewModel.mPageNum >= procurementBeanList.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mViewModel.mPageNum++;
                }
            } else {
                // On a failed response or missing data, the adapter's single state row switches to
                // its failure or network-error look.
                mMineExchangeAdapter.changeState();
            }
            // mIsRefresh records which gesture started this request, so the matching animation is
            // ended with the success flag.
            if (mViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EXCHANGE_UPDATE_REQUEST_CODE && resultCode == RESULT_OK) {
            // autoRefresh runs the refresh gesture, reloading from page 1 so edits made on the
            // publish screen show up.
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }
}

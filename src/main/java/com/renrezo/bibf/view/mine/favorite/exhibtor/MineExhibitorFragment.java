/*
 * Shows the signed-in user's favourited exhibitors as a paged, pull-to-refresh list, where a row
 * can be opened, deleted or the whole list cleared. Refresh and load-more ask
 * MineExhibitorViewModel for a page, and the observer on its mExhibitorCollect feeds the adapter,
 * advances the shared mPageNo or marks the end, and closes the refresh or load-more animation. The
 * activity-scoped FavoriteViewModel links this tab to its host. It receives whether clearing is
 * possible through mClearEnableEvent and sends the request to clear through mClearEvent. A clear
 * request opens a confirm dialog, and the view model's clear result then empties the adapter.
 */
package com.renrezo.bibf.view.mine.favorite.exhibtor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseLazyLoadFragment;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBinding;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.ExhibitorCollect;
import com.renrezo.bibf.view.copyright.exhibitor.detail.ExhibitorDetailActivity;
import com.renrezo.bibf.view.mine.favorite.FavoriteViewModel;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.List;

public class MineExhibitorFragment extends BaseLazyLoadFragment<FragmentFavoriteContentBinding, FavoriteViewModel> {
    private final static String TAG = "MineExhibitorFragment";
    private static final int EXHIBITOR_DETAIL_REQUEST_CODE = 0x101;

    private MineExhibitorAdapter mExhibitorSubAdapter;
    private MineExhibitorViewModel mExhibitorViewModel;
    private CommonDialog mConfirmDialog;

    public static MineExhibitorFragment newInstance() {
        Bundle args = new Bundle();
        MineExhibitorFragment fragment = new MineExhibitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FavoriteViewModel initViewModel() {
        // This view model is scoped to the fragment and holds only this list's paging state, while
        // the returned FavoriteViewModel is scoped to the activity so its events are shared with
        // the host.
        mExhibitorViewModel = createViewModel(this, MineExhibitorViewModel.class);
        return createViewModel(requireActivity(), FavoriteViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorite_content;
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mExhibitorViewModel.getExhibitorCollect(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mExhibitorViewModel.getExhibitorCollect(true);
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mExhibitorSubAdapter = new MineExhibitorAdapter();
        mExhibitorSubAdapter.setOnItemClickListener(new OnSimpleItemClickListener<ExhibitorCollect>() {
            @Override
            public void onItemClick(int position, ExhibitorCollect exhibitorCollect) {
                if (exhibitorCollect != null) {
                    Bundle bundle = new Bundle();
                    // The exhibitor's source id travels under the key sourceUrl, the same key that
                    // onActivityResult reads back to find the row to remove.
                    bundle.putString("sourceUrl", exhibitorCollect.getSourceId());
                    bundle.putString("exhibitorLogo", exhibitorCollect.getLogo());
                    bundle.putString("exhibitorName", exhibitorCollect.getName());
                    Intent intent = new Intent(requireContext(), ExhibitorDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, EXHIBITOR_DETAIL_REQUEST_CODE);
                }

            }

            @Override
            public void onItemDelete(int position, ExhibitorCollect exhibitorCollect) {
                if (exhibitorCollect != null) {
                    // The deletion result is not posted back, so this call by itself does not
                    // remove the row from the adapter.
                    mExhibitorViewModel.collectDelete(exhibitorCollect);
                }
            }
        });
        mBinding.recyclerView.setAdapter(mExhibitorSubAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: >>> ");
        // Re-posts on every resume so the host's clear control matches this list's current size,
        // for example false when the list is empty.
        mViewModel.mClearEnableEvent.postValue(getItemCount() != 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: >>> " + hidden);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.mClearEvent.observe(this, position -> {
            LogUtils.dTag("mClearEvent", "mClearEvent start position >>> ");
            // Only the value 0x01 on the shared event triggers a clear, and other values are
            // ignored.
            if (position == 0x01) {
                clearAll();
            }
        });

        // Page 1 is requested before observing, and because the result arrives through LiveData,
        // the observer registered next still receives it.
        mExhibitorViewModel.getExhibitorCollect(true);
        mExhibitorViewModel.mExhibitorCollect.observe(this, response -> {
            BeanList<ExhibitorCollect> data = response.getData();
            if (response.isOk() && data != null) {
                // mIsRefresh was set by the call that produced this response and tells the adapter
                // whether the page is a refresh or an appended load-more page.
                mExhibitorSubAdapter.updateData(data.getList(), mExhibitorViewModel.mIsRefresh);
                // The page counter advances here, not in the view model. With pageTotal 3, pages 1
                // and 2 raise mPageNo to 2 and then 3, and page 3 meets 3 >= 3, so no further
                // loading is offered.
                if (mExhibitorViewModel.mPageNo >= data.getPageTotal()) {
                    mBinding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    mExhibitorViewModel.mPageNo++;
                }
            } else {
                // A failed response or one without data leaves the list untouched and only calls
                // the adapter's changeState.
                mExhibitorSubAdapter.changeState();
            }

            // The same flag chooses which animation to end, and isOk tells the layout whether the
            // load succeeded.
            if (mExhibitorViewModel.mIsRefresh) {
                mBinding.smartRefreshLayout.finishRefresh(response.isOk());
            } else {
                mBinding.smartRefreshLayout.finishLoadMore(response.isOk());
            }

            mViewModel.mClearEnableEvent.postValue(getItemCount() != 0);
        });

        mExhibitorViewModel.mClearEvent.observe(this, response -> {
            if (response.isOk()) {
                mExhibitorSubAdapter.clearAll();
                mViewModel.mClearEnableEvent.postValue(false);
                showToast(R.string.favorite_data_clear_success);
            } else {
                showToast(R.string.favorite_data_clear_failed);
            }

        });
    }

    /**
     * Returns 0 before initView has created the adapter, or when its list is null or empty.
     */
    public int getItemCount() {
        int itemCount = 0;
        if (mExhibitorSubAdapter == null) return itemCount;
        List<ExhibitorCollect> exhibitorList = mExhibitorSubAdapter.getExhibitorList();
        if (!CollectionUtils.isEmpty(exhibitorList)) {
            itemCount = exhibitorList.size();
        }
        return itemCount;
    }

    private void clearAll() {
        LogUtils.dTag(TAG, "clearAll >>> ");
        // An empty list shows no dialog. The dialog is built once and reused, and the isShowing
        // check keeps a repeated clear event from stacking it.
        if (getItemCount() == 0) return;
        if (mConfirmDialog == null) {
            mConfirmDialog = new CommonBuilder(requireContext())
                    .setTitle("")
                    .setMessage(getString(R.string.favorite_data_clear_exhibitor_tips))
                    .setConfirmListener(dialog -> {
                        // The server result arrives later through the view model's mClearEvent,
                        // which the observer registered in initViewObservable handles.
                        mExhibitorViewModel.clearAllExhibitor();
                        dialog.dismiss();
                    })
                    .setCancelListener(DialogInterface::dismiss)
                    .create();
        }

        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A row is removed only for this request code with RESULT_OK and a non-null intent.
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns the id of an exhibitor that is no longer a favourite.
        if (requestCode == EXHIBITOR_DETAIL_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && data != null) mExhibitorSubAdapter.notifyItemRemovedById(data.getStringExtra("sourceUrl"));
    }
}

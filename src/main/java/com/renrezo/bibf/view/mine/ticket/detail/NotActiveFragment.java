/*
 * Lists the batch's tickets that are not yet activated. newInstance stores the batch number in the
 * arguments, and getBundleParams reads it back. initView installs an empty adapter.
 * initViewObservable requests type "0" details, then fills the adapter with the rows plus a
 * footer, or with an empty-state view when the response carries no detail list.
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentNotActiveBinding;

public class NotActiveFragment extends BaseFragment<FragmentNotActiveBinding, NotActiveViewModel> {

    private String batchNo = "";
    private NotActiveAdapter adapter;

    /**
     * The batch number travels in the arguments rather than a constructor parameter, so it
     * survives the system re-creating the fragment.
     */
    public static NotActiveFragment newInstance(String batchNo) {
        Bundle args = new Bundle();
        args.putString("batchNo", batchNo);
        NotActiveFragment fragment = new NotActiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NotActiveViewModel initViewModel() {
        return createViewModel(this, NotActiveViewModel.class);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();

        if (getArguments() != null) {
            batchNo = getArguments().getString("batchNo");
        }
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotActiveAdapter();
        mBinding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Requesting before observing loses nothing, because LiveData hands its latest value to an
        // observer when that observer becomes active.
        mViewModel.getTicketDetail(batchNo, "0");
        mViewModel.mTicketDetail.observe(this, response -> {

            // A response that is not ok leaves the list as it was.
            if (response.isOk()) {
                if (response.getData().getDetails() != null) {
                    adapter.setNewInstance(response.getData().getDetails());
                    // The footer goes after the rows; a details list that is non-null but empty
                    // shows only the footer.
                    View notActiveFooter = LayoutInflater.from(requireContext()).inflate(R.layout.layout_not_active_footer,null);
                    adapter.addFooterView(notActiveFooter);
                } else {
                    View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_order, null);
                    ((AppCompatTextView)view.findViewById(R.id.tvEmptyContent)).setText("您还没有未激活门票哦～");
                    adapter.setEmptyView(view);
                }
            }


        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_not_active;
    }
}

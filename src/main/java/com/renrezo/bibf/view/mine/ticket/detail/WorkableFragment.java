/*
 * Lists the batch's usable tickets together with the order details that go with them. newInstance
 * stores the batch number in the arguments, and getBundleParams reads it back. initView sets up
 * the adapter and a tap handler on each row's QR code. initViewObservable requests type "1"
 * details, then fills the rows and a footer carrying the order number, creation time, contact
 * mobile and notice text. Tapping a QR code opens a dialog with the attendee's name and a QR code
 * built from the same entry number.
 */
package com.renrezo.bibf.view.mine.ticket.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.FragmentWorkableBinding;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.tools.ZXingUtils;
import com.renrezo.bibf.view.dialog.SpringDialog;
import com.utils.TimeUtils;

public class WorkableFragment extends BaseFragment<FragmentWorkableBinding, WorkableViewModel> {

    private String batchNo = "";
    private WorkableAdapter adapter;

    /**
     * Arguments carry the batch number so it survives the fragment being re-created by the system.
     */
    public static WorkableFragment newInstance(String batchNo) {
        Bundle args = new Bundle();
        args.putString("batchNo", batchNo);
        WorkableFragment fragment = new WorkableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();

        if (getArguments() != null) {
            batchNo = getArguments().getString("batchNo");
        }
    }

    @Override
    public WorkableViewModel initViewModel() {
        return createViewModel(this, WorkableViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.setViewModel(mViewModel);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkableAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        // Clicks on iv_QR inside a row reach the listener only after this registration.
        adapter.addChildClickViewIds(R.id.iv_QR);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_QR) {
                // The listener's own adapter parameter shadows the field and returns the item
                // untyped, hence the cast.
                TicketResultBean.DetailsBean item = (TicketResultBean.DetailsBean) adapter.getItem(position);
                SpringDialog dialog = new SpringDialog(requireActivity(), R.style.jm_fullsreen_dialog_tra);
                dialog.setContentView(R.layout.dialog_ticket_qr);
                dialog.setLayout(requireActivity().getWindowManager(),requireActivity().getWindow(),null,null);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The dialog's views are looked up only after setContentView, and the content is
                // filled in once the dialog is showing.
                dialog.show();

                ((AppCompatTextView)dialog.findViewById(R.id.tvTicketUserName)).setText(item.getName());

                AppCompatImageView ivQR = dialog.findViewById(R.id.ivDialogQR);
                // Same 300dp size as the QR code in the row.
                Bitmap bitmap =  ZXingUtils.Create2DCode(item.getTicketInNo(),dipToPx(getContext(),300f),dipToPx(getContext(),300f));
                if (bitmap != null) {
                    ivQR.setImageBitmap(bitmap);
                }

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Requesting before observing loses nothing, since LiveData delivers its latest value when
        // the observer becomes active.
        mViewModel.getTicketDetail(batchNo, "1");
        mViewModel.mTicketDetail.observe(this, response -> {

            if (response.isOk()) {
                // The content state is shown for any ok response, including one that has no detail
                // list.
                mBinding.stateLayout.switchToContentState();
                if (response.getData().getDetails() != null) {
                    adapter.setNewInstance(response.getData().getDetails());
                    View workableFooter = LayoutInflater.from(requireContext()).inflate(R.layout.layout_ticket_detail_footer,null);

                    ((AppCompatTextView)workableFooter.findViewById(R.id.tvOrderNoContent)).setText(response.getData().getBatchNo());
                    ((AppCompatTextView)workableFooter.findViewById(R.id.tvPayTimeContent)).setText(TimeUtils.timeStamp2Date(response.getData().getCreatedTime(),null));
                    ((AppCompatTextView)workableFooter.findViewById(R.id.tvConnectPeopleContent)).setText(response.getData().getMobile());

                    AppCompatTextView tvNeedKnowA = workableFooter.findViewById(R.id.tvNeedKnowA);
                    AppCompatTextView tvNeedKnowB = workableFooter.findViewById(R.id.tvNeedKnowB);
                    AppCompatTextView tvNeedKnowC = workableFooter.findViewById(R.id.tvNeedKnowC);
                    LinearLayoutCompat llNeedKnowC = workableFooter.findViewById(R.id.llNeedKnowC);

                    // Notice lines split on newlines fill at most three rows. "a\nb\nc\nd" shows
                    // "a；", "b；" and "c" and drops "d". "a\nb" shows "a；" and "b" and hides the
                    // third row. A single line leaves all three views as the layout sets them.
                    if (!TextUtils.isEmpty(response.getData().getNotice())) {
                        String[] split = response.getData().getNotice().split("\\n");
                        if (split.length > 2) {
                            tvNeedKnowA.setText(split[0]+"；");
                            tvNeedKnowB.setText(split[1]+"；");
                            tvNeedKnowC.setText(split[2]);
                        } else if (split.length > 1) {
                            tvNeedKnowA.setText(split[0]+"；");
                            tvNeedKnowB.setText(split[1]);
                            llNeedKnowC.setVisibility(View.GONE);
                        }
                    }

                    // The footer is added after the rows, so it sits below the ticket list.
                    adapter.addFooterView(workableFooter);
                } else {
                    View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_order, null);
                    ((AppCompatTextView)view.findViewById(R.id.tvEmptyContent)).setText("您还没有可使用门票哦～");
                    adapter.setEmptyView(view);
                }
            } else {
                // A failed response shows the plain empty layout with that layout's own text.
                adapter.setEmptyView(R.layout.layout_empty_order);
            }

        });
    }

    /**
     * Same rounding as in the adapter: 300dp at density 2.0 gives 600.5, which is truncated to
     * 600.
     */
    private static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_workable;
    }

}

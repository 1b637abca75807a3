/*
 * Binds each ReportQuestion to a row with its title and a checked or unchecked icon. A tap on the
 * row toggles the question's own checked flag, redraws that row, then passes the question to the
 * listener. The list reference from the constructor is stored as is. So flag changes land on the
 * same objects the caller built, and the caller can see the new state.
 */
package com.renrezo.bibf.view.message.chat.report;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.ReportQuestion;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.List;

public class ChatReportAdapter extends RecyclerView.Adapter<ChatReportAdapter.CodeViewHolder> {

    /**
     * Same list object the caller passed in; rows read and write the checked flags on its
     * elements.
     */
    private List<ReportQuestion> mReportList;
    /**
     * May stay null. Taps still toggle and redraw, but nobody is told.
     */
    private OnItemClickListener<ReportQuestion> mOnLangPickListener;

    public ChatReportAdapter(List<ReportQuestion> datas) {
        mReportList = datas;
    }

    @Override
    public CodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CodeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_report_question, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(CodeViewHolder holder, int position) {
        // The title text is set only when non-empty. The icon is always set from the current flag,
        // so a recycled row never keeps the previous row's tick.
        ReportQuestion question = mReportList.get(position);
        String title = question.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.tvReportTitle.setText(title);
        }
        if (question.isChecked()) {
            holder.ivReportChecked.setImageResource(R.drawable.bibf_complain_checked_icon);
        } else {
            holder.ivReportChecked.setImageResource(R.drawable.bibf_complain_unchecked_icon);
        }
        // The listener is set again on every bind and captures this bind's question. The flag is
        // flipped first, so both the redraw and the callback see the new state. getAdapterPosition
        // is used because the bound position can be stale by the time of the tap.
        holder.clReportQuestionRoot.setOnClickListener(v -> {
            if (question.isChecked()) {
                question.setChecked(false);
            } else {
                question.setChecked(true);
            }
            notifyItemChanged(holder.getAdapterPosition());
            if (null != mOnLangPickListener) {
                mOnLangPickListener.onItemClick(question);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero when CollectionUtils reports the list as empty; otherwise returns the list
        // size.
        return CollectionUtils.isEmpty(mReportList) ? 0 : mReportList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<ReportQuestion> onLangPickListener) {
        this.mOnLangPickListener = onLangPickListener;
    }

    /**
     * Looks up the three row views once per inflated row and reuses them on every later bind.
     */
    static class CodeViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clReportQuestionRoot;
        private MaterialTextView tvReportTitle;
        private AppCompatImageView ivReportChecked;

        public CodeViewHolder(View itemView) {
            super(itemView);
            clReportQuestionRoot = itemView.findViewById(R.id.cl_report_question_root);
            tvReportTitle = itemView.findViewById(R.id.tv_report_question_item);
            ivReportChecked = itemView.findViewById(R.id.iv_report_question_checked);
        }
    }
}

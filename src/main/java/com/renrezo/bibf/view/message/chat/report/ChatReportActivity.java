/*
 * Shows report reasons from a string-array resource as a checkable list. Submit is enabled only
 * while at least one reason is ticked. The adapter flips each question's checked flag on tap, and
 * the callback then updates mReportList and the button. Submit shows a success toast and closes
 * the screen. The back icon only closes it.
 */
package com.renrezo.bibf.view.message.chat.report;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityChatReportBinding;
import com.renrezo.bibf.module.bean.ReportQuestion;
import com.renrezo.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatReportActivity extends BaseActivity<ActivityChatReportBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Holds the questions that are ticked right now, as kept in step by the adapter callback. Only
     * its size is read, to enable or disable submit.
     */
    private Set<ReportQuestion> mReportList = new HashSet<>();

    @Override
    public BaseViewModel initViewModel() {
        return createViewModel(this, BaseViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivReportPageBack.setOnClickListener(this);
        mBinding.btnReportSubmit.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvReportOptions.setLayoutManager(linearLayoutManager);
        String[] stringArray = getResources().getStringArray(R.array.chat_report_list);
        // Each resource string becomes one unticked-or-ticked ReportQuestion, in resource order.
        // The adapter shows them in that order.
        List<ReportQuestion> reportQuestionList = new ArrayList<>(stringArray.length);
        for (String s : stringArray) {
            reportQuestionList.add(new ReportQuestion(s));
        }
        ChatReportAdapter adapter = new ChatReportAdapter(reportQuestionList);
        // The adapter flips the flag before it calls this, so isChecked is already the new state.
        // For example, tick A, tick B, then untick A: the set goes 1, 2, 1, and the button stays
        // enabled throughout.
        adapter.setOnItemClickListener(question -> {
            if (question.isChecked()) {
                mReportList.add(question);
            } else {
                mReportList.remove(question);
            }
            if (mReportList.size() != 0) {
                mBinding.btnReportSubmit.setEnabled(true);
                mBinding.btnReportSubmit.setAlpha(1);
            } else {
                mBinding.btnReportSubmit.setEnabled(false);
                // With nothing ticked, the button is disabled and dimmed to 0.2 alpha.
                mBinding.btnReportSubmit.setAlpha(0.2f);
            }
        });
        mBinding.rvReportOptions.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_report_submit) {
            // Uses the application context so the toast is not bound to this activity, which
            // finishes on the next line.
            Toast.makeText(BIBFCloudApp.getApp(), getString(R.string.message_report_success_tips), Toast.LENGTH_SHORT).show();
            finish();
        } else if (id == R.id.iv_report_page_back) {
            finish();
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_chat_report;
    }
}

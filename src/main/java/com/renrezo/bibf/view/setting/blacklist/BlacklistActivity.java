/*
 * Lists blacklisted contacts in a RecyclerView with an index bar and suspension section headers,
 * and removes one through a confirmation dialog. The load starts in initViewObservable through the
 * view model, and its result event feeds one list to the adapter, the index bar and the
 * decoration. A confirmed delete is sent through the view model, whose event carries the removed
 * id as its message; the matching row is then dropped and all three views are refreshed. The
 * observers use the adapter and decoration built in initView, so initView has to run first.
 */
package com.renrezo.bibf.view.setting.blacklist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityBlacklistBinding;
import com.renrezo.bibf.module.bean.BlacklistContact;
import com.renrezo.bibf.widget.dialog.CommonBuilder;
import com.renrezo.bibf.widget.dialog.CommonDialog;
import com.tencent.tim.component.CustomLinearLayoutManager;
import com.tencent.tim.component.indexlib.suspension.SuspensionDecoration;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 黑名单管理
 */
public class BlacklistActivity extends BaseActivity<ActivityBlacklistBinding, BlacklistViewModel> {
    private static final String TAG = "BlacklistActivity";
    private BlacklistAdapter mBlacklistAdapter;
    private CommonDialog mCommonDialog;
    private SuspensionDecoration mSuspensionDecoration;

    @Override
    public BlacklistViewModel initViewModel() {
        return createViewModel(this, BlacklistViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initView() {
        mBinding.setViewModel(mViewModel);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        mBinding.rvBlacklist.setLayoutManager(layoutManager);

        // Starts with an empty list so the decoration has data before the load finishes; setDatas
        // replaces it when the blacklist arrives.
        mSuspensionDecoration = new SuspensionDecoration(this, new ArrayList<>(0));
        mBinding.rvBlacklist.addItemDecoration(mSuspensionDecoration);

        mBlacklistAdapter = new BlacklistAdapter();
        mBlacklistAdapter.setOnItemClickListener(contact -> {
            LogUtils.dTag(TAG, "contact >> " + contact.toString());
            // A new dialog is built on every tap, so the isShowing check applies to this fresh
            // instance.
            mCommonDialog = new CommonBuilder(this)
                    .setMessage(getString(R.string.message_remove_blacklist_tips))
                    .setConfirmListener(dialog -> {
                        // Only the request is sent here; the row stays on screen until
                        // mDeleteBlacklistEvent reports this id back.
                        mViewModel.deleteBlacklist(contact.getId());
                        dialog.dismiss();
                    })
                    .setCancelListener(DialogInterface::dismiss)
                    .create();
            if (!mCommonDialog.isShowing()) {
                mCommonDialog.show();
            }
        });
        mBinding.rvBlacklist.setAdapter(mBlacklistAdapter);

        mBinding.indexBar.setPressedShowTextView(mBinding.tvSideBar)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // LiveData keeps its latest value, so a result posted before the observer below is
        // attached is still delivered to it.
        mViewModel.getBlacklist();

        mViewModel.mTIMFriendEvent.observe(this, response -> {
            List<BlacklistContact> data = response.getData();
            if (response.isOk() && data != null) {
                // The adapter keeps this list instance as its own, which is why the delete handler
                // can edit getData() in place.
                mBlacklistAdapter.updateData(data);
                mBinding.indexBar.setSourceDatas(data).requestLayout();
                mSuspensionDecoration.setDatas(data);
            } else {
                // On error or null data, changeState only redraws the placeholder when the adapter
                // has no rows, so rows already shown stay.
                mBlacklistAdapter.changeState();
            }
        });

        mViewModel.mDeleteBlacklistEvent.observe(this, response -> {
            if (response.isOk()) {
                // The view model puts the removed contact's id in the message field, so it is
                // compared with each row's getId.
                String message = response.getMessage();
                List<BlacklistContact> data = mBlacklistAdapter.getData();
                if (TextUtils.isEmpty(message) || CollectionUtils.isEmpty(data)) return;
                for (int index = 0; index < data.size(); index++) {
                    if (TextUtils.equals(message, data.get(index).getId())) {
                        // Removing from getData() edits the adapter's own list; updateData then
                        // also sets the empty-list state if this was the last entry, and break
                        // stops at the first match.
                        data.remove(index);
                        mBlacklistAdapter.notifyItemRemoved(index);
                        mBlacklistAdapter.updateData(data);
                        mBinding.indexBar.setSourceDatas(data).invalidate();
                        mSuspensionDecoration.setDatas(data);
                        break;
                    }
                }
            }
        });
    }
}

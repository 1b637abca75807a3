/*
 * Bottom-sheet dialog that lets the user pick one or more publishing types from an expandable list
 * and hands the chosen set to a listener on confirm. init builds the view once from the
 * constructor and wires the adapter's callbacks to a shared HashSet and to group expand/collapse.
 * setPublishTypes feeds the adapter, and onStart sizes the sheet each time it is shown. onClick
 * either hides the sheet or checks the set and reports it.
 */
package com.renrezo.bibf.view.dialog.publish_type;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.utils.LogUtils;
import com.utils.ScreenUtils;

import java.util.HashSet;
import java.util.List;

public class PublishTypeDialog extends BottomSheetDialog implements View.OnClickListener {

    private static final String TAG = "PublishTypeDialog";

    private ExpandableListView mExpandableListView;

    /**
     * 选中标签的列表
     */
    private HashSet<PublishingMeta> mPublishTypes = new HashSet<>();

    private OnItemClickListener<HashSet<PublishingMeta>> mPublishTypePickListener;

    private PublishTypeAdapter mPublishTypeAdapter;

    public PublishTypeDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init();
    }

    public PublishTypeDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 处理高度
        FrameLayout bottomSheet = (FrameLayout) getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams behavior = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Sheet height is 85% of the screen, e.g. 2000 px gives 1700 px. Using it as the peek
            // height together with STATE_EXPANDED makes the sheet open at full size instead of
            // half-peeked.
            behavior.height = (int) (ScreenUtils.getScreenHeight() * 0.85f);
            getBehavior().setPeekHeight(behavior.height);
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void init() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_interest_meta, null);
        // 取消
        MaterialTextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        // 确定
        MaterialTextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);

        mExpandableListView = contentView.findViewById(R.id.recyclerView);
        // Null hides the default arrow; expansion is driven by the adapter through onCollapsed
        // instead.
        mExpandableListView.setGroupIndicator(null);
        mPublishTypeAdapter = new PublishTypeAdapter(getContext());
        mPublishTypeAdapter.setGroupCollapseListener(new PublishTypeAdapter.OnGroupCollapsedListener() {
            @Override
            public void onItemClick(PublishingMeta meta, boolean selected) {
                // A true flag removes the meta from the set and false adds it, so each tap toggles
                // membership.
                if (selected) {
                    mPublishTypes.remove(meta);
                } else {
                    mPublishTypes.add(meta);
                }
            }

            @Override
            public void onCollapsed(final int groupPosition, boolean isCollapsed) {
                // Toggles the group: one reported as collapsed is expanded, otherwise it is
                // collapsed.
                if (isCollapsed) {
                    mExpandableListView.expandGroup(groupPosition);
                } else {
                    mExpandableListView.collapseGroup(groupPosition);
                }
            }
        });
        mExpandableListView.setAdapter(mPublishTypeAdapter);

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnPublishPickListener(OnItemClickListener<HashSet<PublishingMeta>> listener) {
        mPublishTypePickListener = listener;
    }

    /**
     * A null list is ignored and leaves the adapter's previous data in place.
     */
    public void setPublishTypes(List<PublishingMeta> metas) {
        if (metas != null) {
            LogUtils.dTag(TAG, " metas size >> " + metas.size());
            mPublishTypeAdapter.updateData(metas);
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.tvCancel) {
            getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (vid == R.id.tvConfirm) {
            // Confirming with nothing picked only shows a toast, and the sheet stays open.
            if (mPublishTypes.size() == 0) {
                Toast.makeText(BIBFCloudApp.getApp(),
                        BIBFCloudApp.getApp().getResources().getString(R.string.copyright_publish_type_empty),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (mPublishTypePickListener != null) {
                // The listener receives the dialog's own set rather than a copy, so later toggles
                // are visible through the same reference.
                mPublishTypePickListener.onItemClick(mPublishTypes);
            }
            getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}

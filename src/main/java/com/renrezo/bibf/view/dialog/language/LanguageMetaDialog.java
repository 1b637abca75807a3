/*
 * A full-screen bottom-sheet-style dialog where the user picks languages from a list and sees each
 * pick as a removable tag in a flow layout. The adapter's pick listener keeps mLanguageMetas in
 * step with the list: checking a row adds a tag, unchecking removes it, and tapping a tag removes
 * it and clears the row's check through the adapter. Confirm passes the picked set to the caller's
 * listener and closes. With nothing picked it shows a toast instead. Cancel only closes, and
 * setLanguageMeta must be called to fill the list.
 */
package com.renrezo.bibf.view.dialog.language;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 语言选择弹窗
 */
public class LanguageMetaDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "LanguageMetaDialog";

    /**
     * Maps each picked language to its tag view so a pick can be removed from both the map and the
     * flow layout.
     */
    private HashMap<LanguageMeta, View> mLanguageMetas;
    private LanguageMetaAdapter mLanguageAdapter;
    private OnItemClickListener<Set<LanguageMeta>> mLangPickListener;

    public LanguageMetaDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogStyle);
    }

    public LanguageMetaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mLanguageMetas = new HashMap<>();
        // Views and the adapter are built in the constructor, so setLanguageMeta and
        // setOnLangPickListener work right after construction.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void init() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_language_meta, null);
        MaterialTextView tvCancel   = contentView.findViewById(R.id.tvCancel);
        NestedScrollView scrollView = contentView.findViewById(R.id.scroll_view);

        tvCancel.setOnClickListener(this);

        MaterialTextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        mLanguageAdapter = new LanguageMetaAdapter();

        FlowLayout flowLayout = contentView.findViewById(R.id.flowLayout);

        mLanguageAdapter.setOnLangPickListener(meta -> {

            LogUtils.dTag(TAG, "setOnItemClickListener >> " + meta);

            // The adapter reports checked rows on every bind, so this guard keeps rebinds from
            // adding a second tag for the same language.
            if (meta.isCheck()) {

                if (mLanguageMetas.containsKey(meta)) {
                    return;
                }

                // Moves the outer scroll view to a fixed vertical offset before the new tag is
                // added.
                scrollView.scrollTo(0, 1000);

                final View childView = LayoutInflater.from(getContext())
                        .inflate(R.layout.include_flow_language_tag_view, flowLayout, false);
                MaterialTextView tvText = childView.findViewById(R.id.tvLabel);
                tvText.setText(meta.getName());

                // 删除语种
                childView.setOnClickListener(view -> {
                    // Tag removal runs in this order: layout, then map, then the adapter row via
                    // the index the adapter stored at bind time. The adapter's rebind of an
                    // unchecked row does not call back here, so nothing is removed twice.
                    flowLayout.removeView(childView);
                    mLanguageMetas.remove(meta);
                    mLanguageAdapter.notifyItemCheckedChanged(meta.getIndex());
                });

                flowLayout.addView(childView);
                mLanguageMetas.put(meta, childView);
            } else {
                // Unchecking a row in the list removes the matching tag and map entry.
                flowLayout.removeView(mLanguageMetas.get(meta));
                mLanguageMetas.remove(meta);
            }
        });

        recyclerView.setAdapter(mLanguageAdapter);

        setContentView(contentView);
        setCancelable(true);
        // 设置响应外部触碰结束
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置弹出窗口的尺寸
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnLangPickListener(OnItemClickListener<Set<LanguageMeta>> itemClickListener) {
        mLangPickListener = itemClickListener;
    }

    /**
     * Null is ignored here, and the adapter also ignores an empty list.
     */
    public void setLanguageMeta(List<LanguageMeta> languages) {
        if (languages != null) {
            mLanguageAdapter.updateData(languages);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // At least one language must be picked before the dialog can confirm.
                if (mLanguageMetas.size() == 0) {
                    Toast.makeText(
                            BIBFCloudApp.getApp(),
                            getContext().getString(R.string.copyright_publish_lang_empty),
                            Toast.LENGTH_SHORT
                    ).show();
                    return;
                }
                if (mLangPickListener != null) {
                    // Hands over the map's key set, which is a view backed by mLanguageMetas
                    // rather than a copy.
                    mLangPickListener.onItemClick(mLanguageMetas.keySet());
                }
                dismiss();
                break;
        }
    }
}

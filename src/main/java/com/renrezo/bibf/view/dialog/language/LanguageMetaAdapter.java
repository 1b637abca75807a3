/*
 * Shows LanguageMeta entries as checkable rows and reports check changes to one pick listener.
 * Each bind stores the row position as the meta's index, shows its check flag, and reports the
 * meta again if it is checked. A click flips the flag on both the view and the meta, then reports
 * it. The owner uses the stored index with notifyItemCheckedChanged to uncheck a row from outside.
 */
package com.renrezo.bibf.view.dialog.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.widget.popup.PopupLangListItemTextView;
import com.renrezo.core.base.OnItemClickListener;
import com.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语种适配器
 */
public class LanguageMetaAdapter extends RecyclerView.Adapter<LanguageMetaAdapter.CodeViewHolder> {

    /**
     * Holds the list reference passed to updateData; it is not copied.
     */
    private List<LanguageMeta> mLanguageMeta;
    private OnItemClickListener<LanguageMeta> mOnLangPickListener;

    public LanguageMetaAdapter() {
        mLanguageMeta = new ArrayList<>();
    }

    @NonNull
    @Override
    public CodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CodeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_lang_meta, parent, false));
    }

    @Override
    public void onBindViewHolder(CodeViewHolder holder, int position) {

        LanguageMeta meta = mLanguageMeta.get(position);

        // Stored so the owner can later pass this index to notifyItemCheckedChanged.
        meta.setIndex(position);

        // A checked row reports itself on every bind, including when it scrolls back into view, so
        // the listener can get the same meta many times and must ignore repeats.
        if (meta.isCheck()) {
            holder.tvCountryCode.setChecked(true);
            if (mOnLangPickListener != null) {
                mOnLangPickListener.onItemClick(meta);
            }
        } else {
            holder.tvCountryCode.setChecked(false);
        }

        holder.tvCountryCode.setText(meta.getName());
        // The closure keeps this meta, and rebinding a recycled holder replaces the listener, so a
        // click always acts on the row shown.
        holder.tvCountryCode.setOnClickListener(view -> {

            if (meta.isCheck()) {
                holder.tvCountryCode.setChecked(false);
                meta.setCheck(false);
            } else {
                holder.tvCountryCode.setChecked(true);
                meta.setCheck(true);
            }

            if (mOnLangPickListener != null) {
                mOnLangPickListener.onItemClick(meta);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(mLanguageMeta) ? 0 : mLanguageMeta.size();
    }

    public void setOnLangPickListener(OnItemClickListener<LanguageMeta> langPickListener) {
        mOnLangPickListener = langPickListener;
    }

    /**
     * Null or empty input is ignored and the previous list stays on screen.
     */
    public void updateData(List<LanguageMeta> languageMeta) {
        if (!CollectionUtils.isEmpty(languageMeta)) {
            mLanguageMeta = languageMeta;
            notifyDataSetChanged();
        }
    }

    /**
     * Only clears the check flag and rebinds the row; an index at or past the list size is
     * ignored. The rebind does not notify the listener, because only checked rows report on bind.
     */
    public void notifyItemCheckedChanged(int index) {
        if (CollectionUtils.isEmpty(mLanguageMeta)) {
            return;
        }
        if (mLanguageMeta.size() > index) {
            mLanguageMeta.get(index).setCheck(false);
            notifyItemChanged(index);
        }
    }

    static class CodeViewHolder extends RecyclerView.ViewHolder {

        PopupLangListItemTextView tvCountryCode;

        public CodeViewHolder(View itemView) {
            super(itemView);
            tvCountryCode = itemView.findViewById(R.id.tv_zone_item);
        }
    }
}

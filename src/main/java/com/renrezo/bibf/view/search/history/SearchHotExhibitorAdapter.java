/*
 * Lists hot exhibitors by name in text cells that reuse the search-history item layout, and turns
 * a tapped name into a Keyword for a listener typed on Keyword. The exhibitor list is supplied
 * whole by updateData and kept by reference, and clearAll empties that same list in place. Binding
 * writes the name, sets a divider by whether the position is odd or even, and replaces the cell's
 * click handler.
 */
package com.renrezo.bibf.view.search.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.bean.Keyword;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.List;

/**
 * @description: 搜索热点展商
 */
public class SearchHotExhibitorAdapter extends RecyclerView.Adapter<SearchHotExhibitorAdapter.HistoryViewHolder> {

    /**
     * Holds Exhibitor documents. It is null until updateData runs and counts as zero rows while
     * null or empty, so binding never reads it in that state.
     */
    private List<Exhibitor.DocumentsBean> mKeywords;
    private OnItemClickListener<Keyword> onItemClickListener;

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycler_item_search_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        final Exhibitor.DocumentsBean documentsBean = mKeywords.get(position);
        // A null or blank exhibitor name shows as empty text, so a recycled cell doesn't keep an
        // old name.
        if (!TextUtils.isEmpty(documentsBean.getExhibitor())) {
            holder.tvKeyword.setText(documentsBean.getExhibitor());
        } else {
            holder.tvKeyword.setText("");
        }

        // The divider shows on even positions only. With the fragment's two-column grid those are
        // the left-column cells, for example positions 0 and 2, while 1 and 3 hide it.
        if (position % 2 == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        // At click time the name is wrapped in a new Keyword, so this adapter shares one listener
        // type with the other two lists. The fragment's listener then posts the name to two
        // view-model events.
        holder.llKeywordRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    Keyword keyword = new Keyword(documentsBean.getExhibitor());
                    onItemClickListener.onItemClick(keyword);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(mKeywords) ? 0 : mKeywords.size();
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws every row.
     */
    public void updateData(List<Exhibitor.DocumentsBean> keywords) {
        this.mKeywords = keywords;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Keyword> listener) {
        onItemClickListener = listener;
    }

    /**
     * Clears the caller's list in place, so other holders of it see it emptied. It has no effect
     * before the first updateData.
     */
    public void clearAll() {
        if (mKeywords != null) {
            mKeywords.clear();
            notifyDataSetChanged();
        }
    }


    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayoutCompat llKeywordRoot;
        private MaterialTextView tvKeyword;
        private View line;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            llKeywordRoot = itemView.findViewById(R.id.ll_keyword_root);
            tvKeyword = itemView.findViewById(R.id.tv_keyword);
            line = itemView.findViewById(R.id.view);
        }
    }
}

/*
 * RecyclerView adapter for event items: each row shows a cover, a title and, depending on the
 * item's live type, a play icon; a tap on the row's root is reported to a listener. The list is
 * replaced wholesale by updateData and redrawn with notifyDataSetChanged.
 */
package com.renrezo.bibf.view.focus.info.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FocusEventAdapter extends RecyclerView.Adapter<FocusEventAdapter.BookListViewHolder> {

    /**
     * Starts empty so nothing is shown before the first updateData.
     */
    private List<FocusInfo.ModelVoList.ChannelVoList.DetailList> mDetailList = new ArrayList<>(0);
    private OnItemClickListener<FocusInfo.ModelVoList.ChannelVoList.DetailList> onItemClickListener;

    @NonNull
    @Override
    public BookListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BookListViewHolder(inflater.inflate(R.layout.recycler_item_focus_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookListViewHolder holder, int position) {
        final FocusInfo.ModelVoList.ChannelVoList.DetailList result = mDetailList.get(position);

        String cover = result.getCover();
        // The image URL is the shared image prefix followed by the cover path; the portrait
        // placeholder is shown while loading and after a failed load.
        GlideApp.with(holder.itemView.getContext())
                .load(TUIConst.getImagePrefix() + cover)
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(holder.ivBookCover);

        // Live types 1 and 2 show the play icon, and type 3 hides it; the watch count is hidden in
        // all three, e.g. type 3 leaves both gone. Any other value touches neither view, so they
        // keep the state from the layout or from the holder's previous bind.
        switch (result.getLiveType()) {
            case 1:
                holder.ivVideoPlay.setVisibility(View.VISIBLE);
                holder.tvEventCount.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivVideoPlay.setVisibility(View.VISIBLE);
                holder.tvEventCount.setVisibility(View.GONE);
                break;
            case 3:
                holder.ivVideoPlay.setVisibility(View.GONE);
                holder.tvEventCount.setVisibility(View.GONE);
                break;
        }

        String name = result.getName();
        // An empty name clears the title, so a reused holder does not keep the title it showed before.
        if (!TextUtils.isEmpty(name)) {
            holder.tvBookTitle.setText(name);
        } else {
            holder.tvBookTitle.setText("");
        }

        // Set on every bind with this position's item captured, so a recycled holder reports what
        // it now shows; the listener is read at tap time.
        holder.clBookRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(mDetailList) ? 0 : mDetailList.size();
    }

    /**
     * A null list is ignored; otherwise the list is kept by reference, so the caller's later edits
     * appear on the next rebind.
     */
    public void updateData(List<FocusInfo.ModelVoList.ChannelVoList.DetailList> list) {
        if (list != null) {
            mDetailList = list;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FocusInfo.ModelVoList.ChannelVoList.DetailList> listener) {
        onItemClickListener = listener;
    }

    /**
     * Caches its five views once per created holder so binding does no view lookups.
     */
    static class BookListViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clBookRoot;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookTitle;
        private MaterialTextView tvEventCount;
        private AppCompatImageView ivVideoPlay;

        public BookListViewHolder(@NonNull View itemView) {
            super(itemView);
            clBookRoot = itemView.findViewById(R.id.cl_event_list_item);
            ivBookCover = itemView.findViewById(R.id.iv_event_cover);
            tvBookTitle = itemView.findViewById(R.id.tv_event_title);
            // Never made visible by onBindViewHolder; each handled live type hides it.
            tvEventCount = itemView.findViewById(R.id.tv_event_watch_count);
            ivVideoPlay = itemView.findViewById(R.id.iv_event_video_play);
        }
    }
}

/*
 * Supplies the book-cover cards for the home recommendation carousel. Each card loads its cover
 * with Glide from the image prefix plus the cover path. A tap first scrolls the carousel to that
 * card and then reports the book to the listener. The adapter keeps the RecyclerView it is
 * attached to, because the click handler needs it for the scroll.
 */
package com.renrezo.bibf.view.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;

import java.util.List;

public class MainBookAdapter extends RecyclerView.Adapter<MainBookAdapter.BookViewHolder> {
    private List<MainBean.RecommendBean.RecommendList> mRecommendList;
    /**
     * Set in onAttachedToRecyclerView and used by the click handler, so the adapter must be
     * attached before any card is tapped; this holds whenever the cards are on screen.
     */
    private RecyclerView parentRecycler;
    // 条目点击监听
    private OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener;

    public MainBookAdapter(List<MainBean.RecommendBean.RecommendList> dataList) {
        this.mRecommendList = dataList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_main_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        // position indexes mRecommendList directly, so the position passed in must be a list index
        // rather than a carousel position.
        MainBean.RecommendBean.RecommendList recommendList = mRecommendList.get(position);
        // The load address is TUIConst.getImagePrefix() followed by the cover path. The
        // placeholder and error drawables are the same, so a missing or failed cover looks like
        // one that is still loading.
        String bookCover = recommendList.getCover();
        // load cover
        GlideApp.with(holder.itemView.getContext()).load(TUIConst.getImagePrefix() + bookCover)
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(holder.ivBookCover);
        holder.clBookRoot.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so the scroll targets the card's current
            // position even if items have moved since it was bound.
            parentRecycler.smoothScrollToPosition(holder.getAdapterPosition());
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(recommendList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero cards.
        return CollectionUtils.isEmpty(mRecommendList) ? 0 : mRecommendList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout clBookRoot;
        private RoundedImageView ivBookCover;

        /**
         * The views are looked up once here, so binding does not repeat findViewById.
         */
        public BookViewHolder(View itemView) {
            super(itemView);
            clBookRoot = itemView.findViewById(R.id.cl_book_root);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
        }
    }
}

/*
 * Lists recommended items in a plain RecyclerView adapter; each row shows a cover image and a
 * title. Rows are inflated in onCreateViewHolder and their child views are looked up once in
 * MyViewHolder. onBindViewHolder fills those views for the item at the given position and sets a
 * click handler that passes the item to the optional listener.
 */
package com.renrezo.bibf.view.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;

import java.util.List;

public class HomeRecommendListAdapter extends RecyclerView.Adapter<HomeRecommendListAdapter.MyViewHolder> {
    /**
     * Kept by reference from the constructor; the adapter never copies or modifies it.
     */
    private List<MainBean.RecommendBean.RecommendList> mRecommendList;

    private OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener;

    public HomeRecommendListAdapter(List<MainBean.RecommendBean.RecommendList> recommendList) {
        this.mRecommendList = recommendList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_vlayout_main_horizontal_scroll_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MainBean.RecommendBean.RecommendList bean = mRecommendList.get(position);
        String title = bean.getTitle();
        // With an empty or null title, the view is cleared so it does not keep the text of an
        // earlier item bound to the same holder.
        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        } else {
            holder.title.setText("");
        }
        // The cover path is appended to the shared image prefix. The placeholder takes the place
        // of a recycled row's earlier cover while loading, and the same image is used on failure.
        GlideApp.with(holder.itemView.getContext())
                .load(TUIConst.getImagePrefix() + bean.getCover())
                .placeholder(R.drawable.bibf_placeholder_port_small)
                .error(R.drawable.bibf_placeholder_port_small)
                .into(holder.imageView);

        // Captures the bean of this binding, so a recycled holder reports the item it was last
        // bound to; the listener field is read at click time.
        holder.cardView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CollectionUtils.isEmpty reports the list empty and otherwise the list
        // size, so binding never asks for a position outside the list.
        return CollectionUtils.isEmpty(mRecommendList) ? 0 : mRecommendList.size();
    }


    public void setOnItemClickListener(OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout cardView;
        private RoundedImageView imageView;
        private AppCompatTextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.fl_main_horizontal_scroll_book_root);
            imageView = itemView.findViewById(R.id.iv_main_horizontal_scroll_book_cover);
            title = itemView.findViewById(R.id.tv_main_horizontal_scroll_book_title);
        }
    }
}

/*
 * Lists exhibitors for a section, showing each one's cover, name, country line and topic tags, and
 * passes a tap on a row to the listener as the whole item. It never shows more than three rows,
 * however long the list is. updateData takes the caller's list itself and ignores an empty list,
 * so the rows shown stay the same until a non-empty list arrives.
 */
package com.renrezo.bibf.view.focus.info.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.FocusInfo;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FocusExhibitorAdapter extends RecyclerView.Adapter<FocusExhibitorAdapter.ExhibitorViewHolder> {

    /**
     * Starts empty and is then replaced by the list given to updateData, not a copy of it.
     */
    private List<FocusInfo.SourceDetailList> mExhibitorList;

    private OnItemClickListener<FocusInfo.SourceDetailList> mOnItemClickListener;

    public FocusExhibitorAdapter() {
        mExhibitorList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ExhibitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ExhibitorViewHolder(inflater.inflate(R.layout.recycler_item_focus_exhibitor, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExhibitorViewHolder holder, int position) {
        FocusInfo.SourceDetailList item = mExhibitorList.get(position);

        String cover = item.getCover();
        // The cover URL is the image prefix followed by the stored cover path, with the same
        // placeholder shown while loading and on error.
        GlideApp.with(holder.itemView.getContext()).load(TUIConst.getImagePrefix() + cover).placeholder(R.drawable.bibf_placeholder_round_small).error(R.drawable.bibf_placeholder_round_small).into(holder.ivBookCover);
        Picasso.get().load(TUIConst.getImagePrefix() + cover).placeholder(R.drawable.bibf_placeholder_round_small).error(R.drawable.bibf_placeholder_round_small).into(holder.ivBookCover);

        String name = item.getName();
        if (!TextUtils.isEmpty(name))
            holder.tvBookTitle.setText(name);

        String country = item.getCountry();
        if (!TextUtils.isEmpty(country)) {
            // The country is put into the exhibition_country format string, and the result becomes
            // the region line.
            holder.tvBookPublisher.setText(String.format(holder.itemView.getResources().getString(R.string.exhibition_country), country));
        }

        List<String> label = item.getTopSubject();
        if (!CollectionUtils.isEmpty(label)) {
            // A new tag adapter is built on every bind, inflating one tag view per topic string;
            // with no topics the adapter is left as it was.
            holder.flBookClassify.setAdapter(new TagAdapter<String>(label) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.include_flow_tag_view,
                            holder.flBookClassify, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // The lambda captures the item bound at this position, so a tap reports that item.
        holder.clBookRoot.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(item);
        });
    }

    public void setOnItemClickListener(OnItemClickListener<FocusInfo.SourceDetailList> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            return 0;
        } else {
            // Caps the count at three; for example five exhibitors give 3 rows, and two give 2.
            return Math.min(mExhibitorList.size(), 3);
        }
    }

    /**
     * 更新数据
     */
    public void updateData(List<FocusInfo.SourceDetailList> data) {
        // Null or empty input returns early, so the current rows stay and no refresh is sent.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        mExhibitorList = data;
        // A full refresh is sent, because any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, so each bind only sets their contents.
     */
    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clBookRoot;            // 展商列表Item
        private RoundedImageView ivBookCover;           // 展商封面
        private MaterialTextView tvBookTitle;           // 展商名称
        private MaterialTextView tvBookPublisher;       // 国家/地区
        private TagFlowLayout flBookClassify;           // 展商分类

        public ExhibitorViewHolder(@NonNull View itemView) {
            super(itemView);

            clBookRoot = itemView.findViewById(R.id.iv_copy_right_company_root);
            ivBookCover = itemView.findViewById(R.id.iv_copy_right_company_list_cover);
            tvBookTitle = itemView.findViewById(R.id.iv_copy_right_company_list_title);
            tvBookPublisher = itemView.findViewById(R.id.iv_copy_right_company_list_region);
            flBookClassify = itemView.findViewById(R.id.iv_copy_right_company_list_classify);
        }
    }
}

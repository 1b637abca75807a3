/*
 * Lists exhibitor entries in a RecyclerView and, while its list is empty, shows one placeholder
 * row holding a StateFrameLayout instead. getItemCount and getItemViewType both switch on
 * emptiness: an empty list yields one item of type 0, otherwise each entry is a type-1 row bound
 * from its DocumentsBean. updateData replaces or appends entries, and changeState picks a state
 * code from network connectivity; the code held in mCurrentState is what the placeholder receives
 * when bound.
 */
package com.renrezo.bibf.view.copyright.exhibitor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Exhibitor.DocumentsBean> mExhibitorList = new ArrayList<>();

    private OnItemClickListener<Exhibitor.DocumentsBean> mOnItemClickListener;
    /**
     * State code handed to StateFrameLayout.changeState for the placeholder; starts at 2, becomes
     * 3 when an empty list replaces the data, and 6 or 4 in changeState.
     */
    private int mCurrentState = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Type 1 inflates an exhibitor row; any other type, in practice 0, inflates the state
        // layout.
        if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.recycler_item_copy_right_company_list, parent, false);
            return new ExhibitorViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.include_state_layout, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Type 0 only occurs when the list is empty, where the single position is 0.
        if (itemViewType == 0) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.stateLayout.changeState(mCurrentState);
            return;
        }
        ExhibitorViewHolder viewHolder = (ExhibitorViewHolder) holder;
        // Positions index the list directly, as there is no header row.
        Exhibitor.DocumentsBean documentsBean = mExhibitorList.get(position);
        if (documentsBean == null) {
            return;
        }

        String cover = documentsBean.getCover();
        // 封面
        Picasso.get()
               .load(TUIConst.getImagePrefix() + cover)
               .placeholder(R.drawable.exhibitor_default)
               .error(R.drawable.exhibitor_default)
               .into(viewHolder.ivBookCover);

        String exhibitor = documentsBean.getExhibitor();
        if (!TextUtils.isEmpty(exhibitor)) {
            viewHolder.tvBookTitle.setText(exhibitor);
        } else {
            // Text is cleared explicitly because holders are recycled and would otherwise keep the
            // previous row's title; the other fields below follow the same rule.
            viewHolder.tvBookTitle.setText("");
        }

        String region = documentsBean.getRegion();
        String province = documentsBean.getProvince();
        // Only region is checked; region and province are joined with no separator into the format
        // string, so region "A" with province "B" becomes "AB".
        if (!TextUtils.isEmpty(region)) {
            viewHolder.tvBookPublisher.setText(
                    String.format(holder.itemView.getResources().getString(R.string.exhibition_country),
                            region + province));
        } else {
            viewHolder.tvBookPublisher.setText("");
        }

        List<String> topSubject = documentsBean.getTopSubject();
        if (!CollectionUtils.isEmpty(topSubject)) {
            StringBuilder builder = new StringBuilder();
            // Joins subjects with " · " between entries, e.g. [A, B, C] gives "A · B · C"; an
            // empty or null list hides the view instead.
            for (int i = 0; i < topSubject.size(); i++) {
                builder.append(topSubject.get(i));
                if (i < topSubject.size() - 1) {
                    builder.append(" · ");
                }
            }
            viewHolder.tvBookClassify.setText(builder.toString());
            viewHolder.tvBookClassify.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvBookClassify.setText("");
            viewHolder.tvBookClassify.setVisibility(View.GONE);
        }

        List<String> stands = documentsBean.getStands();
        if (!CollectionUtils.isEmpty(stands)) {
            StringBuilder builder = new StringBuilder();
            // Stand label first, then the stands separated by a full-width comma, e.g. the label
            // followed by "A1，B2".
            builder.append(holder.itemView.getContext().getResources().getString(R.string.exhibitor_stand_label));
            for (int i = 0; i < stands.size(); i++) {
                builder.append(stands.get(i));
                if (i < stands.size() - 1) {
                    builder.append("，");
                }
            }

            viewHolder.tvBookNumber.setText(builder.toString());
            viewHolder.tvBookNumber.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvBookNumber.setText("");
            viewHolder.tvBookNumber.setVisibility(View.GONE);
        }

        // The recommend badge shows only when rec equals 1.
        if (documentsBean.getRec() == 1) {
            viewHolder.tvRecommend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRecommend.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        viewHolder.clBookRoot.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(documentsBean);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return CollectionUtils.isEmpty(mExhibitorList) ? 0 : 1;
    }

    public void updateData(List<Exhibitor.DocumentsBean> books, boolean clear) {
        // A null list leaves both the data and the placeholder state unchanged.
        if (books == null) {
            return;
        }
        // Replacing adopts the caller's list object itself, so later appends add to that same list
        // and it must be mutable; an empty replacement switches the placeholder state to 3, a
        // non-empty one leaves mCurrentState as it was.
        if (clear) {
            mExhibitorList = books;
            if (CollectionUtils.isEmpty(books)) {
                mCurrentState = 3;
            }
            notifyDataSetChanged();
        } else {
            int start = mExhibitorList.size();
            mExhibitorList.addAll(books);
            // start 0 means the placeholder row was being counted, so a range insert would not
            // match the item count and a full refresh is used. Otherwise, e.g. 10 entries plus 5
            // new gives notifyItemRangeInserted(10, 5).
            if (start == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, books.size());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Exhibitor.DocumentsBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Connected gives state 6, disconnected 4; only position 0 is refreshed, and only while the
     * placeholder is showing.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            notifyItemChanged(0);
        }
    }


    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row is shown.
        return CollectionUtils.isEmpty(mExhibitorList) ? 1 : mExhibitorList.size();
    }

    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout  clBookRoot;
        private RoundedImageView  ivBookCover;
        private MaterialTextView  tvBookTitle;
        private MaterialTextView  tvBookPublisher;
        private MaterialTextView  tvBookNumber;
        private MaterialTextView  tvBookClassify;
        private MaterialTextView  tvRecommend;

        public ExhibitorViewHolder(View itemView) {
            super(itemView);
            // Looks up the row's views once per inflated row, so binding needs no findViewById
            // calls.
            clBookRoot = itemView.findViewById(R.id.iv_copy_right_company_root);
            ivBookCover = itemView.findViewById(R.id.iv_copy_right_company_list_cover);
            tvBookTitle = itemView.findViewById(R.id.iv_copy_right_company_list_title);
            tvBookPublisher = itemView.findViewById(R.id.iv_copy_right_company_list_region);
            tvBookNumber = itemView.findViewById(R.id.tv_copy_right_company_list_number);
            tvBookClassify = itemView.findViewById(R.id.tv_copy_right_company_list_classify);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }

}

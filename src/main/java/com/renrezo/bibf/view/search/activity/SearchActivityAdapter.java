/*
 * Shows activity event search results, or a single state row when the list is empty. updateData
 * replaces the list on refresh or appends to it on load-more. changeState picks an error state
 * after a failed request, and the empty row renders the last chosen state with a message naming
 * the highlighted keyword. Result rows load cover and logo images, highlight the keyword in the
 * title, and show a tag and play icon by live type.
 */
package com.renrezo.bibf.view.search.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.tools.RichTextUtil;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;
import com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. The empty type is used for every position whenever the list is empty.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_EXHIBITOR = 1;

    // States passed to StateFrameLayout.changeState
    private static final int STATE_EMPTY = 2;
    private static final int STATE_NO_DATA = 3;
    private static final int STATE_NETWORK_ERROR = 4;
    private static final int STATE_SERVICE_EXCEPTION = 6;

    /**
     * State last chosen for the empty row. It starts as STATE_EMPTY and changes only in updateData
     * and changeState.
     */
    private int mCurrentState = STATE_EMPTY;
    /**
     * Held by reference: a refresh stores the caller's list itself, and later appends go into that
     * same list.
     */
    private List<Activities.Event> mExhibitorList = new ArrayList<>();
    private OnItemClickListener<Activities.Event> mOnItemClickListener;

    private String mKeyword;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_EXHIBITOR) {
            return new ExhibitorViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_activity_event, parent, false));
        } else {
            return new EmptyViewHolder(mLayoutInflater.inflate(R.layout.recycler_item_search_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                onBindEmptyViewHolder((EmptyViewHolder) holder);
                break;
            case VIEW_TYPE_EXHIBITOR:
                onBindExhibitorViewHolder((ExhibitorViewHolder) holder, position);
                break;
        }
    }

    private void onBindExhibitorViewHolder(ExhibitorViewHolder holder, int position) {
        Activities.Event book = mExhibitorList.get(position);
        //Image
        String cover = book.getCover();
        // Image paths are appended to TUIConst.getImagePrefix(), and the same drawable serves as
        // both placeholder and error image.
        GlideApp.with(holder.itemView.getContext())
                .load(TUIConst.getImagePrefix()+cover)
                .placeholder(R.drawable.bibf_placeholder_land_small)
                .error(R.drawable.bibf_placeholder_land_small)
                .into(holder.ivBookCover);

        //Logo
        String exLogo = book.getExLogo();
        GlideApp.with(holder.itemView.getContext())
                .load(TUIConst.getImagePrefix()+exLogo)
                .placeholder(R.drawable.exhibitor_default)
                .error(R.drawable.exhibitor_default)
                .into(holder.exLogo);
        //Title
        String title = book.getName();
        // Empty fields are set to an empty string rather than skipped, because a recycled holder
        // would otherwise keep the text of the item bound before it.
        if (!TextUtils.isEmpty(title)) {
            // The title and current keyword go to RichTextUtil.getColorString, so a keyword change
            // affects only rows bound after it.
            holder.tvBookTitle.setText(RichTextUtil.getColorString(title,mKeyword));
        }else {
            holder.tvBookTitle.setText("");
        }

        //Publisher
        String publisher = book.getExhibitor();
        if (!TextUtils.isEmpty(publisher)) {
            holder.tvBookPublisher.setText(publisher);
        }else {
            holder.tvBookPublisher.setText("");
        }

        //Show time
        long showTime = book.getShowTime();
        holder.tvPublishTime.setText(TimeUtils.millis2String(showTime, "yyyy-MM-dd HH:mm"));


        // The lambda captures this row's event, so each bind replaces the listener a recycled
        // holder had before.
        holder.clBookRoot.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(book);
            }
        });

        // Live type 1 shows the live tag without a play icon, 2 only the play icon, 4 the replay
        // tag with the play icon, and 3 or any other value hides both. Every branch sets both
        // views, so recycled rows never keep an earlier item's state.
        if (book.getLiveType() == 1){
            holder.tvStatic.setBackgroundResource(R.drawable.shape_da2c32_2);
            holder.tvStatic.setText(holder.itemView.getContext().getResources().getString(R.string.business_video_live));
            holder.tvStatic.setVisibility(View.VISIBLE);
            holder.ivPlay.setVisibility(View.GONE);
        }else if (book.getLiveType() == 2){
            holder.tvStatic.setVisibility(View.GONE);
            holder.ivPlay.setVisibility(View.VISIBLE);
        }else if (book.getLiveType() == 3){
            holder.tvStatic.setVisibility(View.GONE);
            holder.ivPlay.setVisibility(View.GONE);
        }else if (book.getLiveType() == 4){
            holder.tvStatic.setBackgroundResource(R.drawable.shape_ee9a00_2);
            holder.tvStatic.setText(holder.itemView.getContext().getResources().getString(R.string.home_living_tag_replay));
            holder.tvStatic.setVisibility(View.VISIBLE);
            holder.ivPlay.setVisibility(View.VISIBLE);
        }else{
            holder.tvStatic.setVisibility(View.GONE);
            holder.ivPlay.setVisibility(View.GONE);
        }

    }

    private void onBindEmptyViewHolder(EmptyViewHolder emptyViewHolder) {
        // The keyword is HTML-escaped before being wrapped in a coloured font tag, so markup
        // characters in it display literally. A null keyword becomes the text null through
        // String.valueOf.
        String keyword = "<font color='#F4333C'>"+ TextUtils.htmlEncode(String.valueOf(mKeyword)) +"</font>";
        String empty = String.format(emptyViewHolder.itemView.getContext().getResources().getString(R.string.search_keyword_empty),keyword);
        MaterialTextView textView = (MaterialTextView) emptyViewHolder.stateLayout.getEmptyView();
        if (textView != null) {
            textView.setText(Html.fromHtml(empty));
        }
        // Applied on every bind, so a new mCurrentState takes effect when this row is rebound.
        emptyViewHolder.stateLayout.changeState(mCurrentState);
    }


    @Override
    public int getItemViewType(int position) {
        return !CollectionUtils.isEmpty(mExhibitorList) ? VIEW_TYPE_EXHIBITOR : VIEW_TYPE_EMPTY;
    }


    public void updateData(List<Activities.Event> dataList, boolean isRefresh) {
        // A null list changes nothing, leaving both data and state as they were.
        if (dataList == null) return;
        if (isRefresh) {
            mExhibitorList = dataList;
            // A refresh with results keeps the previous mCurrentState, which is only read while
            // the list is empty.
            if (CollectionUtils.isEmpty(dataList)) {
                mCurrentState = STATE_NO_DATA;
            }
            notifyDataSetChanged();
        } else {
            this.mExhibitorList.addAll(dataList);
            // Insertion starts at the old size. For example, 10 rows plus 5 new gives start 10 and
            // count 5.
            notifyItemRangeInserted(mExhibitorList.size() - dataList.size(), dataList.size());
        }
    }

    public void changeState() {
        // A failure is shown as a service exception while the device is connected, otherwise as a
        // network error.
        if (NetworkUtils.isConnected()) {
            mCurrentState = STATE_SERVICE_EXCEPTION;
        } else {
            mCurrentState = STATE_NETWORK_ERROR;
        }
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            // VIEW_TYPE_EMPTY equals 0 and serves here as position 0, the single empty row. With
            // results on screen, the state is only stored for later.
            notifyItemChanged(VIEW_TYPE_EMPTY);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Activities.Event> listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Only stored. Rows already bound keep their old highlighting until rebound.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clBookRoot;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookTitle;
        private MaterialTextView tvBookPublisher;
        private MaterialTextView tvPublishTime;
        private MaterialTextView tvStatic;
        private AppCompatImageView ivPlay;

        private RoundedImageView exLogo;

        public ExhibitorViewHolder(View itemView) {
            super(itemView);
            clBookRoot = itemView.findViewById(R.id.iv_event_item_root);
            ivBookCover = itemView.findViewById(R.id.iv_event_item_cover);
            tvBookTitle = itemView.findViewById(R.id.iv_event_item_title);
            tvBookPublisher = itemView.findViewById(R.id.iv_event_item_publisher);
            tvPublishTime = itemView.findViewById(R.id.iv_event_item_time);
            tvStatic = itemView.findViewById(R.id.tv_static);
            ivPlay = itemView.findViewById(R.id.iv_play);
            exLogo = itemView.findViewById(R.id.ex_logo);
        }
    }


    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the state row can be shown.
        return CollectionUtils.isEmpty(mExhibitorList) ? 1 : mExhibitorList.size();
    }
}

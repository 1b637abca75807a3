/*
 * Renders a list of trade events, or one status placeholder row when the list is empty.
 * getItemViewType and getItemCount both depend only on whether mExhibitorList is empty: a
 * non-empty list gives one type-1 row per event, and an empty list gives exactly one type-0 row
 * showing mCurrentState. updateData replaces or appends a page, and changeState picks a failure
 * state from connectivity and redraws the placeholder. Event rows load images with Glide,
 * highlight mKeyword in the title and set a badge and play icon from the live type. Row clicks go
 * to mOnItemClickListener.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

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

public class ExhibitorActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * State code passed to StateFrameLayout.changeState. This class sets 3 after an empty refresh,
     * 6 on failure while connected and 4 when offline.
     */
    private int mCurrentState = 2;
    /**
     * Starts empty, so the first layout shows the placeholder. A refresh keeps the caller's list
     * object itself, and later pages are appended into it.
     */
    private List<Activities.Event> mExhibitorList = new ArrayList<>();

    private OnItemClickListener<Activities.Event> mOnItemClickListener;
    /**
     * Text to highlight in titles. It is null until setKeyword is called.
     */
    private String mKeyword;

    // View type 1 is an event item, 0 is the empty/state placeholder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.recycler_item_activity_event, parent, false);
            return new ExhibitorViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.include_state_layout, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ExhibitorViewHolder bookViewHolder = (ExhibitorViewHolder) viewHolder;
                // Indexing the list by position is valid here because type 1 is only returned
                // while the list is non-empty.
                Activities.Event event = mExhibitorList.get(position);

                final String path = event.getCover();
                // Cover and logo are relative paths joined to TUIConst.getImagePrefix(). The same
                // placeholder is shown while loading and on error.
                GlideApp.with(viewHolder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + path)
                        .placeholder(R.drawable.bibf_placeholder_land_small)
                        .error(R.drawable.bibf_placeholder_land_small)
                        .into(bookViewHolder.ivBookCover);

                final String logo = event.getExLogo();
                GlideApp.with(viewHolder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + logo)
                        .placeholder(R.drawable.bibf_placeholder_round_small)
                        .error(R.drawable.bibf_placeholder_round_small)
                        .into(bookViewHolder.exLogo);

                String ebookTitle = event.getName();
                if (!TextUtils.isEmpty(ebookTitle)) {
                    bookViewHolder.tvBookTitle.setText(RichTextUtil.getColorString(ebookTitle, mKeyword));
                } else {
                    // Cleared explicitly so a recycled holder does not keep the previous event's
                    // text.
                    bookViewHolder.tvBookTitle.setText("");
                }
                String exhibitor = event.getExhibitor();
                if (!TextUtils.isEmpty(exhibitor)) {
                    bookViewHolder.tvBookPublisher.setText(exhibitor);
                } else {
                    bookViewHolder.tvBookPublisher.setText("");
                }
                // The show time is formatted as epoch milliseconds, for example into "2024-01-01
                // 09:30" form.
                long showTime = event.getShowTime();
                bookViewHolder.tvPublishTime.setText(
                        TimeUtils.millis2String(showTime, "yyyy-MM-dd HH:mm"));

                // The listener is looked up at click time, so one set after binding still receives
                // clicks.
                bookViewHolder.clBookRoot.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(event);
                    }
                });

                // Live type 1 shows a live badge without a play icon; 2 shows only the play icon;
                // 3 shows neither; 4 shows a playback badge and the play icon; any other value
                // shows neither. Every branch sets both views because holders are recycled.
                if (event.getLiveType() == 1) {
                    bookViewHolder.tvStatic.setBackgroundResource(R.drawable.shape_da2c32_2);
                    bookViewHolder.tvStatic.setText(viewHolder.itemView.getContext().getResources()
                            .getString(R.string.business_video_live));
                    bookViewHolder.tvStatic.setVisibility(View.VISIBLE);
                    bookViewHolder.ivPlay.setVisibility(View.GONE);
                } else if (event.getLiveType() == 2) {
                    bookViewHolder.tvStatic.setVisibility(View.GONE);
                    bookViewHolder.ivPlay.setVisibility(View.VISIBLE);
                } else if (event.getLiveType() == 3) {
                    bookViewHolder.tvStatic.setVisibility(View.GONE);
                    bookViewHolder.ivPlay.setVisibility(View.GONE);
                } else if (event.getLiveType() == 4) {
                    bookViewHolder.tvStatic.setBackgroundResource(R.drawable.shape_ee9a00_2);
                    bookViewHolder.tvStatic.setText(viewHolder.itemView.getContext().getResources()
                            .getString(R.string.playback));
                    bookViewHolder.tvStatic.setVisibility(View.VISIBLE);
                    bookViewHolder.ivPlay.setVisibility(View.VISIBLE);
                } else {
                    bookViewHolder.tvStatic.setVisibility(View.GONE);
                    bookViewHolder.ivPlay.setVisibility(View.GONE);

                }


                break;

            case 0:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
                // The placeholder shows whatever state the last updateData or changeState call
                // left.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type ignores position: an empty list yields one placeholder row.
        return !CollectionUtils.isEmpty(mExhibitorList) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Never returns 0, because an empty list still has the placeholder row. Callers comparing
        // a total against this count therefore see 1 when nothing is loaded.
        return !CollectionUtils.isEmpty(mExhibitorList) ? mExhibitorList.size() : 1;
    }

    /**
     * A null list is ignored with no redraw. A refresh replaces everything, while a load-more
     * appends. Example of an append: 10 rows plus 10 new rows gives notifyItemRangeInserted(10,
     * 10).
     */
    public void updateData(List<Activities.Event> exhibitorList, boolean isRefresh) {
        if (exhibitorList != null) {
            if (isRefresh) {
                mExhibitorList = exhibitorList;
                // The state is not reset for a non-empty list, but it is only shown when the list
                // is empty.
                if (CollectionUtils.isEmpty(exhibitorList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // When the list was empty, the single placeholder row turns into n event rows, so
                // a range insert would not match the old count and a full redraw is used instead.
                boolean wasEmpty = CollectionUtils.isEmpty(mExhibitorList);
                mExhibitorList.addAll(exhibitorList);
                if (wasEmpty) {
                    notifyDataSetChanged();
                    return;
                }
                notifyItemRangeInserted(mExhibitorList.size() - exhibitorList.size(), exhibitorList.size());
            }
        }
    }

    /**
     * A failure shows 6 when connected and 4 when offline, using the connectivity at the moment of
     * the call.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }

        // The placeholder at position 0 is redrawn only when it is visible; with events shown, the
        // new state just waits for a later empty list.
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            notifyItemChanged(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Activities.Event> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout clBookRoot;
        private final RoundedImageView ivBookCover;
        private final RoundedImageView exLogo;
        private final MaterialTextView tvBookTitle;
        private final MaterialTextView tvBookPublisher;
        private final MaterialTextView tvPublishTime;
        private final MaterialTextView tvStatic;
        private final AppCompatImageView ivPlay;

        public ExhibitorViewHolder(@NonNull View itemView) {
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
        private final StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // Empty-state image and text are set once per holder, when it is created.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_book_empty, R.string.activity_empty);
        }
    }
}

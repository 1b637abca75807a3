package com.renrezo.bibf.view.mine.favorite.copyright;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CopyrightInfo;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnSimpleItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCopyrightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MineCopyrightAdapter";
    // state shown by the state layout while the list is empty
    private int mCurrentState = 2;
    /**
     * The constructor sets this to an empty list rather than null. On refresh it takes the
     * caller's list by reference, so that list is shared with whoever passed it and with
     * getDocumentList.
     */
    private List<CopyrightInfo> mDocumentList;
    /**
     * Content id of the row that was last swiped open. A click on any row closes that row and
     * resets this to "".
     */
    private String mSwipeId;
    private final ViewBinderHelper mViewBinderHelper = new ViewBinderHelper();

    public MineCopyrightAdapter() {
        // Lets only one row stay swiped open: opening one closes the one that was open before.
        mViewBinderHelper.setOpenOnlyOne(true);
        mDocumentList = new ArrayList<>(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types come from getItemViewType, which returns 1 for data rows. Any other type, in
        // practice 0, inflates the state layout.
        if (viewType == 1) {
            return new BookListViewHolder(inflater.inflate(
                    R.layout.recycler_item_copyright_favorite, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(
                    R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The state row draws whatever mCurrentState holds when it is bound. That is why
        // changeState and the removal paths notify this row after they change the field.
        if (viewType == 0) {
            ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
        } else if (viewType == 1) {
            BookListViewHolder listViewHolder = (BookListViewHolder) holder;
            CopyrightInfo exhibitor = mDocumentList.get(position);
            // Binding by content id lets the helper restore each row's open or closed state when
            // views are recycled. Ids must be unique, or two rows will share one swipe state.
            mViewBinderHelper.bind(listViewHolder.swipeRevealLayout, exhibitor.getContentId());
            // Each bind replaces the listener on the reused view. The listener records which row
            // opened so a later row click can close it.
            listViewHolder.swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                @Override
                public void onOpened(SwipeRevealLayout view) {
                    mSwipeId = exhibitor.getContentId();
                }
            });
            String url = exhibitor.getCover();
            // The cover path is added to the image prefix. The portrait placeholder shows while
            // the image loads and if loading fails.
            GlideApp.with(holder.itemView.getContext())
                    .load(TUIConst.getImagePrefix() + url)
                    .placeholder(R.drawable.bibf_placeholder_port_small)
                    .error(R.drawable.bibf_placeholder_port_small)
                    .into(listViewHolder.ivBookCover);

            String title = exhibitor.getTitle();
            LogUtils.dTag(TAG, " title >>> " + title);
            // Empty or null fields are set to "" explicitly, so a recycled holder never keeps the
            // previous item's text.
            if (!TextUtils.isEmpty(title)) {
                listViewHolder.tvBookTitle.setText(title);
            } else {
                listViewHolder.tvBookTitle.setText("");
            }
            listViewHolder.tvBookTitle.setTextColor(holder.itemView.getContext()
                    .getResources().getColor(R.color.color323233));

            String author = exhibitor.getAuthor();
            if (!TextUtils.isEmpty(author)) {
                listViewHolder.tvBookAuthor.setText(author);
            } else {
                listViewHolder.tvBookAuthor.setText("");
            }

            String iconUrl = exhibitor.getSourceLogo();
            GlideApp.with(holder.itemView.getContext())
                    .load(TUIConst.getImagePrefix() + iconUrl)
                    .placeholder(R.drawable.exhibitor_default)
                    .error(R.drawable.exhibitor_default)
                    .into(listViewHolder.ivBookPublisherLogo);
            String name = exhibitor.getSourceName();
            if (!TextUtils.isEmpty(name)) {
                listViewHolder.tvBookPublisher.setText(name);
            } else {
                listViewHolder.tvBookPublisher.setText("");
            }

            // Languages are joined with " | ", and a separator is added only while i < size - 1.
            // For example, ["English", "French"] gives "English | French".
            List<String> languageList = exhibitor.getLanguageList();
            if (!CollectionUtils.isEmpty(languageList)) {
                StringBuilder sb = new StringBuilder();
                for(int i = 0; i < languageList.size(); ++i) {
                    sb.append(languageList.get(i));
                    if (i < languageList.size() - 1) {
                        sb.append(" | ");
                    }
                }
                listViewHolder.tvBookLangs.setText(sb.toString());
            } else {
                listViewHolder.tvBookLangs.setText("");
            }

            // Works like the language join but uses " · ". An empty list hides the view with GONE,
            // so it takes no space, while an empty language line stays visible and blank.
            List<String> topClassifyList = exhibitor.getTopClassify();
            if (!CollectionUtils.isEmpty(topClassifyList)) {
                StringBuilder sb = new StringBuilder();
                for(int i = 0; i < topClassifyList.size(); ++i) {
                    sb.append(topClassifyList.get(i));
                    if (i < topClassifyList.size() - 1) {
                        sb.append(" · ");
                    }
                }
                listViewHolder.tvBookClassify.setText(sb.toString());
                listViewHolder.tvBookClassify.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.tvBookClassify.setText("");
                listViewHolder.tvBookClassify.setVisibility(View.GONE);
            }

            // The stand label comes first, then the stands joined by a full-width comma. For
            // example, ["A1", "B2"] gives the label followed by "A1，B2". With no stands the whole
            // stand row is hidden.
            List<String> stands = exhibitor.getStands();
            if (!CollectionUtils.isEmpty(stands)) {
                listViewHolder.llBookNumber.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append(holder.itemView.getContext().getResources()
                        .getString(R.string.exhibitor_stand_label));
                for(int i = 0; i < stands.size(); ++i) {
                    sb.append(stands.get(i));
                    if (i < stands.size() - 1) {
                        sb.append("，");
                    }
                }
                listViewHolder.tvBookNumber.setText(sb.toString());
                listViewHolder.llBookNumber.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.tvBookNumber.setText("");
                listViewHolder.llBookNumber.setVisibility(View.GONE);
            }

            // Only a value of exactly 1 shows the recommend badge. Any other value hides it.
            if (exhibitor.getRec() == 1) {
                listViewHolder.tvRecommend.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.tvRecommend.setVisibility(View.GONE);
            }

            // Any open swiped row is closed first. The position is then read with
            // getAdapterPosition at click time, because earlier removals may have shifted this row
            // since it was bound.
            listViewHolder.clBookRoot.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(mSwipeId)) {
                    mViewBinderHelper.closeLayout(mSwipeId);
                    mSwipeId = "";
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), exhibitor);
                }
            });
            // Deleting works only while the network is connected. Otherwise a toast is shown and
            // the row stays.
            listViewHolder.tvDelete.setOnClickListener(view -> {
                if (NetworkUtils.isConnected()) {
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION means the row is already being removed, so the click is ignored.
                    // The row is removed before the listener runs, and the listener still receives
                    // the index the item had before removal.
                    if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        removeItem(adapterPosition);
                        onItemClickListener.onItemDelete(adapterPosition, exhibitor);
                    }
                } else {
                    Toast.makeText(BIBFCloudApp.getApp(), holder.itemView.getContext()
                            .getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the state view has a place. With three items the
        // count is 3.
        return CollectionUtils.isEmpty(mDocumentList) ? 1 : mDocumentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CollectionUtils.isEmpty(mDocumentList) ? 0 : 1;
    }

    /**
     * Picks state 6 when connected and 4 when not. Row 0 is refreshed only when the list is empty,
     * because otherwise no state row is on screen.
     */
    public void changeState() {
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mDocumentList)) {
            notifyItemChanged(0);
        }
    }

    /**
     * Removes one item at the given adapter position. If items remain, the later rows slide up
     * through notifyItemRemoved.
     */
    private void removeItem(int position) {
        mDocumentList.remove(position);
        if (CollectionUtils.isEmpty(mDocumentList)) {
            mCurrentState = 3;
            // The state row takes the removed row's place, so the count stays at one.
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Null data is ignored. A refresh replaces the list and rebinds everything, and sets state 3
     * only if the new list is empty. An append adds to the shared list and notifies the new range
     * from the old size. For example, 10 existing items plus 5 new ones gives
     * notifyItemRangeInserted(10, 5).
     */
    public void updateData(List<CopyrightInfo> data, boolean isRefresh) {
        if (data != null) {
            if (isRefresh) {
                mDocumentList = data;
                if (CollectionUtils.isEmpty(mDocumentList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                mDocumentList.addAll(data);
                notifyItemRangeInserted(mDocumentList.size() - data.size(), data.size());
            }
        }
    }

    /**
     * Looks up the row's views once, so binding does not call findViewById again.
     */
    static class BookListViewHolder extends RecyclerView.ViewHolder {

        private SwipeRevealLayout swipeRevealLayout;
        private MaterialTextView tvDelete;
        private ConstraintLayout clBookRoot;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvRecommend;
        private MaterialTextView tvBookTitle;
        private MaterialTextView tvBookAuthor;
        private RoundedImageView ivBookPublisherLogo;
        private MaterialTextView tvBookPublisher;
        private MaterialTextView tvBookLangs;
        private MaterialTextView tvBookClassify;
        private LinearLayoutCompat llBookNumber;
        private MaterialTextView tvBookNumber;

        public BookListViewHolder(View itemView) {
            super(itemView);
            swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            clBookRoot = itemView.findViewById(R.id.cl_book_root);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
            tvBookTitle = itemView.findViewById(R.id.tv_book_title);
            tvBookAuthor = itemView.findViewById(R.id.tv_book_author);
            ivBookPublisherLogo = itemView.findViewById(R.id.iv_book_publisher_logo);
            tvBookPublisher = itemView.findViewById(R.id.tv_book_publisher);
            tvBookLangs = itemView.findViewById(R.id.tv_book_langs);
            tvBookClassify = itemView.findViewById(R.id.tv_book_classify);
            llBookNumber = itemView.findViewById(R.id.ll_book_number);
            tvBookNumber = itemView.findViewById(R.id.tv_book_number);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            // Every state row gets the favorites-empty image and text, whatever state it later
            // shows.
            stateLayout.setEmptyContent(R.drawable.bibf_ic_favorite_empty, R.string.mine_favorite_empty);

        }
    }

    /**
     * Does nothing when the list is already empty. Otherwise it clears the list in place, so the
     * shared list returned by getDocumentList is emptied too, sets state 3 and rebinds everything.
     */
    public void clearAll() {
        if (!CollectionUtils.isEmpty(mDocumentList)) {
            mCurrentState = 3;
            mDocumentList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first item whose content id matches. TextUtils.equals treats two nulls as
     * equal. If nothing matches, nothing happens. If the removal empties the list, row 0 is
     * refreshed to show state 3.
     */
    public void notifyItemRemovedById(String contentId) {
        if (!CollectionUtils.isEmpty(mDocumentList)) {
            for(int i = 0; i < mDocumentList.size(); ++i) {
                if (TextUtils.equals(contentId, mDocumentList.get(i).getContentId())) {
                    mDocumentList.remove(i);
                    notifyItemRemoved(i);
                    if (CollectionUtils.isEmpty(mDocumentList)) {
                        mCurrentState = 3;
                        notifyItemChanged(0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * May be null. Both click handlers check it before calling it.
     */
    private OnSimpleItemClickListener<CopyrightInfo> onItemClickListener;

    public void setOnItemClickListener(OnSimpleItemClickListener<CopyrightInfo> listener) {
        onItemClickListener = listener;
    }

    /**
     * Returns the live list the adapter uses, so changing it from outside without notifying the
     * adapter leaves the rows out of sync.
     */
    public List<CopyrightInfo> getDocumentList() {
        return mDocumentList;
    }
}

/*
 * Feeds a RecyclerView with an exhibitor's book entries, or with a single state row when it holds
 * no entries. getItemCount and getItemViewType both depend only on whether mExhibitorList is
 * empty. When it is empty there is one item of type 0, bound to an EmptyViewHolder whose
 * StateFrameLayout receives mCurrentState. Otherwise each entry is type 1 and is bound into a
 * BookListViewHolder. updateData replaces or appends entries and picks the matching notify call,
 * changeState sets the state code from network connectivity, and row clicks go to the listener
 * given to setOnItemClickListener.
 */
package com.renrezo.bibf.view.copyright.exhibitor.detail;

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
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorBooksAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until setOnItemClickListener is called; the row click handler checks for null, so
     * clicks before then do nothing.
     */
    private OnItemClickListener<Exhibitor.DocumentsBean> onItemClickListener;

    /**
     * Entries in display order; its emptiness alone decides whether the adapter shows book rows or
     * the single state row.
     */
    private List<Exhibitor.DocumentsBean> mExhibitorList;
    /**
     * State code passed to StateFrameLayout.changeState while the list is empty. It starts at 2, a
     * refresh that returns no results sets it to 3, and changeState sets it to 6 or 4.
     */
    private int mCurrentState = 2;


    public ExhibitorBooksAdapter() {
        mExhibitorList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates a book row; any other value inflates the state layout, and
        // getItemViewType only ever returns 0 as that other value.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new BookListViewHolder(inflater.inflate(R.layout.recycler_item_copyright_book, parent, false));
        }
        return new EmptyViewHolder(inflater.inflate(R.layout.include_state_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A type-1 position can index mExhibitorList directly because type 1 is only returned when
        // the list is non-empty, so positions map one to one onto entries.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
            case 1:
                BookListViewHolder bookListViewHolder = (BookListViewHolder) holder;
                Exhibitor.DocumentsBean dataBean = mExhibitorList.get(position);
                String coverUrl = dataBean.getCover();
                // The cover path is appended to TUIConst.getImagePrefix(), and the same small
                // portrait drawable is shown both while loading and when loading fails.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + coverUrl)
                        .placeholder(R.drawable.bibf_placeholder_port_small)
                        .error(R.drawable.bibf_placeholder_port_small)
                        .into(bookListViewHolder.ivBookCover);
                // The publisher logo, the publisher text and the author text are hidden on every
                // bind in this adapter.
                bookListViewHolder.ivBookPublisherLogo.setVisibility(View.GONE);
                String title = dataBean.getTitle();
                // Text is set to "" explicitly so a recycled row does not keep the title of the
                // entry it showed before.
                if (!TextUtils.isEmpty(title)) {
                    bookListViewHolder.tvBookTitle.setText(title);
                } else {
                    bookListViewHolder.tvBookTitle.setText("");
                }
                bookListViewHolder.tvBookPublisher.setVisibility(View.GONE);


                List<String> langList = dataBean.getLanguage();
                // Languages are joined with " | ", and the index check puts the separator only
                // between items, so ["en", "fr"] becomes "en | fr". The view stays visible even
                // when the text is empty.
                if (!CollectionUtils.isEmpty(langList)) {
                    final StringBuilder langs = new StringBuilder();
                    for (int i = 0; i < langList.size(); i++) {
                        String item = langList.get(i);
                        langs.append(item);
                        if (i < langList.size() - 1) {
                            langs.append(" | ");
                        }
                    }
                    bookListViewHolder.tvBookLangs.setText(langs.toString());
                } else {
                    bookListViewHolder.tvBookLangs.setText("");
                }

                List<String> subjectList = dataBean.getTopSubject();
                // Subjects are joined with " · ", and the view is hidden entirely when there are
                // none.
                if (!CollectionUtils.isEmpty(subjectList)) {
                    final StringBuilder subjects = new StringBuilder();
                    for (int i = 0; i < subjectList.size(); i++) {
                        String item = subjectList.get(i);
                        subjects.append(item);
                        if (i < subjectList.size() - 1) {
                            subjects.append(" · ");
                        }
                    }
                    bookListViewHolder.tvBookClassify.setText(subjects.toString());
                    bookListViewHolder.tvBookClassify.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvBookClassify.setText("");
                    bookListViewHolder.tvBookClassify.setVisibility(View.GONE);
                }

                // 展位号
                List<String> standList = dataBean.getStands();
                // The text starts with the exhibitor_stand_label string, followed by the stand
                // numbers joined with a full-width comma, so stands ["A1", "B2"] give the label
                // followed by "A1，B2".
                if (!CollectionUtils.isEmpty(standList)) {
                    final StringBuilder stands = new StringBuilder();
                    stands.append(holder.itemView.getContext().
                            getResources().getString(R.string.exhibitor_stand_label));
                    for (int i = 0; i < standList.size(); i++) {
                        String item = standList.get(i);
                        stands.append(item);
                        if (i < standList.size() - 1) {
                            stands.append("，");
                        }
                    }
                    bookListViewHolder.tvBookNumber.setText(stands.toString());
                    bookListViewHolder.tvBookNumber.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvBookNumber.setText("");
                    bookListViewHolder.tvBookNumber.setVisibility(View.GONE);
                }

                // The recommendation badge appears only when getRec() is exactly 1; any other
                // value hides it.
                if (dataBean.getRec() == 1) {
                    bookListViewHolder.tvRecommend.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvRecommend.setVisibility(View.GONE);
                }

                // The listener is reassigned on every bind and captures that bind's dataBean, so a
                // recycled view reports the entry it currently shows.
                bookListViewHolder.clBookRoot.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(dataBean);
                    }
                });

                bookListViewHolder.tvBookAuthor.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null result is ignored and leaves both the list and the state unchanged. A refresh
     * replaces all entries; if that leaves the list empty, the state code becomes 3 for the state
     * row. An append after an empty list needs a full notify, because the state row at position 0
     * is being replaced by book rows. Otherwise only the new range is inserted: with 20 entries
     * held and 10 arriving, positions 20 to 29 are notified.
     */
    public void updateData(List<Exhibitor.DocumentsBean> result, boolean isRefresh) {
        if (result == null) {
            return;
        }

        if (isRefresh) {
            mExhibitorList.clear();
            mExhibitorList.addAll(result);
            if (CollectionUtils.isEmpty(mExhibitorList)) {
                mCurrentState = 3;
            }
            notifyDataSetChanged();
        } else {
            boolean wasEmpty = CollectionUtils.isEmpty(mExhibitorList);
            mExhibitorList.addAll(result);
            if (wasEmpty) {
                notifyDataSetChanged();
                return;
            }
            notifyItemRangeInserted(mExhibitorList.size() - result.size(), result.size());
        }
    }

    @Override
    public int getItemCount() {
        // 无数据时保留一项用于显示状态布局
        return CollectionUtils.isEmpty(mExhibitorList) ? 1 : mExhibitorList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The empty-content image and text are set once when the holder is created; the state shown is
     * chosen on each bind from mCurrentState.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
            stateLayout.setEmptyContent(R.drawable.bibf_ic_book_empty, R.string.exhibitor_books_empty);
        }
    }

    static class BookListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds views looked up once from recycler_item_copyright_book so that binding does not
         * search the hierarchy again.
         */
        private ConstraintLayout clBookRoot;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookTitle;
        private MaterialTextView tvBookPublisher;
        private MaterialTextView tvBookLangs;
        private MaterialTextView tvBookClassify;
        private MaterialTextView tvBookNumber;
        private MaterialTextView tvRecommend;
        private MaterialTextView tvBookAuthor;
        private RoundedImageView ivBookPublisherLogo;

        public BookListViewHolder(@NonNull View itemView) {
            super(itemView);
            clBookRoot = itemView.findViewById(R.id.cl_book_root);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
            tvBookTitle = itemView.findViewById(R.id.tv_book_title);
            tvBookPublisher = itemView.findViewById(R.id.tv_book_publisher);
            tvBookLangs = itemView.findViewById(R.id.tv_book_langs);
            tvBookClassify = itemView.findViewById(R.id.tv_book_classify);
            tvBookNumber = itemView.findViewById(R.id.tv_book_number);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
            tvBookAuthor = itemView.findViewById(R.id.tv_book_author);
            ivBookPublisherLogo = itemView.findViewById(R.id.iv_book_publisher_logo);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Exhibitor.DocumentsBean> listener) {
        onItemClickListener = listener;
    }

    public void changeState() {
        // Sets 6 when the network is connected and 4 otherwise. Only position 0 is redrawn, and
        // only when the list is empty, since no state row exists while entries are shown; the code
        // is still stored for later binds.
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            notifyItemChanged(0);
        }
    }
}

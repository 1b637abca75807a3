/*
 * Feeds a RecyclerView with book rows, or with a single status row when there is no data.
 * getItemCount and getItemViewType both depend only on whether mDocumentList is empty. An empty
 * list gives one item of type 0, bound to a StateFrameLayout that shows mCurrentState. A non-empty
 * list gives one type-1 row per entry. updateData replaces the list for a first page and appends
 * for later pages, while changeState picks a new status from network connectivity and refreshes
 * the lone status row; row clicks go to the listener given to setOnItemClickListener.
 */
package com.renrezo.bibf.view.copyright.book.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CopyrightBook;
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

/**
 * **********************************************
 * Description：图书列表适配器
 * <p>
 * **********************************************
 */
public class BookSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 状态
    private int mCurrentState = 2;

    // 数据
    private List<CopyrightBook.DocumentsBean> mDocumentList = new ArrayList<>(0);

    // 事件
    private OnItemClickListener<CopyrightBook.DocumentsBean> onItemClickListener;

    /**
     * The view type comes from getItemViewType, so type 1 gets the book row layout and every other
     * type, in practice 0, gets the status layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new BookListViewHolder(layoutInflater.inflate(R.layout.recycler_item_copyright_book, parent, false));
        } else {
            return new EmptyViewHolder(layoutInflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-reading the type keeps binding in step with the empty/non-empty switch; when the list
        // is empty, position 0 is the status row and mDocumentList is never indexed.
        final int itemType = getItemViewType(position);
        switch (itemType) {
            case 1: // 数据项
                final BookListViewHolder bookListViewHolder = (BookListViewHolder) holder;
                final CopyrightBook.DocumentsBean documentsBean = mDocumentList.get(position);
                // A null entry returns before any view is touched, so a recycled holder keeps
                // whatever the previous entry put there.
                if (documentsBean == null) return;

                // 封面
                String cover = documentsBean.getCover();
                // The cover and logo paths are appended to the shared image prefix; by Java string
                // concatenation a null path becomes the text "null" after the prefix, and a failed
                // load falls back to the error drawable.
                GlideApp.with(holder.itemView.getContext()).load(TUIConst.getImagePrefix() + cover)
                        .placeholder(R.drawable.bibf_placeholder_port_small)
                        .error(R.drawable.cover)
                        .into(bookListViewHolder.ivBookCover);

                // 出版社 LOGO
                String exLogo = documentsBean.getExLogo();
                GlideApp.with(holder.itemView.getContext()).load(TUIConst.getImagePrefix() + exLogo)
                        .placeholder(R.drawable.exhibitor_default)
                        .error(R.drawable.exhibitor_default)
                        .into(bookListViewHolder.ivBookPublisherLogo);

                // 推荐
                if (documentsBean.getRec() == 1) {
                    // Only a rec value of 1 shows the badge; any other value hides it with GONE,
                    // which also resets a recycled row.
                    bookListViewHolder.tvRecommend.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvRecommend.setVisibility(View.GONE);
                }

                // 标题
                final String title = documentsBean.getTitle();
                // The title is written when non-empty; an empty title clears the earlier text.
                if (!TextUtils.isEmpty(title)) {
                    bookListViewHolder.tvBookTitle.setText(title);
                } else {
                    bookListViewHolder.tvBookTitle.setText("");
                }

                // 出版商
                final String exName = documentsBean.getExName();
                // The publisher name follows the same rule as the title: an empty value clears
                // the old text.
                if (!TextUtils.isEmpty(exName)) {
                    bookListViewHolder.tvBookPublisher.setText(exName);
                } else {
                    bookListViewHolder.tvBookPublisher.setText("");
                }

                // 语言
                final List<String> language = documentsBean.getLanguage();
                // Languages are joined with " | " between entries and none after the last, so [en,
                // fr, de] reads "en | fr | de". When the list is empty the text is cleared but the
                // view stays visible, unlike the subject and stand rows below.
                if (!CollectionUtils.isEmpty(language)) {
                    StringBuilder languageStringBuilder = new StringBuilder();
                    for (int i = 0; i < language.size(); ++i) {
                        languageStringBuilder.append(language.get(i));
                        if (i < language.size() - 1) {
                            languageStringBuilder.append(" | ");
                        }
                    }
                    bookListViewHolder.tvBookLangs.setText(languageStringBuilder.toString());
                } else {
                    bookListViewHolder.tvBookLangs.setText("");
                }

                // 图书分类
                final List<String> subjects = documentsBean.getTopSubject();
                // Subjects use a middle-dot separator, so [Art, History] becomes "Art · History";
                // with no subjects the view is hidden entirely so it takes no space.
                if (!CollectionUtils.isEmpty(subjects)) {
                    StringBuilder subjectStringBuilder = new StringBuilder();
                    for (int i = 0; i < subjects.size(); ++i) {
                        subjectStringBuilder.append(subjects.get(i));
                        if (i < subjects.size() - 1) {
                            subjectStringBuilder.append(" · ");
                        }
                    }
                    bookListViewHolder.tvBookClassify.setText(subjectStringBuilder.toString());
                    bookListViewHolder.tvBookClassify.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvBookClassify.setText("");
                    bookListViewHolder.tvBookClassify.setVisibility(View.GONE);
                }

                // 展位号
                final List<String> stands = documentsBean.getStands();
                if (!CollectionUtils.isEmpty(stands)) {
                    final StringBuilder standsStringBuilder = new StringBuilder();
                    // The stand label string is written once before the loop, then stands follow
                    // separated by a full-width comma: stands [A1, B2] give the label followed by
                    // "A1，B2".
                    standsStringBuilder.append(holder.itemView.getContext().getResources().getString(R.string.exhibitor_stand_label));
                    for (int i = 0; i < stands.size(); ++i) {
                        standsStringBuilder.append(stands.get(i));
                        if (i < stands.size() - 1) {
                            standsStringBuilder.append("，");
                        }
                    }
                    bookListViewHolder.tvBookNumber.setText(standsStringBuilder.toString());
                    bookListViewHolder.tvBookNumber.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvBookNumber.setText("");
                    bookListViewHolder.tvBookNumber.setVisibility(View.GONE);
                }

                // 作者
                final String authors = documentsBean.getAuthor();
                // An empty author clears the field so a recycled row does not keep the previous
                // book's author.
                if (!TextUtils.isEmpty(authors)) {
                    bookListViewHolder.tvBookAuthor.setText(documentsBean.getAuthor());
                } else {
                    bookListViewHolder.tvBookAuthor.setText("");
                }

                // A new listener is set on every bind and captures this bind's entry, so a
                // recycled row reports the book it currently shows; the listener field is read at
                // click time, so setting it after binding still takes effect.
                bookListViewHolder.clBookRoot.setOnClickListener((View view) -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(documentsBean);
                    }
                });

                break;
            case 0: // 空状态
                final EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // The status row shows whatever mCurrentState holds at bind time; updateData and
                // changeState change that value and then trigger a rebind.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item so that the status row appears; otherwise the count
        // is the list size.
        return CollectionUtils.isEmpty(mDocumentList) ? 1 : mDocumentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type ignores position: either every position is a book row or the only position is
        // the status row.
        return CollectionUtils.isEmpty(mDocumentList) ? 0 : 1;
    }

    /***
     * 更新数据
     * @param documentList              数据
     * @param isFirstPage               是否是第一页
     **/
    public void updateData(@Nullable List<CopyrightBook.DocumentsBean> documentList,
                           boolean isFirstPage) {

        // A null list is ignored completely, with no data change and no notification.
        if (documentList != null) {
            if (isFirstPage) {
                // The first page adopts the caller's list object rather than copying it, so later
                // pages are appended into that same list.
                mDocumentList = documentList;
                if (CollectionUtils.isEmpty(documentList)) {
                    // Only an empty first page sets the status to 3; a non-empty first page leaves
                    // the status as it was.
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Emptiness is checked before appending because going from empty to non-empty
                // swaps the single status row for book rows, which an insert notification alone
                // would not describe.
                boolean wasEmpty = CollectionUtils.isEmpty(mDocumentList);
                mDocumentList.addAll(documentList);
                if (wasEmpty) {
                    notifyDataSetChanged();
                    return;
                }
                // The inserted range starts at the old size: with 20 existing items and 10 new
                // ones the size is 30, and the insert covers positions 20 to 29.
                notifyItemRangeInserted(mDocumentList.size() - documentList.size(), documentList.size());
            }
        }
    }

    /**
     * 切换ui状态
     */
    public void changeState() {
        // The status becomes 6 when connected and 4 otherwise.
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // Only an empty list shows the status row at position 0; with data present the new state
        // is just stored for a later empty bind.
        if (CollectionUtils.isEmpty(mDocumentList)) {
            notifyItemChanged(0);
        }
    }

    /***
     * 点击事件
     * @param onItemClickListener           点击事件
     **/
    public void setOnItemClickListener(OnItemClickListener<CopyrightBook.DocumentsBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }

    static class BookListViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clBookRoot;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookTitle;
        private MaterialTextView tvBookPublisher;
        private MaterialTextView tvBookLangs;
        private MaterialTextView tvRecommend;
        private MaterialTextView tvBookClassify;
        private MaterialTextView tvBookNumber;
        private MaterialTextView tvBookAuthor;
        private RoundedImageView ivBookPublisherLogo;

        public BookListViewHolder(View itemView) {
            super(itemView);
            clBookRoot = itemView.findViewById(R.id.cl_book_root);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
            tvBookTitle = itemView.findViewById(R.id.tv_book_title);
            tvBookPublisher = itemView.findViewById(R.id.tv_book_publisher);
            tvBookLangs = itemView.findViewById(R.id.tv_book_langs);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
            tvBookClassify = itemView.findViewById(R.id.tv_book_classify);
            tvBookNumber = itemView.findViewById(R.id.tv_book_number);
            tvBookAuthor = itemView.findViewById(R.id.tv_book_author);
            ivBookPublisherLogo = itemView.findViewById(R.id.iv_book_publisher_logo);
        }
    }
}

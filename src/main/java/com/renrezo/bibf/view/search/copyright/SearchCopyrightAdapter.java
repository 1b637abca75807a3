package com.renrezo.bibf.view.search.copyright;

import android.text.Html;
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
import com.renrezo.bibf.tools.RichTextUtil;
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

public class SearchCopyrightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor starts it empty and updateData only assigns a non-null list; on
     * refresh it holds the caller's list itself, and later pages are added to that list.
     */
    private List<CopyrightBook.DocumentsBean> mDocumentList;
    /**
     * Code passed to the empty row's StateFrameLayout.changeState; starts at 2, becomes 3 after a
     * refresh that returns no books, and 6 or 4 after changeState depending on connectivity.
     */
    private int mCurrentState = 2;
    private OnItemClickListener<CopyrightBook.DocumentsBean> onItemClickListener;
    /**
     * Used as the highlight term for titles and inside the no-result message; it is null until
     * setKeyword runs.
     */
    private String mKeyword;

    public SearchCopyrightAdapter() {
        this.mDocumentList = new ArrayList<>(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Type 1 gets the book row layout; any other type, in practice 0 from getItemViewType,
        // gets the state layout.
        if (viewType == 1) {
            return new BookListViewHolder(layoutInflater.inflate(R.layout.recycler_item_copyright_book, parent, false));
        } else {
            return new EmptyViewHolder(layoutInflater.inflate(R.layout.recycler_item_search_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every position shares one type, so this switch picks the whole list's mode rather than a
        // per-row kind.
        switch (getItemViewType(position)) {
            case 0: // 无数据
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // These tags wrap the keyword so it renders in its own color once the text is
                // parsed by Html.fromHtml.
                String start = "<font color='#F4333C'>";
                String end = "</font>";
                String titleNoResult = holder.itemView.getContext().getResources().getString(R.string.search_keyword_empty);
                // The keyword is HTML-escaped before it goes between the tags, so characters such
                // as < or & show as text instead of markup; String.valueOf turns a null keyword
                // into the text "null". The resource's format placeholder receives the whole
                // colored span.
                String content = String.format(titleNoResult, start + TextUtils.htmlEncode(String.valueOf(mKeyword)) + end);
                // The cast assumes the state layout's empty view is a MaterialTextView; the null
                // check skips the message when there is none.
                MaterialTextView stateTitle = (MaterialTextView) emptyViewHolder.stateLayout.getEmptyView();
                if (stateTitle != null) {
                    stateTitle.setText(Html.fromHtml(content));
                }
                // Applied on each bind, so a state stored by updateData or changeState shows once
                // this row is rebound.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;

            case 1: // 加载数据
                BookListViewHolder bookListViewHolder = (BookListViewHolder) holder;

                // Book rows are only bound when the list is non-empty, so the position indexes
                // mDocumentList directly.
                CopyrightBook.DocumentsBean documentsBean = mDocumentList.get(position);

                String cover = documentsBean.getCover();
                // The cover URL is the shared image prefix plus the stored path plus a fixed query
                // string, decoded at the dp_72 by dp_95 pixel size; the placeholder shows while
                // loading and the cover drawable on failure.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + cover + "?imageView2/0/w/280")
                        .override(holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_72),
                                holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_95))
                        .placeholder(R.drawable.bibf_placeholder_port_small)
                        .error(R.drawable.cover)
                        .into(bookListViewHolder.ivBookCover);

                String exLogo = documentsBean.getExLogo();
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + exLogo)
                        .placeholder(R.drawable.exhibitor_default)
                        .error(R.drawable.exhibitor_default)
                        .into(bookListViewHolder.ivBookPublisherLogo);

                String title = documentsBean.getTitle();
                // Every text field is set on both branches because row views are recycled; leaving
                // one untouched would show text from the book previously bound to this holder. The
                // title gets keyword coloring from RichTextUtil.
                if (!TextUtils.isEmpty(title)) {
                    bookListViewHolder.tvBookTitle.setText(RichTextUtil.getColorString(title, mKeyword));
                } else {
                    bookListViewHolder.tvBookTitle.setText("");
                }

                String exName = documentsBean.getExName();
                if (!TextUtils.isEmpty(exName)) {
                    bookListViewHolder.tvBookPublisher.setText(exName);
                } else {
                    bookListViewHolder.tvBookPublisher.setText("");
                }

                List<String> langs = documentsBean.getLanguage();
                if (!CollectionUtils.isEmpty(langs)) {
                    // Joins languages with " | " and no trailing separator, e.g. ["English",
                    // "French"] gives "English | French".
                    StringBuilder langBuilder = new StringBuilder();
                    for (int i = 0; i < langs.size(); i++) {
                        langBuilder.append(langs.get(i));
                        if (i < langs.size() - 1) {
                            langBuilder.append(" | ");
                        }
                    }
                    String langStr = langBuilder.toString();
                    bookListViewHolder.tvBookLangs.setText(langStr);
                } else {
                    bookListViewHolder.tvBookLangs.setText("");
                }

                // Only a rec value of exactly 1 shows the recommend tag; any other value hides it.
                if (documentsBean.getRec() == 1) {
                    bookListViewHolder.tvRecommend.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvRecommend.setVisibility(View.GONE);
                }

                List<String> classifies = documentsBean.getTopSubject();
                if (!CollectionUtils.isEmpty(classifies)) {
                    // Subjects are joined with " · "; when there are none the view is hidden
                    // entirely, so it takes no space.
                    StringBuilder classifyBuilder = new StringBuilder();
                    for (int i = 0; i < classifies.size(); i++) {
                        classifyBuilder.append(classifies.get(i));
                        if (i < classifies.size() - 1) {
                            classifyBuilder.append(" · ");
                        }
                    }
                    String classifyStr = classifyBuilder.toString();
                    bookListViewHolder.tvBookClassify.setText(classifyStr);
                    bookListViewHolder.tvBookClassify.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvBookClassify.setText("");
                    bookListViewHolder.tvBookClassify.setVisibility(View.GONE);
                }

                List<String> numbers = documentsBean.getStands();
                if (!CollectionUtils.isEmpty(numbers)) {
                    StringBuilder numberBuilder = new StringBuilder();
                    // The label string is added once, then stand numbers are joined with a
                    // full-width comma, e.g. ["A1", "B2"] gives the label followed by "A1，B2".
                    numberBuilder.append(holder.itemView.getContext().getResources().getString(R.string.exhibitor_stand_label));
                    for (int i = 0; i < numbers.size(); i++) {
                        numberBuilder.append(numbers.get(i));
                        if (i < numbers.size() - 1) {
                            numberBuilder.append("，");
                        }
                    }
                    String numberStr = numberBuilder.toString();
                    bookListViewHolder.tvBookNumber.setText(numberStr);
                    bookListViewHolder.tvBookNumber.setVisibility(View.VISIBLE);
                } else {
                    bookListViewHolder.tvBookNumber.setText("");
                    bookListViewHolder.tvBookNumber.setVisibility(View.GONE);
                }

                String author = documentsBean.getAuthor();
                if (!TextUtils.isEmpty(author)) {
                    bookListViewHolder.tvBookAuthor.setText(documentsBean.getAuthor());
                } else {
                    bookListViewHolder.tvBookAuthor.setText("");
                }

                // A new listener is set on each bind, capturing this row's book;
                // onItemClickListener is read at click time, so it may be set after binding.
                bookListViewHolder.clBookRoot.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(documentsBean);
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields one row, the state row.
        return CollectionUtils.isEmpty(mDocumentList) ? 1 : mDocumentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: the type is 0 for all rows when the list is empty, else 1.
        return CollectionUtils.isEmpty(mDocumentList) ? 0 : 1;
    }

    /**
     * A null list is ignored entirely, with no notify and no state change.
     */
    public void updateData(@Nullable List<CopyrightBook.DocumentsBean> list, boolean isRefresh) {
        if (list != null) {
            if (isRefresh) {
                // A refresh replaces the whole list and redraws everything; an empty page here
                // sets state 3 for the state row.
                this.mDocumentList = list;
                if (CollectionUtils.isEmpty(this.mDocumentList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Appending notifies only the new range, starting at the old size; e.g. 10
                // existing books and 10 new ones give an insert at 10 of 10 items.
                int positionStart = this.mDocumentList.size();
                this.mDocumentList.addAll(list);
                notifyItemRangeInserted(positionStart, list.size());
            }
        }
    }

    public void changeState() {
        // Picks state 6 when a network connection is present and 4 otherwise.
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // Only the state row shows mCurrentState, so position 0 is refreshed only when no books
        // are listed; with books present the state is just stored for later.
        if (CollectionUtils.isEmpty(mDocumentList)) {
            notifyItemChanged(0);
        }
    }

    /**
     * Does not rebind; the new keyword shows on rows bound after this call.
     */
    public void setKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }

    public void setOnItemClickListener(OnItemClickListener<CopyrightBook.DocumentsBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the views of one book row, looked up once in the constructor so binding avoids
     * repeated findViewById calls.
     */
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
        
        public BookListViewHolder(@NonNull View itemView) {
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

    /**
     * Holds the StateFrameLayout whose state and empty-view text onBindViewHolder sets.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View view) {
            super(view);
            stateLayout = view.findViewById(R.id.sl_data_empty);
        }
    }
}

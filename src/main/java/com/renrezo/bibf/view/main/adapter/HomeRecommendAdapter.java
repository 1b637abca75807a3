/*
 * Shows the home recommendation section as a horizontal carousel of book covers, with a text panel
 * that follows the centered book. Each bind puts a fresh MainBookAdapter over the current list
 * inside an InfiniteScrollAdapter wrapper. It also attaches an item-changed listener that maps the
 * carousel position back to a list index and fills the title, description, author and category
 * views. The click listener has to be set before binding, because it is handed to the book adapter
 * only during a bind.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.bibf.widget.pager.DSVOrientation;
import com.renrezo.bibf.widget.pager.DiscreteScrollView;
import com.renrezo.bibf.widget.pager.InfiniteScrollAdapter;
import com.renrezo.bibf.widget.pager.transform.ScaleTransformer;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.List;

public class HomeRecommendAdapter extends BaseDelegateAdapter {

    private List<MainBean.RecommendBean.RecommendList> mRecommendList;
    // 条目点击监听
    private OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener;
    // The carousel's listener from the last bind, replaced on the next one.
    private DiscreteScrollView.OnItemChangedListener<?> mItemChangedListener;


    public HomeRecommendAdapter(Context context, int viewType, List<MainBean.RecommendBean.RecommendList> recommendList) {
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_hot, 1, viewType);
        this.mRecommendList = recommendList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The carousel is configured again on every bind, so its orientation and fling settings
        // hold even when the view has been recycled.
        DiscreteScrollView view = holder.getView(R.id.rv_main_hot_cover);
        view.setOrientation(DSVOrientation.HORIZONTAL);
        view.setSlideOnFling(true);

        MaterialTextView bookTitle = holder.getView(R.id.tv_main_hot_book_title);
        MaterialTextView bookDesc = holder.getView(R.id.tv_main_hot_book_desc);
        MaterialTextView bookAuthor = holder.getView(R.id.tv_main_hot_book_author);
        MaterialTextView bookCategory = holder.getView(R.id.tv_main_hot_book_category);

        MainBookAdapter adapter = new MainBookAdapter(mRecommendList);
        adapter.setOnItemClickListener(onItemClickListener);
        // Positions that the carousel reports belong to this wrapper, not to the list, so the
        // listener converts them with getRealPosition before indexing mRecommendList.
        final InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
        // The previous listener is removed before the new one is added, so only one text-panel
        // updater stays on the view; otherwise each bind would add another that still holds an
        // older wrapper.
        view.removeItemChangedListener(mItemChangedListener);
        mItemChangedListener = (currentItemHolder, adapterPosition) -> {
            // hold position
            int realPosition = infiniteAdapter.getRealPosition(adapterPosition);
            // mRecommendList is read when the callback runs, so it indexes whatever list the field
            // holds at that moment.
            MainBean.RecommendBean.RecommendList recommendList = mRecommendList.get(realPosition);
            // update ui
            if (recommendList != null) {
                String recommendTitle = recommendList.getTitle();
                if (!TextUtils.isEmpty(recommendTitle)) {
                    bookTitle.setText(recommendTitle);
                } else {
                    // Empty values are written as blanks rather than skipped, because the same
                    // text views serve every centered book and would otherwise keep the previous
                    // book's text.
                    bookTitle.setText("");
                }
                String recommendIntro = recommendList.getIntro();
                if (!TextUtils.isEmpty(recommendIntro)) {
                    bookDesc.setText(recommendIntro);
                } else {
                    // A missing intro shows a fixed placeholder string instead of a blank.
                    bookDesc.setText(mContext.getResources().getString(R.string.copyright_book_detail_empty_intro));
                }
                String recommendAuthor = recommendList.getAuthor();
                if (!TextUtils.isEmpty(recommendAuthor)) {
                    bookAuthor.setText(recommendAuthor);
                } else {
                    bookAuthor.setText("");
                }
                List<String> topClassify = recommendList.getTopClassify();
                // Classifications are joined with " | ", so [History, Art] gives "History | Art";
                // an empty or null list clears the category view.
                StringBuilder builder = new StringBuilder();
                if (!CollectionUtils.isEmpty(topClassify)) {
                    for (int i = 0; i < topClassify.size(); i++) {
                        builder.append(topClassify.get(i));
                        if (i != topClassify.size() - 1) {
                            builder.append(" | ");
                        }
                    }
                    bookCategory.setText(builder);
                } else {
                    bookCategory.setText("");
                }
            }
        };
        view.addOnItemChangedListener(mItemChangedListener);
        // Each bind replaces the view's adapter with a new wrapper, and the listener above is tied
        // to that wrapper.
        view.setAdapter(infiniteAdapter);
        view.setItemTransitionTimeMillis(300);
        view.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
    }

    public void updateData(List<MainBean.RecommendBean.RecommendList> recommendList) {
        // A null or empty list is ignored and the old carousel stays. Otherwise
        // notifyDataSetChanged causes the next bind to build new adapters over the new list.
        if (!CollectionUtils.isEmpty(recommendList)) {
            mRecommendList = recommendList;
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is only stored here; the book adapter receives it on the next onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener<MainBean.RecommendBean.RecommendList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

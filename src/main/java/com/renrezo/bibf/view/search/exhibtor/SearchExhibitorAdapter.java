/*
 * Feeds a RecyclerView of exhibitor search results, and shows a single state row in place of the
 * list whenever the list is empty. getItemCount and getItemViewType look only at whether the list
 * is empty, so the adapter holds either one type-0 row or one type-1 row per exhibitor. updateData
 * replaces the list on a refresh or appends a page. changeState picks a state code after a failed
 * request. Both write mCurrentState, which onBindViewHolder later hands to the StateFrameLayout.
 * The keyword given to setKeyword is used both in the empty-row message and when building each
 * title.
 */
package com.renrezo.bibf.view.search.exhibtor;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Exhibitor;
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

public class SearchExhibitorAdapter extends RecyclerView.Adapter {
    // state code handed to StateFrameLayout when the empty item is bound
    private int mCurrentState = 2;
    /**
     * Starts empty, so the first layout shows the state row; after a refresh it is the caller's
     * list itself, and later pages are appended into that same list.
     */
    private List<Exhibitor.DocumentsBean> mExhibitorList = new ArrayList<>();
    /**
     * Read when a click happens, not at bind time, so a listener set after binding still receives
     * clicks.
     */
    private OnItemClickListener<Exhibitor.DocumentsBean> mOnItemClickListener;
    /**
     * Null until setKeyword is called; String.valueOf then puts the text null into the empty-row
     * message.
     */
    private String mKeyword;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // viewType comes from getItemViewType: 1 builds an exhibitor row, and any other value
        // builds the state row.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.recycler_item_copy_right_company_list, parent, false);
            return new ExhibitorViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.recycler_item_search_state_layout, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again here rather than taken from the holder's class; the two always
        // agree because both depend only on whether the list is empty.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:              //处理空状态容器
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                // The keyword is HTML-escaped before it is wrapped in the red font tag, so a query
                // containing < or & displays literally instead of being parsed by Html.fromHtml.
                String startFormat = "<font color='#F4333C'>";
                String endFormat = "</font>";
                String format = startFormat + TextUtils.htmlEncode(String.valueOf(mKeyword)) + endFormat;
                // The resource string is used as a format with the tagged keyword as its only
                // argument; for example the keyword a&b becomes <font
                // color='#F4333C'>a&amp;b</font> inside that sentence.
                format = String.format(holder.itemView
                        .getContext().getResources().getString(R.string.search_keyword_empty), format);
                // The cast requires the layout's empty view to be a MaterialTextView; when there
                // is no empty view, the message is skipped but the state is still applied.
                MaterialTextView view = (MaterialTextView) emptyViewHolder.stateLayout.getEmptyView();
                if (view != null) {
                    view.setText(Html.fromHtml(format));
                }
                // Applied on every bind, so notifyItemChanged(0) from changeState is enough to
                // show a new state.
                emptyViewHolder.stateLayout.changeState(mCurrentState);
                break;
            case 1:              //处理正常状态容器
                ExhibitorViewHolder subHolder = (ExhibitorViewHolder) holder;
                // position indexes straight into the list because type-1 rows exist only when the
                // list is non-empty and there is no header row.
                Exhibitor.DocumentsBean exhibitor = mExhibitorList.get(position);

                String cover = exhibitor.getCover();
                // The stored cover is joined to TUIConst.getImagePrefix() to form the load
                // address; the default drawable shows while loading and again if loading fails.
                GlideApp.with(holder.itemView.getContext())
                        .load(TUIConst.getImagePrefix() + cover)
                        .placeholder(R.drawable.exhibitor_default)
                        .error(R.drawable.exhibitor_default)
                        .into(subHolder.ivBookCover);

                String name = exhibitor.getExhibitor();
                if (!TextUtils.isEmpty(name)) {
                    // The keyword is passed along with the name to RichTextUtil.getColorString to
                    // build the title text.
                    subHolder.tvBookTitle.setText(RichTextUtil.getColorString(name, mKeyword));
                } else {
                    // Each optional field is reset in its else branch because holders are
                    // recycled; without the reset, a row would keep the previous exhibitor's text
                    // or visibility.
                    subHolder.tvBookTitle.setText("");
                }
                String region = exhibitor.getRegion();
                String province = exhibitor.getProvince();
                if (!TextUtils.isEmpty(region)) {
                    // Region and province are joined with no separator, so region A and province B
                    // give AB in the exhibition_country format; only region decides whether this
                    // line is filled.
                    subHolder.tvBookPublisher.setText(
                            String.format(holder.itemView.getResources().getString(R.string.exhibition_country),
                                    region + province));
                } else {
                    subHolder.tvBookPublisher.setText("");
                }
                List<String> topSubject = exhibitor.getTopSubject();
                if (!CollectionUtils.isEmpty(topSubject)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // A separator is added after every entry except the last, so [x, y, z] becomes
                    // x · y · z.
                    for (int i = 0; i < topSubject.size(); i++) {
                        stringBuilder.append(topSubject.get(i));
                        if (i < topSubject.size() - 1) {
                            stringBuilder.append(" · ");
                        }
                    }

                    subHolder.tvBookClassify.setText(stringBuilder.toString());
                    subHolder.tvBookClassify.setVisibility(View.VISIBLE);
                } else {
                    subHolder.tvBookClassify.setText("");
                    subHolder.tvBookClassify.setVisibility(View.GONE);
                }

                List<String> stands = exhibitor.getStands();
                if (!CollectionUtils.isEmpty(stands)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The stand label comes first and the stands follow, joined by a full-width
                    // comma, for example the label followed by A1，B2.
                    stringBuilder.append(holder.itemView.getContext().getResources().getString(R.string.exhibitor_stand_label));
                    for (int i = 0; i < stands.size(); i++) {
                        stringBuilder.append(stands.get(i));
                        if (i < stands.size() - 1) {
                            stringBuilder.append("，");
                        }
                    }

                    subHolder.tvBookNumber.setText(stringBuilder.toString());
                    subHolder.tvBookNumber.setVisibility(View.VISIBLE);
                } else {
                    subHolder.tvBookNumber.setText("");
                    subHolder.tvBookNumber.setVisibility(View.GONE);
                }

                // Only a rec value of exactly 1 shows the recommend badge.
                if (1 == exhibitor.getRec()) {
                    subHolder.tvRecommend.setVisibility(View.VISIBLE);
                } else {
                    subHolder.tvRecommend.setVisibility(View.GONE);
                }

                // The lambda captures this bind's exhibitor; a rebind replaces the listener, so a
                // click always reports the row currently shown.
                subHolder.clBookRoot.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(exhibitor);
                    }
                });
                break;
            default:
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position: an empty list makes the single row type 0, and otherwise every row is
        // type 1.
        return CollectionUtils.isEmpty(mExhibitorList) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one item, the state row, so callers that compare against
        // this count see 1, not 0, when nothing is loaded.
        return CollectionUtils.isEmpty(mExhibitorList) ? 1 : mExhibitorList.size();
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<Exhibitor.DocumentsBean> exhibitors, boolean isRefresh) {
        // A null page is dropped with no notification, which leaves both the list and the state
        // unchanged.
        if (exhibitors != null) {
            if (isRefresh) {
                // A refresh keeps the passed list itself, and an empty result switches the state
                // row to code 3 before everything is redrawn.
                mExhibitorList = exhibitors;
                if (CollectionUtils.isEmpty(exhibitors)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // New items are inserted after the old last index; for example, 20 existing rows
                // plus 10 new ones notify positions 20 to 29.
                int positionStart = mExhibitorList.size();
                mExhibitorList.addAll(exhibitors);
                notifyItemRangeInserted(positionStart, exhibitors.size());
            }
        }
    }

    public void changeState() {
        // The code depends on connectivity at the moment of failure: 6 when connected, 4 when not.
        if (NetworkUtils.isConnected()) {
            mCurrentState = 6;
        } else {
            mCurrentState = 4;
        }
        // Only an empty list shows the state row at position 0, so a failed load-more on a
        // non-empty list updates mCurrentState but redraws nothing.
        if (CollectionUtils.isEmpty(mExhibitorList)) {
            notifyItemChanged(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Exhibitor.DocumentsBean> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Looks up the exhibitor row's views once per holder, so binding does no view lookups.
     */
    static class ExhibitorViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clBookRoot;
        private RoundedImageView ivBookCover;
        private MaterialTextView tvBookTitle;
        private MaterialTextView tvBookPublisher;
        private MaterialTextView tvBookClassify;
        private MaterialTextView tvBookNumber;
        private MaterialTextView tvRecommend;

        public ExhibitorViewHolder(View itemView) {
            super(itemView);
            clBookRoot = itemView.findViewById(R.id.iv_copy_right_company_root);
            ivBookCover = itemView.findViewById(R.id.iv_copy_right_company_list_cover);
            tvBookTitle = itemView.findViewById(R.id.iv_copy_right_company_list_title);
            tvBookPublisher = itemView.findViewById(R.id.iv_copy_right_company_list_region);
            tvBookClassify = itemView.findViewById(R.id.tv_copy_right_company_list_classify);
            tvBookNumber = itemView.findViewById(R.id.tv_copy_right_company_list_number);
            tvRecommend = itemView.findViewById(R.id.tv_recommend);
        }
    }

    /**
     * Holds the StateFrameLayout that both shows the keyword message and switches between state
     * codes.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View itemView) {
            super(itemView);
            stateLayout = itemView.findViewById(R.id.sl_data_empty);
        }
    }
}

/*
 * Shows a paged list of procurement entries in a RecyclerView, or a single placeholder row whose
 * state layout shows a state code when the list is empty. The view type depends only on whether
 * the list is empty, so every row is an entry (type 1) or all that is shown is the lone
 * placeholder (type 0). updateData replaces the list on refresh or appends to it on load-more, and
 * changeState picks a state code from connectivity after a failed load. Both feed mCurrentState,
 * which the placeholder row applies when it is bound. Row clicks are forwarded to the listener
 * with the bound entry.
 */
package com.renrezo.bibf.view.copyright.exchange;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.ProcurementList;
import com.renrezo.bibf.widget.state.StateFrameLayout;
import com.renrezo.core.GlideApp;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.tim.utils.TUIConst;
import com.utils.CollectionUtils;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ExchangeSubAdapter";
    /**
     * State code handed to StateFrameLayout.changeState when the placeholder row is bound. It
     * starts at 2, becomes 3 after a refresh with no entries, and becomes 4 or 6 in changeState.
     */
    private int mCurrentState;

    /**
     * On refresh this becomes the caller's list object itself, and later appends go into that same
     * object through addAll.
     */
    private List<ProcurementList> mDocumentList;

    private OnItemClickListener<ProcurementList> onItemClickListener;

    /**
     * Starts with an empty list, so the first layout shows the placeholder with state 2 until data
     * arrives.
     */
    public ExchangeSubAdapter() {
        mCurrentState = 2;
        mDocumentList = new ArrayList<>(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 inflates an entry card; any other type, which getItemViewType only gives as 0,
        // inflates the state layout.
        if (viewType == 1) {
            return new ProcurementViewHolder(  //采购内容
                    inflater.inflate(R.layout.recycler_item_procurement_detail, parent, false));
        } else {
            return new EmptyViewHolder(  //空
                    inflater.inflate(R.layout.include_state_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from the list's emptiness, so the casts below match what
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            ((EmptyViewHolder) holder).stateLayout.changeState(mCurrentState);
        } else if (viewType == 1) {
            ProcurementViewHolder mProcurementViewHolder = (ProcurementViewHolder) holder;
            // position indexes the list directly because entry rows exist only when the list is
            // non-empty and there is no header row.
            ProcurementList procurementList = mDocumentList.get(position);
            if (procurementList == null) return;
            String name = procurementList.getName();
            // An empty or null name sets an empty string, so a recycled card does not keep the
            // previous entry's organization name.
            if (!TextUtils.isEmpty(name)) {
                mProcurementViewHolder.tvProcurementOriganization.setText(name);
            } else {
                mProcurementViewHolder.tvProcurementOriganization.setText("");
            }

            String exLogo = procurementList.getExLogo();

            // The logo URL is the image prefix followed by exLogo, and the same default drawable
            // is shown while loading and when loading fails.
            GlideApp.with(holder.itemView.getContext())
                    .load(TUIConst.getImagePrefix() + exLogo)
                    .placeholder(R.drawable.exhibitor_default)
                    .error(R.drawable.exhibitor_default)
                    .into(mProcurementViewHolder.ivCompany);

            List<String> languages = procurementList.getLanguage(); //语言
            // Entries are joined with "、" and no trailing separator, e.g. [A, B, C] gives "A、B、C";
            // an empty or null list gives an empty string.
            StringBuilder sb = new StringBuilder();
            if (!CollectionUtils.isEmpty(languages)) {
                for (int i = 0; i < languages.size(); i++) {
                    sb.append(languages.get(i));
                    if (i < languages.size() - 1) {
                        sb.append("、");
                    }
                }
            }
            // Html.fromHtml renders any markup inside the entries instead of showing it literally.
            mProcurementViewHolder.tvProcurementLangs.setText(Html.fromHtml(sb.toString()));

            // The builder is emptied and reused for the category line.
            sb.delete(0, sb.length());
            List<String> category = procurementList.getTopSubject();
            if (!CollectionUtils.isEmpty(category)) { //类目
                for (int i = 0; i < category.size(); i++) {
                    sb.append(category.get(i));
                    if (i < category.size() - 1) {
                        sb.append("、");
                    }
                }
            }
            mProcurementViewHolder.tvProcurementCategory.setText(Html.fromHtml(sb.toString()));

            // getContract feeds the contact view; like the name, an empty value clears the
            // recycled view.
            if (!TextUtils.isEmpty(procurementList.getContract())) {
                mProcurementViewHolder.contact.setText(procurementList.getContract());
            } else {
                mProcurementViewHolder.contact.setText("");
            }

            if (!TextUtils.isEmpty(procurementList.getEmail())) {
                mProcurementViewHolder.email.setText(procurementList.getEmail());
            } else {
                mProcurementViewHolder.email.setText("");
            }

            // The lambda captures this bound entry, and the listener is read at click time, so a
            // listener set after binding is still used.
            mProcurementViewHolder.clBookRoot.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(procurementList);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one row, the placeholder: 0 entries give 1 row, 20
        // entries give 20 rows.
        return CollectionUtils.isEmpty(mDocumentList) ? 1 : mDocumentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so the whole adapter switches between entry rows and the
        // placeholder at once.
        if (!CollectionUtils.isEmpty(mDocumentList)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Holds the state layout that the placeholder row drives with mCurrentState.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private StateFrameLayout stateLayout;

        EmptyViewHolder(View view) {
            super(view);
            stateLayout = view.findViewById(R.id.sl_data_empty);
        }
    }

    /**
     * Caches the entry card's views so binding does not search the layout again.
     */
    static class ProcurementViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView clBookRoot;  //采购内容 - 整个根视图
        private MaterialTextView tvProcurementOriganization; //采购机构
        private MaterialTextView tvProcurementLangs;  //采购语言
        private MaterialTextView tvProcurementCategory; //采购类目
        private MaterialTextView tvProcurementContacts; //采购联系人
        private MaterialTextView tvProcurementTel; //采购联系人电话

        private MaterialTextView contact;
        private MaterialTextView email;

        private com.makeramen.roundedimageview.RoundedImageView ivCompany;

        public ProcurementViewHolder(View view) {
            super(view);
            clBookRoot = view.findViewById(R.id.rl_main_procurement_root);
            tvProcurementOriganization = view.findViewById(R.id.tv_main_bottom_list_organization);
            tvProcurementLangs = view.findViewById(R.id.tv_main_bottom_list_language);
            tvProcurementCategory = view.findViewById(R.id.tv_main_bottom_list_category);
            tvProcurementContacts = view.findViewById(R.id.tv_main_bottom_list_contacts);
            tvProcurementTel = view.findViewById(R.id.tv_main_bottom_list_number);

            contact = view.findViewById(R.id.tv_main_bottom_list_contact);
            email = view.findViewById(R.id.tv_main_bottom_list_email);
            ivCompany = view.findViewById(R.id.iv_company);
        }
    }

    /**
     * A null list is ignored, leaving rows and state as they were. On refresh the new list
     * replaces the old one and a full change is signalled; if it is empty the placeholder gets
     * state 3.
     */
    public void updateData(List<ProcurementList> documentList, boolean isRefresh) {
        if (documentList != null) {
            if (isRefresh) {
                this.mDocumentList = documentList;
                if (CollectionUtils.isEmpty(documentList)) {
                    mCurrentState = 3;
                }
                notifyDataSetChanged();
            } else {
                // Emptiness is checked before appending because the placeholder row is then
                // replaced by entries, which a range insert cannot describe, so a full change is
                // signalled instead.
                boolean wasEmpty = CollectionUtils.isEmpty(mDocumentList);
                this.mDocumentList.addAll(documentList);
                if (wasEmpty) {
                    notifyDataSetChanged();
                    return;
                }
                // The inserted range starts at the old size: 20 rows plus 10 new gives start 20
                // and count 10.
                notifyItemRangeInserted(mDocumentList.size() - documentList.size(), documentList.size());
            }
        }
    }

    /**
     * Picks 6 when connected and 4 when not. Only the placeholder at row 0 is redrawn, and only
     * while the list is empty; otherwise the code waits until the placeholder next shows.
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
     * Replaces any previous listener; with null, clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener<ProcurementList> listener) {
        this.onItemClickListener = listener;
    }
}

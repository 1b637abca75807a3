/*
 * RecyclerView adapter that lists people, each row showing a name, an id and a phone. A tap on the
 * row goes to one listener and a tap on the row's delete icon goes to another; each receives the
 * BeanPerson bound to that row, and either listener may be absent. updateData swaps in the whole
 * list and redraws every row.
 */
package com.renrezo.bibf.view.ticket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.BeanPerson;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<BeanPerson> mOnItemClickListener;
    private OnItemClickListener<BeanPerson> mOnItemDeleteListener;

    /**
     * Replaced by reference in updateData rather than copied, so changes the caller later makes to
     * that list appear at the next notify.
     */
    private List<BeanPerson> mPersionDateList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PersonViewHolder(layoutInflater.inflate(R.layout.person_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonViewHolder itemBind = (PersonViewHolder) holder;
        // A null entry returns early, leaving the recycled holder with the text and click
        // listeners from its previous bind.
        final BeanPerson itemData = mPersionDateList.get(position);
        if (itemData == null) {
            return;
        }
        itemBind.name.setText(itemData.getName());
        itemBind.tvId.setText(itemData.getId());
        itemBind.tvPhone.setText(itemData.getPhone());
        // The lambdas capture the bound item, but they read the listener fields only at click
        // time, so a listener set after binding still receives clicks.
        itemBind.llPerson.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(itemData);
            }
        });
        itemBind.ivDelete.setOnClickListener(view -> {
            if (mOnItemDeleteListener != null) {
                mOnItemDeleteListener.onItemClick(itemData);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is returned only for an empty list. getItemCount is 0 in that case, so rows are
        // only ever bound with type 1, and onCreateViewHolder ignores the type anyway.
        if (CollectionUtils.isEmpty(mPersionDateList)) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(mPersionDateList)) {
            return 0;
        }
        return mPersionDateList.size();
    }

    /**
     * 更新数据
     */
    public void updateData(List<BeanPerson> datas) {
        // A null argument is ignored and the current list is kept; to clear the rows, pass an
        // empty list instead.
        if (datas != null) {
            this.mPersionDateList = datas;
            notifyDataSetChanged();
        }
    }

    public void changeState() {

    }

    public void setOnItemClickListener(OnItemClickListener<BeanPerson> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemClickListener<BeanPerson> onItemClickListener) {
        this.mOnItemDeleteListener = onItemClickListener;
    }

    static class PersonViewHolder extends RecyclerView.ViewHolder {

        private MaterialTextView name;
        private MaterialTextView tvId;
        private MaterialTextView tvPhone;
        private AppCompatImageView ivDelete;
        private LinearLayoutCompat llPerson;

        PersonViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tvId = view.findViewById(R.id.tv_id);
            tvPhone = view.findViewById(R.id.tv_phone);
            ivDelete = view.findViewById(R.id.iv_delete);
            llPerson = view.findViewById(R.id.ll_person);
        }
    }
}

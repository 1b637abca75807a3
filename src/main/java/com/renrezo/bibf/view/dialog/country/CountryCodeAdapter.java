/*
 * RecyclerView adapter that lists country zones as a name plus "+code", highlights one selected
 * row and reports taps. The selection lives in mSelectIndex, where -1 means none. A tap moves the
 * selection and rebinds the old and new rows, so only one row looks checked. It then passes the
 * tapped Zone to the listener. updateData swaps in the caller's list by reference and redraws
 * everything, without resetting mSelectIndex.
 */
package com.renrezo.bibf.view.dialog.country;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.core.base.OnItemClickListener;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CodeViewHolder> {

    /**
     * After updateData this is the caller's own list object, so later changes to that list show up
     * at the next bind.
     */
    private List<CountryZone.Zone> mCountryCode;

    /**
     * Position of the highlighted row; -1 until the first tap.
     */
    private int mSelectIndex = -1;

    private OnItemClickListener<CountryZone.Zone> mOnZonePickListener;

    public CountryCodeAdapter() {
        mCountryCode = new ArrayList<>();
    }

    @NonNull
    @Override
    public CodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CodeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_country_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CodeViewHolder holder, int position) {
        CountryZone.Zone item = mCountryCode.get(position);
        String country = item.getName();
        // Both branches set the text, so a recycled view never keeps a previous row's name when
        // the name is null or empty.
        if (!TextUtils.isEmpty(country)) {
            holder.tvCountryName.setText(country);
        } else {
            holder.tvCountryName.setText("");
        }
        String code = item.getZone();
        if (!TextUtils.isEmpty(code)) {
            // For example, code "44" is shown as "+44".
            holder.tvCountryCode.setText(String.format("+%s", code));
        } else {
            holder.tvCountryCode.setText("");
        }
        // The checked row gets the popup background, the checked color and a red check icon after
        // the code. Other rows clear all three, which is needed because holders are reused for
        // different positions.
        if (position == mSelectIndex) {
            holder.llCountryName.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_popup_window_item_bg));
            holder.tvCountryName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorChecked));
            holder.tvCountryCode.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorChecked));
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.drawable.bibf_ic_checked_red);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvCountryCode.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.llCountryName.setBackground(null);
            holder.tvCountryName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color333));
            holder.tvCountryCode.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color999));
            holder.tvCountryCode.setCompoundDrawables(null, null, null, null);
        }
        // Each bind replaces the click listener, so a reused view always reports its current item.
        holder.llCountryName.setOnClickListener(v -> {
            int preIndex = mSelectIndex;
            // The position is read when the click happens, not when the row was bound, because
            // rows can shift in between.
            mSelectIndex = holder.getAdapterPosition();
            // The old row is rebound first, then the new one. Moving from row 2 to row 5 refreshes
            // rows 2 and 5.
            notifyItemChanged(preIndex);
            notifyItemChanged(mSelectIndex);
            // The pick is reported after the highlight has moved. Nothing is reported if no
            // listener was set.
            if (mOnZonePickListener != null) {
                mOnZonePickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows if the list is null.
        return mCountryCode == null ? 0 : mCountryCode.size();
    }

    public void setOnZonePickListener(OnItemClickListener<CountryZone.Zone> zonePickListener) {
        mOnZonePickListener = zonePickListener;
    }

    /**
     * A null list is ignored and the current rows are kept.
     */
    public void updateData(List<CountryZone.Zone> countryCodeList) {
        if (countryCodeList != null) {
            mCountryCode = countryCodeList;
            notifyDataSetChanged();
        }
    }

    static class CodeViewHolder extends RecyclerView.ViewHolder {

        private MaterialTextView tvCountryName;
        private MaterialTextView tvCountryCode;
        private LinearLayoutCompat llCountryName;

        public CodeViewHolder(@NonNull View itemView) {
            super(itemView);
            llCountryName = itemView.findViewById(R.id.tv_zone_item);
            tvCountryName = itemView.findViewById(R.id.tv_country_name);
            tvCountryCode = itemView.findViewById(R.id.tv_country_code);
        }
    }
}

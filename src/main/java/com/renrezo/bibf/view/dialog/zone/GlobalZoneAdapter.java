/*
 * RecyclerView adapter that shows zone names as checkable rows, with at most one row checked,
 * tracked by mSelectIndex. updateData swaps in a list and the country id reported with every pick.
 * Tapping a row moves the check and calls the pick listener. notifyItemCheckedChanged clears the
 * check from outside, so that another list can own the selection.
 */
package com.renrezo.bibf.view.dialog.zone;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.widget.popup.PopupListItemTextView;
import com.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区码适配器
 */
public class GlobalZoneAdapter extends RecyclerView.Adapter<GlobalZoneAdapter.CodeViewHolder> {

    private OnZonePickListener mOnZonePickListener;

    /**
     * Position of the checked row, -1 for none. It is not reset when updateData replaces the list.
     */
    private int mSelectIndex = -1;

    private List<CountryZone.Zone> mCountryCode = new ArrayList<>();

    /**
     * Sent as a string with every pick, e.g. 5 becomes "5".
     */
    private int mCountryId;

    @NonNull
    @Override
    public CodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_global_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CodeViewHolder holder, int position) {
        final CountryZone.Zone countryCode = mCountryCode.get(position);
        final String text = countryCode.getName();

        if (!TextUtils.isEmpty(text)) {
            holder.tvCountryCode.setText(text);
        } else {
            holder.tvCountryCode.setText("");
        }
        // 当前仅为选择一个国家
        if (position == mSelectIndex) {
            holder.tvCountryCode.setChecked(true);
        } else {
            holder.tvCountryCode.setChecked(false);
        }
        // The tap reads the holder's current adapter position rather than the bound position. It
        // then rebinds the old and new rows, so the old check is cleared and the new one drawn.
        holder.tvCountryCode.setOnClickListener(view -> {
            final int previousIndex = mSelectIndex;
            mSelectIndex = holder.getAdapterPosition();

            notifyItemChanged(previousIndex);
            notifyItemChanged(mSelectIndex);

            if (mOnZonePickListener != null) {
                mOnZonePickListener.onZonePick(countryCode, "" + mCountryId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCountryCode == null ? 0 : mCountryCode.size();
    }

    public void setOnZonePickListener(OnZonePickListener onZonePickListener) {
        mOnZonePickListener = onZonePickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<CountryZone.Zone> data, int countryId) {

        // Null is ignored; otherwise the adapter keeps a reference to the caller's list rather
        // than a copy.
        if (data != null) {
            mCountryCode = data;
            mCountryId = countryId;
            notifyDataSetChanged();
        }
    }

    public void notifyItemCheckedChanged() {
        if (mSelectIndex != -1) {
            // Clears only when the index lies inside the current list, e.g. index 3 with 5 rows
            // resets to -1 and rebinds row 3. An index past the end is left as it is.
            if (!CollectionUtils.isEmpty(mCountryCode) && mCountryCode.size() > mSelectIndex) {
                int previousIndex = mSelectIndex;
                mSelectIndex = -1;
                notifyItemChanged(previousIndex);
            }
        }
    }

    public int indexOf(CountryZone.Zone code) {
        if (mCountryCode == null) {
            return -1;
        }

        for (int i=0; i<mCountryCode.size(); ++i) {
            CountryZone.Zone sc = mCountryCode.get(i);
            // Matches on name with TextUtils.equals and returns the first hit. A null argument
            // never matches, giving -1.
            if (code == null || !TextUtils.equals(sc.getName(), code.getName())) {
                continue;
            }

            return i;
        }

        return -1;
    }

    public void setSelectIndex(int index) {
        mSelectIndex = index;
    }

    static class CodeViewHolder extends RecyclerView.ViewHolder {

        PopupListItemTextView tvCountryCode;

        public CodeViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCountryCode = itemView.findViewById(R.id.tv_zone_item);
        }
    }
}

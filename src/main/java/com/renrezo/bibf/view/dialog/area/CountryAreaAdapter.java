/*
 * Draws each zone as a checkable text row built in code, and tracks the checked row by its index
 * in mSelectIndex. A row click moves the check, redraws the old and new rows, then reports the
 * zone to the listener together with the id given to updateData. A saved pick can be restored by
 * finding its dial code with indexOf, setting it with setSelectIndex and then loading or
 * notifying; notifyItemCheckedChanged removes the check.
 */
package com.renrezo.bibf.view.dialog.area;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.view.dialog.zone.OnZonePickListener;
import com.renrezo.bibf.widget.popup.AreaListItemTextView;
import com.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Country rows with one checked at most. A pick reports the zone with the id given to updateData
 * as text ("-1" for the country list).
 */
public class CountryAreaAdapter extends RecyclerView.Adapter<CountryAreaAdapter.AreaViewHolder> {

    private OnZonePickListener mOnZonePickListener;
    private List<CountryZone.Zone> mZones = new ArrayList<>();
    /**
     * Replaced only together with the list in updateData, so every pick reports the id that came
     * with the current list.
     */
    private int mCountryId;
    /** -1 means no row is checked. */
    private int mSelectIndex = -1;

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are created in code with no layout file; the padding is the dp_16 dimension on all
        // sides.
        AreaListItemTextView view = new AreaListItemTextView(parent.getContext());
        int padding = parent.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(15);
        view.setTextColor(parent.getResources().getColor(R.color.color333));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        CountryZone.Zone zone = mZones.get(position);
        holder.tvArea.setText(zone.getName());
        // The check state is recomputed on every bind, so a recycled row never keeps an old check.
        holder.tvArea.setChecked(position == mSelectIndex);
        holder.tvArea.setOnClickListener(view -> {
            int previousIndex = mSelectIndex;
            // Reads the holder's position at click time rather than the bound position, so the
            // check lands on the right row after items move; the reported zone is the one captured
            // at bind time.
            mSelectIndex = holder.getAdapterPosition();
            // Redraws only the two affected rows; for example, moving the check from row 2 to row
            // 5 rebinds rows 2 and 5 against the new mSelectIndex.
            notifyItemChanged(previousIndex);
            notifyItemChanged(mSelectIndex);
            if (mOnZonePickListener != null) {
                // The id is turned into text by string concatenation; for example, 156 becomes
                // "156".
                mOnZonePickListener.onZonePick(zone, "" + mCountryId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mZones == null ? 0 : mZones.size();
    }

    public void setOnZonePickListener(OnZonePickListener onZonePickListener) {
        mOnZonePickListener = onZonePickListener;
    }

    /** A null list is ignored. */
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<CountryZone.Zone> data, int countryId) {
        if (data != null) {
            mZones = data;
            mCountryId = countryId;
            notifyDataSetChanged();
        }
    }

    /** Clears the check. */
    public void notifyItemCheckedChanged() {
        // Acts only when a row is checked and that index still falls inside the current list;
        // otherwise the index stays as it is and nothing is redrawn.
        if (mSelectIndex != -1 && !CollectionUtils.isEmpty(mZones) && mZones.size() > mSelectIndex) {
            int previousIndex = mSelectIndex;
            mSelectIndex = -1;
            notifyItemChanged(previousIndex);
        }
    }

    /** First row whose dial code is zoneCode, or -1. */
    public int indexOf(String zoneCode) {
        // A null code or null list finds nothing. The comparison is exact string equality, so "86"
        // does not match "+86".
        for (int i = 0; zoneCode != null && mZones != null && i < mZones.size(); i++) {
            if (zoneCode.equals(mZones.get(i).getZone())) {
                return i;
            }
        }
        return -1;
    }

    /** Does not notify. */
    public void setSelectIndex(int index) {
        // The caller has to trigger a redraw, for example through updateData, before the row shows
        // the new check.
        mSelectIndex = index;
    }

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row view itself with its own type, so the checked state can be set without a
         * cast.
         */
        final AreaListItemTextView tvArea;

        AreaViewHolder(@NonNull AreaListItemTextView itemView) {
            super(itemView);
            tvArea = itemView;
        }
    }
}

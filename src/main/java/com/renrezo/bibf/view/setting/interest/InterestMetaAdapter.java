/*
 * Shows the interest catalogue as checkable labels and tracks which ones the user picks, up to
 * three. The activity first feeds in the full list through updateData and then the user's saved
 * ids through setMineInterest. Both the preset marks and later clicks write to the same
 * SparseIntArray, keyed by adapter position with the interest id as value. Each change posts that
 * array through a LiveData that the activity observes to enable submitting. The checked flag is
 * kept on each Interest bean, so a rebound row redraws its own state.
 */
package com.renrezo.bibf.view.setting.interest;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.BIBFCloudApp;
import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.Interest;
import com.renrezo.bibf.widget.InterestLabelTextView;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.List;

public class InterestMetaAdapter extends RecyclerView.Adapter<InterestMetaAdapter.InterestViewHolder> {

    private static final String TAG = "InterestSetAdapter";

    /**
     * The key is the row's adapter position and the value is its interest id, so a row's entry can
     * be dropped directly on uncheck. Every post hands out this same instance, so observers hold a
     * reference that later clicks keep changing.
     */
    private SparseIntArray mSelectArray = new SparseIntArray();
    private MutableLiveData<SparseIntArray> mSelectLiveData = new MutableLiveData<>();

    private List<Interest> mInterestList;

    @NonNull
    @Override
    public InterestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new InterestViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_interest_setting, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InterestViewHolder holder, int i) {
        Interest interest = mInterestList.get(i);
        String name = interest.getInterestName();
        if (!TextUtils.isEmpty(name)) {
            holder.tvInterestLabel.setText(name);
        } else {
            // Clearing the text keeps a recycled view from showing the previous row's name.
            holder.tvInterestLabel.setText("");
        }
        // The checked state is read from the Interest bean, which setMineInterest and the clicks
        // below keep in step with the label and mSelectArray.
        holder.tvInterestLabel.setChecked(interest.isChecked());
        holder.tvInterestLabel.setOnClickListener(v -> {
            // There are three branches. Unchecking is always allowed. Checking is refused with a
            // toast while three are already picked. Otherwise the choice is recorded. For example,
            // with positions 0, 2 and 5 chosen, tapping position 7 only shows the limit toast.
            if (holder.tvInterestLabel.isCheckedState()) {
                LogUtils.dTag(TAG, "onClick selectId isChecked >>> ");
                // The position is read at click time rather than taken from the bound index, so
                // the key matches the one stored by the check branch or by setMineInterest.
                mSelectArray.removeAt(mSelectArray.indexOfKey(holder.getAdapterPosition()));
                holder.tvInterestLabel.setChecked(false);
                interest.setChecked(false);
                mSelectLiveData.postValue(mSelectArray);
            } else if (mSelectArray.size() >= 3) {
                Toast.makeText(BIBFCloudApp.getApp(),
                        holder.itemView.getContext().getString(R.string.interest_setting_limit),
                        Toast.LENGTH_SHORT).show();
            } else {
                mSelectArray.put(holder.getAdapterPosition(), interest.getInterestId());
                mSelectLiveData.postValue(mSelectArray);
                holder.tvInterestLabel.setChecked(true);
                interest.setChecked(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInterestList == null ? 0 : mInterestList.size();
    }

    public void updateData(List<Interest> interestList) {
        // A null or empty list is ignored, and the previously shown items stay.
        if (!CollectionUtils.isEmpty(interestList)) {
            mInterestList = interestList;
            notifyDataSetChanged();
        }
    }

    /**
     * Ids are matched against the loaded list, so this must run after updateData; with no list
     * loaded it does nothing and posts nothing. Ids not found in the list are skipped. Existing
     * entries are not cleared first, so the result adds to any selection already made, and a
     * repeated position simply overwrites its entry.
     */
    public void setMineInterest(List<Integer> ids) {
        if (!CollectionUtils.isEmpty(mInterestList)) {
            for (Integer id : ids) {
                for (int i = 0; i < mInterestList.size(); i++) {
                    Interest interest = mInterestList.get(i);
                    if (id == interest.getInterestId()) {
                        interest.setChecked(true);
                        mSelectArray.put(i, interest.getInterestId());
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
            mSelectLiveData.postValue(mSelectArray);
        }
    }

    public LiveData<SparseIntArray> getSelectLiveData() {
        return mSelectLiveData;
    }

    static class InterestViewHolder extends RecyclerView.ViewHolder {

        private InterestLabelTextView tvInterestLabel;

        public InterestViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInterestLabel = itemView.findViewById(R.id.tvInterestLabel);
        }
    }
}

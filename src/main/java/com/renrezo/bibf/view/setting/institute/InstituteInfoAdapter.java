/*
 * Binds a list of institute info entries to recycler rows inflated from
 * recycler_item_institute_info, each showing an icon, a title and a description. The adapter holds
 * the caller's list by reference and binds rows straight from it. InstituteViewHolder looks up its
 * three views once, so binding only sets their content.
 */
package com.renrezo.bibf.view.setting.institute;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.InstituteInfo;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.List;

class InstituteInfoAdapter extends RecyclerView.Adapter<InstituteInfoAdapter.InstituteViewHolder> {

    /**
     * This is the same list object the caller passed in, so later changes to it affect what
     * subsequent binds show.
     */
    private List<InstituteInfo> mInstituteInfos;

    public InstituteInfoAdapter(List<InstituteInfo> instituteInfos) {
        mInstituteInfos = instituteInfos;
    }

    @NonNull
    @Override
    public InstituteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InstituteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_institute_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InstituteViewHolder holder, int position) {
        InstituteInfo instituteInfo = mInstituteInfos.get(position);
        // The icon is resolved from the entry's drawable resource id through the row's own
        // resources.
        holder.ivIcon.setImageDrawable(holder.itemView.getResources().getDrawable(instituteInfo.getIconResId()));
        String title = instituteInfo.getTitle();
        // An empty title or description skips setText, so the view keeps its current text; on a
        // recycled holder that is the previous row's text.
        if (!TextUtils.isEmpty(title)) {
            holder.tvTitle.setText(title);
        }
        String desc = instituteInfo.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            holder.tvDesc.setText(desc);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when CollectionUtils finds the list empty, otherwise the list's size.
        return CollectionUtils.isEmpty(mInstituteInfos) ? 0 : mInstituteInfos.size();
    }

    static class InstituteViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView ivIcon;
        private MaterialTextView tvTitle, tvDesc;

        public InstituteViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_institute_info_icon);
            tvTitle = itemView.findViewById(R.id.tv_institute_info_title);
            tvDesc = itemView.findViewById(R.id.tv_institute_info_desc);
        }
    }
}

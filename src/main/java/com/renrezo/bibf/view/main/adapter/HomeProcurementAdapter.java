/*
 * Binds procurement entries to the rows of a vlayout linear section on the home screen. Each row
 * shows a name, a language line and a category line, each built as a small HTML string in which a
 * dark-gray prefix from string resources comes before the values. A contact and email group is
 * also shown unless the cached user is missing or has type 5. Data arrives through the constructor
 * or updateData. A tap on a row goes to the listener set with setOnItemClickListener, which is
 * looked up when the tap happens.
 */
package com.renrezo.bibf.view.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseViewHolder;
import com.renrezo.bibf.module.bean.ProcurementList;
import com.renrezo.bibf.view.adapter.BaseDelegateAdapter;
import com.renrezo.core.base.OnItemClickListener;
import com.renrezo.core.user.UserCache;
import com.renrezo.core.user.UserData;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;
import com.utils.LogUtils;

import java.util.List;

public class HomeProcurementAdapter extends BaseDelegateAdapter {

    private static final String TAG = "HomeProcurementAdapter";
    /**
     * Read by position in onBindViewHolder; it may be null, and getItemCount reports that as zero
     * rows.
     */
    private List<ProcurementList> mProcurementList;

    // 条目点击监听
    private OnItemClickListener<ProcurementList> onItemClickListener;


    public HomeProcurementAdapter(Context context, int viewType, List<ProcurementList> dataList) {
        // The LinearLayoutHelper stacks this section's rows in a single column.
        super(context, new LinearLayoutHelper(), R.layout.recycler_item_vlayout_main_procurement, 0, viewType);
        mProcurementList = dataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ProcurementList procurementList = mProcurementList.get(position);
        String procurementName = procurementList.getName();
        LogUtils.dTag(TAG, " ProcurementName >> " + procurementName);
        // BaseViewHolder.setText clears the name when it is empty.
        holder.setText(R.id.tv_main_bottom_list_organization, procurementName);
        // 语言
        List<String> language = procurementList.getLanguage();
        // Only the prefix sits inside the font tag, so the values after it keep the text view's
        // own color. For example, languages [English, French] give the prefix followed by "English
        // | French", and an empty or null list leaves just the prefix.
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='#333333'>").append(holder.itemView.getContext().getResources().getString(R.string.procurement_language_prefix)).append("</font>");
        if (!CollectionUtils.isEmpty(language)) {
            for (int i = 0; i < language.size(); i++) {
                builder.append(language.get(i));
                if (i < language.size() - 1) {
                    builder.append(" | ");
                }
            }
        }
        holder.setText(R.id.tv_main_bottom_list_language, Html.fromHtml(builder.toString()));

        // 类别
        builder.delete(0, builder.length());
        // Categories are joined with " / " rather than the " | " used for languages, so [Fiction,
        // Poetry] gives "Fiction / Poetry" after the prefix.
        StringBuilder subjectBuilder = new StringBuilder();
        List<String> topSubject = procurementList.getTopSubject();
        subjectBuilder.append("<font color='#333333'>")
                .append(holder.itemView.getContext().getResources().getString(R.string.procurement_publisher_classify_prefix))
                .append("</font>");
        if (!CollectionUtils.isEmpty(topSubject)) {
            for (int i = 0; i < topSubject.size(); i++) {
                subjectBuilder.append(topSubject.get(i));
                if (i < topSubject.size() - 1) {
                    subjectBuilder.append(" / ");
                }
            }
        }
        MaterialTextView tvCategory = holder.getView(R.id.tv_main_bottom_list_category);
        tvCategory.setText(Html.fromHtml(subjectBuilder.toString()));
        subjectBuilder.delete(0, subjectBuilder.length());

        // 详细信息
        Group group = holder.getView(R.id.group_main_bottom_detail);
        // The user is read from the cache on every bind, so a change of user shows up the next
        // time a row is bound.
        UserData user = UserCache.getInstance().getUser();
        // 用户类型 5 不显示详细信息
        if (user == null || user.getType() == 5) {
            // 数据隐藏处理
            group.setVisibility(View.GONE);
            // 修改布局，取消留白
            tvCategory.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));
        } else {
            // Both branches set visibility and padding because row views are recycled; if either
            // branch skipped them, a row would keep the hidden or padded state of the item it
            // showed before.
            tvCategory.setPadding(0, 0, 0, 0);
            group.setVisibility(View.VISIBLE);

            // 联系人
            subjectBuilder.append("<font color='#333333'>").append(holder.itemView.getContext().getResources().getString(R.string.procurement_contact_prefix)).append("</font>");
            // The contact value is appended as getContract returns it; a null value is written by
            // StringBuilder as the text "null", and the same holds for the email below.
            subjectBuilder.append(procurementList.getContract());
            holder.setText(R.id.tv_main_bottom_list_contacts, Html.fromHtml(subjectBuilder.toString()));
            subjectBuilder.delete(0, subjectBuilder.length());

            // 邮箱
            subjectBuilder.append("<font color='#333333'>")
                    .append(holder.itemView.getContext().getResources().getString(R.string.procurement_email_prefix))
                    .append("</font>");
            subjectBuilder.append(procurementList.getEmail());
            holder.setText(R.id.tv_main_bottom_list_number, Html.fromHtml(subjectBuilder.toString()));
        }
        ConstraintLayout rlRoot = holder.getView(R.id.cv_main_procurement_root);
        // A new listener is set on every bind so that it captures this row's item. The listener
        // field is checked at click time, so setting it after binding still takes effect.
        rlRoot.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(procurementList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return CollectionUtils.isEmpty(mProcurementList) ? 0 : mProcurementList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<ProcurementList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null or empty list is ignored: the old list stays and nothing is refreshed, so this method
     * cannot clear the section.
     */
    public void updateData(List<ProcurementList> dataList) {
        if (!CollectionUtils.isEmpty(dataList)) {
            mProcurementList = dataList;
            notifyDataSetChanged();
        }
    }
}

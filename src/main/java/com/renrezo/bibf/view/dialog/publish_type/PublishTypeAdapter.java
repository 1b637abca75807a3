/*
 * Feeds an expandable list of publishing type groups, where each group is a PublishingMeta with
 * child metas and both levels carry a check mark. Names are shown in English or Chinese depending
 * on LocaleHelper.isEn(). Check state lives on the metas themselves. Toggling a group sets all its
 * children to match, and toggling a child checks the group when at least one child is checked.
 * Both paths then call notifyDataSetChanged to redraw. Expansion is not handled here: the
 * OnGroupCollapsedListener is asked through onCollapsed and told of check changes through
 * onItemClick, whose flag is true when a group became unchecked.
 */
package com.renrezo.bibf.view.dialog.publish_type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrezo.bibf.R;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.core.componets.LocaleHelper;
import com.google.android.material.textview.MaterialTextView;
import com.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 出版物类型分组分类适配器
 */
public class PublishTypeAdapter extends BaseExpandableListAdapter {

    /**
     * The list reference passed to updateData; the check flags of its metas are changed in place.
     */
    private List<PublishingMeta> mPublishingMetas;
    private Context mContext;
    /**
     * When null, taps on the group check icon do nothing, while child taps still toggle.
     */
    private OnGroupCollapsedListener mOnGroupCollapsedListener;

    public PublishTypeAdapter(Context context) {
        mContext = context;
        mPublishingMetas = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return CollectionUtils.isEmpty(mPublishingMetas) ? 0 : mPublishingMetas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null or empty children reports 0 children.
        List<PublishingMeta> publishingMetas = mPublishingMetas.get(groupPosition).getChildren();
        return CollectionUtils.isEmpty(publishingMetas) ? 0 : publishingMetas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mPublishingMetas.get(groupPosition);
}

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mPublishingMetas.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // hasStableIds returns true, so each group's id must stay tied to the same group across
        // updates.
        return mPublishingMetas.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mPublishingMetas.get(groupPosition).getChildren().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        ParentNodeView nodeView;
        // A new row stores its holder in the view tag, and a recycled row reads it back.
        if (convertView == null) {
            nodeView = new ParentNodeView();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.list_item_publish_meta_group, parent, false);
            nodeView.ivGroupCheck = convertView.findViewById(R.id.iv_publish_meta_group_check);
            nodeView.tvCheckCount = convertView.findViewById(R.id.iv_publish_meta_group_count);
            nodeView.tvGroupName = convertView.findViewById(R.id.iv_publish_meta_group_name);
            convertView.setTag(nodeView);

        } else {
            nodeView = (ParentNodeView) convertView.getTag();
        }

        final PublishingMeta meta = mPublishingMetas.get(groupPosition);
        final List<PublishingMeta> metas = meta.getChildren();

        String typeName;
        if (LocaleHelper.isEn()) {
            typeName = meta.getNameEn();
        } else {
            typeName = meta.getNameCn();
        }
        // An empty or missing name clears the text, so a recycled row does not keep a previous
        // name.
        if (!TextUtils.isEmpty(typeName)) {
            nodeView.tvGroupName.setText(typeName);
        } else {
            nodeView.tvGroupName.setText("");
        }

        // A checked group reports onItemClick(meta, false) every time it is drawn. Because every
        // toggle ends with notifyDataSetChanged, the listener gets repeated reports for the same
        // group and must tolerate them.
        if (meta.isChecked()) {
            nodeView.ivGroupCheck.setImageResource(R.drawable.bibf_publish_meta_checked);
            if (mOnGroupCollapsedListener != null) {
                mOnGroupCollapsedListener.onItemClick(meta, false);
            }
        } else {
            nodeView.ivGroupCheck.setImageResource(R.drawable.bibf_publish_meta_unchecked);
        }

        nodeView.ivGroupCheck.setOnClickListener(view -> {

            // The check state is not changed when no listener is set.
            if (mOnGroupCollapsedListener == null) {
                return;
            }

            // Unchecking reports with flag true. Checking first calls onCollapsed(groupPosition,
            // true) and then reports with flag false.
            if (meta.isChecked()) {
                meta.setChecked(false);
                mOnGroupCollapsedListener.onItemClick(meta, true);
            } else {
                meta.setChecked(true);
                mOnGroupCollapsedListener.onCollapsed(groupPosition, true);
                mOnGroupCollapsedListener.onItemClick(meta, false);
            }


            // Children copy the group's new state, so a checked group ends with every child
            // checked.
            if (!CollectionUtils.isEmpty(metas)) {
                for (PublishingMeta children : metas) {
                    children.setChecked(meta.isChecked());
                }
            }

            notifyDataSetChanged();
        });

        // Asks for the opposite of the expansion state captured when this row was last bound.
        nodeView.tvGroupName.setOnClickListener(view -> {
            if (mOnGroupCollapsedListener != null) {
                mOnGroupCollapsedListener.onCollapsed(groupPosition, !isExpanded);
            }
        });

        // A group without children shows no arrow and no count badge.
        if (CollectionUtils.isEmpty(metas)) {
            nodeView.tvGroupName.setCompoundDrawables(null, null, null, null);
            nodeView.tvCheckCount.setVisibility(View.GONE);
        } else {
            // setCompoundDrawables draws only within bounds set on the drawable, so bounds are
            // taken from its minimum size first.
            if (isExpanded) {
                Drawable drawable = mContext.getResources()
                        .getDrawable(R.drawable.bibf_publish_meta_collapsed);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nodeView.tvGroupName.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = mContext.getResources()
                        .getDrawable(R.drawable.bibf_publish_meta_expanded);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nodeView.tvGroupName.setCompoundDrawables(null, null, drawable, null);
            }

            // Example: 2 of 5 children checked shows the badge "2"; with 0 checked the badge is
            // hidden.
            int checkedSize = 0;

            // 统计选中的子节点数量
            for (PublishingMeta childrenMeta : metas) {
                if (childrenMeta.isChecked()) {
                    checkedSize += 1;
                }
            }

            if (checkedSize == 0) {
                nodeView.tvCheckCount.setVisibility(View.GONE);
            } else {
                nodeView.tvCheckCount.setVisibility(View.VISIBLE);
                nodeView.tvCheckCount.setText(String.valueOf(checkedSize));
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildNodeView nodeView;
        if (convertView == null) {
            nodeView = new ChildNodeView();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.list_item_publish_meta_child, parent, false);
            nodeView.clChildNode = convertView.findViewById(R.id.cl_publish_meta_child);
            nodeView.ivChildCheck = convertView.findViewById(R.id.iv_publish_meta_child_check);
            nodeView.tvChildName = convertView.findViewById(R.id.iv_publish_meta_child_name);
            convertView.setTag(nodeView);
        } else {
            nodeView = (ChildNodeView) convertView.getTag();
        }

        final PublishingMeta parentMeta     = mPublishingMetas.get(groupPosition);
        // The child is read from the group's list on each bind, so the click handler below acts on
        // the parent and child shown.
        final PublishingMeta publishingMeta = parentMeta.getChildren().get(childPosition);

        String typeName;
        if (LocaleHelper.isEn()) {
            typeName = publishingMeta.getNameEn();
        } else {
            typeName = publishingMeta.getNameCn();
        }
        if (!TextUtils.isEmpty(typeName)) {
            nodeView.tvChildName.setText(typeName);
        } else {
            nodeView.tvChildName.setText("");
        }

        if (publishingMeta.isChecked()) {
            nodeView.ivChildCheck.setImageResource(R.drawable.bibf_publish_meta_checked);
        } else {
            nodeView.ivChildCheck.setImageResource(R.drawable.bibf_publish_meta_unchecked);
        }

        // A tap anywhere on the row flips the child's flag.
        nodeView.clChildNode.setOnClickListener(view -> {

            if (publishingMeta.isChecked()) {
                publishingMeta.setChecked(false);
            } else {
                publishingMeta.setChecked(true);
            }

            // The group follows its children. Example: unchecking the last checked child gives 0,
            // so the group is unchecked and reported with true. Any remaining checked child keeps
            // the group checked and reports false.
            List<PublishingMeta> lists = parentMeta.getChildren();
            int checkedSize = 0;
            for (PublishingMeta metas : lists) {
                if (metas.isChecked()) {
                    checkedSize += 1;
                }
            }

            if (checkedSize == 0) {
                parentMeta.setChecked(false);
                if (mOnGroupCollapsedListener != null) {
                    mOnGroupCollapsedListener.onItemClick(parentMeta, true);
                }
            } else {
                parentMeta.setChecked(true);
                if (mOnGroupCollapsedListener != null) {
                    mOnGroupCollapsedListener.onItemClick(parentMeta, false);
                }
            }

            // Redraws so the group's check icon and count badge reflect the new child state.
            notifyDataSetChanged();
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Null or empty input is ignored and the previous groups stay shown.
     */
    public void updateData(List<PublishingMeta> publishingMetas) {
        if (!CollectionUtils.isEmpty(publishingMetas)) {
            mPublishingMetas = publishingMetas;
            notifyDataSetChanged();
        }
    }

    /**
     * isCollapsed is true when the adapter asks after checking a group, and !isExpanded when the
     * group name is tapped. The flag of onItemClick is true only when a group became unchecked.
     */
    public interface OnGroupCollapsedListener {
        void onCollapsed(int groupPosition, boolean isCollapsed);
        void onItemClick(PublishingMeta publishingMeta, boolean parent);
    }

    /**
     * Package-private, so only code in this package can register the listener.
     */
    void setGroupCollapseListener (OnGroupCollapsedListener listener) {
        mOnGroupCollapsedListener = listener;
    }

    // ViewHolder

    static class ParentNodeView {
        AppCompatImageView ivGroupCheck;
        MaterialTextView tvCheckCount;
        MaterialTextView tvGroupName;
    }

    static class ChildNodeView {
        ConstraintLayout clChildNode;
        AppCompatImageView ivChildCheck;
        MaterialTextView tvChildName;
    }
}

package com.tencent.tim.view.group.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.tim.base.ILayout;
import com.tencent.tim.view.group.info.GroupInfo;

/**
 * Applications to join a group. The IM replacement keeps no group applications, so the list is
 * empty and there is no row to update.
 */
public class GroupApplyManagerLayout extends LinearLayout implements ILayout {

    public GroupApplyManagerLayout(Context context) {
        super(context);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(GroupInfo groupInfo) {
    }

    public void updateItemData(GroupApplyInfo info) {
    }
}

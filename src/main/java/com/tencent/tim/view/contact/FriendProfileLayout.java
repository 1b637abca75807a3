package com.tencent.tim.view.contact;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Profile of a user (e.g. a group applicant) passed in by its screen. The app keeps no friend
 * profiles of this kind, so nothing is shown.
 */
public class FriendProfileLayout extends LinearLayout {

    public FriendProfileLayout(Context context) {
        super(context);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(Parcelable data) {
    }
}

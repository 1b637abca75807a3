package com.tencent.tim.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The contact list hosted by a contact layout (the app shows no contact list).
 */
public class ContactListView extends LinearLayout {

    public ContactListView(Context context) {
        super(context);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

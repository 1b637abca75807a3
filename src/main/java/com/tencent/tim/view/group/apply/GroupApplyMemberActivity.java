/*
 * Shows one applicant's profile. It inflates a layout holding a FriendProfileLayout and passes
 * that view the Parcelable stored under the launch intent's "content" extra to initialize it.
 */
package com.tencent.tim.view.group.apply;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.kit.R;
import com.tencent.tim.view.contact.FriendProfileLayout;

public class GroupApplyMemberActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_apply_member_activity);
        FriendProfileLayout friendProfileLayout = findViewById(R.id.friend_profile);

        friendProfileLayout.initData(getIntent().getParcelableExtra("content"));

    }
}

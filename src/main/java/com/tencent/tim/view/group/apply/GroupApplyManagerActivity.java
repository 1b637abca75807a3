/*
 * Screen for a group's join applications. It reads a serialized GroupInfo from the launch extras
 * into its manager layout. When a result for request code 1 comes back, it passes the returned
 * GroupApplyInfo to that layout so the matching row is refreshed.
 */
package com.tencent.tim.view.group.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.kit.R;
import com.tencent.tim.view.group.info.GroupInfo;

public class GroupApplyManagerActivity extends Activity {
    private GroupInfo mGroupInfo;
    private GroupApplyManagerLayout mManagerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_apply_manager_activity);
        // Without extras there is no group to show, so the activity closes before it looks up or
        // fills the layout.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        mManagerLayout = findViewById(R.id.group_apply_manager_layout);
        mGroupInfo = (GroupInfo) getIntent().getExtras().getSerializable("groupInfo");
        mManagerLayout.setDataSource(mGroupInfo);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                // A result that is not RESULT_OK, or one without an "apply" entry, leaves the list
                // unchanged.
                if (resultCode != RESULT_OK) {
                    return;
                }
                GroupApplyInfo applyInfo = (GroupApplyInfo) data.getSerializableExtra("apply");
                if (applyInfo == null) {
                    return;
                }
                mManagerLayout.updateItemData(applyInfo);
            }
            default:

                break;
        }
    }

}

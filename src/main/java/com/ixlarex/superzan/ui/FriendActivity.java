/*
 * Shows the activity_friend layout and nothing else; no views are bound and no data is loaded.
 */
package com.ixlarex.superzan.ui;

import android.os.Bundle;

import com.ixlarex.superzan.R;
import com.ixlarex.superzan.base.BaseActivity;

public class FriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
    }

}

/*
 * Declares an activity subclass whose parameter and view setup hooks are both empty, so it sets no
 * content of its own.
 */
package com.braravex.zqmf.activity.mine;

import android.os.Bundle;

import com.braravex.zqmf.activity.BasicActivity;

public class SendMessageActivity extends BasicActivity {

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void setupViews(Bundle bundle) {

    }
}

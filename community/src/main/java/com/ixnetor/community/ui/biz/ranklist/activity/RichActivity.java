/*
 * Activity that acts as a click listener; its layout id is 0 and its click handler does nothing.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import android.view.View;

import com.ixnetor.common.base.BaseActivity;

public class RichActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }
}

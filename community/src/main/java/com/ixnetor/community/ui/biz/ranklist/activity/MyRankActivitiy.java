/*
 * Activity that shows the activity_my_rank_activitiy layout and returns the presenter inherited
 * from BaseActivity. It adds no behaviour of its own.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public class MyRankActivitiy extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rank_activitiy;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}

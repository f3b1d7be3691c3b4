/*
 * Activity that shows the fragment_charm_yesterday layout and returns the presenter field
 * inherited from BaseActivity. It adds no behaviour of its own.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public class CharmYesterDayActvitiy extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charm_yesterday;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}

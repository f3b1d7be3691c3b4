/*
 * Activity that inflates activity_charm and treats every click it receives, whatever the view, as
 * a my-rank click. It passes that click to an optional OnMyRankListClickListener.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public class CharmActivity extends BaseActivity implements View.OnClickListener {

    private OnMyRankListClickListener onMyRankListClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charm;
    }

    @Override
    public void onClick(View v) {
        onMyRankClick();
    }

    private void onMyRankClick(){
        // With no listener set, a click is silently ignored.
        if(onMyRankListClickListener != null){
            onMyRankListClickListener.onMyRankClick();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}

/*
 * Callback that CharmActivity invokes whenever it handles a click.
 */
package com.ixnetor.community.ui.biz.ranklist.activity;

public interface OnMyRankListClickListener {

    public void onMyRankClick();
}

/*
 * Fills the inherited record pager with two record pages, built with codes 11 and 12 (expenses
 * first, then recharge), and sets frangmetType to 2.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import com.ixnetor.community.ui.biz.webview.fragment.RecordFragment;
import com.ixnetor.community.ui.biz.webview.fragment.RecordingFragment;

/**
 * 交易记录碎片
 */

public class DewRecordingFragment extends RecordingFragment {
    @Override
    protected void initFragments() {
        RecordFragment expensesRecord = RecordFragment.getRecordFragment(11);
        RecordFragment rechargeRecord = RecordFragment.getRecordFragment(12);

        fragments.add(expensesRecord);
        fragments.add(rechargeRecord);
        frangmetType=2;
    }

}

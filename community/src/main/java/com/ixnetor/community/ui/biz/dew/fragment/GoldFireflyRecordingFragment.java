/*
 * Fills the inherited record pager with two record pages, built with codes 13 and 14 (expenses
 * first, then recharge), and sets frangmetType to 1.
 */
package com.ixnetor.community.ui.biz.dew.fragment;

import com.ixnetor.community.ui.biz.webview.fragment.RecordFragment;
import com.ixnetor.community.ui.biz.webview.fragment.RecordingFragment;

/**
 * 金火萤交易记录
 */

public class GoldFireflyRecordingFragment extends RecordingFragment {
    @Override
    protected void initFragments() {
        RecordFragment expensesRecord = RecordFragment.getRecordFragment(13);
        RecordFragment rechargeRecord = RecordFragment.getRecordFragment(14);

        fragments.add(expensesRecord);
        fragments.add(rechargeRecord);
        frangmetType=1;
    }

}

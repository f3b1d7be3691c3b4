/*
 * Lists live rooms of category TYPE_NEWSHOW_LIVE through the inherited refresh and load-more
 * logic.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.community.ui.biz.livelist.contract.NightLiveContract;

public class NewShowLivePresenter extends NightLiveContract.Presenter {
    @Override
    public int getType() {
        return TYPE_NEWSHOW_LIVE;
    }
}

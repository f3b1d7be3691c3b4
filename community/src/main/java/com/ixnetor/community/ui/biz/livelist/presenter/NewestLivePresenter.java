/*
 * Lists live rooms of category TYPE_NEW_LIVE through the inherited refresh and load-more logic.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.community.ui.biz.livelist.contract.NewestLiveContract;

public class NewestLivePresenter extends NewestLiveContract.Presenter {

    @Override
    public int getType() {
        return TYPE_NEW_LIVE;
    }

}

/*
 * Presenter that passes the single-live popup choice to the view, 1 for voice and 2 for video;
 * everything else is inherited.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract;
import com.ixnetor.community.ui.widget.popupwindow.OtherZoneSingleLivePopupWindow;

public class OtherZonePagePresenter extends OtherZonePageContract.Presenter implements OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter{

    @Override
    public void chooseVoiceLive() {
        view.chooseSingleLive(1);
    }

    @Override
    public void chooseVideoLive() {
        view.chooseSingleLive(2);
    }

}

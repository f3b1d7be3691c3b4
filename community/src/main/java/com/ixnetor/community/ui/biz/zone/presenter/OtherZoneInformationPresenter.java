/*
 * Empty presenter; all behavior comes from OtherZoneInformationContract.Presenter.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.OtherZoneInformationContract;

public class OtherZoneInformationPresenter extends OtherZoneInformationContract.Presenter {
}

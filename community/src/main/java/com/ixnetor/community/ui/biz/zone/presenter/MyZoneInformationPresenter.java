/*
 * Has no members of its own; all behaviour comes from the contract's base presenter.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.MyZoneInformationContract;

public class MyZoneInformationPresenter extends MyZoneInformationContract.Presenter {
}

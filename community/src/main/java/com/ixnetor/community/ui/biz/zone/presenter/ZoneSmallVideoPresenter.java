/*
 * Presenter with no members; all behaviour comes from ZoneSmallVideoContract.Presenter.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.ZoneSmallVideoContract;

public class ZoneSmallVideoPresenter extends ZoneSmallVideoContract.Presenter {
}

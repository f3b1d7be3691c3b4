/*
 * Container presenter with no behaviour beyond what the contract's Presenter supplies.
 */
package com.ixnetor.community.ui.biz.singlelive.base.presenter;

import com.ixnetor.community.ui.biz.singlelive.base.contract.BaseContainerContract;

public class BaseContainerPresenter extends BaseContainerContract.Presenter {
}

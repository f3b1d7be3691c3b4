package com.ixnetor.community.ui.biz.other.presenter;

import com.ixnetor.community.ui.biz.other.contract.CareAnchorContract;

/**
 * Concrete presenter for the care-anchor contract, with no behaviour of its own.
 */
public class CareAnchorPresenter extends CareAnchorContract.Presenter {
}

/*
 * Empty presenter; all behavior comes from SmallViedoContract.Presenter.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.SmallViedoContract;

public class SmallVideoPresenter extends SmallViedoContract.Presenter{

}

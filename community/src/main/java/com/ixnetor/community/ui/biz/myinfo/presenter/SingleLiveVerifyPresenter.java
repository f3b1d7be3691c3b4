/*
 * Empty presenter for SingleLiveVerifyContract that adds nothing beyond its base class.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract;

public class SingleLiveVerifyPresenter extends SingleLiveVerifyContract.Presenter {

}

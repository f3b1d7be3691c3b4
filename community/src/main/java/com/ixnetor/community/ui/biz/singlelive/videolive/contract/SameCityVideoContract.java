/*
 * Empty Model and Presenter types over the shared single-live contract for same-city video. No
 * View type is declared here.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

public interface SameCityVideoContract {

    interface Model extends SingleLiveContract.Model {

    }


    abstract class Presenter extends SingleLiveContract.Presenter {

    }
}

/*
 * Empty Model and Presenter types over the shared single-live contract for the newest video list.
 * No View type is declared here.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

public interface NewestVideoLiveContract {

    interface Model extends SingleLiveContract.Model {

    }


    abstract class Presenter extends SingleLiveContract.Presenter {

    }

}

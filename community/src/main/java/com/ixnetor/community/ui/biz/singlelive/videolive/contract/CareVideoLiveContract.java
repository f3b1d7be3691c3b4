/*
 * Empty View, Model and Presenter types that add nothing to the shared single-live contract. They
 * give the care list its own type names.
 */
package com.ixnetor.community.ui.biz.singlelive.videolive.contract;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

public interface CareVideoLiveContract {
    interface View extends SingleLiveContract.View {
    }

    interface Model extends SingleLiveContract.Model {

    }

    abstract class Presenter extends SingleLiveContract.Presenter {

    }

}

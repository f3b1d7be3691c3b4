/*
 * Specializes ZoneBaseContract for another user's page, adding only a view callback that receives
 * a chosen position.
 */
package com.ixnetor.community.ui.biz.zone.contract;

public interface OtherZonePageContract {
    interface Model extends ZoneBaseContract.Model {
    }

    interface View extends ZoneBaseContract.View {
        void chooseSingleLive(int pos);
    }

    abstract class Presenter extends ZoneBaseContract.Presenter<Model,View>{
    }


}

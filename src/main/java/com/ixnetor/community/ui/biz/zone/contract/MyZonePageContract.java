package com.ixnetor.community.ui.biz.zone.contract;

public interface MyZonePageContract {
    interface Model extends ZoneBaseContract.Model {
    }

    /**
     * Reuses the ZoneBaseContract presenter with an Object view, so it has no typed view
     * callbacks.
     */
    abstract class Presenter extends ZoneBaseContract.Presenter<Model,Object>{

    }


}

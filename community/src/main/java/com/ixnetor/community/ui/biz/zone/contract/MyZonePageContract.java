package com.ixnetor.community.ui.biz.zone.contract;

public interface MyZonePageContract {
    interface Model extends ZoneBaseContract.Model {
    }

    /**
     * Reuses the ZoneBaseContract presenter with its plain view, so it has no view callbacks of
     * its own.
     */
    abstract class Presenter extends ZoneBaseContract.Presenter<Model,ZoneBaseContract.View>{

    }


}

/*
 * Extends the shared zone contract for another user's zone: the model adds a block or unblock
 * call, and the view gets success and failure results for the black, cancel and care actions, plus
 * a chosen position.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespCancelDefriend;

public interface OtherZoneContract {
    interface Model extends ZoneBaseNewContract.Model {
        ObservableWrapper<RespCancelDefriend> blackOperattion(String userId, boolean isBlack);

        @Override
        ObservableWrapper requestData(String userId);
    }

    interface View extends com.ixnetor.community.ui.biz.zone.contract.ZoneBaseNewContract.View {
        void blackFail(String message);

        void blackSuc();

        void cancelFail(String message);

        void cancelSuc(RespCancelDefriend banner);

        void careFail(String message);

        void careSuc();

        void unCareSuc();

        void chooseSingleLive(int pos);
    }

    abstract class Presenter extends ZoneBaseNewContract.Presenter<Model,View>{

    }
}

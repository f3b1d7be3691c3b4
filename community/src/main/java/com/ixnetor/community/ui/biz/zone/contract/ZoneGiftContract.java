/*
 * Defines a gift list contract that does not use BasePresenter: its presenter keeps the model and
 * view itself, and setMV sets both of them together.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.community.entity.net.ZoneGiftListEntity;

public interface ZoneGiftContract {
    interface Model extends BaseModel {
        ObservableWrapper requestGiftData(String userId);
    }

    interface View {
        void getGiftDataSuccess(ZoneGiftListEntity entity);
        void getGfitDataFail(String reason);
    }

    abstract class Presenter {
        protected View view;
        protected Model model;
        /**
         * Call this before the presenter uses model or view, because both fields are null until
         * then.
         */
        public void setMV(Model m,View v){
            this.model = m;
            this.view = v;
        }
    }
}

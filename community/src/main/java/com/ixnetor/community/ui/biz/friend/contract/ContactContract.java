/*
 * Pairs a view that gets one callback with a success flag and a contact list with a model and
 * presenter that add nothing beyond their base types.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ContactEntity;

import java.util.List;

public interface ContactContract {

    interface View extends BaseView {
        void onLoadContactsResult(boolean success, List<ContactEntity> contactEntityList);
    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}

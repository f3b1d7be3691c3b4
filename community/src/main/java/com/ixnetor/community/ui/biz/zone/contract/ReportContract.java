/*
 * Defines the report screen contract with no model of its own, using NullModel instead; the view
 * is handed a count and a photo bean to add.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.community.entity.biz.ReportPhotoBean;

public interface ReportContract {

    interface View extends BaseView {
        void addPhoto(int count, ReportPhotoBean photoBean);
    }

    abstract class Presenter extends BasePresenter<NullModel, View> {
    }
}

package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * The home shell: five tabs at the bottom, one shown at a time.
 */
public interface MainContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        /** Shows tab index (0 home, 1 follow or 1v1, 2 go live, 3 messages, 4 me). */
        void switchTab(int index);

        /** Shows the tip that points at the go-live button. */
        void showTipsStartLive();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}

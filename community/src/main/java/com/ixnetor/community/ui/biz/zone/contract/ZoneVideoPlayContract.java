/*
 * Declares video download callbacks that carry a path and a cache flag, plus a presenter built on
 * the raw BasePresenter type.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public interface ZoneVideoPlayContract {
    interface View {
        void downLoadVideoSuc(String path, boolean fromCache);

        void downLoadVideoFail();
    }

    abstract class ZoneVideoPlayPresenter extends BasePresenter {
    }
}

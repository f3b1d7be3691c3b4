/*
 * Anchor view that keeps every behaviour of AnchorBaseViewImpl, including the camera preview and
 * countdown-driven stream start.
 */
package com.ixnetor.community.ui.biz.live.view;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.fragment.AnchorBaseFragment;

public class AnchorViewImpl extends AnchorBaseViewImpl {


    public AnchorViewImpl(BaseView baseView, AnchorBaseFragment anchorBaseFragment) {
        super(baseView, anchorBaseFragment);
    }
}

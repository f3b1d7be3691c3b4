/*
 * A relative layout holding a hat image and a RichBgWithIconView. setHatVisiable shows the hat or
 * removes it with GONE. setRichBgWithIconViewAttr passes a level straight to that view.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;

public class ZoneGuardBeGuardedCircleView extends RelativeLayout {

    private YzImageView         mhatView;
    private RichBgWithIconView  mRichBgWithIconView;

    public void setHatVisiable(boolean flag) {
        if (flag) {
            mhatView.setVisibility(VISIBLE);
        }else{
            mhatView.setVisibility(GONE);
        }
    }

    public void setRichBgWithIconViewAttr(int level) {
        mRichBgWithIconView.setFaceBgAndLevelIconByLevel(level);
    }

    protected ZoneGuardBeGuardedCircleView() {
        super(null);
    }
}

/*
 * Area list response whose nested entity holds one area's pid, province name and selected flag;
 * getColor resolves the text color from that flag, firefly_text_color when selected and black
 * otherwise.
 */
package com.ixnetor.community.biz_rank_list.entity;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.biz_rank_list.R;

public class RankListAreaBean extends BaseBean {
    public static class RankListEntity {


        /**
         * pid : 1
         * province : 台州
         */

        public int     pid;
        public String  province;
        public boolean Selected;

        public int getColor(Context context) {
            return ContextCompat.getColor(context, Selected ? R.color.firefly_text_color : R.color.black);
        }
    }

}

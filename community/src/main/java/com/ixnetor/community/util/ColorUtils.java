/*
 * Color helpers: a fixed gray for red-packet text, and a check of whether a string parses as a
 * color.
 */
package com.ixnetor.community.util;

import android.graphics.Color;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class ColorUtils {
    /**
     * 获得红包 字体的颜色
     */
    public static int getHongbaoColor(int level) {
        // The level argument is ignored, so every level gets the same gray.
        return YzApplication.context.getResources().getColor(R.color.gray777_color);
    }

    public static boolean isColor(String color) {
        boolean isColor = false;
        if (!StringUtils.isEmpty(color)) {//如果不为空 解析看它是否是颜色
            try {
                // Input is expected without '#': "59D4D7" becomes "#59D4D7" and parses; any parse
                // failure leaves false.
                String string = "#" + color;//#59D4D7
                Color.parseColor(string);
                isColor = true;
            } catch (Exception e) {

            }
        }
        return isColor;
    }
}

/*
 * Swaps fixed English and Chinese phrases for replacement terms through static String-to-String
 * methods. replaceAll applies every group of swaps in turn, while each narrower method handles one
 * group and stops at the first pattern it finds. The narrower methods return "" for null or empty
 * input, but replaceAll returns such input as it is, null included. Every pattern contains only
 * plain text, so String.replaceAll matches each one literally even though it takes a regular
 * expression.
 */
package com.ixnetor.community.util;

import android.text.TextUtils;

/**
 * 词语根据需要替换
 * <dd>1、Firefly -> Sakura</dd>
 * <dd>2、Firefly Live -> Sakura Show</dd>
 * <dd>3、FireflyLive -> Sakura Show</dd>
 * <dd>3、GEMs -> SAKURAs</dd>
 */
public class WordReplaceHelper {

    /**
     * 所有
     * 1、Firefly -> Sakura
     * 2、Firefly Live -> Sakura Show
     * 3、FireflyLive -> Sakura Show
     * 3、GEMs -> SAKURAs
     */
    public static String replaceAll(String inStr) {
        if (!TextUtils.isEmpty(inStr)) {
            // The two-word forms are replaced before bare "Firefly", so "FireflyLive" becomes
            // "Sakura Show" and not "SakuraLive"; the pass after them then catches any "Firefly"
            // that is left.
            if (inStr.contains("FireflyLive") || inStr.contains("Firefly Live")) {
                if (inStr.contains("FireflyLive")) {
                    inStr = inStr.replaceAll("FireflyLive", "Sakura Show");
                } else {
                    inStr = inStr.replaceAll("Firefly Live", "Sakura Show");
                }
                inStr = inStr.replaceAll("Firefly", "Sakura");
            } else if (inStr.contains("Firefly") && !inStr.contains("Golden Firefly")) {
                inStr = inStr.replaceAll("Firefly", "Sakura");
            }
            //萤火替换成花瓣
            if (inStr.contains("黄金萤火虫") || inStr.contains("黃金螢火蟲") || inStr.contains("萤火虫好友") || inStr.contains("螢火蟲好友")) {//黄金萤火虫
                if (inStr.contains("萤火虫好友") || inStr.contains("螢火蟲好友")) {
                    inStr = inStr.replaceAll("螢火蟲好友", "樱花秀好友").replaceAll("萤火虫好友", "樱花秀好友");//萤火虫好友
                }
            } else {
                // Traditional characters are checked first, so a string that holds both scripts
                // has only the traditional form swapped.
                if (inStr.contains("螢火")) {
                    inStr = inStr.replaceAll("螢火", "花瓣");//螢火
                } else if (inStr.contains("萤火")) {
                    inStr = inStr.replaceAll("萤火", "花瓣");//萤火
                }
            }
            //萤火替换成花瓣 END
            if (inStr.contains("荧光")) {//荧光
                inStr = inStr.replaceAll("荧光", "櫻花");
            }
            if (inStr.contains("GEMs")) {
                inStr = inStr.replaceAll("GEMs", "SAKURAs");
            }
            if (inStr.contains("寶石")) {
                inStr = inStr.replaceAll("寶石", "櫻花");
            }
        }
        return inStr;
    }

    /**
     * firefly -> Sakura
     */
    public static String replaceFirefly(String inStr) {
        if (TextUtils.isEmpty(inStr)) {
            inStr = "";
        } else if (inStr.contains("FireflyLive") || inStr.contains("Firefly Live")) {
            if (inStr.contains("FireflyLive")) {
                inStr = inStr.replaceAll("FireflyLive", "Sakura Show");
            } else {
                inStr = inStr.replaceAll("Firefly Live", "Sakura Show");
            }
        } else if (inStr.contains("Firefly")) {
            inStr = inStr.replaceAll("Firefly", "Sakura");
        }
        return inStr;
    }

    /**
     * 萤火虫好友 -> 樱花秀好友
     */
    public static String replaceFireflyFriends(String inStr) {
        if (TextUtils.isEmpty(inStr)) {
            inStr = "";
        } else if (inStr.contains("萤火虫好友")) {
            inStr = inStr.replaceAll("萤火虫好友", "樱花秀好友");
        } else if (inStr.contains("螢火蟲好友")) {
            inStr = inStr.replaceAll("螢火蟲好友", "樱花秀好友");
        } else if (inStr.contains("螢火")) {
            inStr = inStr.replaceAll("螢火", "花瓣");
        } else if (inStr.contains("Firefly friends")) {
            inStr = inStr.replaceAll("Firefly friends", "Sakura Show friends");
        }
        return inStr;
    }

    /**
     * GEMs -> SAKURAs
     */
    public static String replaceGEMs(String inStr) {
        if (TextUtils.isEmpty(inStr)) {
            inStr = "";
        } else if (inStr.contains("GEMs")) {
            inStr = inStr.replaceAll("GEMs", "SAKURAs");
        } else if (inStr.contains("寶石")) {
            inStr = inStr.replaceAll("寶石", "櫻花");
        }
        return inStr;
    }

    /**
     * FIREs -> PETALs
     */
    public static String replaceFIREs(String inStr) {
        if (TextUtils.isEmpty(inStr)) {
            inStr = "";
        } else if (inStr.contains("FIREs")) {
            inStr = inStr.replaceAll("FIREs", "PETALs");
        } else if (inStr.contains("萤火")) {
            inStr = inStr.replaceAll("萤火", "花瓣");
        } else if (inStr.contains("瑩光")) {
            inStr = inStr.replaceAll("瑩光", "櫻花");
        } else if (inStr.contains("荧光")) {
            inStr = inStr.replaceAll("荧光", "櫻花");
        }
        return inStr;
    }

}

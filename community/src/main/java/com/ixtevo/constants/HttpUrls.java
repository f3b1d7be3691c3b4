/*
 * Relative request paths for two server endpoints, held as mutable static strings.
 */
package com.ixtevo.constants;

public class HttpUrls {

    public static String URL_THEME_RESOURCE_LIST = "/setting/updatecommonconfig.html";


    public static String URL_GRT_GIFT_BAG_LIST = "/inventory/getgifts.html";

}

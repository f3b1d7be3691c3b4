/*
 * Turns a relative web path into a full URL by prepending the current web host from HostManager.
 */
package com.ixnetor.community.net;

import com.ixtevo.dns.manager.HostManager;

public class WebUrlHelper {
    private static WebUrlHelper instance;

    /**
     * Created on the first call and reused afterwards; the null check has no synchronization.
     */
    public static WebUrlHelper getInstance() {
        if (instance == null){
            instance = new WebUrlHelper();
        }
        return instance;
    }

    private WebUrlHelper(){}

    /**
     * The host is read on every call, so a host switch applies to later URLs; for example,
     * URL_GAME yields the current web host followed by /mygame.html.
     */
    public String getUrl(String url){
        return HostManager.getInstance().get().getWeb() + url;
    }
}

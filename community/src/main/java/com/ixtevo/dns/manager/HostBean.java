/*
 * Holds one set of server base addresses (API, static CDN, web pages, payment), with static
 * factories for the preset release, staging and test sets. Equality is decided by the API address
 * alone, and HostManager relies on this to recognise the test set.
 */
package com.ixtevo.dns.manager;

import java.util.ArrayList;
import java.util.List;

public class HostBean {

    private String api;  //接口服务地址
    private String cdn; //静态资源
    private String web;//h5

    private String pay;  //支付服务地址

    public HostBean(String api, String cdn, String web, String pay) {
        this.api = api;
        this.cdn = cdn;
        this.web = web;
        this.pay = pay;
    }

    public String getApi() {
        return api;
    }

    public String getCdn() {
        return cdn;
    }

    public String getWeb() {
        return web;
    }

    public String getPay() {
        return pay;
    }

    public static HostBean buildRelease1() {
        return new HostBean("https://api.host-a.example", "https://cdn.host-a.example", "http://www.web-host.example", "https://api.host-a.example");
    }

    public static HostBean buildRelease2() {
        return new HostBean("https://api.host-b.example", "https://cdn.host-b.example", "http://www.web-host.example", "https://api.host-b.example");
    }

    /**
     * The order sets the default preference: the second release set is at index 0, so it is tried
     * first.
     */
    public static List<HostBean> buildReleaseHost() {
        List<HostBean> hostBeans = new ArrayList<>();
        hostBeans.add(buildRelease2());
        hostBeans.add(buildRelease1());
        return hostBeans;
    }

    public static HostBean buildRelease60() {
        return new HostBean("http://203.0.113.60:8090/apiServer", "https://cdn.host-a.example", "http://staging.web-host.example", "http://api.staging.example");
    }

    public static HostBean buildTest() {
        return new HostBean("http://api.staging.example", "https://cdn.host-a.example", "http://staging.web-host.example", "http://api.staging.example");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HostBean) {
            HostBean other = (HostBean) obj;
            // Only api is compared, so two beans with different cdn, web or pay values but the
            // same api are equal.
            return other.api.equals(api);
        }
        return false;
    }

    /**
     * The photo base is the CDN address with "/comm" appended.
     */
    public String getPhoto() {
        return getCdn() + "/comm";
    }


}

/*
 * Holds a list of server address sets, each giving api, cdn, pay and web strings, and prints them
 * through nested toString methods.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class AvailableServerBean extends BaseBean {
    public List<ServersEntity> servers;

    @Override
    public String toString() {
        // String concatenation prints a null list as servers=null; otherwise each element is
        // printed by ServersEntity.toString.
        return "AvailableServerBean{" +
                "servers=" + servers +
                '}';
    }

    public static class ServersEntity {
        public String api;
        public String cdn;
        public String pay;
        public String web;

        /**
         * The only constructor requires all four values, in the order api, cdn, pay, web.
         */
        public ServersEntity(String api, String cdn, String pay, String web) {
            this.api = api;
            this.cdn = cdn;
            this.pay = pay;
            this.web = web;
        }


        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null one shows as 'null'.
            return "ServersEntity{" +
                    "api='" + api + '\'' +
                    ", cdn='" + cdn + '\'' +
                    ", pay='" + pay + '\'' +
                    ", web='" + web + '\'' +
                    '}';
        }
    }

}

package com.ixnetor.common.entity;

/**
 * The account values a paid action changed, as the server sends them back in the reply's "cv"
 * object. A value the action left alone is missing from the reply and stays null.
 */
public class AccountChangeBean {

    public static class CvEntity {
        private Integer diamond;
        private Long money;
        private Long activebonds;

        public Integer getDiamond() {
            return diamond;
        }

        public Long getMoney() {
            return money;
        }

        public Long getActivebonds() {
            return activebonds;
        }
    }
}

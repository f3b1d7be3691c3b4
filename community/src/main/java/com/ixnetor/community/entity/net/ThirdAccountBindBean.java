package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The third-party accounts bound to the user.
 */
public class ThirdAccountBindBean extends BaseBean {

    private List<AccountBean> account;

    public List<AccountBean> getAccount() {
        return account;
    }

    /**
     * One bound account: its login type and the face and nickname it carries.
     */
    public static class AccountBean {
        private int openType;
        private String facePath;
        private String nickname;

        public int getOpenType() {
            return openType;
        }

        public String getFacePath() {
            return facePath;
        }

        public String getNickname() {
            return nickname;
        }
    }
}

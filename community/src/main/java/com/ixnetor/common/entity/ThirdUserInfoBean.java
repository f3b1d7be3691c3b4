package com.ixnetor.common.entity;

import java.io.Serializable;

/**
 * The account a third-party sign-in (Facebook, Google, Line, Twitter, WeChat, ...) hands back:
 * its open id, profile name and picture, sex and the tokens the server checks the sign-in with.
 * openType is the login type of the platform; uid and phoneNumber are filled once the account is
 * known to the server.
 */
public class ThirdUserInfoBean implements Serializable {

    public String uid;
    public String phoneNumber;
    public String openId;
    public String netUrlFace;
    public String nickName;
    public int userSex;
    public int openType;
    public String authToken;
    public String authSecret;

    public String getOpenId() {
        return openId;
    }

    public String getNetUrlFace() {
        return netUrlFace;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOpenType() {
        return openType;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    public static class Builder {
        private final ThirdUserInfoBean bean = new ThirdUserInfoBean();

        public Builder openId(String openId) {
            bean.openId = openId;
            return this;
        }

        public Builder netUrlFace(String netUrlFace) {
            bean.netUrlFace = netUrlFace;
            return this;
        }

        public Builder nickName(String nickName) {
            bean.nickName = nickName;
            return this;
        }

        public Builder openType(int openType) {
            bean.openType = openType;
            return this;
        }

        public Builder authToken(String authToken) {
            bean.authToken = authToken;
            return this;
        }

        public Builder authSecret(String authSecret) {
            bean.authSecret = authSecret;
            return this;
        }

        public ThirdUserInfoBean buildThirdInfoBean() {
            return bean;
        }
    }
}

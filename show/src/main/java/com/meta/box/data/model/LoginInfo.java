/*
 * Login descriptions, one subclass per LoginType. Each subclass fixes its type through the base
 * constructor. The account and phone variants also carry an identifier string, which is checked
 * non-null on construction. The other two variants carry only their type.
 */
package com.meta.box.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginInfo {
    private final LoginType type;

    public static final class AccountLoginInfo extends LoginInfo {
        private final String account;

        public AccountLoginInfo(String account) {
            super(LoginType.Account, null);
            Intrinsics.checkNotNullParameter(account, "account");
            this.account = account;
        }

        public final String getAccount() {
            return this.account;
        }
    }

    public static final class PhoneLoginInfo extends LoginInfo {
        private final String phone;

        public PhoneLoginInfo(String phone) {
            super(LoginType.Phone, null);
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phone = phone;
        }

        public final String getPhone() {
            return this.phone;
        }
    }

    public static final class QQLoginInfo extends LoginInfo {
        public QQLoginInfo() {
            super(LoginType.QQ, null);
        }
    }

    public static final class WechatLoginInfo extends LoginInfo {
        public WechatLoginInfo() {
            super(LoginType.Wechat, null);
        }
    }

    private LoginInfo(LoginType loginType) {
        this.type = loginType;
    }

    public final LoginType getType() {
        return this.type;
    }

    /**
     * The marker argument is ignored; each nested subclass passes null for it.
     */
    public LoginInfo(LoginType loginType, DefaultConstructorMarker defaultConstructorMarker) {
        this(loginType);
    }
}

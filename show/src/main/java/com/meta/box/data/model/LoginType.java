/*
 * Login methods, each with a fixed numeric value from 1 to 4, read through getValue.
 */
package com.meta.box.data.model;

public enum LoginType {
    Wechat(1),
    QQ(2),
    Phone(3),
    Account(4);

    private final int value;

    LoginType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}

/*
 * Holds one success flag, fixed by the constructor argument.
 */
package com.ixnetor.community.entity.eventbus;

/** 用户登录、登出事件 */
public class LoginEvent {
    // 登录/登出
    public boolean success;


    public LoginEvent(boolean success) {
        this.success = success;
    }
}

/*
 * Enum of three login-state changes: login success, logout success, and an update.
 */
package com.meta.box.data.model.event;

public enum LoginStatusEvent {
    LOGIN_SUCCESS,
    LOGOUT_SUCCESS,
    UPDATE
}

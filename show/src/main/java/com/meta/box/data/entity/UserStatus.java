/*
 * Two constants, LOGIN_SUCCESS and LOGOUT_SUCCESS, with no fields or methods.
 */
package com.meta.box.data.entity;

public enum UserStatus {
    LOGIN_SUCCESS,
    LOGOUT_SUCCESS
}

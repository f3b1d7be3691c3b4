/*
 * Three states: not logged in, or logged in with the mode either closed or open.
 */
package com.meta.box.ui.parental;

public enum Status {
    NO_LOGIN,
    LOGIN_CLOSE,
    LOGIN_OPEN
}

/*
 * Lists six kinds of IM update, each a bare constant with no attached value.
 */
package com.meta.box.data.model.im;

public enum ImUpdateType {
    SET_TOP,
    CLEAR_UN_READ,
    GET_UN_READ_COUNT,
    REMOVE,
    DELETE_MESSAGE,
    UPDATE_USER
}

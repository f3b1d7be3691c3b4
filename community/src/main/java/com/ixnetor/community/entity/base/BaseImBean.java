package com.ixnetor.community.entity.base;

/**
 * Base of the JSON bodies pushed over the socket: the status code of the push (1 for an accepted
 * identity check).
 */
public class BaseImBean {

    public int code;

    public int getCode() {
        return code;
    }
}

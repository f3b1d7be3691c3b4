/*
 * Mutable holder for an authorization string and a date string, both null until set through the
 * setters.
 */
package com.meta.box.data.model;

public final class UploadTokenResult {
    private String authorization;
    private String date;

    public final String getAuthorization() {
        return this.authorization;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public final void setDate(String date) {
        this.date = date;
    }
}

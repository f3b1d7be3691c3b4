/*
 * Mutable holder for a response that carries a return code, a return message and a nested DataBean
 * with authorization and date strings. It has only getters and setters and does no checks, so any
 * field may stay null until it is set.
 */
package com.telriro.show.data.entity;

public final class ALTokenEntity {

    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Nested payload. Both strings are stored as given, with no parsing of the date.
     */
    public static final class DataBean {

        private String authorization;
        private String date;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}

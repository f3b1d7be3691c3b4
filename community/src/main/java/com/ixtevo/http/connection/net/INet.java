/*
 * Response entities implement this so requests can flag cache hits, test for data and keep raw
 * JSON.
 */
package com.ixtevo.http.connection.net;

public interface INet {
    void setIsCache(boolean isCache);
    boolean httpRequestHasData();
    void setOrgJson(String json);
}

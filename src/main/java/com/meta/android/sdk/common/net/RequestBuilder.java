/*
 * Builds an HTTP request through chained calls that write straight into the RequestImpl held by
 * holder. Method setters, timeouts, url and the add methods fill that object. create then fills in
 * defaults: a User-Agent header, a JSON Content-Type for POST, common body params for POST, and
 * common URL params for GET unless excluded. create changes the held request in place and returns
 * that same object.
 */
package com.meta.android.sdk.common.net;

import com.meta.android.sdk.common.util.StringUtil;

import internal.core.android.sdk.common.net.impl.RequestImpl;

import java.util.Map;

public class RequestBuilder {

    public RequestImpl.Builder holder = new RequestImpl.Builder();

    /**
     * Drops a pair whose key is empty or whose value is null.
     */
    public RequestBuilder addBodyParam(String key, Object value) {
        RequestImpl request = holder.request;
        if (!StringUtil.isEmpty(key) && value != null) {
            request.bodyParams.put(key, value);
        }
        return this;
    }

    /**
     * Copies every entry unfiltered, unlike addBodyParam, so null values or empty keys pass
     * through.
     */
    public RequestBuilder addBodyParams(Map<String, Object> params) {
        RequestImpl request = holder.request;
        if (params != null && params.size() > 0) {
            request.bodyParams.putAll(params);
        }
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        holder.request.addHeader(name, value);
        return this;
    }

    public RequestBuilder addHeaders(Map<String, String> headers) {
        RequestImpl request = holder.request;
        if (headers != null && headers.size() > 0) {
            request.headers.putAll(headers);
        }
        return this;
    }

    /**
     * Needs both key and value non-empty; addUrlParams below copies without this check.
     */
    public RequestBuilder addUrlParam(String key, String value) {
        RequestImpl request = holder.request;
        if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
            request.urlParams.put(key, value);
        }
        return this;
    }

    public RequestBuilder addUrlParams(Map<String, String> params) {
        RequestImpl request = holder.request;
        if (params != null && params.size() > 0) {
            request.urlParams.putAll(params);
        }
        return this;
    }

    public Request create() {
        RequestImpl.Builder builder = holder;
        Map<String, String> headers = builder.request.headers;
        if (StringUtil.isEmpty(headers.get("User-Agent"))) {
            String userAgent = RequestImpl.userAgent;
            String agent;
            if (userAgent != null && userAgent.length() > 0) {
                agent = RequestImpl.userAgent;
            } else {
                // Fall back to the system agent, escaping characters outside printable ASCII.
                RequestImpl.userAgent = System.getProperty("http.agent");
                StringBuilder sb = new StringBuilder();
                String systemAgent = RequestImpl.userAgent;
                if (systemAgent != null) {
                    int length = systemAgent.length();
                    for (int i = 0; i < length; i++) {
                        char c = RequestImpl.userAgent.charAt(i);
                        if (c > '\u001f' && c < '\u007f') {
                            sb.append(c);
                        } else {
                            sb.append(String.format("\\u%04x", (int) c));
                        }
                    }
                }
                // Caches the escaped agent so later calls reuse it; if http.agent is unset, the
                // cache is empty and the lookup repeats on the next create.
                RequestImpl.userAgent = sb.toString();
                agent = sb.toString();
            }
            headers.put("User-Agent", agent);
        }
        // Only fills Content-Type when the header is missing or empty; post, postJson and postForm
        // set it beforehand through addHeader.
        if ("POST".equals(builder.request.method) && StringUtil.isEmpty(headers.get("Content-Type"))) {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
        if ("POST".equals(builder.request.method)) {
            RequestImpl request = builder.request;
            Map<String, Object> commonParams = RequestImpl.commonParams;
            if (commonParams != null && commonParams.size() > 0) {
                // Common params are added after the caller's, so on a shared key the common value
                // wins; excludeCommonParams has no effect here.
                request.bodyParams.putAll(commonParams);
            }
        }
        Map<String, String> urlParams = builder.request.urlParams;
        RequestImpl request;
        if (urlParams != null && urlParams.size() > 0) {
            // For GET the common URL params are merged into urlParams, overriding same-named
            // caller params, and then all are appended to the url; other methods append only the
            // caller's params.
            if ("GET".equals(builder.request.method) && !builder.excludeCommonParams) {
                urlParams.putAll(RequestImpl.getCommonUrlParams());
            }
            request = builder.request;
            request.url = builder.appendUrlParams(request.url, urlParams);
        } else if ("GET".equals(builder.request.method) && !builder.excludeCommonParams) {
            request = builder.request;
            request.url = builder.appendUrlParams(request.url, RequestImpl.getCommonUrlParams());
        }
        return builder.request;
    }

    public RequestBuilder excludeCommonParams(boolean excludeCommon) {
        holder.excludeCommonParams = excludeCommon;
        return this;
    }

    public RequestBuilder get() {
        holder.request.method = "GET";
        return this;
    }

    /**
     * Sets the same method and Content-Type as postJson.
     */
    public RequestBuilder post() {
        RequestImpl request = holder.request;
        request.method = "POST";
        request.addHeader("Content-Type", "application/json; charset=utf-8");
        return this;
    }

    public RequestBuilder postForm() {
        RequestImpl request = holder.request;
        request.method = "POST";
        request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        return this;
    }

    public RequestBuilder postJson() {
        RequestImpl request = holder.request;
        request.method = "POST";
        request.addHeader("Content-Type", "application/json; charset=utf-8");
        return this;
    }

    public RequestBuilder setConnectTimeout(int timeout) {
        holder.request.connectTimeout = timeout;
        return this;
    }

    public RequestBuilder setReadTimeout(int timeout) {
        holder.request.readTimeout = timeout;
        return this;
    }

    public RequestBuilder url(String url) {
        holder.request.url = url;
        return this;
    }
}

package com.meta.android.bobtail.component.http;

/** A request to the ad server: a URL and, for a POST, a JSON body. */
public final class HttpRequest {
    private final String url;
    private final String body;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.body = builder.body;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public static final class Builder {
        private String url;
        private String body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder post(String body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}

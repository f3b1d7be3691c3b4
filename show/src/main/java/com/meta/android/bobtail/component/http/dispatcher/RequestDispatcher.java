package com.meta.android.bobtail.component.http.dispatcher;

import com.meta.android.bobtail.component.http.HttpCallback;
import com.meta.android.bobtail.component.http.HttpRequest;
import com.meta.android.bobtail.component.http.HttpResponse;
import com.meta.android.bobtail.util.Executor2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends the ad SDK's HTTP requests (GET, or POST with a JSON body). */
public final class RequestDispatcher {

    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    /** On the calling thread; the body of the answer, or null when the server could not be reached. */
    public String execute(HttpRequest request) {
        try {
            HttpResponse response = send(request);
            return response.getBody();
        } catch (IOException e) {
            return null;
        }
    }

    /** On a worker thread; a server that cannot be reached is a failure with code 1000. */
    public void enqueue(HttpRequest request, HttpCallback<HttpResponse> callback) {
        Executor2.execute(() -> {
            HttpResponse response;
            try {
                response = send(request);
            } catch (IOException e) {
                callback.onFailure(1000, "network abnormal");
                return;
            }
            callback.onSuccess(response);
        });
    }

    private static HttpResponse send(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (request.getBody() != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResponse(code, connection.getResponseMessage(), in == null ? "" : read(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}

package com.meta.box.ui.im;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.show.api.GameApiServer;
import stubs.show.im.ImCloudService;

/**
 * Another user, played by a test through the same replacements the program talks to: its calls to
 * the game-centre API (as its own signed-in account) and its own IM client, which keeps what the
 * IM server pushes to it.
 */
final class OtherAccount {

    final GameApiServer api;
    final GameApiServer.Account account;
    final ImCloudService im = new ImCloudService();
    final List<Map<String, Object>> received = new CopyOnWriteArrayList<>();

    /** A stored account that has signed in before (its profile saved). */
    static GameApiServer.Account returning(GameApiServer api, String phone, String nickname, String number) {
        GameApiServer.Account a = api.newAccount();
        a.phone = phone;
        a.nickname = nickname;
        a.metaNumber = number;
        a.newUser = false;
        return a;
    }

    OtherAccount(GameApiServer api, GameApiServer.Account account) {
        this.api = api;
        this.account = account;
    }

    /** Connects its IM client to the IM server with its IM token. */
    OtherAccount connect(String imAddress) {
        im.init(null, "test", imAddress);
        im.setReceiver(new ImCloudService.Receiver() {
            @Override
            public void onPush(String kind, Map<String, Object> data) {
                if ("message".equals(kind)) {
                    received.add(data);
                }
            }

            @Override
            public void onClosed() {
            }
        });
        String[] error = new String[1];
        im.connect(account.imToken, new ImCloudService.ConnectCallback() {
            @Override
            public void onConnected(String userId) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                error[0] = errorMessage;
            }
        });
        if (error[0] != null) {
            throw new IllegalStateException(error[0]);
        }
        return this;
    }

    /** Sends a text message to {@code uuid}. */
    void sendText(String uuid, String text) {
        int[] error = new int[1];
        if (im.send("send", "PRIVATE", uuid, Map.of("kind", "text", "text", text), error) == null) {
            throw new IllegalStateException("not sent: " + error[0]);
        }
    }

    /** A game-centre API call as this account; the answer's JSON. */
    JsonObject call(String path, Map<String, Object> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("uuid", account.uuid);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

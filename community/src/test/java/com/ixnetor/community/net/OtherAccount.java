package com.ixnetor.community.net;

import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.helper.SyncInfoUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.community.socket.RoomSocketServer;

/**
 * An account made up for a test, registered through the program's own calls; either the app logs
 * in with it, or the test plays it as the other member of a room: its own connection to the socket
 * server, in the app's frames, collecting what the server pushes to it.
 */
public final class OtherAccount {

    public final int uid;
    public final String token;
    public final List<RoomSocketServer.Frame> received = new CopyOnWriteArrayList<>();
    private DataOutputStream out;

    private OtherAccount(int uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /** A new account, registered as the register screen does. */
    public static OtherAccount register() {
        String cc = DefaultAccountUtils.getDefaultCountryCode().replace("+", "");
        String phone = String.format("09%08d", System.nanoTime() % 100000000);
        HttpUtils.requestSmsCode(cc, phone).observable().blockingFirst();
        RespRegisterV2 reg = (RespRegisterV2) HttpUtils.requestRegisterPwdSmsCodeV2(LocalApi.server().smsCode(cc, phone),
                cc, phone, "secret1", "", "0").observable().blockingFirst();
        return new OtherAccount(Integer.parseInt(reg.uid), reg.token);
    }

    /** A new account the app is logged in with (its saved account, as after the login screen). */
    public static OtherAccount loggedIn() {
        OtherAccount a = register();
        SyncInfoUtils.syncMyInfo(String.valueOf(a.uid), a.token, 7).observable().blockingFirst();
        return a;
    }

    /** Connects to the socket server and authenticates (cid 1000). */
    public OtherAccount connect() throws IOException {
        RoomSocketServer socket = LocalApi.live().socket();
        Socket s = new Socket(socket.host(), socket.port());
        out = new DataOutputStream(s.getOutputStream());
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    received.add(RoomSocketServer.Frame.read(in));
                }
            } catch (IOException e) {
                // closed
            }
        });
        reader.setDaemon(true);
        reader.start();
        send(1000, 0, "{\"token\":\"" + token + "\"}");
        return this;
    }

    /** Registers in the room (cid 5555), as MySocketService does on entering it. */
    public void enter(int roomId) throws IOException {
        send(5555, roomId, "{\"roomId\":" + roomId + "}");
    }

    private void send(int cid, int extend1, String json) throws IOException {
        RoomSocketServer.Frame f = new RoomSocketServer.Frame(cid, extend1, json);
        f.uid = uid;
        f.write(out);
    }

    /** The json of the first pushed frame with this cid whose json holds the text, or null. */
    public String got(int cid, String text) {
        for (RoomSocketServer.Frame f : received) {
            if (f.cid == cid && f.json.contains(text)) {
                return f.json;
            }
        }
        return null;
    }
}

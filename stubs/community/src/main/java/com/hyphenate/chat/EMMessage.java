// Part of the working replacement of the Hyphenate (Easemob) chat SDK (whose served build needs its
// native library, Android ABIs only), written from this program's callers; messages travel through
// the chat server replacement (stubs.community.chat.ChatServer) as JSON.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A chat message: type, sender, addressee, body, extension attributes, id, time and send status. */
public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final Type type;
    private String msgId = UUID.randomUUID().toString();
    private long msgTime = System.currentTimeMillis();
    private final Map<String, Object> ext = new HashMap<>();
    private String from;
    private String to;
    private EMMessageBody body;
    private Status status = Status.CREATE;
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        EMMessage message = new EMMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        body.setSendOriginalImage(sendOriginalImage);
        message.addBody(body);
        message.setTo(username);
        return message;
    }

    /** @param timeLength duration in seconds */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        EMMessage message = new EMMessage(Type.VOICE);
        message.addBody(new EMVoiceMessageBody(new File(filePath), timeLength));
        message.setTo(username);
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = new EMMessage(Type.LOCATION);
        message.addBody(new EMLocationMessageBody(locationAddress, latitude, longitude));
        message.setTo(username);
        return message;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    public void setAttribute(String attribute, String value) {
        ext.put(attribute, value);
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public synchronized void setMessageStatusCallback(EMCallBack callback) {
        messageStatusCallback = callback;
    }

    /** The server stored the message: the status callback, if any, hears of it. */
    synchronized void succeed() {
        status = Status.SUCCESS;
        if (messageStatusCallback != null) {
            messageStatusCallback.onSuccess();
        }
    }

    /** Marks the send as failed and tells the status callback, if one is set. */
    synchronized void fail(int code, String error) {
        status = Status.FAIL;
        if (messageStatusCallback != null) {
            messageStatusCallback.onError(code, error);
        }
    }

    /** The message as the chat server carries it; a file body carries its file's bytes. */
    JsonObject toJson() throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("id", msgId);
        o.addProperty("to", to);
        o.addProperty("type", type.name());
        JsonObject b = new JsonObject();
        if (body instanceof EMTextMessageBody) {
            b.addProperty("text", ((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMCmdMessageBody) {
            b.addProperty("action", ((EMCmdMessageBody) body).action());
        } else if (body instanceof EMLocationMessageBody) {
            EMLocationMessageBody l = (EMLocationMessageBody) body;
            b.addProperty("address", l.getAddress());
            b.addProperty("lat", l.getLatitude());
            b.addProperty("lng", l.getLongitude());
        } else if (body instanceof EMFileMessageBody) {
            File file = new File(((EMFileMessageBody) body).getLocalUrl());
            b.addProperty("name", file.getName());
            b.addProperty("data", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
            if (body instanceof EMVoiceMessageBody) {
                b.addProperty("length", ((EMVoiceMessageBody) body).getLength());
            }
        }
        o.add("body", b);
        JsonObject e = new JsonObject();
        for (Map.Entry<String, Object> entry : ext.entrySet()) {
            e.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        o.add("ext", e);
        return o;
    }

    /** A message the server delivered; a file body's bytes are saved under the folder. */
    static EMMessage fromJson(JsonObject o, File folder) throws IOException {
        EMMessage m = new EMMessage(Type.valueOf(o.get("type").getAsString()));
        m.msgId = o.get("id").getAsString();
        m.to = o.get("to").getAsString();
        m.from = o.get("from").getAsString();
        m.msgTime = o.get("time").getAsLong();
        m.status = Status.SUCCESS;
        JsonObject b = o.getAsJsonObject("body");
        switch (m.type) {
            case TXT:
                m.body = new EMTextMessageBody(b.get("text").getAsString());
                break;
            case CMD:
                m.body = new EMCmdMessageBody(b.get("action").getAsString());
                break;
            case LOCATION:
                m.body = new EMLocationMessageBody(b.get("address").getAsString(), b.get("lat").getAsDouble(),
                        b.get("lng").getAsDouble());
                break;
            case IMAGE:
            case VOICE:
                File file = new File(folder, m.msgId + "_" + b.get("name").getAsString());
                if (b.has("data")) {
                    folder.mkdirs();
                    Files.write(file.toPath(), Base64.getDecoder().decode(b.get("data").getAsString()));
                }
                EMFileMessageBody fileBody = m.type == Type.IMAGE ? new EMImageMessageBody(file)
                        : new EMVoiceMessageBody(file, b.get("length").getAsInt());
                fileBody.setRemoteUrl(file.toURI().toString());
                if (fileBody instanceof EMImageMessageBody) {
                    ((EMImageMessageBody) fileBody).setThumbnailLocalPath(file.getPath());
                }
                m.body = fileBody;
                break;
            default:
                break;
        }
        for (Map.Entry<String, JsonElement> entry : o.getAsJsonObject("ext").entrySet()) {
            m.ext.put(entry.getKey(), entry.getValue().getAsString());
        }
        return m;
    }
}

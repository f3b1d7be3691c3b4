// The game-centre API replacement's feedback calls (see GameApiServer): the files the program uploads
// (file/upload: a name and the bytes in base64, answered with the address the file is kept at) and
// the feedback it sends (feedback/submit), each kept with the account that sent it.
package stubs.show.api;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPart implements GameApiServer.Part {

    /** One feedback as the server received it. */
    public static final class Feedback {
        /** The sender, or null when no one was signed in. */
        public final GameApiServer.Account account;
        public final List<String> problemType = new ArrayList<>();
        public final String problemDes;
        public final String contact;
        public final Long gameId;
        /** The uploaded files the feedback names, as kept by this server. */
        public final List<byte[]> images = new ArrayList<>();

        Feedback(GameApiServer.Account account, String problemDes, String contact, Long gameId) {
            this.account = account;
            this.problemDes = problemDes;
            this.contact = contact;
            this.gameId = gameId;
        }
    }

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Feedback> received = new ArrayList<>();

    /** The feedback received so far, oldest first. */
    public synchronized List<Feedback> received() {
        return new ArrayList<>(received);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        switch (call.path) {
            case "file/upload": {
                String content = call.string("content");
                if (content == null) {
                    return GameApiServer.error(400, "没有文件");
                }
                String url = api.baseUrl() + "file/" + (files.size() + 1) + "/" + call.string("name");
                files.put(url, Base64.getDecoder().decode(content));
                return GameApiServer.ok(url);
            }
            case "feedback/submit": {
                long gameId = call.number("gameId", -1);
                Feedback feedback = new Feedback(call.account, call.string("problemDes"), call.string("contact"), gameId < 0 ? null : gameId);
                if (call.body.has("problemType") && call.body.get("problemType").isJsonArray()) {
                    for (JsonElement e : call.body.getAsJsonArray("problemType")) {
                        feedback.problemType.add(e.getAsString());
                    }
                }
                if (call.body.has("images") && call.body.get("images").isJsonArray()) {
                    for (JsonElement e : call.body.getAsJsonArray("images")) {
                        byte[] file = files.get(e.getAsString());
                        if (file == null) {
                            return GameApiServer.error(400, "图片未上传");
                        }
                        feedback.images.add(file);
                    }
                }
                if (feedback.problemType.isEmpty()) {
                    return GameApiServer.error(400, "请选择反馈类型");
                }
                received.add(feedback);
                return GameApiServer.ok(true);
            }
            default:
                return null;
        }
    }
}

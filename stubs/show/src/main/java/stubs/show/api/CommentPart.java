// The game-centre API replacement's comment call (see GameApiServer): comment/add keeps the comment
// the program sends (content, resource, module, score, official) with the account that sent it.
package stubs.show.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentPart implements GameApiServer.Part {

    /** One comment as the server received it. */
    public static final class Comment {
        /** The sender, or null when no one was signed in. */
        public final GameApiServer.Account account;
        public final String resourceId;
        public final String moduleType;
        public final String content;
        public final long score;
        public final String official;

        Comment(GameApiServer.Account account, String resourceId, String moduleType, String content, long score, String official) {
            this.account = account;
            this.resourceId = resourceId;
            this.moduleType = moduleType;
            this.content = content;
            this.score = score;
            this.official = official;
        }
    }

    private final List<Comment> received = new ArrayList<>();

    /** The comments received so far, oldest first. */
    public synchronized List<Comment> received() {
        return new ArrayList<>(received);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("comment/add")) {
            return null;
        }
        String content = call.string("content");
        if (content == null || content.isEmpty()) {
            return GameApiServer.error(400, "评论内容为空");
        }
        received.add(new Comment(call.account, call.string("resourceId"), call.string("moduleType"), content,
                call.number("score", 0), call.string("official")));
        return GameApiServer.ok(true);
    }
}

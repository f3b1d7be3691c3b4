// The game-centre API replacement's post call (see GameApiServer): article/publish keeps the post
// the program sends (its title and its content blocks as JSON) with the account that sent it, and
// answers the post as kept (PublishEntity's fields).
package stubs.show.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishPart implements GameApiServer.Part {

    /** One post as the server received it. */
    public static final class Post {
        public final String resId;
        /** The sender, or null when no one was signed in. */
        public final GameApiServer.Account account;
        public final String title;
        /** The content blocks, as the JSON text the program sent. */
        public final String content;
        public final long createTime;

        Post(String resId, GameApiServer.Account account, String title, String content, long createTime) {
            this.resId = resId;
            this.account = account;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    private final List<Post> received = new ArrayList<>();

    /** The posts received so far, oldest first. */
    public synchronized List<Post> received() {
        return new ArrayList<>(received);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("article/publish")) {
            return null;
        }
        String title = call.string("title");
        if (title == null || title.trim().isEmpty()) {
            return GameApiServer.error(400, "标题为空");
        }
        Post post = new Post(String.valueOf(received.size() + 1), call.account, title, call.string("content"),
                System.currentTimeMillis());
        received.add(post);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resId", post.resId);
        answer.put("resType", "article");
        answer.put("title", post.title);
        answer.put("content", post.content);
        answer.put("createTime", post.createTime);
        if (post.account != null) {
            answer.put("uid", post.account.uuid);
            answer.put("uname", post.account.nickname);
            answer.put("uportrait", post.account.avatar);
        }
        return GameApiServer.ok(answer);
    }
}

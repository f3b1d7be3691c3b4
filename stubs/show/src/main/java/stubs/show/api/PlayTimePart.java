// The game-centre API replacement's in-game calls (see GameApiServer): the play time the app
// reports for each stretch of a game run inside it, kept as it was sent.
package stubs.show.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayTimePart implements GameApiServer.Part {

    /** One report of a stretch of play. */
    public static final class Report {
        public String uid;
        public String gameId;
        public String packageName;
        public long seconds;
    }

    private final List<Report> reports = new ArrayList<>();

    /** The reports received, oldest first. */
    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("game/time/single")) {
            return null;
        }
        String packageName = call.string("packageName");
        long seconds = call.number("duration", -1);
        if (packageName == null || packageName.isEmpty() || seconds < 0) {
            return GameApiServer.error(400, "参数错误");
        }
        Report r = new Report();
        r.uid = call.string("uid");
        r.gameId = call.string("gameId");
        r.packageName = packageName;
        r.seconds = seconds;
        reports.add(r);
        return GameApiServer.ok(true);
    }
}

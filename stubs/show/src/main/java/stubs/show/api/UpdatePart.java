// The game-centre API replacement's update check (see GameApiServer): the app's releases as they are
// published (publish(), the release manager's part) and, for app/update/check, the newest one whose
// version code is above the caller's, or null when the caller has the latest.
package stubs.show.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdatePart implements GameApiServer.Part {

    private int latestCode = -1;
    private Map<String, Object> latest;

    /** Publishes a release: its version code and the UpdateInfo fields the app shows. */
    public synchronized void publish(int versionCode, String targetVersion, String title, String description, String apkUrl) {
        if (versionCode <= latestCode) {
            return;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", versionCode);
        info.put("targetVersion", targetVersion);
        info.put("title", title);
        info.put("updateDescription", description);
        info.put("apkUrl", apkUrl);
        info.put("updateStrategy", 0);
        latestCode = versionCode;
        latest = info;
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("app/update/check")) {
            return null;
        }
        long versionCode = call.number("versionCode", 0);
        return GameApiServer.ok(latest != null && latestCode > versionCode ? latest : null);
    }
}

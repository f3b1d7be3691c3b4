package common.sdk.core.base.session;

/**
 * The app's session as the ad SDKs see it: how many of its activities are started. A session
 * begins when the first one starts and ends when the last one stops.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private int startedActivities;
    private long sessionStart;
    private boolean leftByBack;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    synchronized void onActivityStart() {
        if (startedActivities++ == 0) {
            sessionStart = System.currentTimeMillis();
            leftByBack = false;
        }
    }

    synchronized void onActivityStop(boolean isBackPressed) {
        if (startedActivities > 0 && --startedActivities == 0) {
            leftByBack = isBackPressed;
        }
    }
}

package common.sdk.core.base.session;

/** An activity of the app started. */
public final class ActivityStartTask implements Runnable {

    private final SessionManager sessionManager;

    public ActivityStartTask(SessionManager sessionManager, Object unused) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void run() {
        sessionManager.onActivityStart();
    }
}

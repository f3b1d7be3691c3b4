package common.sdk.core.base.session;

/** An activity of the app stopped; isBackPressed: the user left it with the back key. */
public final class ActivityStopTask implements Runnable {

    private final SessionManager sessionManager;
    private final boolean isBackPressed;

    public ActivityStopTask(SessionManager sessionManager, Object unused, boolean isBackPressed) {
        this.sessionManager = sessionManager;
        this.isBackPressed = isBackPressed;
    }

    @Override
    public void run() {
        sessionManager.onActivityStop(isBackPressed);
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/** The demo screen's permission request answers: granted or denied, logged. */
public final class PermissionCallbacks implements Function0<Unit> {
    public static final PermissionCallbacks GRANTED = new PermissionCallbacks(true);
    public static final PermissionCallbacks DENIED = new PermissionCallbacks(false);

    private final boolean granted;

    private PermissionCallbacks(boolean granted) {
        this.granted = granted;
    }

    @Override
    public Unit invoke() {
        Timber.d("DEV:permission %s", granted ? "granted" : "denied");
        return Unit.INSTANCE;
    }
}

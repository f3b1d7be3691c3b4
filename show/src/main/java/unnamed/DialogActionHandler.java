package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * The demo screen's sample dialog's button clicks: index 0 the left button, 1 the right; the click
 * is logged (the dialog closes itself).
 */
public final class DialogActionHandler extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Object target;

    public DialogActionHandler(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        Timber.d("DEV:SimpleDialog %s", index == 0 ? "left" : "right");
        return Unit.INSTANCE;
    }
}

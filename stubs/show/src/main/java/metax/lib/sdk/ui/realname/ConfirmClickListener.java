// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): the confirm button of the SDK's
// real-name confirmation runs the submission.
package metax.lib.sdk.ui.realname;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    private final Activity host;
    private final Function0<Unit> task;

    public ConfirmClickListener(Activity host, Function0<Unit> task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.invoke();
    }
}

package com.meta.box.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * The demo screen's sample dialog's result when it is dismissed (SimpleDialogFragment's result
 * code: which button closed it, or none); the code is logged.
 */
public final class DialogResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Object target;

    public DialogResultHandler(Object target) {
        super(1);
        this.target = target;
    }

    @Override
    public Unit invoke(Integer resultCode) {
        Timber.d("DEV:SimpleDialog result %s", resultCode);
        return Unit.INSTANCE;
    }
}

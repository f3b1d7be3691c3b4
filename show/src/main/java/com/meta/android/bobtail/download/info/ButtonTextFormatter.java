package com.meta.android.bobtail.download.info;

import android.content.Context;

/** Gives the ending page's button its text: a default, and the configured text formatted. */
public interface ButtonTextFormatter {
    String getDefaultText(Context context);

    String formatText(Context context, String text);
}

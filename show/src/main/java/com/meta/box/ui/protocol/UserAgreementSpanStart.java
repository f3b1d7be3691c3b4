/*
 * Clickable span for the first occurrence of the user agreement title. Its behavior matches
 * UserAgreementSpanEnd: a click opens the web page configured under key 27, and the text is drawn
 * with fixed foreground and background colors.
 */
package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meta.box.core.router.H5Navigator;

public final class UserAgreementSpanStart extends ClickableSpan {
    private final UpdateProtocolDialogFragment dialog;
    private final Fragment fragment;

    public UserAgreementSpanStart(Fragment fragment, UpdateProtocolDialogFragment updateProtocolDialogFragment) {
        this.fragment = fragment;
        this.dialog = updateProtocolDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment is the navigation origin, and the dialog provides only the config
        // interactor.
        H5Navigator.INSTANCE.toWeb(this.fragment, this.dialog.getH5PageConfigInteractor().getConfig(27L), null, true, null);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(Color.parseColor("#0B82D3"));
        textPaint.bgColor = Color.parseColor("#FFFFFF");
    }
}

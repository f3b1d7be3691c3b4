/*
 * Clickable span that opens the web page configured under key 27 and draws its text with fixed
 * colors. getUpdateProtocol attaches it to the last occurrence of the user agreement title.
 */
package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meta.box.core.router.H5Navigator;

public final class UserAgreementSpanEnd extends ClickableSpan {
    private final UpdateProtocolDialogFragment dialog;
    private final Fragment fragment;

    public UserAgreementSpanEnd(Fragment fragment, UpdateProtocolDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        // The config is resolved at click time through the dialog's interactor.
        H5Navigator.INSTANCE.toWeb(this.fragment, this.dialog.getH5PageConfigInteractor().getConfig(27L), null, true, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0B82D3"));
        ds.bgColor = Color.parseColor("#FFFFFF");
    }
}

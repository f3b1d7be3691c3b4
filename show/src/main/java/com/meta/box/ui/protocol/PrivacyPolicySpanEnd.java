/*
 * Clickable span that opens a web page and draws its text with fixed colors. The page config is
 * looked up under key 28 when the span is clicked. getUpdateProtocol in
 * UpdateProtocolDialogFragment attaches this span to the last occurrence of the privacy title.
 */
package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meta.box.core.router.H5Navigator;

public final class PrivacyPolicySpanEnd extends ClickableSpan {
    private final UpdateProtocolDialogFragment dialog;
    private final Fragment fragment;

    public PrivacyPolicySpanEnd(Fragment fragment, UpdateProtocolDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        // The config is fetched through the dialog's interactor on each click, not when the span
        // is built.
        H5Navigator.INSTANCE.toWeb(this.fragment, this.dialog.getH5PageConfigInteractor().getConfig(28L), null, true, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0B82D3"));
        ds.bgColor = Color.parseColor("#FFFFFF");
    }
}

package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import lib.core.app.function.router.WebRouter;

/**
 * Link on the first privacy-policy title. It opens the page for id 28 from the dialog's H5 config,
 * exactly as PrivacyPolicySpanEnd does.
 */
public final class PrivacyPolicySpanStart extends ClickableSpan {
    private final UpdateProtocolDialogFragment dialog;
    private final Fragment fragment;

    public PrivacyPolicySpanStart(Fragment fragment, UpdateProtocolDialogFragment updateProtocolDialogFragment) {
        this.fragment = fragment;
        this.dialog = updateProtocolDialogFragment;
    }

    @Override
    public void onClick(View view) {
        WebRouter.openWeb(WebRouter.INSTANCE, this.fragment, null, this.dialog.getH5PageConfigInteractor().getUrl(28L), false, null, null, false, false, 240);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Not calling super drops ClickableSpan's default underline and link color, so the link is
        // drawn blue on white instead.
        textPaint.setColor(Color.parseColor("#0B82D3"));
        textPaint.bgColor = Color.parseColor("#FFFFFF");
    }
}

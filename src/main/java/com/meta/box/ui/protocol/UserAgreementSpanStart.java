package com.meta.box.ui.protocol;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import lib.core.app.function.router.WebRouter;

/**
 * Link on the first user-agreement title. It opens the page for id 27 from the dialog's H5 config,
 * exactly as UserAgreementSpanEnd does.
 */
public final class UserAgreementSpanStart extends ClickableSpan {
    private final UpdateProtocolDialogFragment dialog;
    private final Fragment fragment;

    public UserAgreementSpanStart(Fragment fragment, UpdateProtocolDialogFragment updateProtocolDialogFragment) {
        this.fragment = fragment;
        this.dialog = updateProtocolDialogFragment;
    }

    @Override
    public void onClick(View view) {
        WebRouter.openWeb(WebRouter.INSTANCE, this.fragment, null, this.dialog.getH5PageConfigInteractor().getUrl(27L), false, null, null, false, false, 240);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Not calling super drops ClickableSpan's default underline and link color, so the link is
        // drawn blue on white instead.
        textPaint.setColor(Color.parseColor("#0B82D3"));
        textPaint.bgColor = Color.parseColor("#FFFFFF");
    }
}

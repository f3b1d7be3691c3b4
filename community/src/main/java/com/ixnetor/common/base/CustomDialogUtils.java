/*
 * Builds the shared loading dialog: a CustomDialog inflated from the common loading layout, whose
 * view-created callback sets the tip text and starts the frame animations of the progress and dot
 * views. The one-argument overload takes its tip from the loading string resource. Touching
 * outside the dialog does not cancel it, and the dialog is returned to the caller.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.ixnetor.common.R;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;

class CustomDialogUtils {

    /**
     * Each onViewCreated overwrites this static with the newest loading dialog's progress
     * background, so every dialog built here shares it.
     */
    public static Drawable progressBg;
    public static boolean isJump = false;

    private static CustomDialog createDialog(final Context context, CustomDialog.OnViewCreatedListener
            onViewCreatedListener, int layoutId) {
        CustomDialog dialog = new CustomDialog(layoutId, context);
        dialog.setOnViewCreatedListener(onViewCreatedListener);
        return dialog;
    }

    public static CustomDialog showCommonLoadingDialog(final Context activity) {
        return showCommonLoadingDialog(activity, activity.getString(R.string.loading));
    }

    public static CustomDialog showCommonLoadingDialog(final Context activity, final String loadingTip) {

        CustomDialog dialog = createDialog(activity, new CustomDialog
                .OnViewCreatedListener() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                // A null tip leaves the layout's own text in place.
                if (loadingTip != null) {
                    dialog.setText(R.id.tv_loading_tip, loadingTip);
                }
                progressBg = dialog.findViewById(R.id.iv_Progress).getBackground();
                // Both backgrounds are cast to AnimationDrawable before they are started, so the
                // layout must give both views an animation-list background or the cast throws
                // ClassCastException.
                AnimationDrawable dotProgressBg = ((AnimationDrawable) dialog.findViewById(R.id
                        .dot_progress).getBackground());
                if (progressBg != null) {
                    ((AnimationDrawable) progressBg).start();
                }
                if (dotProgressBg != null) {
                    dotProgressBg.start();
                }
            }
        }, R.layout.dialog_common_loading);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}

/*
 * Shows a two-button dialog that either opens the zone info editor or just closes itself, acting
 * through a BaseView passed to newInstance. That view is held in a static field shared by all
 * instances. So newInstance must run before either button is tapped, and each button clears the
 * field once it has used it.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;

public class ModifyAvatorNickNameDialog extends CustomDialog {
    private YzTextView dismissBtn;

    private YzTextView modifyBtn;

    /**
     * Set by newInstance and read by both click handlers; a later newInstance call replaces the
     * view that any dialog already built will use.
     */
    private static BaseView sBaseView = null;

    public static ModifyAvatorNickNameDialog newInstance(BaseView baseView) {
        sBaseView = baseView;
        ModifyAvatorNickNameDialog fragment = new ModifyAvatorNickNameDialog(
                R.layout.fragment_modify_avatar_nickname_dialog, baseView.getContext());
        return fragment;
    }

    public ModifyAvatorNickNameDialog(int layout, Context context) {
        super(layout, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyBtn = findViewById(R.id.btn_modify);
        dismissBtn = findViewById(R.id.btn_cancel);
        modifyBtn.setOnClickListener(v -> {
            if (sBaseView == null) return;
            FragmentIntent fragmentIntent = new FragmentIntent(ZoneInfoEditFragment.class);
            // Opens the editor with IS_FROM_ZONE set to false, then closes this dialog by its id
            // through the same view.
            fragmentIntent.putBoolean(ZoneInfoEditFragment.IS_FROM_ZONE, false);
            sBaseView.startFragment(fragmentIntent);
            sBaseView.cancelDialog(DialogID.MODIFY_NICKNAME_DIALOG);
            // After the reference is cleared, a second tap before the dialog is gone finds it null
            // and does nothing.
            sBaseView = null;
        });
        // Cancel only closes the dialog and drops the view reference; it opens nothing.
        dismissBtn.setOnClickListener(v -> {
            if (sBaseView == null) return;
            sBaseView.cancelDialog(DialogID.MODIFY_NICKNAME_DIALOG);
            sBaseView = null;
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}

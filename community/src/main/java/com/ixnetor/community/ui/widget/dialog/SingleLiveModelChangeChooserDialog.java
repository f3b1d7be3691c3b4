/*
 * Shows a bottom wheel for choosing the single live mode and passes the chosen mode to a listener
 * on confirm, with no network request. newInstance gives the window the full screen width, and
 * setModelValue can preselect a mode before the dialog is shown. onCreate builds the controller
 * from the wv_height wheel once, reinitialises it each time, and then applies the stored mode.
 * onStart places the window at the bottom with the slide animation. Confirm closes the dialog and
 * then reports the controller's getLiveModel value, while cancel only closes it.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.ixnetor.common.ui.widget.YzTextView;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SingleLiveModelChangeChooserController;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter3;

import kankan.wheel.widget.WheelView;

/**
 * 选择单人直播方式的dialog
 */
public class SingleLiveModelChangeChooserDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Bottom wheel for the single live mode. The controller field name and layout come from the
     * price chooser.
     */
    private YzTextView btnCancel, btnConfirm;
    private OnChoosedCompleteLisenter3 onChoosedCompleteListener;
    /**
     * Created on the first onCreate and kept for later ones. The mode is written through
     * setPriceValue and read back through getLiveModel.
     */
    private SingleLiveModelChangeChooserController priceChooserController;
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown to affect the
     * wheel.
     */
    private String modelValue;

    public static SingleLiveModelChangeChooserDialog newInstance(Context context) {
        SingleLiveModelChangeChooserDialog dialog = new SingleLiveModelChangeChooserDialog(context, R.layout.view_voicelive_price_chooser_layout);
        dialog.mContext = context;
        dialog.setWidth(ScreenUtils.getScreenWidth(context));
        return dialog;
    }

    public SingleLiveModelChangeChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();

        //if priceChooserController not create
        if (priceChooserController == null) {
            WheelView heightWheel = view.findViewById(R.id.wv_height);

            // The wheel shows 2 rows, one row for each mode option.
            heightWheel.setVisibleItems(2);

            priceChooserController = SingleLiveModelChangeChooserController.newInstance(mContext, heightWheel);
        }
        // Runs on every onCreate, including when the controller already existed, and the stored
        // mode is applied only after it.
        priceChooserController.init();

        // An empty modelValue keeps the controller's default after init.
        if(StringUtils.isNotEmpty(modelValue)) {
            priceChooserController.setPriceValue(modelValue);
        }
        btnCancel = view.findViewById(R.id.bt_cancel);
        btnConfirm = view.findViewById(R.id.bt_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        // The attributes are written back so that the bottom gravity applies along with the window
        // animation.
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is dismissed before the callback runs. No listener null check is made, so
            // setOnChoosedCompleteListener must be called before a confirm tap.
            case R.id.bt_confirm:
                dismiss();
                onChoosedCompleteListener.onChoosedCompleteWithValue(priceChooserController.getLiveModel());
                break;
            case R.id.bt_cancel:
                // Cancel closes the dialog without calling the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setModelValue(String modelValue) {
        this.modelValue = modelValue;
    }

    /**
     * Required before any confirm tap, because confirm calls this listener directly.
     */
    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter3 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}

/*
 * Shows a bottom wheel for choosing a private live price and passes the chosen integer to an
 * optional listener on confirm, with no network request. newInstance stores the price helper in a
 * static field and gives the window the full screen width. setPriceValue can preselect a price
 * before the dialog is shown. onCreate builds the controller from the wv_height wheel and the
 * helper once, reinitialises it each time, and then applies a nonzero preset. onStart places the
 * window at the bottom with the slide animation.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SingleLivePriceChooserController;
import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;

import kankan.wheel.widget.WheelView;

public class SingleLivePriceChooserDialog extends CustomDialog implements View.OnClickListener {
    private YzTextView btnCancel, btnConfirm;
    private OnChoosedCompleteLisenter2 onChoosedCompleteListener;
    private SingleLivePriceChooserController priceChooserController;
    /**
     * The helper is static and is replaced by each newInstance call. A controller is only built
     * from it when onCreate finds none yet.
     */
    private static PrivateLivePriceSetHelperInter sPricesSetHelper;
    /**
     * Defaults to 0 and is read only in onCreate, so it must be set before the dialog is first
     * shown.
     */
    private int priceValue;

    public static SingleLivePriceChooserDialog newInstance(Context context, PrivateLivePriceSetHelperInter pricesSetHelper) {
        SingleLivePriceChooserDialog dialog = new SingleLivePriceChooserDialog(context, R.layout.view_voicelive_price_chooser_layout);
        // The helper is stored before the dialog is created. This dialog's controller sees it
        // unless another newInstance call replaces it before this dialog's first onCreate.
        sPricesSetHelper = pricesSetHelper;
        dialog.mContext = context;
        dialog.setWidth(ScreenUtils.getScreenWidth(context));
        return dialog;
    }

    public SingleLivePriceChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();

        //if priceChooserController not create
        if (priceChooserController == null) {
            WheelView heightWheel = view.findViewById(R.id.wv_height);

            heightWheel.setVisibleItems(5);

            // The static helper is read here, at the first onCreate, not at newInstance time.
            priceChooserController = SingleLivePriceChooserController.newInstance(mContext, heightWheel, sPricesSetHelper);
        }
        priceChooserController.init();

        // A price of 0 is treated as unset, so the wheel keeps its default position after init.
        if (priceValue != 0)
            priceChooserController.setPriceValue(priceValue);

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
            case R.id.bt_confirm:
                // The listener receives the controller's current value after the dialog closes.
                // The listener is optional in this dialog.
                dismiss();
                if (onChoosedCompleteListener != null) {
                    onChoosedCompleteListener.onChoosedCompleteWithValue(priceChooserController.getPriceValue());
                }
                break;
            case R.id.bt_cancel:
                // Cancel closes the dialog without calling the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setPriceValue(int priceValue) {
        this.priceValue = priceValue;
    }

    /**
     * The listener is optional, because confirm checks it for null before reporting the price.
     */
    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}

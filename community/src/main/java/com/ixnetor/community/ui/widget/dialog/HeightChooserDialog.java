/*
 * A full-width dialog anchored to the bottom of the screen, with one height wheel. Confirm sends
 * the chosen height to the server as a zone profile update. It passes the value to the optional
 * listener and closes the dialog only when the response code is 1. Other codes and network
 * failures show a toast and leave the dialog open so the user can try again. Cancel closes it
 * without sending a request.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.HeightChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class HeightChooserDialog extends CustomDialog implements View.OnClickListener {
    private OnChoosedCompleteLisenter2 onChoosedCompleteListener;
    private Button btnCancel;
    private Button btnConfirm;
    private HeightChooserController heightChooserController;
    private RespSyncMe.UserEntity user;
    /**
     * Preset height read by onCreate. 0 means no preset, and it takes effect only if set before
     * the dialog is created.
     */
    private int heightValue;

    /**
     * Stores the context used for the controller and toasts, and stretches the dialog to the
     * screen width.
     */
    public static HeightChooserDialog newInstance(final Context context) {
        HeightChooserDialog heightDialog = new HeightChooserDialog(context, R.layout.view_height_chooser_layout);
        heightDialog.mContext = context;
        heightDialog.setWidth(ScreenUtils.getScreenWidth(context));
        return heightDialog;
    }

    public HeightChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getContentView();

        // Built once and reused on later onCreate calls; init resets the wheel each time before
        // any preset is applied.
        if (heightChooserController == null) {

            WheelView wvHeight = view.findViewById(R.id.wv_height);
            wvHeight.setVisibleItems(5);
            heightChooserController = HeightChooserController.newInstance(mContext, wvHeight);
        }

        heightChooserController.init();
        if (heightValue != 0) {
            heightChooserController.setHeightValue(heightValue);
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
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // The height is read from the controller when the request is sent; the other
                // arguments are empty strings or 0, sent together with EditType.TypeHeight.
                HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid()
                        , "", heightChooserController
                                .getHeightValue(), 0, "", "",ZoneInfoEditFragment.EditType.TypeHeight)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {

                            @Override
                            public void onSuccess(BaseBean bean) {

                                // Only code 1 counts as success. The value is read from the
                                // controller again here, so a wheel moved while the request was
                                // pending changes what the listener receives.
                                if (bean.getCode() == 1) {
                                    if (onChoosedCompleteListener != null) {
                                        onChoosedCompleteListener.onChoosedCompleteWithValue(heightChooserController.getHeightValue());
                                    }
                                    dismiss();
                                } else {
                                    YzToastUtils.show(mContext.getString(R.string.height_modify_fail));
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String failText) {
                                // The base subscriber's failure handling runs before the network
                                // error toast.
                                super.onFailed(errorCode, failText);
                                YzToastUtils.showNetWorkError();
                            }
                        });
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
        }

    }

    /**
     * Stores the preset that onCreate applies; call it before the dialog is shown.
     */
    public void setHeightStr(int value) {
        this.heightValue = value;

    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}

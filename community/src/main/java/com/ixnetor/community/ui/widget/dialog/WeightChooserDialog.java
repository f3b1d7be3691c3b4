/*
 * Bottom-anchored wheel picker for editing the user's weight. onCreate builds a
 * WeightChooserController around the wheel and preselects any value given through setWeightValue.
 * Confirm sends the chosen value to the server as a weight edit, and only when the response code
 * is 1 is the listener told and the dialog closed. Cancel closes the dialog without a request.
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
import com.ixnetor.community.helper.WeightChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

public class WeightChooserDialog extends CustomDialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnConfirm;
    private WeightChooserController weightChooserController;
    private OnChoosedCompleteLisenter2 onChoosedCompleteListener;
    /**
     * Zero means no preset, which leaves the controller's own initial selection.
     */
    private int weightValue;
    private RespSyncMe.UserEntity user;

    public static WeightChooserDialog newInstance(Context context) {
        WeightChooserDialog dialog = new WeightChooserDialog(context, R.layout.view_height_chooser_layout);
        dialog.mContext = context;
        // Set to the full screen width so the sheet spans the bottom edge.
        dialog.setWidth(ScreenUtils.getScreenWidth(context));

        return dialog;
    }

    public WeightChooserDialog(Context context, int layoutId) {
        super(layoutId, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();
        // The controller is created once per dialog, but init runs on every onCreate, after which
        // the preset value is applied again.
        if (weightChooserController == null) {
            WheelView heightView = view.findViewById(R.id.wv_height);
            heightView.setVisibleItems(5);
            weightChooserController = WeightChooserController.newInstance(mContext, heightView);
        }
        weightChooserController.init();
        // setWeightValue must be called before the dialog is first shown for the preset to take
        // effect here.
        if (weightValue != 0) {
            weightChooserController.setWeightValue(weightValue);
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
        // Applied in onStart each time the dialog starts, together with the bottom slide animation
        // style.
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // Sends the wheel's weight with empty strings and 0 for the other arguments,
                // tagged with the TypeWeight edit type.
                HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(),
                        "", 0, weightChooserController.getWeightValue(), "", "",
                        ZoneInfoEditFragment.EditType.TypeWeight).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            if (onChoosedCompleteListener != null) {
                                // The value is read from the wheel again when the response
                                // arrives.
                                onChoosedCompleteListener.onChoosedCompleteWithValue(weightChooserController.getWeightValue());
                            }
                            dismiss();
                        } else {
                            // Codes other than 1 keep the dialog open so the user can retry.
                            YzToastUtils.show(mContext.getString(R.string.weight_modify_fail));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // Network failures also leave the dialog open.
                        YzToastUtils.showNetWorkError();
                    }
                });
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
        }
    }

    public void setWeightValue(int weightValue) {
        this.weightValue = weightValue;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}

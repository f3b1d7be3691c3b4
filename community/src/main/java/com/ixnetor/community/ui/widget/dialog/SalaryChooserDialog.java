/*
 * Shows a bottom wheel for picking a salary and sends the picked value to the server on confirm.
 * It hands the value to an optional listener only after the server replies with code 1. The caller
 * creates it with newInstance and may set a starting value and a listener before showing it.
 * onCreate builds the controller from the wheel once, then reinitialises it with the stored value
 * each time. onStart pins the window to the bottom with the slide animation. Confirm reads the
 * value from the controller both for the request and for the callback.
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
import com.ixnetor.community.helper.SalaryChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter3;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

/**
 * Bottom wheel for choosing a salary. It reuses the height chooser layout and its wv_height wheel.
 */
public class SalaryChooserDialog extends CustomDialog implements View.OnClickListener {
    private Button btnCancel, btnConfirm;
    private OnChoosedCompleteLisenter3 onChoosedCompleteListener;
    /**
     * Built on the first onCreate from the wv_height wheel. Later onCreate calls reuse the same
     * instance.
     */
    private SalaryChooserController salaryChooserController;
    private RespSyncMe.UserEntity user;
    /**
     * Read only in onCreate, so a value set after the dialog has been created reaches the wheel
     * only at the next onCreate.
     */
    private String salaryValue;

    /**
     * Gives the window the full screen width so the wheel spans the screen. The layout id is
     * passed only through the constructor.
     */
    public static SalaryChooserDialog newInstance(Context context) {
        SalaryChooserDialog salaryChooserDialog = new SalaryChooserDialog(context, R.layout.view_height_chooser_layout);
        salaryChooserDialog.mContext = context;
        salaryChooserDialog.setWidth(ScreenUtils.getScreenWidth(context));
        return salaryChooserDialog;
    }


    public SalaryChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView();

        //if salaryChooserController not create
        if (salaryChooserController == null) {
            WheelView heightWheel = view.findViewById(R.id.wv_height);

            heightWheel.setVisibleItems(5);

            salaryChooserController = SalaryChooserController.newInstance(mContext, heightWheel);
        }
        // init runs on every onCreate and is followed by setSalaryValue, which receives the stored
        // value even when it is null.
        salaryChooserController.init();
        salaryChooserController.setSalaryValue(salaryValue);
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
        // The changed attributes are written back so that the bottom gravity takes effect together
        // with the animation.
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                // Only the salary field is meaningful in this request. The empty strings and zeros
                // fill the other parameters, and TypeSalary selects the field.
                HttpUtils.updateZoneUserInfo(AccountInfoUtils.getCurrentUid(), "", 0, 0, "", salaryChooserController.getSalaryValue(), ZoneInfoEditFragment.EditType.TypeSalary)
                        .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                // On a failure code the dialog stays open so the user can try
                                // again. The failure message reuses the weight string.
                                if (bean.getCode() == 1) {
                                    if (null != onChoosedCompleteListener) {
                                        // The value is read from the controller again at reply
                                        // time rather than taken from the request.
                                        onChoosedCompleteListener.onChoosedCompleteWithValue(salaryChooserController.getSalaryValue());
                                    }
                                    dismiss();
                                } else {
                                    YzToastUtils.show(mContext.getString(R.string.weight_modify_fail));
                                }
                            }
                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                                // After the base class handling, any request failure shows the
                                // generic network error toast, and the dialog stays open.
                                YzToastUtils.showNetWorkError();
                            }
                        });
                break;
            case R.id.bt_cancel:
                // Cancel closes the dialog without a request and without calling the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }

    /**
     * The listener is optional. With none set, a successful save still closes the dialog.
     */
    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter3 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}

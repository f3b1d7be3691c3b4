/*
 * Lets the user pick a province and city on two wheels and, on confirm, sends the chosen address
 * to the server along with the current user's birth date and nickname. The wheels are built once
 * and wrapped in a RegionChooserController, which loads the region data and supplies the address
 * string. A region preset through setRegion before the dialog is created is applied to the wheels.
 * When the server reports success, the stored account address is updated and the listener is told.
 * Other codes and network failures only show a toast and leave the dialog open.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.EditInfoBean;
import com.ixnetor.community.helper.RegionChooserController;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteListener;
import com.ixnetor.community.util.YzToastUtils;

import kankan.wheel.widget.WheelView;

/**
 * 选择地址
 */
public class RegionChooserDialog extends CustomDialog implements View.OnClickListener {
    private Button btnCancel, btnConfirm;
    /**
     * Receives the address after a successful save; it may be left unset.
     */
    private OnChoosedCompleteListener onRegionChoosedCompleteListener;
    private RegionChooserController regionChooserController;
    private RespSyncMe.UserEntity user;
    private String province;
    private String city;

    /**
     * Builds a dialog as wide as the screen from the region chooser layout, keeping the activity
     * as the context the controller later uses.
     */
    public static RegionChooserDialog newInstance(FragmentActivity activity) {
        RegionChooserDialog regionChooserDialog = new RegionChooserDialog(activity, R.layout.view_region_chooser_layout);
        regionChooserDialog.mContext = activity;
        regionChooserDialog.setLayout(R.layout.view_region_chooser_layout);
        regionChooserDialog.setWidth(ScreenUtils.getScreenWidth(activity));
        return regionChooserDialog;
    }


    public RegionChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getContentView();

        //if regionChooserController not create
        if (regionChooserController == null) {
            WheelView provinceWheel = view.findViewById(R.id.wv_province);
            WheelView cityWheel = view.findViewById(R.id.wv_city);

            provinceWheel.setVisibleItems(7);
            cityWheel.setVisibleItems(7);

            regionChooserController = RegionChooserController.newInstance(mContext, provinceWheel, cityWheel);
        }
        regionChooserController.loadData();

        // The preset applies only when both parts are non-empty; otherwise it is ignored.
        if (StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
            regionChooserController.updateProvinceAndCity(province, city);
        }
        btnCancel = view.findViewById(R.id.bt_cancel);
        btnConfirm = view.findViewById(R.id.bt_confirm);

        // The cancel button is hidden, which leaves confirm as the only button.
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setText(ResourceUtils.getString(R.string.ok));
        btnConfirm.setTextColor(ResourceUtils.getColor(R.color.dialog_back_ok));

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
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // The user is read fresh at confirm time, and their birth and nickname are passed
                // through unchanged, so only the address comes from this dialog.
                user = AccountInfoUtils.getCurrentUser();
                HttpUtils.updateUserInfo(regionChooserController.getAddress(), user.birth, user.nickname, null).subscribeUiHttpRequest(
                        new RxCallbackSubscriber<EditInfoBean>() {
                            @Override
                            public void onSuccess(EditInfoBean baseBean) {
                                // Only a response code of 1 counts as success.
                                if (baseBean.getCode() == 1) {
                                    // The cached account address is updated and saved only when a
                                    // listener is set, but the dialog is dismissed on success
                                    // either way.
                                    if (null != onRegionChoosedCompleteListener) {
                                        user.addr = regionChooserController.getAddress();
                                        AccountInfoUtils.saveChange();
                                        onRegionChoosedCompleteListener.onRegionChoosedComplete(regionChooserController.getAddress());
                                    }
                                    dismiss();
                                } else {
                                    YzToastUtils.show(R.string.area_modify_fail);
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                super.onFailed(code, msg);
                                YzToastUtils.showNetWorkError();
                            }
                        });
                break;
            case R.id.bt_cancel://cancel
                dismiss();
                break;
        }
    }

    /**
     * Must be called before the dialog is first created, because onCreate is where the preset is
     * applied.
     */
    public void setRegion(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public void setOnRegionChoosedCompleteListener(OnChoosedCompleteListener onRegionChoosedCompleteListener) {
        this.onRegionChoosedCompleteListener = onRegionChoosedCompleteListener;
    }
}

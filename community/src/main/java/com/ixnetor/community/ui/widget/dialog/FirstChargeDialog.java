/*
 * A first-purchase offer dialog whose buttons are wired in showDialog, not in onCreate. showDialog
 * asks the view to show the dialog under the FIRST_CHARGE id. Confirm then notifies the optional
 * listener, closes the dialog and requests an order from FirstChargeHelper. Cancel only closes it.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixnetor.community.pay.googlepay.GooglePayImpl;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.util.UiTool;

public class FirstChargeDialog extends CustomDialog {
    YzImageView mImageBg;
    YzTextView mConfirmBtn;
    YzImageView mCancelBtn;

    /**
     * Takes its context from the given view and always uses the first tips layout.
     */
    public static FirstChargeDialog newInstance(BaseView baseView) {
        FirstChargeDialog firstChargeDialog = new FirstChargeDialog(R.layout.dialog_first_charge_tips_1, baseView.getContext());
        return firstChargeDialog;
    }

    public FirstChargeDialog(int layout, Context context) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageBg = findViewById(R.id.img_bg);
        mConfirmBtn = findViewById(R.id.tv_sure);
        mCancelBtn = findViewById(R.id.tv_cancel);
    }
    /**
     * The buttons are looked up in onCreate, so the dialog must have been created before these
     * listeners are set on them.
     */
    public void showDialog(final FirstChargeBean firstChargeBean, final String roomId, final BaseView baseView, FirstChargeConfirmListener confirmListener){
        baseView.showDialog(this, DialogID.FIRST_CHARGE);

        mConfirmBtn.setOnClickListener(v -> {
            if(confirmListener != null){
                confirmListener.onclickConfirmBtn();
            }
            baseView.cancelDialog(DialogID.FIRST_CHARGE);
            // The dialog closes before the order is requested. On successful authentication,
            // baseView is cast to BaseLiveContract.BaseLiveView, so passing any other kind of view
            // fails at that point.
            FirstChargeHelper.newInstance().getFirstChargeOrder(firstChargeBean, roomId,baseView, new GooglePayImpl.AuthenOrderListener() {
                @Override
                public void authenSuc() {
                    ((BaseLiveContract.BaseLiveView)baseView).initRoomActivity();
                    LogUtils.debug("首充成功----");
                }
            });
        });

       // The background is loaded only when a URL is given, at a fixed 270 by 378 dp converted to
       // pixels; otherwise the layout's own image stays.
       if(!TextUtils.isEmpty(firstChargeBean.getImageUrl())){
           ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(firstChargeBean.getImageUrl()),mImageBg , DensityUtil.dip2px(270), DensityUtil.dip2px(378),-1);
       }
        mCancelBtn.setOnClickListener(v -> {
            baseView.cancelDialog(DialogID.FIRST_CHARGE);
        });

    }
    public interface FirstChargeConfirmListener{
        public void onclickConfirmBtn();
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

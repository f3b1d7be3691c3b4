/*
 * Shows a bottom popup with save and cancel buttons through PopupWindowHelper; the layout is
 * inflated once in the constructor and reused by every showPopupWindow call. Save is passed to the
 * BigImageSaveListener set through setVideoOperateListener and then closes the popup, while cancel
 * only closes it.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class BigImagePopupWindow implements View.OnClickListener {

    private PopupWindowHelper popupWindowHelper;
    private YzTextView cancelBtn, saveBtn;
    private View view;

    private int mPosition = 0;
    private BigImageSaveListener videoOperateListener;

    public BigImagePopupWindow(Context context) {
        // With a null parent, the inflater does not apply the layout attributes of the layout's
        // root element.
        this.view = LayoutInflater.from(context).inflate(R.layout.view_bigimage_operate_popupwindow, null);
        this.saveBtn = view.findViewById(R.id.save_btn);
        this.cancelBtn = view.findViewById(R.id.cancel_btn);
        this.popupWindowHelper = new PopupWindowHelper(context, view);

        saveBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public void setVideoOperateListener(BigImageSaveListener videoOperateListener){
        this.videoOperateListener = videoOperateListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismissPopupWindow();
                break;
            // With no listener set, tapping save does nothing and the popup stays open.
            case R.id.save_btn:
                if(videoOperateListener != null){
                    // The listener runs before dismissal, so the popup is still showing while
                    // saveImage executes.
                    videoOperateListener.saveImage();
                    popupWindowHelper.dismiss();
                }
                break;
        }
    }

    public interface BigImageSaveListener{
        void saveImage();
    }

    public void showPopupWindow() {
        popupWindowHelper.showFromBottom(view);
    }

    public void dismissPopupWindow(){
        popupWindowHelper.dismiss();
    }
}

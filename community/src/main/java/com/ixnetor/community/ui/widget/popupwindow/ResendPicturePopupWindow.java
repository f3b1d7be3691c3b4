/*
 * Shows a two-item bottom-sheet offering to resend a picture or cancel, using PopupWindowHelper
 * over an inflated layout. Cancel closes the sheet before notifying ResendListener. Resend only
 * notifies the listener, so the caller decides when to call dismiss after a resend.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.MemberPopupWindowItemView;

public class ResendPicturePopupWindow implements View.OnClickListener{
    /**
     * Kept so getString can resolve string resources.
     */
    private Context context;
    private View view;
    private PopupWindowHelper popupWindowHelper;
    private MemberPopupWindowItemView itemResend,itemCancel;
    private ResendListener listener;

    public ResendPicturePopupWindow(Context context){
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_resend_picture,null);
        popupWindowHelper = new PopupWindowHelper(context, view);
        itemResend = view.findViewById(R.id.resend_view);
        itemCancel = view.findViewById(R.id.cancel_view);
        itemResend.setOnClickListener(this);
        itemCancel.setOnClickListener(this);
    }

    private String getString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.resend_view:
                // The sheet stays open here; closing it after a resend is left to the listener's
                // owner through dismiss().
                if(listener != null){
                    listener.onClickResend();
                }
                break;
            case R.id.cancel_view:
                popupWindowHelper.dismiss();
                if(listener != null){
                    listener.onClickCancel();
                }

                break;
            default:
                break;
        }

    }

    public void setListener(ResendListener listener) {
        this.listener = listener;
    }

    public void show(){
        popupWindowHelper.showFromBottom(view);
    }

    public void dismiss(){
        popupWindowHelper.dismiss();
    }

    public interface ResendListener{
        void onClickResend();
        void onClickCancel();
    }
}

/*
 * Offers a delete action for a video at a given list position, shown as a bottom-sheet through
 * PopupWindowHelper. showPopupWindow stores the position and displays a full-screen root view.
 * onClick passes that stored position to ZoneVideoOperateListener.deleteVideo. Cancel, or a tap on
 * the root outside the buttons, closes the sheet.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class ZoneVideoPopupWindow implements View.OnClickListener {
    private View view;
    private View rootView;
    private PopupWindowHelper popupWindowHelper;
    /**
     * Position from the latest showPopupWindow call; it starts at 0 and is the value deleteVideo
     * receives.
     */
    private int mPosition = 0;

    public ZoneVideoPopupWindow(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_zone_video_operate_popupwindow, null);
        deleteBtn = ((YzTextView) view.findViewById(R.id.delete_btn));
        cancelBtn = ((YzTextView) view.findViewById(R.id.cancel_btn));
        rootView = view.findViewById(R.id.root_view);
        popupWindowHelper = new PopupWindowHelper(context, view);
        popupWindowHelper.setDimbackground(false);
        deleteBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    private YzTextView deleteBtn, cancelBtn;

    private ZoneVideoOperateListener videoOperateListener;

    public void setVideoOperateListener(ZoneVideoOperateListener videoOperateListener) {
        this.videoOperateListener = videoOperateListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_btn:
                // The sheet is dismissed only when a listener exists, so with none set a delete
                // tap leaves it open.
                if (videoOperateListener != null) {
                    videoOperateListener.deleteVideo(mPosition);
                    popupWindowHelper.dismiss();
                }
                break;
            case R.id.cancel_btn:
            // root_view fills the screen, so this case catches taps outside the two buttons.
            case R.id.root_view:
                dismissPopupWindow();
                break;
            default:
                break;

        }
    }

    public void showPopupWindow(int position) {
        mPosition = position;
        // MATCH_PARENT in both directions makes root_view cover the whole screen so outside taps
        // reach it.
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowHelper.showFromBottom(view, params);
    }

    public void dismissPopupWindow() {
        popupWindowHelper.dismiss();
    }

    public interface ZoneVideoOperateListener {
        void deleteVideo(int position);
    }
}

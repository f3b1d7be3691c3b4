/*
 * Builds a bottom-sheet menu for the user's own zone, with an edit-info row and voice rows. The
 * layout is inflated once in the constructor and shown through PopupWindowHelper. setVoiceState
 * picks which voice rows are visible, and showPopupWindow presents the sheet. Every row tap,
 * cancel included, dismisses the sheet before the matching MyZoneSettingChooseLisenter callback
 * runs. The listener is optional; with none set, taps only close the sheet.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class MyZoneSettingPopupWindow implements View.OnClickListener {
    private View view;
    private PopupWindowHelper popupWindowHelper;
    private boolean isBlack = false;
    private YzTextView mEditInfo, mReplaceVoice, mDeletVoice, mUpLoadVoice, cancelBtn;

    /**
     * The inflated view is shared by the helper and by showPopupWindow, so the rows found here are
     * the same rows that later appear on screen, and each one routes to this object's onClick.
     */
    public MyZoneSettingPopupWindow(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_my_zone_setting_popupwindow, null, false);
        mEditInfo = ((YzTextView) view.findViewById(R.id.edit_info));
        mReplaceVoice = ((YzTextView) view.findViewById(R.id.zone_replace_voice));
        mDeletVoice = ((YzTextView) view.findViewById(R.id.zone_delete_voice));
        mUpLoadVoice = ((YzTextView) view.findViewById(R.id.zone_upload_voice));
        cancelBtn = ((YzTextView) view.findViewById(R.id.cancel_btn));
        popupWindowHelper = new PopupWindowHelper(context, view);
        mEditInfo.setOnClickListener(this);
        mReplaceVoice.setOnClickListener(this);
        mDeletVoice.setOnClickListener(this);
        mUpLoadVoice.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * 设置语音显示状态
     *
     * @param isHasVoice
     */
    public void setVoiceState(boolean isHasVoice) {
        // With a voice present the sheet offers replace and delete; without one, only upload
        // appears. After any call exactly one of the two groups is visible.
        if (isHasVoice) {
            mUpLoadVoice.setVisibility(View.GONE);
            mReplaceVoice.setVisibility(View.VISIBLE);
            mDeletVoice.setVisibility(View.VISIBLE);
        } else {
            mReplaceVoice.setVisibility(View.GONE);
            mDeletVoice.setVisibility(View.GONE);
            mUpLoadVoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Optional callback target; null is allowed and is checked on every tap.
     */
    MyZoneSettingChooseLisenter lisenter;

    public void setMyZoneSettingChooseLisenter(MyZoneSettingChooseLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before dispatch means the sheet is already closed when a callback runs.
        // cancel_btn has no case of its own and falls to default, so dismissal is its only effect.
        dismissPopupWindow();
        switch (v.getId()) {
            case R.id.edit_info:
                if (lisenter != null) {
                    lisenter.editInfo();
                }
                break;
            case R.id.zone_replace_voice:
                if (lisenter != null) {
                    lisenter.replaceVoice();
                }
                break;
            case R.id.zone_delete_voice:
                if (lisenter != null) {
                    lisenter.deletVoice();
                }
                break;
            case R.id.zone_upload_voice:
                if (lisenter != null) {
                    lisenter.upLoadVocie();
                }
                break;
            default:
                break;
        }
    }

    public void showPopupWindow() {
        popupWindowHelper.showFromBottom(view);
    }

    public void dismissPopupWindow() {
        popupWindowHelper.dismiss();
    }

    public interface MyZoneSettingChooseLisenter {
        void editInfo();

        void replaceVoice();

        void deletVoice();

        void upLoadVocie();
    }
}

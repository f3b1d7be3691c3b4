/*
 * Presents a bottom-sheet for another user's zone, offering a blacklist toggle and a report
 * action, shown through PopupWindowHelper. setBlackmark records the current blacklist state and
 * labels the toggle. onClick closes the sheet, then reports the chosen action to the optional
 * listener; cancel only closes it.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.xm.weidongjian.popuphelper.PopupWindowHelper;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class OtherZoneSettingPopupWindow implements View.OnClickListener {
    private View view;
    private PopupWindowHelper popupWindowHelper;
    private boolean isBlack = false;
    private YzTextView mBlackMark, mReport, cancelBtn;

    public OtherZoneSettingPopupWindow(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_other_zone_setting_popupwindow, null, false);
        mBlackMark = ((YzTextView) view.findViewById(R.id.black_mark));
        mReport = ((YzTextView) view.findViewById(R.id.report));
        cancelBtn = ((YzTextView) view.findViewById(R.id.cancel_btn));
        popupWindowHelper = new PopupWindowHelper(context, view);
        mBlackMark.setOnClickListener(this);
        mReport.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * For non-friends the toggle row is hidden and isBlack keeps its previous value. This method
     * never sets the row visible again, so a later call with isFriend true changes only the label.
     * For friends the label names the action a tap would take: cancel_black when already
     * blacklisted, black_mark otherwise.
     */
    public void setBlackmark(boolean isBlackkMark, boolean isFriend) {
        if (!isFriend) {
            mBlackMark.setVisibility(View.GONE);
        } else {
            isBlack = isBlackkMark;
            if (isBlackkMark) {
                mBlackMark.setText(ResourceUtils.getString(R.string.cancel_black));
            } else {
                mBlackMark.setText(ResourceUtils.getString(R.string.black_mark));
            }
        }
    }

    OtherZoneSettingChooseLisenter lisenter;

    public void setOtherZoneSettingChooseLisenter(OtherZoneSettingChooseLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public void onClick(View v) {
        dismissPopupWindow();
        switch (v.getId()) {
            case R.id.black_mark:
                if (lisenter != null) {
                    // Passes the requested new state, not the current one: with isBlack true the
                    // callback receives false.
                    lisenter.chooseBlackMark(!isBlack);
                }
                break;
            case R.id.report:
                if (lisenter != null) {
                    lisenter.chooseReport();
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

    public interface OtherZoneSettingChooseLisenter {
        void chooseBlackMark(boolean isBlackkMark);

        void chooseReport();
    }
}

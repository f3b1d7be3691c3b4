/*
 * A full-width dialog anchored to the bottom of the screen, with year, month and day wheels run by
 * a DateChooserController. A date given through setTime before the dialog is created is pushed
 * into the controller after its init. The cancel button is hidden, and confirm passes the
 * controller's date string to the listener before the dialog closes.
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
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.DateChooserController;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteListener;

import kankan.wheel.widget.WheelView;

public class DateChooserDialog extends CustomDialog implements View.OnClickListener {
    private OnChoosedCompleteListener onChoosedCompleteListener;
    private Button btnCancel;
    private Button btnConfirm;
    private DateChooserController dateChooserController;
    private RespSyncMe.UserEntity user;
    private int year;
    private int month;
    private int day;

    /**
     * Stores the context that onCreate uses to build the controller and stretches the dialog to
     * the screen width.
     */
    public static DateChooserDialog newInstance(final Context context) {
        DateChooserDialog dateDialog = new DateChooserDialog(context, R.layout.view_date_chooser_layout);
        dateDialog.mContext = context;
        dateDialog.setWidth(ScreenUtils.getScreenWidth(context));
        return dateDialog;
    }

    public DateChooserDialog(Context context, int layout) {
        super(layout, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getContentView();

        // The controller and its wheels are built only on the first onCreate and reused after
        // that; init still runs every time.
        if (dateChooserController == null) {

            WheelView wvYear = view.findViewById(R.id.wv_year);
            WheelView wvMonth = view.findViewById(R.id.wv_month);
            WheelView wvDay = view.findViewById(R.id.wv_day);
            wvYear.setVisibleItems(7);
            wvMonth.setVisibleItems(7);
            wvDay.setVisibleItems(7);
            dateChooserController = DateChooserController.newInstance(mContext, wvYear, wvMonth, wvDay);
        }

        dateChooserController.init();
        // A zero in any part means no preset, so the wheels keep what init gave them. setTime must
        // be called before the dialog is created to take effect.
        if (year != 0 && month != 0 && day != 0) {
            dateChooserController.setTime(year, month, day);
        }

        btnCancel = view.findViewById(R.id.bt_cancel);
        btnConfirm = view.findViewById(R.id.bt_confirm);
        // Only confirm is visible, labelled with the shared OK text and colour.
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setText(ResourceUtils.getString(R.string.ok));
        btnConfirm.setTextColor(ResourceUtils.getColor(R.color.dialog_back_ok));
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gravity and the slide animation are set on each start, pinning the window to the bottom
        // of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is called without a null check, so it must be set before confirm can be
            // pressed.
            case R.id.bt_confirm:
                user = AccountInfoUtils.getCurrentUser();
                onChoosedCompleteListener.onRegionChoosedComplete(dateChooserController.getDateString());
                break;
        }
        // Every click, confirm or not, closes the dialog.
        dismiss();
    }

    public void setTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteListener onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}

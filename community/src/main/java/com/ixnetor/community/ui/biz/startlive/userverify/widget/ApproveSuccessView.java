/*
 * Status panel shown after real-name verification. It inflates its own layout into itself and
 * fills a title, a detail line and a button for a numeric verification state, and the button gets
 * the caller's click listener.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class ApproveSuccessView extends FrameLayout {
    private Context context;

    private YzTextView liveApproveState;
    private YzTextView liveApproveStateDetails;
    private YzTextView yztv_approve_success;

    public ApproveSuccessView(Context context) {
        super(context);
        // The context must be stored before initView, because initView and getResString read this
        // field.
        this.context = context;
        initView();
    }

    public ApproveSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children are added to this FrameLayout; that is
        // why findViewById on this view finds them.
        inflater.inflate(R.layout.view_real_name_approve_success, this, true);
        liveApproveState = findViewById(R.id.yztv_approve_state);
        liveApproveStateDetails = findViewById(R.id.yztv_approve_state_details);
        yztv_approve_success = findViewById(R.id.yztv_approve_success);
    }

    /**
     * States 1, 4 and 2 each set all three texts. State 1 shows success with a start-to-live
     * button, and states 4 and 2 share the underway detail text and a confirm button. Any other
     * value leaves the texts as they were. In every case the listener is attached.
     */
    public void setVerifyState(int verifyState, View.OnClickListener listener) {
        if (verifyState == 1) {
            liveApproveState.setText(getResString(R.string.live_approve_success));
            liveApproveStateDetails.setText(getResString(R.string.live_approve_success_details));
            yztv_approve_success.setText(getResString(R.string.start_to_live));
        } else if (verifyState == 4) {
            liveApproveState.setText(getResString(R.string.live_approve_submit_info_success));
            liveApproveStateDetails.setText(getResString(R.string.live_approve_state_underway_details));
            yztv_approve_success.setText(getResString(R.string.confirm));
        } else if (verifyState == 2) {//审核中
            liveApproveState.setText(getResString(R.string.is_verifing));
            liveApproveStateDetails.setText(getResString(R.string.live_approve_state_underway_details));
            yztv_approve_success.setText(getResString(R.string.confirm));
        }
        yztv_approve_success.setOnClickListener(listener);
    }

    private String getResString(int resId) {
        return context.getResources().getString(resId);
    }
}

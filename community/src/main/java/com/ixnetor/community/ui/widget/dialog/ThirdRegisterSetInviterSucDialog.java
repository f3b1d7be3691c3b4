/*
 * Shows a confirmation after an invite code is bound: the tips text is filled with the inviter's
 * name and id, and half a second after show a flower image falls down the screen. newInstance
 * stores the host view in a static field, and dismissDialog cancels the dialog through that host
 * by its DialogID, so the dialog should be built with newInstance before its button can be used.
 * The fall is started from show and cancelled in onDetachedFromWindow when the window goes away.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

/**
 * 邀请码成功
 */
public class ThirdRegisterSetInviterSucDialog extends CustomDialog {

    private YzTextView modifyBtn;
    private String tvAgentId;
    /**
     * Shared by every instance, so building a second dialog replaces the host that an earlier,
     * still open dialog would use to dismiss itself.
     */
    private static BaseView sBaseView;
    private Context context;
    private String tvAgentName;
    private YzTextView tvTips;

    public static ThirdRegisterSetInviterSucDialog newInstance(BaseView baseView, String nickName, String uId) {
        // The static host is replaced on every call; dismissDialog clears it.
        sBaseView = baseView;
        return new ThirdRegisterSetInviterSucDialog(R.layout.fragment_third_register_invite_suc_dialog, baseView.getContext(), nickName, uId);
    }

    /**
     * Name and id are only stored here and are read in onCreate. Building the dialog with this
     * constructor directly leaves sBaseView as whatever the last newInstance call set.
     */
    public ThirdRegisterSetInviterSucDialog(int layoutId, Context context, String tvAgentName, String tvAgentId) {
        super(layoutId, context);
        this.context = context;
        this.tvAgentName = tvAgentName;
        this.tvAgentId = tvAgentId;
    }

    private YzImageView ivFlower;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modifyBtn = findViewById(R.id.btn_modify);
        ivFlower = findViewById(R.id.iv_flower);
        tvTips = findViewById(R.id.tv_tips);
        modifyBtn.setOnClickListener(v -> {
            dismissDialog();
        });
        // The listener is empty, but setting it replaces any dismiss listener set on this dialog
        // earlier.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // The name and id fill the placeholders of invite_code_bind_suc_tips in that order.
        tvTips.setText(StringUtils.formatHttp(getContext(), R.string.invite_code_bind_suc_tips, tvAgentName, tvAgentId));
    }

    /**
     * 隐藏蒙版
     */
    private void dismissDialog() {
        // sBaseView is nulled after use, so a second click before the dialog closes would throw a
        // NullPointerException.
        sBaseView.cancelDialog(DialogID.THIRD_REGISTER_INVITE_SUC_DIALOG);
        sBaseView = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is still null if the window detaches within the 500 ms before the delayed
        // start runs.
        if (translationAnimator != null) {
            translationAnimator.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // The animation is delayed 500 ms so it starts after the dialog is visible.
        YzApplication.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFlowerAnimation();
            }
        }, 500);
    }

    /**
     * Holds the animator from the latest showFlowerAnimation run and stays null until that run
     * happens.
     */
    private ObjectAnimator translationAnimator;

    private void showFlowerAnimation() {
        ivFlower.setVisibility(View.VISIBLE);
        int height = ScreenUtils.getScreenHeight(context);
        // Falls from 100 px above its position to a screen height below it over 2 s, slowing down
        // as it goes.
        translationAnimator = ObjectAnimator.ofFloat(ivFlower, "translationY", -100, height);
        // On a 1920 px screen the flower moves 2020 px in 2000 ms, and the decelerate curve covers
        // most of that distance early.
        translationAnimator.setDuration(2000);
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after onAnimationCancel as well, so the flower is
                // hidden both when the fall finishes and when onDetachedFromWindow cancels it.
                ivFlower.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        translationAnimator.start();
    }
}

/*
 * Shows a user's live status either as a labelled animated icon or as an animated single call
 * button, chosen by setAnimState. States 0 and 2 are applied at once. State 1 asks
 * UserConfigHelper for the user config and applies its layout in the callback. A counter raised on
 * every call lets a late callback see that a newer state was requested, so it does nothing. Frame
 * animations start after their drawable is set, and they are stopped, with their references
 * dropped, when the view leaves the window.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewLiveAnimationStatusLayoutBinding;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.UserConfigHelper;

public class LiveStatusView extends LinearLayout {
    /**
     * Holds liveAniIcon, tvState, tvContainer and singleCallBtn from the inflated layout, which is
     * attached to this view.
     */
    private ViewLiveAnimationStatusLayoutBinding mBinding;
    /**
     * The animation started on liveAniIcon, kept so stopLiveAnim can stop it later; null when none
     * is held.
     */
    private AnimationDrawable mAnimationDrawable;
    private AnimationDrawable mCallAnimationDrawable;
    /**
     * Last state recorded through setUserStatus; for state 1 it only changes when the config
     * callback applies the call button layout.
     */
    private int userStatus;
    /**
     * Raised on every setAnimState call; an asynchronous callback compares its captured copy with
     * this value to tell whether it is still the latest request.
     */
    private int mStateRequest;

    public LiveStatusView(Context context) {
        this(context, null);
    }

    public LiveStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the layout's views children of this LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_live_animation_status_layout, this, true);
    }

    /**
     * @param state 0:正直播;1:待机;2:在做事;3:不显示view;其他值:停止动画并按3记录状态
     */
    public void setAnimState(int state) {
        // Raised before the switch for every state, so a call for state 0, 2 or 3 also makes any
        // pending state 1 callback stale.
        mStateRequest++;
        switch (state) {
            case 0:
                setUserStatus(0);
                // The image is set before startLiveAnim, which reads it back with getDrawable, so
                // the animation started is the one for this state.
                mBinding.liveAniIcon.setImageResource(R.drawable.anim_live_status);
                mBinding.tvState.setText(ResourceUtils.getString(R.string.live_text));
                setVisibility(VISIBLE);
                mBinding.tvContainer.setVisibility(VISIBLE);
                mBinding.singleCallBtn.setVisibility(GONE);
                startLiveAnim();
                stopCallAnim();
                setEnabled(true);
                break;
            case 1:
                // Example: setAnimState(1) leaves the counter at 5 and captures 5; setAnimState(0)
                // then raises it to 6, so when the config arrives 5 != 6 and the callback returns
                // without touching the view.
                final int request = mStateRequest;
                UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
                    @Override
                    public void onSuccess(RespUserConfig bean) {
                        if (request != mStateRequest) return;
                        if (bean.showMedia == 0) {//如果等于0，状态改为待机时， 隐藏
                            setVisibility(GONE);
                        } else {
                            setUserStatus(1);
                            setVisibility(VISIBLE);
                            mBinding.tvContainer.setVisibility(GONE);
                            mBinding.singleCallBtn.setVisibility(VISIBLE);
                            startCallAnim();
                            setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (request != mStateRequest) return;
                        setUserStatus(1);
                        setVisibility(VISIBLE);
                        mBinding.tvContainer.setVisibility(GONE);
                        mBinding.singleCallBtn.setVisibility(VISIBLE);
                        startCallAnim();
                        setEnabled(true);
                    }
                });
                break;
            case 2:
                setUserStatus(2);
                mBinding.liveAniIcon.setImageResource(R.drawable.anim_calling_status);
                mBinding.tvState.setText(ResourceUtils.getString(R.string.calling_text));
                setVisibility(VISIBLE);
                mBinding.tvContainer.setVisibility(VISIBLE);
                mBinding.singleCallBtn.setVisibility(GONE);
                startLiveAnim();
                stopCallAnim();
                // Unlike states 0 and 1, the busy state disables the view.
                setEnabled(false);
                break;
            case 3:
                setUserStatus(3);
                setVisibility(GONE);
                stopCallAnim();
                break;
            // Unknown values only stop the call animation and record 3; visibility and the live
            // icon are left as they are.
            default:
                stopCallAnim();
                setUserStatus(3);
                break;
        }
    }

    public void startLiveAnim() {
        // The icon's drawable must be an AnimationDrawable or null, since any other drawable makes
        // this cast throw ClassCastException.
        mAnimationDrawable = (AnimationDrawable) mBinding.liveAniIcon.getDrawable();
        if (mAnimationDrawable != null) mAnimationDrawable.start();
    }

    public void stopLiveAnim() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            // Clearing the reference makes a second stop call a no-op.
            mAnimationDrawable = null;
        }
    }

    public void startCallAnim() {
        mCallAnimationDrawable = (AnimationDrawable) mBinding.singleCallBtn.getDrawable();
        if (mCallAnimationDrawable != null) mCallAnimationDrawable.start();
    }

    public void stopCallAnim() {
        if (mCallAnimationDrawable != null) {
            mCallAnimationDrawable.stop();
            mCallAnimationDrawable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps the frame animations from running while the view is off screen.
        stopLiveAnim();
        stopCallAnim();
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}

/*
 * Compound view that inflates a layout with an animation image and a seconds label, showing a
 * duration as the number followed by an apostrophe, e.g. 12 shows as 12'. setTimeDuration both
 * stores and shows a length, while updateTime, which ZoneAudioRecorderHelper's counter calls each
 * second, only changes the label.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

/**
 * Description: 自定义的录音按钮
 */

public class ZoneAudioButton extends LinearLayout {

    private YzImageView mAnimIv;
    private YzTextView mTimeTv;
    /**
     * Zero until setTimeDuration is called; getAudioDuration returns it.
     */
    private int mTimeDuration = 0;

    public ZoneAudioButton(Context context) {
        this(context, null);
    }

    public ZoneAudioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_zone_audio_button_layout, this, true);

        mAnimIv = view.findViewById(R.id.anim_iv);
        mTimeTv = view.findViewById(R.id.time_seconds);
    }

    /**
     * Stores the duration for getAudioDuration; updateTime only changes the label, not the stored
     * value.
     */
    public void setTimeDuration(int time) {
        mTimeDuration = time;
        mTimeTv.setText(time + "'");
    }

    public int getAudioDuration(){
        return mTimeDuration;
    }

    public void updateTime(int seconds){
        mTimeTv.setText(seconds+"'");
    }

}

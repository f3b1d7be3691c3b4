/*
 * Shows a camera tools panel with beauty, flash and switch-camera buttons. Each tap logs an
 * analytics event and then asks the Callback to act. The view keeps no on/off state of its own. It
 * reads the current beauty and flash state from the Callback and passes the opposite value back.
 * After a flash toggle, the flash label is refreshed by asking the Callback again.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.util.ViewUtils;

public class CameraMenuPopView extends FrameLayout implements View.OnClickListener {
    private TextView tv_beauty_on_off;
    private TextView tv_flash_on_off;
    private TextView tv_switch_camera;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The isXOn methods are read on every tap to decide which way to toggle, so they must reflect
     * the state after each previous change.
     */
    public interface Callback {
        //true 打开美颜 false关闭美颜
        void clickBeautyFilter(boolean flag);

        //true 打开闪光灯 false 关闭闪光灯
        void clickFlashLight(boolean flag);

        void clickSwitchCamera();

        boolean isBeautyFilterOn();

        boolean isFlashLightOn();
    }

    public CameraMenuPopView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.pop_camera_menu, this);
        tv_beauty_on_off = findViewById(R.id.tv_beauty_on_off);
        tv_flash_on_off = findViewById(R.id.tv_flash_on_off);
        tv_switch_camera = findViewById(R.id.tv_switch_camera);
        tv_beauty_on_off.setOnClickListener(this);
        tv_flash_on_off.setOnClickListener(this);
        tv_switch_camera.setOnClickListener(this);
    }

    /**
     * The label and icon show the action a tap will perform. With the flash on, it shows the "off"
     * text and icon.
     */
    private void setButtonState(boolean flashOn) {
        tv_flash_on_off.setText(flashOn ? getResources().getString(R.string.flash_light_off) : getResources().getString(R.string.flash_light_on));
        ViewUtils.setDrawableTop(tv_flash_on_off, flashOn ? R.mipmap.icon_flash_light_off : R.mipmap.icon_flash_light_on);
    }

    private void setButtonState() {
        if (callback != null) {
            setButtonState(callback.isFlashLightOn());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_beauty_on_off:
                // Each event is logged even when no callback is set.
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_tools_beauty");
                if (callback != null) {
                    callback.clickBeautyFilter(!callback.isBeautyFilterOn());
                }
                break;
            case R.id.tv_flash_on_off:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_tools_flash");
                if (callback != null) {
                    callback.clickFlashLight(!callback.isFlashLightOn());
                }
                // Runs after clickFlashLight, so the label follows the state the callback now
                // reports. Without a callback the label is left unchanged.
                setButtonState();
                break;
            case R.id.tv_switch_camera:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "stream_tools_changecamera");
                if (callback != null) {
                    // The flash label is reset to its off-state look before switching cameras.
                    setButtonState(false);
                    callback.clickSwitchCamera();
                }
                break;
        }
    }
}

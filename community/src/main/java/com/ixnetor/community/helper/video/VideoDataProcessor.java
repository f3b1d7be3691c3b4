/*
 * Runs a skin-smoothing filter over camera frames delivered as texture ids. The constructor
 * describes the camera to the filter from the frame size. It also asks the user-configuration
 * helper for a beauty key and passes the key on when the callback reports the feature enabled.
 * Each frame call sets the camera face, then processes the texture. Colour and softening settings,
 * output size and camera switches are forwarded to the filter.
 */
package com.ixnetor.community.helper.video;

import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;

import us.renbenix.prettifyengine.entity.CameraInfo;

public class VideoDataProcessor {

    private byte[] beautyByte = null;

    private int width = -1, height = -1;
    private boolean hasBeautyKey = false;

    private boolean isFirstFrame;

    private SingleCallSkinUtils beautyFilter;

    public VideoDataProcessor(int width, int height) {
        this.width = width;
        this.height = height;
        beautyFilter = new SingleCallSkinUtils(YzApplication.context);
        // Height is passed before width, with fixed values 0 and 270; onSwitchCamera rebuilds the
        // same description and changes only the facing flag.
        beautyFilter.setCameraInfo(
                new CameraInfo(height, width, 0, 270, true));
        isFirstFrame = true;

        //根据用户配置的美颜key 开启美颜功能，取决于是否有Key
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig userConfig) {
                if (userConfig != null && userConfig.isBeautyFilter == 1) {
                    hasBeautyKey = true;
                    beautyFilter.setBeautyKey(userConfig.beautyFilterKey);
                } else {
                    hasBeautyKey = false;
                }
            }

            @Override
            public void onFail() {
                hasBeautyKey = false;
            }
        });
    }

    /**
     * Only the first call after construction passes true as the first-frame flag to frameProcess,
     * because the flag is cleared right after.
     */
    public void onProcessData(int textId, int cameraIndex) {
        beautyFilter.setCamereFace(cameraIndex);
        beautyFilter.frameProcess(null, textId, isFirstFrame, false);
        isFirstFrame = false;
    }

    public byte[] getBeautyByte(){
        return beautyFilter.getSkinSoftenByte();
    }

    public void GetOutputToScreen(int w, int h) {
        beautyFilter.GetOutputToScreen(w, h);
    }

    public void onSwitchCamera(boolean isFront) {
        beautyFilter.onSwitchCamera(new CameraInfo(
                height, width, 0, 270, isFront));
    }

    public void setFilterConfig(PgFilterConfig pgFilterConfig) {
        // The red, pink and white config fields are percentages divided by 100, so red 40 gives
        // ruddy 0.4f. softLength is passed on unscaled as the softening strength.
        float ruddy = pgFilterConfig.red / 100.0f; // 肌肤红润
        float pink = pgFilterConfig.pink / 100.0f; // 肌肤粉红
        float white = pgFilterConfig.white / 100.0f; // 肌肤美白
        int softer = pgFilterConfig.softLength; // 美肤柔化程度
        beautyFilter.SetSkinColor(pink, white, ruddy);
        beautyFilter.SetSkinSoftenStrength(softer);
    }

    public int getFilterType() {
        return 1;
    }
}

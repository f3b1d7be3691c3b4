/*
 * Adapts PGSkinUtils to IBeautyFilter as filter type 1. setBeautyConfig hands over the engine key,
 * setResolution the frame size and setFilterConfig the levels. The engine reads the key and size
 * when it is set up on the first processed frame, and it picks up level changes on any later
 * frame.
 */
package com.ixnetor.community.helper.live.filter;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.YzApplication;

public class PGBeautyFilter implements IBeautyFilter<PGFilterKey, PgFilterConfig> {

    private PGSkinUtils skinUtils;
    private PGFilterKey filterKey;

    public PGBeautyFilter() {
        skinUtils = new PGSkinUtils(YzApplication.context);
        log("PGBeautyFilter");
    }

    @Override
    public void setBeautyConfig(PGFilterKey pgFilterKey) {
        this.filterKey = pgFilterKey;
        skinUtils.setKey(filterKey.getBeautyFilterKey());
        log("setBeautyConfig");
    }

    private void log(String msg) {
        LogUtils.i("PGBeautyFilter:" + msg);
    }

    @Override
    public void setResolution(int width, int height) {
        skinUtils.setPreviewSize(width, height);
    }

    @Override
    public void processFrame(boolean isFirstFrame, byte[] data, int textureId) {
        skinUtils.frameProcess(data, textureId, isFirstFrame, false);
    }

    @Override
    public boolean canUseFilter() {
        // Usable only after setBeautyConfig has been given a key flagged as a beauty filter.
        return filterKey != null && filterKey.isBeautyFilter();
    }

    @Override
    public void setFilterConfig(PgFilterConfig filterConfig) {
        // Levels stored as 0–100 become 0–1 factors, so pink 70 gives 0.7; softLength is passed on
        // unchanged.
        float pink = filterConfig.pink / 100.f;
        float red = filterConfig.red / 100.f;
        float white = filterConfig.white / 100.f;
        int softenLength = filterConfig.softLength;
        skinUtils.SetSkinColor(pink, white, red);
        skinUtils.SetSkinSoftenStrength(softenLength);
    }

    @Override
    public int getFilterType() {
        return 1;
    }

    @Override
    public byte[] getBeautyFrame() {
        return skinUtils.getSkinSoftenByte();
    }

    @Override
    public int getBeautyTexId() {
        return skinUtils.getSkinSoftenTextureId();
    }
}

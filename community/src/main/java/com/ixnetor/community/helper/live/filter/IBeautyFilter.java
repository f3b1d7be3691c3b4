/*
 * Contract for a beauty filter with setup value T and level config K: frames go in through
 * processFrame and come out as bytes or a texture id.
 */
package com.ixnetor.community.helper.live.filter;

public interface IBeautyFilter<T, K extends AbsFilterConfig> {

    void setBeautyConfig(T t);

    void setResolution(int width, int height);

    void processFrame(boolean isFirstFrame, byte[] data, int textureId);

    boolean canUseFilter();

    void setFilterConfig(K k);

    int getFilterType();

    byte[] getBeautyFrame();

    int getBeautyTexId();
}

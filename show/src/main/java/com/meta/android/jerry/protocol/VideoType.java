/*
 * Integer codes distinguishing rewarded video ads from full-screen video ads.
 */
package com.meta.android.jerry.protocol;

public final class VideoType {

    /***
     * 激励广告类型
     */
    public static final int REWARD_VIDEO_AD = 1;
    /***
     * 全屏广告类型
     */
    public static final int FULL_VIDEO_AD = 2;

}

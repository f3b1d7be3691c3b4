/*
 * Builds asset-relative paths for gift animation images, all rooted at gift_effect/. The cupid,
 * glass shoes, rings and pig directory getters end with a separator, so names can be appended to
 * them directly. The lobster directory has none, so its helpers insert one. Frame getters join a
 * directory, a fixed file prefix and a frame number.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.utils;

import java.io.File;

public class GiftDirUtils {
    public static final String ROOT = "gift_effect" + File.separator;

    public static String getCupidDir() {
        return ROOT + "cupid" + File.separator;
    }

    public static String getGlassShoesDir() {
        return ROOT + "glass_shoes" + File.separator;
    }

    public static String getStar() {
        return ROOT + "icon_gift_star.png";
    }

    public static String getRingDir() {
        return ROOT + "rings" + File.separator;
    }

    public static String getPigDir() {
        return ROOT + "pig" + File.separator;
    }

    /**
     * Unlike the other directory getters this has no trailing separator, so callers must add one,
     * as the lobster helpers below do.
     */
    public static String getLobsterDir() {
        return ROOT + "lobster" ;
    }
    public static String getLobsterDownDir(){
        return getLobsterDir()+File.separator+"down";
    }

    public static String getLobsterClawDir(){
        return getLobsterDir()+File.separator+"claw_move";
    }
    public static String getLobsterFlashDir(){
        return getLobsterDir()+File.separator+"flash";
    }

    /**
     * For pos 3 this yields gift_effect/lobster/down/icon_lobster_down_3.png on Android, where the
     * separator is a slash.
     */
    public static String getLobsterDown(int pos) {
        return getLobsterDownDir()+ File.separator+"icon_lobster_down_"+pos+".png";
    }
    public static String getLobsterClaw(int pos){
        return getLobsterClawDir()+ File.separator+"icon_lobster_claw_move_"+pos+".png";
    }
    public static String getLobsterFlash(int pos){
        return getLobsterFlashDir()+ File.separator+"icon_lobster_hight_light_"+pos+".png";
    }

    /**
     * For pos 2 this yields gift_effect/pig/fire/icon_gift_pig_fire2.png.
     */
    public static String getPigFire(int pos) {
        return getPigDir() + "fire" + File.separator + "icon_gift_pig_fire" + pos + ".png";
    }

    public static String getPigBrightShader(int pos) {
        return getPigDir() + "bright_shader" + File.separator + "icon_gift_pig_bright_shader" + pos + ".png";
    }

    public static String getPigGreen(int pos) {
        return getPigDir() + "green" + File.separator + "icon_gift_pig_cai" + pos + ".png";
    }
    public static String getPigBean(int pos) {
        return getPigDir() + "bean" + File.separator + "icon_gift_pig_bean" + pos + ".png";
    }

}

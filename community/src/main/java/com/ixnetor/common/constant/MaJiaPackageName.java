/*
 * String constants in two groups: dotted package-style identifiers, then short shell tags whose
 * field names mostly reuse a package field's name with a _SHELL suffix. The pairing exists only in
 * the names. No code here links a package value to a shell value, so any lookup between them has
 * to be written where they are used. PACKAGE_FLAG, PKG_TEST and SHELL_TEST have no counterpart in
 * the other group.
 */
package com.ixnetor.common.constant;

/**
 * Fields declared in an interface are implicitly public, static and final, so callers read them as
 * MaJiaPackageName.X without an instance. Compile-time String constants are inlined into the
 * classes that read them, so changing a value means rebuilding those classes.
 */
public interface MaJiaPackageName {

    /**
     * Package-style values are plain strings, and nothing checks that they are unique or well
     * formed.
     */
    String YA_ZHAI = "com.ixnetor.community";
    String MI_MI = "com.zhibo.mm";
    String WAN_REN = "com.wanren.show";
    String YA_BO_LIVE  = "com.show.yblive";
    String XIU_SE = "com.show.xiuse";
    String QUAN_MIN = "com.quanmin.show";
    String DI_DI = "com.didi.live";
    String XIU_XIU = "com.xiu.live";
    String YE_MAO = "com.yemao.zhibo";
    String PACKAGE_FLAG = "android.sakura";
    String PKG_TEST = "com.show.yabolive";
    String MI_TAO_YUE = "com.show.mitaoyue";
    String YU_YU = "com.show.yuyu";
    String OU_HUANG  = "com.android.ohzb";
    String YING_KE = "com.android.wykzbyz";
    String YA_BO = "com.show.yabo";
    String MEI_NV_SHI_PIN = "com.yizhi.beautylive";
    String MO_MO = "com.momo.stream";
    String MEI_SE = "com.show.beauty";
    String XIU_CHANG = "com.xiuchang.show";
    String SHUI_MI_TAO = "com.loriwin.shuimitaozhibo";
    String YOU_YUAN = "com.yzwl.youyuanzhibo";
    String LO_LO = "com.lolo.stream";
    String MEI_XIU = "com.meixiu.show";
    String MA_JIAO = "com.show.majiao";
    String LA_JIAO = "com.zhibo.spicy";
    String MI_AI = "com.show.miai";
    String YA_BO_MACAO = "com.yabolive.macao";
    String YA_BO_HONGKONG = "com.yabolive.hongkong";
    String MI_TAO_XIU = "com.show.mitao";
    String SHELL_TEST = "shell-1";

    String YA_ZHAI_SHELL = "";
    /**
     * Shell tags are matched to the package constants above only by field name.
     */
    String MI_MI_SHELL = "shell4";
    String WAN_REN_SHELL = "shell5";
    String YZ_BO_LIVE_SHELL = "shell55";
    String XIU_SE_SHELL = "shell18";
    String QUAN_MIN_SHELL = "shell3";
    String DI_DI_SHELL = "shell2";
    String XIU_XIU_SHELL = "shell7";
    String YE_MAO_SHELL = "shell6";
    String MI_TAO_YUE_SHELL = "shell26";
    String LA_JIAO_SHELL = "shell9";
    String YU_YU_SHELL = "shell20";
    String OU_HUANG_SHELL = "shell19";
    String YA_BO_SHELL = "shell47";
    String YING_KE_SHELL = "shell16";
    String MEI_NV_SHI_PIN_SHELL = "shell12";
    String MO_MO_SHELL = "shell14";
    String MEI_SE_SHELL = "shell11";
    String XIU_CHANG_SHELL = "shell78";
    String SHUI_MI_TAO_SHELL = "shell10";
    String YOU_YUAN_SHELL = "shell22";
    String LO_LO_SHELL = "shell21";
    String MEI_XIU_SHELL = "shell15";
    String MA_JIAO_SHELL = "shell45";
    String MI_AI_SHELL = "shell25";
    String YA_BO_MACAO_SHELL = "shell77";
    String YA_BO_HONGKONG_SHELL = "shell66";
    String MI_TAO_XIU_SHELL = "shell49";
}

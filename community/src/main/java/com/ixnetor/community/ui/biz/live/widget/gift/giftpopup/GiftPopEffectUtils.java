/*
 * Maps a gift's star level and send count to an effect type, using the codes noted below. 1314 at
 * level 4, 5 or 6 gives 1, and the smaller listed counts give 0. Any other pair, including levels
 * outside 4 to 6, keeps -1.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

public class GiftPopEffectUtils {
    public static int getEffectType(int giftNum, int giftLevel) {
        int effectType = -1;
        //礼物分为Gif和svga两种：一种是背景全透明的gif，effectType=0  --gif
        //--另一种是svga格式，effectType=1  svga
        switch (giftLevel) {
            case 4:  //4星级礼物
                switch (giftNum) {
                    case 1314:
                        effectType = 1;
                        break;
                    // 520 has no statements and falls through, so at level 4 the counts 520, 168,
                    // 68 and 10 all give 0.
                    case 520:

                    case 168:
                    case 68:
                    case 10:
                        effectType = 0;
                        break;
                }
                break;
            case 5://5 星级
                switch (giftNum) {
                    case 1314:
                        effectType = 1;
                        break;
                    // Level 5 also falls through from 520, but it has no case for 10, so 10 at
                    // level 5 stays -1.
                    case 520:

                    case 168:
                    case 68:
                        effectType = 0;
                        break;
                }
                break;
            case 6://6 星级
                // Level 6 lists only 1314 and 520, so for example 68 at level 6 stays -1.
                switch (giftNum) {
                    case 1314:
                        effectType = 1;
                        break;
                    case 520:
                        effectType = 0;
                        break;
                }
                break;
        }

        return effectType;
    }
}

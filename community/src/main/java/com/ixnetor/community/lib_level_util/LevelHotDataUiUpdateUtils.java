/*
 * Maps a user level to a nickname colour and a local level icon. The colour comes from the
 * server-provided level hot data when that data has an entry for the level, and otherwise from
 * three built-in colour resources chosen by level range. Icons come only from the bundled table.
 */
package com.ixnetor.community.lib_level_util;

import android.graphics.Color;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.lib_level_util.entity.LevelHotData;

public class LevelHotDataUiUpdateUtils {

    /**
     * Holds 52 ids: ten for each of groups 0 to 4, then two for group 5. Level n uses index n - 1,
     * so level 1 is level0_1, level 11 is level1_1 and level 52 is level5_2.
     */
    protected static int[] LEVEL_ICON = {R.mipmap.level0_1, R.mipmap.level0_2, R.mipmap.level0_3, R.mipmap.level0_4, R.mipmap.level0_5, R.mipmap.level0_6, R.mipmap.level0_7, R.mipmap.level0_8, R.mipmap.level0_9, R.mipmap.level0_10,
            R.mipmap.level1_1, R.mipmap.level1_2, R.mipmap.level1_3, R.mipmap.level1_4, R.mipmap.level1_5, R.mipmap.level1_6, R.mipmap.level1_7, R.mipmap.level1_8, R.mipmap.level1_9, R.mipmap.level1_10,
            R.mipmap.level2_1, R.mipmap.level2_2, R.mipmap.level2_3, R.mipmap.level2_4, R.mipmap.level2_5, R.mipmap.level2_6, R.mipmap.level2_7, R.mipmap.level2_8, R.mipmap.level2_9, R.mipmap.level2_10,
            R.mipmap.level3_1, R.mipmap.level3_2, R.mipmap.level3_3, R.mipmap.level3_4, R.mipmap.level3_5, R.mipmap.level3_6, R.mipmap.level3_7, R.mipmap.level3_8, R.mipmap.level3_9, R.mipmap.level3_10,
            R.mipmap.level4_1, R.mipmap.level4_2, R.mipmap.level4_3, R.mipmap.level4_4, R.mipmap.level4_5, R.mipmap.level4_6, R.mipmap.level4_7, R.mipmap.level4_8, R.mipmap.level4_9, R.mipmap.level4_10,
            R.mipmap.level5_1, R.mipmap.level5_2};

    private static LevelHotDataUiUpdateUtils mInstance = null;

    public synchronized static LevelHotDataUiUpdateUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LevelHotDataUiUpdateUtils();
        }
        return mInstance;
    }

    /**
     * Returns a colour resource id, not a colour value. Levels of 0 or below get rookie, 1 to 39
     * get normal, and 40 and above get rich; for example, level 39 is normal and level 40 is rich.
     */
    private int getLevelColorByLevel(int userLevel, boolean isWhiteBg) {

        int color = 0;
        if (userLevel <= 0) {
            color = R.color.room_message_nickname_rookie;
        } else if (userLevel < 40) {
            color = R.color.room_message_nickname_normal;
        } else
            color = R.color.room_message_nickname_rich;
        return color;
    }

    public int getColorByLevel(int userLevel, boolean isWhiteBg) {
        int color;
        // Reads and parses the stored level JSON again on every call.
        LevelHotData levelHotData = HotDataUpdateHelper.getInstance().
                getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        if (levelHotData == null) {
            // The fallback id has to be resolved through ResourceUtils.getColor, because
            // getLevelColorByLevel returns a resource id, not an ARGB value.
            color = getLevelColorByLevel(userLevel, isWhiteBg);
            color = ResourceUtils.getColor(color);
        } else {
            LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(userLevel);
            if (levelEntity != null) {
                // The stored colour is hex without a leading '#', so "ff6600" becomes "#ff6600".
                // Color.parseColor throws IllegalArgumentException if the value is malformed.
                color = Color.parseColor("#" + levelEntity.getColor());
            } else {
                color = ResourceUtils.getColor(getLevelColorByLevel(userLevel, isWhiteBg));
            }
        }
        return color;
    }

    /**
     * 按等级获取本地等级图标的资源id，等级超出范围时取最高一级
     */
    public int getLevelIconByLevelInLocal(int level) {
        // Levels above 52 are clamped to 52 and get the last icon; for example, level 60 uses
        // index 51, level5_2. Zero and negative levels return the placeholder icon before any
        // indexing, which also avoids index -1.
        if (level > LEVEL_ICON.length) {
            level = LEVEL_ICON.length;
        } else if (level <= 0) {
            return R.mipmap.icon_pianguanzhong;
        }
        return LEVEL_ICON[level - 1];
    }


}

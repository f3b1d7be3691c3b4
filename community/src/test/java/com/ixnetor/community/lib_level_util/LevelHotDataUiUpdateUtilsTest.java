package com.ixnetor.community.lib_level_util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.google.gson.Gson;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_level_util.entity.LevelHotData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelHotDataUiUpdateUtilsTest {

    /**
     * A user level gives its icon (levels above the last icon keep the last one, level 0 the
     * onlooker icon) and its name colour: the colour the level data names once it is stored,
     * else the local rookie/normal/rich colour by level.
     */
    @Test
    public void levelGivesIconAndColourFromTheLevelData() {
        LevelHotDataUiUpdateUtils utils = LevelHotDataUiUpdateUtils.getInstance();
        assertEquals(R.mipmap.level1_1, utils.getLevelIconByLevelInLocal(11));
        assertEquals(R.mipmap.level5_2, utils.getLevelIconByLevelInLocal(80));
        assertEquals(R.mipmap.icon_pianguanzhong, utils.getLevelIconByLevelInLocal(0));

        assertEquals(ResourceUtils.getColor(R.color.room_message_nickname_rookie), utils.getColorByLevel(0, false));
        assertEquals(ResourceUtils.getColor(R.color.room_message_nickname_normal), utils.getColorByLevel(39, false));
        assertEquals(ResourceUtils.getColor(R.color.room_message_nickname_rich), utils.getColorByLevel(40, false));

        LevelHotData levels = new Gson().fromJson("{\"code\":1,\"md5\":\"m1\",\"data\":["
                + "{\"level\":10,\"score\":5000,\"icon\":\"lv10.png\",\"color\":\"ff0000\"}]}", LevelHotData.class);
        HotDataUpdateHelper hotData = HotDataUpdateHelper.getInstance();
        hotData.saveHotDataBean(levels, hotData.getDataKeyByType(HotDataUpdateHelper.HotDataType.LEVEL_DATA));
        assertEquals(Color.RED, utils.getColorByLevel(10, false));
        assertEquals(ResourceUtils.getColor(R.color.room_message_nickname_normal), utils.getColorByLevel(11, false));
    }
}

/*
 * Level table with its md5, where each entry maps an int level to a score, an icon and a color,
 * with a lookup by level.
 */
package com.ixnetor.community.lib_level_util.entity;

import java.util.Iterator;
import java.util.List;

public class LevelHotData extends BaseHotDataBean {

    private String md5;
    private List<LevelEntity> data;

    public String getLevelMd5() {
        return md5;
    }


    public List<LevelEntity> getData() {
        return data;
    }

    /**
     * Scans the list in order and returns the first entry whose level equals the argument, or null
     * if none does; a null data list makes the loop throw NullPointerException.
     */
    public LevelEntity findLevelEntityByLevel(int level) {
        for (LevelEntity entity : getData()) {
            if (entity.getLevel() == level) {
                return entity;
            }
        }
        return null;
    }

    public static class LevelEntity {
        private int level;
        /**
         * A boxed Integer, so it can be null when the score is absent, and unboxing it would then
         * throw.
         */
        private Integer score;
        private String icon;
        private String color;

        public Integer getScore() {
            return score;
        }

        public int getLevel() {
            return level;
        }

        public String getIcon() {
            return icon;
        }

        public String getColor() {
            return color;
        }


    }
}

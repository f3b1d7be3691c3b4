/*
 * Base beauty-filter settings that FilterManager saves as JSON; subclasses fill in the level
 * hooks, which do nothing here.
 */
package com.ixnetor.community.helper.live.filter;

/**
 * description 重置美颜等级时继承使用
 */

public class AbsFilterConfig {

    public int filterType;

    public int beautyFilterLevel;


    public void loadPresetLevel(int beautyLevel) {

    }

    //美颜等级重置默认
    public void setDefault() {

    }

    public int getFilterType() {
        return filterType;
    }




}

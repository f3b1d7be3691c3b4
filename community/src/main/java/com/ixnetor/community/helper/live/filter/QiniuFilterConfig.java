/*
 * Beauty levels for filter type 2, as 0–100 values for red, white and soften strength, set
 * together by a preset level; this type has no pink value.
 */
package com.ixnetor.community.helper.live.filter;

public class QiniuFilterConfig extends AbsFilterConfig{

    //美颜配置-红润
    public int red;
    //美颜配置-美白
    public int white;
    //美颜配置-磨皮长度
    public int softLength;

    //设置美颜默认值
    @Override
    public void setDefault() {
        // Restores the preset values for the stored level.
        loadPresetLevel(super.beautyFilterLevel);

    }

    /**
     * 根据预设等级加载美颜设置
     */
    @Override
    public void loadPresetLevel(int beautyLevel) {
        // Only levels 1 to 4 have cases, so level 0 or any other value records the level but keeps
        // red, white and softLength as they were; for example, level 2 gives red 50, white 40 and
        // softLength 50.
        this.beautyFilterLevel = beautyLevel;
        switch (beautyLevel) {
            case 4:
                red = 100;
                softLength = 100;
                white = 80;
                break;
            case 3:
                white = 60;
                softLength = 70;
                red = 70;
                break;
            case 2:
                red = 50;
                softLength = 50;
                white = 40;
                break;
            case 1:
                red = 30;
                white = 30;
                softLength = 30;
                break;
        }

    }

    @Override
    public String toString() {
        return "QiniuFilterConfig{" +
                "red=" + red +
                ", white=" + white +
                ", softLength=" + softLength +
                '}';
    }
}

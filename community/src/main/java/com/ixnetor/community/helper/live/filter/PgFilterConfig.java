/*
 * Beauty levels for filter type 1, as 0–100 values for pink, red, white and soften strength. A
 * preset level from 0 to 4 sets all four at once, and FilterManager saves these fields as JSON.
 */
package com.ixnetor.community.helper.live.filter;

public class PgFilterConfig extends AbsFilterConfig {
    //美颜配置-粉嫩
    public int pink;
    //美颜配置-红润
    public int red;
    //美颜配置-美白
    public int white;
    //美颜配置-磨皮长度
    public int softLength;


    //设置美颜默认值
    @Override
    public void setDefault() {
        // Reapplies the preset for the stored level, so edited values go back to that level's
        // defaults.
        loadPresetLevel(super.beautyFilterLevel);
    }

    /**
     * 根据预设等级加载美颜设置
     */
    @Override
    public void loadPresetLevel(int beautyLevel) {
        // The level is recorded even when it has no case below; such a level leaves the four
        // values unchanged.
        this.beautyFilterLevel = beautyLevel;
        switch (beautyLevel) {
            case 4:
                red =  100;
                softLength =  100;
                white =  80;
                pink =  100;
                break;
            case 3:
                pink =  70;
                white =  60;
                softLength =  70;
                red =  70;
                break;
            case 2:
                pink =  50;
                red =  50;
                softLength =  50;
                white =  40;
                break;
            case 1:
                pink =  30;
                red =  30;
                white =  30;
                softLength =  30;
                break;
            case 0:
                pink =  0;
                red =  0;
                white =  0;
                softLength =  0;
                break;
        }

    }

    @Override
    public String toString() {
        return "PgFilterConfig{" +
                "pink=" + pink +
                ", red=" + red +
                ", white=" + white +
                ", softLength=" + softLength +
                '}';
    }
}

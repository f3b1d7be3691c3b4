/*
 * Reuses ResourceThemeBean, so it keeps type code 7, the fixed log label and darkMd5 as its
 * resource id, and adds integer settings: a min and max multiple, crosswise and lengthways values,
 * an animation width and height, and a frame value.
 */
package com.ixnetor.community.entity.hotdata;

public class RespWinningconfBean extends ResourceThemeBean{
    /**
     * Every setting is a primitive int, so any value never set reads as 0.
     */
    private  int minmultiple;
    private  int maxmultiple;
    private  int crosswise;
    private  int lengthways;
    private  int width;//动画宽度
    private  int height;//动画高度
    private  int frame;

    public int getMinmultiple() {
        return minmultiple;
    }

    public void setMinmultiple(int minmultiple) {
        this.minmultiple = minmultiple;
    }

    public int getMaxmultiple() {
        return maxmultiple;
    }

    public void setMaxmultiple(int maxmultiple) {
        this.maxmultiple = maxmultiple;
    }

    public int getCrosswise() {
        return crosswise;
    }

    public void setCrosswise(int crosswise) {
        this.crosswise = crosswise;
    }

    public int getLengthways() {
        return lengthways;
    }

    public void setLengthways(int lengthways) {
        this.lengthways = lengthways;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /**
     * These accessors expose the inherited darkMd5, which getResourceId also returns, so
     * setDarkMd5 changes this bean's resource id.
     */
    public String getDarkMd5() {
        return darkMd5;
    }

    public void setDarkMd5(String darkMd5) {
        this.darkMd5 = darkMd5;
    }
}

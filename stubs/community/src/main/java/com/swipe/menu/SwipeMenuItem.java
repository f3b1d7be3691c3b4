// Replacement of this program's swipe-menu list library (com.swipe.menu, a copy of SwipeMenuListView; no
// registry serves it), written from this program's callers: one button of a row's menu.
package com.swipe.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private final Context context;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    private int titleSize = 16;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
        this.width = (int) (90 * context.getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}

/*
 * Working replacement for the MagicIndicator library (net.lucode.hackware, not served by any
 * registry) in the form the community program's copy has: only the members the program calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/** Draws an icon centred under the selected title, following the pager while it scrolls. */
public class IconIndicator extends View implements IPagerIndicator {

    private final Bitmap icon;
    private int mYOffset;
    private List<View> titleViews;
    private int position;
    private float positionOffset;

    public IconIndicator(Context context, Bitmap icon) {
        super(context);
        this.icon = icon;
    }

    /** Distance of the icon's top above the bottom edge. */
    public void setmYOffset(int yOffset) {
        mYOffset = yOffset;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (icon == null || titleViews == null || position >= titleViews.size()) {
            return;
        }
        View current = titleViews.get(position);
        float x = current.getLeft() + current.getWidth() / 2f;
        if (positionOffset > 0 && position + 1 < titleViews.size()) {
            View next = titleViews.get(position + 1);
            x += (next.getLeft() + next.getWidth() / 2f - x) * positionOffset;
        }
        canvas.drawBitmap(icon, x - icon.getWidth() / 2f, getHeight() - mYOffset, null);
    }
}

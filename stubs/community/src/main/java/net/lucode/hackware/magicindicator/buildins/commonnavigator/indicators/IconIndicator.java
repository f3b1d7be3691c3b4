// Replacement of MagicIndicator (net.lucode.hackware.magicindicator; jitpack only, no registry serves it),
// written from this program's callers: an indicator drawn as a bitmap centred under the current title, sliding with the
// pager. Its top is the title text's bottom minus the bitmap's height plus mYOffset (so an offset
// of the bitmap's height puts it right under the text).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class IconIndicator extends View implements IPagerIndicator {

    private final Bitmap mIcon;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private List<PositionData> mPositionDataList;
    private float mYOffset;
    private float mCenterX;
    private float mContentBottom;

    public IconIndicator(Context context, Bitmap icon) {
        super(context);
        mIcon = icon;
    }

    public void setmYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public float getmYOffset() {
        return mYOffset;
    }

    /** Horizontal centre the icon is drawn at now. */
    public float getIconCenterX() {
        return mCenterX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIcon == null || mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        float top = mContentBottom - mIcon.getHeight() + mYOffset;
        canvas.drawBitmap(mIcon, mCenterX - mIcon.getWidth() / 2f, top, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = data(position);
        PositionData next = data(position + 1);
        float from = (current.mContentLeft + current.mContentRight) / 2f;
        float to = (next.mContentLeft + next.mContentRight) / 2f;
        mCenterX = from + (to - from) * positionOffset;
        mContentBottom = current.mContentBottom + (next.mContentBottom - current.mContentBottom) * positionOffset;
        invalidate();
    }

    private PositionData data(int index) {
        int i = Math.max(0, Math.min(index, mPositionDataList.size() - 1));
        return mPositionDataList.get(i);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }
}

/*
 * An image view that carries image-loading settings read from XML for other code to fetch through
 * getters: scale type index, placeholder resources, size class, requested size, gif flag and
 * circle or round radius. It can also clip its own drawing to a rectangle with separately rounded
 * corners. Only the two-argument constructor reads attributes and creates the Path and RectF used
 * for clipping. onDraw builds the clip path on each draw, and only when clip_view_corner is true,
 * before the image itself is drawn.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixnetor.common.R;
import com.ixnetor.common.util.DensityUtil;

public class YzImageView extends AppCompatImageView {
    public static final int SIZE_BIG = 1;
    public static final int SIZE_MIDDLE = 2;
    /**
     * Size classes kept in sizeType. SIZE_MIDDLE is the default when the attribute is absent.
     */
    public static final int SIZE_SMALL = 3;
    private boolean asCircle = false;
    /**
     * Held in dp rather than pixels, because the constructor converts it after reading.
     */
    private int roundRadius = 0;
    private int placeholderImage;
    private int yzImageScaleType;
    private int otherCircleHolder;
    private int sizeType;
    private int requestWidth;
    private int requestHeight;
    private boolean isGif;

    private int mRadiusLeftTop;
    private int mRadiusRightTop;
    private int mRadiusLeftBottom;
    private int mRadiusRightBottom;
    private boolean mClipCorner;
    private Path mPath;
    private RectF mOvalRectF;
    private int mClipRoundCornerRadius;

    /**
     * Maps the yzImageScaleType attribute integer to a ScaleType by array index.
     */
    private static final ImageView.ScaleType[] sScaleTypeArray = {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };

    public ScaleType getActualImageScaleType() {
        // An out-of-range index, including the default of -1, is replaced by 3, which is
        // FIT_CENTER, and the field keeps that value.
        if (yzImageScaleType < 0||yzImageScaleType >sScaleTypeArray.length-1){
            yzImageScaleType = 3;
        }
        return sScaleTypeArray[yzImageScaleType];
    }

    public void setAsCircle(boolean asCircle) {
        this.asCircle = asCircle;
    }

    public boolean isAsCircle(){
        return this.asCircle;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public int getPlaceholderImage() {
        return placeholderImage;
    }

    public void setPlaceholderImage(int placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public void setActualImageScaleType(int yzimageScaleType) {
        this.yzImageScaleType = yzimageScaleType;
    }

    public int getOtherCircleHolder() {
        return otherCircleHolder;
    }

    public void setOtherCircleHolder(int otherCircleHolder) {
        this.otherCircleHolder = otherCircleHolder;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getRequestWidth() {
        return requestWidth;
    }

    public void setRequestWidth(int requestWidth) {
        this.requestWidth = requestWidth;
    }

    public int getRequestHeight() {
        return requestHeight;
    }

    public void setRequestHeight(int requestHeight) {
        this.requestHeight = requestHeight;
    }

    public YzImageView(Context context) {
        super(context);
    }

    public YzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YzImageView);
        mClipCorner = a.getBoolean(R.styleable.YzImageView_clip_view_corner, false);
        yzImageScaleType = a.getInt(R.styleable.YzImageView_yzImageScaleType, -1);
        // Placeholder resources read as -1 when the attribute is not set.
        placeholderImage = a.getResourceId(R.styleable.YzImageView_placeholderImage, -1);
        otherCircleHolder = a.getResourceId(R.styleable.YzImageView_otherCircleHolder, -1);
        roundRadius = a.getDimensionPixelOffset(R.styleable.YzImageView_roundedCornerRadius, 0);
        mClipRoundCornerRadius = a.getDimensionPixelOffset(R.styleable.YzImageView_image_round_corner_radius, 0);
        // Converts the pixel value read above to dp, so getRoundRadius returns dp.
        roundRadius = DensityUtil.pxToDip(getContext(),roundRadius);
        asCircle = a.getBoolean(R.styleable.YzImageView_roundAsCircle, false);
        sizeType = a.getInt(R.styleable.YzImageView_sizeType, SIZE_MIDDLE);
        requestWidth = a.getDimensionPixelSize(R.styleable.YzImageView_requestWidth, 0);
        requestHeight = a.getDimensionPixelSize(R.styleable.YzImageView_requestHeight, 0);
        isGif = a.getBoolean(R.styleable.YzImageView_isGif, false);

        // Each corner falls back to the shared image_round_corner_radius when its own attribute is
        // missing.
        mRadiusLeftTop = a.getDimensionPixelOffset(R.styleable.YzImageView_image_round_corner_radius_left_top, mClipRoundCornerRadius);
        mRadiusRightTop = a.getDimensionPixelOffset(R.styleable.YzImageView_image_round_corner_radius_right_top, mClipRoundCornerRadius);
        mRadiusLeftBottom = a.getDimensionPixelOffset(R.styleable.YzImageView_image_round_corner_radius_left_bottom, mClipRoundCornerRadius);
        mRadiusRightBottom = a.getDimensionPixelOffset(R.styleable.YzImageView_image_round_corner_radius_right_bottom, mClipRoundCornerRadius);
        mPath = new Path();
        mOvalRectF = new RectF();

        a.recycle();
    }

    public YzImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(mClipCorner){
            int  width = getMeasuredWidth();
            int  height = getMeasuredHeight();

            if(width>0&&height>0){

                // corner radius may not exceed half of the shorter side
                int l = width>height?height:width;
                // The radius limit is half the shorter side. For example, at 200 by 100 the limit
                // is 50, so a radius of 80 becomes 50.
                l = l>>1;

                // The clamp overwrites the fields, so a later, larger size does not restore the
                // original radii.
                if(mRadiusLeftTop>l){
                    mRadiusLeftTop = l;
                }

                if(mRadiusRightTop>l){
                    mRadiusRightTop = l;
                }

                if(mRadiusRightBottom>l){
                    mRadiusRightBottom = l;
                }

                if(mRadiusLeftBottom>l){
                    mRadiusLeftBottom = l;
                }

                mPath.reset();
                // The outline is traced clockwise from the bottom of the left edge. Each corner is
                // a 90-degree arc inside a square twice its radius, starting at 180, 270, 0 and 90
                // degrees.
                mPath.moveTo(0,height-mRadiusLeftBottom);
                mPath.lineTo(0,mRadiusLeftTop);
                mOvalRectF.set(0,0,mRadiusLeftTop<<1,mRadiusLeftTop<<1);
                mPath.arcTo(mOvalRectF, 180, 90);
                mPath.lineTo(width-mRadiusRightTop, 0);
                mOvalRectF.set(width-(mRadiusRightTop<<1), 0, width, mRadiusRightTop<<1);
                mPath.arcTo(mOvalRectF, 270, 90);
                mPath.lineTo(width, height-mRadiusRightBottom);
                mOvalRectF.set(width-(mRadiusRightBottom<<1), height-(mRadiusRightBottom<<1), width, height);
                mPath.arcTo(mOvalRectF, 0, 90);
                mPath.lineTo(mRadiusLeftBottom, height);
                mOvalRectF.set(0, height-(mRadiusLeftBottom<<1), mRadiusLeftBottom<<1, height);
                mPath.arcTo(mOvalRectF, 90, 90);
                mPath.close();

                // The clip is set before super.onDraw, so the image is drawn only inside the
                // rounded outline.
                canvas.clipPath(mPath);

            }

        }

        super.onDraw(canvas);
    }
}

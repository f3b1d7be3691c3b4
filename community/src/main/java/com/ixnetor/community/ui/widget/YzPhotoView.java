package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnetor.common.ui.widget.YzImageView;

/**
 * The image of a zoomable preview: a {@link YzImageView} (so the image loader can fill it) that a
 * PhotoViewAttacher scales through its matrix.
 */
public class YzPhotoView extends YzImageView {

    public YzPhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public YzPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public YzPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }
}

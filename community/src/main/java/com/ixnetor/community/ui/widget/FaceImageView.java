/*
 * Image view that can force a fixed face size. It reads one integer attribute when built from XML,
 * and when that value is 1 it sets the layout width and height to 60 dp in pixels before
 * measuring. Other values leave the layout params as given.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class FaceImageView extends YzImageView {
    private int faceSize;

    public FaceImageView(Context context) {
        super(context);
    }

    public FaceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 初始化数据
     * 
     * @param attrs
     */
    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FaceImageView);
        // Defaults to -1 when the attribute is absent. The context-only constructor never calls
        // init, so there faceSize stays 0.
        faceSize = a.getInt(0, -1);
        a.recycle();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    public void setSex(int sex) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Without layout params, measure with the given specs so setMeasuredDimension is still
        // called.
        if (layoutParams == null) {
            LogUtils.i("layoutParams == null");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Only case 1 changes anything: 60 dp becomes pixels through DensityUtil and is written
        // into the params before super measures. Every other value falls through unchanged.
        switch (faceSize) {
        case 1:
            layoutParams.height = DensityUtil.dip2px(getContext(), 60);
            layoutParams.width = DensityUtil.dip2px(getContext(), 60);
            break;
        default:
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    };
}

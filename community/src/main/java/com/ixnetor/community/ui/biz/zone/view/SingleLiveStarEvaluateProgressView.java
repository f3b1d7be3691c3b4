/*
 * Compound row that shows a star icon, chosen by a layout attribute, beside a RectangleBar whose
 * fill callers set through setProgress.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.RectangleBar;

public class SingleLiveStarEvaluateProgressView extends FrameLayout {

    private Context context;
    /**
     * Drawable resource id read from the attributes; it stays 0 when the view is built in code
     * without attrs.
     */
    private int starImg;
    private ImageView ivStarImg;
    private RectangleBar rectangleBar;

    public SingleLiveStarEvaluateProgressView(@NonNull Context context) {
        this(context, null);
    }

    public SingleLiveStarEvaluateProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        //1.填充布局
        LayoutInflater.from(context).inflate(R.layout.view_single_live_star_evaluate_progress_view, this);
        //2.获取自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLiveStarEvaluateProgressView);
            // Index 0 is the first attribute in the SingleLiveStarEvaluateProgressView styleable,
            // with 0 as the fallback when it is absent. The TypedArray is recycled right after so
            // it goes back to the shared pool.
            starImg = typedArray.getResourceId(0, 0);
            typedArray.recycle();
        }
        //3.初始化子控件
        ivStarImg = findViewById(R.id.iv_star);
        ivStarImg.setImageResource(starImg);

        rectangleBar = findViewById(R.id.rectangle_bar_two_star);
    }

    public void setProgress(float progress) {

        rectangleBar.setmProgress(progress);
    }
}

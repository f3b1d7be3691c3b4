/*
 * Adds a fixed gap to the right of every RecyclerView item; the top, left and bottom offsets are
 * zero.
 */
package com.ixnetor.community.ui.widget.decoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class HorizontalDecoration extends RecyclerView.ItemDecoration {
    private LinearGradient leftShader;
    private LinearGradient rightShader;
    private int space ;
    private int colorWhite;
    private int colorAlaphWhite;
    private Paint p;
    private Xfermode xfermode;
    private int shaderHeight;
    private Context context;

    public HorizontalDecoration(Context context) {
        // The context is kept because getItemOffsets reads the gap dimension through it on every
        // call.
        this.context = context;

    }

    /**
     * Parses fully opaque and fully transparent white, creates a MULTIPLY transfer mode, converts
     * 3 dp to pixels and makes an anti-aliased paint.
     */
    private void init(){
        colorWhite = Color.parseColor("#ffffffff");
        colorAlaphWhite = Color.parseColor("#00ffffff");
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        shaderHeight = DensityUtil.dip2px(context, 3);
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        outRect.left = 0;
        outRect.bottom = 0;
        // The gap comes from the room_live_head_spacing resource in pixels and is the same for
        // every item, including the last.
        outRect.right = context.getResources().getDimensionPixelSize(R.dimen.room_live_head_spacing);
    }

}

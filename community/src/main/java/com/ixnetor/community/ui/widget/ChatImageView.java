/*
 * An image view that, in combine mode, clips its image to the shape of its background. It paints
 * the background into an offscreen ARGB bitmap, then draws the image, rendered and cropped to the
 * view size, over it with SRC_IN, so image pixels survive only where the background is opaque. In
 * combine mode onMeasure gives the view a fixed height and a width taken from the drawable's
 * aspect ratio, clamped to a min and max. draw() rebuilds the cached bitmap only when the
 * background or drawable changes, and while show is set it overlays a progress band and a centred
 * percentage. setCombineImageBitmap turns combine on and setImageResource turns it off, so the
 * setter used picks the drawing path.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.R;

/**
 * imageView组合Canvas
 *
 */
public class ChatImageView extends YzImageView {

    public ChatImageView(Context context) {
        super(context);
        init(context);
    }

    public ChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Attributes are read by styleable index: 0 combine, 1 max height, 2 max width, 3 min
        // width, with defaults of 125dp, 164dp and 50dp. The one-argument constructor skips this,
        // so combine stays false and the three sizes stay 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChatImageView);
        combine = ta.getBoolean(0, false);
        combineMaxHeight = ta.getDimensionPixelSize(1, DensityUtil.dip2px(context, 125f));
        combineMaxWidth = ta.getDimensionPixelSize(2, DensityUtil.dip2px(context, 164f));
        combineMinWidth = ta.getDimensionPixelSize(3, DensityUtil.dip2px(context, 50f));
        ta.recycle();
    }

    private Paint mPaint;//画笔
    private boolean combine;//是否以组合方式绘制

    private Drawable drawable;
    private Xfermode xmode;// 混合模式
    private Bitmap bitmap;
    private Context mContext;
    private Drawable background;
    private int combineMaxHeight, combineMaxWidth, combineMinWidth;

    /**
     * fm is taken after setTextSize so the font metrics match the 14sp text drawn by drawText.
     * SRC_IN keeps source pixels only where the destination already has alpha, which is what masks
     * the image to the background.
     */
    private void init(Context context) {
        this.mContext = context;
        textSize = DensityUtil.sp2px(context, 14f);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        mPaint.setTextSize(textSize);
        xmode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        setDrawingCacheEnabled(false);
        fm = mPaint.getFontMetrics();
        progressColor = context.getResources().getColor(R.color.progress_color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(combine){
            //重新测量
            Drawable drawable = getDrawable();
            if(drawable!=null){
                // Example in px with max height 250, max width 328 and min width 100: a 400x300
                // drawable gives 250*400/300 = 333, clamped to 328. A 100x400 drawable gives 62,
                // raised to 100. Intrinsic sizes of -1/-1 give a ratio of 1, so the width equals
                // the height.
                int height = combineMaxHeight;
                int width = (int)(height*((double)drawable.getIntrinsicWidth()/(double)drawable.getIntrinsicHeight()));
                width = Math.min(combineMaxWidth,Math.max(combineMinWidth,width));
                setMeasuredDimension(width, height);
            }
        }
    }

    public void setCombine(boolean combine) {
        this.combine = combine;
    }

    /**
     * Rebuilds the composite only when the background or drawable is null or not equal to the
     * cached one. The old bitmap is recycled first, so a null background or drawable leaves bitmap
     * null and draw() paints nothing. It needs a laid-out view, because Bitmap.createBitmap
     * rejects a zero width or height.
     */
    private void combineBitmap() {
        //组合图片
        if(background==null||!background.equals(getBackground())||drawable==null||!drawable.equals(getDrawable())){
            background = getBackground();
            drawable = getDrawable();
            if(bitmap!=null&&!bitmap.isRecycled()){
                bitmap.recycle();
                bitmap =null;
            }
            if(background==null||drawable==null){
                return;
            }else{
                Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                background.setBounds(0,0,getWidth(),getHeight());
                drawable.setBounds(0,0,getWidth(),getHeight());
                // The background has to be painted first: SRC_IN uses the destination alpha it
                // leaves, and with an empty canvas the image would produce nothing.
                getBackground().draw(canvas);
                // The xfermode stays set on the shared paint after this. drawText clears it before
                // drawing text, and drawPercentImageView sets it again.
                mPaint.setXfermode(xmode);
                Bitmap cropBitmap = fromDrawable(drawable);
                cropBitmap = ImageUtil.cropBitmap(cropBitmap, getWidth(), getHeight());

                canvas.drawBitmap(cropBitmap, 0, 0,mPaint);
                //外发组合后的图片
                bitmap = result;
            }
        }

    }

    private float mProgress;// 进度

    private void drawPercentImageView(Canvas canvas) {
        // The covered height is the done fraction of the view. The band drawn is the remaining top
        // part. Example: height 200 and progress 0.3 give 60, so a 140 px band of background is
        // drawn from the top. At progress 1 or more, nothing is drawn.
        int height = (int) (getHeight() * mProgress);
        if (height < getHeight()) {
            Bitmap result = Bitmap.createBitmap(getWidth(), getHeight()-height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);

            getBackground().draw(c);
            mPaint.setXfermode(xmode);
			mPaint.setColor(progressColor);
            c.drawBitmap(result, 0, 0, mPaint);
            canvas.drawBitmap(result, 0, 0, null);

        }

    }

    private int textSize;
    private int progressColor;
    private Paint.FontMetrics fm;

	private void drawText(Canvas canvas) {
        // The fraction becomes a whole percent by truncation: 0.456 gives 45, shown as "45%". The
        // doubled % is the format escape for a literal percent sign.
        String percentStr = String.format("%d%%", (int) (mProgress * 100));

        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(3f, 0f, 2f, Color.BLACK);

        Rect r = new Rect();
        mPaint.setXfermode(null);
        mPaint.getTextBounds(percentStr, 0, percentStr.length(), r);
        int x = (getWidth() - r.width()) / 2;
        // This centres the text box and then moves to the baseline. Example: view height 200,
        // bounds height 30 and descent 6 give (170/2) + 24 = 109. The first term uses integer
        // division.
        float y = (getHeight() - r.height()) / 2 + (r.height() - fm.descent);
        canvas.drawText(percentStr, x, y, mPaint);
    }

	@Override
	public void invalidate() {
		super.invalidate();
	}
    private boolean show;

    @Override
    public void draw(Canvas canvas) {
    	LogUtils.debug("draw..."+show);
    	if(!combine){
    		super.draw(canvas);
            if(bitmap!=null){
            	bitmap.recycle();
            	bitmap = null;
            }
    	}else{
    		//绘制与组合是同一个线程执行
    		combineBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0, 0, null);
            }else{
            	LogUtils.debug("=========draw bitmap ============ "+bitmap);
            }

            if (show) {
                LogUtils.debug("draw--->>"+mProgress);
            	 drawPercentImageView(canvas);
                 drawText(canvas);
            }
    	}
    }

    /**
     * Hiding resets the progress so the next show starts at 0%. No invalidate happens here, so the
     * change appears on the next draw.
     */
    public void setShow(boolean show) {
        this.show = show;
        if (!show){
            mProgress = 0;
        }
    }

    /**
     * progress is a fraction: drawPercentImageView multiplies the height by it, and drawText
     * multiplies it by 100.
     */
    public void setPercent(float progress) {
    	LogUtils.debug("setPercent...");
        mProgress = progress;
        invalidate();
    }
    public  void setCombineImageBitmap(Bitmap bitmap){
    	// Combine is set before the image so that the measure and draw triggered by setImageBitmap
    	// already run in combine mode.
    	setCombine(true);
    	setImageBitmap(bitmap);
    }
    @Override
    public void setImageResource(int resId) {
    	// Leaving combine mode here makes the next draw() use normal drawing and recycle the
    	// cached composite.
    	setCombine(false);
    	super.setImageResource(resId);
    }

	/**
	 * 通过drawable绘制bitmap
	 *
	 * @param drawable
	 * @return
	 */
	private Bitmap fromDrawable(Drawable drawable) {
		// Each axis is the larger of the intrinsic size and the view size, and the drawable is
		// stretched over the whole bitmap. Example: an 80x60 drawable in a 164x125 view renders at
		// 164x125. A -1 intrinsic size falls back to the view size.
		Bitmap bitmap = Bitmap.createBitmap(
				Math.max(drawable.getIntrinsicWidth(), getWidth()),
				Math.max(drawable.getIntrinsicHeight(), getHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

}

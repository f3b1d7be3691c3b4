/*
 * Display for a big gift's return award: it inflates view_big_return_award, makes the animation
 * view a square half the screen width, and drives it through a WebpReturnAwardAnimation.
 * SmallReturnAwardView instances are kept by popup order through setSmallReturnAwardView.
 * settingTextSize and getScaleTextSize fit the multiple text to a width by measuring it and
 * stepping the size down.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.widget.gift.WebpReturnAwardAnimation;

import java.util.HashMap;
import java.util.Map;

/**
 * 大礼物的返奖显示
 */
public class BigReturnAwardView extends RelativeLayout{

	private SimpleDraweeView simpleBigReturnAwardAnim;
	private TextView tvMultipleNum;
	private TextView tvNickName;
	private YzImageView ivFace;
	private WebpReturnAwardAnimation webpReturnAwardAnimation;
	private int simpleDraweeActualSize;
	private float simpleDraweeDefaultSize = 400;
	private Context context;
	/**
	 * Filled only through setSmallReturnAwardView, keyed by popup order.
	 */
	private Map<Integer, SmallReturnAwardView> smallReturnAwardViewMap;


	public BigReturnAwardView(Context context) {
		this(context, null);
	}

	public BigReturnAwardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_big_return_award,this);
		simpleBigReturnAwardAnim = findViewById(R.id.simple_big_return_award_anim);
		tvMultipleNum = findViewById(R.id.tv_multiple_num);
		tvNickName = findViewById(R.id.tv_nickname);
		ivFace = findViewById(R.id.iv_face);
//        返奖添加webp动画
		simpleDraweeActualSize = ScreenUtils.getScreenWidth(BaseApplication.context)/2;
		webpReturnAwardAnimation = new WebpReturnAwardAnimation(simpleBigReturnAwardAnim);
		ViewGroup.LayoutParams params = simpleBigReturnAwardAnim.getLayoutParams();
		params.width = simpleDraweeActualSize;
		params.height = simpleDraweeActualSize;
		simpleBigReturnAwardAnim.setLayoutParams(params);
		tvMultipleNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		smallReturnAwardViewMap = new HashMap<>();
	}
   /**
    * The map is created in init, so after construction the check always passes; a second view with
    * the same order replaces the first.
    */
   public void setSmallReturnAwardView(SmallReturnAwardView smallReturnAwardView,int giftPopupViewOrder) {
		if (smallReturnAwardViewMap != null){
			smallReturnAwardViewMap.put(giftPopupViewOrder,smallReturnAwardView);
		}
   }
	private int showMultipleTextFrameNum = -1;
	/**
	 * size is the width to fit in pixels; the text is measured from a starting size of 14 and
	 * shrunk from there.
	 */
	private void settingTextSize(int size) {
		tvMultipleNum.setTextSize(14);
		int realSize = getScaleTextSize(14,size);
		tvMultipleNum.setTextSize(realSize);
	}

	/**
	 * Recurses, lowering the size by 1 while the measured width plus 10 reaches widthScale and
	 * widthScale is above 10. With widthScale 100: a width of 95 at size 14 gives 105, so it tries
	 * 13; a width of 88 there gives 98, so it returns 13. A widthScale of 10 or less returns the
	 * size unchanged.
	 */
	private int getScaleTextSize(int sizeScale, int widthScale) {
		Rect rect = new Rect();
		String text = tvMultipleNum.getText().toString().trim();
		Paint paint = tvMultipleNum.getPaint();
		// This changes the TextView's own paint; settingTextSize then sets the final size on the
		// view.
		paint.setTextSize(sizeScale);
		paint.getTextBounds(text,0,text.length(),rect);
		LogUtils.i("TextViewLength：rect.width():"+rect.width() + "  textSize:" + sizeScale+"  width:"+widthScale);
		if ((rect.width() + 10) >= widthScale && (widthScale - 10) > 0 ){
			return getScaleTextSize(sizeScale-1, widthScale);
		}else {
			return sizeScale;
		}
	}

}

/*
 * Builds a row of clickable text tabs from one attribute string split on "-" and centres the row
 * in this RelativeLayout. The constructor reads the attributes first and then builds the row, so
 * tabs exist only when the text attribute is set. A click, or a call to selectIndicator, first
 * paints every tab in the normal colour with no background. It then gives the chosen tab the
 * selected colour, the content background and a short scale pulse. Clicks also pass the tab's
 * index, stored as its tag, to the registered OnTabClickListener.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有箭头的选项卡
 */
public class TabArrowIndicatorView extends RelativeLayout implements View.OnClickListener{

	
	//属性信息
	private CharSequence textArr;//显示的文本数组
	/**
	 * The dimension defaults read in initAttrs are raw pixel values, not dp.
	 */
	private int leftPadding;//左内边距
	private int rightPadding;//右内边距
	private int topPadding;//上边距
	private int bottomPadding;//下边距
	/**
	 * Text size in pixels; initView applies it with COMPLEX_UNIT_PX, so the default 45 means 45
	 * px, not 45 sp.
	 */
	private int textSize;//文本大小
	private int normalColor;//未选中的显示文字颜色
	private int selectedColor;//选中的显示文字颜色
	private int animDuration;//动画滑动时间
	private int indicatorResourse;//指示器内容图片
	/**
	 * Drawable resource for the selected tab's background; 0 means none, which also makes initView
	 * use the padding rules instead of the drawable's fixed width.
	 */
	private int textContentBg;//文本内容背景
	private boolean isTextBold = false;
	//滑动动画
	private TranslateAnimation translateAnimation;
	//开始偏离x轴
	private int startX;
	//当前选中的那个
	private TextView selectedTextView;
	//最左边的那个
	private TextView leftTextView;
	//文本控件list
	private List<TextView> textViewList = new ArrayList<TextView>();
	
	private LinearLayout mLinearLayout;
	
	private OnTabClickListener onTabClickListener;
	
	protected YzImageView yivRedPoint;
	
	/**
	 * The tab whose text equals NIGHT_SHOW; it starts GONE, and onClick leaves its colour and
	 * background alone while it stays GONE.
	 */
	private TextView mNightShowIndicator;
	
	/**
	 * Resolved by the field initialiser, which runs before initAttrs and initView, so initView can
	 * compare each tab text with it.
	 */
	private String NIGHT_SHOW = ResourceUtils.getString(R.string.night_show);
	//文本的间隔空
	private int mItemIntervalMargin = 0;
	
	public TabArrowIndicatorView(Context context) {
		// Passes null attributes, so no text is set and initView returns before building any tab.
		this(context, null);
	}
	public TabArrowIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initAttrs must run first because initView reads every field it sets.
		initAttrs(context, attrs);
		initView(context);
	}
	private void initAttrs(Context context, AttributeSet attrs){
		// Values are read by position in the styleable array, so these indices must follow the
		// attribute order declared for TabArrowIndicatorView.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabArrowIndicatorView);
		textArr = typedArray.getText(0);
		leftPadding = (int)typedArray.getDimension(1, 2);
		rightPadding = (int)typedArray.getDimension(2, 25);
		topPadding = (int)typedArray.getDimension(3, 10);
		bottomPadding = (int)typedArray.getDimension(4, 10);
		textSize = (int)typedArray.getDimension(5, 45);
		normalColor = typedArray.getColor(7, Color.BLACK);
		selectedColor = typedArray.getColor(8, getResources().getColor(R.color.firefly_text_color));
		animDuration = typedArray.getInt(9, 100);
		indicatorResourse = typedArray.getResourceId(10, R.drawable.shape_livepage_indicator);
		textContentBg = typedArray.getResourceId(6, 0);
		isTextBold = typedArray.getBoolean(14,false);
		mItemIntervalMargin = (int)typedArray.getDimension(15, 0);
		typedArray.recycle();
	}
	private void initView(Context context){
		if(textArr == null){
			return;
		}
		// Each "-"-separated piece becomes one tab; for example "A-B-C" gives three tabs tagged 0,
		// 1 and 2.
		String[] split = textArr.toString().split("-");
		if(split == null || split.length<1){
			return;
		}
		
			mLinearLayout = new LinearLayout(context);
			RelativeLayout.LayoutParams textContainerParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The fixed id lets addRedDotView place a view RIGHT_OF this container.
			mLinearLayout.setId(R.id.tabArrowIndicatorView_llcontainer);
			for (int i = 0; i < split.length; i++) {
				TextView tv = new TextView(getContext());
				if (split[i].equals(NIGHT_SHOW)) {
					tv.setVisibility(GONE);
					mNightShowIndicator = tv;
				} else {
					tv.setVisibility(VISIBLE);
				}
				tv.setText(split[i]);
	            tv.setGravity(Gravity.CENTER);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				//未选中的文本默认是黑色的
				if(i == 0){//默认最左边的TextView被选中,同时也是leftTextView
					selectedTextView = tv;
					leftTextView = tv;
					tv.setTextColor(selectedColor);
					tv.setBackgroundResource(textContentBg);
				}else{
					tv.setTextColor(normalColor);
				}
				tv.setOnClickListener(this);
				tv.setTag(i);
				// Padding is set only when there is no content background and there are at least
				// two tabs. The outer edges of the row get 4 dp and the inner edges get the
				// configured paddings. For example, with three tabs the first gets 4 dp on its
				// left and the last gets 4 dp on its right.
				if(textContentBg == 0 && split.length>1){
					if(i == split.length - 1){
						tv.setPadding(leftPadding, topPadding, DensityUtil.dip2px(4), bottomPadding);
					}else if(i == 0){
						tv.setPadding(DensityUtil.dip2px(4), topPadding, rightPadding, bottomPadding);
					}else{
						tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);						
					}
				}
				if(isTextBold){
					tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.MATCH_PARENT);
				param.gravity = Gravity.CENTER_VERTICAL;
				// The gap goes after every tab except the last, so the row has no trailing margin.
				if(mItemIntervalMargin != 0 && i < split.length - 1){
					param.setMargins(0, 0, mItemIntervalMargin, 0);
				}else{
					param.setMargins(0, 0, 0, 0);
				}
				mLinearLayout.addView(tv, param);
				//如果有背景图片，就将文本的宽度设置为背景的宽度
				if(textContentBg != 0){
					// This runs after addView, so getLayoutParams returns the params just
					// attached; each tab then takes the intrinsic width of the background
					// drawable.
					int textTvWidth = getContext().getResources().getDrawable(textContentBg).getIntrinsicWidth();
					tv.getLayoutParams().width = textTvWidth;
				}
				//将创建的TextView添加到List里
				textViewList.add(tv);
			}
			
			textContainerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(mLinearLayout, textContainerParam);
			
			RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
			arrowParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			arrowParam.addRule(RelativeLayout.ALIGN_LEFT,mLinearLayout.getId());
	}
	
	/**
	 * Adds a view 14 dp square to the right of the tab row, vertically centred; it does nothing
	 * when initView returned before creating the row.
	 */
	public void addRedDotView(View view) {
		if (mLinearLayout != null) { 
			RelativeLayout.LayoutParams textNewDateViewParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 14));
			textNewDateViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
			textNewDateViewParams.addRule(RelativeLayout.RIGHT_OF, mLinearLayout.getId());
			addView(view, textNewDateViewParams);
		}
	}

	/**
	 * 创建小箭头的移动动画
	 * @param x 目标x轴偏移
	 */
	private void playMoveAnimation(int x){
		// Builds a horizontal move from startX, the offset of the last clicked tab, to x, and
		// attaches animationListener to it.
		translateAnimation = new TranslateAnimation(startX, x, 0, 0);
		translateAnimation.setDuration(animDuration);
		//保持动画结束时的位置
		translateAnimation.setFillAfter(true);
		translateAnimation.setAnimationListener(animationListener);
	}
	
	/**
	 * 动画结束时回调选中事件
	 */
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// When the animation it is attached to ends, gives the selected tab its colour again
			// and reports that tab's tag index to the listener.
			selectedTextView.setTextColor(selectedColor);
			if(onTabClickListener != null){
				onTabClickListener.onTabClick((Integer)selectedTextView.getTag());
			}
		}
	};
	
	/**
	 * 开始进行缩放动画
	 * @param target
	 */
	private void startScaleAnimator(View target){
        // Both axes scale 1.0, 0.9, 1.2 and back to 1.0 over 100 ms: a quick shrink and overshoot
        // that ends at the original size.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.2f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.2f, 1.0f);
        ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY).setDuration(100).start();

	}
	
	/**
	 * Returns the tab at index 0, or null when no tabs were built.
	 */
	public View getLeftTextView(){
		return leftTextView;
	}
	
	@Override
	public void onClick(View v) {
		// Clicking the tab that is already selected does nothing, so no repeat callback fires.
		if(v != selectedTextView){
			
			selectedTextView = (TextView)v;
			for (TextView textView : textViewList) {
				// The hidden night-show tab is skipped while it is GONE; every other tab loses its
				// selection colour and background before the new tab is styled.
				if (textView == mNightShowIndicator && GONE == mNightShowIndicator.getVisibility()) {
					continue;
				}
				textView.setTextColor(normalColor);
				textView.setBackgroundResource(0);
			}
			
			// getLeft is measured from the tab row, so x is the tab's offset inside the row, not
			// inside this view.
			int x = v.getLeft();
			playMoveAnimation(x);
			startScaleAnimator(selectedTextView);
			selectedTextView.setBackgroundResource(textContentBg);
			selectedTextView.setTextColor(selectedColor);
			if(onTabClickListener != null){
				onTabClickListener.onTabClick((Integer)selectedTextView.getTag());
			}
			// Stored after the move is built, so the next move starts from this tab's offset.
			startX = x;
		}
	}
	
	/**
	 * Selects the tab at index i without calling the listener and without changing startX. i must
	 * be a valid index into textViewList, or List.get throws. Unlike onClick, this also resets the
	 * hidden night-show tab, and it pulses the tab even when it is already selected.
	 */
	public void selectIndicator(int i) {
		selectedTextView = textViewList.get(i);
		for (TextView textView : textViewList) {
			textView.setTextColor(normalColor);
			textView.setBackgroundResource(0);
		}
		startScaleAnimator(selectedTextView);
		selectedTextView.setBackgroundResource(textContentBg);
		selectedTextView.setTextColor(selectedColor);
	}
	
	public void setOnTabClickListener(OnTabClickListener onTabClickListener){
		this.onTabClickListener = onTabClickListener;
	}
	
	/**
	 * Receives the zero-based index of the chosen tab, read from that tab's tag.
	 */
	public interface OnTabClickListener{
		public void onTabClick(int i);
	}
}

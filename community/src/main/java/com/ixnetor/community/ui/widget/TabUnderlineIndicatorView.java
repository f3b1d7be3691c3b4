/*
 * Builds a row of text tabs from one attribute string split on "-" and slides an underline image
 * beneath the selected tab. A one-time pre-draw listener records the start tab's offset and places
 * the underline under that tab once layout is known. After that, clicks move the underline with a
 * TranslateAnimation measured from that offset. The selected colour and the OnTabClickListener
 * callback are applied only when the move ends, so the callback arrives animDuration milliseconds
 * after a click. selectTab goes through the same click path after a delay.
 */
package com.ixnetor.community.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.HandlerDelayUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下划线指示器的选项卡
 */
public class TabUnderlineIndicatorView extends RelativeLayout implements View.OnClickListener {
	// 属性信息
	private CharSequence textArr;// 显示的文本数组
	private int leftPadding;// 左内边距
	private int rightPadding;// 右内边距
	private int topPadding;// 上边距
	private int bottomPadding;// 下边距
	private int textSize;// 文本大小
	private int normalColor;// 未选中的显示文字颜色
	private int selectedColor;// 选中的显示文字颜色
	private int animDuration;// 动画滑动时间
	private int indicatorResourse;// 指示器内容图片
	/**
	 * Index of the tab selected at start. It must be a valid tab index, because initView reads
	 * selectedTextView's tree observer right after building the tabs.
	 */
	private int startIndex;// 起始第几个

	/**
	 * Created before any early return in initView, so selectTab always has a handler to post to.
	 */
	private Handler delayHandler;
	
	// 滑动动画
	private TranslateAnimation translateAnimation;
	// 开始偏离x轴
	private int startX;
	// 开始偏量值
	private int startOffset;
	// 起始下标
	public static final int INDEX_FIRST_TAB = 0;
	public static final int INDEX_SECOND_TAB = 1;
	public static final int INDEX_THIRD_TAB = 2;
	public static final int INDEX_FOURTH_TAB = 3;

	// 当前选中的那个
	private TextView selectedTextView;
	// 起始选中的那个
	private TextView leftTextView;
	// 文本控件list
	private List<TextView> textViewList = new ArrayList<TextView>();

	private LinearLayout mLinearLayout;

	private OnTabClickListener onTabClickListener;

	protected YzImageView yivRedPoint;
	
	private TextView mNightShowIndicator ;
	
	private String NIGHT_SHOW = ResourceUtils.getString(R.string.night_show);

	/**
	 * The underline image view; it is added even when isUnderline is false, and then it shows no
	 * image.
	 */
	private ImageView ivIndicator;
	
	/**
	 * Extra left margin of the underline, measured from the tab row's left edge.
	 */
	private int indicatorLeftMargin;
	private boolean isUnderline;
	public TabUnderlineIndicatorView(Context context) {
		this(context, null);
	}

	public TabUnderlineIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
		initView(context);
	}

	private void initAttrs(Context context, AttributeSet attrs) {
		// Reads the TabArrowIndicatorView styleable, so both tab widgets share one attribute set
		// and its index order.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabArrowIndicatorView);
		textArr = typedArray.getText(0);
		leftPadding = (int) typedArray.getDimension(1, 2);
		rightPadding = (int) typedArray.getDimension(2, 25);
		topPadding = (int) typedArray.getDimension(3, 10);
		bottomPadding = (int) typedArray.getDimension(4, 10);
		textSize = (int) typedArray.getDimension(5, 45);
		normalColor = typedArray.getColor(7, getResources().getColor(R.color.gray_white));
		selectedColor = typedArray.getColor(8, getResources().getColor(R.color.white_text_color));
		animDuration = typedArray.getInt(9, 100);
		startIndex = typedArray.getInt(11, INDEX_FIRST_TAB);
		indicatorResourse = typedArray.getResourceId(10, R.mipmap.icon_indicator_underline);

		indicatorLeftMargin = (int) typedArray.getDimension(12, 0);
		isUnderline = typedArray.getBoolean(13, true);
		typedArray.recycle();
	}

	private void initView(Context context) {
		delayHandler = new Handler();
		// With fewer than two tabs nothing is built, and mLinearLayout, ivIndicator and
		// selectedTextView stay null.
		String[] split = textArr == null ? null : textArr.toString().split("-");
		if (split == null || split.length <= 1) {
			return;
		}

		mLinearLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams textContainerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLinearLayout.setId(R.id.tabArrowIndicatorView_llcontainer);
		// One LayoutParams instance is shared by every tab, so all tabs get the same size rule and
		// gravity.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		param.gravity = Gravity.CENTER_VERTICAL;
		for (int i = 0; i < split.length; i++) {
			TextView tv = new TextView(getContext());
			if (split[i].equals(NIGHT_SHOW)) {
				tv.setVisibility(GONE);
				mNightShowIndicator = tv;
			} else {
				tv.setVisibility(VISIBLE);
			}
			tv.setText(split[i]);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// leftTextView here is the start tab, which is not always the leftmost one.
			if (i == startIndex) {
				selectedTextView = tv;
				leftTextView = tv;
				tv.setTextColor(selectedColor);
			} else {
				tv.setTextColor(normalColor);
			}
			tv.setOnClickListener(this);
			tv.setTag(i);
			tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
			mLinearLayout.addView(tv, param);
			// 将创建的TextView添加到List里
			textViewList.add(tv);
		}

		textContainerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(mLinearLayout, textContainerParam);

		RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The underline is anchored at the bottom and at the row's left edge. Its horizontal place
		// afterwards comes from translationX plus the running TranslateAnimation.
		arrowParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		arrowParam.addRule(RelativeLayout.ALIGN_LEFT, mLinearLayout.getId());
		arrowParam.leftMargin = indicatorLeftMargin;
		ivIndicator = new ImageView(getContext());
		if(isUnderline){
			ivIndicator.setImageResource(indicatorResourse);
		}
		addView(ivIndicator, arrowParam);

		
		ViewTreeObserver treeObserver = selectedTextView.getViewTreeObserver();

		// Add a draw listener to the tree observer
		treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// 首次绘制前记录选中项的位置，并把指示器移到该处
				ViewTreeObserver treeObserver = selectedTextView.getViewTreeObserver();

				// The listener removes itself first, so the offset is recorded only on the first
				// pre-draw pass.
				treeObserver.removeOnPreDrawListener(this);
				startOffset = selectedTextView.getLeft();
				ivIndicator.setTranslationX(startOffset);
				// Returning false cancels this draw pass, so the next frame is drawn with the
				// indicator already translated.
				return false;
			}
		});
	}

	/**
	 * Runs a click on the tab at selectTabIndex after 300 through HandlerDelayUtil. An index at or
	 * past the tab count is ignored, and a click on the already selected tab still does nothing.
	 */
	public void selectTab(int selectTabIndex) {
		if(textViewList.size()>selectTabIndex){
			final TextView tv = textViewList.get(selectTabIndex);
			HandlerDelayUtil.setDelayRunnable(delayHandler, new Runnable() {
				public void run() {
					onClick(tv);
				}
			}, 300);
		}
	}

	/**
	 * Adds a view 14 dp square to the right of the tab row, vertically centred; it does nothing
	 * when fewer than two tabs were given.
	 */
	public void addRedDotView(View view) {
		if (mLinearLayout != null) {
			RelativeLayout.LayoutParams textNewDateViewParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(
					getContext(), 14));
			textNewDateViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
			textNewDateViewParams.addRule(RelativeLayout.RIGHT_OF, mLinearLayout.getId());
			addView(view, textNewDateViewParams);
		}
	}

	/**
	 * 移动下划线指示器
	 * 
	 * @param x 目标x轴偏移
	 */
	private void playMoveAnimation(int x) {
		// The move is applied on top of the translationX set at first draw, so both ends are
		// distances from the start tab's position.
		translateAnimation = new TranslateAnimation(startX, x, 0, 0);
		translateAnimation.setDuration(animDuration);
		// 保持动画结束时的位置
		translateAnimation.setFillAfter(true);
		translateAnimation.setAnimationListener(animationListener);
		// The listener attached above, which sets the colour and calls back, fires only when this
		// animation ends.
		if (ivIndicator != null) {
			ivIndicator.startAnimation(translateAnimation);
		}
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
			// The selected colour is applied only here, so every tab shows the normal colour while
			// the underline moves.
			selectedTextView.setTextColor(selectedColor);
			if (onTabClickListener != null) {
				onTabClickListener.onTabClick((Integer) selectedTextView.getTag());
			}
		}
	};

	/**
	 * 开始进行缩放动画
	 * 
	 * @param target
	 */
	private void startScaleAnimator(View target) {
		// Both axes scale 1.0, 0.9, 1.2 and back to 1.0 over 100 ms: a quick shrink and overshoot
		// that ends at the original size.
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.2f, 1.0f);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.2f, 1.0f);
		ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY).setDuration(100).start();

	}

	/**
	 * Returns the tab selected at construction, or null when no tabs were built.
	 */
	public View getLeftTextView() {
		return leftTextView;
	}

	@Override
	public void onClick(View v) {
		if (v != selectedTextView) {
			selectedTextView = (TextView) v;
			for (TextView textView : textViewList) {
				if (textView == mNightShowIndicator && GONE == mNightShowIndicator.getVisibility()) {
					continue;
				}
				textView.setTextColor(normalColor);
			}

			// Subtracts the start offset because translationX already holds it. Example: the start
			// tab's left is 120 and the clicked tab's left is 300, so x is 180. The underline
			// moves from startX 0 to 180 and ends under 300; clicking the start tab again gives x
			// 0.
			int x = v.getLeft() - startOffset;
			playMoveAnimation(x);
			startScaleAnimator(selectedTextView);
			// Saved so the next move starts where this one ends.
			startX = x;
		}
	}

	public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
		this.onTabClickListener = onTabClickListener;
	}

	/**
	 * Receives the zero-based index of the chosen tab, read from that tab's tag.
	 */
	public interface OnTabClickListener {
		public void onTabClick(int i);
	}


}

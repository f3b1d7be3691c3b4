/*
 * One danmaku row that inflates view_barrage_item and shows a room message in one of two layouts:
 * a user layout built on tv_barrage with its stroke and background, or a system layout built on
 * tv_system_barrage. setBarrageMsg picks the layout from the message type, shows that layout's
 * views and hides the other's. It records the choice in mType, which getBarrageTextView reads, so
 * that method returns the text view of the most recent message. reset hides the row between uses,
 * and the text size is applied to both text views.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;

public class BarrageItem extends RelativeLayout {
	//弹幕背景
	private View container_barrage_text;
	private TextView tv_barrage;
	private View gsv_stroke;

	//系统弹幕
	private View container_system_barrage_text;
	private TextView tv_system_barrage;
	/**
	 * 0 after a user message and 1 after a system one; it starts at 0, so before any message
	 * getBarrageTextView returns tv_barrage.
	 */
	private              int     mType;

	public BarrageItem(Context context) {
		super(context);
		init();
	}

	public BarrageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Inflating with this as root puts the layout's children directly under this view, so the
		// findViewById lookups below must follow it.
		LayoutInflater.from(getContext()).inflate(R.layout.view_barrage_item, this);
		container_barrage_text = findViewById(R.id.container_barrage_text);
		tv_barrage = findViewById(R.id.tv_barrage);
		gsv_stroke = findViewById(R.id.gsv_stroke);
		container_system_barrage_text = findViewById(R.id.container_system_barrage_text);
		tv_system_barrage = findViewById(R.id.tv_system_barrage);
	}

	/**
	 * msgBean must be non-null; only DANMAKU_TYPE_SYSTEM takes the system layout, and every other
	 * type is drawn as a user barrage.
	 */
	public void setBarrageMsg(TextRoomMessage msgBean) {
		if (msgBean.msgtype == TextRoomMessage.DANMAKU_TYPE_SYSTEM) {
			setSystemBarrage(msgBean);
		} else {
			setUserBarrage(msgBean);
		}
	}

	private void setUserBarrage(TextRoomMessage msgBean) {
		mType = 0;
		tv_barrage.setVisibility(View.VISIBLE);
		gsv_stroke.setVisibility(View.VISIBLE);
		container_barrage_text.setVisibility(View.VISIBLE);
		// INVISIBLE, unlike GONE, keeps the hidden system views in the layout.
		container_system_barrage_text.setVisibility(INVISIBLE);
		tv_system_barrage.setVisibility(INVISIBLE);
		msgBean.setChatText(tv_barrage, null);
		// && binds tighter than ||, so this reads as (privilege present, richPower > 0 and level >
		// 0) or isnew == 1.
		boolean enterVip = msgBean.privilege != null && msgBean.privilege.richPower > 0 && msgBean.level > 0|| msgBean.isnew==1;
		boolean dealHand = enterVip || msgBean.isnew==1;
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_barrage.getLayoutParams();
		// Lifts the text by 2dp in that case; otherwise the margin is set back to 0 so a reused
		// row does not keep an earlier offset.
		marginLayoutParams.topMargin = dealHand ? -DensityUtil.dip2px(getContext(), 2.0F) : 0;
		tv_barrage.setLayoutParams(marginLayoutParams);
	}


	private void setSystemBarrage(TextRoomMessage msgBean) {
		mType = 1;
		tv_barrage.setVisibility(View.INVISIBLE);
		gsv_stroke.setVisibility(View.INVISIBLE);
		container_barrage_text.setVisibility(View.INVISIBLE);
		container_system_barrage_text.setVisibility(View.VISIBLE);
		tv_system_barrage.setVisibility(View.VISIBLE);
		TipsMsg tipsMsg = msgBean.getSystemTips();
		// The flag passed on is true only when the sender has a privilege with richPower above 0.
		SpannableString spsContent = tipsMsg.getColorfulString(tv_system_barrage, msgBean.privilege != null && msgBean.privilege.richPower>0, null);
		SpannableStringBuilder builder = new SpannableStringBuilder(spsContent);
		builder.insert(0, msgBean.nickname+"：");
		SpannableString spannableString = new SpannableString(builder);
		// Only the nickname is coloured, not the full-width colon: for nickname "Ann" the text
		// starts "Ann：" and the span covers 0 to 3. nickname must be non-null because its length
		// bounds the span.
		spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.room_system_bullet)), 0, msgBean.nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_system_barrage.setText(spannableString);
		boolean enterVip = (msgBean.privilege != null && msgBean.privilege.richPower > 0 && msgBean.level > 0) || msgBean.isnew == 1;
		int topPadding = ResourceUtils.getDimensionPixelSize(R.dimen.room_system_barrage_top_margin);
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_system_barrage.getLayoutParams();
		int dealHand = enterVip ? -DensityUtil.dip2px
				(getContext(), 2.0F) : 0;
		// Base dimension plus the optional 2dp lift: if the dimension is 12 px and 2dp converts to
		// 6 px, the margin is 6 px.
		marginLayoutParams.topMargin = topPadding + dealHand;
		tv_system_barrage.setLayoutParams(marginLayoutParams);
	}


	/**
	 * mType is left unchanged, so getBarrageTextView still returns the view of the last message
	 * shown.
	 */
	public void reset(){
	    //重置弹幕
		tv_barrage.setVisibility(View.INVISIBLE);
		gsv_stroke.setVisibility(View.INVISIBLE);
		container_barrage_text.setVisibility(View.INVISIBLE);
		//系统弹幕也要消失
		container_system_barrage_text.setVisibility(View.INVISIBLE);
	}



	public TextView getBarrageTextView(){
		return mType == 1? tv_system_barrage:tv_barrage;
	}

	/**
	 * Both views get the size so that a later switch of type keeps it; TextView.setTextSize treats
	 * the number as sp.
	 */
	public void setBarrageItemTextSize(int textSize){
		tv_barrage.setTextSize(textSize);
		tv_system_barrage.setTextSize(textSize);
	}
}

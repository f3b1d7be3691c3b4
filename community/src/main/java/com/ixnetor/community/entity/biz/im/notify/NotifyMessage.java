/*
 * Base model for system notifications built from a push entity, plus helpers that subclasses use
 * to read bean.items by index and to render coloured text. The bean constructor copies title,
 * content and topTime, and subclasses then call getName, getContent, getIconEntity or
 * getColorfulSplitItem for each item. fromPushInfoEntity chooses a subclass from bean.type. The
 * nested classes are plain holders, mostly pairing a title with typed content.
 */
package com.ixnetor.community.entity.biz.im.notify;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

import java.util.List;

/**
 * 通知消息
 */
public class NotifyMessage {
	
	/** 通用消息 */
	public static final int GENERAL_MESSAGE_2039 = 0x0;
	/**
	 * Set by subclass constructors through setType; it defaults to 0, which equals
	 * GENERAL_MESSAGE_2039.
	 */
	private int type;
	protected String title;
	protected long time;
	protected String content;
	protected String msgid;
	
	public NotifyMessage() {
		
	}
	
	public NotifyMessage(YzNotifyMessage.PushInfoEntity bean) {
		// time is taken from topTime, not from the bean's time field.
		time = bean.topTime;
		title = bean.title;
		content = bean.content;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public long getTime() {
		return time;
	}
	
	public void setTime(long time) {
		this.time = time;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	protected int getIcon(String icon){
		// Any value other than exactly "diamond", such as "coin", maps to the coin icon; icon must
		// be non-null.
		return icon.equals("diamond") ? R.mipmap.icon_currency_diamond : R.mipmap.icon_currency_coin;
	}
	
	protected String getName(YzNotifyMessage.PushInfoEntity bean, int index) {
		return bean.items.get(index).name;
	}
	
	protected String getContent(YzNotifyMessage.PushInfoEntity bean, int index) {
		return bean.items.get(index).cont;
	}
	
	protected IconEntity getIconEntity(YzNotifyMessage.PushInfoEntity bean, int index) {
		
		// The item's cont must be a decimal integer such as "120", or Integer.parseInt throws
		// NumberFormatException.
		return new IconEntity(getIcon(bean.items.get(index).icon), Integer.parseInt(bean.items.get(index).cont));
	}
	
	protected ColorfulSplitItem getColorfulSplitItem(YzNotifyMessage.PushInfoEntity bean, int index) {
		ColorfulSplitItem m
				= new ColorfulSplitItem(Color.parseColor("#" + bean.items.get(index).color),
				getContent(bean, index));
		return m;
	}
	
	protected Spannable getColorfulString(List<Item<ColorfulSplitItem>> colorfulContent) {
		
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		Spannable spannableString = null;
		Item<ColorfulSplitItem> item = null;
		for (int i = 0; i < colorfulContent.size(); i++) {
			item = colorfulContent.get(i);
			spannableString = getColorfulString(item);
			ssb.append(spannableString);
			
			// Entries are separated by newlines with none after the last, so three items give two
			// line breaks.
			if (i != colorfulContent.size() - 1) {
				ssb.append('\n');
			}
		}
		
		return ssb;
	}
	
	protected Spannable getColorfulString(Item<ColorfulSplitItem> item) {
		SpannableString message = new SpannableString(item.title);
		// mark 形如 "起始-结束"，结束位置包含在内
		String[] split = item.content.mark.split("-");
		if (split != null && split.length == 2) {
			int start = Integer.parseInt(split[0]);
			// For a mark of "2-4", start is 2 and end becomes 5, so characters 2, 3 and 4 of the
			// title are coloured.
			int end = Integer.parseInt(split[1]) + 1;
			// A range that runs past the end of the title, or whose start is not before its end,
			// leaves the title uncoloured.
			if (end <= message.length()) {
				if (start < end) {
					//设置颜色
					message.setSpan(new ForegroundColorSpan(item.content.color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return message;
	}
	
	public static class Item<T> {
		
		public Item(String title, T content) {
			this.title = title;
			this.content = content;
		}
		
		public String title;
		
		public T content;
	}
	
	public static class GeneralContent {
		public String color;
		public String content;
		
		public GeneralContent(String color, String content) {
			this.color = color;
			this.content = content;
		}
	}
	
	public static class GeneralColorIconContent {
		public String color;
		public String icon;
		public String content;
		
		public GeneralColorIconContent(String color, String icon, String content) {
			this.color = color;
			this.icon = icon;
			this.content = content;
		}
	}
	
	public static class IconEntity {
		public int icon;
		public int num;
		
		public IconEntity(int icon, int num) {
			this.icon = icon;
			this.num = num;
		}
	}
	
	public static class IconContentEntity {
		public String icon;
		public String content;
		
		public IconContentEntity(String icon, String content) {
			this.icon = icon;
			this.content = content;
		}
	}
	
	public static class ColorfulSplitItem {
		public int color;
		public String mark;
		
		public ColorfulSplitItem(int color, String mark) {
			this.color = color;
			this.mark = mark;
		}
	}
	
	public static NotifyMessage fromPushInfoEntity(YzNotifyMessage.PushInfoEntity bean) {
		NotifyMessage notifyMessage = null;
		// Only GENERAL_MESSAGE_2039 is mapped; every other type returns null, so callers must
		// check the result.
		switch (bean.type) {
			case NotifyMessage.GENERAL_MESSAGE_2039:
				notifyMessage = new GeneralMessage(bean);
				break;
			
		}
		return notifyMessage;
	}
}

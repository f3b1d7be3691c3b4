/*
 * Abstract ranking notification that reads up to three items in order: the first as rank, the
 * second as value, and the third as coloured tips with the ranking level. Missing items leave
 * those fields null or zero, and the constructor never fills change.
 */
package com.ixnetor.community.entity.biz.im.notify;

import android.text.Spannable;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

/**
 * 排行榜
 */
public abstract class RankMessage extends NotifyMessage {
	
	private Item<String> rank;
	
	/** 榜单变化  */
	private Item<GeneralContent> change;
	
	/** 贡献值   */
	private Item<String> value;
	
	/** 榜单小尾巴 */
	private Item<ColorfulSplitItem> tips;
	
	private int topLevel;
	
	public RankMessage() {
		
	}
	
	public RankMessage(YzNotifyMessage.PushInfoEntity bean) {
		super(bean);
		
		int size = bean.items.size();
		
		int index = 0;
		// Each step runs only while an item remains, so a bean with a single item sets only rank.
		if (index < size) {
			rank = new Item<String>(getName(bean, index), getContent(bean, index));
			index++;
		}
		if (index < size) {
			value = new Item<String>(getName(bean, index), getContent(bean, index));
			index++;
		}
		if (index < size) {
			
			tips = new Item<ColorfulSplitItem>(getName(bean, index), getColorfulSplitItem(bean, index));
			// 榜单等级
			topLevel = bean.items.get(index).level;
		}
	}
	
	public Item<String> getRank() {
		return rank;
	}
	
	public void setRank(Item<String> rank) {
		this.rank = rank;
	}
	
	public Item<GeneralContent> getChange() {
		return change;
	}
	
	public void setChange(Item<GeneralContent> change) {
		this.change = change;
	}
	
	public Item<String> getValue() {
		return value;
	}
	
	public void setValue(Item<String> value) {
		this.value = value;
	}
	
	public Spannable getColorfulString() {
		// Needs a third item in the bean, since tips stays null otherwise.
		return getColorfulString(tips);
	}
	
	public int getTopLevel() {
		return topLevel;
	}
	
}

/*
 * Location message stamped MSG_TYPE_LOCATION, holding coordinates as doubles plus address strings.
 * Its face hides the inherited transient field.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleLocationMessage extends BaseSingleContentMessage {
	public static final String EXTRA_LOC_DETAIL = "loc_detail";
	public String face;
	public String address;
	public double latitude;
	public double longitude;

	/**
	 * 位置对应的消息ID
	 */
	public String msgid_;
	// 具体地址，选中后，需要赋值
	public String location_detail;


	public SingleLocationMessage() {
		super();
		msgType = BaseSingleMessage.MSG_TYPE_LOCATION;
	}

}

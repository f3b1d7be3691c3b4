package com.ixnetor.community.entity.im;

/**
 * 私聊收发红包
 */
public class HongbaoReturn extends BaseSingleMsg{

	/**
	 * Number of red packets. The other fields below are filled only on receive, not when sending.
	 */
	public int num;// 红包个数
	public String bid;// 发红包时不需要
	public String pwd;// 发红包时不需要
	public int type;// 发红包时不需要,1红包;2口令红包
	public String content;
	public String faceimg;// 如果是口令红包 可为空


}

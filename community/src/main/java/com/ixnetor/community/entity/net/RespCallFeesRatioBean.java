/*
 * Carries a single int feesRatio, which reads 0 until setFeesRatio is called.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespCallFeesRatioBean extends BaseBean {

	private int feesRatio;
	
	public int getFeesRatio() { return feesRatio;}
	
	public void setFeesRatio(int feesRatio) {this.feesRatio = feesRatio;}
	
}

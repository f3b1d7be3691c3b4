/*
 * Plain holder of a request code and a numeric id, with no behaviour.
 */
package com.ixnetor.community.entity.base;

public class BaseWebViewBean {
	public String   reqCode;
	public int      cid;
}

/*
 * Carries one public String setid, null until assigned, with no accessors.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespCancelDefriend extends BaseBean {
	public String setid;
}

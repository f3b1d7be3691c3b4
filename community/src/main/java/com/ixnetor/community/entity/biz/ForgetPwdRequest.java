/*
 * Carries two public string fields on top of BaseBean, with no logic.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

public class ForgetPwdRequest extends BaseBean
{
	public String uuid;
	public String ssid;

}

/*
 * Holds a phone number with its country code, country name and nickname, plus a factory method
 * that pre-fills the country.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.DefaultAccountUtils;

public final class PhoneBindEntity
{
	/** 手机号 **/
	public String phone;
	/** 区号 **/
	public String countryCode;
	/** 所在国家 **/
	public String countryName;
	/** 昵称 **/
	public String nickName;

	/**
	 * 描述:新建PhoneBindBean对象，设置默认值: 区号、所在国家
	 */
	public static PhoneBindEntity buildLocationPhoneBindBean()
	{
		// phone and nickName stay null; only the two country fields are filled.
		PhoneBindEntity entity = new PhoneBindEntity();
		entity.countryCode = DefaultAccountUtils.getDefaultCountryCode();
		entity.countryName = DefaultAccountUtils.getDefaultCountryName();
		return entity;
	}

}

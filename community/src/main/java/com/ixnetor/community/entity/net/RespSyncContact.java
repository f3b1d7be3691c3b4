/*
 * Exposes a downurl string and a ContactEntity list through getters only; the class has no
 * setters.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.biz.ContactEntity;

import java.util.List;

public class RespSyncContact extends BaseBean {
	private String                    downurl;
	
	public String getDownurl() {return downurl;}
	
	private List<ContactEntity> result;
	
	public List<ContactEntity> getResult() { return result;}
	
}

/*
 * Holds uid and token strings, and toString prints both of them inside braces.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespLogin extends BaseBean {
	public String uid;
	public String token;


	@Override
	public String toString() {
		return "RespLogin{" +
				"uid='" + uid + '\'' +
				", token='" + token + '\'' +
				'}';
	}
}

package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * The answer to a request for a phone-binding SMS code; only its code and message count.
 */
public class VerifyMobileCodeBean extends BaseBean {
}

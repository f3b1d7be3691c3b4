/*
 * Receives the BaseBean result of an HTTP call through HttpRxCallbackSubscriber; a failure only
 * writes a debug line with the current thread's id.
 */
package com.ixnetor.community.fcm;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;

public class SendFCMTokenCallbackSubscriber extends HttpRxCallbackSubscriber<BaseBean> {

	@Override
	public void onSuccess(BaseBean errorBean) {
		if (errorBean.httpRequestSuccess()) {

		}
	}

	@Override
	public void onFailed(Throwable e) {
		LogUtils.debug("fcmlog: onFailure " + Thread.currentThread().getId());
	}
}

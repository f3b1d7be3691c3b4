/*
 * Fetches the user's bound third-party accounts and decides, once per user per day, whether a
 * binding prompt is due. getBindThirdAccountInfo looks for an account with openType 7, and only
 * when none is found does it call isShowDialog. That method reads the last prompt time stored
 * under the current uid and writes the current time unless the stored time is today.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.rx.ErrorConsumer;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

import org.apache.commons.collections.CollectionUtils;

/**
 * 绑定支付宝辅助类
 */
public class BindingAccountHelper {

	private Context	mContext;

	private BindingAccountHelper(Context context){
		this.mContext = context;
	}

	public static BindingAccountHelper newInstance(Context context) {
		return new BindingAccountHelper(context);
	}

	public void showBindingAccountDialog() {
		getBindThirdAccountInfo();
	}

	public void getBindThirdAccountInfo(){
		HttpUtils.getBindThirdAccountInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ThirdAccountBindBean>() {
			@Override public void onSuccess(ThirdAccountBindBean bean) {
				// Only a response with data and a non-empty account list is examined; otherwise
				// the callback ends without touching the stored time.
				if(bean.httpRequestHasData() && CollectionUtils.isNotEmpty(bean.getAccount())){
					//查询有无apl绑定信息
					boolean isAlReadyBinding = false;
					for(ThirdAccountBindBean.AccountBean accountEntity:bean.getAccount()){
						// Any one account with openType 7 counts as already bound and skips the
						// time check.
						if(accountEntity.getOpenType() == 7){
							isAlReadyBinding = true;
						}
					}
					if(isAlReadyBinding){
						return;
					}else{
						if(!isShowDialog()){
							return;
						}
					}
				}
			}

			@Override public void onFailed(Throwable e) {
				YzToastUtils.showNetWorkError();
			}
		}, new ErrorConsumer<Throwable>() {
			@Override public void errorDetail(String s) {
				YzToastUtils.showNetWorkError();
			}
		});
	}

	/**
	 * A stored 0 counts as no earlier prompt. The first call on a day stores now and returns true,
	 * and a second call that day returns false.
	 */
	public boolean isShowDialog(){
		boolean showDialog = true;
		long tipsTime = SharedPrefUtils.readLong(AccountInfoUtils.getCurrentUid());
		if(tipsTime == 0){
			insertTime();
		}else{
			if(DateUtils.isToday(tipsTime)){
				showDialog = false;
			}else{
				insertTime();
			}
		}
		return showDialog;
	}

	public void insertTime(){
		// The uid itself is the preference key, so each account on the device keeps its own
		// timestamp.
		SharedPrefUtils.write(AccountInfoUtils.getCurrentUid(), System.currentTimeMillis());
	}

}

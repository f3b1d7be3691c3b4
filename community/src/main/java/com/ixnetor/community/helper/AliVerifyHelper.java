package com.ixnetor.community.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.startlive_userverify.RespAliLogin;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerify;
import com.ixnetor.community.entity.net.startlive_userverify.RespZhimaVerifyResult;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.alipay.AuthResult;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class AliVerifyHelper {

	private static AliVerifyHelper aliVerifyHelper;
	/**
	 * Created only in getInstance and bound to the main looper, so handleMessage and the listener
	 * calls it makes run on the UI thread; aliPayLogin needs getInstance to have run first.
	 */
	private static AuthHandler mHandler;
	/**
	 * Callbacks read this field when a response arrives rather than capturing the listener, so a
	 * later call's listener receives an earlier call's result.
	 */
	private static ZhimaVerifyListener zhimaVerifyListener;

	/**
	 * Builds the instance and the handler in the same branch on the first call, then returns that
	 * instance on every later call.
	 */
	public static AliVerifyHelper getInstance() {
		if (aliVerifyHelper == null) {
			aliVerifyHelper = new AliVerifyHelper();
			mHandler = new AuthHandler(Looper.getMainLooper());
		}
		return aliVerifyHelper;
	}

	/**
	 * 发起芝麻认证请求
	 * @param activity 启动芝麻认证的Activity
	 * @param bizParams    认证业务级参数
	 */
	public void doZhimaVerify(final Activity activity, String bizParams, ZhimaVerifyListener listener, String name, String phone, String idCard) {
		// Stored before the install check so the noAliPayClient callback and both network
		// callbacks go to this listener.
		zhimaVerifyListener = listener;
		//跳转前检查用户有无安装支付宝
		if(hasApplication(activity)){
			HttpUtils.requestZhimaVerifyUrl(bizParams, name, phone, idCard).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZhimaVerify>() {
				@Override public void onSuccess(RespZhimaVerify result) {
					if(result.httpRequestSuccess()){
						// A successful response with a null result fires no callback and opens
						// nothing.
						if(result.result != null){
							// The caller receives buzzId before the app switch and must keep it to
							// pass to checkZhimaResult later.
							if(zhimaVerifyListener != null) zhimaVerifyListener.verifying(result.result.buzzId);
							Intent action = new Intent(Intent.ACTION_VIEW);
							// The backend url is percent-encoded so its own ? and & stay inside
							// the url parameter of the outer deep link instead of splitting its
							// query.
							String s = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(result.result.url);
							action.setData(Uri.parse(s));
							activity.startActivity(action);
						}
					}else{
						// getDetail carries the backend's message for a response that did not
						// succeed.
						if(zhimaVerifyListener != null) zhimaVerifyListener.fail(result.getDetail());
					}
				}

				@Override public void onFailed(Throwable e) {
					super.onFailed(e);
					if(zhimaVerifyListener != null) zhimaVerifyListener.fail(YzApplication.context.getString(R.string.connect_error));
				}
			});
		}else{
			if(zhimaVerifyListener != null) zhimaVerifyListener.noAliPayClient();
		}
	}

	/**
	 * Reports success only when the request succeeds and result is true; otherwise it reports
	 * approve_fail, the backend detail, or net_error on a network error.
	 */
	public void checkZhimaResult(String buzzId, ZhimaVerifyListener listener, String name, String phone, String idCard) {
		zhimaVerifyListener = listener;
		HttpUtils.requestZhimaVerifyStateCheck(buzzId, idCard, name, phone).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespZhimaVerifyResult>() {
			@Override public void onSuccess(RespZhimaVerifyResult result) {
				if(result.httpRequestSuccess()){
					if(result.result){
						if(zhimaVerifyListener != null) zhimaVerifyListener.success();
					}else{
						if(zhimaVerifyListener != null) zhimaVerifyListener.fail(YzApplication.context.getString(R.string.approve_fail));
					}
				}else{
					if(zhimaVerifyListener != null) zhimaVerifyListener.fail(result.getDetail());
				}
			}

			@Override public void onFailed(Throwable e) {
				super.onFailed(e);
				if(zhimaVerifyListener != null) zhimaVerifyListener.fail(YzApplication.context.getString(R.string.net_error));
			}
		});
	}


	public void aliPayLogin(Activity activity, AliPayLoginListener listener, String uid, String phoneNumber, String idCode) {
		// The handler is shared, so this replaces the listener for any message still queued from
		// an earlier login.
		mHandler.setListener(listener);
		HttpUtils.requestAliLoginSign().subscribeHttpRequest(new HttpRxCallbackSubscriber<RespAliLogin>() {
			@Override public void onSuccess(RespAliLogin result) {
			}

			@Override public void onFailed(Throwable e) {
				// Message 1 makes the handler report connect_error to the listener set above.
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * Static nested class, so it holds no reference to an outer instance. Message 0 carries a
	 * RespAliLogin whose detail is reported, message 1 reports connect_error, and message 2
	 * carries a map that supplies both the auth result and the name, phone and id sent to the
	 * backend.
	 */
	private static class AuthHandler extends Handler {

		private AliPayLoginListener listener;

		AuthHandler(Looper looper) {
			super(looper);
		}

		public void setListener(AliPayLoginListener listener) {
			this.listener = listener;
		}

		@Override public void handleMessage(Message msg) {
			switch(msg.what){
				case 0:
					RespAliLogin resp = (RespAliLogin)msg.obj;
					if(listener != null) listener.fail(resp.getDetail());
					break;
				case 1:
					if(listener != null) listener.fail(YzApplication.context.getString(R.string.connect_error));
					break;
				case 2:
					Map<String, String> msgMap = (Map<String, String>)msg.obj;
					// Built from the same map as msgMap; its status, result code and auth code
					// decide the branch below.
					@SuppressWarnings("unchecked") AuthResult authResult = new AuthResult((Map<String, String>)msg.obj, true);
					// 判断resultStatus 为“9000”且result_code
					// 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
					if(TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")){
						// 传authCode及用户信息给后台
						HttpUtils.requestAliLoginState(authResult.getAuthCode(), msgMap.get("name"), msgMap.get("phone"), msgMap.get("id")).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
							@Override public void onSuccess(BaseBean result) {
								if(result.httpRequestSuccess()){
									if(listener != null) listener.success();
								}else{
									if(listener != null) listener.fail(result.getDetail());
								}
							}

							@Override public void onFailed(Throwable e) {
								super.onFailed(e);
								if(listener != null) listener.fail(YzApplication.context.getString(R.string.connect_error));
							}
						});
					}else{
						// 其他状态值则为授权失败
						if(listener != null) listener.fail(YzApplication.context.getString(R.string.live_approve_alipay_fail));
					}
					break;
			}
		}
	}

	/**
	 * 判断是否安装了支付宝
	 * @param context 上下文
	 * @return 是true
	 */
	private boolean hasApplication(Context context) {
		PackageManager manager = context.getPackageManager();
		Intent action = new Intent(Intent.ACTION_VIEW);
		action.setData(Uri.parse("alipays://"));
		List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
		if(list != null && list.size() > 0){
			return true;
		}
		return false;
	}

	public interface ZhimaVerifyListener {
		 void success();
		 void verifying(String verifyCode);
		 void fail(String msg);
		 void noAliPayClient();
	}

	public interface AliPayLoginListener {
		void success();
		void fail(String msg);
	}
}

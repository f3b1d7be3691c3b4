/*
 * Reports third-party login events to the server as statistics. Each public method maps a platform
 * type code to a fixed description and sends it, with the caller's `which` value, through the same
 * HttpUtils log request. The response only produces a debug log line. The instance is a lazily
 * created singleton that holds no state, so the two methods can be called in any order.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class ThirdLogRecorderHelper {

    private static ThirdLogRecorderHelper mThirdLogRecorderHelper;

    private ThirdLogRecorderHelper() {
    }

    /**
     * Lazily creates the single instance on the first call and returns that same object on every
     * later call.
     */
    public static ThirdLogRecorderHelper getInstance() {
        if (mThirdLogRecorderHelper == null) {
            mThirdLogRecorderHelper = new ThirdLogRecorderHelper();
        }
        return mThirdLogRecorderHelper;
    }

    /**
     * Records a click on a third-party login button: type 4, 5 or 6 selects the Google, Twitter or
     * Facebook text, and any other type sends nothing.
     */
    public void loginThird(Context mContext, int which, int type) {
        String details = "";
        switch (type) {
            case 4://google
                details = "Google第三方登录被点击";
                break;
            case 5://twitter
                details = "Twitter第三方登录被点击";
                break;
            case 6://facebook
                details = "Facebook第三方登录被点击";
                break;
        }
        // An unmatched type leaves details empty, so the method returns before any network
        // request; for example, type 2 is ignored.
        if (TextUtils.isEmpty(details)) {
            return;
        }
        // The result only drives debug logging; a transport failure shows the shared network-error
        // toast and is not retried.
        HttpUtils.requestThirdNormalLog(mContext, which, details).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                // A parsed response can still report a server-side failure, which
                // httpRequestSuccess distinguishes from success.
                if (bean.httpRequestSuccess()) {
                    LogUtils.debug("请求第三方登录统计成功");
                } else {
                    LogUtils.debug("请求第三方登录统计失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    /**
     * Same flow as loginThird but with authorization-failure text, so for the same type codes
     * failed authorizations are reported separately from clicks.
     */
    public void loginThirdFail(Context mContext, int which, int type) {
        String details = "";
        switch (type) {
            case 4://google
                details = "Google第三方授权失败";
                break;
            case 5://twitter
                details = "Twitter第三方授权失败";
                break;
            case 6://facebook
                details = "Facebook第三方授权失败";
                break;
        }
        if (TextUtils.isEmpty(details)) {
            return;
        }
        HttpUtils.requestThirdNormalLog(mContext, which, details).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    LogUtils.debug("请求第三方登录失败统计成功");
                } else {
                    LogUtils.debug("请求第三方登录失败统计失败");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                YzToastUtils.showNetWorkError();
            }
        });
    }
}

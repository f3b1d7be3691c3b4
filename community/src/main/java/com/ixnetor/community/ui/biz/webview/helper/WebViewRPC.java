/*
 * Bridges a WebView and the page it shows in both directions. handleWebRequest inspects URLs the
 * page navigates to and takes over those with known schemes or suffixes, such as payment apps,
 * profile and room pages, recharge, customer service, account binding and closing the screen. It
 * reports whether it did so. appCollaboration, marked for page JavaScript, parses a JSON request
 * and dispatches it by its cid field to native screens, sharing or a registered listener. Replies
 * go back through callJs, which invokes the page's appCallback on the WebView's thread. Page calls
 * are dropped unless ownPage is true and are throttled through two shared timestamp fields.
 */
package com.ixnetor.community.ui.biz.webview.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.webview.WebViewBeanCustomerService;
import com.ixnetor.community.entity.webview.WebViewBeanGoWebView;
import com.ixnetor.community.entity.webview.WebViewBeanJudgeApp;
import com.ixnetor.community.entity.webview.WebViewBeanShareOrHelp;
import com.ixnetor.community.entity.webview.WebViewBeanShareTo;
import com.ixnetor.community.helper.FireflyWithdrawHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.helper.WebViewHelper;
import com.ixnetor.community.helper.facebook.FaceBookLoginHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.pay.fragment.ExchangeGemStoneFragment;
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment;
import com.ixnetor.community.ui.widget.share.SharePopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.YzToastUtils;

import org.json.JSONObject;

/**
 * 功能描述：WebViewRPC
 */

public final class WebViewRPC {

    private WebView webView;
    private SharePopupWindow sharePopupWindow;
    private BaseView baseView;
    /** Whether the page shown is of the site the view opened; only such a page may call the app. */
    public volatile boolean ownPage = true;

    /**
     * Both references are kept for the object's lifetime. baseView supplies navigation, the
     * activity and the context, and webView is used to stop loads, reload and call back into the
     * page.
     */
    public WebViewRPC(WebView webView, BaseView baseView) {
        this.baseView = baseView;
        this.webView = webView;
    }


    /**
     * 判断是否处理URL 进行页面跳转
     */
    public boolean handleWebRequest(String url) {
        // Checks run in a fixed order and the first match wins, so an alipay URL is never tested
        // against the suffix rules. true means the URL was handled here, and false leaves it to
        // the caller.
        if (url == null) {
            return false;
        }
        if (goAlipays(url)) {
            return true;
        }
        if (url.endsWith("_lockWx")) {
            // stopLoading halts the navigation to the marker URL before the native binding flow
            // starts. Type 2 is the same code that cid 8 passes.
            webView.stopLoading();
            bindThirdAccount(2);
            return true;
        }
        if (url.endsWith("_zone")) {
            webView.stopLoading();
            // The uid is the text between the first and last underscore, so ".../p_12345_zone"
            // gives "12345". A URL with a single underscore gives an empty string, which is
            // skipped, yet the URL is still reported as handled.
            int startIndex = url.indexOf("_");
            int endIndex = url.lastIndexOf("_");
            if (startIndex != -1 && endIndex != -1) {
                String uid = url.substring(startIndex + 1, endIndex);
                LogUtils.i("截取到zone的uid是" + uid);
                if (!StringUtils.isEmpty(uid))
                    BusinessHelper.getInstance().goZonePage(baseView, uid);
            }
            return true;
        }
        if (url.endsWith("_room")) {
            webView.stopLoading();
            // While hasWatching reports true, the URL is consumed and no room is opened.
            if (BusinessHelper.getInstance().hasWatching()) return true;
            int startIndex = url.indexOf("_");
            int endIndex = url.lastIndexOf("_");
            if (startIndex != -1 && endIndex != -1) {
                String uid = url.substring(startIndex + 1, endIndex);
                LogUtils.i("截取到的room的uid是" + uid);
                if (!StringUtils.isEmpty(uid))
                    BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId(StringUtils.toInt(uid)).build(), null, null, null, 0, false);
            }
            return true;
        }
        if (url.endsWith("_store_car")) {
            GoWebHelper.getInstance().goWeb(baseView, "/share/store.html", null, null, null, 0, false, true, false);
            return true;
        }
        if (url.endsWith("_recharge")) {
            webView.stopLoading();
            BuyGemStoneFragment.startFragmentForResult(baseView, 4);
            return true;
        }
        if (url.endsWith("_weixin")) {
            webView.stopLoading();
            FireflyWithdrawHelper.getInstance().startWeixin(baseView.getContext());
            return true;
        }
        if (url.endsWith("_customer_service")) {
            webView.stopLoading();
            KeFuFragment.startDefault(baseView);
            return true;
        }
        // The stored OpenId is appended as the OpenId query parameter of the URL_FACEBOOK_REPLACE
        // address and opened with ACTION_VIEW. If no id was saved under FACEBOOK_OPENID, only a
        // login hint is toasted. Both paths return true.
        if (url.startsWith("https://firefly.facebook_count_replace.io")) {
            String openId = SharedPrefUtils.readString(FaceBookLoginHelper.FACEBOOK_OPENID, "");
            if (StringUtils.isNotEmpty(openId)) {

                String url_Facebook_Share = WebUrlHelper.getInstance().getUrl(WebUrl.URL_FACEBOOK_REPLACE) + "?OpenId=" + openId;
                Uri uri = Uri.parse(url_Facebook_Share);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                YzToastUtils.show(R.string.please_login_with_facebook);
            }
            return true;
        }

        if (url.startsWith("weixin://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        // Finishes the hosting screen rather than navigating anywhere.
        if (url.endsWith("_closeweb")) {
            baseView.finish();
            return true;
        }
        return false;
    }

    /**
     * Intents start from the hosting screen through baseView, not from the WebView's context.
     */
    private void startActivity(Intent intent) {
        baseView.startActivity(intent);
    }


    /**
     * Starts third-party binding with the given type code. On success a toast is shown and the
     * WebView reloads its page. On failure the helper's message is toasted as is.
     */
    private void bindThirdAccount(int wechat_code) {
        ThirdBindHelper.getInstance().bindThirdLoginAccount(wechat_code, baseView, new ThirdBindHelper.ThirdBindCallBack() {
            @Override
            public void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean) {
                YzToastUtils.show(R.string.binding_third_succeed);
                webView.reload();
            }

            @Override
            public void onBindFailed(String failedMsg) {
                YzToastUtils.show(failedMsg);
            }
        });
    }


    /**
     * Matches any URL starting with "alipay", which includes "alipays:", and returns true for it
     * whatever happens next.
     */
    private boolean goAlipays(String url) {
        final Activity context = baseView.getBaseActivity();
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // Starting the intent throws when no installed app handles the URL. Any exception here
            // opens a dialog whose confirm button opens the download address in a browser, while
            // the cancel button just closes it.
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装",
                                new DialogInterface.OnClickListener() {// 添加确定按钮
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        // 确定按钮的响应事件
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                })
                        .setNegativeButton("取消", null).show();
            }
            return true;
        }

        return false;
    }

    /**
     * jsonStr is inserted unquoted as the argument of appCallback, so it must be a valid
     * JavaScript expression such as JSON object text. The work is posted to the WebView because
     * JavascriptInterface calls arrive on a background thread and WebView methods must run on its
     * own thread. API 18 and below lack evaluateJavascript, so a javascript: URL is loaded there
     * instead and no result is logged.
     */
    public void callJs(final String jsonStr) {
        final int version = Build.VERSION.SDK_INT;
        LogUtils.debug("yaoshi ---->jsonStr:" + jsonStr);
        webView.post(() -> {
            if (version <= 18) {
                webView.loadUrl("javascript:appCallback(" + jsonStr + ")");
            } else {
                webView.evaluateJavascript("javascript:appCallback(" + jsonStr + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.debug(value);
                    }
                });
            }
        });
    }


    /**
     * Throttle state for isQuickOnclick. -1 marks that no page call has been counted yet.
     */
    long lastClickTime = -1;
    long currentTime = -1;





    /**
     * accept wap app function
     */

    @JavascriptInterface
    public void appCollaboration(final String json) {
        // Because of short-circuit evaluation, calls made while ownPage is false never touch the
        // throttle timestamps. A call within 300 ms of the last accepted one is dropped without
        // any reply.
        if (ownPage && !isQuickOnclick()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // cid selects the action, and an unknown value falls through the switch and does
                // nothing. reqCode is only sent back by cid 10.
                final int cid = jsonObject.getInt("cid");
                final long reqCode = jsonObject.getInt("reqCode");
                switch (cid) {
                    case 4:
                        // The bean's data fields are read without null checks. A request lacking
                        // them throws, and the exception is swallowed by the catch below.
                        WebViewBeanCustomerService beanKeFuData = JsonUtils.getBean(WebViewBeanCustomerService.class, json);
                        KeFuFragment.start(baseView, beanKeFuData.data.uid, beanKeFuData.data.nickname, beanKeFuData.data.face, beanKeFuData.data.msg);
                        break;
                    case 10:
                        WebViewBeanJudgeApp webViewBeanJudgeApp = JsonUtils.getBean(WebViewBeanJudgeApp.class, json);
                        if (webViewBeanJudgeApp != null) {
                            // The reply has the form {"reqCode":7,"result":...}, with result
                            // holding checkAppIsExits's value, so the page can pair the answer
                            // with its request 7.
                            JSONObject jsonObjectJudge = new JSONObject();
                            jsonObjectJudge.put("reqCode", reqCode);
                            jsonObjectJudge.put("result", WebViewHelper.getInstance().checkAppIsExits(webViewBeanJudgeApp, baseView.getContext()));
                            callJs(jsonObjectJudge.toString());
                        }
                        break;
                    case 2:
                        WebViewBeanGoWebView webViewBeanGoWebView = JsonUtils.getBean(WebViewBeanGoWebView.class, json);
                        GoWebHelper.getInstance().goWebDefault(baseView, webViewBeanGoWebView.data.url, false);
                        break;
                    case 8:
                        // Binding only starts when CheckExistUtils finds the package named by
                        // WECHAT_PAGENMAE. ClickUtil adds a second double-tap guard on top of
                        // isQuickOnclick, and its early return skips binding entirely. Unlike the
                        // _lockWx URL branch, success here only toasts and does not reload the
                        // page.
                        if(!CheckExistUtils.isAvilible(BaseApplication.context, CheckExistUtils.WECHAT_PAGENMAE)){
                            YzToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
                        }else{
                            if (ClickUtil.isFastDoubleClick()) return;
                            YzToastUtils.show(ResourceUtils.getString(R.string.bein_binding_third));
                            ThirdBindHelper.ThirdBindCallBack thirdBindCallBack = new ThirdBindHelper.ThirdBindCallBack() {
                                @Override
                                public void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean) {
                                    YzToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                                }

                                @Override
                                public void onBindFailed(String failedMsg) {
                                    YzToastUtils.show(failedMsg);
                                }
                            };
                            ThirdBindHelper.getInstance().bindThirdLoginAccount(2, baseView, thirdBindCallBack);
                        }
                        break;
                    case 3:
                        // The share popup is built inside the permission callback, only after
                        // storage read and write access is granted. It is kept in sharePopupWindow
                        // so dismissWindow can close it later. A whichShare of 0 or 1 sets the
                        // constructor's boolean, and any other value clears it.
                        PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
                            @Override
                            public void granted(boolean granted) {
                                if (granted) {
                                    WebViewBeanShareTo shareTo = JsonUtils.getBean(WebViewBeanShareTo.class, json);
                                    sharePopupWindow = new SharePopupWindow(baseView, shareTo.data.shareContent.whichShare == 0
                                            || shareTo.data.shareContent.whichShare == 1);
                                    sharePopupWindow.showWithCustomShareType(shareTo.data.shareContent.pic, shareTo.data.shareContent.webpage, shareTo.data.shareContent.title,
                                            shareTo.data.shareContent.text, shareTo.data.shareType.facebook, shareTo.data.shareType.twitter, shareTo.data.shareType.wechat,
                                            shareTo.data.shareType.wechat_moment, shareTo.data.shareType.whatsApp, shareTo.data.shareType.line, shareTo.data.shareType.link);
                                } else {
                                    YzToastUtils.show(R.string.accept_permission_before_use_function);
                                }
                            }
                        }, baseView.getBaseActivity());
                        break;
                    case 9:
                        WebViewBeanShareOrHelp webViewBeanShareOrHelp = JsonUtils.getBean(WebViewBeanShareOrHelp.class, json);
                        // The parsed request is forwarded only when a listener was set through
                        // setWebViewRPCListener. Otherwise it is dropped.
                        if (mWebViewRPCListener != null) {
                            mWebViewRPCListener.onShareOrHelp(webViewBeanShareOrHelp);
                        }
                        break;
                    case 6:
                        // 4 is the request code carried by the fragment intent, the same value the
                        // _recharge URL passes to BuyGemStoneFragment.
                        baseView.startFragment(new FragmentIntent(ExchangeGemStoneFragment.class, 4));
                        break;
                    case 7:
                        baseView.startFragment(PhoneNumberBindFragment.class);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns true when this call comes within 300 ms of the last accepted call. A rejected call
     * does not move lastClickTime, so the window is always measured from the last accepted call.
     * For example, calls at 1000 and 1200 give false and then true, since 200 ≤ 300. A call at
     * 1350 gives false, since 350 > 300, and lastClickTime becomes 1350.
     */
    private boolean isQuickOnclick() {
        boolean ok = false;
        currentTime = System.currentTimeMillis();
        if (lastClickTime == -1) {
            lastClickTime = currentTime;
        } else if (currentTime - lastClickTime > 300) {
            ok = false;
            lastClickTime = currentTime;
        } else {
            ok = true;
        }
        return ok;
    }



    /**
     * 关闭分享窗口
     */
    public void dismissWindow() {
        // sharePopupWindow stays null until a share request has had its permission granted, so
        // before then this does nothing.
        if (sharePopupWindow != null) sharePopupWindow.dismiss();
    }

    /**
     * 监听
     */
    public interface WebViewRPCListener {

        /**
         * Receives cid 9 requests already parsed into WebViewBeanShareOrHelp.
         */
        void onShareOrHelp(WebViewBeanShareOrHelp webViewBeanShareOrHelp);
    }

    private WebViewRPCListener mWebViewRPCListener;

    /**
     * Replaces any earlier listener. Passing null stops cid 9 requests from being forwarded.
     */
    public void setWebViewRPCListener(WebViewRPCListener webViewRPCListener) {
        mWebViewRPCListener = webViewRPCListener;
    }
}

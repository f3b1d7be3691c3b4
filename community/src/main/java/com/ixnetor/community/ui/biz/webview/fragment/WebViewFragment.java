/*
 * Shows a configurable web page: initExtra reads the URL, title, share and back options from
 * intent extras, and initView starts YzWebView with a listener. That listener drives the progress
 * bar, the error view, the title and the share or help icons. Share or help data sent by the page
 * goes through mHandler, which fills mRightClickMap; onClick reads that map to choose between the
 * help page and the share popup. Back walks the web history unless backKeyReturn is off, account
 * event 600 reloads the page, and onDestroyView tears the web view down.
 */
package com.ixnetor.community.ui.biz.webview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentWebviewBinding;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.webview.WebViewBeanShareOrHelp;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.WebViewHelper;
import com.ixnetor.community.helper.facebook.FaceBookShareHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.widget.BaseHandler;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.share.SharePopupWindow;

import java.util.Map;

public class WebViewFragment extends YzBaseFragment<FragmentWebviewBinding, NullModel, NullPresenter> implements View.OnClickListener {


    /**
     * WebView 加载链接
     */
    protected String url;

    /**
     * 标题栏显示文案
     */
    protected String rightText;

    /**
     * 是否需要分享
     */
    protected boolean share = true;

    /**
     * 分享类型
     */
    protected int shareFrom;
    /**
     * 点击返回键时是否先在网页历史中后退
     */
    protected boolean backKeyReturn = true;
    /**
     * 是否需要授权
     */
    protected boolean needAuth;
    public YzImageView img_help, img_share_or_help;

    public Map<String, WebViewHelper.RightClickType> mRightClickMap;
    public LinearLayout ly_share_or_help;
    public YzWebView webView;
    private TextView titleTextView;
    private YZTitleBar yzTitleBar;
    private YzImageView webPageShare;
    /**
     * Latches once a forced title arrives; after that, later non-forced titles are ignored, and
     * nothing in this class resets it.
     */
    private boolean isForce;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // Both callbacks of shareListener are empty, so share results are received but not acted
        // on.
        YzShareManager.getInstance().setThirdShareListener(shareListener);
        webView = binding.webView;
        webView.initData(this, url, new YzWebView.WebViewListener() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar progressBar = binding.progressBar;
                // 100 hides the bar. Other values show it, with 0 raised to 5 so a thin sliver
                // appears: 0 shows 5, and 40 shows 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress == 0 ? 5 : newProgress);
                }
            }

            // The error view stays up until a page finishes loading; its button, wired below,
            // reloads the page.
            public void onPageError(int error) {
                binding.defualtView.setVisibility(View.VISIBLE);
            }

            ;

            public void onPageFinish() {
                binding.defualtView.setVisibility(View.GONE);
            }

            ;

            public void onTitleReceived(String title, boolean isForce) {
                // Writes to titleTextView, which initData assigns further down in initView.
                setTitle(title, isForce);
            }

            ;

            @Override
            public void onShareOrHelp(WebViewBeanShareOrHelp shareOrHelp) {
                if (null != shareOrHelp) {
                    // A new Message has what 0, the only case mHandler handles.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("share_help_bean_key", shareOrHelp);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        }, needAuth, true);
        binding.defualtView.setBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        yzTitleBar = binding.yzTitleBar;
        ly_share_or_help = binding.lyShareOrHelp;
        img_help = binding.imgHelp;
        img_share_or_help = binding.imgShareOrHelp;
        img_help.setOnClickListener(this);
        img_share_or_help.setOnClickListener(this);

        webPageShare = binding.yzivWebpageShare;
        // yzTitleBar and webPageShare are assigned above because initData reads both.
        registerEventBus();
        initData(savedInstance);
        webPageShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new SharePopupWindow(WebViewFragment.this)
                        .showFromWebPage(webView.getTitle(), webView.getWebUrlWithoutToken(), shareFrom);
            }
        });
    }

    /**
     * Example: a forced "A" is shown and latches isForce; a later non-forced "B" is then dropped.
     * Before any forced title arrives, each non-forced title replaces the last.
     */
    private void setTitle(String title, boolean isForce) {
        if (isForce) {
            this.isForce = isForce;
            titleTextView.setText(title);
        } else {
            if (!this.isForce) {
                titleTextView.setText(title);
            }
        }
    }

    /**
     * Shows the right-side icon group only when WebViewHelper accepts the bean. It then stores the
     * resulting map, which onClick reads for img_share_or_help.
     */
    public Handler mHandler = new BaseHandler<>(WebViewFragment.class, msg -> {
        switch (msg.what) {
            case 0:
                Bundle bundle = msg.getData();
                WebViewBeanShareOrHelp shareOrHelp = bundle.getParcelable("share_help_bean_key");
                if (WebViewHelper.getInstance().isShowShareOrHelpView(shareOrHelp)) {
                    ly_share_or_help.setVisibility(View.VISIBLE);
                    mRightClickMap = WebViewHelper.getInstance().getRightClickType(shareOrHelp);
                    WebViewHelper.getInstance().setRightClickViewState(mRightClickMap, img_help, img_share_or_help);
                }
                break;
        }
    });

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        url = intent.getString("extra_url");
        rightText = intent.getString("extra_right_text");
        // Defaults: share type 7, share false, needAuth false and back-key history true. The share
        // extra's default of false overrides the field's initial true.
        shareFrom = intent.getInt("extra_share_type", 7);
        share = intent.getBoolean("extra_share", false);
        needAuth = intent.getBoolean("extra_need_auth");
        backKeyReturn = intent.getBoolean("extra_back_key_return", true);
    }

    private void initData(Bundle savedInstance) {
        titleTextView = (TextView) yzTitleBar.getTitleView();
        if (!TextUtils.isEmpty(rightText)) {
            // rightText is the initial title; page titles received later through setTitle replace
            // it.
            titleTextView.setText(rightText);
        }
        if (share) {
            webPageShare.setVisibility(View.VISIBLE);
        } else {
            webPageShare.setVisibility(View.GONE);
        }
        if (null != savedInstance) {
            // Restores the web history that onSaveInstanceState stored through webView.saveState.
            webView.restoreState(savedInstance);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        // Child views are removed before the web view is destroyed; dismissWindow runs afterward
        // on the same instance.
        ViewGroup view = (ViewGroup) getView();
        if (null != view) {
            view.removeAllViews();
        }
        destroyWebView();
        if (null != webView) {
            webView.dismissWindow();
        }
    }

    /**
     * The clients are cleared before destroy so the web view no longer calls back through them. It
     * is protected so subclasses can extend the teardown.
     */
    protected void destroyWebView() {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on both paths. With backKeyReturn off, the fragment closes at once;
        // otherwise it first steps back through web history.
        if (!backKeyReturn) {
            finish();
        } else {
            goBack();
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent acountEvent) {
        // Only event type 600 reloads the page; every other type is ignored.
        switch (acountEvent.eventType) {
            case 600:
                if (webView != null) {
                    webView.reload();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same result is passed both to the web view and to the Facebook callback manager.
        webView.onActivityResult(requestCode, resultCode, data);
        FaceBookShareHelper.INSTANCES.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (null != webView) {
            // Runs on both hiding and showing, since the hidden flag is not checked.
            webView.dismissWindow();
        }
    }

    private YzShareManager.IThirdSharePlatformListener shareListener = new YzShareManager.IThirdSharePlatformListener() {
        @Override
        public void success(int sharetype) {
        }

        @Override
        public void fail(String message) {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_help:
                onClickHelp();
                break;
            case R.id.img_share_or_help:
                // A single entry picks the action: "help" mapped to HELP opens the help page, and
                // "share" mapped to SHARE opens the share popup. Two or more entries always open
                // the share popup; for example, {help, share} shares, and help stays on img_help.
                if (mRightClickMap.size() == 1) {
                    if (mRightClickMap.get("help") == WebViewHelper.RightClickType.HELP) {
                        onClickHelp();
                    } else if (mRightClickMap.get("share") == WebViewHelper.RightClickType.SHARE) {
                        new SharePopupWindow(WebViewFragment.this).showFromWebPage(webView.getTitle(), webView.getWebUrlWithoutToken(), shareFrom);
                    }
                } else {
                    new SharePopupWindow(WebViewFragment.this)
                            .showFromWebPage(webView.getTitle(), webView.getWebUrlWithoutToken(), shareFrom);
                }
                break;
        }
    }

    private void onClickHelp() {
        // Builds the help URL from URL_H5_HELP with h5EnterType set to "1", then opens it through
        // GoWebHelper.
        GoWebHelper.getInstance().goWebDefault(WebViewFragment.this, GoWebHelper.getInstance().replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_H5_HELP), "h5EnterType", "1"), true);
    }
}

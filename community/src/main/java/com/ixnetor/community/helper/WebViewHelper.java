/*
 * Decides from a web page's share and help flags which top-right buttons a WebView screen shows,
 * and checks whether a requested sharing app is installed. getRightClickType turns the flags into
 * a map keyed "share" and "help", and setRightClickViewState reads that map to show one reused
 * button or both. checkAppIsExits maps a numeric type to a package-name constant and returns 1 or
 * 0.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.webview.WebViewBeanJudgeApp;
import com.ixnetor.community.entity.webview.WebViewBeanShareOrHelp;

import java.util.HashMap;
import java.util.Map;

public class WebViewHelper {

    public enum RightClickType {
        SHARE, HELP
    }

    /**
     * Lazily created and holds no state, so every caller shares the same stateless helper.
     */
    private static WebViewHelper instance;

    private WebViewHelper() {

    }

    public static WebViewHelper getInstance() {
        if (instance == null) {
            instance = new WebViewHelper();
        }
        return instance;
    }

    /**
     * 获取是否显示分享或帮助的视图
     *
     * @param beanShareOrHelp
     * @return
     */
    public boolean isShowShareOrHelpView(WebViewBeanShareOrHelp beanShareOrHelp) {
        if (beanShareOrHelp != null) {
            // Either flag equal to 1 is enough; a null bean gives false, and a non-null bean must
            // have non-null data.
            if (beanShareOrHelp.data.shareType == 1 || beanShareOrHelp.data.helpType == 1)
                return true;
        }
        return false;
    }

    /**
     * 获取分享或帮助类型的Map集合（key "share" 对应 SHARE，key "help" 对应 HELP）
     *
     * @param beanShareOrHelp
     * @return
     */
    public Map<String, RightClickType> getRightClickType(WebViewBeanShareOrHelp beanShareOrHelp) {
        // Returns null for a null bean and an empty map when neither flag is 1; with both flags
        // set it has two entries.
        Map<String, RightClickType> map = null;
        if (beanShareOrHelp != null) {
            map = new HashMap<>();
            if (beanShareOrHelp.data.shareType == 1) {
                map.put("share", RightClickType.SHARE);
            }
            if (beanShareOrHelp.data.helpType == 1) {
                map.put("help", RightClickType.HELP);
            }

        }
        return map;
    }

    /**
     * 根据map设置右上角两个按钮的状态
     *
     * @param map           RightClickType的键值对,
     * @param ivHelp        帮助按钮
     * @param ivShareorhelp 分享或帮助按钮（只显示一个，所以复用）
     */
    public void setRightClickViewState(Map<String, RightClickType> map, YzImageView ivHelp, YzImageView ivShareorhelp) {
        if (map != null) {
            // One entry: ivHelp is hidden and the shared button shows whichever icon matches; an
            // empty map matches no branch, so both views keep their current state.
            if (map.size() == 1) {

                ivHelp.setVisibility(View.GONE);
                ivShareorhelp.setVisibility(View.VISIBLE);
                if (map.get("help") == RightClickType.HELP) {
                    ivShareorhelp.setImageResource(R.mipmap.icon_webview_help);
                } else if (map.get("share") == RightClickType.SHARE) {
                    ivShareorhelp.setImageResource(R.mipmap.icon_webview_share);
                }
            } else if (map.size() > 1) {

                // Two entries: ivHelp shows the help icon and the shared button shows the share
                // icon, and both become visible.
                ivHelp.setImageResource(R.mipmap.icon_webview_help);
                ivShareorhelp.setImageResource(R.mipmap.icon_webview_share);
                ivHelp.setVisibility(View.VISIBLE);
                ivShareorhelp.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 检查App是否安装
     * @param bean
     * @return 已安装返回1，否则返回0
     */

    public int checkAppIsExits(WebViewBeanJudgeApp bean, Context context) {
        // A null bean, or a type outside 1 to 7 that falls to default, returns 0.
        boolean result = false;
        if (bean == null) {
            return 0;
        }

        // Each type from 1 to 7 selects one package constant from SystemTool, and isAppInstalled
        // tells whether it is present.
        switch (bean.data.type) {
            case 1:
                //微信
                result = SystemTool.isAppInstalled(context, SystemTool.WECHAT_PAGENMAE);
                break;
            case 2:
                //line
                result = SystemTool.isAppInstalled(context, SystemTool.LINE_PAGENMAE);
                break;
            case 3:
                //facebook
                result = SystemTool.isAppInstalled(context, SystemTool.FACEBOOK_PAGENMAE);
                break;
            case 4:
                //twitter
                result = SystemTool.isAppInstalled(context, SystemTool.TWITTER_PAGENMAE);
                break;
            case 5:
                //whatapp
                result = SystemTool.isAppInstalled(context, SystemTool.WHATAPP_PAGENMAE);
                break;
            case 6:
                //sina
                result = SystemTool.isAppInstalled(context, SystemTool.SINA_PAGENMAE);
                break;
            case 7:
                //QQ
                result = SystemTool.isAppInstalled(context, SystemTool.QQ_PAGENMAE);
                break;
            default:
                break;
        }
        return result?1:0;
    }
}

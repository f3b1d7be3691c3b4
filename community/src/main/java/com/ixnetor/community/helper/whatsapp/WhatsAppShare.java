/*
 * Sends text or an image file to WhatsApp through an ACTION_SEND intent limited to its package. A
 * lazily created singleton exposes share, which checks that WhatsApp is installed, trims the
 * content at its last "http", then picks one of two private intent builders by type. Each builder
 * launches the activity from the given context.
 */
package com.ixnetor.community.helper.whatsapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

import java.io.File;

/**
 * Opens WhatsApp directly by package name; shows a toast instead of sharing when WhatsApp is not
 * installed.
 */
public class WhatsAppShare {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WhatsAppShare whats;
    private final String      PACKAGE_NAME = "com.whatsapp";

    private WhatsAppShare() {
    }

    public static WhatsAppShare getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test stops two threads that both passed the outer test from each creating one.
        if(whats == null) {
            synchronized(WhatsAppShare.class) {
                if(whats == null) {
                    whats = new WhatsAppShare();
                }
            }
        }
        return whats;
    }


    /**
     * 分享接口 type为text时：分享文本，若含链接则只保留最后一个链接起的内容
     *      binary：content传入图片文件路径
     */
    public void share(Context context, String type, String content) {
        if(!SystemTool.isAppInstalled(context,PACKAGE_NAME)){
            ToastUtils.show(ResourceUtils.getString(R.string.no_install_whatsapp));
        }else{
            if (content.contains("http")) {
                content = StringUtils.cutString(content, content.lastIndexOf("http"), content.length());
            }
            // Any type other than "text" or "binary" does nothing.
            if("text".equals(type)){
                shareText(context,content);
            }else if("binary".equals(type)){
                shareImage(context,content);
            }
        }
    }


    /**
     * 分享 文本
     */
    private void shareText(Context context,String content) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // Setting the package limits the send to WhatsApp, so no chooser appears.
        sendIntent.setPackage(PACKAGE_NAME);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(sendIntent);
    }
    /**
     * 分享图片
     */
    private void shareImage(Context context ,String URL) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(PACKAGE_NAME);
        // Uri.fromFile builds a file URI straight from the raw path string.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(URL)));
        shareIntent.setType("image/*");
        context.startActivity(shareIntent);
    }
}

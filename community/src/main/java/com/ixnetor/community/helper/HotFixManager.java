/*
 * Checks a server for a hot-fix patch, downloads it and hands it to Tinker. checkHotFixPatch skips
 * the download when the patch MD5 equals the version Tinker has already loaded, and otherwise
 * downloads from the CDN host plus the returned path into HOT_FIX_PATCH_PATH. downLoadPatch
 * verifies the file's MD5, then either installs it with hotFixByTinker or deletes it. The enum's
 * single constant is the singleton instance.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.HotFixBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;

/**
 * 针对某一个热修复包的所有操作
 */
public enum HotFixManager {
    INSTANCE;
    /**
     * Fixed location of the downloaded patch, resolved once when the enum class loads; the
     * download, install and delete steps all use this same file.
     */
    public static final String HOT_FIX_PATCH_PATH = StorageUtils.getCommonDir(StorageUtils.CommonDirType.COMMON_DIR_HOT_FIX_PATCH) + "/patch_signed_zip.apk";

    /**
     * 使用tinker修复
     *
     * @param context
     * @param path
     */
    public void hotFixByTinker(Context context, String path) {
        // Passes the patch file to Tinker for installation; no result is returned to the caller.
        TinkerInstaller.onReceiveUpgradePatch(context, path);
    }

    /**
     * 检查补丁
     */
    public void checkHotFixPatch() {

        HttpUtils.checkHotFixPatch().subscribeUiHttpRequest(new RxCallbackSubscriber<HotFixBean>() {
            @Override
            public void onSuccess(HotFixBean result) {
                if (result.httpRequestHasData()) {
                    //验证补丁是否是最新的版本
                    if (result.md5 != null && !isNewestVersion(result.md5)) {

                        // The path is joined to the CDN host by plain string concatenation, with
                        // no separator inserted.
                        String fileHost = HostManager.getInstance().get().getCdn();
                        downLoadPatch(fileHost + result.path, HOT_FIX_PATCH_PATH, result.md5);
                    }
                } else {
                    LogUtils.e("there is not patch on the server");
                }
            }

            @Override
            public void onFailed(int errorCode, String serverMsg) {
                super.onFailed(errorCode, serverMsg);
                LogUtils.e("there is not patch on the server");
            }

            @Override
            public void onException(Throwable error) {
                LogUtils.e("fetch patch from the server failed" + error);
            }
        });
    }

    /**
     * 下载补丁，并验证md5
     */
    private void downLoadPatch(final String url, String localPath, final String md5) {
        // An empty URL does nothing: nothing is downloaded, deleted or logged.
        if (!StringUtils.isEmpty(url)) {
            LogUtils.i("downLoad patch url:" + url + " md5:" + md5);
            HttpUtils.downLoadFile(url, localPath).subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                @Override
                public void onSuccess(File result) {
                    if (result != null) {
                        //验证md5
                        if (FileUtil.verifyMD5(result, md5)) {
                            LogUtils.i("verify patch md5 successfully");
                            //通过tinker修复补丁
                            hotFixByTinker(YzApplication.context, HOT_FIX_PATCH_PATH);
                        } else {
                            LogUtils.e("verify patch md5 failed");
                            //如果验证md5失败,则删除文件
                            deleteFile();
                        }
                    } else {
                        //下载文件失败,删除文件
                        deleteFile();
                        LogUtils.e("download failed：" + url);
                    }
                }

                @Override
                public void onException(Throwable error) {
                    LogUtils.e("download failed：" + url);
                }
            });
        }
    }

    /**
     * 删除补丁文件
     */
    private void deleteFile() {
        File file = new File(HOT_FIX_PATCH_PATH);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 补丁是否已经是最新的版本
     *
     * @param md5
     * @return
     */
    private boolean isNewestVersion(String md5) {
        // Returns true only when Tinker is loaded and its load result's currentVersion equals md5.
        // An unloaded Tinker or an absent result counts as not newest, which lets the download go
        // ahead.
        if (md5 != null) {
            Tinker mTinker = Tinker.with(YzApplication.context);
            if (mTinker.isTinkerLoaded()) {
                TinkerLoadResult result = mTinker.getTinkerLoadResultIfPresent();
                if (result != null) {
                    if (md5.equals(result.currentVersion)) {
                        LogUtils.e("according to the patch md5,tinker patch is already the newest version,so we won't download the patch");
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

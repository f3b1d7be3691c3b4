/*
 * Keeps a local cache of server-supplied images for homepage and live-room buttons. getChangeIcon
 * fetches a DynamicChangeIconBean and compares its md5 with the JSON copy saved in shared
 * preferences. When they differ, or when the feature is turned off, it wipes the image directory
 * and the per-file flags, then starts one download per image. Each image is stored at CACHE_DIR
 * plus a "<btntype>_<flag or index>" suffix, and that same path is the shared-preference key whose
 * boolean records whether the download succeeded. UI code calls the static is...DownLoad checks
 * and only then decodes files with getIconBitmap, so a screen can switch to the dynamic icons only
 * after the download subscriber has written those flags.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.rx.RxManage;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CleanCacheUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.DynamicChangeIconBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.UiTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Single-element enum used as the singleton; its only mutable field is isChangeIcon, and all other
 * state lives in shared preferences and on disk.
 */
public enum DynamicIconHelper {
    INSTANCE;

    /**
     * Shared-preference key for the on/off state from the last successful response, read back by
     * isActiveOn.
     */
    public static final String DYNAMIC_ICON_SWITCH = "dynamic_icon";
    /**
     * Shared-preference key holding the last accepted bean as JSON; later deletions and the bubble
     * check take their md5 and info list from it.
     */
    public static final String DYNAMIC_BEAN = "dynamic_bean_share_key";
    //-------------相关常量
    public static final int TYPE_HOMEPAGE_CHAT = 1;
    public static final int TYPE_HOMEPAGE_LIVE = 2;
    public static final int TYPE_HOMEPAGE_ZONE = 3;
    public static final int TYPE_HOMEPAGE_SEARCH = 4;
    public static final int TYPE_LIVE_CHAT = 5;
    public static final int TYPE_LIVE_SHARE = 6;
    public static final int TYPE_LIVE_SEND_GIFT = 7;
    //气泡
    public static final int TYPE_LIVE_BUBBLE = 8;
    public static final int TYPE_LIVE_BUBBLE_SPECIAL = 9;
    public static final int TYPE_LIVE_CAMERA = 10;
    public static final int TYPE_LIVE_RED_PACKET = 11;//红包
    public static final String RED_COUNT_KEY = "red_package_count"; // 红包sp标记
    /**
     * Last argument of downLoadPic: it picks defaultres (0) or selres (1) and matches the last
     * digit of the single-image paths below, e.g. FLAG_SELECTED for chat writes to CACHE_DIR +
     * "1_1".
     */
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_SELECTED = 1;
    /**
     * Common prefix of every cached image path, so all images sit in the one directory that
     * deleteAllFile clears.
     */
    public static final String CACHE_DIR = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_DYNAMIC) + "/dynamic_";
    public static final String FILEPATH_HOMEPAGE_CHAT_DEFAULT = CACHE_DIR + "1_0";
    public static final String FILEPATH_HOMEPAGE_CHAT_SELECTED = CACHE_DIR + "1_1";
    public static final String FILEPATH_HOMEPAGE_LIVE_DEFAULT = CACHE_DIR + "2_0";
    public static final String FILEPATH_HOMEPAGE_LIVE_SELECTED = CACHE_DIR + "2_1";
    public static final String FILEPATH_HOMEPAGE_ZONE_DEFAULT = CACHE_DIR + "3_0";
    public static final String FILEPATH_HOMEPAGE_ZONE_SELECTED = CACHE_DIR + "3_1";
    public static final String FILEPATH_HOMEPAGE_SEARCH_DEFAULT = CACHE_DIR + "4_0";
    public static final String FILEPATH_LIVE_CHAT_DEFAULT = CACHE_DIR + "5_0";
    public static final String FILEPATH_LIVE_SHARE_DEFAULT = CACHE_DIR + "6_0";
    public static final String FILEPATH_LIVE_SEND_GIFT_DEFAULT = CACHE_DIR + "7_0";
    public static final String FILEPATH_LIVE_CAMERA_DEFAULT = CACHE_DIR + "10_0";
    /**
     * Bubble and red-packet paths are prefixes that get an index appended per image, e.g. the
     * third common bubble is CACHE_DIR + "8_2" and the first red packet is CACHE_DIR + "11_0".
     */
    public static final String FILEPATH_LIVE_BUBBLE_COMM = CACHE_DIR + "8_";
    public static final String FILEPATH_LIVE_BUBBLE_SPEC = CACHE_DIR + "9_";
    public static final String FILEPATH_LIVE_RED_PACKET = CACHE_DIR + "11_"; // 红包
    /**
     * Set to true only in verifyAndRefreshDataCache, when a previously saved md5 differs from the
     * new one; callers can reset it through setChangeIcon.
     */
    public boolean isChangeIcon;


    /**
     * 获取接口
     */
    public void getChangeIcon() {
        // The cache check runs before traversalDownLoad so that stale files and their flags are
        // removed first; otherwise isFileDownLoaded would skip images whose URL changed but whose
        // path stayed the same.
        HttpUtils.getChangeIcon()
                .subscribeUiHttpRequest(new RxCallbackSubscriber<DynamicChangeIconBean>() {
                    @Override
                    public void onSuccess(DynamicChangeIconBean result) {
                        // Responses without data are ignored, leaving the switch, the cached JSON
                        // and the files as they were.
                        if (result.httpRequestHasData()) {
                            // State 1 means the feature is on; any other state deletes the cached
                            // files and flags and turns the switch off without starting downloads.
                            if (result.state == 1) {
                                LogUtils.i("打开按钮开关");
                                verifyAndRefreshDataCache(result, false);//shareKey保存
                                traversalDownLoad(result);
                                // The switch is written right after the downloads start, not when
                                // they finish, so isActiveOn can be true while per-file flags are
                                // still unset.
                                SharedPrefUtils.write(DYNAMIC_ICON_SWITCH, true);

                            } else {
                                verifyAndRefreshDataCache(result, true);
                                SharedPrefUtils.write(DYNAMIC_ICON_SWITCH, false);
                                LogUtils.e("没有信息" + result.state);
                            }
                        }
                    }


                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // A failed request only logs, keeping the previous switch value and cache.
                        super.onFailed(errorCode, msg);
                        LogUtils.e("获取changeIcon失败");
                    }
                });
    }

    public boolean isChangeIcon() {
        return isChangeIcon;
    }

    public void setChangeIcon(boolean changeIcon) {
        isChangeIcon = changeIcon;
    }

    /**
     * 遍历图片
     */
    private void traversalDownLoad(DynamicChangeIconBean result) {
        // Each entry is dispatched by btntype: types with a selected state get two files, bubbles
        // go to downLoadBubbles, and btntype values not listed fall through the switch untouched.
        List<DynamicChangeIconBean.ListEntity> list = result.info;
        if (list != null && list.size() > 0) {
            // Starts at -1 so the first red-packet entry gets index 0; e.g. three entries use
            // indices 0, 1 and 2, and redCount + 1 stores 3.
            int redCount = -1;

            for (DynamicChangeIconBean.ListEntity listEntity : list) {
                switch (listEntity.btntype) {
                    case TYPE_HOMEPAGE_CHAT:
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_CHAT_DEFAULT, FLAG_DEFAULT);
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_CHAT_SELECTED, FLAG_SELECTED);
                        break;
                    case TYPE_HOMEPAGE_LIVE:
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_LIVE_DEFAULT, FLAG_DEFAULT);
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_LIVE_SELECTED, FLAG_SELECTED);
                        break;
                    case TYPE_HOMEPAGE_ZONE:
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_ZONE_DEFAULT, FLAG_DEFAULT);
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_ZONE_SELECTED, FLAG_SELECTED);
                        break;
                    case TYPE_HOMEPAGE_SEARCH:
                        downLoadPic(listEntity, FILEPATH_HOMEPAGE_SEARCH_DEFAULT, FLAG_DEFAULT);
                        break;
                    case TYPE_LIVE_CHAT:
                        downLoadPic(listEntity, FILEPATH_LIVE_CHAT_DEFAULT, FLAG_DEFAULT);
                        break;
                    case TYPE_LIVE_SHARE:
                        downLoadPic(listEntity, FILEPATH_LIVE_SHARE_DEFAULT, FLAG_DEFAULT);
                        break;
                    case TYPE_LIVE_SEND_GIFT:
                        downLoadPic(listEntity, FILEPATH_LIVE_SEND_GIFT_DEFAULT, FLAG_DEFAULT);
                        break;
                    case TYPE_LIVE_BUBBLE:
                        downLoadBubbles(listEntity, TYPE_LIVE_BUBBLE);
                        break;
                    case TYPE_LIVE_BUBBLE_SPECIAL:
                        downLoadBubbles(listEntity, TYPE_LIVE_BUBBLE_SPECIAL);
                        break;
                    case TYPE_LIVE_CAMERA:
                        downLoadPic(listEntity, FILEPATH_LIVE_CAMERA_DEFAULT, FLAG_DEFAULT);
                        break;
                    case TYPE_LIVE_RED_PACKET: //红包
                        redCount++;
                        downLoadPic(listEntity, FILEPATH_LIVE_RED_PACKET + redCount, FLAG_DEFAULT);
                        break;
                }
            }
            // Runs even when the list has no red-packet entry, storing 0, which makes
            // isAllRedPackageDownLoad false and getRedPacketList empty.
            recordRedCountFromService(redCount + 1);
        }

    }

    /**
     * 记录当前服务器红包数量
     */
    private void recordRedCountFromService(int currentCount) {
        // This count is the loop bound for removeRedKey, isAllRedPackageDownLoad and
        // getRedPacketList, so it must match the indices used in the file paths.
        SharedPrefUtils.write(RED_COUNT_KEY, currentCount);
    }


    //气泡不只下载一张
    private void downLoadBubbles(DynamicChangeIconBean.ListEntity listEntity, int btnType) {

        List<String> bubbles = listEntity.bubble;
        // Bubbles are indexed by list position, e.g. the second special bubble goes to CACHE_DIR +
        // "9_1".
        String path = btnType == TYPE_LIVE_BUBBLE ? FILEPATH_LIVE_BUBBLE_COMM : FILEPATH_LIVE_BUBBLE_SPEC;
        if (bubbles != null && bubbles.size() > 0) {

            for (int i = 0; i < bubbles.size(); i++) {
                String picUrl = bubbles.get(i);
                String filePath = path + i;
                //下载过了 跳过
                if (isFileDownLoaded(filePath)) {
                    continue;
                }
                // An empty URL is skipped without writing a flag, so that index keeps whatever
                // flag it had.
                if (StringUtils.isNotEmpty(picUrl)) {
                    try {
                        // The download is subscribed on the io scheduler with callbacks on the
                        // main thread, where DownLoadCallSubscriber writes the flag for filePath.
                        HttpUtils.downLoadFile(UiTool.getSrcPic(picUrl), filePath)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new DownLoadCallSubscriber(picUrl, filePath, null));
                    } catch (Exception e) {
                        // Only exceptions thrown while building the request land here, and they
                        // are printed only in debug mode; download failures arrive in
                        // DownLoadCallSubscriber.onError.
                        if (CommonConfig.DEBUG_MODE) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * 检测当前数据缓存是否与本地相同
     */
    private void verifyAndRefreshDataCache(DynamicChangeIconBean result, boolean clearOld) {
        // An empty cached json counts as first run: all files and the flags known from the new
        // bean are deleted, and the new bean is saved only if it has an md5.
        String json = SharedPrefUtils.readString(DYNAMIC_BEAN);
        // With a saved bean it is the old bean that gets deleted, so bubble flags are cleared for
        // the bubble counts that were actually stored before.
        if (StringUtils.isNotEmpty(json)) {
            DynamicChangeIconBean oldBean = JsonUtils.getBean(DynamicChangeIconBean.class, json);
            // With the switch off, files are removed regardless of md5, and resetSpf also drops
            // the saved JSON without the new bean being saved.
            if (clearOld) {
                //开关关闭,直接删除本地所有缓存文件（不需要对比md5）
                deleteOldData(oldBean);
            } else {
                // A null or unparsable old bean, or one without md5, is treated as matching:
                // nothing is deleted, yet the new bean still replaces it if it has an md5.
                if (oldBean != null && oldBean.md5 != null) {
                    // Example: saved md5 "a" and new md5 "b" clear everything and set
                    // isChangeIcon; equal values keep existing files so flagged images are not
                    // fetched again.
                    if (!oldBean.md5.equals(result.md5)) {
                        //md5不同,清空本地所有缓存文件
                        deleteOldData(oldBean);
                        isChangeIcon = true;
                    }
                }
                // Saving comes after any deletion because resetSpf removes DYNAMIC_BEAN; saving
                // first would lose the new JSON.
                if (result.md5 != null)
                    saveDynamicIconBean(result, DYNAMIC_BEAN);
            }

        } else {
            //本地无缓存
            deleteOldData(result);
            if (result.md5 != null)
                saveDynamicIconBean(result, DYNAMIC_BEAN);
        }
    }

    /**
     * 删除老数据
     */
    public static void deleteOldData(DynamicChangeIconBean oldBean) {
        // Both steps are needed: isFileDownLoaded trusts only the flag, so resetting the flags
        // stops deleted files from being reported as present.
        deleteAllFile();
        resetSpf(oldBean);
    }

    /**
     * 缓存json
     */
    public void saveDynamicIconBean(Object dynamicIconBean, String shareKey) {
        // Serializes any object to JSON, logs the full text and writes it under the given key.
        LogUtils.i("存储的key：" + shareKey);
        String jsonStr = JsonUtils.formatToJson(dynamicIconBean);
        LogUtils.i("存储jsonStr:" + jsonStr);
        SharedPrefUtils.write(shareKey, jsonStr);
    }


    /**
     * 删除sp标记
     */
    public static void resetSpf(DynamicChangeIconBean oldBean) {
        LogUtils.i("移除sfp");
        // Removes the cached JSON and each fixed single-image flag, then bubble flags counted from
        // oldBean and red-packet flags counted from RED_COUNT_KEY; an exception stops the
        // remaining removals and is only printed.
        try {
            removeKey(DYNAMIC_BEAN);
            removeKey(FILEPATH_HOMEPAGE_CHAT_DEFAULT);
            removeKey(FILEPATH_HOMEPAGE_CHAT_SELECTED);
            removeKey(FILEPATH_HOMEPAGE_LIVE_DEFAULT);
            removeKey(FILEPATH_HOMEPAGE_LIVE_SELECTED);
            removeKey(FILEPATH_HOMEPAGE_ZONE_DEFAULT);
            removeKey(FILEPATH_HOMEPAGE_ZONE_SELECTED);
            removeKey(FILEPATH_HOMEPAGE_SEARCH_DEFAULT);
            removeKey(FILEPATH_LIVE_CHAT_DEFAULT);
            removeKey(FILEPATH_LIVE_SHARE_DEFAULT);
            removeKey(FILEPATH_LIVE_SEND_GIFT_DEFAULT);
            removeKey(FILEPATH_LIVE_CAMERA_DEFAULT);
            removeBubbleSpf(oldBean);
            removeRedKey();//移除红包


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeRedKey() {
        // The stored count is the bound, e.g. 2 removes the flags for "11_0" and "11_1" and then
        // the count itself; a count of 0 removes nothing.
        int oldRedCount = SharedPrefUtils.readInt(RED_COUNT_KEY);
        if(oldRedCount != 0) {
            for (int i = 0; i < oldRedCount; i++) {
                removeKey(FILEPATH_LIVE_RED_PACKET + i);
            }
            removeKey(RED_COUNT_KEY);
        }
    }

    private static void removeKey(String key) {
        SharedPrefUtils.remove(key);
    }

    private static void removeBubbleSpf(DynamicChangeIconBean oldBean) {
        // Bubble flags have no stored count, so the bean's bubble lists decide how many indexes
        // are cleared; a null bean or an empty info list removes none.
        if (oldBean != null && oldBean.info != null && oldBean.info.size() > 0) {
            for (DynamicChangeIconBean.ListEntity beanItem : oldBean.info) {
                if (beanItem.btntype == TYPE_LIVE_BUBBLE || beanItem.btntype == TYPE_LIVE_BUBBLE_SPECIAL) {
                    String path = beanItem.btntype == TYPE_LIVE_BUBBLE ? FILEPATH_LIVE_BUBBLE_COMM : FILEPATH_LIVE_BUBBLE_SPEC;
                    List<String> bubbles = beanItem.bubble;
                    if (bubbles != null && bubbles.size() > 0) {
                        for (int i = 0; i < bubbles.size(); i++) {
                            String filePath = path + i;
                            SharedPrefUtils.remove(filePath);
                        }
                    }
                }
            }
        }
    }

    public static void deleteAllFile() {
        LogUtils.i("删除所有皮肤文件");
        // Hands the whole dynamic-picture directory, not just the known paths, to
        // CleanCacheUtil.deleteFilesByDirectory; nothing happens when it does not exist.
        File file = new File(FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_DYNAMIC));
        if (file.exists()) {
            CleanCacheUtil.deleteFilesByDirectory(file);
        }
    }


    /**
     * Turns each download outcome into the flag stored under the file path: true for a non-null
     * File, false for a null result or an error; picUrl is kept only for logging.
     */
    private class DownLoadCallSubscriber extends RxSubscriber<File> {
        private String picUrl, filePath;

        public DownLoadCallSubscriber(String picName, String filePath, RxManage rxManage) {
            super(rxManage);
            this.picUrl = picName;
            this.filePath = filePath;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("下载失败" + picUrl);
            SharedPrefUtils.write(filePath, false);
        }

        @Override
        public void onNext(File result) {
            if (result != null) {
                LogUtils.i("下载图片成功" + picUrl);
                SharedPrefUtils.write(filePath, true);
            } else {
                LogUtils.e("下载的文件为空");
                SharedPrefUtils.write(filePath, false);
            }
        }


    }

    /**
     * 下载图片
     *
     * @param data     --图片地址来源
     * @param filePath --文件存放路径，同时作为sp标记的key
     * @param flag     --FLAG_SELECTED 下载选中图，否则下载默认图
     */
    public void downLoadPic(DynamicChangeIconBean.ListEntity data, String filePath, int flag) {
        LogUtils.i("下载路径" + filePath);
        // Returns early when the flag for filePath is already set, so a stored image is fetched
        // once until resetSpf clears its flag.
        if (isFileDownLoaded(filePath)) {
            return;
        }
        String picUrl;
        // Any flag other than FLAG_SELECTED selects defaultres.
        if (flag == FLAG_SELECTED) {
            picUrl = data.selres;
        } else {
            picUrl = data.defaultres;
        }
        // Nothing is requested and no flag is written when the chosen URL or the path is empty.
        if (!StringUtils.isEmpty(picUrl) && !StringUtils.isEmpty(filePath)) {
            try {
                // Unlike bubbles, callbacks here also run on the io scheduler, so the flag is
                // written off the main thread.
                HttpUtils.downLoadFile(UiTool.getSrcPic(picUrl), filePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new DownLoadCallSubscriber(picUrl, filePath, null));
            } catch (Exception e) {
                if (CommonConfig.DEBUG_MODE) {
                    e.printStackTrace();
                }
            }


        }

    }

    /**
     * The flag, not the file on disk, decides; an empty path is never reported as downloaded.
     */
    public static boolean isFileDownLoaded(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return false;
        } else {
            return SharedPrefUtils.readBoolean(filePath);
        }

    }



    /**
     * Reflects the last state received in getChangeIcon, not whether any image is present.
     */
    public static boolean isActiveOn() {
        return SharedPrefUtils.readBoolean(DYNAMIC_ICON_SWITCH);
    }



    /**
     * 解析文件 用于填充界面
     */
    public static Bitmap getIconBitmap(String picPath, int width, int height) {
        Bitmap bitmap = null;
        try {
            // Passes width, height, ARGB_8888 and DENSITY_XHIGH to ImageUtil; a null result or an
            // exception is logged and returns null, so callers must handle null.
            bitmap = ImageUtil.decodeBitmapFromFile(YzApplication.context.getResources(),
                    picPath, width, height, Bitmap.Config.ARGB_8888, DisplayMetrics.DENSITY_XHIGH);
            if (bitmap == null) {
                LogUtils.e("图片解析错误" + picPath);
            }
        } catch (Exception e) {
            LogUtils.e("图片解析错误" + picPath);

        }
        return bitmap;
    }

    /**
     * 获取服务器红包样式
     */
    public static List<Bitmap> getRedPacketList(int width, int height) {
        List<Bitmap> bitmapList = new ArrayList<>();
        // Returns an empty list unless the switch is on and every red-packet flag is set; files
        // that still fail to decode are dropped, so the list can be shorter than the stored count.
        if(DynamicIconHelper.isActiveOn() && isAllRedPackageDownLoad()) {
            int redCount = SharedPrefUtils.readInt(RED_COUNT_KEY);
            for (int i = 0; i < redCount; i++) {
                String picName = FILEPATH_LIVE_RED_PACKET + i;
                Bitmap bitmap = getIconBitmap(picName, width, height);
                if (bitmap != null)
                    bitmapList.add(bitmap);
            }
        }
        return bitmapList;
    }


    //-======主页相关判断
    public static boolean isAllHomepageBottomIconDownLoad() {
        // True only when both the default and selected images of chat, live and zone are flagged;
        // search is checked on its own.
        return isFileDownLoaded(FILEPATH_HOMEPAGE_CHAT_DEFAULT)
                && isFileDownLoaded(FILEPATH_HOMEPAGE_CHAT_SELECTED)
                && isFileDownLoaded(FILEPATH_HOMEPAGE_LIVE_DEFAULT)
                && isFileDownLoaded(FILEPATH_HOMEPAGE_LIVE_SELECTED)
                && isFileDownLoaded(FILEPATH_HOMEPAGE_ZONE_DEFAULT)
                && isFileDownLoaded(FILEPATH_HOMEPAGE_ZONE_SELECTED)
                ;
    }

    public static boolean isHomepageSearchDownLoad() {
        return isFileDownLoaded(FILEPATH_HOMEPAGE_SEARCH_DEFAULT);
    }


    //-======直播间相关判断
    public static boolean isAllLiveBottomIconDownLoad() {
        // Covers chat, share, gift and camera; bubbles and red packets have separate checks.
        return isFileDownLoaded(FILEPATH_LIVE_CHAT_DEFAULT)
                && isFileDownLoaded(FILEPATH_LIVE_SHARE_DEFAULT)
                && isFileDownLoaded(FILEPATH_LIVE_SEND_GIFT_DEFAULT)
                && isFileDownLoaded(FILEPATH_LIVE_CAMERA_DEFAULT);
    }

    /**
     * 判断 气泡是否全部下载,排除红包(单独判断)
     */
    public static boolean isAllBubbleDownLoad(Drawable[] drawables, Drawable[] specialBubbles) {
        // Works from the saved JSON bean rather than the latest response; with no saved bean or an
        // empty info list it returns false and leaves the arrays untouched.
        String json = SharedPrefUtils.readString(DynamicIconHelper.DYNAMIC_BEAN);
        if (StringUtils.isNotEmpty(json)) {
            DynamicChangeIconBean oldBean = JsonUtils.getBean(DynamicChangeIconBean.class, json);
            if (oldBean != null && oldBean.info != null && oldBean.info.size() > 0) {
                //clear
                clearBubbleArr(drawables, specialBubbles);
                for (DynamicChangeIconBean.ListEntity beanItem : oldBean.info) {
                    if (beanItem.btntype == TYPE_LIVE_BUBBLE || beanItem.btntype == TYPE_LIVE_BUBBLE_SPECIAL) {
                        String path = beanItem.btntype == TYPE_LIVE_BUBBLE ? FILEPATH_LIVE_BUBBLE_COMM : FILEPATH_LIVE_BUBBLE_SPEC;
                        List<String> bubbles = beanItem.bubble;
                        if (bubbles != null && bubbles.size() > 0) {
                            // Only the first seven bubbles of an entry are checked, matching what
                            // decodeBubbleBitmap fills; any unflagged one among them ends the
                            // check with false.
                            for (int i = 0; i < Math.min(bubbles.size(), 7); i++) {
                                String filePath = path + i;
                                //有未下载完成的 直接返回
                                boolean isDownLoaded = SharedPrefUtils.readBoolean(filePath);
                                if (!isDownLoaded) {
                                    return false;
                                }
                            }

                            //解析地址成 bitmap
                            boolean finish = decodeBubbleBitmap(drawables, specialBubbles, beanItem, path, bubbles);
                            if(finish){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断 红包是否全部下载
     */
    public static boolean isAllRedPackageDownLoad() {
        // A stored count of 0 gives false, not true; otherwise every index below the count must be
        // flagged.
        int redCount = SharedPrefUtils.readInt(RED_COUNT_KEY);
        if (redCount != 0) {
            for (int i = 0; i < redCount; i++) {
                boolean isDownLoaded = isFileDownLoaded(FILEPATH_LIVE_RED_PACKET + i);
                if (!isDownLoaded) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * clear
     */
    private static void clearBubbleArr(Drawable[] drawables, Drawable[] specialBubbles) {
        // Does nothing unless both arrays are non-null.
        if (drawables != null && specialBubbles != null) {
            for (int i = 0; i < drawables.length; i++) {
                drawables[i] = null;
            }
            for (int i = 0; i < specialBubbles.length; i++) {
                specialBubbles[i] = null;
            }
        }
    }

    /**
     * 解析气泡文件成drawable，最多7张
     * 普通气泡和特殊气泡的第0张都解析成功时返回true
     */
    private static boolean decodeBubbleBitmap(Drawable[] drawables, Drawable[] specialBubbles,
                                              DynamicChangeIconBean.ListEntity beanItem, String path, List<String> bubbles) {
        // Up to seven files are decoded at 73 by 73 and wrapped at slot i of the array chosen by
        // btntype, so the arrays need at least min(size, 7) slots; a file that fails to decode
        // leaves its slot null.
        for (int i = 0; i < Math.min(bubbles.size(), 7); i++) {
            String filePath = path + i;
            Bitmap bitmap = DynamicIconHelper.getIconBitmap(filePath, 73, 73);
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(YzApplication.context.getResources(), bitmap);
                if (drawable != null) {
                    if (beanItem.btntype == DynamicIconHelper.TYPE_LIVE_BUBBLE) {
                        drawables[i] = drawable;
                    } else if (beanItem.btntype == DynamicIconHelper.TYPE_LIVE_BUBBLE_SPECIAL) {
                        specialBubbles[i] = drawable;
                    }
                }
            }
        }
        // Example: after the common entry fills drawables[0] but before the special entry runs,
        // specialBubbles[0] is still null, so this returns false.
        if (drawables[0] != null && specialBubbles[0] != null) {
            return true;
        }else{
            return false;
        }
    }
}

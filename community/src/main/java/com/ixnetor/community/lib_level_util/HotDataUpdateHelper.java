/*
 * Caches server-provided configuration beans (levels, vehicles, gift counts, banners, expressions,
 * live chat, recharge) as JSON in shared preferences and refreshes them over HTTP. The singleton
 * reads a snapshot of each cached bean when it is created. checkUpdate sends those snapshots' md5
 * values in one checking request. For each type the reply flags, it deletes the stored copy and
 * fetches it again through updateHotDataByType, which stamps the app version code on the bean and
 * saves it. Readers call getHotDataObjByType, which parses the stored JSON on every call and, in
 * its callback form, falls back to a fetch.
 */
package com.ixnetor.community.lib_level_util;

import android.content.Context;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileDirManager;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.lib_level_util.entity.BannerHotData;
import com.ixnetor.community.lib_level_util.entity.BaseHotDataBean;
import com.ixnetor.community.lib_level_util.entity.ExpressionHotData;
import com.ixnetor.community.lib_level_util.entity.GiftCountHotData;
import com.ixnetor.community.lib_level_util.entity.HotDataChecking;
import com.ixnetor.community.lib_level_util.entity.LevelHotData;
import com.ixnetor.community.lib_level_util.entity.LiveChatHotData;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;
import com.ixnetor.community.lib_level_util.entity.YzPayType;
import com.ixnetor.community.lib_level_util.entity.ZuojiaHotData;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class HotDataUpdateHelper {

    /**
     * Created lazily in getInstance and kept for the life of the process.
     */
    private static HotDataUpdateHelper instance;
    /**
     * Static, so init on any instance sets it for all of them; it is read only when a fetch in
     * updateHotDataByType succeeds, to get the app version code.
     */
    private static Context context;
    /**
     * updateHotDataByType checks a type against this set before it fetches, and onComplete removes
     * the finished type.
     */
    private               Set<HotDataType>       gettingType       = new HashSet<>();

    /**
     * Each snapshot is read from shared preferences once, when the singleton is built, and stays
     * null if nothing was stored. Later saves don't change these final fields, so checkUpdate
     * keeps sending the md5 values that were stored at construction time.
     */
    private final RechargeHotData rechargeHotData = getHotDataObjByType(RechargeHotData.class,HotDataType.RECHARGE_DATA);
    private final ZuojiaHotData zuojiaHotData = getHotDataObjByType(ZuojiaHotData.class,HotDataType.ZUOJIA_DATA);
    private final GiftCountHotData giftCountHotData = getHotDataObjByType(GiftCountHotData.class,HotDataType.GIFT_COUNT_DATA);
    private final BannerHotData bannerHotData = getHotDataObjByType(BannerHotData.class,HotDataType.BANNER_DATA);
    private final LevelHotData levelHotData = getHotDataObjByType(LevelHotData.class,HotDataType.LEVEL_DATA);
    private final ExpressionHotData expressionHotData = getHotDataObjByType(ExpressionHotData.class,HotDataType.EXPRESSION_DATA);
    private final LiveChatHotData liveChatHotData = getHotDataObjByType(LiveChatHotData.class,HotDataType.LIVE_CHAT_DATA);

    private HotDataUpdateHelper() {}

    /**
     * Synchronized lazy creation gives one shared instance even when the first calls come from
     * several threads.
     */
    public synchronized static HotDataUpdateHelper getInstance() {
        if (instance == null) {
            instance = new HotDataUpdateHelper();
        }
        return instance;
    }

    /**
     * Stores the Context in the static field used for the version stamp, so call it before any
     * fetch can succeed; otherwise getAppVersionCode receives null.
     */
    public void init(Context context) {
        this.context = context;
    }

    public  void checkUpdate(){
        // A type with no cached bean sends an empty md5. On a first launch with nothing stored,
        // all seven values are empty strings.
        String rechargeMd5 = rechargeHotData == null ? "":rechargeHotData.rechargeMd5;
        String motringMd5 = zuojiaHotData == null ? "":zuojiaHotData.motringMd5;
        String giftCountMd5 = giftCountHotData == null ? "": giftCountHotData.md5;
        String bannerMd5 = bannerHotData == null ? "":bannerHotData.getBannerMd5();
        String levelMd5 = levelHotData == null ? "" : levelHotData.getLevelMd5();
        String expressionMd5 = expressionHotData == null ? "" : expressionHotData.expressionMd5;
        String liveChatMd5 = liveChatHotData == null ? "" : liveChatHotData.md5;
        // The arguments follow the parameter order of hotDataUpdateChecking, so expression comes
        // before banner and level, unlike the local declarations above.
        HttpUtils.hotDataUpdateChecking(rechargeMd5,
                                        motringMd5, 
                                        giftCountMd5,
                                        expressionMd5,
                                        bannerMd5,
                                        levelMd5)
                .subscribeHttpRequest(new RxCallbackSubscriber<HotDataChecking>() {
                    @Override
                    public void onSuccess(HotDataChecking result) {
                        // Each flagged type is handled on its own: the stored file and preference
                        // are deleted first, then a fresh copy is fetched without a callback, so
                        // readers see no cached bean until that fetch saves one.
                        if(result.motoring) {
                            LogUtils.i("座驾热数据需要更新");
                            HotDataUpdateHelper.this.deleteOldData("hot_data_zuojia_version2");
                            updateHotDataByType(ZuojiaHotData.class,null,HotDataType.ZUOJIA_DATA);
                        }
                        if(result.giftcount) {
                            LogUtils.i("礼物数量数据需要更新");
                            HotDataUpdateHelper.this.deleteOldData("hot_data_gift_count_version2");
                            updateHotDataByType(GiftCountHotData.class,null,HotDataType.GIFT_COUNT_DATA);
                        }
                        if(result.banner) {
                            LogUtils.i("banner热数据需要更新");
                            HotDataUpdateHelper.this.deleteOldData("hot_data_banner_version2");
                            updateHotDataByType(BannerHotData.class,null,HotDataType.BANNER_DATA);
                        }
                        if(result.level) {
                            LogUtils.i("等级热数据需要更新");
                            HotDataUpdateHelper.this.deleteOldData("hot_data_level_version2");
                            updateHotDataByType(LevelHotData.class,null,HotDataType.LEVEL_DATA);
                        }
                        if(result.expression) {
                            LogUtils.i("experssion热数据需要更新");
                            HotDataUpdateHelper.this.deleteOldData("hot_data_expression_version2");
                            updateHotDataByType(ExpressionHotData.class,null,HotDataType.EXPRESSION_DATA);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Failures are only logged, and the cached data stays as it was.
                        LogUtils.i("check hot update faield");
                    }


                    @Override
                    public void onException(Throwable e) {
                        LogUtils.i("check hot update faield");
                    }
                });

        // Live chat has its own md5 request, sent right after the checking request is subscribed
        // and without waiting for its result.
        updataLiveChatData(liveChatMd5);
    }
    
    /**
     * Fetches recharge data for one pay type and saves it under the recharge key only when the
     * bean reports success. Every other outcome ends in callback.fail(), and callback may be null.
     */
    public<T extends BaseHotDataBean> void checkRechargeHotData(final HotDataCallback<T> callback, String rechargeMD5, final YzPayType type){
        HttpUtils.updateRechargeHotData(rechargeMD5,type.toString())
                .subscribeUiHttpRequest(new RxCallbackSubscriber<T>() {
                            @Override
                            public void onSuccess(T bean) {
                                if (bean.httpRequestSuccess()) {
                                    LogUtils.debug("充值点热数据更新成功-----");
                                    saveHotDataBean(bean, "hot_data_recharge_version2");
                                    if (callback != null) {
                                        callback.success(bean);
                                    }
                                } else {
                                    // Code -2 is logged as "no update needed", but the caller
                                    // still gets fail() just as for a real error, so in both cases
                                    // it has to keep using its cached copy.
                                    if(-2 == bean.getCode()){
                                        LogUtils.debug("充值点热数据无需更新");
                                        if(callback != null) {
                                            callback.fail();
                                        }
                                    } else {
                                        LogUtils.debug("充值点热数据更新失败---- = " + bean.getDetail());
                                        if (callback != null) {
                                            callback.fail();
                                        }
                                    }
                                }
                            }

                            
                            @Override
                            public void onFailed(int code, String msg) {
                                // super runs first, so the base subscriber's own failure handling
                                // happens before the caller is told.
                                super.onFailed(code, msg);
                                if(callback != null) {
                                    callback.fail();
                                }
                                LogUtils.debug("获取充值点数据失败");
                            }

                            @Override
                            public void onException(Throwable e) {
                                super.onException(e);
                                if(callback != null) {
                                    callback.fail();
                                }
                                LogUtils.debug("获取充值点数据异常");
                            }
                        });
    }
    /**
     * One string names both the file in the hot-data public directory and the shared-preference
     * key, so one call clears both copies. For example, hot_data_level_version2 removes the file
     * of that name and the preference of that name. The boolean from delete() is ignored, so a
     * missing file is not an error.
     */
    public void deleteOldData(String HOT_DATA_VERSION2_SHAPE_TYPE) {
        File file = getDir(HOT_DATA_VERSION2_SHAPE_TYPE);
        file.delete();
        SharedPrefUtils.remove(HOT_DATA_VERSION2_SHAPE_TYPE);
    }
    private File getDir(String HOT_DATA_VERSION2_SHAPE_TYPE) {
        String fileDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_HOT_DATA) + "/" + HOT_DATA_VERSION2_SHAPE_TYPE;
        return new File(fileDir);
    }
    
    /**
     * Fetches one type's bean from its setting path and saves it under the type's key. clazz is a
     * raw Class, so the response is parsed into whatever class is passed and then treated as T in
     * the subscriber. callback may be null.
     */
    public <T extends BaseHotDataBean> void updateHotDataByType(Class clazz,final HotDataCallback callback, final HotDataType hotDataType) {
        if(!gettingType.contains(hotDataType)) {
            final  String type_key = getDataKeyByType(hotDataType);
            String url = getDataUrlByType(hotDataType);
            RxCallbackSubscriber rxCallback = new RxCallbackSubscriber<T>() {
                @Override
                public void onSuccess(T result) {
                    LogUtils.debug("------------updateHotDataByType-----------资源请求成功--" + result.getClass().getSimpleName());
                    // Records the current app version code in the bean before it is serialized, so
                    // the stored JSON carries the build that wrote it.
                    result.hotDataVersion = SystemTool.getAppVersionCode(context);
                    saveHotDataBean(result, type_key);
                    if (callback != null) {
                        callback.success(result);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (callback != null) {
                        callback.fail();
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Clears this type's in-flight mark once the stream completes.
                    gettingType.remove(hotDataType);
                }


                // Exceptions are logged and reported to the callback as fail().
                @Override
                public void onException(Throwable e) {
                    LogUtils.i("failed of request resource");
                    if (callback != null) {
                        callback.fail();
                    }
                }
            };
            // An exception thrown while the request is built or subscribed is only printed, and
            // the callback is not told.
            try {
                HttpUtils.updateHotData(url, clazz).subscribeUiHttpRequest(rxCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Answers from the cache at once when a bean is stored, and otherwise starts a fetch.
     * RECHARGE_DATA is excluded because getDataUrlByType has no path for it, so with no cached
     * recharge data the callback is never called. callback must be non-null whenever a cached bean
     * exists, because success is called without a null check.
     */
    public<T extends BaseHotDataBean> void getHotDataObjByType (Class<T> clazz,HotDataType dataType, HotDataCallback<T> callback) {
        T t = getHotDataObjByType(clazz,dataType);
        if (t != null) {
            callback.success(t);
        } else if(dataType != HotDataType.RECHARGE_DATA){
         updateHotDataByType(clazz, callback,dataType);
        }
    }

    /**
     * Parses a new object from the stored JSON on every call, so callers don't share instances. It
     * returns null when the key holds no string or an empty one.
     */
    public<T extends BaseHotDataBean> T getHotDataObjByType (Class<T> clazz,HotDataType dataType) {
        String type_key = getDataKeyByType(dataType);
        String jsonStr = SharedPrefUtils.readString(type_key);
        T t = null;
        if (StringUtils.isNotEmpty(jsonStr)) {
            t=  JsonUtils.getBean(clazz,jsonStr);
        }
        return t;
    }

    public String getDataKeyByType(HotDataType hotDataType) {
        String key;
        // ADVERTISE_DATA has no case and falls to the default, which gives an empty key.
        switch (hotDataType)
        {
            case LEVEL_DATA:
                key = "hot_data_level_version2";
                break;
            case ZUOJIA_DATA:
                key = "hot_data_zuojia_version2";
                break;
            case GIFT_DATA:
                key = "hot_data_gift_version2";
                break;
            case RECHARGE_DATA:
                key = "hot_data_recharge_version2";
                break;
            case BANNER_DATA:
                key = "hot_data_banner_version2";
                break;
            case GIFT_COUNT_DATA:
                key = "hot_data_gift_count_version2";
                break;
            case SINGLE_CHAT_GIFT_DATA:
                key = "hot_data_single_chat_gif_version2";
                break;
            case EXPRESSION_DATA:
                key = "hot_data_expression_version2";
                break;
            case LIVE_CHAT_DATA:
                // Unlike the other keys, this one has no _version2 suffix. updataLiveChatData uses
                // the same literal directly.
                key = "hot_data_live_chat";
                break;
            default:
                key = "";
                break;
        }

        return key;
    }

    private  String getDataUrlByType(HotDataType hotDataType) {
        String url = "";
        // RECHARGE_DATA, ADVERTISE_DATA and LIVE_CHAT_DATA have no case, so they return the empty
        // default.
        switch (hotDataType) {
            case LEVEL_DATA:
                url = "/setting/updateuserlevel.html";
                break;
            case ZUOJIA_DATA:
                url = "/setting/motoring.html";
                break;
            case GIFT_DATA:
                url = "/setting/gift.html";
                break;
            case BANNER_DATA:
                url = "/setting/banner.html";
                break;
            case GIFT_COUNT_DATA:
                url = "/setting/giftcount.html";
                break;
            case SINGLE_CHAT_GIFT_DATA:
                url = "/setting/chatgift.html";
                break;
            case EXPRESSION_DATA:
                url = "/setting/expression.html";
                break;
        }
        return url;
    }

    /**
     * Overwrites whatever JSON the key held before; the key and the full JSON are both logged at
     * info level.
     */
    public  void saveHotDataBean(Object bean, String shareKey) {
        LogUtils.i("存储的key：" + shareKey);
        String json = JsonUtils.formatToJson(bean);
        LogUtils.i("存储jsonStr:" + json);
        SharedPrefUtils.write(shareKey, json);
    }


    /**
     * Only a successful reply replaces the cache. Deleting first and saving second matters,
     * because deleteOldData removes the same preference key that saveHotDataBean then writes.
     */
    private void updataLiveChatData(String liveChatMd5){
        HttpUtils.updatelivechat(liveChatMd5).subscribeHttpRequest(new RxCallbackSubscriber<LiveChatHotData>() {
            @Override
            public void onSuccess(LiveChatHotData bean) {
                if(bean.httpRequestSuccess()){
                    HotDataUpdateHelper.this.deleteOldData("hot_data_live_chat");
                    saveHotDataBean(bean,"hot_data_live_chat");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtils.i("check hot update faield");
            }

            @Override
            public void onException(Throwable e) {
                LogUtils.i("check hot update faield");
            }
        });
    }
    
    /**
     * Each value maps to a preference key in getDataKeyByType, and most also map to a fetch path
     * in getDataUrlByType.
     */
    public enum HotDataType {
        LEVEL_DATA, ZUOJIA_DATA, GIFT_DATA, RECHARGE_DATA, GIFT_COUNT_DATA, ADVERTISE_DATA, BANNER_DATA, SINGLE_CHAT_GIFT_DATA,EXPRESSION_DATA,LIVE_CHAT_DATA
    }

    public interface HotDataInterface<T> {

        /**
         * Base class for a downloadable resource that a subclass describes by its URL and md5.
         */
        public abstract class ResourceData {
            public boolean isSuccess       = false;
            public boolean isSuccessUnzip  = false;

            protected boolean isNeedUnzip() {
                return false;
            }

            protected abstract String getDownloadUrl();

            protected abstract String getMd5();

            @Override
            public boolean equals(Object o) {
                if (o instanceof ResourceData) {
                    return getMd5().equals(((ResourceData) o).getMd5());
                }
                return false;
            }

            /**
             * Defaults to null. A subclass must override this before getUnzipFiles is used,
             * because new File(null) throws NullPointerException.
             */
            protected String getResourceUnzipPath() {
                return null;
            }

            /**
             * Returns the directory listing, or null when the path doesn't exist or is not a
             * directory.
             */
            public File[] getUnzipFiles() {
                File file = new File(getResourceUnzipPath());
                if (file.exists() && file.isDirectory()) {
                    return file.listFiles();
                }
                return null;
            }
        }
    }

    public interface HotDataCallback<T extends BaseHotDataBean> {

        /**
         * Receives the bean, whether it came from the cache or from a fetch.
         */
        void success(T t);

        /**
         * Carries no reason, so a failed request and a "no update" reply look the same to the
         * caller.
         */
        void fail();
    }
}

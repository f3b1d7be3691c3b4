/*
 * Fetches, caches and stores resource lists keyed by an integer type from 1 to 7, with one HTTP
 * request per type. getReourceList answers from memory when it may. Otherwise it reads the stored
 * copy and sends its key, so a CODE_NEWEST_DATA reply can reuse that copy, and it marks the type
 * busy in resourceListStates until HttpSubscribe hears back. HttpSubscribe writes fresh lists
 * through YzSharedPreferenceHelper and into resourceListMap, hands types 4 and 5 to
 * ResourceDownloadCenterManager, and routes results through
 * syncResourceIfNeedAndCallbackUiSuccess. That method merges state from list 5 into lists 1, 3, 6
 * and 7 before calling back. Beans that finish downloading come back through
 * syncDownloadGiftResource into lists 1, 3 and 7.
 */
package com.ixnetor.community.helper.resource;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.base.BaseResourceList;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.hotdata.RespGiftResourceList;
import com.ixnetor.community.net.HttpUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ResourceListUpdateHelper {

    /**
     * Latest list per type, written by HttpSubscribe.onSuccess and read by the cache shortcut and
     * the sync methods.
     */
    public final SparseArray<BaseResourceList> resourceListMap = new SparseArray<>();
    /**
     * True while a request for that type is in flight; a type never requested reads as false.
     */
    public final SparseBooleanArray resourceListStates = new SparseBooleanArray();
    private static ResourceListUpdateHelper instance;
    /**
     * Single-thread executor, so the merges in syncResourceIfNeedAndCallbackUiSuccess run one at a
     * time in the order submitted.
     */
    private Executor threadPool;
    private YzSharedPreferenceHelper yzSharedPreferenceHelper;

    private ResourceListUpdateHelper() {
        threadPool = Executors.newSingleThreadExecutor();
        yzSharedPreferenceHelper = new YzSharedPreferenceHelper(65538, YzApplication.context);
    }

    /**
     * Lazily created shared instance; the constructor is private.
     */
    public static ResourceListUpdateHelper getInstance() {
        if (instance == null) {
            instance = new ResourceListUpdateHelper();
        }
        return instance;
    }

    public boolean isUpdatingResource(int type) {
        return resourceListStates.get(type);
    }


    /**
     * 获取资源列表
     *
     * @param callBack           回调
     * @param forceRequestOnline 是否强制网络请求
     * @param type               资源的类型
     */
    public <T extends BaseResourceList> void getReourceList(ResourceListCallBack callBack, boolean
            forceRequestOnline,
                                                            final int type, Class<T> tClass) {
        // With a callback, a type already in flight gets a net_error reply with code -1 instead of
        // a second request. With a null callback, this check and the memory shortcut below are
        // both skipped.
        if (isUpdatingResource(type) && callBack != null) {//如果当前正在更新资源，不允许通过网络再次请求资源
            callBack.onDataError(ResourceUtils.getString(R.string.net_error), true, -1);
            return;
        }
        // The memory copy is used only when not forced, and the callback runs at once on the
        // caller's thread rather than through commonHandler.
        if (!forceRequestOnline && resourceListMap.get(type) != null && callBack != null) {
            callBack.onDataInstance(resourceListMap.get(type));
            return;
        }
        String md5 = null;
        // Null for type 6 and any type without a storage key, so no key is sent and a
        // CODE_NEWEST_DATA reply has no old data to reuse.
        final T oldData = getResourceGiftListFromLocalData(type, tClass);
        if (oldData != null) {
            md5 = oldData.resourceListKey();
        }
        // This is set before the request and cleared when it completes or fails. Types outside
        // 1–7 reach the default branch, which sends nothing, so their flag stays true.
        resourceListStates.put(type, true);
        switch (type) {
            case 1:
                // The cast needs tClass to be RespGiftList for type 1; only this type also sends
                // the category key.
                final RespGiftList respGiftList = (RespGiftList) oldData;
                HttpUtils.requestLiveGiftList(md5, oldData == null ? null : respGiftList
                        .getCategoryMd5
                                ())
                        .subscribeUiHttpRequest
                                (new
                                        HttpSubscribe(type, callBack,
                                                oldData));
                break;
            case 2:
                HttpUtils.requestSingleChatGiftList
                        (md5)
                        .subscribeUiHttpRequest(new
                                HttpSubscribe(type, callBack,
                                        oldData));
                break;
            case 3:
                HttpUtils.requestSingleLiveGiftList
                        (md5)
                        .subscribeUiHttpRequest(new
                                HttpSubscribe(type, callBack,
                                        oldData));
                break;
            case 4:
                HttpUtils.requestMotoringResource
                        (md5)
                        .subscribeUiHttpRequest(new
                                HttpSubscribe(type, callBack,
                                        oldData));
                break;
            case 5:
                HttpUtils.requestResource(md5)
                        .subscribeUiHttpRequest(new
                                HttpSubscribe(type, callBack,
                                        oldData));
                break;
            case 6:
                // The type 6 request takes no key.
                HttpUtils.requestBagGiftList()
                        .subscribeUiHttpRequest(new
                                HttpSubscribe(type, callBack,
                                        oldData));
                break;

            case 7:
                HttpUtils.requestThemeResourceList(md5).subscribeUiHttpRequest(new
                        HttpSubscribe(type, callBack, oldData));
                break;
            default:
                break;
        }
    }

    /**
     * Records each gift's level, as received, into orgLevel; onSuccess calls this only for types 1
     * to 3, whose beans must be RespGiftList.
     */
    private void backupOrgLevel(RespGiftList bean) {
        for (GiftBean giftBean : bean.getResourceList()) {
            giftBean.orgLevel = giftBean.getLevel();
        }
    }

    /**
     * Type 6 and unknown types have no key and are never stored, which is why their stored copy
     * always reads back as null.
     */
    private void saveList(BaseResourceList bean, int type) {
        switch (type) {
            case 1:
                yzSharedPreferenceHelper.write("RESOURCE_ROOM_GIFT_LIST", JsonUtils
                        .formatToJson(bean));
                break;
            case 2:
                yzSharedPreferenceHelper.write("RESOURCE_SINGLE_GIFT_LIST", JsonUtils
                        .formatToJson(bean));
                break;
            case 3:
                yzSharedPreferenceHelper.write("RESOURCE_SINGLE_LIVE_GIFT_LIST", JsonUtils
                        .formatToJson(bean));
                break;
            case 4:
                yzSharedPreferenceHelper.write("RESOURCE_MOTORING_LIST", JsonUtils
                        .formatToJson(bean));
                break;
            case 5:
                yzSharedPreferenceHelper.write("KEY_GIFT_RESOURCE_LIST", JsonUtils.formatToJson(bean));
                break;
            case 7:
                yzSharedPreferenceHelper.write("KEY_THEME_RESOURCE_LIST", JsonUtils.formatToJson(bean));
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the key is absent or empty, or when the JSON cannot be parsed into tClass;
     * the parse exception is printed, not thrown. For type 2 the "" default also ends in null.
     */
    private <T extends BaseResourceList> T getResourceGiftListFromLocalData(final int type, Class<T>
            tClass) {
        T resourceList = null;
        String locationStr = null;
        try {
            switch (type) {
                case 1:
                    locationStr = yzSharedPreferenceHelper.getString("RESOURCE_ROOM_GIFT_LIST");
                    break;
                case 2:
                    locationStr = yzSharedPreferenceHelper.getString("RESOURCE_SINGLE_GIFT_LIST", "");
                    break;
                case 3:
                    locationStr = yzSharedPreferenceHelper.getString("RESOURCE_SINGLE_LIVE_GIFT_LIST");
                    break;
                case 4:
                    locationStr = yzSharedPreferenceHelper.getString("RESOURCE_MOTORING_LIST");
                    break;
                case 5:
                    locationStr = yzSharedPreferenceHelper.getString("KEY_GIFT_RESOURCE_LIST");
                    break;
                case 7:
                    locationStr = yzSharedPreferenceHelper.getString("KEY_THEME_RESOURCE_LIST");
                    break;
                default:
                    break;
            }
            if (StringUtils.isNotEmpty(locationStr)) {
                resourceList = JsonUtils.getBean(tClass, locationStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceList;
    }

    /**
     * 同步可下载的资源
     *
     * @param downloadResouce
     */
    public void syncDownloadGiftResource(BaseResourceBean downloadResouce) {
        // Called by ResourceDownloadCenterManager after a ResourceGiftBean passes its check. Every
        // equal webp item in lists 1, 3 and 7 is synced from the downloaded bean, and lists not
        // yet loaded are skipped.
        BaseResourceList liveRoom = resourceListMap.get(1);
        BaseResourceList singleLive = resourceListMap.get(3);
        BaseResourceList themeResourceList = resourceListMap.get(7);
        if (liveRoom != null && !CollectionsUtils.isEmpty(liveRoom.getResourceList())) {
            ResourceSyncUtils.syncResource(liveRoom.getResourceList(), downloadResouce);
        }
        if (singleLive != null && !CollectionsUtils.isEmpty(singleLive.getResourceList())) {
            ResourceSyncUtils.syncResource(singleLive.getResourceList(), downloadResouce);
        }
        if (themeResourceList != null && !CollectionsUtils.isEmpty(themeResourceList.getResourceList())) {
            ResourceSyncUtils.syncResource(themeResourceList.getResourceList(), downloadResouce);
        }
    }

    /**
     * 同步不可下载的资源
     *
     * @param pushGift
     */
    public void syncPushGift(BaseResourceBean pushGift) {
        // Runs the other way: the given bean is updated from the equal entries of list 5.
        BaseResourceList downloadResouces = resourceListMap.get(5);
        if (downloadResouces != null && !CollectionsUtils.isEmpty(downloadResouces.getResourceList())) {
            ResourceSyncUtils.syncNoDownResource(downloadResouces.getResourceList(), pushGift);
        }
    }

    /**
     * A null callback does nothing; otherwise the call is posted to commonHandler instead of
     * running on the current thread.
     */
    private void callbackUiFail(
            final ResourceListCallBack callBack, final String error, final boolean isNetError,
            final int code) {
        if (callBack != null) {
            YzApplication.commonHandler.post(() -> callBack.onDataError(error, isNetError, code));
        }
    }

    private void callbackUiSuccess(final ResourceListCallBack callBack, final BaseResourceList
            baseResourceList) {
        if (callBack != null) {
            YzApplication.commonHandler.post(() -> callBack.onDataInstance(baseResourceList));
        }
    }

    /**
     * Example: a type 4 list calls back at once on the current thread, with no merge. A type 1
     * list, with list 5 loaded, has every equal webp item synced from list 5 on the executor, then
     * the callback is posted. If list 5 is not loaded, a type 5 request with no callback is
     * started and the type 1 list is returned unmerged.
     */
    public void syncResourceIfNeedAndCallbackUiSuccess(int type, final BaseResourceList
            baseResourceList, final ResourceListCallBack callBack) {
        if (type != 1 && type != 3 && type != 6 && type != 7) {
            if (callBack != null) {
                callBack.onDataInstance(baseResourceList);
            }
            return;
        }
        threadPool.execute(() -> {
            BaseResourceList resourceList = resourceListMap.get(5);
            if (resourceList != null) {
                ResourceSyncUtils.syncResource(resourceList.getResourceList(),
                        baseResourceList.getResourceList());
            } else {
                // Skips a second type 5 request while one is already in flight.
                if (!isUpdatingResource(5)) {
                    ResourceListUpdateHelper.getInstance().getReourceList(null,
                            false, 5, RespGiftResourceList.class);
                }
            }
            callbackUiSuccess(callBack, baseResourceList);
        });
    }

    /**
     * One subscriber per request, holding the type, the caller's callback and the stored list as
     * it was when the request was built.
     */
    private class HttpSubscribe<T extends BaseResourceList> extends HttpRxCallbackSubscriber<T> {
        private int type;
        private ResourceListCallBack callBack;
        private T oldData;

        HttpSubscribe(int type, ResourceListCallBack callBack, T oldData) {
            this.type = type;
            this.callBack = callBack;
            this.oldData = oldData;
        }

        @Override
        public void onComplete() {
            resourceListStates.put(type, false);
            switch (type) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(final T bean) {
            // A response with data replaces the stored and in-memory list. Types 1-3 are stored
            // again once orgLevel is set, so the stored copy reused on CODE_NEWEST_DATA keeps it.
            // Types 4 and 5 also queue their webp resources for download.
            if (bean.httpRequestHasData()) {
                // This first write covers every storable type, including 4, 5 and 7, which are not
                // written again below.
                saveList(bean, type);
                LogUtils.i("包房礼物列表已更新");

                // Replaced before the downloads and the merge start, so syncDownloadGiftResource
                // already sees the new list.
                resourceListMap.put(type, bean);
                switch (type) {
                    case 1:
                        backupOrgLevel((RespGiftList) bean);
                        saveList(bean, type);
                        break;
                    case 2:
                        backupOrgLevel((RespGiftList) bean);
                        saveList(bean, type);
                        break;
                    case 3:
                        backupOrgLevel((RespGiftList) bean);
                        saveList(bean, type);
                        break;
                    case 4:
                        ResourceDownloadCenterManager.getGiftCenterManager().checkResourceListUpdate(bean
                                .getResourceList());
                        break;
                    case 5:
                        ResourceDownloadCenterManager.getGiftCenterManager().checkResourceListUpdate(bean
                                .getResourceList());
                        break;
                    default:
                        break;
                }
                LogUtils.i("ResourceListUpdateHelper -> bean:" + bean.toString());
                syncResourceIfNeedAndCallbackUiSuccess(type, bean, callBack);
            } else {
                // Only CODE_NEWEST_DATA with a stored copy reuses it; a type with nothing stored
                // falls through to the failure callback.
                if (RespGiftList.CODE_NEWEST_DATA == bean.code && oldData != null) {
                    LogUtils.i("包房礼物列表没有更新");
                    resourceListMap.put(type, oldData);
                    //根据不同的资源类型执行不同的下载
                    switch (type) {
                        case 4:
                            ResourceDownloadCenterManager.getGiftCenterManager().checkResourceListUpdate(oldData
                                    .getResourceList());
                            break;
                        case 5:
                            ResourceDownloadCenterManager.getGiftCenterManager().checkResourceListUpdate(oldData
                                    .getResourceList());
                            break;
                        default:
                            break;
                    }
                    syncResourceIfNeedAndCallbackUiSuccess(type, oldData, callBack);
                    return;
                }
                // Reported as a server error, with isNetError false and the response code;
                // resourceListMap is left unchanged.
                callbackUiFail(callBack, bean.getDetail(), false, bean.code);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A network failure sends an error to the callback and ends the request (onComplete does
            // not follow a failure), so a later request may try again. The in-memory list for this
            // type is left as it was.
            super.onFailed(e);
            resourceListStates.put(type, false);
            callbackUiFail(callBack, ResourceUtils.getString(R.string.net_error), true, -1);
            LogUtils.e("获取包房礼物列表出错");
        }
    }

    /**
     * onDataError receives a message, whether the network was at fault, and a code, which is -1
     * for network failures and busy types.
     */
    public interface ResourceListCallBack<T extends BaseResourceList> {
        void onDataInstance(T respData);

        void onDataError(String error, boolean isNetError, int code);
    }
}

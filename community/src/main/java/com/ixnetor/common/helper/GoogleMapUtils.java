/*
 * Uses a Google Play services client to locate the user's country and reports the result through a
 * LocationCallBack. startLocation stores the callback and builds the client once, tied to the
 * current FragmentActivity through enableAutoManage. Once connected, the client queries the
 * current place; if the connection fails, the code falls back to the server country request from
 * HttpUtils. The server result becomes a LocationBean for onSuccess or is reported through
 * onFailure, and stopLocation then disconnects and drops the client so a later call builds a new
 * one. One shared instance holds the callback and client, while getInstance replaces the static
 * context and activity on every call.
 */
package com.ixnetor.common.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ixtevo.utils.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.ixnetor.common.entity.LocationBean;
import com.ixnetor.common.entity.MyCountryBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;

import java.util.Iterator;

/**
 * 这个类中的公共方法，只能在主线程当中使用
 */
public class GoogleMapUtils {
    /**
     * 谷歌地图缓存数据的key
     */
    public static final String GOOGLE_MAP_LOCATION_BEAN_KEY = "google_map_lacation_bean";
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Static and replaced on each getInstance call; initGoogleMap reads whichever values were set
     * last, and only when it actually builds a client.
     */
    private static Context mContext;
    private static FragmentActivity mFragmentActivity;
    private static GoogleMapUtils instance;
    /**
     * 定位结果回调
     */
    private LocationCallBack mLocationCallBack;
    /**
     * 谷歌地图的客户端
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * 谷歌地图提供的定位提供者：主要用户定位用户
     */
    private FusedLocationProviderApi mFusedLocationProviderApi;
    private Location mLastLocation;

    private GoogleMapUtils() {
    }

    /**
     * 谷歌地图单例方法入口
     */
    public static GoogleMapUtils getInstance(Context context, FragmentActivity fragmentActivity) {
        // Only the creation of the instance is locked; the context and activity are assigned
        // outside the lock.
        synchronized (GoogleMapUtils.class) {
            if (instance == null) {
                instance = new GoogleMapUtils();
            }
        }
        mContext = context;
        mFragmentActivity = fragmentActivity;
        return instance;
    }

    /**
     * 开始定位
     */
    public void startLocation(LocationCallBack locationCallBack) {
        // The callback must be set before any result arrives, because the suspend, failure and
        // success paths call it without a null check.
        mLocationCallBack = locationCallBack;
        checkGPSandInit();
    }

    /**
     * 初始化谷歌地图
     */
    private void initGoogleMap() {
        // Builds a client only when none exists, so after stopLocation clears it the next
        // startLocation builds a new one against the current activity. enableAutoManage lets the
        // activity's lifecycle connect and disconnect the client and sends unresolved connection
        // failures to MapOnConnectionFailedListener.
        if (mGoogleApiClient == null)
            mGoogleApiClient = new GoogleApiClient
                    .Builder(mContext)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .addConnectionCallbacks(new MapConnectionCallback())
                    .enableAutoManage(mFragmentActivity, new MapOnConnectionFailedListener())//谷歌地图定位异常回调
                    .build();
    }

    /**
     * 初始化谷歌地图
     */
    private void checkGPSandInit() {
        initGoogleMap();
    }

    /**
     * 检测Gps是否已经开启
     *
     * @param context 上下文
     * @return 是否开启
     */
    public static final boolean isOPen(Context context) {
        // Checks only whether the GPS provider is enabled; network-based location is not
        // considered.
        boolean gps = false;
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Each step checks for null first, so a second call after the first does nothing but log
        // nothing.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
            LogUtils.debug("----------------mGoogleApiClient 被清除");
        }
        if (mLastLocation != null) {
            mLastLocation = null;
            LogUtils.debug("----------------mLastLocation 被清除");
        }
    }

    public static interface LocationCallBack {
        /**
         * 定位成功回调
         *
         * @param locationBean 定位结果的封装
         */
        public void onSuccess(LocationBean locationBean);

        /**
         * 定位失败回调
         *
         * @param message 失败时的错误信息
         */
        public void onFailure(String message);
    }

    /**
     * 谷歌地图连接回调适配器
     */
    private class MapConnectionCallback implements GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            // A null filter asks for places of every type around the device.
            PendingResult<PlaceLikelihoodBuffer> placeLikelihood = Places.PlaceDetectionApi.getCurrentPlace(mGoogleApiClient, null);
            placeLikelihood.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                @Override
                public void onResult(@NonNull PlaceLikelihoodBuffer placeLikelihoods) {
                    Iterator<PlaceLikelihood> iterator = placeLikelihoods.iterator();
                    PlaceLikelihood placeLikelihood = null;
                    if (iterator.hasNext()) {
                        placeLikelihood = iterator.next();
                    }
                }
            });
        }

        @Override
        public void onConnectionSuspended(int i) {
            // Reports the failure first and releases the client afterwards.
            mLocationCallBack.onFailure("google断开");
            // 停止定位，释放资源，防止资源泄露
            stopLocation();
        }
    }

    /**
     * 谷歌地图连接异常监听适配器
     */
    private class MapOnConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            // Falls back to the server lookup with empty latitude and longitude strings, and the
            // result is handled by LocationNetRxCallback through subscribeUiHttpRequest.
            HttpUtils.requestGetCountry("", "").subscribeUiHttpRequest(new LocationNetRxCallback());
        }
    }

    /**
     * 服务器定位接口回调
     */
    private class LocationNetRxCallback extends HttpRxCallbackSubscriber<MyCountryBean> {

        @Override
        public void onFailed(Throwable e) {
            super.onFailed(e);
            // The failure message includes the exception's message and hash code, and the client
            // is released after reporting.
            mLocationCallBack.onFailure("我们的服务器获取不到国家代码数据,错误信息为:" + e.getMessage() + "," + e.hashCode());
            stopLocation();
        }

        @Override
        public void onSuccess(MyCountryBean countryBean) {
            LocationBean locationBean = null;
            // A response whose success flag is false reports onFailure only; onSuccess gets the
            // located country.
            if (countryBean.httpRequestSuccess()) {
                // Fills the bean from the server's country fields; latitude and longitude come
                // from mLastLocation and are 0 when it is null.
                locationBean = new LocationBean(countryBean.getCountry().getCid(), countryBean.getCountry().getCcode(), countryBean.getCountry().getZhcname(), countryBean.getCountry().getEncname(),
                        mLastLocation != null ? mLastLocation.getLatitude() : 0, mLastLocation != null ? mLastLocation.getLongitude() : 0);
            } else {
                LogUtils.i("定位请求失败");
                mLocationCallBack.onFailure("定位请求失败");
            }
            // stopLocation runs on both outcomes, so every server response ends the session.
            if (locationBean != null) mLocationCallBack.onSuccess(locationBean);
            stopLocation();
        }
    }
}

package com.ixnetor.community.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.permission.PermissionMananger;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.net.HttpUtils;

/**
 * 定位: takes the device's position (the last known one, else one fresh fix from the network or
 * GPS provider), keeps it as the account's location text ("lat,lng", sent with the nearby-lives
 * request) and submits it to the server. Nothing happens without the location permission.
 */
public class LocationHelper {

    private static volatile LocationHelper instance;

    private boolean locating;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private LocationHelper() {
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (locating || !PermissionMananger.getInstances().isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionMananger.getInstances().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager manager = (LocationManager) YzApplication.context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            onLocation(last);
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            return;
        }
        locating = true;
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                locating = false;
                onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                locating = false;
            }
        }, Looper.getMainLooper());
    }

    private void onLocation(Location location) {
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());
        AccountInfoUtils.setLocationStr(lat + "," + lng);
        HttpUtils.requestSubmitLocationInfo(lat, lng).subscribeHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                LogUtils.debug("location submitted");
            }
        });
    }
}

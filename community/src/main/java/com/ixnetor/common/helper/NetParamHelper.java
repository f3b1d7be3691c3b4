/*
 * Builds YzNetParams for requests by picking a host from HostManager and attaching the standard
 * device, app and account parameters. getBasicNetParam maps a HOST_TYPE constant to a host and
 * then calls addBasic. getDownloadNetParam uses a full URL as it is, or places a relative path
 * under the CDN host, and adds none of the extra parameters.
 */
package com.ixnetor.common.helper;

import android.os.Build;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixtevo.utils.ObfuseTableBase64;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.SystemTool;

public class NetParamHelper {
    private static NetParamHelper instance;

    private NetParamHelper() {
    }

    public static NetParamHelper getInstance() {
        if (instance == null) {
            instance = new NetParamHelper();
        }
        return instance;
    }

    public static final int HOST_TYPE_API = 0;
    public static final int HOST_TYPE_CDN = 1;
    public static final int HOST_TYPE_WEB = 2;
    public static final int HOST_TYPE_PAY = 3;

    public YzNetParams getDownloadNetParam(String downloadUrl) {
        // Any string starting with "http", "https" included, is taken as a full URL with an empty
        // suffix; a path such as "/a.png" is placed under the CDN host.
        if (downloadUrl.startsWith("http")) {
            return new YzNetParams(downloadUrl, "");
        }
        return new YzNetParams(HostManager.getInstance().get().getCdn(), downloadUrl);
    }

    public YzNetParams getBasicNetParam(int hostType, String suffix) {
        String host;
        switch (hostType) {
            case HOST_TYPE_API:
                host = HostManager.getInstance().get().getApi();
                break;
            case HOST_TYPE_WEB:
                host = HostManager.getInstance().get().getWeb();
                break;
            case HOST_TYPE_CDN:
                host = HostManager.getInstance().get().getCdn();
                break;
            case HOST_TYPE_PAY:
                host = HostManager.getInstance().get().getPay();
                break;
            // Any value other than the four HOST_TYPE constants throws YzException.
            default:
                throw new YzException("无法识别的host类型");
        }
        YzNetParams yzNetParams = new YzNetParams(host, suffix);
        addBasic(yzNetParams);
        return yzNetParams;
    }

    public static void addBasic(YzNetParams netParams) {
        AccountInfoUtils.getPlat();
        String plat = "android";
        String cid = AccountInfoUtils.getCid();
        String imsi = AccountInfoUtils.getImsi();
        String driverid = SystemTool.getDeviceId();
        String appversion = AccountInfoUtils.getAppversion();
        // cert is the MD5 of cid, driverid, the fixed "android" and appversion joined in that
        // order, then encoded with ObfuseTableBase64. It is built from the same values sent as
        // cid, driverid, os and appversion, so changing any of them, or their order here, changes
        // cert.
        String cert = ObfuseTableBase64.encode(MD5Utils.getMD5Str32byte(cid + driverid + plat + appversion));
        netParams.add("pkg", "android.sakura");
        netParams.add("cid", cid);
        netParams.add("imei", AccountInfoUtils.getImei());
        // advertisingId is added only when AccountInfoUtils returns one.
        if (AccountInfoUtils.getAdvertID() != null) {
            netParams.put("advertisingId", AccountInfoUtils.getAdvertID());
        }
        netParams.add("model", Build.MODEL);
        netParams.add("device", Build.DEVICE);
        netParams.add("brand", Build.BRAND);
        netParams.add("bootloader", Build.BOOTLOADER);
        netParams.add("manufactruer", Build.MANUFACTURER);

        netParams.add("imsi", imsi);
        netParams.add("prchannel", AccountInfoUtils.prchannel());
        netParams.add("os", plat);
        netParams.add("driverid", driverid);
        LogUtils.i("driverid:"+driverid );
        netParams.add("appversion", appversion);
        netParams.add("cert", cert);

        netParams.add("lang", AccountInfoUtils.getCurrentLanguage());
        String token = AccountInfoUtils.getCurrentToken();
        String uid = AccountInfoUtils.getCurrentUid();
        // uid and token are sent only together, when both are non-empty; otherwise neither is
        // added.
        if (StringUtils.isNotEmpty(uid) && StringUtils.isNotEmpty(token)) {
            netParams.add("uid", uid);
            netParams.add("token", token);
        }
    }
}

package com.ixnetor.community.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.LocationBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.GoogleMapUtils;
import com.ixnetor.common.helper.NetParamHelper;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.AvailableServerBean;
import com.ixnetor.community.entity.net.DriverRegisterBean;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.dns.manager.HostCache;
import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.http.connection.YzHttpConnection;
import com.ixtevo.http.connection.net.INet;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.RxException;

import java.net.InetAddress;
import java.net.ServerSocket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.community.api.ApiServer;

/**
 * The jobs' calls, as HttpUtils makes them, through YzNetUtils to the host the app's setting names
 * (TestYzApplication: the local API server).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiJobsTest {

    private ApiServer server;
    private Context context;

    @Before
    public void initConnection() {
        server = LocalApi.server();
        context = RuntimeEnvironment.getApplication();
        YzHttpConnection.getInstance().init(context, context.getCacheDir().getPath(), 1 << 20, "net error");
        AccountInfoUtils.initApplication(context);
    }

    @SuppressWarnings("unchecked")
    private static <T extends INet> T post(String path, Class<T> cls, String... keyValues) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, path);
        for (int i = 0; i < keyValues.length; i += 2) {
            params.add(keyValues[i], keyValues[i + 1]);
        }
        return ((Observable<T>) YzNetUtils.submitRequest(1, params, cls).observable()).blockingFirst();
    }

    @Test
    public void serverListSyncReplacesTheCachedPool() {
        HostManager manager = HostManager.getInstance();
        manager.setHostOnly(null);
        String base = server.baseUrl();
        new HostCache(context).saveHost(Collections.singletonList(new HostBean(base, base + "/old-cdn", base, base)));
        manager.initHostManager(context);
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, "/update/server.html");
        manager.syncHostListOnline(YzNetUtils.submitRequest(params, AvailableServerBean.class).map(response -> {
            List<HostBean> hosts = new ArrayList<>();
            for (AvailableServerBean.ServersEntity s : response.servers) {
                hosts.add(new HostBean(s.api, s.cdn, s.web, s.pay));
            }
            return hosts;
        }));
        Screens.until(() -> manager.get().getCdn().equals(base));
        assertEquals(base, manager.get().getCdn());
        assertEquals(base, new HostCache(context).getHostList().get(0).getCdn());
    }

    @Test
    public void theHomeTabsReadTheRegisteredAccountAndItsDevice() {
        String phone = "0955" + System.nanoTime() % 1000000;
        post("/user/getRegcap.html", BaseBean.class, "countrycode", "886", "phone", phone);
        RespRegisterV2 reg = post("/account/phoneRegister.html", RespRegisterV2.class, "countrycode", "886",
                "smscode", server.smsCode("886", phone), "phone", phone, "pwd", "secret1");
        assertEquals(Integer.valueOf(1), post("/sync/driverisreg.html", DriverRegisterBean.class).isreg);

        MyZoneHomePageDataEntity me = post("/zone/my/v1.html", MyZoneHomePageDataEntity.class, "uid", reg.uid, "token", reg.token);
        assertEquals("user" + reg.uid, me.getZoneInfo().getNickname());
        assertEquals(0, me.getData().getFollowme());
        assertFalse(post("/zone/my/v1.html", MyZoneHomePageDataEntity.class, "uid", reg.uid, "token", "x").httpRequestSuccess());
    }

    @Test
    public void wrongPasswordAndWrongSmsCodeAreRefused() {
        String phone = "0933" + System.nanoTime() % 1000000;
        post("/user/getRegcap.html", BaseBean.class, "countrycode", "886", "phone", phone);
        RespRegisterV2 badCode = post("/account/phoneRegister.html", RespRegisterV2.class, "countrycode", "886",
                "smscode", "x", "phone", phone, "pwd", "secret1");
        assertFalse(badCode.httpRequestSuccess());
        post("/account/phoneRegister.html", RespRegisterV2.class, "countrycode", "886",
                "smscode", server.smsCode("886", phone), "phone", phone, "pwd", "secret1");

        RespLogin login = post("/user/login.html", RespLogin.class, "countrycode", "886", "phone", phone, "pwd", "secret2");
        assertFalse(login.httpRequestSuccess());
        assertEquals("密码错误", login.getDetail());
        assertEquals(null, login.token);
    }

    @Test
    public void aWrongCertUnreadableAnswersAndRefusedConnectionsFail() throws Exception {
        assertEquals(-100, post("/user/login.html", RespLogin.class, "cert", "x").code);
        try {
            post("/no/such.html", BaseBean.class);
            fail("a 404 text was read as a reply");
        } catch (IllegalArgumentException expected) {
        }
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        HostManager.getInstance().setHostOnly(LocalApi.host("http://127.0.0.1:" + closedPort));
        try {
            post("/user/login.html", RespLogin.class, "yaboid", "1", "pwd", "x");
            fail("no connection, but a reply");
        } catch (RxException expected) {
            assertEquals("net error", expected.getMsg());
        }
    }

    @Test
    public void aCountryTheServerCannotTellIsReportedAsAFailureOnly() {
        server.register((api, path, p) -> {
            if (!"/room/getCountryCode.html".equals(path)) {
                return null;
            }
            Map<String, Object> answer = new HashMap<>();
            answer.put("code", 0);
            answer.put("msg", "无法定位");
            return answer;
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        GoogleMapUtils.getInstance(context, activity).startLocation(new GoogleMapUtils.LocationCallBack() {
            @Override
            public void onSuccess(LocationBean locationBean) {
                results.add("success " + locationBean);
            }

            @Override
            public void onFailure(String message) {
                results.add("failure " + message);
            }
        });
        // No Play services here: the user closes their dialog, and the server is asked instead.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        Screens.until(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("failure 定位请求失败"), results);
    }
}

package com.meta.box.ui.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meta.box.data.MetaRepository;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.data.model.MetaUserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

/** The first-sign-in profile steps: the picked birthday and gender go to the (loopback) server and into the account. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoViewModelTest {

    @Test
    public void stepsFillOneProfileAndTheSavedAccountIsKept() throws Exception {
        StringBuilder sent = new StringBuilder();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/user/info/update", ex -> {
            sent.append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"code\":200,\"data\":{\"uuid\":\"u-7\",\"nickname\":\"Mia\",\"gender\":2}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            MetaRepository repository = new MetaRepository(new OkHttpClient(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            AccountInteractor account = new AccountInteractor(new MetaKV(), repository);
            UserInfoViewModel model = new UserInfoViewModel(repository, account);

            model.getRequestUserInfo().setGender(2);
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -12);
            birth.add(Calendar.DAY_OF_YEAR, -1);
            model.onBirthChanged(birth);
            assertEquals("你是一个12岁的", model.tipsPrefix.getValue());
            model.getRequestUserInfo().setNickname("Mia");

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.saveUserInfo(cont));
            ShadowLooper.idleMainLooper();
            assertTrue(sent.toString(), sent.toString().contains("\"gender\":2") && sent.toString().contains("\"nickname\":\"Mia\"")
                    && sent.toString().contains("\"birth\":\"" + model.getRequestUserInfo().getBirth() + "\""));
            assertTrue(model.updateResult.getValue().isSuccess());
            MetaUserInfo saved = account.accountLiveData.getValue();
            assertEquals("Mia", saved.getNickname());
            assertEquals("u-7", account.getUserId());
        } finally {
            server.stop(0);
        }
    }
}

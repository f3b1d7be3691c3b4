package com.meta.box.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meta.box.data.MetaRepository;
import com.meta.box.data.base.LoginFailedState;
import com.meta.box.data.base.LoginState;
import com.meta.box.data.base.LoginStateType;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.data.model.LoginSource;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import okhttp3.OkHttpClient;

/** Phone sign-in: the code is sent, a wrong code is refused by the (loopback) server, the right one signs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/user/phone/code", ex -> answer(ex, "{\"code\":200,\"data\":true}"));
        server.createContext("/user/login/phone", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer(ex, body.contains("\"code\":\"123456\"")
                    ? "{\"code\":200,\"data\":{\"uuid\":\"u-7\",\"nickname\":\"Mia\",\"bindPhone\":true}}"
                    : "{\"code\":401,\"message\":\"验证码错误\"}");
        });
        server.start();
    }

    private static void answer(com.sun.net.httpserver.HttpExchange ex, String text) throws java.io.IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static LoginState next(List<LoginState> states, LoginStateType type) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            for (LoginState state : states) {
                if (type.matches(state)) {
                    states.clear();
                    return state;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type + " in " + states);
    }

    @Test
    public void wrongCodeIsRefusedAndRightCodeSignsIn() throws Exception {
        MetaRepository repository = new MetaRepository(new OkHttpClient(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AccountInteractor account = new AccountInteractor(new MetaKV(), repository);
        LoginViewModel model = new LoginViewModel(repository, account);
        model.init(LoginSource.MINE_TOP);
        List<LoginState> states = new CopyOnWriteArrayList<>();
        model.getLoginStateCallback().addCallback(state -> {
            states.add(state);
            return Unit.INSTANCE;
        });

        model.getLoginPhoneCode("13800138000");
        next(states, LoginStateType.SuccessPhoneCode);

        model.loginByPhone("13800138000", "000000");
        LoginState refused = next(states, LoginStateType.Failed);
        assertEquals("验证码错误", ((LoginFailedState) refused).getMessage());
        assertFalse(account.isLogin());

        model.loginByPhone("13800138000", "123456");
        next(states, LoginStateType.SuccessLogin);
        ShadowLooper.idleMainLooper();
        assertTrue(account.isLogin());
        assertEquals("u-7", account.getUserId());
    }
}

package com.meta.box.data;

import com.meta.box.BuildConfig;

import java.io.IOException;

import stubs.show.api.AccountPart;
import stubs.show.api.AccountSettingsPart;
import stubs.show.api.GameApiServer;
import stubs.show.api.UpdatePart;

/**
 * The game-centre API replacement (stubs/show) for this test JVM's sandbox: started once on
 * loopback with every part's handlers, and set as the program's API address (BuildConfig.BASE_URL,
 * the developer screen's domain setting) before the program makes its MetaRepository.
 */
public final class LocalGameApi {

    private static GameApiServer server;

    private LocalGameApi() {
    }

    public static synchronized GameApiServer server() {
        if (server == null) {
            try {
                server = new GameApiServer().start()
                        .register(new AccountPart())
                        .register(new AccountSettingsPart())
                        .register(new UpdatePart());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Starts the server if needed and points the program at it; call before the first screen opens. */
    public static GameApiServer use() {
        GameApiServer s = server();
        BuildConfig.BASE_URL = s.baseUrl();
        return s;
    }
}

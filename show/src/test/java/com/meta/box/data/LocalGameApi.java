package com.meta.box.data;

import com.meta.box.BuildConfig;

import java.io.IOException;

import stubs.show.api.AccountPart;
import stubs.show.api.AccountSettingsPart;
import stubs.show.api.CompliancePart;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;
import stubs.show.api.FriendPart;
import stubs.show.im.ImCloudServer;
import stubs.show.api.UpdatePart;
import stubs.show.api.PagePart;
import stubs.show.api.RankPart;

/**
 * The game-centre API replacement (stubs/show) for this test JVM's sandbox: started once on
 * loopback with every part's handlers, and set as the program's API address (BuildConfig.BASE_URL,
 * the developer screen's domain setting) before the program makes its MetaRepository; beside it
 * the IM cloud replacement, set as the program's IM server (BuildConfig.IM_NAVI, read at sign-in).
 */
public final class LocalGameApi {

    private static GameApiServer server;
    private static ImCloudServer im;

    private LocalGameApi() {
    }

    public static synchronized GameApiServer server() {
        if (server == null) {
            try {
                server = new GameApiServer().start();
                server.register(new AccountPart());
                server.register(new AccountSettingsPart());
                server.register(new GamePart().serveFiles(server));
                server.register(new CompliancePart());
                server.register(new FriendPart());
                server.register(new UpdatePart());
                server.register(new PagePart().servePages(server));
                server.register(new stubs.show.api.PlayTimePart());
                server.register(new stubs.show.api.FeedbackPart());
                server.register(new RankPart(server.part(GamePart.class)));
                server.register(new stubs.show.api.VideoPart(server.part(GamePart.class)));
                server.register(new stubs.show.api.FloatingBallPart(server.part(GamePart.class)));
                server.register(new stubs.show.api.GameAssistantPart(server.part(GamePart.class)));
                server.register(new stubs.show.api.GameInOutPart(server.part(GamePart.class)));
                server.register(new stubs.show.api.MgsPart());
                server.register(new stubs.show.api.CommentPart());
                server.register(new stubs.show.api.PublishPart());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The IM cloud replacement, which takes the IM tokens this sandbox's accounts were given. */
    public static synchronized ImCloudServer im() {
        if (im == null) {
            GameApiServer api = server();
            try {
                im = new ImCloudServer(token -> {
                    synchronized (api) {
                        for (GameApiServer.Account a : api.accounts()) {
                            if (a.imToken.equals(token)) {
                                return a.uuid;
                            }
                        }
                    }
                    return null;
                }).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            api.part(FriendPart.class).online = im::isOnline;
        }
        return im;
    }

    /** Starts the servers if needed and points the program at them; call before the first screen opens. */
    public static GameApiServer use() {
        GameApiServer s = server();
        BuildConfig.BASE_URL = s.baseUrl();
        BuildConfig.IM_NAVI = im().address();
        return s;
    }
}

package com.ixnetor.community.net;

import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.IOException;

import stubs.community.api.ApiServer;
import stubs.community.api.LivePart;

/**
 * The replacement API server (stubs/community) for this test JVM's sandbox: started once on
 * loopback, answering in the program's own ObfuseTableBase64.
 */
public final class LocalApi {

    private static ApiServer server;
    private static LivePart live;

    private LocalApi() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer(ObfuseTableBase64::encode).start();
                live = new LivePart(server).start();
                server.register(live);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The live rooms' part of the server, with the socket server it pushes through. */
    public static LivePart live() {
        server();
        return live;
    }

    /** A host set whose four addresses are all the local server. */
    public static HostBean host(String base) {
        return new HostBean(base, base, base, base);
    }
}

package com.ixnetor.community.net;

import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.IOException;

import stubs.community.api.ApiServer;
import stubs.community.api.ProfilePart;

/**
 * The replacement API server (stubs/community) for this test JVM's sandbox: started once on
 * loopback, answering in the program's own ObfuseTableBase64.
 */
public final class LocalApi {

    private static ApiServer server;

    private LocalApi() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer(ObfuseTableBase64::encode).start().register(new ProfilePart());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A host set whose four addresses are all the local server. */
    public static HostBean host(String base) {
        return new HostBean(base, base, base, base);
    }
}

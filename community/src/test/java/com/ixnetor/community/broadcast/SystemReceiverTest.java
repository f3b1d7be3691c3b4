package com.ixnetor.community.broadcast;

import static com.ixnetor.community.Screens.until;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixnetor.community.HostServices;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.socket.SocketClient;
import com.ixnetor.community.ui.biz.chat.Chats;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The manifest's network receiver: a network change brings the app's socket back. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiverTest {

    @After
    public void tearDown() {
        HostServices.destroyAll();
    }

    @Test
    public void networkChangeReconnectsTheSocket() throws Exception {
        // The receiver restarts the socket at most every ten minutes; an earlier test's broadcast is forgotten.
        ReflectionHelpers.setStaticField(SystemReceiver.class, "lastAliveTime", 0L);
        Chats.Account me = Chats.register();
        Chats.start(me);
        long uid = Long.parseLong(me.uid);
        until(() -> LocalApi.live().socket().online(uid));

        // The network goes away: the connection is gone.
        SocketClient.getInstance().disconnectAndRelease();
        until(() -> !LocalApi.live().socket().online(uid));

        // It comes back: Android tells the manifest's receiver, which starts the socket service again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> {
            HostServices.run();
            return LocalApi.live().socket().online(uid);
        });
    }
}

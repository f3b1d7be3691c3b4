package com.ixtevo.dns.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixtevo.rx.ObservableWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostManagerTest {

    // Each test has a HostManager of its own: the started program's requests report their
    // successes and failures to the shared instance from other threads.

    private final HostBean first = new HostBean("http://127.0.0.1:1", "", "", "");
    private final HostBean second = new HostBean("http://127.0.0.1:2", "", "", "");

    private static void fail(HostManager manager, int times) {
        for (int i = 0; i < times; i++) {
            manager.connectFail();
        }
    }

    @Test
    public void onlyTheFourthFailureInARowMovesOnAndTheIndexIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        HostManager manager = new HostManager();
        new HostCache(context).saveHost(Arrays.asList(first, second));
        manager.initHostManager(context);
        manager.resetConnectFailTime();

        fail(manager, 3);
        manager.resetConnectFailTime();
        fail(manager, 3);
        assertEquals(first.getApi(), manager.get().getApi());
        fail(manager, 1);
        assertEquals(second.getApi(), manager.get().getApi());
        assertEquals(1, new HostCache(context).getIndex());
        fail(manager, 4);
        assertEquals(first.getApi(), manager.get().getApi());
    }

    @Test
    public void anEmptyListFromTheOnlineSyncKeepsTheHosts() {
        Context context = RuntimeEnvironment.getApplication();
        HostManager manager = new HostManager();
        new HostCache(context).saveHost(Arrays.asList(first));
        manager.initHostManager(context);

        manager.syncHostListOnline(ObservableWrapper.<List<HostBean>>just(new ArrayList<>()));
        assertEquals(first.getApi(), manager.get().getApi());
    }

    @Test
    public void aPinnedHostIsNeverLeft() {
        HostManager manager = new HostManager();
        manager.setHostOnly(second);
        fail(manager, 8);
        assertEquals(second.getApi(), manager.get().getApi());
    }
}

package com.ixnetor.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Environment;

import com.hyphenate.chat.EMClient;
import com.facebook.FacebookSdk;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.net.LocalApi;
import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.dns.manager.HostCache;
import com.ixtevo.dns.manager.HostManager;

import java.util.Collections;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric starts this in place of the manifest's YzApplication (its "Test" + class name rule),
 * for every community test and the start. Before the app starts, the program's own host setting
 * (the HostCache pool that HostManager reads at start-up) is pointed at the replacement API server
 * on this machine, and any host pinned by an earlier test is released, so no run calls an address
 * the code names; the start's own host sync (YzConfig, on another thread) is waited for, so it
 * does not replace a pool a test saves later; the chat SDK replacement's own server setting is
 * pointed at the local chat server (net.LocalApi starts it, as it starts the API server). It also
 * gives the app what a phone gives every installed app and Robolectric
 * leaves unset: mounted external storage (the app's public folders live there) and a native
 * library folder (Fresco's SoLoader reads it), free memory (the live lists size their image cache
 * by it); and it does what the manifest's
 * FacebookInitProvider does on a phone (Robolectric starts no content providers): it initializes
 * the Facebook SDK, whose event logger the register screen uses. The statics a new process starts
 * without are reset: earlier tests' activities (never destroyed) and their forced-offline flag, so
 * a late auth notice of an earlier test opens no dialog over this one; the permission and
 * contact singletons made with an earlier test's application (its grants, the denials it
 * remembered, a contact sync still marked as running) are dropped, and so are the server config an earlier
 * test's app fetched, with the live list's tab choice made from it (the operator's switches may have been
 * other), the app's event bus,
 * on which the screens of earlier tests still listen, the call helper registered on it, the user
 * database an earlier test opened and the caches and friend sync state kept from it.
 */
public class TestYzApplication extends YzApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getPath();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 512L << 20;
        memory.totalMem = 2048L << 20;
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memory);
        FacebookSdk.sdkInitialize(this);
        getActivityStacks().clear();
        YzConfig.userOffline = false;
        forget(com.ixnetor.community.helper.ContactsSyncHelper.class, "instance");
        forget(com.ixnetor.common.permission.PermissionMananger.class, "sInstances");
        // The app's event bus, with the screens of earlier tests (never destroyed) still on it, and the call
        // helper, which registers on it when made; the user database an earlier test opened (its chats and
        // friends) and the friend, recent-chat and message caches and friend sync state read from it.
        forget(com.ixnetor.community.lib_event_bus.EventBus.class, "instance");
        forget(com.ixnetor.community.helper.CallHelper.class, "instance");
        forget(com.ixnetor.community.db.UserDatabaseOpenHelper.class, "instance");
        forget(com.ixnetor.community.db.manager.FriendManager.class, "instance");
        forget(com.ixnetor.community.db.manager.RecentChatManager.class, "instance");
        forget(com.ixnetor.community.db.manager.ChatMessageManager.class, "instance");
        forget(com.ixnetor.community.helper.SyncFriendsHelper.class, "instance");
        com.ixnetor.community.helper.UserConfigHelper.config = null;
        org.robolectric.util.ReflectionHelpers.setStaticField(com.ixnetor.community.ui.biz.livelist.fragment.LiveListContainerFragment.class, "mShowVideoChatTab", false);
        HostManager.getInstance().setHostOnly(null);
        String base = LocalApi.server().baseUrl();
        // Until the start's host sync lands, the pay address carries a mark (a URL fragment,
        // which no request sends), so the wait below sees when the server's own list is in use.
        new HostCache(this).saveHost(Collections.singletonList(new HostBean(base, base, base, base + "#before-sync")));
        // The chat SDK replacement's own server setting: the local chat server.
        getSharedPreferences(EMClient.SETTINGS, MODE_PRIVATE).edit().putString(EMClient.IM_SERVER, LocalApi.chat().address()).commit();
        super.onCreate();
        for (int i = 0; i < 500 && !base.equals(HostManager.getInstance().get().getPay()); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Drops a process-wide singleton an earlier test's application made. */
    private static void forget(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

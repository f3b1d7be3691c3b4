package com.ixnetor.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part for the program's started services, which Robolectric only records: each
 * startService intent is delivered to the one running instance of its service (created on its
 * first start), as Android does.
 */
public final class HostServices {

    private static final Map<String, ServiceController<? extends Service>> RUNNING = new HashMap<>();
    private static Object application;
    private static int startId;

    private HostServices() {
    }

    /** Destroys the running services (the app is gone at the end of a test). */
    public static void destroyAll() {
        for (ServiceController<? extends Service> controller : RUNNING.values()) {
            controller.destroy();
        }
        RUNNING.clear();
    }

    /** Delivers the start intents recorded since the last call. */
    @SuppressWarnings("unchecked")
    public static void run() {
        if (application != RuntimeEnvironment.getApplication()) {
            // An earlier test's services end with its process.
            destroyAll();
            application = RuntimeEnvironment.getApplication();
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name;
            if (intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
            } else {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
                if (info == null) {
                    // No service of this program answers it (another app's, absent here).
                    continue;
                }
                name = info.serviceInfo.name;
            }
            ServiceController<? extends Service> controller = RUNNING.get(name);
            try {
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    RUNNING.put(name, controller);
                }
                controller.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

// Part of the virtual-app engine stand-in (see MetaCore): one running game. The engine gives a game
// an Application of its own (its package name is the game's) and tells the host app's lifecycle
// registry, which it loads by name as the engine loads the host's classes, of that Application's
// creation and of each of the game's activities' events. Here the game's activities are the
// placeholder GameActivity, started in this process.
package core.client;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VirtualGame {
    /** The host's registry of in-game lifecycles, made per game with (game app, host app). */
    static final String REGISTRY = "com.meta.box.function.virtualcore.lifecycle.VirtualLifecycleRegistry";
    private static final String EVENTS = "com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle";

    private static final Map<String, VirtualGame> running = new ConcurrentHashMap<>();
    private static Application callbacksOn;

    final Application host;
    final GameApplication app;
    /** The host's registry for this game; null when the host has none. */
    final Object registry;

    private VirtualGame(Application host, String packageName) {
        this.host = host;
        this.app = new GameApplication(host, packageName);
        this.registry = newRegistry(host, app);
    }

    static Application host() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no host application", e);
        }
    }

    /** The running game of this package, started (its Application created) when it is not running. */
    static synchronized VirtualGame start(String packageName) {
        Application host = host();
        VirtualGame game = running.get(packageName);
        // a game of an earlier start of the app ended with that app's process
        if (game != null && game.host == host) return game;
        if (callbacksOn != host) {
            host.registerActivityLifecycleCallbacks(new Forwarder());
            callbacksOn = host;
        }
        game = new VirtualGame(host, packageName);
        running.put(packageName, game);
        game.applicationEvent("BEFORE_CREATED");
        game.app.onCreate();
        game.applicationEvent("AFTER_CREATED");
        return game;
    }

    /** The games' activities that are alive. */
    private static final java.util.Set<Activity> alive = java.util.Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** Every game ends: its activities finish and it gets no more events. */
    static void killAll() {
        for (Activity a : new java.util.ArrayList<>(alive)) a.finish();
        running.clear();
    }

    /** The game ends (uninstalled): it gets no more events. */
    static void stop(String packageName) {
        running.remove(packageName);
    }

    private static Object newRegistry(Application host, Application app) {
        try {
            Class<?> type = Class.forName(REGISTRY, true, host.getClassLoader());
            return type.getConstructor(Application.class, Application.class).newInstance(app, host);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void applicationEvent(String event) {
        if (registry == null) return;
        call("dispatchApplicationEvent", app, event(EVENTS + "$ApplicationEvent", event));
    }

    void activityEvent(Activity activity, String event, Bundle bundle) {
        if (registry == null) return;
        call("dispatchActivityEvent", activity, event(EVENTS + "$ActivityEvent", event), bundle, bundle != null);
    }

    private Object event(String type, String name) {
        try {
            for (Object e : Class.forName(type, true, registry.getClass().getClassLoader()).getEnumConstants()) {
                if (((Enum<?>) e).name().equals(name)) return e;
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no event " + name);
    }

    /** Calls the registry's dispatch method of that name (its compiled name carries a module suffix). */
    private void call(String name, Object... args) {
        for (Method m : registry.getClass().getMethods()) {
            if (m.getName().equals(name) || m.getName().startsWith(name + "$")) {
                try {
                    m.invoke(registry, args);
                    return;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("registry has no " + name);
    }

    /** The game's Application: the host's context under the game's package name. */
    static final class GameApplication extends Application {
        private final String packageName;

        GameApplication(Context host, String packageName) {
            this.packageName = packageName;
            attachBaseContext(new ContextWrapper(host) {
                @Override
                public String getPackageName() {
                    return GameApplication.this.packageName;
                }
            });
        }

        @Override
        public String getPackageName() {
            return packageName;
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        /** The engine hands the game's receivers the game's own context (its package name is the game's). */
        private final Map<BroadcastReceiver, BroadcastReceiver> receivers = new ConcurrentHashMap<>();

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            BroadcastReceiver inGame = receivers.computeIfAbsent(receiver, r -> new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    r.onReceive(GameApplication.this, intent);
                }
            });
            return super.registerReceiver(inGame, filter);
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            BroadcastReceiver inGame = receivers.remove(receiver);
            super.unregisterReceiver(inGame != null ? inGame : receiver);
        }
    }

    /** Hands the events of the game's (placeholder) activities to the game's registry. */
    private static final class Forwarder implements Application.ActivityLifecycleCallbacks {
        private static VirtualGame game(Activity activity) {
            if (!(activity instanceof GameActivity)) return null;
            return running.get(((GameActivity) activity).gamePackage());
        }

        private static void send(Activity activity, String event, Bundle bundle) {
            VirtualGame game = game(activity);
            if (game != null) game.activityEvent(activity, event, bundle);
        }

        @Override public void onActivityCreated(Activity a, Bundle b) {
            if (game(a) != null) alive.add(a);
            send(a, "CREATE", b);
        }
        @Override public void onActivityStarted(Activity a) { send(a, "START", null); }
        @Override public void onActivityResumed(Activity a) { send(a, "RESUME", null); }
        @Override public void onActivityPaused(Activity a) { send(a, "PAUSE", null); }
        @Override public void onActivityStopped(Activity a) { send(a, "STOP", null); }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { send(a, "SAVE_INSTANCE_STATE", b); }
        @Override public void onActivityDestroyed(Activity a) {
            send(a, "DESTROY", null);
            alive.remove(a);
        }
    }
}

/*
 * Fans one host's activity, application and broadcast events out to an ordered list of child
 * lifecycles, which the constructor fills with game-time, floating-layer, launch-result, ad,
 * real-name and WebView data-dir handlers. The dispatch methods first call onActivityAll or
 * onApplicationAll, then the callback that matches the event, and each override runs the base
 * behaviour before the children in list order. One ViewModelStore made here is handed to every
 * child before the host application is created. While at least one activity is registered, the
 * registry listens on the Hermes event bus and turns an invite event into a game launch from the
 * activity that is resumed at that moment.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import app.common.core.data.interactor.GameInviteNavigator;
import app.common.core.function.mgs.floating.FloatingLifecycleProvider;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.mgs.MgsInviteData;
import com.meta.box.function.virtualcore.PluginWebViewDataDirFixer;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.floatingball.FloatingBallViewLifecycle;
import com.meta.box.ui.floatingball.RecommendFloatingBallViewLifecycle;
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewLifecycle;
import com.meta.box.ui.mgs.MgsFloatingLifecycle;

import org.greenrobot.eventbus.Subscribe;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VirtualLifecycleRegistry extends VirtualLifecycle {
    /**
     * Child lifecycles in dispatch order; this list is also the lock that keeps addLifecycle and
     * removeLifecycle from changing it during a dispatch loop.
     */
    private final List<VirtualLifecycle> lifecycles;
    private final Application metaApp;
    private final Application virtualApp;
    /**
     * Non-null only between an activity's resume and the next pause; onEvent launches nothing
     * while it is null.
     */
    private Activity curResumedActivity;
    /**
     * Counts live activities so the event-bus subscription starts with the first created activity
     * and ends with the last destroyed one.
     */
    private final Set<Activity> registeredActivities = new HashSet<>();

    public VirtualLifecycleRegistry(Application virtualApp, Application metaApp) {
        Intrinsics.checkNotNullParameter(virtualApp, "virtualApp");
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.virtualApp = virtualApp;
        this.metaApp = metaApp;
        // Made once here and pushed into every child in onBeforeApplicationCreated, so all
        // children share this one store.
        setViewModelStore$app_appRelease(new ViewModelStore());

        // Children receive every event in this list order; reordering changes which child reacts
        // first. The lifecycles of the first commit that are not built yet are named where they
        // stand in the order (README: "The in-game layer").
        List<VirtualLifecycle> lifecycles = new ArrayList<>();
        // PreHoo3Lifecycle, AdsLifecycle, HookEntryFloatingBallLifecycle(metaApp): not built
        lifecycles.add(new GameTimeLifecycle(virtualApp));
        // The virtual app's package name decides, through the game checker, which single floating
        // lifecycle is added.
        String packageName = virtualApp.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "virtualApp.packageName");
        // MGS games get the MGS floating layer, other games the floating ball style picked by the toggles
        VirtualLifecycle floatingLifecycle;
        if (FloatingLifecycleProvider.mgsGameCheckerDelegate.getValue().isMgsGame(packageName)) {
            floatingLifecycle = new MgsFloatingLifecycle(metaApp);
        } else {
            PandoraToggle toggle = PandoraToggle.INSTANCE;
            floatingLifecycle = toggle.isGameAssistantFloatingBallStyle()
                    ? new GameAssistantFloatingBallViewLifecycle(virtualApp, metaApp)
                    : toggle.isRecommendFloatingBallStyle()
                    ? new RecommendFloatingBallViewLifecycle(virtualApp, metaApp)
                    : new FloatingBallViewLifecycle(virtualApp, metaApp);
        }
        lifecycles.add(floatingLifecycle);
        // IntermodalLifecycle(metaApp): not built
        lifecycles.add(new LaunchResultLifeCycle());
        // GameCrashGameLifeCycle: not built
        lifecycles.add(new SSPAdLifecycle(metaApp));
        lifecycles.add(new RealNameLifecycle(metaApp, null));
        // GameStatusLifecycle: not built
        lifecycles.add(new PluginWebViewDataDirFixer());
        this.lifecycles = lifecycles;
    }

    public final void addLifecycle(VirtualLifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The lock is reentrant, so a child that calls this from inside a dispatched callback on
        // the same thread changes the list mid-loop and the ArrayList iterator throws
        // ConcurrentModificationException.
        synchronized (lifecycles) {
            lifecycles.add(lifecycle);
        }
    }

    public final void dispatchActivityEvent$app_appRelease(
        Activity activity,
        ActivityEvent event,
        Bundle bundle,
        boolean withBundle
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");
        // Runs for every event, the unmatched ones included, and always before the event's own
        // callback.
        onActivityAll(activity, event);
        // The event's ordinal picks the callback: 1 is create, 2 start, 3 stop, 4 resume, 5 pause,
        // 6 destroy and 7 save-state; for example ordinal 4 reaches onActivityResumed.
        switch (event.ordinal()) {
            case 1:
                // With withBundle set, creation goes to the bundle variant instead, and
                // onActivityCreated is not called.
                if (withBundle) {
                    onActivityCreatedCreatedWithBundle(activity, bundle);
                    break;
                } else {
                    onActivityCreated(activity);
                    break;
                }
            case 2:
                onActivityStarted(activity);
                break;
            case 4:
                onActivityResumed(activity);
                break;
            case 5:
                onActivityPaused(activity);
                break;
            case 3:
                onActivityStopped(activity);
                break;
            case 6:
                onActivityDestroyed(activity);
                break;
            case 7:
                onActivitySaveInstanceState(activity, bundle);
                break;
            // Ordinal 0 and any ordinal above 7 get only the onActivityAll call made above.
            default:
                return;
        }
    }

    public final void dispatchApplicationEvent$app_appRelease(
        Application application,
        ApplicationEvent event
    ) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(event, "event");
        // Ordinal 1 goes to the before-create callback and ordinal 2 to the after-create one; any
        // other ordinal gets only this general call.
        onApplicationAll(application, event);
        switch (event.ordinal()) {
            case 1:
                onBeforeApplicationCreated(application);
                break;
            case 2:
                onAfterApplicationCreated(application);
                break;
            default:
                break;
        }
    }

    public final void dispatchBroadcastIntent$app_appRelease(
        String action,
        ComponentName component,
        Bundle bundle
    ) {
        // Action, component and bundle go to every child unchanged, and none of them is checked
        // for null.
        onBroadcastIntent(action, component, bundle);
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    public final Application getVirtualApp() {
        return this.virtualApp;
    }

    @Override
    public void onActivityAll(Activity activity, ActivityEvent event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");
        // Every override below follows this pattern: base behaviour first, then each child in list
        // order while holding the list lock.
        super.onActivityAll(activity, event);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityAll(activity, event);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityCreated(activity);
        // add returns false for an activity that is already in the set, so a repeated create never
        // registers a second time.
        if (registeredActivities.add(activity) && registeredActivities.size() == 1) {
            HermesEventBus.getDefault().register(this);
        }
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityCreated(activity);
            }
        }
    }

    @Override
    public void onActivityCreatedCreatedWithBundle(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityCreatedCreatedWithBundle(activity, bundle);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityCreatedCreatedWithBundle(activity, bundle);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityDestroyed(activity);
        // Unregisters only when removing this activity leaves the set empty; destroying an
        // activity that was never added changes nothing.
        if (registeredActivities.remove(activity) && registeredActivities.isEmpty()) {
            HermesEventBus.getDefault().unregister(this);
        }
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityPaused(activity);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityPaused(activity);
            }
        }
        // Cleared only after every child has handled the pause, so an invite that arrives from now
        // on launches nothing.
        curResumedActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        // Set before the children run, so a child that triggers an invite during its resume
        // callback already sees this activity.
        curResumedActivity = activity;
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivitySaveInstanceState(activity, bundle);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivitySaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityStarted(activity);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityStarted(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityStopped(activity);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onActivityStopped(activity);
            }
        }
    }

    @Override
    public void onAfterApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onAfterApplicationCreated(app);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onAfterApplicationCreated(app);
            }
        }
    }

    @Override
    public void onApplicationAll(Application app, ApplicationEvent event) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(event, "event");
        super.onApplicationAll(app, event);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                data.onApplicationAll(app, event);
            }
        }
    }

    @Override
    public void onBeforeApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onBeforeApplicationCreated(app);
        synchronized (lifecycles) {
            for (VirtualLifecycle data : lifecycles) {
                // Every child gets the registry's store right before its own before-create
                // callback runs.
                data.setViewModelStore$app_appRelease(getViewModelStore$app_appRelease());
                data.onBeforeApplicationCreated(app);
            }
        }
    }

    @Override
    public void onBroadcastIntent(String action, ComponentName component, Bundle bundle) {
        super.onBroadcastIntent(action, component, bundle);
        synchronized (lifecycles) {
            for (VirtualLifecycle lifecycle : lifecycles) {
                lifecycle.onBroadcastIntent(action, component, bundle);
            }
        }
    }

    @Subscribe
    public final void onEvent(MgsInviteData data) {
        if (data == null) {
            return;
        }
        // A local copy keeps the null check and the launch on the same activity, even if a pause
        // clears the field in between.
        Activity curResumedActivity = this.curResumedActivity;
        if (curResumedActivity != null) {
            // The navigator is looked up from the global Koin container on each event, not kept in
            // a field.
            GameInviteNavigator gameInviteNavigator = (GameInviteNavigator) GlobalContext.INSTANCE.get().get(
                Reflection.getOrCreateKotlinClass(GameInviteNavigator.class), null, null);
            Application metaApp = getMetaApp();
            // The entity carries only the invite's game id, package name and display name, which
            // is all the navigator receives about the game.
            MetaAppInfoEntity appInfo = new MetaAppInfoEntity();
            appInfo.setId(data.getGameId());
            appInfo.setPackageName(data.getPackageName());
            appInfo.setDisplayName(data.getGameName());
            gameInviteNavigator.launchGame(metaApp, curResumedActivity, null, "unit_invite", data, appInfo);
        }
    }

    public final void removeLifecycle(VirtualLifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        synchronized (lifecycles) {
            // Removes the first child equal to the argument; a lifecycle that is not in the list
            // leaves it unchanged.
            lifecycles.remove(lifecycle);
        }
    }
}

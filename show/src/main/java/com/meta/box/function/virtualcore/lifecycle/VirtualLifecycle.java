/*
 * Defines the hooks that RealNameLifecycle and SSPAdLifecycle extend, plus two enums naming
 * application and activity events. Two static SparseArrays map each integer code back to its enum
 * constant. The maps are filled once in the static initializer, so lookups by code work as soon as
 * the class loads. A code that was never put returns null from SparseArray.get. The ViewModelStore
 * has to be supplied through the setter before getViewModelStore is called.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base class with no-op hooks; subclasses override only the events they need. It also owns a
 * ViewModelStore that is set from outside.
 */
public class VirtualLifecycle implements ViewModelStoreOwner {

    /**
     * The marker parameter only distinguishes this constructor's signature; the companion has no
     * members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Keyed by ApplicationEvent.code, codes 0 to 2.
     */
    public static final SparseArray<ApplicationEvent> applicationEventMap;

    /**
     * Keyed by ActivityEvent.code: 0, then 3 to 9. Only 0 is shared with the application codes.
     */
    public static final SparseArray<ActivityEvent> activityEventMap;
    /**
     * Public and null until set; getViewModelStore checks it on every call.
     */
    public ViewModelStore viewModelStore;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Each constant's code is its key in activityEventMap, for example code 6 maps back to RESUME.
     */
    public enum ActivityEvent {
        ANY(0, "all"),
        CREATE(3, "create"),
        START(4, "start"),
        STOP(5, "stop"),
        RESUME(6, "resume"),
        PAUSE(7, "pause"),
        DESTROY(8, "destroy"),
        SAVE_INSTANCE_STATE(9, "saveInstanceState");
        
        public final int code;

        ActivityEvent(int code, String label) {
            this.code = code;
        }
    }

    /**
     * For example, applicationEventMap.get(1) returns BEFORE_CREATED.
     */
    public enum ApplicationEvent {
        ALL(0, "all"),
        BEFORE_CREATED(1, "before"),
        AFTER_CREATED(2, "after");
        
        public final int code;

        ApplicationEvent(int code, String label) {
            this.code = code;
        }
    }

    static {
        // SparseArray keeps its keys sorted. get on any code not put here, such as 10 or a
        // negative value, returns null.
        SparseArray<ApplicationEvent> applicationEvents = new SparseArray<>();
        applicationEvents.put(0, ApplicationEvent.ALL);
        applicationEvents.put(1, ApplicationEvent.BEFORE_CREATED);
        applicationEvents.put(2, ApplicationEvent.AFTER_CREATED);
        applicationEventMap = applicationEvents;
        SparseArray<ActivityEvent> activityEvents = new SparseArray<>();
        activityEvents.put(0, ActivityEvent.ANY);
        activityEvents.put(3, ActivityEvent.CREATE);
        activityEvents.put(4, ActivityEvent.START);
        activityEvents.put(5, ActivityEvent.STOP);
        activityEvents.put(6, ActivityEvent.RESUME);
        activityEvents.put(7, ActivityEvent.PAUSE);
        activityEvents.put(8, ActivityEvent.DESTROY);
        activityEvents.put(9, ActivityEvent.SAVE_INSTANCE_STATE);
        activityEventMap = activityEvents;
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public ViewModelStore getViewModelStore() {
        // Throws until setViewModelStore$app_appRelease has supplied a non-null store.
        if (this.viewModelStore != null) {
            // Reads the same field through the getter after the null check.
            return getViewModelStore$app_appRelease();
        }
        throw new IllegalStateException("You can't request ViewModel before Application onCreate call.".toString());
    }

    /**
     * Has no null check, unlike getViewModelStore, so this can return null.
     */
    public final ViewModelStore getViewModelStore$app_appRelease() {
        return this.viewModelStore;
    }

    /**
     * Accepts null, which makes getViewModelStore throw again.
     */
    public final void setViewModelStore$app_appRelease(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    /**
     * Takes the event as a parameter, unlike the single-event hooks below.
     */
    public void onActivityAll(Activity activity, ActivityEvent activityEvent) {
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityCreatedCreatedWithBundle(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onAfterApplicationCreated(Application application) {
    }

    public void onApplicationAll(Application application, ApplicationEvent applicationEvent) {
    }

    /**
     * RealNameLifecycle overrides this hook and SSPAdLifecycle overrides
     * onAfterApplicationCreated. Both call super, which does nothing here.
     */
    public void onBeforeApplicationCreated(Application application) {
    }

    /**
     * Receives an action, a component and extras rather than an Activity or Application.
     */
    public void onBroadcastIntent(String action, ComponentName componentName, Bundle bundle) {
    }
}

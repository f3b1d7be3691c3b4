/*
 * Keeps a map from state keys to views and, for a state that has a registered view, makes
 * updateState pass true to setVisible for that view and false for every other registered view. It
 * adds itself as a lifecycle observer in its constructor. addState switches to the initial state
 * as soon as that state's view is added. The map is emptied on the owner's ON_DESTROY, after which
 * updateState does nothing until views are added again.
 */
package com.meta.box.ui.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meta.box.util.extension.CoroutineUtils;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 某个view具备多种状态
 *
 */
public final class StatefulView<State> implements LifecycleObserver {

    private final State initState;
    /**
     * LinkedHashMap keeps insertion order, so views are visited in the order they were added;
     * adding a state again replaces its view.
     */
    private final Map<State, View> states = new LinkedHashMap<>();

    public StatefulView(LifecycleOwner lifecycleOwner, State initState) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.initState = initState;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public final void addState(State state, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        states.put(state, view);
        // areEqual treats two nulls as equal, so a null state matches a null initState; re-adding
        // the initial state applies it again.
        if (Intrinsics.areEqual(state, initState)) {
            updateState(state);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        states.clear();
    }

    public final void updateState(State state) {
        View view = states.get(state);
        // An unknown state returns here before any visibility changes, so the current view stays
        // as it was.
        if (view == null) return;
        for (View v : states.values()) {
            if (!Intrinsics.areEqual(v, view)) {
                CoroutineUtils.setVisible(v, false, false, 2);
            }
        }
        CoroutineUtils.setVisible(view, true, false, 2);
    }

    // initState falls back to null when bit 2 of the mask is set
    public StatefulView(LifecycleOwner lifecycleOwner, Object initState, int mask, DefaultConstructorMarker marker) {
        this(lifecycleOwner, (State) ((mask & 2) != 0 ? null : initState));
    }

}

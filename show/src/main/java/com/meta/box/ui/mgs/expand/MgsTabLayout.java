/*
 * Inflates a tab bar into itself from every constructor and lets a caller listen for taps on its
 * room tab. addTabSelectListener relies on init having set the binding. A tap reports ROOM_TAB to
 * the listener, then runs setSelectedRoomTab.
 */
package com.meta.box.ui.mgs.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.box.ui.mgs.listener.TabSelectListener;

import com.meta.box.data.model.mgs.MgsTabEnum;
import com.meta.box.databinding.ViewMgsTabBinding;

public final class MgsTabLayout extends ConstraintLayout {
    private ViewMgsTabBinding binding;

    private final void init() {
        this.binding = ViewMgsTabBinding.inflate(LayoutInflater.from(this.getContext()), this);
    }

    private final void setSelectedRoomTab() {}

    /**
     * Each call replaces the room tab's click handler, so only the latest listener is notified.
     */
    public final void addTabSelectListener(final TabSelectListener tabSelectListener) {
        final ViewMgsTabBinding binding = this.binding;
        if (binding != null) {
            final LinearLayout metaMgsTabRoom = binding.metaMgsTabRoom;
            if (metaMgsTabRoom != null) {
                metaMgsTabRoom.setOnClickListener(view -> {
                    tabSelectListener.onTabSelected(MgsTabEnum.ROOM_TAB);
                    this.setSelectedRoomTab();
                });
            }
        }
    }

    public final ViewMgsTabBinding getBinding() {
        return this.binding;
    }

    /**
     * Replacing the binding after a listener was added leaves that listener on the old views.
     */
    public final void setBinding(final ViewMgsTabBinding binding) {
        this.binding = binding;
    }

    /**
     * All three constructors call init, so the binding is set before any caller can use it.
     */
    public MgsTabLayout(final Context context) {
        super(context);
        this.init();
    }

    public MgsTabLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.init();
    }

    public MgsTabLayout(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.init();
    }
}

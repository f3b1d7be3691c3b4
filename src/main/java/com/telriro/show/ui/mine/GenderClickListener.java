/*
 * Click handler shared by the two gender buttons of UserGenderFragment. Its index decides which
 * gender code it passes to updateGender on the owning fragment.
 */
package com.telriro.show.ui.mine;

import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    // 0: female button, 1: male button
    public final int index;
    public final Object owner;

    /**
     * Index 0 sends 2 and index 1 sends 1. This fits updateGender, where 1 selects the male views
     * and any other value selects the female ones. Any other index reaches throw null, which
     * throws NullPointerException.
     */
    @Override
    public final void onClick(View it) {
        int i = index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The owner is cast when clicked, so an owner that is not a UserGenderFragment fails
            // with ClassCastException at that moment.
            UserGenderFragment fragment = (UserGenderFragment) owner;
            fragment.updateGender(1);
            return;
        }
        UserGenderFragment fragment = (UserGenderFragment) owner;
        fragment.updateGender(2);
    }

    public GenderClickListener(int index, Object fragment) {
        this.index = index;
        owner = fragment;
    }
}

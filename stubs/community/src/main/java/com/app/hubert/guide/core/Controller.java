// Replacement of NewbieGuide's core/model (com.app.hubert.guide; this program has only its NewbieGuide
// entry class, no registry serves the library), written from this program's callers: shows a
// guide's pages one after another over the activity (a dimmed cover with the highlights cut out
// and their guide layouts), remembers that a label was shown, and removes the guide.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> guidePages;
    private final SharedPreferences sp;
    private GuideLayout currentLayout;
    private int current;

    Controller(Builder builder) {
        activity = builder.fragment.getActivity();
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        guidePages = builder.guidePages;
        sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (!alwaysShow && sp.getInt(label, 0) > 0) {
            return;
        }
        if (guidePages.isEmpty() || activity.isFinishing()) {
            return;
        }
        sp.edit().putInt(label, sp.getInt(label, 0) + 1).apply();
        current = 0;
        showPage();
    }

    private void showPage() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        currentLayout = new GuideLayout(activity, guidePages.get(current), this);
        decor.addView(currentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** The current page was tapped away: show the next one, or end the guide. */
    void onPageDone() {
        removeLayout();
        if (current < guidePages.size() - 1) {
            current++;
            showPage();
        }
    }

    public boolean isShowing() {
        return currentLayout != null && currentLayout.getParent() != null;
    }

    public void remove() {
        removeLayout();
    }

    private void removeLayout() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    /** Forgets that the label was shown. */
    public void resetLabel(String label) {
        sp.edit().putInt(label, 0).apply();
    }
}

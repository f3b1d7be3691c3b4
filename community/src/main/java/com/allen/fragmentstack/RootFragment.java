package com.allen.fragmentstack;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * A screen on the fragment stack of a {@link RootActivity}. Screens open each other with
 * startFragment, close with finish and pass results back like activities do.
 */
public class RootFragment extends Fragment {

    protected RootActivity activity;
    /** The intent this screen was started with; read through getIntent(). */
    public FragmentIntent intent;

    private boolean destroyed;
    int resultCode = Activity.RESULT_CANCELED;
    FragmentIntent resultData;
    /** The screen that asked for this one's result, with intent.requestCode. */
    RootFragment resultTarget;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /** True once this screen was destroyed or has left its activity. */
    public boolean isDestroy() {
        return destroyed || isDetached() || getActivity() == null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RootActivity) {
            activity = (RootActivity) context;
        }
    }

    /**
     * The intent this screen was started with. A screen made by hand (a tab, a page) gets one
     * holding its fragment arguments.
     */
    public FragmentIntent getIntent() {
        if (intent == null) {
            intent = new FragmentIntent(getClass());
            if (getArguments() != null) {
                intent.setArguments(getArguments());
            }
        }
        return intent;
    }

    public void startFragment(Class<? extends RootFragment> cls) {
        startFragment(new FragmentIntent(cls));
    }

    public void startFragment(FragmentIntent intent) {
        RootActivity host = getRootActivity();
        if (host != null) {
            host.startFragment(intent);
        }
    }

    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        RootActivity host = getRootActivity();
        if (host != null) {
            intent.requestCode = requestCode;
            host.startFragment(intent, this);
        }
    }

    /** Called on the screen that used startFragmentForResult when the started screen closes. */
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
    }

    public void setResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResult(int resultCode, FragmentIntent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** Closes this screen and shows the one below it. */
    public void finish() {
        RootActivity host = getRootActivity();
        if (host != null) {
            host.finishFragment(this);
        }
    }

    /** A start with single-top or single-task reached this screen again. */
    public void onNewIntent(Bundle args) {
    }

    /** Back pressed while this screen is on top; true keeps the screen open. */
    public boolean onBackPressed() {
        return false;
    }

    /** Key pressed while this screen is on top; true consumes it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** This screen was pushed onto the stack. */
    protected void onEnter() {
    }

    /** Another screen was pushed over this one. */
    protected void onExit() {
    }

    /** The screen above this one closed. */
    protected void onPopEnter() {
    }

    /** This screen is closing. */
    protected void onPopExit() {
    }

    /** Another screen of the stack covers this one. */
    public void onPauseInMyTask() {
    }

    /** This screen is on top of the stack again. */
    public void onResumeInMyTask() {
    }

    /** This screen left the stack. */
    public void onDestroyInMyTask() {
    }

    private RootActivity getRootActivity() {
        if (activity == null && getActivity() instanceof RootActivity) {
            activity = (RootActivity) getActivity();
        }
        return activity;
    }
}

package com.allen.fragmentstack;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a stack of {@link RootFragment} screens in {@link #getContainerId()}. The top screen is
 * shown, the others are hidden; back closes the top one, and the activity finishes with the last.
 */
public abstract class RootActivity extends AppCompatActivity {

    private final ArrayList<RootFragment> stack = new ArrayList<>();
    private int tagCount;

    /** The view id the screens are placed in. */
    protected abstract int getContainerId();

    public void startFragment(Class<? extends RootFragment> cls) {
        startFragment(new FragmentIntent(cls));
    }

    public void startFragment(FragmentIntent intent) {
        startFragment(intent, null);
    }

    /** Opens a screen whose result comes back to {@link #onFragmentResult}. */
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        intent.requestCode = requestCode;
        startFragment(intent, null);
    }

    /** Result of a screen this activity started with startFragmentForResult. */
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
    }

    void startFragment(FragmentIntent intent, RootFragment resultTarget) {
        if (intent == null || intent.cls == null || isFinishing()) {
            return;
        }
        int flag = intent.getLaunchFlag();
        RootFragment top = getTopFragment();
        if ((flag & FragmentIntent.FLAG_SINGLE_TOP) != 0 && top != null && top.getClass() == intent.cls) {
            top.intent = intent;
            top.onNewIntent(intent.getArguments());
            return;
        }
        if ((flag & FragmentIntent.FLAG_SINGLE_TASK) != 0) {
            RootFragment found = null;
            for (RootFragment f : stack) {
                if (f.getClass() == intent.cls) {
                    found = f;
                }
            }
            if (found != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                while (getTopFragment() != found) {
                    RootFragment f = stack.remove(stack.size() - 1);
                    close(f, ft);
                }
                ft.show(found);
                ft.commitAllowingStateLoss();
                found.intent = intent;
                found.onNewIntent(intent.getArguments());
                found.onPopEnter();
                found.onResumeInMyTask();
                return;
            }
        }
        RootFragment fragment = newFragment(intent);
        if (fragment == null) {
            return;
        }
        fragment.resultTarget = resultTarget;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if ((flag & FragmentIntent.FLAG_CLEAR_STACK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1), ft);
            }
        } else if (top != null) {
            ft.hide(top);
            top.onExit();
            top.onPauseInMyTask();
        }
        ft.add(getContainerId(), fragment, intent.cls.getName() + "#" + (tagCount++));
        stack.add(fragment);
        ft.commitAllowingStateLoss();
        fragment.onEnter();
    }

    /** Makes the screen the intent names, with the intent and its arguments set. */
    protected RootFragment newFragment(FragmentIntent intent) {
        try {
            RootFragment fragment = intent.cls.getConstructor().newInstance();
            fragment.intent = intent;
            fragment.setArguments(intent.getArguments());
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Closes the top screen. */
    public void finishFragment() {
        RootFragment top = getTopFragment();
        if (top != null) {
            finishFragment(top);
        } else {
            finish();
        }
    }

    public void finishFragment(RootFragment fragment) {
        int index = stack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        boolean wasTop = index == stack.size() - 1;
        stack.remove(index);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        close(fragment, ft);
        RootFragment top = getTopFragment();
        if (wasTop && top != null) {
            ft.show(top);
        }
        ft.commitAllowingStateLoss();
        if (stack.isEmpty()) {
            finish();
            return;
        }
        if (wasTop) {
            top.onPopEnter();
            top.onResumeInMyTask();
        }
    }

    private void close(RootFragment fragment, FragmentTransaction ft) {
        fragment.onPopExit();
        fragment.onDestroyInMyTask();
        ft.remove(fragment);
        RootFragment target = fragment.resultTarget;
        if (fragment.intent != null && fragment.intent.requestCode >= 0) {
            if (target == null) {
                onFragmentResult(fragment.intent.requestCode, fragment.resultCode, fragment.resultData);
            } else if (stack.contains(target)) {
                target.onFragmentResult(fragment.intent.requestCode, fragment.resultCode, fragment.resultData);
            }
        }
    }

    public RootFragment getTopFragment() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The screens of the stack, bottom first. */
    public List<RootFragment> getFragments() {
        return new ArrayList<>(stack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RootFragment top = getTopFragment();
        if (top != null && top.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        RootFragment top = getTopFragment();
        if (top == null) {
            super.onBackPressed();
        } else if (!top.onBackPressed()) {
            finishFragment(top);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stack is not restored after the process is recreated: screens start again from the
        // launch intent.
        super.onCreate(null);
    }
}

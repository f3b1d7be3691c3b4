/*
 * Base fragment that inflates a data-binding layout, creates a model and a presenter, and forwards
 * each lifecycle and visibility callback to the presenter. onCreateView runs setup in a fixed
 * order: intent extras, layout inflation, the child fragment manager and RxManage, then model and
 * presenter, then initView. Dialogs shown through showDialog are kept in dialogContainer under
 * caller-chosen ids. Showing a new dialog under an id dismisses the old one, and cancelDialog or
 * cancelAllDialogs close them later. Child fragments are shown, added and hidden through the child
 * fragment manager set in onCreateView.
 */
package com.ixnetor.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ClassUtils;
import com.ixnetor.community.lib_event_bus.EventBus;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Constructor;

@SuppressWarnings("all")
public abstract class BaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter> extends RootFragment implements BaseView, IImageHost {
    /**
     * Null when getLayoutId returns -1; otherwise holds the inflated layout, whose root
     * onCreateView returns.
     */
    public T binding;
    protected M model;
    protected P presenter;
    /**
     * Open dialogs by caller-chosen id, created lazily on the first showDialog and trimmed by each
     * dialog's dismiss listener.
     */
    protected SparseArray<DialogInterface> dialogContainer;
    private SparseArray<Disposable> dialogSubscriptions;
    protected FragmentManager fragmentManager;
    protected RxManage manage;
    protected Dialog dialog;
    /**
     * While true, the dismiss listeners installed by showDialog skip all bookkeeping, including
     * the caller's own OnDismissListener.
     */
    protected boolean dismissFromHidden;
    protected ButtonLoadingDialog btnDialog;
    /**
     * Static, so setmFilterDialog switches filtering for every BaseFragment instance at once,
     * while each instance keeps its own listener.
     */
    private static boolean mFilterDialog = false;
    private FilterDialogListener mFilterDialogListener;

    public void setmFilterDialog(boolean mFilterDialog) {
        this.mFilterDialog = mFilterDialog;
    }

    public void setmFilterDialogListener(FilterDialogListener mFilterDialogListener) {
        this.mFilterDialogListener = mFilterDialogListener;
    }

    /**
     * While filtering is on, this receives the dialog and id that showDialog would have shown; the
     * dialog is then neither shown nor tracked.
     */
    public interface FilterDialogListener {
        void filterDialog(Dialog dialog, int id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("當前fragment：" + this.getClass().getSimpleName());
    }

    protected void initExtra(FragmentIntent intent) {
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {

        // Returns null instead of throwing when the host activity is not a BaseActivity, so
        // callers must null-check.
        return (BaseActivity) (getActivity() instanceof BaseActivity ? getActivity() : null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initExtra runs before inflation, so a subclass can read its FragmentIntent before
        // getLayoutId or initView use it.
        initExtra(getIntent());
        // A layout id of -1 skips inflation, and the method then returns a null view.
        if (getLayoutId() != -1) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        }
        // fragmentManager and manage are only set here, so showFragment and hideFragment work only
        // after the view has been created.
        fragmentManager = getChildFragmentManager();
        manage = new RxManage();
        setViewModePresent(savedInstanceState);
        // initView runs after setViewModePresent, so subclasses can use model and presenter in it.
        initView(savedInstanceState);
        return binding == null ? null : binding.getRoot();
    }

    /**
     * The results of ClassUtils.get are cast to M and P. When no presenter comes back, nothing
     * else runs here, and every lifecycle forward below is skipped. setMV comes before onCreate so
     * the presenter has its model and view on entry, and setMV itself calls the presenter's
     * onStart.
     */
    public void setViewModePresent(Bundle bundle) {
        model = (M) ClassUtils.get(this, 1);
        presenter = (P) ClassUtils.get(this, 2);
        if (presenter != null) {
            initPresenter();
            presenter.setMV(model, this);
            presenter.onCreate(getArguments(), bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration is unconditional, whether or not registerEventBus was called.
        EventBus.get().unregister(this);
        if (manage != null) {
            manage.unsubscribe();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean hasDestroy() {
        return isDestroy();
    }

    @Override
    public void onNewIntent(Bundle args) {
        if (presenter != null) {
            presenter.onNewIntent(args);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            presenter.onVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is inverted for onVisibleChanged, so showing a hidden fragment counts as becoming
        // visible; onHiddenChanged then receives the raw flag.
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            presenter.onVisibleChanged(!hidden);
            presenter.onHiddenChanged(hidden);
        }
    }

    @Override
    protected void onEnter() {
        LogUtils.debug("BaseFragment onEnter");
    }

    @Override
    protected void onExit() {

    }

    @Override
    protected void onPopEnter() {

    }

    @Override
    protected void onPopExit() {

    }

    /**
     * Builds a fragment by reflection from the intent's class through its public no-argument
     * constructor, then attaches the intent and its arguments. Any failure yields null after the
     * stack trace is printed, including a class that is not a BaseFragment or lacks such a
     * constructor.
     */
    public static BaseFragment getFragment(FragmentIntent fragmentIntent) {
        BaseFragment baseFragment = null;
        try {
            Constructor<? extends RootFragment> constructor = fragmentIntent.cls.getConstructor();
            baseFragment = (BaseFragment) constructor.newInstance();
            Bundle args = fragmentIntent.getArguments();
            baseFragment.intent = fragmentIntent;
            if (args != null) {
                baseFragment.setArguments(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseFragment;

    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restore is forwarded only for a real saved state, not on a first creation with a null
        // bundle.
        if (savedInstanceState != null && presenter != null) {
            presenter.onRestoreInstance(savedInstanceState);
        }
    }

    public void registerEventBus() {
        EventBus.get().register(this);// EventBus 注册
    }

    public void unregisterEventBus() {
        EventBus.get().unregister(this);// EventBus 注销
    }

    protected abstract int getLayoutId();


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title, Disposable subscription) {

    }

    @Override
    public void showLoading(Disposable subscription) {

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void dismissBtnDialog() {
        if (btnDialog != null) {
            // Any exception from isShowing or dismiss is swallowed, so this call never throws to
            // the caller.
            try {
                if (btnDialog.isShowing()) {
                    btnDialog.dismiss();
                }
            } catch (Exception e) {

            }
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showBtnLoading(TextView btnView) {
        // One ButtonLoadingDialog is created on first use and reused for later calls;
        // dismissBtnDialog closes it.
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(activity);
        }
        btnDialog.show(btnView);
    }

    @Override
    public void showBtnLoading() {

    }

    /**
     * Adds the fragment into container id, tagged with its class name, or only shows it if it is
     * already added. Two instances of one class therefore share a tag. A detached host just logs
     * and does nothing.
     */
    protected void showFragment(Fragment fragment, int id) {
        if (isDetached()) {
            LogUtils.i("Show失败，当前fragment" + this.getClass().getSimpleName() + " 已经被移除");
        } else {
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .show(fragment)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .add(id, fragment, fragment.getClass()
                                .getName())
                        .commit();
            }
        }

    }

    protected void showFragment(Fragment fragment, int id, String tag) {
        if (isDetached()) {
            LogUtils.i("Show失败，当前fragment" + this.getClass().getSimpleName() + " 已经被移除");
        } else {
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction()
                        .show(fragment)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .add(id, fragment, tag)
                        .commit();
            }
        }

    }

    /**
     * Uses commitAllowingStateLoss, unlike showFragment's commit, so hiding still proceeds after
     * the state has been saved. Null or not-added fragments are ignored.
     */
    protected void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void startFragment(Class<? extends RootFragment> cls) {
        super.startFragment(cls);
    }

    @Override
    public void startFragment(FragmentIntent intent) {
        super.startFragment(intent);
    }

    @Override
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        super.startFragmentForResult(intent, requestCode);
    }

    @Override
    public int getHostType() {
        return 2;
    }

    protected void initPresenter() {}

    /**
     * 给fragment添加各种Listener(覆盖实现)
     */
    protected void initView(Bundle savedInstance) {

    }

    @Override
    public String getResString(int resId) {
        // Returns an empty string rather than touching resources once the fragment is detached.
        return isDetached() ? "" : getResources().getString(resId);
    }

    @Override
    public int getResColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    @Override
    public void showDialog(Dialog dialog, int id) {
        showDialog(dialog, id, null);
    }

    /**
     * Shows each dialog under its key as id, in the SparseArray's ascending key order.
     */
    public void showDialogs(SparseArray<Dialog> dialogs) {
        for (int i = 0; i < dialogs.size(); i++) {
            showDialog(dialogs.valueAt(i), dialogs.keyAt(i));
        }
    }

    @Override
    public void showDialog(Dialog dialog, final int id, final Disposable subscription) {
        showDialog(dialog, id, subscription, null);
    }

    /**
     * In filter mode the dialog goes only to the filter listener, if one is set. Otherwise a given
     * subscription makes the dialog cancelable and is disposed on dismissal. Example:
     * showDialog(a, 5) then showDialog(b, 5) dismisses a, and dialogContainer ends with 5 mapped
     * to b.
     */
    @Override
    public void showDialog(Dialog dialog, final int id, final Disposable subscription, final DialogInterface.OnDismissListener onDismissListener) {
        if (dialogContainer == null) {
            dialogContainer = new SparseArray<>();
        }
        if (mFilterDialog) {
            if (mFilterDialogListener != null) {
                mFilterDialogListener.filterDialog(dialog, id);
            }
        } else {
            if (subscription != null) {
                if (dialogSubscriptions == null) {
                    dialogSubscriptions = new SparseArray<>();
                }
                dialogSubscriptions.put(id, subscription);
                dialog.setCancelable(true);
            }
            // An id already in use has its old dialog dismissed and dropped first, so each id maps
            // to at most one dialog.
            if (dialogContainer.indexOfKey(id) >= 0) {
                LogUtils.i("Dialog_dismiss-->" + id);
                dialogContainer.get(id)
                        .dismiss();
                dialogContainer.remove(id);
            }
            dialogContainer.put(id, dialog);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!dismissFromHidden) {
                        // The entry is found by value rather than by id. The subscription is
                        // disposed only if the entry was still present, while the caller's
                        // listener runs either way unless dismissFromHidden is set.
                        int index = dialogContainer.indexOfValue(dialog);
                        if (index >= 0) {
                            dialogContainer.removeAt(index);
                            if (subscription != null) {
                                subscription.dispose();
                            }
                        }
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(dialog);
                        }
                    }
                }
            });
            LogUtils.i("Dialog_show-->" + id);
            dialog.show();
        }
    }

    @Override
    public void cancelDialog(int id) {
        // An unknown id, or an empty or never-created container, does nothing.
        if (dialogContainer != null && dialogContainer.size() > 0) {
            DialogInterface dialog = dialogContainer.get(id);
            if (dialog != null) {
                dialog.dismiss();
                LogUtils.i("Dialog_dismiss-->" + id);
                dialogContainer.remove(id);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        if (presenter != null) {
            presenter.onPauseInMyTask();
        }
    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        if (presenter != null) {
            presenter.onResumeInMyTask();
        }
    }

    @Override
    public void cancelAllDialogs() {
        if (dialogContainer != null) {
            DialogInterface tempDialog;
            for (int i = 0;
                 i < dialogContainer.size();
                 i++) {
                tempDialog = dialogContainer.valueAt(i);
                if (tempDialog != null)
                    tempDialog.dismiss();
            }
        }
    }
}

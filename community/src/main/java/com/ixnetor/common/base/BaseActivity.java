package com.ixnetor.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.widget.TextView;

import com.allen.fragmentstack.RootActivity;
import com.ixnetor.common.util.ClassUtils;
import com.ixtevo.rx.RxManage;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

/**
 * Base for activities that pair a data-binding layout with a model and presenter built by
 * reflection, like {@link BaseFragment} does for fragments. Screens opened with startFragment
 * go into {@link #getContainerId()}.
 */
@SuppressWarnings("all")
public abstract class BaseActivity<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter> extends RootActivity implements BaseView {
    public T binding;
    protected M model;
    protected P presenter;
    protected RxManage manage;
    protected SparseArray<DialogInterface> dialogContainer;
    /** This activity, for subclasses that pass a context on. */
    protected Activity context;
    /** A subclass's current loading dialog. */
    protected Dialog dialog;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 0 (or -1): no layout, as a headless activity such as TakePhotoActivity says.
        if (getLayoutId() > 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        manage = new RxManage();
        // A subclass that names no type arguments (SingleLiveCommentActivity, CountryCodeSelectActivity)
        // has no model or presenter.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            model = (M) ClassUtils.get(this, 1);
            presenter = (P) ClassUtils.get(this, 2);
        }
        if (presenter != null) {
            presenter.setMV(model, this);
            presenter.onCreate(getIntent().getExtras(), savedInstanceState);
        }
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /** Sets up the views after the layout is bound and the presenter exists. */
    protected void initView(Bundle savedInstance) {
    }

    @Override
    protected int getContainerId() {
        return android.R.id.content;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        cancelAllDialogs();
        if (manage != null) {
            manage.unsubscribe();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean isDestroy() {
        return destroyed || isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public BaseFragment getFragment() {
        return null;
    }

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
    public void hideLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void dismissBtnDialog() {
    }

    @Override
    public void showBtnLoading(TextView btnView) {
    }

    @Override
    public void showBtnLoading() {
    }

    @Override
    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public int getResColor(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    @Override
    public void showDialog(Dialog dialog, int id) {
        showDialog(dialog, id, null);
    }

    @Override
    public void showDialog(Dialog dialog, int id, Disposable subscription) {
        showDialog(dialog, id, subscription, null);
    }

    /**
     * Shows the dialog under its id, dismissing one shown before under the same id. A
     * subscription passed along is disposed when the dialog is dismissed.
     */
    @Override
    public void showDialog(Dialog dialog, final int id, final Disposable subscription, final DialogInterface.OnDismissListener onDismissListener) {
        if (dialogContainer == null) {
            dialogContainer = new SparseArray<>();
        }
        if (subscription != null) {
            dialog.setCancelable(true);
        }
        if (dialogContainer.indexOfKey(id) >= 0) {
            dialogContainer.get(id).dismiss();
            dialogContainer.remove(id);
        }
        dialogContainer.put(id, dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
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
        });
        dialog.show();
    }

    @Override
    public void cancelDialog(int id) {
        if (dialogContainer != null) {
            DialogInterface dialog = dialogContainer.get(id);
            if (dialog != null) {
                dialogContainer.remove(id);
                dialog.dismiss();
            }
        }
    }

    @Override
    public void cancelAllDialogs() {
        if (dialogContainer != null) {
            for (int i = dialogContainer.size() - 1; i >= 0; i--) {
                dialogContainer.valueAt(i).dismiss();
            }
        }
    }
}

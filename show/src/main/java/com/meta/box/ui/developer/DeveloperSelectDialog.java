/*
 * A bottom-anchored, transparent dialog lets the user pick one string from a list, filter that
 * list by substring, or type a value, and passes the chosen string to a callback. Launcher.show
 * packs the title, description, input flags, first input and a copy of the list into the fragment
 * arguments, then shows the dialog in the host fragment's child fragment manager. init sets the
 * visibility of the input row and wires the click handlers. loadFirstData reads the arguments back
 * into the views and keeps the full list in data, which the search handler filters. Every
 * selection path ends in callback, which calls the callback and then dismisses.
 */
package com.meta.box.ui.developer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.databinding.DialogDeveloperSelectBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.developer.adapter.DeveloperSelectAdapter;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class DeveloperSelectDialog extends BaseDialogFragment {
    private static final String SELECT_DATA = "developer_select_data";
    private static final String SELECT_DESC = "developer_select_desc";
    private static final String SELECT_FIRST_INPUT = "select_first_input";
    private static final String SELECT_SHOW_INPUT = "select_show_input";
    private static final String SELECT_TITLE = "developer_select_title";
    /**
     * Full unfiltered list, set only in loadFirstData; the search handler restores or filters from
     * it and throws an uninitialized-property exception if it is still null.
     */
    private List<String> data;
    /**
     * Receives the selected or typed string; the no-argument constructor supplies one that ignores
     * the result.
     */
    private final Function1<String, Unit> callBack;
    private final DeveloperSelectAdapter adapter = new DeveloperSelectAdapter();
    /**
     * The binding is inflated from dialog_developer_select with this dialog as host, and is read back through
     * getBinding.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new com.meta.box.util.property.LifecycleViewBindingProperty<>(
            () -> DialogDeveloperSelectBinding.inflate(viewBindingLayoutInflater()));
    public static final Launcher Companion = new Launcher(null);
    /**
     * Holds the KProperty for binding, which getBinding passes to bindingDelegate.getValue.
     */
    public static final KProperty<?>[] delegatedProperties;

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(DeveloperSelectDialog.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogDeveloperSelectBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        delegatedProperties = properties;
    }

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker marker) {
        }

        // Default-argument bridge: bit 0x10 defaults isShowInput to true, bit 0x20 defaults firstInput to "".
        public static void show$default(Launcher launcher, Fragment fragment, String title, String desc, List list,
                                        boolean isShowInput, String firstInput, Function1 callBack, int mask) {
            // For example, mask 0x30 calls show with isShowInput true and firstInput "", whatever
            // values were passed for those two parameters.
            launcher.show(fragment, title, desc, list, (mask & 0x10) != 0 ? true : isShowInput,
                    (mask & 0x20) != 0 ? "" : firstInput, callBack);
        }

        public final void show(Fragment fragment, String title, String desc, List<String> list, boolean isShowInput, String firstInput, Function1<? super String, Unit> callBack) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(firstInput, "firstInput");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            DeveloperSelectDialog developerSelectDialog = new DeveloperSelectDialog(callBack);
            Bundle bundle = new Bundle();
            // A null title or desc is stored as "", so loadFirstData hides the matching text view.
            if (title == null) {
                title = "";
            }
            bundle.putString("developer_select_title", title);
            if (desc == null) {
                desc = "";
            }
            bundle.putString("developer_select_desc", desc);
            bundle.putBoolean("select_show_input", isShowInput);
            bundle.putString("select_first_input", firstInput);
            // putStringArrayList needs an ArrayList, so the list is copied element by element; a
            // null list becomes an empty one, and a non-String element would throw
            // ClassCastException on the cast.
            ArrayList dataCopy = null;
            if (list != null) {
                dataCopy = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    dataCopy.add((String) iterator.next());
                }
            }
            if (dataCopy == null) {
                dataCopy = new ArrayList();
            }
            bundle.putStringArrayList("developer_select_data", dataCopy);
            developerSelectDialog.setArguments(bundle);
            // The dialog is attached to the host fragment's child fragment manager with the empty
            // tag "".
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            developerSelectDialog.show(childFragmentManager, "");
        }
    }

    public DeveloperSelectDialog() {
        // Fallback constructor with a callback that does nothing.
        this(result -> Unit.INSTANCE);
    }

    public DeveloperSelectDialog(Function1<? super String, Unit> callBack) {
        super();
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The unchecked cast narrows the wildcard type so that callBack can be stored as
        // Function1<String, Unit>.
        this.callBack = (Function1<String, Unit>) callBack;
    }

    /**
     * Every selection path goes through here, so the result is always delivered before dismiss is
     * called.
     */
    private final void callback(String result) {
        this.callBack.invoke(result);
        dismiss();
    }

    public final Function1<String, Unit> getCallBack() {
        return this.callBack;
    }

    @Override
    public void init() {
        int visibility;
        Bundle arguments = getArguments();
        // When there are no arguments at all, the input row is shown by default; when a bundle
        // exists but lacks the key, getBoolean returns false and the row is hidden.
        boolean showInput = arguments == null ? true : arguments.getBoolean("select_show_input");
        View selectValueView = getBinding().etSelectValue;

        // The input field and the done button are always shown or hidden together.
        int doneVisibility = View.VISIBLE;
        if (showInput) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        selectValueView.setVisibility(visibility);
        View selectDoneView = getBinding().tvSelectDone;
        if (!showInput) {
            doneVisibility = View.GONE;
        }
        selectDoneView.setVisibility(doneVisibility);
        getBinding().tvSelectDone.setOnClickListener(view -> onSelectDoneClick(this, view));
        getBinding().rvSelectList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvSelectList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
        getBinding().tvSearch.setOnClickListener(view -> onSearchClick(this, view));
    }

    @Override
    public void loadFirstData() {
        ArrayList list;
        CharSequence title;
        CharSequence desc;
        String firstInput;
        ArrayList stringArrayList;
        Bundle bundle = getArguments();
        // Each argument is read separately, and a missing bundle or key falls back to "", so
        // partial arguments still fill the views.
        if (bundle == null || (title = bundle.getString(SELECT_TITLE)) == null) {
            title = "";
        }
        getBinding().tvSelectTitle.setText(title);
        // An empty title collapses its view with GONE, so it takes up no space.
        getBinding().tvSelectTitle.setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);
        Bundle bundle2 = getArguments();
        if (bundle2 == null || (desc = bundle2.getString(SELECT_DESC)) == null) {
            desc = "";
        }
        getBinding().tvSelectDesc.setText(desc);
        getBinding().tvSelectDesc.setVisibility(desc.length() == 0 ? View.GONE : View.VISIBLE);
        Bundle bundle3 = getArguments();
        if (bundle3 == null || (firstInput = bundle3.getString(SELECT_FIRST_INPUT)) == null) {
            firstInput = "";
        }
        getBinding().etSelectValue.setText(firstInput);
        Bundle bundle4 = getArguments();
        // A missing list becomes an empty ArrayList, so the adapter always receives a list; data
        // and the adapter start out with the same list object.
        if (!(bundle4 == null || (stringArrayList = bundle4.getStringArrayList("developer_select_data")) == null)) {
            list = stringArrayList;
        } else {
            list = new ArrayList();
        }
        this.data = list;
        this.adapter.setList(list);
    }

    @Override
    public DialogDeveloperSelectBinding getBinding() {
        return (DialogDeveloperSelectBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    private static final void onSelectDoneClick(DeveloperSelectDialog developerSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(developerSelectDialog, "this$0");
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        developerSelectDialog.callback(String.valueOf(developerSelectDialog.getBinding().etSelectValue.getText()));
    }

    private static final void onItemClick(DeveloperSelectDialog developerSelectDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(developerSelectDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The position indexes the adapter's current, possibly filtered list rather than data; for
        // example, after filtering [alpha, beta, gamma] with "ta" to [beta], position 0 returns
        // beta.
        developerSelectDialog.callback(developerSelectDialog.adapter.getData().get(position));
    }

    private static final void onSearchClick(DeveloperSelectDialog developerSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(developerSelectDialog, "this$0");
        String searchStr = String.valueOf(developerSelectDialog.getBinding().etSearchValue.getText());
        // An empty search text restores the full list in the adapter.
        if (searchStr.length() == 0) {
            DeveloperSelectAdapter developerSelectAdapter = developerSelectDialog.adapter;
            List<String> list = developerSelectDialog.data;
            if (list != null) {
                developerSelectAdapter.setList(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
        } else {
            List data = developerSelectDialog.data;
            if (data != null) {
                ArrayList matches = new ArrayList();
                Iterator iterator = data.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // ignoreCase is false, so matching is case-sensitive; for example, "Al" does
                    // not match "alpha".
                    if (StringsKt.contains((String) next, (CharSequence) searchStr, false)) {
                        matches.add(next);
                    }
                }
                // The adapter receives a new list of matches, and data keeps the full list for
                // later searches.
                developerSelectDialog.adapter.setList(matches);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
    }
}

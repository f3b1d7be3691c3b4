/*
 * Binds the views of the activity_choose_zhaiyou layout to a ChooseZhaiYouActivity that serves as
 * the view model. The constructor maps the inflated tree into typed view fields. executeBindings
 * then pushes the view model's ofTitle text and a title-bar click callback into the YZTitleBar.
 * State changes only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the lock and does just the work they call for. Title-bar clicks come
 * back through _internalCallbackOnTitlebarClick, which forwards the click type to the view model
 * when one is set.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout;
import com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter;
import com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity;
import com.ixnetor.community.ui.widget.BladeView;
import com.ixnetor.community.ui.widget.SearchEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class ActivityChooseZhaiyouBinding extends ViewDataBinding implements OnTitlebarClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.fr_list, 3);
        sViewsWithIds.put(R.id.mListView, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.title_layout_catalog, 6);
        sViewsWithIds.put(R.id.dialog, 7);
        sViewsWithIds.put(R.id.rl_right, 8);
        sViewsWithIds.put(R.id.mListView_right, 9);
        sViewsWithIds.put(R.id.title_layout_no_friends, 10);
    }

    @NonNull
    public final TextView dialog;
    @NonNull
    public final SearchEditText etInput;
    @NonNull
    public final RelativeLayout frList;
    @NonNull
    public final ListView mListView;
    @NonNull
    public final BladeView mListViewRight;
    @NonNull
    private final CustomRootLayout mRootLayout;
    @Nullable
    private final YZTitleBar.OnTitlebarClickListener mTitlebarCallback;
    // variables;
    @Nullable
    private ChooseZhaiYouActivity mViewModel;
    /**
     * Bit set of pending work: 0x1 means the observed title changed, 0x2 means a new view model
     * was set, and 0x4 means full invalidation. The -1 start marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleLayoutCatalog;
    @NonNull
    public final LinearLayout titleLayoutNoFriends;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public ActivityChooseZhaiyouBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one local observable slot, which updateRegistration(0, ...)
        // uses for the view model's ofTitle field.
        super(bindingComponent, root, 1);
        // Eleven slots: 0 is the root, 1 the title bar, and 2 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dialog = (TextView) bindings[7];
        this.etInput = (SearchEditText) bindings[2];
        this.frList = (RelativeLayout) bindings[3];
        this.mListView = (ListView) bindings[4];
        this.mListViewRight = (BladeView) bindings[9];
        this.mRootLayout = (CustomRootLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rlRight = (RelativeLayout) bindings[8];
        this.titleLayout = (LinearLayout) bindings[5];
        this.titleLayoutCatalog = (TextView) bindings[6];
        this.titleLayoutNoFriends = (LinearLayout) bindings[10];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mTitlebarCallback = new OnTitlebarClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits. 0x4 alone still passes
            // both 0x7 tests and the 0x4 test in executeBindings, so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the value was not applied.
        if (35 == variableId) {
            setViewModel((ChooseZhaiYouActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChooseZhaiYouActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings re-read and re-register ofTitle, but it does
            // not reattach the click listener, which happens only under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the ofTitle observable registered in executeBindings; no other slot
                // exists, because the constructor reserved just one.
                return onChangeViewModelOfTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfTitle(ObservableField<String> ViewModelOfTitle, int fieldId) {
        // Only field id 0 marks the title dirty; a change reported under any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelOfTitleGet = null;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive while
            // bindings run set fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> ViewModelOfTitle = null;
        ChooseZhaiYouActivity viewModel = mViewModel;

        // Example: after setViewModel on an already bound screen, the flags are 0x2. 0x2 & 0x7 is
        // nonzero, so the title is re-read, while 0x2 & 0x4 is zero, so the listener is not set
        // again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                ViewModelOfTitle = viewModel.ofTitle;
            }
            // Replaces whatever observable was registered in slot 0, so changes from a previous
            // view model's ofTitle stop reaching onFieldChange.
            updateRegistration(0, ViewModelOfTitle);
            if (ViewModelOfTitle != null) {
                viewModelOfTitleGet = ViewModelOfTitle.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mTitlebarCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, or a null ofTitle, the title text is set to null.
            YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, viewModelOfTitleGet);
        }
    }

    public final void _internalCallbackOnTitlebarClick(int sourceId, View view, int type) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChooseZhaiYouActivity viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTitlebarClick(type);
        }
    }

    @NonNull
    public static ActivityChooseZhaiyouBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag cannot be found. Throws an exception
        if (!"layout/activity_choose_zhaiyou_0".equals(view.getTag())) {
            // Only a root tagged with this layout's key is accepted; a null or different tag
            // throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseZhaiyouBinding(bindingComponent, view);
    }

}

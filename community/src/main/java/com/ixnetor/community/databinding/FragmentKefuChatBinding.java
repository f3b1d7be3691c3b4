/*
 * Binds the kefu chat fragment layout to a KeFuFragment view model. The layout nests three
 * included bindings (main, top and bottom) inside a FrameLayout, a CustomRootLayout and a
 * RelativeLayout, and all three share that view model. setViewModel and invalidateAll mark this
 * binding dirty. executeBindings then hands the view model to each child and runs their pending
 * bindings in main, top, bottom order. Changes reported by the children arrive through
 * onFieldChange and set their own dirty bits. invalidateAll and hasPendingBindings also reach into
 * all three children.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;

public class FragmentKefuChatBinding extends ViewDataBinding {
    
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 2, the RelativeLayout, holds the main and top includes at slots 3 and 4. Slot 1,
        // the CustomRootLayout, holds the bottom include at slot 5, which gives six slots in all.
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_kefu_main", "layout_chat_kefu_top"},
            new int[] {3, 4},
            new int[] {R.layout.layout_chat_kefu_main,
                R.layout.layout_chat_kefu_top});
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_kefu_bottom"},
            new int[] {5},
            new int[] {R.layout.layout_chat_kefu_bottom});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final CustomRootLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // variables
    @Nullable
    private KeFuFragment mViewModel;
    // included layouts
    @Nullable
    public final LayoutChatKefuBottomBinding bottomLayout;
    @Nullable
    public final LayoutChatKefuTopBinding headLayout;
    @Nullable
    public final LayoutChatKefuMainBinding mainLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentKefuChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves local field ids 0 to 2, which onFieldChange maps to the top, main and
        // bottom bindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLayout = (LayoutChatKefuBottomBinding) bindings[5];
        // Marks this binding as the container of the included binding.
        setContainedBinding(this.bottomLayout);
        this.headLayout = (LayoutChatKefuTopBinding) bindings[4];
        setContainedBinding(this.headLayout);
        this.mainLayout = (LayoutChatKefuMainBinding) bindings[3];
        setContainedBinding(this.mainLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomRootLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the single pass requested below refreshes every
        // included layout.
        mainLayout.invalidateAll();
        headLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after this binding's own flags come up clear. Pending work in
        // any one of them makes the whole binding report pending.
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((KeFuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable KeFuFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside the 0x18 mask in executeBindings, so the new view model reaches all
            // three children on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadLayout((LayoutChatKefuTopBinding) object, fieldId);
            case 1 :
                return onChangeMainLayout((LayoutChatKefuMainBinding) object, fieldId);
            case 2 :
                return onChangeBottomLayout((LayoutChatKefuBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(LayoutChatKefuTopBinding HeadLayout, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. Any other field id
        // returns false, so no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainLayout(LayoutChatKefuMainBinding MainLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(LayoutChatKefuBottomBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeFuFragment viewModel = mViewModel;

        // 0x18 is 0x8 | 0x10, so the view model is pushed only after setViewModel or
        // invalidateAll. Example: a bottom-binding change leaves 0x4, and 0x4 & 0x18 is 0, so the
        // children keep their view model and only run their own pending bindings below.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomLayout.setViewModel(viewModel);
            this.headLayout.setViewModel(viewModel);
            this.mainLayout.setViewModel(viewModel);
        }
        // This runs on every pass, whatever bits were set, so child work is flushed even when only
        // a child reported a change.
        executeBindingsOn(mainLayout);
        executeBindingsOn(headLayout);
        executeBindingsOn(bottomLayout);
    }
    @NonNull
    public static FragmentKefuChatBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_kefu_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKefuChatBinding(bindingComponent, view);
    }
}

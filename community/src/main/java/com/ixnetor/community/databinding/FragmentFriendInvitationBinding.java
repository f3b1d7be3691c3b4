/*
 * Wires an invitation screen's title bar and three share views to click handling on an
 * InvitationFriendFragment. The constructor finds the root and four tagged views by index. It then
 * creates four OnClickListener wrappers that call back into this binding with source ids 1 to 4.
 * executeBindings attaches those wrappers on a full rebind. _internalCallbackOnClick routes each
 * source id to the current fragment's shareClick, passing the clicked view. The fragment is
 * supplied through setView or setVariable with id 34 and is read at click time, so replacing it
 * redirects later clicks without reattaching listeners.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.ui.biz.friend.fragment.InvitationFriendFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentFriendInvitationBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are listed by ID. All four children are located through tags in the layout, which
     * the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a newly set fragment and bit 0x2 a full rebind. The value -1 keeps every bit
     * set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final YzTextView ivFacebook;
    @NonNull
    public final YzTextView ivTwitter;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final YzTextView tvContacts;
    @NonNull
    public final YZTitleBar yzTitleBar;

    /**
     * Fragment that receives click callbacks. While it is null, clicks are ignored.
     */
    @Nullable
    private InvitationFriendFragment mView;

    /**
     * The numbers in these field names are not the source ids. 125 wraps source 1, 126 wraps 2,
     * 127 wraps 3 and 128 wraps 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    public FragmentFriendInvitationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each child's tag is cleared once mapBindings has used it to place the view in its slot:
        // slot 1 is the title bar, 2 the contacts view, 3 the Facebook view and 4 the Twitter
        // view.
        this.ivFacebook = (YzTextView) bindings[3];
        this.ivFacebook.setTag(null);
        this.ivTwitter = (YzTextView) bindings[4];
        this.ivTwitter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContacts = (YzTextView) bindings[2];
        this.tvContacts.setTag(null);
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback125 = new OnClickListener(this, 1);
        // The source id given to each wrapper is the value _internalCallbackOnClick switches on.
        // executeBindings pairs source 1 with the title bar, 2 with contacts, 3 with Facebook and
        // 4 with Twitter.
        mCallback128 = new OnClickListener(this, 4);
        mCallback126 = new OnClickListener(this, 2);
        mCallback127 = new OnClickListener(this, 3);
        // Sets bit 0x2, so the first executeBindings attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here. Listener attachment depends on that bit alone, so this is
            // enough to reattach every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the only variable id accepted. Any other id returns false and leaves mView
        // unchanged.
        if (34 == variableId) {
            setView((InvitationFriendFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable InvitationFriendFragment View) {
        // Click callbacks read this field directly, so the new fragment receives the next click
        // even before any rebind runs.
        this.mView = View;
        synchronized (this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x2. Setting the
            // fragment therefore leaves the attached listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitationFriendFragment view = mView;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api view.shareClick(view)
            this.ivFacebook.setOnClickListener(mCallback127);
            // api view.shareClick(view)
            this.ivTwitter.setOnClickListener(mCallback128);
            // api view.shareClick(view)
            this.tvContacts.setOnClickListener(mCallback126);
            // api view.shareClick(view)
            this.yzTitleBar.setOnClickListener(mCallback125);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every case does the same work; the id only tells which wrapper fired. For example,
        // tapping the Twitter view fires source 4, which reads mView and, if it is non-null, calls
        // shareClick with the Twitter view.
        switch(sourceId) {
            case 1: {
                // api view.shareClick(view)
                InvitationFriendFragment view = mView;
                // api view.shareClick(view) != null
                boolean viewJavaLangObjectNull = false;
                // The null check runs on every click, so a click before setView, or after the
                // fragment is set to null, does nothing.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.shareClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // api view.shareClick(view)
                InvitationFriendFragment view = mView;
                // api view.shareClick(view) != null
                boolean viewJavaLangObjectNull = false;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.shareClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // api view.shareClick(view)
                InvitationFriendFragment view = mView;
                // api view.shareClick(view) != null
                boolean viewJavaLangObjectNull = false;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.shareClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // api view.shareClick(view)
                InvitationFriendFragment view = mView;
                // api view.shareClick(view) != null
                boolean viewJavaLangObjectNull = false;
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.shareClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentFriendInvitationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Same tag check as in the other bindings. Any view not inflated from this layout causes a
        // RuntimeException instead of a binding.
        if (!"layout/fragment_friend_invitation_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentFriendInvitationBinding(bindingComponent, view);
    }
}

/*
 * Fills one row view with a name and passes clicks on it, with the row's position, to a
 * MyInfoItemAdapter. Setters store a value and set a dirty bit (0x1 listener, 0x2 name, 0x4
 * position, 0x8 full refresh). executeBindings takes and clears the bits under the lock, sets the
 * text when 0x2 or 0x8 is present and attaches the click listener on a full refresh. Clicks come
 * back through _internalCallbackOnClick, which reads the listener and position current at click
 * time.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter;

public class ItemMyInfoLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // itemIcon has an id but no binding, so it fills slot 2 and keeps its tag; the name and
        // the root are the tagged slots 1 and 0.
        sViewsWithIds.put(R.id.item_icon, 2);
    }

    @NonNull
    public final YzImageView itemIcon;
    @NonNull
    public final YzTextView itemName;
    @NonNull
    private final RelativeLayout itemRoot;
    @Nullable
    private final View.OnClickListener itemClickCallback;
    @Nullable
    private Integer mPosition;
    @Nullable
    private MyInfoItemAdapter mClickListener;
    @Nullable
    private String mItemName;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8, which both updates
     * in executeBindings test.
     */
    private long mDirtyFlags = -1L;

    public ItemMyInfoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemIcon = (YzImageView) bindings[2];
        this.itemName = (YzTextView) bindings[1];
        this.itemName.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both 0xa and 0x8, so a full refresh redoes the text and the listener.
            mDirtyFlags = 0x8L;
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
        // Ids 9, 14 and 25 each go to one setter; a wrongly typed object throws
        // ClassCastException, and any other id returns false.
        if (9 == variableId) {
            setClickListener((MyInfoItemAdapter) variable);
        } else if (14 == variableId) {
            setItemName((String) variable);
        } else if (25 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable MyInfoItemAdapter ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is tested by no mask; the listener is only read at click time, so changing
            // it redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setItemName(@Nullable String ItemName) {
        this.mItemName = ItemName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x4 matches neither 0xa nor 0x8, so a new position also redraws nothing and is
            // only used by clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter clickListener = mClickListener;
        java.lang.String itemName = mItemName;
        java.lang.Integer position = mPosition;

        // 0xa is the name bit 0x2 plus the full-refresh bit 0x8; a null name is passed straight to
        // setText.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemRoot.setOnClickListener(itemClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter clickListener = mClickListener;
        // position
        java.lang.Integer position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        // With no listener set the click is dropped; position may be null and is handed over as
        // is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {

            clickListener.itemClick(position);
        }
    }

    @NonNull
    public static ItemMyInfoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a hint that multiple layouts can be considered, if they have the same tag.
        // A different (incompatible) layout or include with the same tag requires a more specific tag.
        if (!"layout/item_my_info_layout_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemMyInfoLayoutBinding(bindingComponent, view);
    }
}

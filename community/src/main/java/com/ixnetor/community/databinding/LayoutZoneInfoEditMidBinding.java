/*
 * Maps nine views of an edit layout into fields and attaches click callbacks to two of them,
 * itemSex and itemBirthday. Each callback is a shared listener carrying a source id, 1 for itemSex
 * and 2 for itemBirthday. _internalCallbackOnClick switches on that id and calls setSex or
 * setBirthDay on whatever fragment is set when the click happens. The listeners are installed in
 * the pass that follows a full invalidate, while setFragment only records the fragment and marks a
 * bit. The remaining views, such as the edit texts, are exposed for the caller to use directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutZoneInfoEditMidBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 8 are looked up by these ids. Slots 0 to 2 come from view tags, which is why
        // only the root, itemSex and itemBirthday have their tags cleared.
        sViewsWithIds.put(R.id.item_nickName, 3);
        sViewsWithIds.put(R.id.et_edit_name, 4);
        sViewsWithIds.put(R.id.item_district, 5);
        sViewsWithIds.put(R.id.item_family, 6);
        sViewsWithIds.put(R.id.personal_des_tv, 7);
        sViewsWithIds.put(R.id.arrow, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzLengthLimitEditText etEditName;
    @NonNull
    public final com.ixnetor.community.ui.widget.SimpleItemView itemBirthday;
    @NonNull
    public final com.ixnetor.community.ui.widget.SimpleItemView itemDistrict;
    @NonNull
    public final com.ixnetor.community.ui.widget.CommonListItemView itemFamily;
    @NonNull
    public final com.ixnetor.community.ui.widget.SimpleItemView itemNickName;
    @NonNull
    public final com.ixnetor.community.ui.widget.SimpleItemView itemSex;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final io.github.rockerhieu.emojicon.EmojiconEditText personalDesTv;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public LayoutZoneInfoEditMidBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds nine slots, 0 to 8, matching the indices read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.arrow = (android.widget.ImageView) bindings[8];
        this.etEditName = (com.ixnetor.community.ui.widget.YzLengthLimitEditText) bindings[4];
        this.itemBirthday = (com.ixnetor.community.ui.widget.SimpleItemView) bindings[2];
        this.itemBirthday.setTag(null);
        this.itemDistrict = (com.ixnetor.community.ui.widget.SimpleItemView) bindings[5];
        this.itemFamily = (com.ixnetor.community.ui.widget.CommonListItemView) bindings[6];
        this.itemNickName = (com.ixnetor.community.ui.widget.SimpleItemView) bindings[3];
        this.itemSex = (com.ixnetor.community.ui.widget.SimpleItemView) bindings[1];
        this.itemSex.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personalDesTv = (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[7];
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 1);
        // The first queued pass sees bit 0x2 and installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Any dropped 0x1 bit never mattered, because
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled. For any other id the method returns false and stores
        // nothing.
        if (12 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings here does not check. The fragment takes effect
            // through the callbacks, which read it at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set by another thread after this line
            // trigger a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;

        // For example, flags 0x2 from invalidateAll give 0x2 & 0x2 = 0x2, so both listeners are
        // set. Flags 0x1 from setFragment give 0, so they are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemBirthday.setOnClickListener(mCallback37);
            this.itemSex.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener that fired. Any id other than 1 or 2 falls to
        // the empty default and is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // Each branch reads mFragment for itself. A missing fragment turns the birthday
                // click into a no-op.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setBirthDay();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The same guard applies to the sex row: with no fragment the click is dropped.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setSex();
                }
                break;
            }
            default: {
            }
        }
    }

    @NonNull
    public static LayoutZoneInfoEditMidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any root whose tag does not name this layout, including an untagged root.
        if (!"layout/layout_zone_info_edit_mid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutZoneInfoEditMidBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one list row that shows a city name. The row holds a CityEntity variable, and each binding
 * pass writes that entity's name into the text view. setCityBean stores the entity and marks bit
 * 0x1. executeBindings reads and clears the flags, then sets the text when either that bit or the
 * full-invalidate bit 0x2 is present. bind checks the root tag before building an instance.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RecyclerItemLocationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCityName;
    // variables
    @Nullable
    private com.ixnetor.common.entity.CityEntity mCityBean;

    public RecyclerItemLocationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCityName = (android.widget.TextView) bindings[1];
        this.tvCityName.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 0x2, so the text is written even before any city is set,
        // and it is null then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8 is handled. Other ids return false with nothing stored.
        if (8 == variableId) {
            setCityBean((com.ixnetor.common.entity.CityEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCityBean(@Nullable com.ixnetor.common.entity.CityEntity CityBean) {
        this.mCityBean = CityBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a CityEntity are not observed. A renamed city shows up only after
        // setCityBean or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter racing with this pass sets a
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.common.entity.CityEntity cityBean = mCityBean;
        // Remains null when no city bean is set, and null is what the text view is then given.
        java.lang.String cityBeanName = null;

        // For example, setCityBean(c) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so the name is
        // read from c.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cityBean != null) {
                    // read cityBean.name
                    cityBeanName = cityBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips TextView.setText when the new text matches what is already shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, cityBeanName);
        }
    }

    @NonNull
    public static RecyclerItemLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag at all, throws instead of being bound.
        if (!"layout/recycler_item_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemLocationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cityBean
        flag 1 (0x2L): null
    flag mapping end*/
}

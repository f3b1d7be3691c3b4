/*
 * Binds one warehouse list item layout to a ZuojiaBean, a presenter and a view-model adapter. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. Only the
 * bean bit or the full-invalidation bit 0x8 updates views. The presenter and view model are read
 * only when the item is clicked, and the click goes to the view model's onZuojiaItemClick along
 * with the presenter and bean.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter;

public class ViewZuojiaWarehouseItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ll_motoring and progressBar are found through their resource ids, landing at indexes 7
     * and 8 of the array mapBindings returns; indexes 0 to 6 hold the views this binding writes
     * to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_motoring, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    public final android.widget.RelativeLayout itemview;
    public final android.widget.LinearLayout llMotoring;
    /**
     * Private because nothing outside needs it; it receives the bean's expire time.
     */
    private final com.ixnetor.common.ui.widget.YzTextView mboundView5;
    public final android.widget.ProgressBar progressBar;
    public final com.ixnetor.common.ui.widget.YzImageView yivMotoringIcon;
    public final com.ixnetor.common.ui.widget.YzImageView yivSelect;
    public final com.ixnetor.common.ui.widget.YzTextView ytvGetWay;
    public final com.ixnetor.common.ui.widget.YzTextView ytvMotoringName;
    /**
     * Despite its name, this view receives the bean's state string in executeBindings.
     */
    public final com.ixnetor.common.ui.widget.YzTextView ytvPrice;
    // variables
    @Nullable
    private com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean mZuojiaBean;
    @Nullable
    private ZuojiaWarehouseViewModelAdapter mViewModel;
    @Nullable
    private com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter mZuojiaWarehousePresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback95;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The cast on each slot of the mapped array ties this class to the layout: a view of a
     * different type at that index throws ClassCastException here.
     */
    public ViewZuojiaWarehouseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 is the number of slots, indexes 0 to 8, matching the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemview = (android.widget.RelativeLayout) bindings[0];
        // The tag of each bound view is cleared once the view has been captured; views 7 and 8 are
        // located by id and are left untouched.
        this.itemview.setTag(null);
        this.llMotoring = (android.widget.LinearLayout) bindings[7];
        this.mboundView5 = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.yivMotoringIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.yivMotoringIcon.setTag(null);
        this.yivSelect = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
        this.yivSelect.setTag(null);
        this.ytvGetWay = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.ytvGetWay.setTag(null);
        this.ytvMotoringName = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.ytvMotoringName.setTag(null);
        this.ytvPrice = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.ytvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback95 is created so the first binding pass can attach it to itemview.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already forces every view update:
                // executeBindings tests the bean views against the mask 0x9, which includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the presenter and view-model bits that change no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller knows the value was not taken; a value
        // of the wrong type throws ClassCastException at the cast.
        if (36 == variableId) {
            setZuojiaBean((com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean) variable);
        }
        else if (37 == variableId) {
            setZuojiaWarehousePresenter((com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter) variable);
        }
        else if (35 == variableId) {
            setViewModel((ZuojiaWarehouseViewModelAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZuojiaBean(@Nullable com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean ZuojiaBean) {
        this.mZuojiaBean = ZuojiaBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setZuojiaWarehousePresenter(@Nullable com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter ZuojiaWarehousePresenter) {
        this.mZuojiaWarehousePresenter = ZuojiaWarehousePresenter;
        synchronized(this) {
            // Marks a pending rebind, but executeBindings updates no view from the presenter; a
            // new presenter takes effect on the next click because the click handler reads the
            // field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ZuojiaWarehouseViewModelAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the presenter, the view model only matters at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a setter running during binding
            // sets them for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String zuojiaBeanGetState = null;
        int zuojiaBeanCheckVisibility = 0;
        com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean zuojiaBean = mZuojiaBean;
        java.lang.String zuojiaBeanGetExpireTime = null;
        com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter zuojiaWarehousePresenter = mZuojiaWarehousePresenter;
        com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter viewModel = mViewModel;
        java.lang.String zuojiaBeanGettype = null;
        java.lang.String zuojiaBeanMname = null;

        // 0x9 means the bean changed or everything was invalidated. Example: after only
        // setViewModel the flags are 0x4, and 0x4 & 0x9 is 0, so nothing is read; after
        // setZuojiaBean they are 0x1, so the bean is read.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null bean the strings stay null and the visibility stays 0, and those
                // values are still pushed to the views below.
                if (zuojiaBean != null) {
                    // read zuojiaBean.state
                    zuojiaBeanGetState = zuojiaBean.getState();
                    // read zuojiaBean.expireTime
                    zuojiaBeanGetExpireTime = zuojiaBean.getExpireTime();
                    // read zuojiaBean.gettype
                    zuojiaBeanGettype = zuojiaBean.gettype;
                    // read zuojiaBean.mname
                    zuojiaBeanMname = zuojiaBean.mname;
                    // read zuojiaBean.checkVisibility
                    zuojiaBeanCheckVisibility = zuojiaBean.getCheckVisibility();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation, not on
            // every bean change.
            this.itemview.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, zuojiaBeanGetExpireTime);
            // The icon is bound through a static adapter method that receives the whole bean,
            // which may be null.
            ZuojiaWarehouseViewModelAdapter.bindingItem(this.yivMotoringIcon, zuojiaBean);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.yivSelect, zuojiaBeanCheckVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvGetWay, zuojiaBeanGettype);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvMotoringName, zuojiaBeanMname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvPrice, zuojiaBeanGetState);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Fields are read at click time, so the latest bean, presenter and view model are used
        // without a rebind.
        final com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean zuojiaBean = mZuojiaBean;
        final com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract.ZuojiaWareHousePresenter zuojiaWarehousePresenter = mZuojiaWarehousePresenter;
        final com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;


        // With no view model the click is dropped; sourceId is not checked because only callback
        // id 1 exists, and a null presenter or bean is passed on unchanged.
        if (viewModelJavaLangObjectNull) {


            viewModel.onZuojiaItemClick(callbackArg_0, zuojiaWarehousePresenter, zuojiaBean);
        }
    }
    @NonNull
    public static ViewZuojiaWarehouseItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag expected for this item layout; any other view fails
        // with a RuntimeException showing its tag.
        if (!"layout/view_zuojia_warehouse_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewZuojiaWarehouseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): zuojiaBean
        flag 1 (0x2L): zuojiaWarehousePresenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds one item layout to a SingleLiveContract.Presenter, a ResultsBean and a position. It fills
 * the cover image, nickname, sex/age view and c from the bean, and sends clicks on the item root
 * to the presenter's itemClick. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the views tied to
 * them. No layout is included and no field is observed, so the dirty flags alone decide what is
 * redrawn.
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
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.widget.CityView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.UiTool;

public class ItemCarePrivateLiveLayoutOnlineBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings only resolves plain views.
        sIncludes = null;
        // Slots 6, 7 and 8 hold views found only by id. Nothing in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_diamond, 6);
        sViewsWithIds.put(R.id.live_price, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final YzImageView shiningImage;
    @NonNull
    public final CityView c;
    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final View divider;
    @NonNull
    public final YzImageView iconDiamond;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final YzTextView livePrice;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final YzTextView tvNacename;
    // variables
    @Nullable
    private SingleLiveContract.Presenter mPresenter;
    @Nullable
    private RespSingleLiveBean.ResultsBean mData;
    @Nullable
    private Integer mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows this to 0x8. The
     * bits are: 0x1 presenter, 0x2 data, 0x4 position and 0x8 full invalidate.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCarePrivateLiveLayoutOnlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.c = (CityView) bindings[4];
        this.c.setTag(null);
        this.coverFace = (YzImageView) bindings[1];
        this.coverFace.setTag(null);
        this.divider = (View) bindings[8];
        this.iconDiamond = (YzImageView) bindings[6];
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.livePrice = (YzTextView) bindings[7];
        this.shiningImage = (YzImageView) bindings[2];
        this.shiningImage.setTag(null);
        this.sexAgeView = (SexAgeView) bindings[3];
        this.sexAgeView.setTag(null);
        this.tvNacename = (YzTextView) bindings[5];
        this.tvNacename.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xa mask, so the next pass refreshes all data-driven views. On
                // its own it also attaches the click listener and sets the shining flag.
                mDirtyFlags = 0x8L;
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
            if (26 == variableId) {
                setPresenter((SingleLiveContract.Presenter) variable);
            }
            else if (11 == variableId) {
                setData((RespSingleLiveBean.ResultsBean) variable);
            }
            else if (25 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(@Nullable SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x1. The presenter is used only when a click
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setData(@Nullable RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 together with the invalidate bit 0x8 makes up the 0xa mask, so new data redraws
            // the cover, name and the two views driven by the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x4 triggers no view update, and the position is read from the field only at click
            // time.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter that runs during this pass set its
            // bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String UiToolGetSrcPicDataGetFace = null;
        java.lang.String DataGetFace = null;
        java.lang.String DataGetNickName = null;
        com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean Data = mData;
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter Presenter = mPresenter;
        java.lang.Integer Position = mPosition;

        if ((dirtyFlags & 0xaL) != 0) {
            // With null data, face and nickname stay null, getSrcPic receives null, and both
            // adapters receive the null bean.
            if (Data != null) {
                // read Data.face
                DataGetFace = Data.getFace();
                // read Data.nickName
                DataGetNickName = Data.getNickName();
            }
            // read UiTool.getSrcPic(Data.face)
            UiToolGetSrcPicDataGetFace = UiTool.getSrcPic(DataGetFace);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            com.ixnetor.community.ui.bindingadapter.CityViewBindingAdapter.setCityAddress(this.c, Data);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.coverFace, UiToolGetSrcPicDataGetFace);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, Data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNacename, DataGetNickName);
        }
        // Setup that runs only on a full invalidate. The listener object never changes, and the
        // shining flag is always set to true.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.shiningImage, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter Presenter = mPresenter;
        // position
        java.lang.Integer Position = mPosition;

        boolean PresenterNull = false;



        // Presenter and position are read at click time. A click with no presenter is dropped, and
        // a null position is passed through as is.
        PresenterNull = (Presenter) != (null);
        if (PresenterNull) {
            // presenter.itemClick(position)
            Presenter.itemClick(Position);
        }
    }
    @NonNull
    public static ItemCarePrivateLiveLayoutOnlineBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, instead of mapping it with the
        // wrong slot indices.
        if (!"layout/item_care_private_live_layout_online_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarePrivateLiveLayoutOnlineBinding(bindingComponent, view);
    }
}

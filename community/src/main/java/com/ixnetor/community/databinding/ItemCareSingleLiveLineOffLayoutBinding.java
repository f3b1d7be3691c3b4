/*
 * Binds one list row that shows a nickname, a face image and a sex/age view from a
 * RespSingleLiveBean.ResultsBean, and sends taps on the row to a SingleLiveContract presenter.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views whose
 * inputs changed. The presenter and position draw nothing; they are read when the root layout is
 * clicked, so a click uses whatever values are set at that moment. bind checks the view's layout
 * tag before it builds the object.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

public class ItemCareSingleLiveLineOffLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * slots 4 to 6 come after the four bound views in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_divider, 4);
        sViewsWithIds.put(R.id.off_line_text, 5);
        sViewsWithIds.put(R.id.fensi_count_tv, 6);
    }
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView fensiCountTv;
    @NonNull
    public final android.widget.LinearLayout firstDivider;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mNickNameTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView offLineText;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView roomFace;
    @NonNull
    public final com.ixnetor.community.ui.widget.SexAgeView sexAgeView;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter mPresenter;
    @Nullable
    private com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean mData;
    @Nullable
    private Integer mPosition;
    /**
     * Bits of pending work: 0x1 presenter, 0x2 data, 0x4 position, 0x8 full rebind. The field
     * starts at -1 (all bits set), and the constructor's invalidateAll resets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener, attached to the root layout, that routes clicks to
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemCareSingleLiveLineOffLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills 7 slots: bound views by their index in the
        // layout, and the other views through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fensiCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
        this.firstDivider = (android.widget.LinearLayout) bindings[4];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view has the marker tag from the layout cleared once it has been located.
        this.mRootLayout.setTag(null);
        this.mNickNameTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.mNickNameTv.setTag(null);
        this.offLineText = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.roomFace = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.roomFace.setTag(null);
        this.sexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[3];
        this.sexAgeView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Requests the first bind; hasPendingBindings reports true until that bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of adding to them. The 0x8 bit alone makes
                // executeBindings refresh the data-driven views and attach the click listener.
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
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id leaves
        // every field untouched and returns false, which tells the caller this layout has no such
        // variable.
        if (26 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter) variable);
        }
        else if (11 == variableId) {
            setData((com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean) variable);
        }
        else if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter Presenter) {
        // The value is stored before its bit is set under the lock, so whichever executeBindings
        // pass consumes the bit reads the new value. executeBindings never tests the presenter bit
        // 0x1 or the position bit 0x4, because those values are only read on click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setData(@Nullable com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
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
        // Copies and clears the bits inside one lock, so a setter called while binding runs queues
        // a fresh pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFace = null;
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        java.lang.String uiToolGetSrcPicDataFace = null;
        com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean data = mData;
        java.lang.String dataNickName = null;
        java.lang.Integer position = mPosition;

        // 0xa combines data (0x2) and full rebind (0x8). Example: after only setData, dirtyFlags
        // is 0x2; 0x2 & 0xa is non-zero, so the texts and the image refresh, while the 0x8 test
        // below fails and the listener is not attached again.
        if ((dirtyFlags & 0xaL) != 0) {

                // When data is null, the name and the face stay null, and getSrcPic is still
                // called, with null.
                if (data != null) {
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.face
                    dataFace = data.getFace();
                }

                // read UiTool.getSrcPic(data.face)
            uiToolGetSrcPicDataFace = UiTool.getSrcPic(dataFace);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNickNameTv, dataNickName);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.roomFace, uiToolGetSrcPicDataFace);
            // The sex/age adapter receives the whole bean, even when it is null.
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean presenterBoolean = false;
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter presenterJavaLangObjectNull = null;
        java.lang.Integer position = mPosition;

        // A null presenter makes the click do nothing. A null position is passed through
        // unchanged.
        presenterBoolean = (presenter) != (presenterJavaLangObjectNull);
        if (presenterBoolean) {

            presenter.itemClick(position);
        }
    }
    @NonNull
    public static ItemCareSingleLiveLineOffLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so the binding is never built over
        // the wrong view tree.
        if (!"layout/item_care_single_live_line_off_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCareSingleLiveLineOffLayoutBinding(bindingComponent, view);
    }
}

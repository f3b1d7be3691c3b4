/*
 * Binds one live-room list row in which a room entity supplies the anchor name, the face image and
 * the sex-age view, while presenter, bitmap and position are kept only so a tap can pass them to
 * the presenter. Setters store a value, set one bit of a shared dirty mask (0x1 presenter, 0x2
 * bitmap, 0x4 position, 0x8 room, 0x10 full refresh) and ask for a rebind. executeBindings takes
 * and clears the mask under the object's lock and updates only what the set bits require. The tap
 * target and an icon whose shining flag is fixed at true are set up only on a full refresh.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.util.UiTool;

public class ItemNewShowLiveRecyclerviewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView itemAnchorNameTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView itemImageview;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner layout in slot 1 that receives the click listener instead of the root.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView3;
    @NonNull
    public final com.ixnetor.community.ui.widget.SexAgeView sexAgeView;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter mPresenter;
    @Nullable
    private android.graphics.Bitmap mBitmap;
    @Nullable
    private java.lang.Integer mPosition;
    @Nullable
    private com.ixnetor.community.entity.net.RoomEntity mRoom;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewShowLiveRecyclerviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 6-slot array entirely by tag, which is why each stored view then has its tag
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemAnchorNameTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.itemAnchorNameTv.setTag(null);
        this.itemImageview = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.itemImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.sexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[5];
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to run both the room branch and the full-refresh branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both the 0x18 and the 0x10 tests in executeBindings, so
                // assigning it rather than or-ing loses nothing.
                mDirtyFlags = 0x10L;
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
        // Routes the generic variable id to its typed setter; a value of the wrong type fails at
        // the cast with ClassCastException, and an unknown id returns false.
        if (26 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter) variable);
        }
        else if (6 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else if (25 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setRoom((com.ixnetor.community.entity.net.RoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view-update branch tests bit 0x1, because the click callback reads mPresenter
            // fresh at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setRoom(@Nullable com.ixnetor.community.entity.net.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // 0x8 is the only setter bit inside the 0x18 mask, so only a new room refreshes the
            // name, image and sex-age view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running mid-update sets a fresh
            // bit for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        java.lang.String roomNickname = null;
        java.lang.String roomFaceSrcPic = null;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        java.lang.String roomFace = null;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;

        // After the first pass, setRoom leaves the mask at 0x8, and 0x8 & 0x18 = 0x8 runs this
        // branch, while 0x8 & 0x10 = 0 skips the listener branch.
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null room, nickname and face stay null, so a null name is set and
                // UiTool.getSrcPic is called with null.
                if (room != null) {
                    // read room.getNickname()
                    roomNickname = room.getNickname();
                    // read room.getFace()
                    roomFace = room.getFace();
                }
                // read UiTool.getSrcPic(room.getFace())
                roomFaceSrcPic = UiTool.getSrcPic(roomFace);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAnchorNameTv, roomNickname);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.itemImageview, roomFaceSrcPic);
            // The sex-age adapter receives the whole room, null included.
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, room);
        }
        // The listener and the shining flag on mboundView3, always true here, depend on no
        // variable, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback100);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView3, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // position
        java.lang.Integer position = mPosition;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap before setPresenter, or after it is set to null, does nothing.
        if (presenterJavaLangObjectNull) {



            // position and bitmap are read at tap time, so the latest values are sent and either
            // may be null.
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }

    @NonNull
    public static ItemNewShowLiveRecyclerviewBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/item_new_show_live_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewShowLiveRecyclerviewBinding(bindingComponent, view);
    }
}

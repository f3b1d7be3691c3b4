/*
 * Binds a grid cell from a RoomEntity: cover image, room name, heat count and sex/age view. Clicks
 * on the item layout are sent, with the position and a bitmap, to a CommonPresenter. Each setter
 * records its value and a dirty bit and then requests a rebind. executeBindings consumes the bits
 * under the lock and recomputes the room-driven views only when the room bit or the full-rebind
 * bit is set, while the presenter, position and bitmap are read only at click time. bind refuses
 * any view whose tag names another layout.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemHotLiveRecyclerviewMultiColumnBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view carries a binding expression; the array holds exactly the six
     * bound slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView careCountTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView coverFace;
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView liveLogo;
    @NonNull
    private final com.ixnetor.community.ui.widget.SexAgeView mSexAgeView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView roomname;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter mPresenter;
    @Nullable
    private com.ixnetor.community.entity.net.RoomEntity mRoom;
    @Nullable
    private android.graphics.Bitmap mBitmap;
    @Nullable
    private Integer mPosition;
    /**
     * Bits of pending work: 0x1 presenter, 0x2 bitmap, 0x4 position, 0x8 room, 0x10 full rebind.
     * The field starts at -1 (all bits set).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemHotLiveRecyclerviewMultiColumnBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 6 slots in layout order: 0 item layout, 1 cover, 2 logo, 3 count, 4 name, 5
        // sex/age view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.careCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.careCountTv.setTag(null);
        this.coverFace = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.coverFace.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.liveLogo = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.liveLogo.setTag(null);
        this.mSexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[5];
        this.mSexAgeView.setTag(null);
        this.roomname = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.roomname.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the bits to 0x10 alone, which every group in executeBindings responds to,
                // so the next pass rebinds everything.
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
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes no state.
        boolean variableSet = true;
        if (26 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter) variable);
        }
        else if (6 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else if (25 == variableId) {
            setPosition((Integer) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * The bitmap and the position draw nothing; their bits 0x2 and 0x4 are never tested in
     * executeBindings, and both values are only passed on click.
     */
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
    public void setRoom(@Nullable com.ixnetor.community.entity.net.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits inside one lock means a setter called during binding
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        java.lang.String roomFaceimg = null;
        int roomHot = 0;
        java.lang.String careCountTvJavaLangStringRoomHot = null;
        java.lang.String roomFaceimgVd = null;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.String roomRoomName = null;
        java.lang.Integer position = mPosition;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;

        // 0x18 combines room (0x8) and full rebind (0x10). Example: after only setRoom, dirtyFlags
        // is 0x8; 0x8 & 0x18 is non-zero, so the room views refresh, while 0x8 & 0x10 is 0 and the
        // listener is not attached again. A null room leaves hot at 0, so the count reads "0".
        if ((dirtyFlags & 0x18L) != 0) {

                if (room != null) {
                    // read room.hot
                    roomHot = room.getHot();
                    // read room.faceimg
                    roomFaceimg = room.getFaceimg();
                    // read room.roomName
                    roomRoomName = room.getRoomName();
                }

                // read String.valueOf(room.hot)
                careCountTvJavaLangStringRoomHot = java.lang.String.valueOf(roomHot);
        }

        // The cover path goes through UiTool.getSrcPic before it is loaded, and that call receives
        // null when the room is null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read UiTool.getSrcPic(room.faceimg)
                roomFaceimgVd = com.ixnetor.community.util.UiTool.getSrcPic(roomFaceimg);
        }
        // The item layout's listener and the logo's shining flag never change, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLayout.setOnClickListener(mCallback);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.liveLogo, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, careCountTvJavaLangStringRoomHot);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.coverFace, roomFaceimgVd);
            // The sex/age adapter receives the whole room, even when it is null.
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.mSexAgeView, room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomname, roomRoomName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean presenterBoolean = false;
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenterJavaLangObjectNull = null;
        java.lang.Integer position = mPosition;
        android.graphics.Bitmap bitmap = mBitmap;

        // Nothing happens when no presenter is set. Otherwise the presenter gets the clicked view
        // and the current position and bitmap, either of which may be null.
        presenterBoolean = (presenter) != (presenterJavaLangObjectNull);
        if (presenterBoolean) {

            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    @NonNull
    public static ItemHotLiveRecyclerviewMultiColumnBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag names another layout before the constructor casts the mapped
        // views.
        if (!"layout/item_hot_live_recyclerview_multi_column_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotLiveRecyclerviewMultiColumnBinding(bindingComponent, view);
    }
}

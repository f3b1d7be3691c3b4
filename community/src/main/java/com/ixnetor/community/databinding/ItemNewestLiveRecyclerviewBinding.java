/*
 * Binds one live-room list row where a room entity supplies the room name, a count text built from
 * its hot value, the city view and the sex-age view, while presenter, bitmap and position are kept
 * only so a tap can pass them to the presenter. Setters store a value, set one bit of a shared
 * dirty mask (0x1 presenter, 0x2 bitmap, 0x4 position, 0x8 room, 0x10 full refresh) and request a
 * rebind. executeBindings takes and clears that mask under the object's lock before updating
 * views. The click listener and an icon whose shining flag is fixed at true are applied only on a
 * full refresh.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemNewestLiveRecyclerviewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.item_imageview has no binding expression, so it is found by id and placed in slot
        // 7, after the tagged slots 0 to 6.
        sViewsWithIds.put(R.id.item_imageview, 7);
    }
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView careCountTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView itemImageview;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView3;
    @NonNull
    private final com.ixnetor.community.ui.widget.CityView mboundView5;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView roomname;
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
    private final android.view.View.OnClickListener mCallback86;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewestLiveRecyclerviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 6 for tagged views and 7 for the id-only image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.careCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.careCountTv.setTag(null);
        // Found by id, so its tag is left as it is and no binding in this class updates it.
        this.itemImageview = (com.ixnetor.common.ui.widget.YzImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ixnetor.community.ui.widget.CityView) bindings[5];
        this.mboundView5.setTag(null);
        this.roomname = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
        this.roomname.setTag(null);
        this.sexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[2];
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new android.databinding.generated.callback.OnClickListener(this, 1);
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
            // texts, city view and sex-age view.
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
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        java.lang.String roomRoomName = null;
        java.lang.String stringValueRoomHot = null;
        int roomHot = 0;

        // Runs for a room change (0x8) or a full refresh (0x10); setBitmap alone gives 0x2 & 0x18
        // = 0 and touches no view.
        if ((dirtyFlags & 0x18L) != 0) {
                // read room.hot
                if(room != null) {
                    // read room.getHot()
                    roomHot = room.getHot();
                    // read room.getRoomName()
                    roomRoomName = room.getRoomName();
                }


                // read String.valueOf(room.hot)
                stringValueRoomHot = String.valueOf(roomHot);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null room, roomHot stays 0 and the count shows "0", not an empty text; a hot
            // of 1200 shows as "1200" with no grouping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, stringValueRoomHot);
            // The city and sex-age adapters receive the whole room, null included.
            com.ixnetor.community.ui.bindingadapter.CityViewBindingAdapter.setCityAddress(this.mboundView5, room);
            // roomRoomName stays null when the room is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomname, roomRoomName);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, room);
        }
        // The listener and the shining flag on mboundView3, always true here, depend on no
        // variable, so only a full refresh applies them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback86);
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
    public static ItemNewestLiveRecyclerviewBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/item_newest_live_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewestLiveRecyclerviewBinding(bindingComponent, view);
    }
}

/*
 * Binds one live-room list row: a room entity supplies the anchor name, the face image, the
 * shining state of the live icon and the argument to NearByLiveAdapter.isNew, while presenter,
 * bitmap and position are kept only so a row tap can pass them to the presenter. Each setter
 * stores its value, sets one bit in a shared dirty mask and asks for a rebind. executeBindings
 * later takes and clears that mask and refreshes only the views whose inputs changed. Bits 0x1,
 * 0x2, 0x4 and 0x8 stand for presenter, bitmap, position and room, and 0x10 for a full refresh;
 * every method touches the mask under the object's lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.livelist.adapter.NearByLiveAdapter;
import com.ixnetor.community.util.UiTool;

public class ItemNearbyLiveRecyclerviewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with no binding expression are looked up by id rather than by tag; R.id.dis_tv
        // goes to slot 5 and R.id.sex_age_view to slot 6 of the array mapBindings fills.
        sViewsWithIds.put(R.id.dis_tv, 5);
        sViewsWithIds.put(R.id.sex_age_view, 6);
    }
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView disTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconNewest;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView itemAnchorNameTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView itemImageview;
    /**
     * Root layout in slot 0, and the only view given the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView onLiveIcon;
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
    private final android.view.View.OnClickListener mCallback154;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNearbyLiveRecyclerviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills a 7-slot array: tagged views land in their bound
        // slots 0 to 4, and the two id-only views land in slots 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // disTv and sexAgeView are found by id, so unlike the tagged views their tags are left as
        // they are.
        this.disTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.iconNewest = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
        // The lookup tag was only needed to find the view, so it is cleared once the view is
        // stored.
        this.iconNewest.setTag(null);
        this.itemAnchorNameTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.itemAnchorNameTv.setTag(null);
        this.itemImageview = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.itemImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onLiveIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.onLiveIcon.setTag(null);
        this.sexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback154 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the click listener, which only a
        // full refresh attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops pending single-variable bits; 0x10 alone
                // still passes both the 0x18 room test and the 0x10 listener test in
                // executeBindings, so nothing is skipped.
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
        // the cast with ClassCastException.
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
            // An unknown id is reported back as not set.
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
            // text and images.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields with the superclass, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs while views are
            // being updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        int roomHaveMC = 0;
        java.lang.String roomFace = null;
        boolean RoomHaveMCInt1BooleanTrueBooleanFalse = false;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.String roomNickname = null;
        java.lang.Integer position = mPosition;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        java.lang.String roomFaceSrcPic = null;

        // Runs when the room changed (0x8) or on a full refresh (0x10); for example a mask of 0x4
        // from setPosition alone gives 0x4 & 0x18 = 0 and leaves every view unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
                // A null room leaves name and face null and haveMC at 0, so a null name is set,
                // UiTool.getSrcPic is called with null and shining ends up false.
                if (room != null) {
                    // read room.getHaveMC()
                    roomHaveMC = room.getHaveMC();
                    // read room.getFace()
                    roomFace = room.getFace();
                    // read room.getNickname()
                    roomNickname = room.getNickname();
                }


                // read room.haveMC == 1
                boolean roomHaveMCInt1 = (roomHaveMC) == (1);
                // read UiTool.getSrcPic(room.getFace())
                roomFaceSrcPic = UiTool.getSrcPic(roomFace);
            if((dirtyFlags & 0x18L) != 0) {
                    if(roomHaveMCInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }


                // read room.haveMC == 1
                RoomHaveMCInt1BooleanTrueBooleanFalse = roomHaveMCInt1 ? true : false;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // isNew receives the room itself, which may be null.
            NearByLiveAdapter.isNew(this.iconNewest, room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAnchorNameTv, roomNickname);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.itemImageview, roomFaceSrcPic);
            // Only a haveMC of exactly 1 turns shining on; 0, 2 or a missing room all give false.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.onLiveIcon, RoomHaveMCInt1BooleanTrueBooleanFalse);
        }
        // Only a full refresh passes this test, so the listener is attached once per invalidateAll
        // rather than on every room change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback154);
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
        // A tap before setPresenter, or after the presenter is set to null, does nothing.
        if (presenterJavaLangObjectNull) {



            // position and bitmap are read at tap time, so the latest values are sent and either
            // may be null.
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }

    @NonNull
    public static ItemNearbyLiveRecyclerviewBinding bind(@NonNull View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/item_nearby_live_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNearbyLiveRecyclerviewBinding(bindingComponent, view);
    }
}

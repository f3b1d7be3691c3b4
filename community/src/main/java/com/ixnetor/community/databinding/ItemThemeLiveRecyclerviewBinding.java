/*
 * Binds one room card in a themed live list: the room's hot count as text, its name and its city
 * address. The image is marked as shining, and a click on the card is forwarded to a presenter
 * with the position and bitmap. Four setters store the inputs and set dirty bits. executeBindings
 * redraws views only for the room or a full invalidation. Presenter, bitmap and position feed no
 * view; they are read from the fields when the click happens.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemThemeLiveRecyclerviewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_imageview is mapped to slot 6 by id rather than by tag, so its tag is not cleared
        // and no binding updates it.
        sViewsWithIds.put(R.id.item_imageview, 6);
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
    private final com.ixnetor.common.ui.widget.YzImageView mboundView2;
    @NonNull
    private final com.ixnetor.community.ui.widget.CityView mboundView4;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView roomname;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter mPresenter;
    @Nullable
    private android.graphics.Bitmap mBitmap;
    @Nullable
    private com.ixnetor.community.entity.net.RoomEntity mRoom;
    @Nullable
    private Integer mPosition;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    public ItemThemeLiveRecyclerviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.careCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.careCountTv.setTag(null);
        this.itemImageview = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.ixnetor.community.ui.widget.CityView) bindings[4];
        this.mboundView4.setTag(null);
        this.roomname = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.roomname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks tested in executeBindings (0x18 and 0x10), so a full
                // invalidation runs every block.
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
        // Ids 26, 6, 25 and 29 select the four setters; any other id returns false.
        if (26 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter) variable);
        }
        else if (6 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else if (25 == variableId) {
            // Position is an Integer here, so a null value is stored as is.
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

    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings, so setting the presenter redraws
            // nothing; the click handler reads it later.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            // Bit 0x2 also matches no mask; the bitmap is only handed to the presenter on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 matches no mask either; the position is likewise read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setRoom(@Nullable com.ixnetor.community.entity.net.RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, refreshing the count, name and city views.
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
        synchronized(this) {
            // The mask is taken and cleared under the lock so bits set after this point survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter presenter = mPresenter;
        android.graphics.Bitmap bitmap = mBitmap;
        int roomHot = 0;
        java.lang.String roomRoomName = null;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        Integer position = mPosition;
        java.lang.String stringValueOfRoomHot = null;

        // 0x18 covers a new room (0x8) or a full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null room, hot stays 0 and the name stays null, so the count shows "0"
                // and the name is cleared.
                if (room != null) {
                    // read room.hot
                    roomHot = room.getHot();
                    // read room.roomName
                    roomRoomName = room.getRoomName();
                }


                // read String.valueOf(room.hot)
                stringValueOfRoomHot = java.lang.String.valueOf(roomHot);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, stringValueOfRoomHot);
            // The whole room object, even when null, is passed to the city adapter.
            com.ixnetor.community.ui.bindingadapter.CityViewBindingAdapter.setCityAddress(this.mboundView4, room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomname, roomRoomName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Done only on a full invalidation; the listener reads current fields when clicked,
            // and the shining flag is a fixed true.
            this.mboundView1.setOnClickListener(mCallback94);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mboundView2, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap bitmap = mBitmap;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // position
        Integer position = mPosition;



        // With a null presenter the click is ignored; the position and bitmap are passed as they
        // are, so either may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    @NonNull
    public static ItemThemeLiveRecyclerviewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException shows the tag that
        // was found.
        if (!"layout/item_theme_live_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemThemeLiveRecyclerviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bitmap
        flag 2 (0x4L): position
        flag 3 (0x8L): room
        flag 4 (0x10L): null
    flag mapping end*/
}

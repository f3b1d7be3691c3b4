/*
 * Binds a RoomEntity to one list item and forwards clicks on it to a CommonPresenter. The item's
 * hot count, name and theme views take their values from the room, and a click on the root layout
 * passes the clicked view, position and bitmap to the presenter. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The 0x10 bit marks a full
 * bind, which attaches the click listener and shining flags. bind only wraps a view that carries
 * this layout's tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.entity.net.ThemeInfo;
import com.ixnetor.community.ui.bindingadapter.ThemeCoverBottomViewBindingAdapter;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.ThemeCoverBottomView;

public class ItemHotLiveRecyclerviewThemeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // coverFace is the only view located by id, at slot 6. That is why its tag is never
        // cleared in the constructor, unlike the views at slots 0 to 5.
        sViewsWithIds.put(R.id.cover_face, 6);
    }
    // views
    @NonNull
    public final YzTextView careCountTv;
    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final ThemeCoverBottomView llRoomIntroduce;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final YzImageView mboundView1;
    @NonNull
    private final YzImageView mboundView2;
    @NonNull
    public final YzTextView roomName;
    // variables
    @Nullable
    private CommonPresenter mPresenter;
    @Nullable
    private Bitmap mBitmap;
    @Nullable
    private RoomEntity mRoom;
    @Nullable
    private Integer mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag bits: presenter, bitmap, position, room, and the initial bind
    private long mDirtyFlags = -1L;

    public ItemHotLiveRecyclerviewThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are used: indexes 0 to 5 are tagged views and index 6 is coverFace. Each
        // cast below must match the view the layout places at that index, or the constructor
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.careCountTv = (YzTextView) bindings[3];
        // The tag served only to locate this view during mapBindings, so it is cleared once the
        // field holds the view.
        this.careCountTv.setTag(null);
        this.coverFace = (YzImageView) bindings[6];
        this.llRoomIntroduce = (ThemeCoverBottomView) bindings[5];
        this.llRoomIntroduce.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.roomName = (YzTextView) bindings[4];
        this.roomName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        // Without this call the one-time 0x10 branch would never run, and the item would get no
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the 0x10 bit set. That bit alone
                // rebinds everything, because 0x10 & 0x18 = 0x10 is nonzero and so the room views
                // refresh as well.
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
        // Ids 26, 6, 25 and 29 select presenter, bitmap, position and room. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (26 == variableId) {
            setPresenter((CommonPresenter) variable);
        }
        else if (6 == variableId) {
            setBitmap((Bitmap) variable);
        }
        else if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else if (29 == variableId) {
            setRoom((RoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable CommonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x1, like the bitmap bit 0x2 and the position bit 0x4, is never
            // tested in executeBindings. The click callback reads the fields at click time, so a
            // new value takes effect on the next click without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setBitmap(@Nullable Bitmap Bitmap) {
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
    public void setRoom(@Nullable RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x8 is the one that drives the text and theme updates in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a RoomEntity after setRoom
        // stay hidden until setRoom or invalidateAll runs again.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit afresh and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap drawableValue = mBitmap;
        String roomRoomNameStringValueOfRoomGetHot = null;
        ThemeInfo roomGetThemeInfo = null;
        CommonPresenter presenterObj = mPresenter;
        String roomGetRoomNameRoomName = null;
        RoomEntity roomObj = mRoom;
        Integer positionValue = mPosition;
        int stringValueOfRoomGetHot = 0;

        // 0x18 is the room bit 0x8 plus the full-bind bit 0x10. With a null room the locals keep
        // their defaults, so the care count shows "0" (String.valueOf(0)) and the name text is
        // null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (roomObj != null) {
                    // read room.roomName
                    roomGetRoomNameRoomName = roomObj.getRoomName();
                    // read room.themeInfo
                    roomGetThemeInfo = roomObj.getThemeInfo();
                    // read room.hot
                    stringValueOfRoomGetHot = roomObj.getHot();
                }


                // read String.valueOf(room.hot)
                roomRoomNameStringValueOfRoomGetHot = String.valueOf(stringValueOfRoomGetHot);
        }
        // This block applies the values computed above under the same mask. For a null room, the
        // theme view's adapter receives null.
        if ((dirtyFlags & 0x18L) != 0) {

                TextViewBindingAdapter.setText(this.careCountTv, roomRoomNameStringValueOfRoomGetHot);
                ThemeCoverBottomViewBindingAdapter.setThemeInfo(this.llRoomIntroduce, roomGetThemeInfo);
                TextViewBindingAdapter.setText(this.roomName, roomGetRoomNameRoomName);
        }
        // This runs only on the first bind or after invalidateAll, because the listener and
        // shining flags depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback58);
            YzImageViewBindingAdapter.setShiningFlag(this.mboundView1, true);
            YzImageViewBindingAdapter.setShiningFlag(this.mboundView2, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bitmap
        Bitmap bitmap = mBitmap;
        // position
        Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        CommonPresenter presenter = mPresenter;



        // A null presenter makes the click do nothing. Position and bitmap are not checked and may
        // be passed as null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // presenter.onItemClick(callbackArg_0, position, bitmap)
            presenter.onItemClick(callbackArg_0, position, bitmap);
        }
    }
    @NonNull
    public static ItemHotLiveRecyclerviewThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This rejects views inflated from any other layout. An untagged view also fails, since
        // equals(null) is false, and the message then ends in "null".
        if (!"layout/item_hot_live_recyclerview_theme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotLiveRecyclerviewThemeBinding(bindingComponent, view);
    }

}

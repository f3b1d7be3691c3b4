/*
 * Binds a room row from a RoomEntity: room name, introduction, heat count, family name, city,
 * sex/age view and an animation flag. Clicks on the root are forwarded, together with the position
 * and a bitmap, to a CommonPresenter. Setters record the new value and a dirty bit, then request a
 * rebind. executeBindings takes the bits under the lock, derives display values from the room only
 * when the room bit or the full-rebind bit is set, and pushes them through binding adapters. The
 * presenter, position and bitmap draw nothing and are read only when a click arrives; bind checks
 * the layout tag before it builds the object.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemHotLiveRecyclerviewForeignBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // cover_face has an id but no binding expression, so it is mapped to slot 10, after the
        // ten bound views in slots 0 to 9.
        sViewsWithIds.put(R.id.cover_face, 10);
    }
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView careCountTv;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView coverFace;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView familyName;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.RelativeLayout mFamilyLayout;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mAnimationView;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mShiningView;
    @NonNull
    private final com.ixnetor.community.ui.widget.CityView mCityView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView roomIntroduce;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView roomName;
    @NonNull
    public final com.ixnetor.community.ui.widget.SexAgeView sexAgeView;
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
     * The field starts at -1, and the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemHotLiveRecyclerviewForeignBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 11 slots: indices 0 to 9 follow the layout order of the bound views, and index 10
        // comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.careCountTv = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.careCountTv.setTag(null);
        this.coverFace = (com.ixnetor.common.ui.widget.YzImageView) bindings[10];
        this.familyName = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.familyName.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFamilyLayout = (android.widget.RelativeLayout) bindings[1];
        this.mFamilyLayout.setTag(null);
        this.mAnimationView = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
        this.mAnimationView.setTag(null);
        this.mShiningView = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.mShiningView.setTag(null);
        this.mCityView = (com.ixnetor.community.ui.widget.CityView) bindings[7];
        this.mCityView.setTag(null);
        this.roomIntroduce = (com.ixnetor.common.ui.widget.YzTextView) bindings[9];
        this.roomIntroduce.setTag(null);
        this.roomName = (com.ixnetor.common.ui.widget.YzTextView) bindings[8];
        this.roomName.setTag(null);
        this.sexAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[6];
        this.sexAgeView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x10 bit alone is enough for a full pass, because every group in
                // executeBindings tests it, either directly or inside the 0x18 mask.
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
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes no state.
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
     * The bitmap draws nothing; it is only handed to the presenter on click, so executeBindings
     * never tests its bit 0x2. The same holds for the presenter bit 0x1 and the position bit 0x4.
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
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String careCountTvJavaLangStringRoomHot = null;
        int vdJavaLangObjectRoomFamilyAndroidViewViewGONE = 0;
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        boolean roomIsShowInt1 = false;
        boolean roomEntityBoolean = false;
        android.graphics.Bitmap bitmap = mBitmap;
        java.lang.Integer position = mPosition;
        com.ixnetor.community.entity.net.RoomEntity room = mRoom;
        int roomIsShow = 0;
        java.lang.String roomIntroduce = null;
        java.lang.String roomName = null;
        java.lang.String familyNameFamily = null;
        int roomEntityHot = 0;

        // 0x18 combines room (0x8) and full rebind (0x10). With a null room every read is skipped
        // and the defaults stand: hot 0, isShow 0, and null introduction, family and name.
        if ((dirtyFlags & 0x18L) != 0) {

                if (room != null) {
                    // read room.hot
                    roomEntityHot = room.getHot();
                    // read room.introduce
                    roomIntroduce = room.getIntroduce();
                    // read room.isShow
                    roomIsShow = room.getIsShow();
                    // read room.family
                    familyNameFamily = room.getFamily();
                    // read room.roomName
                    roomName = room.getRoomName();
                }

                // read String.valueOf(room.hot)
                careCountTvJavaLangStringRoomHot = java.lang.String.valueOf(roomEntityHot);
                // read room.isShow == 1
                roomIsShowInt1 = roomIsShow == 1;
            // read StringUtils.isEmpty(room.family)
            roomEntityBoolean = com.ixtevo.utils.StringUtils.isEmpty(familyNameFamily);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if(roomEntityBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read StringUtils.isEmpty(room.family) ? View.GONE : View.VISIBLE
                vdJavaLangObjectRoomFamilyAndroidViewViewGONE = ((roomEntityBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.careCountTv, careCountTvJavaLangStringRoomHot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.familyName, familyNameFamily);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mFamilyLayout, vdJavaLangObjectRoomFamilyAndroidViewViewGONE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.animation(this.mAnimationView, roomIsShowInt1);
            // The city and sex/age adapters receive the whole room, even when it is null.
            com.ixnetor.community.ui.bindingadapter.CityViewBindingAdapter.setCityAddress(this.mCityView, room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomIntroduce, roomIntroduce);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomName);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, room);
        }
        // The listener and the shining flag never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.setShiningFlag(this.mShiningView, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter presenter = mPresenter;
        boolean presenterBoolean = false;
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
    public static ItemHotLiveRecyclerviewForeignBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag names another layout, so the casts in the constructor only run
        // on this layout's tree.
        if (!"layout/item_hot_live_recyclerview_foreign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotLiveRecyclerviewForeignBinding(bindingComponent, view);
    }
}

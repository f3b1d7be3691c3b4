/*
 * Binds one list row to a RoomEntity, a CommonPresenter, a Bitmap and a position, and sends clicks
 * on the row's root view to the presenter. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the views whose inputs changed. The included divider binding is
 * mapped, invalidated and rebound together with this one, and its pending work also counts as
 * pending here. Views are located once, in the constructor, through mapBindings and the index
 * tables built in the static block.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.UiTool;

public class ItemCareLiveRecyclerviewBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 11 slots, the same count passed to mapBindings. Slot 8 is filled by the
        // included divider layout's binding, not by a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_care_live_item_divider"},
            new int[] {8},
            new int[] {R.layout.view_care_live_item_divider});
        // Maps ids to binding-array slots for views found only by id. Slots 9 and 10 are exposed
        // as fields but are never written to in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_layout, 9);
        sViewsWithIds.put(R.id.iv_live_status, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ViewCareLiveItemDividerBinding headerDivider;
    @NonNull
    public final SexAgeView imgSex;
    @NonNull
    public final YzImageView ivLiveStatus;
    @NonNull
    public final YzTextView lastTimeDesc;
    @NonNull
    public final YzTextView liveItemFensiTv;
    @NonNull
    public final YzTextView liveItemLastTime;
    @NonNull
    public final YzImageView liveItemUserHeader;
    @NonNull
    public final YzTextView liveItemUserName;
    @NonNull
    public final LinearLayout liveLayout;
    @NonNull
    private final TextView careAboutCountView;
    // variables
    @Nullable
    private CommonPresenter mPresenter;
    @Nullable
    private Bitmap mBitmap;
    @Nullable
    private Integer mPosition;
    @Nullable
    private RoomEntity mRoom;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows this to 0x20. The bits are: 0x1 divider changed, 0x2 presenter, 0x4
     * bitmap, 0x8 position, 0x10 room and 0x20 full invalidate.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCareLiveRecyclerviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Only field 0, the header divider, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headerDivider = (ViewCareLiveItemDividerBinding) bindings[8];
        setContainedBinding(this.headerDivider);
        this.imgSex = (SexAgeView) bindings[3];
        // Clears the lookup tag that mapBindings used to find this view, so the tag is free again
        // once binding is set up.
        this.imgSex.setTag(null);
        this.ivLiveStatus = (YzImageView) bindings[10];
        this.lastTimeDesc = (YzTextView) bindings[6];
        this.lastTimeDesc.setTag(null);
        this.liveItemFensiTv = (YzTextView) bindings[5];
        this.liveItemFensiTv.setTag(null);
        this.liveItemLastTime = (YzTextView) bindings[7];
        this.liveItemLastTime.setTag(null);
        this.liveItemUserHeader = (YzImageView) bindings[1];
        this.liveItemUserHeader.setTag(null);
        this.liveItemUserName = (YzTextView) bindings[2];
        this.liveItemUserName.setTag(null);
        this.liveLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.careAboutCountView = (TextView) bindings[4];
        this.careAboutCountView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in both the 0x30 and 0x32 masks, so the next pass recomputes
                // every expression and also attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        // The divider keeps its own flags. It has to be invalidated here because
        // executeBindingsOn(headerDivider) at the end of executeBindings only rebinds whatever
        // that binding has marked dirty.
        headerDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included divider also makes this row report pending bindings.
        if (headerDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes no state and returns false, so the caller can tell the variable was not
        // accepted.
        boolean variableSet = true;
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
            // Bit 0x2 is inside the 0x32 mask, so a new presenter recomputes only the care-about
            // count text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setBitmap(@Nullable Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new bitmap changes no view. It is read
            // from the field on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // As with the bitmap, 0x8 triggers no view update, and the position is read only when
            // a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setRoom(@Nullable RoomEntity Room) {
        this.mRoom = Room;
        synchronized(this) {
            // 0x10 is inside both 0x30 and 0x32, so a new room refreshes every room-driven view
            // and also the care-about count.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderDivider((ViewCareLiveItemDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderDivider(ViewCareLiveItemDividerBinding HeaderDivider, int fieldId) {
        // Field id 0 stands for a change to the divider binding as a whole. Setting 0x1 and
        // returning true reports that change as relevant, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets its bit again, and the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean RoomIsLiving = false;
        java.lang.String RoomGetLikeString = null;
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter Presenter = mPresenter;
        int RoomGetHaveMC = 0;
        java.lang.String LastTimeDescText = null;
        java.lang.String RoomGetFace = null;
        java.lang.String DateUtilsFormatyyyyMMddRoomGetLastLiveTime = null;
        int LiveItemLastTimeVisibility = 0;
        long RoomGetLastLiveTime = 0;
        android.graphics.Bitmap Bitmap = mBitmap;
        java.lang.String RoomGetNickname = null;
        java.lang.Integer Position = mPosition;
        java.lang.String PresenterCareAboutCountRoom = null;
        com.ixnetor.community.entity.net.RoomEntity Room = mRoom;
        int RoomGetLike = 0;
        java.lang.String UiToolGetSrcPicRoomGetFace = null;

        // 0x32 covers the presenter, the room and invalidate-all, which are the inputs of
        // careAboutCount. The inner 0x30 test narrows this to the room and invalidate-all, for the
        // room-only values.
        if ((dirtyFlags & 0x32L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // With a null room the getters are skipped and the defaults stay in place: haveMC
                // 0 means not living, like 0 is shown as "0", and a last-live time of 0 is still
                // passed to the date formatter.
                if (Room != null) {
                    // read Room.haveMC
                    RoomGetHaveMC = Room.getHaveMC();
                    // read Room.face
                    RoomGetFace = Room.getFace();
                    // read Room.lastLiveTime
                    RoomGetLastLiveTime = Room.getLastLiveTime();
                    // read Room.nickname
                    RoomGetNickname = Room.getNickname();
                    // read Room.like
                    RoomGetLike = Room.getLike();
                }
                // read Room.haveMC == 1
                RoomIsLiving = (RoomGetHaveMC) == (1);
                // read UiTool.getSrcPic(Room.face)
                UiToolGetSrcPicRoomGetFace = UiTool.getSrcPic(RoomGetFace);
                // read DateUtils.formatDateTime("yyyy.MM.dd", Room.lastLiveTime)
                DateUtilsFormatyyyyMMddRoomGetLastLiveTime = DateUtils.formatDateTime("yyyy.MM.dd", RoomGetLastLiveTime);
                // read String.valueOf(Room.like)
                RoomGetLikeString = String.valueOf(RoomGetLike);
            if ((dirtyFlags & 0x30L) != 0) {
                if(RoomIsLiving) {
                        dirtyFlags |= 0x80L | 0x200L;
                } else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
            }
            // Example: haveMC 1 picks the living string and visibility 8 (View.GONE), which hides
            // the last-live-time view. Any other value picks the last_live_time string and
            // visibility 0 (View.VISIBLE).
            if(RoomIsLiving) {
                    // read lastTimeDesc.getResources().getString(R.string.living)
                    LastTimeDescText = lastTimeDesc.getResources().getString(R.string.living);
            }
            else {
                    // read lastTimeDesc.getResources().getString(R.string.last_live_time)
                    LastTimeDescText = lastTimeDesc.getResources().getString(R.string.last_live_time);
            }
                // read RoomIsLiving ? 8 : 0
                LiveItemLastTimeVisibility = ((RoomIsLiving) ? (8) : (0));
            }
            // With no presenter the count string stays null. Room may still be null when it is
            // passed to careAboutCount.
            if (Presenter != null) {
                // read Presenter.careAboutCount(Room)
                PresenterCareAboutCountRoom = Presenter.careAboutCount(Room);
            }
        }

        // Uses the same 0x30 mask as the computation above, so the views only receive values that
        // were computed in this pass.
        if ((dirtyFlags & 0x30L) != 0) {
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.imgSex, Room);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastTimeDesc, LastTimeDescText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveItemFensiTv, RoomGetLikeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveItemLastTime, DateUtilsFormatyyyyMMddRoomGetLastLiveTime);
            ViewBindingAdapter.setVisibility(this.liveItemLastTime, LiveItemLastTimeVisibility);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.liveItemUserHeader, UiToolGetSrcPicRoomGetFace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveItemUserName, RoomGetNickname);
        }
        // Runs only on a full invalidate, in practice after construction or invalidateAll. The
        // listener object never changes, so attaching it again on other passes is not needed.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.careAboutCountView, PresenterCareAboutCountRoom);
        }
        // Rebinds the included divider after this row's own views, using its own dirty flags.
        executeBindingsOn(headerDivider);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter Presenter = mPresenter;
        // bitmap
        android.graphics.Bitmap Bitmap = mBitmap;
        // position
        java.lang.Integer Position = mPosition;

        boolean PresenterNull = false;



        // The fields are read when the click happens, so the latest position and bitmap are used
        // even though setting them never caused a rebind. When there is no presenter the click is
        // dropped, and a null position is passed through as is.
        PresenterNull = (Presenter) != (null);
        if (PresenterNull) {
            // presenter.onItemClick(view,position,bitmap)
            Presenter.onItemClick(callbackArg_0, Position, Bitmap);
        }
    }
    @NonNull
    public static ItemCareLiveRecyclerviewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted. Any other view throws
        // here instead of being mapped with the wrong slot indices.
        if (!"layout/item_care_live_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCareLiveRecyclerviewBinding(bindingComponent, view);
    }
}

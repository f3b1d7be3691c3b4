/*
 * Binds the my-info content layout: it takes twenty views from the inflated ScrollView root, gives
 * each of the fifteen ViewZoneItem and ViewZoneInviteItem rows its own click listener, and sends
 * every click to the MyInfoContentView given through setMyInfoContentView. The constructor maps
 * the views, creates the listeners with source ids 1 to 15 and calls invalidateAll. That sets the
 * dirty bit which makes the next executeBindings attach the listeners. A click reads the current
 * MyInfoContentView only when it happens, so that view may be set or replaced after binding; while
 * it is null, clicks do nothing. Dirty bits are read and written only under synchronized(this).
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewMyinfoViewContentLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view's resource id to its slot in the bindings array. These four views have an id
        // but no binding tag, so they take slots 16 to 19, after the tagged views in slots 0 to
        // 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_fans_top_title, 16);
        sViewsWithIds.put(R.id.img_info_fans_top_arrow, 17);
        sViewsWithIds.put(R.id.recycle_info_fans_top, 18);
        sViewsWithIds.put(R.id.recycle_my_info, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgInfoFansTopArrow;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemDew;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemDiamondAccount;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemFireflyIncome;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemFireflyWithdraw;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemHelp;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemInvite;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneInviteItem itemInviteCode;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemLevel;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemPhoto;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemSendDiamond;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemSetting;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemTestLatLng;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemVideo;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemVip;
    @NonNull
    public final com.ixnetor.community.ui.widget.ViewZoneItem itemZuojia;
    /**
     * Root view, held in slot 0; it is kept private and is used here only to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleInfoFansTop;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleMyInfo;
    @NonNull
    public final android.widget.TextView tvInfoFansTopTitle;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView mMyInfoContentView;
    /**
     * Bit 0x1 marks a newly set MyInfoContentView and bit 0x2 a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    /**
     * Passing 0 to super means this binding observes no fields, which is why onFieldChange has
     * nothing to handle.
     */
    public ViewMyinfoViewContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 20 slots, placing tagged views by their tag index and
        // id-only views by the sViewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.imgInfoFansTopArrow = (android.widget.ImageView) bindings[17];
        this.itemDew = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[5];
        // Only the tagged views, slots 0 to 15, have their tag cleared after mapping; the id-only
        // views in slots 16 to 19 are left as they are.
        this.itemDew.setTag(null);
        this.itemDiamondAccount = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[4];
        this.itemDiamondAccount.setTag(null);
        this.itemFireflyIncome = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[1];
        this.itemFireflyIncome.setTag(null);
        this.itemFireflyWithdraw = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[8];
        this.itemFireflyWithdraw.setTag(null);
        this.itemHelp = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[14];
        this.itemHelp.setTag(null);
        this.itemInvite = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[6];
        this.itemInvite.setTag(null);
        this.itemInviteCode = (com.ixnetor.community.ui.widget.ViewZoneInviteItem) bindings[3];
        this.itemInviteCode.setTag(null);
        this.itemLevel = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[11];
        this.itemLevel.setTag(null);
        this.itemPhoto = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[9];
        this.itemPhoto.setTag(null);
        this.itemSendDiamond = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[2];
        this.itemSendDiamond.setTag(null);
        this.itemSetting = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[13];
        this.itemSetting.setTag(null);
        this.itemTestLatLng = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[15];
        this.itemTestLatLng.setTag(null);
        this.itemVideo = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[10];
        this.itemVideo.setTag(null);
        this.itemVip = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[7];
        this.itemVip.setTag(null);
        this.itemZuojia = (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[12];
        this.itemZuojia.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleInfoFansTop = (android.support.v7.widget.RecyclerView) bindings[18];
        this.recycleMyInfo = (android.support.v7.widget.RecyclerView) bindings[19];
        this.tvInfoFansTopTitle = (android.widget.TextView) bindings[16];
        // Attaches this binding to the root so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 12);
        // Each listener carries the source id given by the last digits of its field name; for
        // example, mCallback108 reports id 8 and mCallback115 reports id 15.
        // _internalCallbackOnClick switches on that id.
        mCallback108 = new OnClickListener(this, 8);
        mCallback113 = new OnClickListener(this, 13);
        mCallback101 = new OnClickListener(this, 1);
        mCallback109 = new OnClickListener(this, 9);
        mCallback106 = new OnClickListener(this, 6);
        mCallback110 = new OnClickListener(this, 10);
        mCallback107 = new OnClickListener(this, 7);
        mCallback111 = new OnClickListener(this, 11);
        mCallback104 = new OnClickListener(this, 4);
        mCallback105 = new OnClickListener(this, 5);
        mCallback102 = new OnClickListener(this, 2);
        mCallback114 = new OnClickListener(this, 14);
        mCallback115 = new OnClickListener(this, 15);
        mCallback103 = new OnClickListener(this, 3);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings attaches all fifteen
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 19 is accepted, and its value is cast to MyInfoContentView, so an
        // object of another type throws ClassCastException. Any other id leaves state untouched
        // and returns false.
        if (19 == variableId) {
            setMyInfoContentView((com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view, sets bit 0x1, notifies observers of property 19 and requests a rebind.
     * executeBindings acts only on 0x2, so the new view takes effect because each click reads
     * mMyInfoContentView at that moment, not because of the rebind.
     */
    public void setMyInfoContentView(@Nullable com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView MyInfoContentView) {
        this.mMyInfoContentView = MyInfoContentView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running on another thread during
        // binding sets fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;

        // Listeners are attached only when a full invalidation is pending. For example, flags 0x1
        // alone (a new view set) skip this block, while the constructor's 0x2 enters it and wires,
        // say, itemDew to mCallback105.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemDew.setOnClickListener(mCallback105);
            this.itemDiamondAccount.setOnClickListener(mCallback104);
            this.itemFireflyIncome.setOnClickListener(mCallback101);
            this.itemFireflyWithdraw.setOnClickListener(mCallback108);
            this.itemHelp.setOnClickListener(mCallback114);
            this.itemInvite.setOnClickListener(mCallback106);
            this.itemInviteCode.setOnClickListener(mCallback103);
            this.itemLevel.setOnClickListener(mCallback111);
            this.itemPhoto.setOnClickListener(mCallback109);
            this.itemSendDiamond.setOnClickListener(mCallback102);
            this.itemSetting.setOnClickListener(mCallback113);
            this.itemTestLatLng.setOnClickListener(mCallback115);
            this.itemVideo.setOnClickListener(mCallback110);
            this.itemVip.setOnClickListener(mCallback107);
            this.itemZuojia.setOnClickListener(mCallback112);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myInfoContentView != null
        boolean myInfoContentViewJavaLangObjectNull = false;
        // myInfoContentView
        com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;



        // The field is read once into a local, so a concurrent setMyInfoContentView(null) cannot
        // clear it between the null check and the call.
        myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
        if (myInfoContentViewJavaLangObjectNull) {
            // Every case from 1 to 15 makes the same call; the clicked view passed as the argument
            // is what tells the rows apart. For example, tapping itemDew fires mCallback105, which
            // reports id 5, so case 5 calls onClick(itemDew). An id outside 1 to 15 does nothing.
            switch(sourceId) {
                case 1: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 3: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 4: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 5: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 6: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 7: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 8: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 9: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 10: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 11: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 12: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 13: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 14: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
                case 15: {
                    // myInfoContentView.onClick(view)
                    myInfoContentView.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    @NonNull
    public static ViewMyinfoViewContentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout; any other tag, null included, raises
        // RuntimeException with the tag found in the message.
        if (!"layout/view_myinfo_view_content_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyinfoViewContentLayoutBinding(bindingComponent, view);
    }
}

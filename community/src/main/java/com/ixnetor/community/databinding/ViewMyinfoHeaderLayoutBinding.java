/*
 * Binds a header layout rooted in a ConstraintLayout, exposing nineteen views as public fields and
 * forwarding clicks from six of them to one MyInfoHeaderView variable. The constructor maps the
 * views, creates six click listeners, each carrying a source id from 1 to 6, and sets dirty bit
 * 0x2, so the next executeBindings attaches those listeners. setMyInfoHeaderView only stores the
 * receiver. Each click reads mMyInfoHeaderView at that moment in _internalCallbackOnClick and
 * passes the clicked view to its onClick, skipping the call while no receiver is set.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView;
import com.ixnetor.community.ui.widget.SexAgeView;

public class ViewMyinfoHeaderLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps thirteen ids to slots 7 to 19; mapBindings fills slots 1 to 6 from binding tags on the
     * six views that get click listeners.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final YzTextView careCount;
    @NonNull
    public final LinearLayout careLayout;
    @NonNull
    public final LinearLayout clInfo;
    @NonNull
    public final YzTextView fansCount;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final YzTextView firflyNumberTv;
    @NonNull
    public final ImageView firflyNumberTvCopy;
    @NonNull
    public final YzTextView friendCount;
    @NonNull
    public final LinearLayout friendLayout;
    @NonNull
    public final YzImageView headerAvatar;
    @NonNull
    public final YzImageView headerBgIv;
    @NonNull
    public final ImageView ivGotoEditor;
    @NonNull
    public final YzImageView ivUserLevelIcon;
    @NonNull
    public final YzImageView levelIcon;
    /**
     * Each listener calls _internalCallbackOnClick with its own source id: 16 carries 1, 17
     * carries 2, and so on up to 21 with 6.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;
    /**
     * Receives every click; while it is null, clicks are dropped.
     */
    @Nullable
    private MyInfoHeaderView mMyInfoHeaderView;
    /**
     * Starts with every bit set. executeBindings acts only on bit 0x2, so bit 0x1, which
     * setMyInfoHeaderView sets, changes nothing on screen.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final YzTextView nickNameTv;
    @NonNull
    public final SexAgeView sexInfo;
    @NonNull
    public final YzTextView tvId;
    @NonNull
    public final TextView tvInvite;
    @NonNull
    public final YzTextView yzFansFollowUnreadNum;

    static {
        sViewsWithIds.put(R.id.cl_info, 7);
        sViewsWithIds.put(R.id.nick_name_tv, 8);
        sViewsWithIds.put(R.id.sex_info, 9);
        sViewsWithIds.put(R.id.firfly_number_tv, 10);
        sViewsWithIds.put(R.id.tv_id, 11);
        sViewsWithIds.put(R.id.firfly_number_tv_copy, 12);
        sViewsWithIds.put(R.id.iv_user_level_icon, 13);
        sViewsWithIds.put(R.id.level_icon, 14);
        sViewsWithIds.put(R.id.friend_count, 15);
        sViewsWithIds.put(R.id.care_count, 16);
        sViewsWithIds.put(R.id.fans_count, 17);
        sViewsWithIds.put(R.id.yz_fans_follow_unread_num, 18);
        sViewsWithIds.put(R.id.tv_invite, 19);
    }

    public ViewMyinfoHeaderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent,
                root,
                0);

        // Twenty slots: the root at 0, six tagged clickable views at 1 to 6 and thirteen mapped
        // ids at 7 to 19; for example, headerBgIv lands at 1 and tvInvite at 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.careCount = (YzTextView) bindings[16];
        this.careLayout = (LinearLayout) bindings[5];
        // Views found by tag have that tag cleared once mapped; views found by id keep their tags.
        this.careLayout.setTag(null);
        this.clInfo = (LinearLayout) bindings[7];
        this.fansCount = (YzTextView) bindings[17];
        this.fansLayout = (LinearLayout) bindings[6];
        this.fansLayout.setTag(null);
        this.firflyNumberTv = (YzTextView) bindings[10];
        this.firflyNumberTvCopy = (ImageView) bindings[12];
        this.friendCount = (YzTextView) bindings[15];
        this.friendLayout = (LinearLayout) bindings[4];
        this.friendLayout.setTag(null);
        this.headerAvatar = (YzImageView) bindings[2];
        this.headerAvatar.setTag(null);
        this.headerBgIv = (YzImageView) bindings[1];
        this.headerBgIv.setTag(null);
        this.ivGotoEditor = (ImageView) bindings[3];
        this.ivGotoEditor.setTag(null);
        this.ivUserLevelIcon = (YzImageView) bindings[13];
        this.levelIcon = (YzImageView) bindings[14];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameTv = (YzTextView) bindings[8];
        this.sexInfo = (SexAgeView) bindings[9];
        this.tvId = (YzTextView) bindings[11];
        this.tvInvite = (TextView) bindings[19];
        this.yzFansFollowUnreadNum = (YzTextView) bindings[18];
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Source ids pair with views in executeBindings: 1 header background, 2 avatar, 3 editor
        // icon, 4 friend layout, 5 care layout, 6 fans layout.
        mCallback19 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 0x2, the listener setup, instead of adding to existing bits. A
            // receiver set earlier is unaffected because it is read at click time.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the one variable accepted; any other id returns false and the value is ignored.
        switch (variableId) {
            case 20:
                setMyInfoHeaderView((MyInfoHeaderView) variable);
                return true;
        }
        return false;
    }

    public void setMyInfoHeaderView(@Nullable MyInfoHeaderView MyInfoHeaderView) {
        // The field is written outside the lock and callbacks read it without the lock, so a click
        // that races this call acts on either the old or the new receiver.
        this.mMyInfoHeaderView = MyInfoHeaderView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 20, then schedules a rebind through the base
        // class.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;

        // True on the first pass after construction or invalidateAll; a pass caused only by
        // setMyInfoHeaderView has just 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.careLayout.setOnClickListener(mCallback20);
            this.fansLayout.setOnClickListener(mCallback21);
            this.friendLayout.setOnClickListener(mCallback19);
            this.headerAvatar.setOnClickListener(mCallback17);
            this.headerBgIv.setOnClickListener(mCallback16);
            this.ivGotoEditor.setOnClickListener(mCallback18);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Source ids 1 to 6 all take the same path, so the only thing that differs per click when
        // it reaches the receiver is callbackArg, the clicked view.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;
                // data binding null check
                boolean myInfoHeaderViewJavaLangObjectNull = false;


                // True when a receiver is set; with none, the click is ignored.
                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                if (myInfoHeaderViewJavaLangObjectNull) {


                    myInfoHeaderView.onClick(callbackArg);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static ViewMyinfoHeaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must still carry this layout's root tag; otherwise a RuntimeException reports
        // the tag found.
        if (!"layout/view_myinfo_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyinfoHeaderLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): myInfoHeaderView
        flag 1 (0x2L): null
    flag mapping end*/
}

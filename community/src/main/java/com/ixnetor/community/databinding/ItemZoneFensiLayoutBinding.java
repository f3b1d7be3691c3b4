/*
 * Binds one user row: an avatar loaded from the address UiTool.getSrcPic derives from the user's
 * face, the nickname, and a sex-and-age widget. A click on the whole row is forwarded to a
 * presenter with the row position. Setters for presenter, user and position set dirty bits and
 * request a rebind. executeBindings redraws views only for a new user or a full invalidation.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemZoneFensiLayoutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The grade view is mapped to slot 4 by id, not by tag, so no binding here updates it.
        sViewsWithIds.put(R.id.circle_tv_user_grade, 4);
    }
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.CircleTextView circleTvUserGrade;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView friendHead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView friendName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.ixnetor.community.ui.widget.SexAgeView sexAndAgeView;
    // variables
    @Nullable
    private Integer mPosition;
    @Nullable
    private com.ixnetor.community.ui.biz.zone.contract.FenSiContract.Presenter mPresenter;
    @Nullable
    private com.ixnetor.community.entity.net.UserEntity mUser;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public ItemZoneFensiLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.circleTvUserGrade = (com.ixnetor.community.ui.widget.CircleTextView) bindings[4];
        this.friendHead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.friendHead.setTag(null);
        this.friendName = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.friendName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sexAndAgeView = (com.ixnetor.community.ui.widget.SexAgeView) bindings[3];
        this.sexAndAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; it matches both 0xa and 0x8, so every block
                // runs.
                mDirtyFlags = 0x8L;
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
        // Ids 26, 31 and 25 select the three setters; any other id returns false.
        if (26 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.zone.contract.FenSiContract.Presenter) variable);
        }
        else if (31 == variableId) {
            setUser((com.ixnetor.community.entity.net.UserEntity) variable);
        }
        else if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.zone.contract.FenSiContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings, so a new presenter redraws nothing; it
            // is read only on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setUser(@Nullable com.ixnetor.community.entity.net.UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, which refreshes the avatar, name and sex-age views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 matches no mask; the position is read only when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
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
            dirtyFlags = mDirtyFlags;
            // The mask is snapshotted and cleared under the lock so bits set by later setters are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.zone.contract.FenSiContract.Presenter presenter = mPresenter;
        java.lang.String uiToolGetSrcPicUserGetFace = null;
        java.lang.String userNickname = null;
        com.ixnetor.community.entity.net.UserEntity user = mUser;
        Integer position = mPosition;
        java.lang.String userFace = null;

        // 0xa is 0x8 | 0x2, meaning a full invalidation or a new user.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null user, nickname and face stay null, and getSrcPic still runs with
                // that null face.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.face
                    userFace = user.getFace();
                }


                // read UiTool.getSrcPic(user.face)
                uiToolGetSrcPicUserGetFace = com.ixnetor.community.util.UiTool.getSrcPic(userFace);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.friendHead, uiToolGetSrcPicUserGetFace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.friendName, userNickname);
            // The whole user, even when null, goes to the sex-age adapter.
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAndAgeView, user);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, since the handler reads the current presenter
            // and position at click time.
            this.mboundView0.setOnClickListener(mCallback116);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.ixnetor.community.ui.biz.zone.contract.FenSiContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // position
        Integer position = mPosition;



        // With a null presenter the click is ignored; the position is an Integer and may be passed
        // on as null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0, position);
        }
    }
    @NonNull
    public static ItemZoneFensiLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/item_zone_fensi_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemZoneFensiLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): user
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}

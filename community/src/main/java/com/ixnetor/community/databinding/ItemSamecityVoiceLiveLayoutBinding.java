/*
 * Binds a same-city live item row to four variables: a list presenter, the row's result bean, a
 * user-state helper and the row position. Each setter stores its value, sets its own dirty bit (1,
 * 2, 4 or 8) and requests a rebind. executeBindings then reads and clears the bits and refreshes
 * only the views whose inputs changed, with bit 16 meaning everything. The presenter decides the
 * city views' visibility, and the bean supplies text, face image and sex/age. The helper turns the
 * bean's live, video and video-switch values into a state that shows or hides the live icon, and
 * tapping the root calls the presenter's itemClick with the stored position.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.UiTool;

public class ItemSamecityVoiceLiveLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final YzImageView cityIcon;
    @NonNull
    public final LinearLayout cityIconLayout;
    @NonNull
    public final YzTextView cityTv;
    @NonNull
    public final YzTextView diamondPrice;
    @NonNull
    public final YzImageView iconOnline;
    @NonNull
    public final YzImageView liveIcon;
    @Nullable
    private final OnClickListener mCallback26;
    @Nullable
    private RespSingleLiveBean.ResultsBean mData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;//citylayout (cityShadowView)
    @Nullable
    private Integer mPosition;
    @Nullable
    private SingleLiveContract.Presenter mPresenter;
    @Nullable
    private UserStateHelper mUserstatehelper;
    @NonNull
    public final YzTextView nicknameTv;
    @NonNull
    public final YzTextView onlineText;
    @NonNull
    public final YzImageView roomFace;
    @NonNull
    public final SexAgeView sexAgeView;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 16, the all-views bit; bits 1, 2,
     * 4 and 8 belong to presenter, data, userstatehelper and position.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.city_icon_layout, 8);
        sViewsWithIds.put(R.id.diamond_price, 9);
        sViewsWithIds.put(R.id.icon_online, 10);
        sViewsWithIds.put(R.id.online_text, 11);
    }

    public ItemSamecityVoiceLiveLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0, bound views at 1 to 7, and id-mapped views at 8 to 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cityIcon = (YzImageView) bindings[4];
        // Clears the tag the layout put on this bound view, once mapBindings has used it to fill
        // its slot.
        this.cityIcon.setTag(null);
        this.cityIconLayout = (LinearLayout) bindings[8];
        this.cityTv = (YzTextView) bindings[5];
        this.cityTv.setTag(null);
        this.diamondPrice = (YzTextView) bindings[9];
        this.iconOnline = (YzImageView) bindings[10];
        this.liveIcon = (YzImageView) bindings[3];
        this.liveIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];//citylayout
        this.mboundView2.setTag(null);
        this.nicknameTv = (YzTextView) bindings[6];
        this.nicknameTv.setTag(null);
        this.onlineText = (YzTextView) bindings[11];
        this.roomFace = (YzImageView) bindings[1];
        this.roomFace.setTag(null);
        this.sexAgeView = (SexAgeView) bindings[7];
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass, which sees bit 16, can attach it to the
        // root.
        this.mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; any other id returns false
        // so the caller knows this binding has no such variable.
        if (26 == variableId) {
            setPresenter((SingleLiveContract.Presenter) variable);
        } else if (11 == variableId) {
            setData((RespSingleLiveBean.ResultsBean) variable);
        } else if (32 == variableId) {
            setUserstatehelper((UserStateHelper) variable);
        } else if (25 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is stored before the bit is set, so the pass triggered by requestRebind reads the
     * new presenter; bits from several setters accumulate until that pass clears them.
     */
    public void setPresenter(@Nullable SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setData(@Nullable RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setUserstatehelper(@Nullable UserStateHelper Userstatehelper) {
        this.mUserstatehelper = Userstatehelper;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Position sets bit 8, which no view update checks; it is read only when the root is tapped.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int dataGetLiveState;
        int dataGetChatWithGetVideoSwitch = 0;
        int dataGetVideoState;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3 = false;
        int userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitch =
                0;
        int userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3ViewGONEViewVISIBLE =
                0;
        int presenterGetCityIconVisibleData = 0;
        int presenterGetCityShadowLayoutVisibleData = 0;

        SingleLiveContract.Presenter presenter = this.mPresenter;
        String dataAddr = null;
        RespSingleLiveBean.ResultsBean data = this.mData;
        String dataNickName = null;

        UserStateHelper userstatehelper = this.mUserstatehelper;
        String uiToolGetSrcPicDataGetFace = null;
        RespSingleLiveBean.ResultsBean.ChatWith dataGetChatWith = null;

        Integer position = this.mPosition;
        String dataGetFace = null;
        dataGetVideoState = 0;
        dataGetLiveState = 0;

        // 0x17 covers presenter, data, helper and the all bit, the inputs of every value computed
        // below; a change to position alone skips all of it.
        if ((0x17 & dirtyFlags) != 0) {
            // Visibility values are fetched only when presenter or data changed and a presenter is
            // set; with no presenter they stay 0, which is View.VISIBLE.
            if (!((dirtyFlags & 0x13) == 0 || presenter == null)) {
                presenterGetCityShadowLayoutVisibleData = presenter.getCityShadowLayoutVisible(data);
                presenterGetCityIconVisibleData = presenter.getCityIconVisible(data);
            }
            if ((dirtyFlags & 0x12) != 0) {
                if (data != null) {
                    dataAddr = data.getAddr();
                    dataNickName = data.getNickName();
                    dataGetFace = data.getFace();
                }
                // Called even when data is null, in which case the face passed in is null.
                uiToolGetSrcPicDataGetFace = UiTool.getSrcPic(dataGetFace);
            }
            // The live-icon inputs depend on data and helper; a null data or null chatWith leaves
            // the matching values at 0.
            if ((0x16 & dirtyFlags) != 0) {
                if (data != null) {
                    dataGetChatWith = data.getChatWith();
                    dataGetVideoState = data.getVideoState();
                    dataGetLiveState = data.getLiveState();
                }
                if (dataGetChatWith != null) {
                    dataGetChatWithGetVideoSwitch = dataGetChatWith.getVideoSwitch();
                }
            }
        }
        if ((0x16 & dirtyFlags) != 0) {
            if (userstatehelper != null) {
                // Without a helper the state stays 0.
                userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitch =
                        userstatehelper.getUserState(dataGetLiveState, dataGetVideoState, dataGetChatWithGetVideoSwitch);
            }
            // Only state 3 shows the live icon: state 3 gives 0 (View.VISIBLE), while any other
            // state, for example 0 when no helper is set, gives 8 (View.GONE).
            if (userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitch != 3) {
                userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3 =
                        true;
            } else {
                userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3 =
                        false;
            }
            if ((0x16 & dirtyFlags) != 0) {
                if (userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
            if (userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3) {
                userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3ViewGONEViewVISIBLE =
                        8;
            } else {
                userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3ViewGONEViewVISIBLE = 0;
            }
        }
        // Each block below applies only the values whose dirty mask is set, using the same masks
        // as the computations above.
        if ((0x13 & dirtyFlags) != 0) {
            ViewBindingAdapter.setVisibility(this.cityIcon, presenterGetCityIconVisibleData);
            ViewBindingAdapter.setVisibility(this.cityTv, presenterGetCityIconVisibleData);
            // mboundView2 follows the shadow-layout value, while the icon and city text share the
            // city-icon value.
            ViewBindingAdapter.setVisibility(this.mboundView2, presenterGetCityShadowLayoutVisibleData);
        }
        if ((0x12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.cityTv, dataAddr);
            TextViewBindingAdapter.setText(this.nicknameTv, dataNickName);
            YzImageViewBindingAdapter.loadImage(this.roomFace, uiToolGetSrcPicDataGetFace);
            // The adapter receives the whole bean, null included.
            SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
        }
        if ((0x16 & dirtyFlags) != 0) {
            ViewBindingAdapter.setVisibility(this.liveIcon, userstatehelperGetUserStateDataGetLiveStateDataGetVideoStateDataGetChatWithGetVideoSwitchInt3ViewGONEViewVISIBLE);
        }
        // Only invalidateAll sets bit 16, so the root's listener is attached on a full rebind and
        // not on each data change.
        if ((16 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback26);
        }
    }

    /**
     * Reads the presenter and position at tap time, so the latest values set are used, and
     * sourceId is not checked because this binding creates one callback. With no presenter the tap
     * is ignored, and a null position is passed through as is.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SingleLiveContract.Presenter presenter = this.mPresenter;
        Integer position = this.mPosition;
        boolean presenterJavaLangObjectNull = false;
        if (presenter != null) {
            presenterJavaLangObjectNull = true;
        }
        if (presenterJavaLangObjectNull) {
            presenter.itemClick(position);
        }
    }

    @NonNull
    public static ItemSamecityVoiceLiveLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for item_samecity_voice_live_layout, and otherwise throws
        // with the tag it found.
        if ("layout/item_samecity_voice_live_layout_0".equals(view.getTag())) {
            return new ItemSamecityVoiceLiveLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Fills an item layout's views (cover image, nickname, rating, price, city, official icon and
 * content area) from a RespSingleLiveBean.ResultsBean, a SingleLiveContract.Presenter, a
 * UserStateHelper and a position. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the view updates whose inputs changed. Bit 0x1 is the presenter, 0x2 the data, 0x4 the
 * helper, 0x8 the position and 0x10 a full refresh set by invalidateAll. The two click listeners
 * made in the constructor route back through _internalCallbackOnClick, which reads the presenter
 * and position current at click time.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;
import com.ixnetor.community.ui.widget.CityView;
import com.ixnetor.community.util.UiTool;

public class ItemHotPrivateLiveLayoutForeignMultiColumnBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression; their slot numbers 11 to 15 pick their
        // entries in the array the constructor reads from mapBindings.
        sViewsWithIds.put(R.id.yztv_anim, 11);
        sViewsWithIds.put(R.id.yztv_anchor_state, 12);
        sViewsWithIds.put(R.id.off_line_text, 13);
        sViewsWithIds.put(R.id.dives, 14);
        sViewsWithIds.put(R.id.ll_nickname, 15);
    }

    @NonNull
    public final YzImageView coverFace;
    @NonNull
    public final CustomStarBar customStarBar;
    @NonNull
    public final View dives;
    @NonNull
    public final YzImageView iconOfficial;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final YzTextView livePrice;
    @NonNull
    public final LinearLayout llNickname;
    @NonNull
    public final YzTextView nicknameTv;
    @NonNull
    public final YzTextView offLineText;
    @NonNull
    public final YzTextView yztvAnchorState;
    @NonNull
    public final YzImageView yztvAnim;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final CityView cityView;
    @NonNull
    private final YzTextView nicknameSubText;
    @NonNull
    private final YzTextView avgLevelText;
    @NonNull
    private final RelativeLayout priceLayout;
    @Nullable
    private final View.OnClickListener priceClickCallback;
    @Nullable
    private final View.OnClickListener itemClickCallback;
    @Nullable
    private Integer mPosition;
    @Nullable
    private RespSingleLiveBean.ResultsBean mData;
    @Nullable
    private SingleLiveContract.Presenter mPresenter;
    @Nullable
    private UserStateHelper mUserstatehelper;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, which
     * alone still matches every mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemHotPrivateLiveLayoutForeignMultiColumnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree into 16 slots: tagged views fill slots 0 to 10 and the
        // ids in sViewsWithIds fill 11 to 15, so each cast below depends on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.coverFace = (YzImageView) bindings[1];
        // Views found through their binding tag have it cleared after lookup; the id-only views
        // such as dives, llNickname, offLineText and yztvAnim keep theirs.
        this.coverFace.setTag(null);
        this.customStarBar = (CustomStarBar) bindings[7];
        this.customStarBar.setTag(null);
        this.dives = (View) bindings[14];
        this.iconOfficial = (YzImageView) bindings[10];
        this.iconOfficial.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.livePrice = (YzTextView) bindings[4];
        this.livePrice.setTag(null);
        this.llNickname = (LinearLayout) bindings[15];
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.priceLayout = (RelativeLayout) bindings[3];
        this.priceLayout.setTag(null);
        this.cityView = (CityView) bindings[5];
        this.cityView.setTag(null);
        this.avgLevelText = (YzTextView) bindings[8];
        this.avgLevelText.setTag(null);
        this.nicknameSubText = (YzTextView) bindings[9];
        this.nicknameSubText.setTag(null);
        this.nicknameTv = (YzTextView) bindings[6];
        this.nicknameTv.setTag(null);
        this.offLineText = (YzTextView) bindings[13];
        this.yztvAnchorState = (YzTextView) bindings[12];
        this.yztvAnim = (YzImageView) bindings[11];
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        this.priceClickCallback = new OnClickListener(this, 2);
        this.itemClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since 0x10 already forces every update in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bits set by a setter whose rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 26, 11, 32 and 25 each go to one setter; a wrongly typed object throws
        // ClassCastException in the cast, and any other id returns false so the caller can try
        // elsewhere.
        boolean variableSet = true;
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

    public void setPresenter(@Nullable SingleLiveContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is in masks 0x13 and 0x17, so a new presenter only redoes the official
            // icon's visibility; requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setData(@Nullable RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x2 is in masks 0x12, 0x13 and 0x16, so new data redoes cover, texts, rating,
            // price, city, official icon and content visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setUserstatehelper(@Nullable UserStateHelper Userstatehelper) {
        this.mUserstatehelper = Userstatehelper;
        synchronized (this) {
            // Bit 0x4 is only in masks 0x16 and 0x17, so a new helper redoes just the content
            // layout's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x8 is in no mask in executeBindings; position is read only when a click
            // arrives, so this rebind redraws nothing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataChatWithVideoSwitch = 0;
        int stateFullVisibilityVisibility = 0;
        java.lang.String strNickName = null;
        java.lang.String dataChatWithAvgLevelStr = null;
        com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean.ChatWith dataChatWith = null;
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
        int dataChatWithVideoState = 0;
        com.ixnetor.common.helper.UserStateHelper userstatehelper = mUserstatehelper;
        int dataChatWithAvgLevelVisibility = 0;
        com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean data = mData;
        int verifyVisible = 0;
        int dataChatWithVideoPriceVisibility = 0;
        java.lang.String strCoverImg = null;
        java.lang.Integer position = mPosition;
        int dataChatWithLiveState = 0;
        java.lang.String uiToolGetSrcPicStrCoverImg = null;
        float dataChatWithAvgLevelFloatValueUnboxed = 0;
        long dataChatWithVideoPrice = 0;

        // 0x17 is the presenter, data, helper and full-refresh bits; locals left at their zero or
        // null defaults when a block is skipped are never pushed, because the same masks guard the
        // view updates.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                if (presenter != null) {
                    // read presenter.getVerifyVisible(data)
                    verifyVisible = presenter.getVerifyVisible(data);
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                if (data != null) {
                    // read data.nickName
                    strNickName = data.getNickName();
                    // read data.coverImg
                    strCoverImg = data.getCoverImg();
                }
                // read UiTool.getSrcPic(strCoverImg)
                uiToolGetSrcPicStrCoverImg = UiTool.getSrcPic(strCoverImg);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // With null data, chatWith stays null and both states stay 0, and those zeros are
                // what getUserState receives.
                if (data != null) {
                    // read data.chatWith
                    dataChatWith = data.getChatWith();
                    // read data.videoState
                    dataChatWithVideoState = data.getVideoState();
                    // read data.liveState
                    dataChatWithLiveState = data.getLiveState();
                }

                if (dataChatWith != null) {
                    // read data.chatWith.videoSwitch
                    dataChatWithVideoSwitch = dataChatWith.getVideoSwitch();
                }
            }
            // This block uses dataChatWith from the 0x16 block above: every bit of 0x12 is also in
            // 0x16, so whenever this runs that read has run too.
            if ((dirtyFlags & 0x12L) != 0) {

                // With null chatWith, avgLevel and videoPrice stay 0, so the star bar is GONE
                // while the price layout stays VISIBLE because 0 >= 0; avgLevel 4.5 would show the
                // star bar, and videoPrice -1 would hide the price layout.
                if (dataChatWith != null) {
                    // read data.chatWith.avgLevel
                    dataChatWithAvgLevelFloatValueUnboxed = dataChatWith.getAvgLevel();
                    // read data.chatWith.avgLevelStr
                    dataChatWithAvgLevelStr = dataChatWith.getAvgLevelStr();
                    // read data.chatWith.videoPrice
                    dataChatWithVideoPrice = dataChatWith.getVideoPrice();
                }

                // read data.chatWith.avgLevel > 0
                boolean dataChatWithAvgLevelFloatValueUnboxedJavaLangObjectNull = (dataChatWithAvgLevelFloatValueUnboxed) > (0);

                // read data.chatWith.videoPrice >= 0
                boolean dataChatWithVideoPriceJavaLangObjectNull = (dataChatWithVideoPrice) >= (0);

                if ((dirtyFlags & 0x12L) != 0) {
                    if (dataChatWithAvgLevelFloatValueUnboxedJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (dataChatWithVideoPriceJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read data.chatWith.avgLevel > 0 ? View.VISIBLE : View.GONE
                dataChatWithAvgLevelVisibility = ((dataChatWithAvgLevelFloatValueUnboxedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.chatWith.videoPrice >= 0 ? View.VISIBLE: View.GONE
                dataChatWithVideoPriceVisibility = ((dataChatWithVideoPriceJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // getUserState combines liveState, videoState and chatWith.videoSwitch; a null helper
        // leaves userState at 0, which is not 3, so contentLayout stays VISIBLE, while a result of
        // 3 makes it GONE.
        if ((dirtyFlags & 0x16L) != 0) {
            int userState = 0;

            if (userstatehelper != null) {
                // read userstatehelper.getUserState(dataChatWithLiveState, dataChatWithVideoState, dataChatWithVideoSwitch)
                userState = userstatehelper.getUserState(dataChatWithLiveState, dataChatWithVideoState, dataChatWithVideoSwitch);
            }

            // read userState != 3
            boolean userStateNotThree = userState != 3;

            if ((dirtyFlags & 0x16L) != 0) {
                if (userStateNotThree) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read userState != 3 ? View.VISIBLE : View.GONE
            stateFullVisibilityVisibility = ((userStateNotThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x12 fires on new data or a full refresh; the nickname goes into both nicknameTv
        // and nicknameSubText, and the city view takes the whole data object, null included.
        if ((dirtyFlags & 0x12L) != 0) {
            YzImageViewBindingAdapter.loadImage(this.coverFace, uiToolGetSrcPicStrCoverImg);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.customStarBar, dataChatWithAvgLevelVisibility);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.priceLayout, dataChatWithVideoPriceVisibility);
            com.ixnetor.community.ui.bindingadapter.CityViewBindingAdapter.setCityAddress(this.cityView, data);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.avgLevelText, dataChatWithAvgLevelStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameSubText, strNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, strNickName);
        }
        // getVerifyVisible depends on both presenter and data, so either bit, or a full refresh,
        // redoes the icon.
        if ((dirtyFlags & 0x13L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconOfficial, verifyVisible);
        }
        // Listeners are attached only on a full refresh; they read presenter and position when
        // clicked, so later changes to those need no reattach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemLayout.setOnClickListener(itemClickCallback);
            this.livePrice.setOnClickListener(priceClickCallback);
        }
        // Uses the visibility worked out from userState above; the same 0x16 mask guarantees it
        // was computed in this pass.
        if ((dirtyFlags & 0x16L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.contentLayout, stateFullVisibilityVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Case 2 comes from livePrice and case 1 from itemLayout; both hand the current position
        // to presenter.itemClick.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
                // position
                java.lang.Integer position = mPosition;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    // position is null if setPosition was never called, and is passed on as is.
                    presenter.itemClick(position);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract.Presenter presenter = mPresenter;
                // position
                java.lang.Integer position = mPosition;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {

                    presenter.itemClick(position);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemHotPrivateLiveLayoutForeignMultiColumnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a hint that multiple layouts can be considered, if they have the same tag.
        // A different (incompatible) layout or include with the same tag requires a more specific tag.
        if (!"layout/item_hot_private_live_layout_foreign_multi_column_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        // A view inflated from another layout fails the tag check with a RuntimeException naming
        // its tag; a matching view is mapped and bound by the constructor.
        return new ItemHotPrivateLiveLayoutForeignMultiColumnBinding(bindingComponent, view);
    }
}

/*
 * Binds the single-chat call screen's views to observable visibility, clickability and text values
 * held by a SingleChatCallFragment used as the view model, and sends 18 click sources back to
 * methods on that fragment. The constructor maps the inflated view tree into fields, creates the
 * click listeners and ends with invalidateAll. After that, setViewModel or a change in any of 28
 * registered observables sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, re-reads only the affected observables from the current view model,
 * re-registers them under slots 0–27 and pushes their values onto the matching views. Clicks
 * arrive at _internalCallbackOnClick with a source id and reach the view model only if one is set
 * at that moment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.widget.MyChronometer;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.widget.CountDownProgressView;
import com.ixnetor.community.ui.biz.chat.widget.SingleCallFaceView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftLottieAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;
import com.ixnetor.community.ui.widget.WaitingBar;
import com.ixnetor.community.ui.widget.ZhaiYouTopItemView;

public class FragmentSingleChatCallBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings is given no included-layout table to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views that are found by id rather than
     * by a binding tag; every entry uses slots 35 to 49, above the 0–34 range taken by tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared, so null is what mapBindings receives for them.
        sIncludes = null;
        // Fifteen id-only views fill slots 35 to 49. Each number here must match the slot the
        // constructor reads and casts, or a field would receive the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Layout_emcsurfaceview_container, 35);
        sViewsWithIds.put(R.id.Layout_emcsurfaceview_small_container, 36);
        sViewsWithIds.put(R.id.layout_call_show_container, 37);
        sViewsWithIds.put(R.id.Yz_user_icon, 38);
        sViewsWithIds.put(R.id.Yz_user_name, 39);
        sViewsWithIds.put(R.id.tv_tips_info, 40);
        sViewsWithIds.put(R.id.Yz_user_mid_icon, 41);
        sViewsWithIds.put(R.id.Yz_user_mid_name, 42);
        sViewsWithIds.put(R.id.voice_Call_btn, 43);
        sViewsWithIds.put(R.id.gift_popup_view1, 44);
        sViewsWithIds.put(R.id.gift_popup_view2, 45);
        sViewsWithIds.put(R.id.gift_popup_view3, 46);
        sViewsWithIds.put(R.id.lottie_view, 47);
        sViewsWithIds.put(R.id.fresco_view, 48);
        sViewsWithIds.put(R.id.Layout_video_progress_container, 49);
    }

    // views
    @NonNull
    public final RelativeLayout LayoutEmcsurfaceviewContainer;
    /**
     * Found by id in slot 36; no expression binds it, so its tag is left as the layout set it.
     */
    @NonNull
    public final RelativeLayout LayoutEmcsurfaceviewSmallContainer;
    /**
     * Slot 49, the last of the 50 slots; found by id and never bound.
     */
    @NonNull
    public final RelativeLayout LayoutVideoProgressContainer;
    /**
     * Visibility comes from ofProgressVisible, which is observable slot 0 and dirty bit 0x1.
     */
    @NonNull
    public final CountDownProgressView YzProgressview;
    /**
     * Slot 38, found by id only; nothing in this binding writes to it.
     */
    @NonNull
    public final YzImageView YzUserIcon;
    /**
     * Shares ofbackgroundVisible (slot 24) with mboundView2, so both views always receive the same
     * visibility value.
     */
    @NonNull
    public final YzImageView YzUserIconBg;
    @NonNull
    public final YzImageView YzUserMidIcon;
    @NonNull
    public final YzTextView YzUserMidName;
    @NonNull
    public final YzTextView YzUserName;
    /**
     * Visibility comes from ofAnchorFaceViewVisible. Its click listener is attached once, on a
     * full rebind, and sends source id 1 to showUserZoomInfoDialog.
     */
    @NonNull
    public final SingleCallFaceView anchorView;
    /**
     * Visibility comes from ofCallAnswerVisible. Both the listener (source 7) and the clickable
     * flag come from the ofAnswerClickable block, so the view is re-bound whenever that flag
     * changes.
     */
    @NonNull
    public final ZhaiYouTopItemView btnAnswerCallVideo;
    /**
     * Mirrors btnAnswerCallVideo: the same visibility and clickable values, but with source id 16;
     * both ids end in answerCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnAnswerCallVoice;
    /**
     * Visibility comes from ofCallCancleVisible and clickability from ofCancleClickable; its
     * source id 5 calls hangUpVideoCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnCancleVideo;
    /**
     * Same visibility and clickable values as btnCancleVideo; source id 14 also calls
     * hangUpVideoCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnCancleVoice;
    /**
     * Has no visibility binding; only ofChangeCameraClickable (slot 26) touches it, with source id
     * 11 calling changeCamera.
     */
    @NonNull
    public final ZhaiYouTopItemView btnChangeCamera;
    /**
     * Visibility comes from ofChangeModeVisible (slot 2) and clickability from
     * ofChangeCallTpyeClickable (slot 14), so the two are set in separate passes. Source id 18
     * calls changeVoiceCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnChangeMode;
    /**
     * Has no visibility binding. It shares ofChangeCallTpyeClickable with btnChangeMode, and its
     * source id 4 calls the same changeVoiceCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnChangeToVideo;
    /**
     * Its listener (source 17, handsFree) is attached only on a full rebind, so a change in
     * ofHandsFreeVisible only changes its visibility.
     */
    @NonNull
    public final ZhaiYouTopItemView btnHandsFree;
    /**
     * Visibility comes from ofCallHandUpVisible (slot 15), but clickability comes from
     * ofCancleClickable (slot 11), which also gates both cancel buttons.
     */
    @NonNull
    public final ZhaiYouTopItemView btnHangUpVoice;
    /**
     * Its listener (source 12, toBeQuiet) is attached once; ofMuteVisible only drives its
     * visibility.
     */
    @NonNull
    public final ZhaiYouTopItemView btnQuiet;
    /**
     * Visibility comes from ofCallRefuseVisible and clickability from ofRejectClickable; source id
     * 6 calls refuseCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnRefuseCallVideo;
    /**
     * Same values as btnRefuseCallVideo, with source id 15, which also calls refuseCall.
     */
    @NonNull
    public final ZhaiYouTopItemView btnRefuseCallVoice;
    /**
     * Shares ofCallTimeVisible with callTime, so the price and the timer are always shown or
     * hidden together.
     */
    @NonNull
    public final YzTextView callPrice;
    @NonNull
    public final MyChronometer callTime;
    /**
     * Slot 48, found by id only and never bound.
     */
    @NonNull
    public final GiftFrescoAnimationView frescoView;
    /**
     * The three popup views use slots 44 to 46; they are found by id and never bound.
     */
    @NonNull
    public final GiftPopupView giftPopupView1;
    @NonNull
    public final GiftPopupView giftPopupView2;
    @NonNull
    public final GiftPopupView giftPopupView3;
    /**
     * Has no visibility binding. It is clickable through a listener attached once (source 3),
     * which calls zoomSurfaceView.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * Slot 37, found by id only.
     */
    @NonNull
    public final RelativeLayout layoutCallShowContainer;
    /**
     * Visibility comes from ofToUserWaitingCallVisible (slot 25, bit 0x2000000).
     */
    @NonNull
    public final LinearLayout llInfoMin;
    /**
     * Slot 47, found by id only.
     */
    @NonNull
    public final GiftLottieAnimationView lottieView;
    /**
     * The mboundView fields are kept private, unlike the public view fields, and hold tagged views
     * that only this binding writes to. This one follows ofCallConnectingVisible.
     */
    @NonNull
    private final RelativeLayout mboundView17;
    /**
     * Follows ofbackgroundVisible together with YzUserIconBg.
     */
    @NonNull
    private final YzImageView mboundView2;
    /**
     * Visibility comes from ofBackBtnVisible. Its fixed listener (source 8) calls zoomSurfaceView,
     * the same method as imageView's source 3.
     */
    @NonNull
    private final YzImageView mboundView24;
    /**
     * Visibility comes from ofSettingVisible (slot 27); its fixed listener (source 9) calls
     * showSettingPopuWindow.
     */
    @NonNull
    private final YzImageView mboundView25;
    /**
     * Visibility comes from ofGiftVisible (slot 7); its fixed listener (source 10) calls
     * showGiftDialog.
     */
    @NonNull
    private final YzImageView mboundView26;
    /**
     * Visibility comes from ofEndCallVisible (slot 22); its fixed listener (source 2) calls
     * showCallEndDialog.
     */
    @NonNull
    private final YzImageView mboundView6;
    /**
     * Visibility comes from ofProfitVisible (slot 4, bit 0x10).
     */
    @NonNull
    public final YzTextView profit;
    /**
     * Read from slot 0; no expression targets it, only its binding tag is cleared.
     */
    @NonNull
    public final RelativeLayout rootViewgroup;
    /**
     * One of three views driven by ofCallConnectingVisible, together with mboundView17 and
     * waitingbarConnect.
     */
    @NonNull
    public final YzTextView tvCallConnecting;
    /**
     * Visibility comes from ofCallNetWorkUnAbleVisible (slot 10, bit 0x400).
     */
    @NonNull
    public final YzTextView tvCallNetworkUnstableYz;
    /**
     * The only view bound to text: it shows ofCallstateText, the single String observable (slot
     * 8).
     */
    @NonNull
    public final YzTextView tvNetworkStatus;
    /**
     * Slot 40, found by id only.
     */
    @NonNull
    public final YzTextView tvTipsInfo;
    /**
     * Shares ofUserFromWaitingVisible (slot 19) with waitingbarInfo.
     */
    @NonNull
    public final RelativeLayout userInfoTop;
    /**
     * Visibility comes from ofVideoCallVisible (slot 9).
     */
    @NonNull
    public final LinearLayout videoCallBtn;
    /**
     * Slot 43, found by id only. Unlike videoCallBtn, nothing binds its visibility.
     */
    @NonNull
    public final LinearLayout voiceCallBtn;
    /**
     * Visibility comes from ofCallConnectingVisible.
     */
    @NonNull
    public final WaitingBar waitingbarConnect;
    /**
     * Visibility comes from ofUserFromWaitingVisible.
     */
    @NonNull
    public final WaitingBar waitingbarInfo;
    /**
     * Visibility comes from ofWaitbarVisible (slot 1, bit 0x2).
     */
    @NonNull
    public final WaitingBar waitingbarNet;
    // variables
    @Nullable
    private SingleChatCallFragment mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback70;
    /**
     * Each listener's source id is the number in its name minus 64; for example, 82 − 64 = 18,
     * which is btnChangeMode's case.
     */
    @Nullable
    private final View.OnClickListener mCallback82;
    /**
     * Source id 7: btnAnswerCallVideo, which calls answerCall.
     */
    @Nullable
    private final View.OnClickListener mCallback71;
    /**
     * Source id 16: btnAnswerCallVoice.
     */
    @Nullable
    private final View.OnClickListener mCallback80;
    /**
     * Source id 17: btnHandsFree.
     */
    @Nullable
    private final View.OnClickListener mCallback81;
    /**
     * Source id 5: btnCancleVideo.
     */
    @Nullable
    private final View.OnClickListener mCallback69;
    /**
     * Source id 3: imageView.
     */
    @Nullable
    private final View.OnClickListener mCallback67;
    /**
     * Source id 15: btnRefuseCallVoice.
     */
    @Nullable
    private final View.OnClickListener mCallback79;
    /**
     * Source id 4: btnChangeToVideo.
     */
    @Nullable
    private final View.OnClickListener mCallback68;
    /**
     * Source id 1: anchorView.
     */
    @Nullable
    private final View.OnClickListener mCallback65;
    /**
     * Source id 13: btnHangUpVoice.
     */
    @Nullable
    private final View.OnClickListener mCallback77;
    /**
     * Source id 14: btnCancleVoice.
     */
    @Nullable
    private final View.OnClickListener mCallback78;
    /**
     * Source id 2: mboundView6.
     */
    @Nullable
    private final View.OnClickListener mCallback66;
    /**
     * Source id 10: mboundView26.
     */
    @Nullable
    private final View.OnClickListener mCallback74;
    /**
     * Source id 12: btnQuiet.
     */
    @Nullable
    private final View.OnClickListener mCallback76;
    /**
     * Source id 11: btnChangeCamera.
     */
    @Nullable
    private final View.OnClickListener mCallback75;
    /**
     * Source id 8: mboundView24.
     */
    @Nullable
    private final View.OnClickListener mCallback72;
    /**
     * Source id 9: mboundView25.
     */
    @Nullable
    private final View.OnClickListener mCallback73;
    // Dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Expects the root of an inflated fragment_single_chat_call layout; bind checks the tag before
     * calling this. Every final view and listener field must be assigned here, and the call to
     * invalidateAll comes last so the first pass binds every view.
     */
    public FragmentSingleChatCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the number of observable registration slots. It must equal the highest slot used
        // by updateRegistration and onFieldChange plus one, which is 27 + 1.
        super(bindingComponent, root, 28);
        // Fills a 50-slot array: slots 0–34 come from views whose binding tags carry those
        // numbers, and slots 35–49 come from sViewsWithIds. Each cast below assumes the view type
        // at that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        // Id-only views, in slots 35 and above, have no binding tag, so nothing is cleared on
        // them.
        this.LayoutEmcsurfaceviewContainer = (RelativeLayout) bindings[35];
        this.LayoutEmcsurfaceviewSmallContainer = (RelativeLayout) bindings[36];
        this.LayoutVideoProgressContainer = (RelativeLayout) bindings[49];
        // Bound views get setTag(null) once mapped, because the binding tag is needed only to
        // locate them and the view's tag is then free for other use.
        this.YzProgressview = (CountDownProgressView) bindings[9];
        this.YzProgressview.setTag(null);
        this.YzUserIcon = (YzImageView) bindings[38];
        this.YzUserIconBg = (YzImageView) bindings[1];
        this.YzUserIconBg.setTag(null);
        this.YzUserMidIcon = (YzImageView) bindings[41];
        this.YzUserMidName = (YzTextView) bindings[42];
        this.YzUserName = (YzTextView) bindings[39];
        this.anchorView = (SingleCallFaceView) bindings[5];
        this.anchorView.setTag(null);
        this.btnAnswerCallVideo = (ZhaiYouTopItemView) bindings[22];
        this.btnAnswerCallVideo.setTag(null);
        this.btnAnswerCallVoice = (ZhaiYouTopItemView) bindings[32];
        this.btnAnswerCallVoice.setTag(null);
        this.btnCancleVideo = (ZhaiYouTopItemView) bindings[20];
        this.btnCancleVideo.setTag(null);
        this.btnCancleVoice = (ZhaiYouTopItemView) bindings[30];
        this.btnCancleVoice.setTag(null);
        this.btnChangeCamera = (ZhaiYouTopItemView) bindings[27];
        this.btnChangeCamera.setTag(null);
        this.btnChangeMode = (ZhaiYouTopItemView) bindings[34];
        this.btnChangeMode.setTag(null);
        this.btnChangeToVideo = (ZhaiYouTopItemView) bindings[12];
        this.btnChangeToVideo.setTag(null);
        this.btnHandsFree = (ZhaiYouTopItemView) bindings[33];
        this.btnHandsFree.setTag(null);
        this.btnHangUpVoice = (ZhaiYouTopItemView) bindings[29];
        this.btnHangUpVoice.setTag(null);
        this.btnQuiet = (ZhaiYouTopItemView) bindings[28];
        this.btnQuiet.setTag(null);
        this.btnRefuseCallVideo = (ZhaiYouTopItemView) bindings[21];
        this.btnRefuseCallVideo.setTag(null);
        this.btnRefuseCallVoice = (ZhaiYouTopItemView) bindings[31];
        this.btnRefuseCallVoice.setTag(null);
        this.callPrice = (YzTextView) bindings[15];
        this.callPrice.setTag(null);
        this.callTime = (MyChronometer) bindings[14];
        this.callTime.setTag(null);
        this.frescoView = (GiftFrescoAnimationView) bindings[48];
        this.giftPopupView1 = (GiftPopupView) bindings[44];
        this.giftPopupView2 = (GiftPopupView) bindings[45];
        this.giftPopupView3 = (GiftPopupView) bindings[46];
        this.imageView = (ImageView) bindings[7];
        this.imageView.setTag(null);
        this.layoutCallShowContainer = (RelativeLayout) bindings[37];
        this.llInfoMin = (LinearLayout) bindings[8];
        this.llInfoMin.setTag(null);
        this.lottieView = (GiftLottieAnimationView) bindings[47];
        // Slot 17 is a private view; it still has its tag cleared like the public bound views.
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (YzImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (YzImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (YzImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (YzImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView6 = (YzImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.profit = (YzTextView) bindings[13];
        this.profit.setTag(null);
        // Slot 0 is also cleared, like the other tagged slots.
        this.rootViewgroup = (RelativeLayout) bindings[0];
        this.rootViewgroup.setTag(null);
        this.tvCallConnecting = (YzTextView) bindings[18];
        this.tvCallConnecting.setTag(null);
        this.tvCallNetworkUnstableYz = (YzTextView) bindings[16];
        this.tvCallNetworkUnstableYz.setTag(null);
        this.tvNetworkStatus = (YzTextView) bindings[10];
        this.tvNetworkStatus.setTag(null);
        this.tvTipsInfo = (YzTextView) bindings[40];
        this.userInfoTop = (RelativeLayout) bindings[3];
        this.userInfoTop.setTag(null);
        this.videoCallBtn = (LinearLayout) bindings[23];
        this.videoCallBtn.setTag(null);
        this.voiceCallBtn = (LinearLayout) bindings[43];
        this.waitingbarConnect = (WaitingBar) bindings[19];
        this.waitingbarConnect.setTag(null);
        this.waitingbarInfo = (WaitingBar) bindings[4];
        this.waitingbarInfo.setTag(null);
        this.waitingbarNet = (WaitingBar) bindings[11];
        this.waitingbarNet.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 6);
        mCallback82 = new OnClickListener(this, 18);
        mCallback71 = new OnClickListener(this, 7);
        mCallback80 = new OnClickListener(this, 16);
        mCallback81 = new OnClickListener(this, 17);
        mCallback69 = new OnClickListener(this, 5);
        mCallback67 = new OnClickListener(this, 3);
        mCallback79 = new OnClickListener(this, 15);
        mCallback68 = new OnClickListener(this, 4);
        mCallback65 = new OnClickListener(this, 1);
        mCallback77 = new OnClickListener(this, 13);
        mCallback78 = new OnClickListener(this, 14);
        mCallback66 = new OnClickListener(this, 2);
        mCallback74 = new OnClickListener(this, 10);
        mCallback76 = new OnClickListener(this, 12);
        mCallback75 = new OnClickListener(this, 11);
        mCallback72 = new OnClickListener(this, 8);
        mCallback73 = new OnClickListener(this, 9);
        // Runs after every field is set. It replaces the initial -1 flags with the full-rebind bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns bit 29 (0x20000000) instead of ORing it. Every update mask in executeBindings
     * includes this bit, so dropping other pending bits loses nothing. It is also the only bit
     * that attaches the eight fixed click listeners.
     */
    @Override
    public void invalidateAll() {
        // Layout of mDirtyFlags: bits 0–27 (0x1 to 0x8000000) each mark one observable slot, bit
        // 28 (0x10000000) marks a new view model, and bit 29 (0x20000000) marks a full rebind. The
        // starting value of -1 has every bit set until this assignment replaces it.
        synchronized (this) {
            mDirtyFlags = 0x20000000L;
        }
        // Called outside the lock. The pass it schedules takes the lock again inside
        // executeBindings to read the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the initial -1 and bits left by observable changes. The
        // field becomes zero only when executeBindings takes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 35 is recognized. Its value must be a SingleChatCallFragment or null;
        // anything else makes the cast throw ClassCastException. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((SingleChatCallFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference and then sets bit 28. Every update block tests that bit, so all 28
     * observables are read again from the new model and their slots are re-registered. With null,
     * later passes register nothing and apply 0, false and null. Bit 29 is not set, so the fixed
     * listeners stay as they are.
     */
    public void setViewModel(@Nullable SingleChatCallFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        // Notifies listeners of this binding about variable 35 before the views are updated.
        notifyPropertyChanged(35);
        // The views change only when the scheduled pass runs, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfProgressVisible((CustomObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelOfWaitbarVisible((CustomObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelOfChangeModeVisible((CustomObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelOfAnchorFaceViewVisible((CustomObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelOfProfitVisible((CustomObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelOfCallAnswerVisible((CustomObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelOfBackBtnVisible((CustomObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelOfGiftVisible((CustomObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelOfCallstateText((CustomObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelOfVideoCallVisible((CustomObservableInt) object, fieldId);
            case 10:
                return onChangeViewModelOfCallNetWorkUnAbleVisible((CustomObservableInt) object, fieldId);
            case 11:
                return onChangeViewModelOfCancleClickable((CustomObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelOfCallCancleVisible((CustomObservableInt) object, fieldId);
            case 13:
                return onChangeViewModelOfHandsFreeVisible((CustomObservableInt) object, fieldId);
            case 14:
                return onChangeViewModelOfChangeCallTpyeClickable((CustomObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelOfCallHandUpVisible((CustomObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelOfMuteVisible((CustomObservableInt) object, fieldId);
            case 17:
                return onChangeViewModelOfCallConnectingVisible((CustomObservableInt) object, fieldId);
            case 18:
                return onChangeViewModelOfAnswerClickable((CustomObservableBoolean) object, fieldId);
            case 19:
                return onChangeViewModelOfUserFromWaitingVisible((CustomObservableInt) object, fieldId);
            case 20:
                return onChangeViewModelOfCallTimeVisible((CustomObservableInt) object, fieldId);
            case 21:
                return onChangeViewModelOfCallRefuseVisible((CustomObservableInt) object, fieldId);
            case 22:
                return onChangeViewModelOfEndCallVisible((CustomObservableInt) object, fieldId);
            case 23:
                return onChangeViewModelOfRejectClickable((CustomObservableBoolean) object, fieldId);
            case 24:
                return onChangeViewModelOfbackgroundVisible((CustomObservableInt) object, fieldId);
            case 25:
                return onChangeViewModelOfToUserWaitingCallVisible((CustomObservableInt) object, fieldId);
            case 26:
                return onChangeViewModelOfChangeCameraClickable((CustomObservableBoolean) object, fieldId);
            case 27:
                return onChangeViewModelOfSettingVisible((CustomObservableInt) object, fieldId);
        }
        // A slot outside 0–27 marks nothing, and no rebind follows.
        return false;
    }

    /**
     * Every handler below follows one pattern. fieldId 0 sets the slot's own bit, 1 shifted left
     * by the slot number (here 1 << 0 = 0x1), and returns true; any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelOfProgressVisible(CustomObservableInt ViewModelOfProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORed under the lock so that the bit stays alongside bits set by other changes
                // until executeBindings takes them all.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: 1 << 1 = 0x2.
     */
    private boolean onChangeViewModelOfWaitbarVisible(CustomObservableInt ViewModelOfWaitbarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: 1 << 2 = 0x4.
     */
    private boolean onChangeViewModelOfChangeModeVisible(CustomObservableInt ViewModelOfChangeModeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3: 1 << 3 = 0x8.
     */
    private boolean onChangeViewModelOfAnchorFaceViewVisible(CustomObservableInt ViewModelOfAnchorFaceViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4: 1 << 4 = 0x10.
     */
    private boolean onChangeViewModelOfProfitVisible(CustomObservableInt ViewModelOfProfitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5: 1 << 5 = 0x20, which re-applies visibility to both answer buttons.
     */
    private boolean onChangeViewModelOfCallAnswerVisible(CustomObservableInt ViewModelOfCallAnswerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6: 1 << 6 = 0x40.
     */
    private boolean onChangeViewModelOfBackBtnVisible(CustomObservableInt ViewModelOfBackBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7: 1 << 7 = 0x80.
     */
    private boolean onChangeViewModelOfGiftVisible(CustomObservableInt ViewModelOfGiftVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8: 1 << 8 = 0x100, for the String field shown in tvNetworkStatus.
     */
    private boolean onChangeViewModelOfCallstateText(CustomObservableField<String> ViewModelOfCallstateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9: 1 << 9 = 0x200.
     */
    private boolean onChangeViewModelOfVideoCallVisible(CustomObservableInt ViewModelOfVideoCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10: 1 << 10 = 0x400.
     */
    private boolean onChangeViewModelOfCallNetWorkUnAbleVisible(CustomObservableInt ViewModelOfCallNetWorkUnAbleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11: 1 << 11 = 0x800, which re-applies clickability to three buttons.
     */
    private boolean onChangeViewModelOfCancleClickable(CustomObservableBoolean ViewModelOfCancleClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12: 1 << 12 = 0x1000.
     */
    private boolean onChangeViewModelOfCallCancleVisible(CustomObservableInt ViewModelOfCallCancleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13: 1 << 13 = 0x2000.
     */
    private boolean onChangeViewModelOfHandsFreeVisible(CustomObservableInt ViewModelOfHandsFreeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14: 1 << 14 = 0x4000.
     */
    private boolean onChangeViewModelOfChangeCallTpyeClickable(CustomObservableBoolean ViewModelOfChangeCallTpyeClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15: 1 << 15 = 0x8000.
     */
    private boolean onChangeViewModelOfCallHandUpVisible(CustomObservableInt ViewModelOfCallHandUpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16: 1 << 16 = 0x10000.
     */
    private boolean onChangeViewModelOfMuteVisible(CustomObservableInt ViewModelOfMuteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17: 1 << 17 = 0x20000, which re-applies visibility to three views.
     */
    private boolean onChangeViewModelOfCallConnectingVisible(CustomObservableInt ViewModelOfCallConnectingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18: 1 << 18 = 0x40000.
     */
    private boolean onChangeViewModelOfAnswerClickable(CustomObservableBoolean ViewModelOfAnswerClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19: 1 << 19 = 0x80000.
     */
    private boolean onChangeViewModelOfUserFromWaitingVisible(CustomObservableInt ViewModelOfUserFromWaitingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20: 1 << 20 = 0x100000.
     */
    private boolean onChangeViewModelOfCallTimeVisible(CustomObservableInt ViewModelOfCallTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21: 1 << 21 = 0x200000.
     */
    private boolean onChangeViewModelOfCallRefuseVisible(CustomObservableInt ViewModelOfCallRefuseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22: 1 << 22 = 0x400000.
     */
    private boolean onChangeViewModelOfEndCallVisible(CustomObservableInt ViewModelOfEndCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23: 1 << 23 = 0x800000.
     */
    private boolean onChangeViewModelOfRejectClickable(CustomObservableBoolean ViewModelOfRejectClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24: 1 << 24 = 0x1000000.
     */
    private boolean onChangeViewModelOfbackgroundVisible(CustomObservableInt ViewModelOfbackgroundVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25: 1 << 25 = 0x2000000.
     */
    private boolean onChangeViewModelOfToUserWaitingCallVisible(CustomObservableInt ViewModelOfToUserWaitingCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26: 1 << 26 = 0x4000000.
     */
    private boolean onChangeViewModelOfChangeCameraClickable(CustomObservableBoolean ViewModelOfChangeCameraClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27: 1 << 27 = 0x8000000, the highest slot bit; bits 28 and 29 are not tied to
     * observables.
     */
    private boolean onChangeViewModelOfSettingVisible(CustomObservableInt ViewModelOfSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All locals start at 0, false or null. Those defaults are what the views receive when
        // mViewModel or one of its observables is null; an int of 0 is the value of View.VISIBLE.
        long dirtyFlags = 0;
        int viewModelOfChangeModeVisibleGet = 0;
        int viewModelOfProfitVisibleGet = 0;
        int viewModelOfCallTimeVisibleGet = 0;
        int viewModelOfEndCallVisibleGet = 0;
        CustomObservableInt viewModelOfProgressVisible = null;
        int viewModelOfHandsFreeVisibleGet = 0;
        boolean viewModelOfRejectClickableGet = false;
        int viewModelOfCallAnswerVisibleGet = 0;
        int viewModelOfCallNetWorkUnAbleVisibleGet = 0;
        CustomObservableInt viewModelOfWaitbarVisible = null;
        boolean viewModelOfCancleClickableGet = false;
        int viewModelOfProgressVisibleGet = 0;
        CustomObservableInt viewModelOfChangeModeVisible = null;
        CustomObservableInt viewModelOfAnchorFaceViewVisible = null;
        CustomObservableInt viewModelOfProfitVisible = null;
        int viewModelOfCallHandUpVisibleGet = 0;
        CustomObservableInt viewModelOfCallAnswerVisible = null;
        boolean viewModelOfChangeCallTpyeClickableGet = false;
        CustomObservableInt viewModelOfBackBtnVisible = null;
        CustomObservableInt viewModelOfGiftVisible = null;
        CustomObservableField<String> viewModelOfCallstateText = null;
        CustomObservableInt viewModelOfVideoCallVisible = null;
        // Read once into a local so the whole pass uses one view model, even if setViewModel runs
        // during the pass.
        SingleChatCallFragment viewModel = mViewModel;
        int viewModelOfbackgroundVisibleGet = 0;
        int viewModelOfCallRefuseVisibleGet = 0;
        int viewModelOfToUserWaitingCallVisibleGet = 0;
        CustomObservableInt viewModelOfCallNetWorkUnAbleVisible = null;
        CustomObservableBoolean viewModelOfCancleClickable = null;
        int viewModelOfGiftVisibleGet = 0;
        CustomObservableInt viewModelOfCallCancleVisible = null;
        CustomObservableInt viewModelOfHandsFreeVisible = null;
        CustomObservableBoolean viewModelOfChangeCallTpyeClickable = null;
        CustomObservableInt viewModelOfCallHandUpVisible = null;
        String viewModelOfCallstateTextGet = null;
        CustomObservableInt viewModelOfMuteVisible = null;
        int viewModelOfAnchorFaceViewVisibleGet = 0;
        int viewModelOfWaitbarVisibleGet = 0;
        CustomObservableInt viewModelOfCallConnectingVisible = null;
        CustomObservableBoolean viewModelOfAnswerClickable = null;
        boolean viewModelOfAnswerClickableGet = false;
        int viewModelOfBackBtnVisibleGet = 0;
        int viewModelOfCallCancleVisibleGet = 0;
        CustomObservableInt viewModelOfUserFromWaitingVisible = null;
        int viewModelOfVideoCallVisibleGet = 0;
        CustomObservableInt viewModelOfCallTimeVisible = null;
        CustomObservableInt viewModelOfCallRefuseVisible = null;
        int viewModelOfCallConnectingVisibleGet = 0;
        CustomObservableInt viewModelOfEndCallVisible = null;
        CustomObservableBoolean viewModelOfRejectClickable = null;
        CustomObservableInt viewModelOfbackgroundVisible = null;
        boolean viewModelOfChangeCameraClickableGet = false;
        int viewModelOfMuteVisibleGet = 0;
        CustomObservableInt viewModelOfToUserWaitingCallVisible = null;
        int viewModelOfUserFromWaitingVisibleGet = 0;
        CustomObservableBoolean viewModelOfChangeCameraClickable = null;
        int viewModelOfSettingVisibleGet = 0;
        CustomObservableInt viewModelOfSettingVisible = null;

        // The flags are taken and zeroed under the lock. A change that arrives during the pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3fffffff covers bits 0 to 29, which is every bit used once invalidateAll has replaced
        // the initial -1.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // The mask 0x30000001 is bit 29 | bit 28 | the slot-0 bit. For example, if only
            // ofSettingVisible changed, dirtyFlags is 0x8000000; 0x8000000 & 0x30000001 is 0, so
            // this block is skipped while the 0x38000000 block runs.
            if ((dirtyFlags & 0x30000001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofProgressVisible
                    viewModelOfProgressVisible = viewModel.ofProgressVisible;
                }
                // Registers the current observable under slot 0, replacing any earlier one there,
                // even when it is null. This is what makes a later change to it reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelOfProgressVisible);

                // A null observable leaves the default of 0.
                if (viewModelOfProgressVisible != null) {
                    // read viewModel.ofProgressVisible.get()
                    viewModelOfProgressVisibleGet = viewModelOfProgressVisible.get();
                }
            }
            // Slot 1; the value feeds only waitingbarNet.
            if ((dirtyFlags & 0x30000002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofWaitbarVisible
                    viewModelOfWaitbarVisible = viewModel.ofWaitbarVisible;
                }
                updateRegistration(1, viewModelOfWaitbarVisible);

                if (viewModelOfWaitbarVisible != null) {
                    // read viewModel.ofWaitbarVisible.get()
                    viewModelOfWaitbarVisibleGet = viewModelOfWaitbarVisible.get();
                }
            }
            // Slot 2; the value feeds only btnChangeMode's visibility.
            if ((dirtyFlags & 0x30000004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofChangeModeVisible
                    viewModelOfChangeModeVisible = viewModel.ofChangeModeVisible;
                }
                updateRegistration(2, viewModelOfChangeModeVisible);

                if (viewModelOfChangeModeVisible != null) {
                    // read viewModel.ofChangeModeVisible.get()
                    viewModelOfChangeModeVisibleGet = viewModelOfChangeModeVisible.get();
                }
            }
            // Slot 3; the value feeds anchorView's visibility.
            if ((dirtyFlags & 0x30000008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofAnchorFaceViewVisible
                    viewModelOfAnchorFaceViewVisible = viewModel.ofAnchorFaceViewVisible;
                }
                updateRegistration(3, viewModelOfAnchorFaceViewVisible);

                if (viewModelOfAnchorFaceViewVisible != null) {
                    // read viewModel.ofAnchorFaceViewVisible.get()
                    viewModelOfAnchorFaceViewVisibleGet = viewModelOfAnchorFaceViewVisible.get();
                }
            }
            // Slot 4; the value feeds profit's visibility.
            if ((dirtyFlags & 0x30000010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofProfitVisible
                    viewModelOfProfitVisible = viewModel.ofProfitVisible;
                }
                updateRegistration(4, viewModelOfProfitVisible);

                if (viewModelOfProfitVisible != null) {
                    // read viewModel.ofProfitVisible.get()
                    viewModelOfProfitVisibleGet = viewModelOfProfitVisible.get();
                }
            }
            // Slot 5; one value serves both answer buttons.
            if ((dirtyFlags & 0x30000020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallAnswerVisible
                    viewModelOfCallAnswerVisible = viewModel.ofCallAnswerVisible;
                }
                updateRegistration(5, viewModelOfCallAnswerVisible);

                if (viewModelOfCallAnswerVisible != null) {
                    // read viewModel.ofCallAnswerVisible.get()
                    viewModelOfCallAnswerVisibleGet = viewModelOfCallAnswerVisible.get();
                }
            }
            // Slot 6; the value feeds mboundView24.
            if ((dirtyFlags & 0x30000040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofBackBtnVisible
                    viewModelOfBackBtnVisible = viewModel.ofBackBtnVisible;
                }
                updateRegistration(6, viewModelOfBackBtnVisible);

                if (viewModelOfBackBtnVisible != null) {
                    // read viewModel.ofBackBtnVisible.get()
                    viewModelOfBackBtnVisibleGet = viewModelOfBackBtnVisible.get();
                }
            }
            // Slot 7; the value feeds mboundView26.
            if ((dirtyFlags & 0x30000080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofGiftVisible
                    viewModelOfGiftVisible = viewModel.ofGiftVisible;
                }
                updateRegistration(7, viewModelOfGiftVisible);

                if (viewModelOfGiftVisible != null) {
                    // read viewModel.ofGiftVisible.get()
                    viewModelOfGiftVisibleGet = viewModelOfGiftVisible.get();
                }
            }
            // Slot 8 is the only String observable. If the model or the field is null, null is
            // passed on to setText.
            if ((dirtyFlags & 0x30000100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallstateText
                    viewModelOfCallstateText = viewModel.ofCallstateText;
                }
                updateRegistration(8, viewModelOfCallstateText);

                if (viewModelOfCallstateText != null) {
                    // read viewModel.ofCallstateText.get()
                    viewModelOfCallstateTextGet = viewModelOfCallstateText.get();
                }
            }
            // Slot 9; the value feeds videoCallBtn.
            if ((dirtyFlags & 0x30000200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofVideoCallVisible
                    viewModelOfVideoCallVisible = viewModel.ofVideoCallVisible;
                }
                updateRegistration(9, viewModelOfVideoCallVisible);

                if (viewModelOfVideoCallVisible != null) {
                    // read viewModel.ofVideoCallVisible.get()
                    viewModelOfVideoCallVisibleGet = viewModelOfVideoCallVisible.get();
                }
            }
            // Slot 10; the value feeds tvCallNetworkUnstableYz.
            if ((dirtyFlags & 0x30000400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallNetWorkUnAbleVisible
                    viewModelOfCallNetWorkUnAbleVisible = viewModel.ofCallNetWorkUnAbleVisible;
                }
                updateRegistration(10, viewModelOfCallNetWorkUnAbleVisible);

                if (viewModelOfCallNetWorkUnAbleVisible != null) {
                    // read viewModel.ofCallNetWorkUnAbleVisible.get()
                    viewModelOfCallNetWorkUnAbleVisibleGet = viewModelOfCallNetWorkUnAbleVisible.get();
                }
            }
            // Slot 11 is a boolean that defaults to false, so with no model the three buttons it
            // gates are made non-clickable.
            if ((dirtyFlags & 0x30000800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCancleClickable
                    viewModelOfCancleClickable = viewModel.ofCancleClickable;
                }
                updateRegistration(11, viewModelOfCancleClickable);

                if (viewModelOfCancleClickable != null) {
                    // read viewModel.ofCancleClickable.get()
                    viewModelOfCancleClickableGet = viewModelOfCancleClickable.get();
                }
            }
            // Slot 12; one value serves both cancel buttons.
            if ((dirtyFlags & 0x30001000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallCancleVisible
                    viewModelOfCallCancleVisible = viewModel.ofCallCancleVisible;
                }
                updateRegistration(12, viewModelOfCallCancleVisible);

                if (viewModelOfCallCancleVisible != null) {
                    // read viewModel.ofCallCancleVisible.get()
                    viewModelOfCallCancleVisibleGet = viewModelOfCallCancleVisible.get();
                }
            }
            // Slot 13; the value feeds btnHandsFree.
            if ((dirtyFlags & 0x30002000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofHandsFreeVisible
                    viewModelOfHandsFreeVisible = viewModel.ofHandsFreeVisible;
                }
                updateRegistration(13, viewModelOfHandsFreeVisible);

                if (viewModelOfHandsFreeVisible != null) {
                    // read viewModel.ofHandsFreeVisible.get()
                    viewModelOfHandsFreeVisibleGet = viewModelOfHandsFreeVisible.get();
                }
            }
            // Slot 14 is a boolean shared by btnChangeMode and btnChangeToVideo.
            if ((dirtyFlags & 0x30004000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofChangeCallTpyeClickable
                    viewModelOfChangeCallTpyeClickable = viewModel.ofChangeCallTpyeClickable;
                }
                updateRegistration(14, viewModelOfChangeCallTpyeClickable);

                if (viewModelOfChangeCallTpyeClickable != null) {
                    // read viewModel.ofChangeCallTpyeClickable.get()
                    viewModelOfChangeCallTpyeClickableGet = viewModelOfChangeCallTpyeClickable.get();
                }
            }
            // Slot 15; the value feeds btnHangUpVoice's visibility only.
            if ((dirtyFlags & 0x30008000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallHandUpVisible
                    viewModelOfCallHandUpVisible = viewModel.ofCallHandUpVisible;
                }
                updateRegistration(15, viewModelOfCallHandUpVisible);

                if (viewModelOfCallHandUpVisible != null) {
                    // read viewModel.ofCallHandUpVisible.get()
                    viewModelOfCallHandUpVisibleGet = viewModelOfCallHandUpVisible.get();
                }
            }
            // Slot 16; the value feeds btnQuiet.
            if ((dirtyFlags & 0x30010000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofMuteVisible
                    viewModelOfMuteVisible = viewModel.ofMuteVisible;
                }
                updateRegistration(16, viewModelOfMuteVisible);

                if (viewModelOfMuteVisible != null) {
                    // read viewModel.ofMuteVisible.get()
                    viewModelOfMuteVisibleGet = viewModelOfMuteVisible.get();
                }
            }
            // Slot 17; one value serves three views.
            if ((dirtyFlags & 0x30020000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallConnectingVisible
                    viewModelOfCallConnectingVisible = viewModel.ofCallConnectingVisible;
                }
                updateRegistration(17, viewModelOfCallConnectingVisible);

                if (viewModelOfCallConnectingVisible != null) {
                    // read viewModel.ofCallConnectingVisible.get()
                    viewModelOfCallConnectingVisibleGet = viewModelOfCallConnectingVisible.get();
                }
            }
            // Slot 18 is a boolean for both answer buttons.
            if ((dirtyFlags & 0x30040000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofAnswerClickable
                    viewModelOfAnswerClickable = viewModel.ofAnswerClickable;
                }
                updateRegistration(18, viewModelOfAnswerClickable);

                if (viewModelOfAnswerClickable != null) {
                    // read viewModel.ofAnswerClickable.get()
                    viewModelOfAnswerClickableGet = viewModelOfAnswerClickable.get();
                }
            }
            // Slot 19; the value feeds userInfoTop and waitingbarInfo.
            if ((dirtyFlags & 0x30080000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofUserFromWaitingVisible
                    viewModelOfUserFromWaitingVisible = viewModel.ofUserFromWaitingVisible;
                }
                updateRegistration(19, viewModelOfUserFromWaitingVisible);

                if (viewModelOfUserFromWaitingVisible != null) {
                    // read viewModel.ofUserFromWaitingVisible.get()
                    viewModelOfUserFromWaitingVisibleGet = viewModelOfUserFromWaitingVisible.get();
                }
            }
            // Slot 20; the value feeds callPrice and callTime.
            if ((dirtyFlags & 0x30100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallTimeVisible
                    viewModelOfCallTimeVisible = viewModel.ofCallTimeVisible;
                }
                updateRegistration(20, viewModelOfCallTimeVisible);

                if (viewModelOfCallTimeVisible != null) {
                    // read viewModel.ofCallTimeVisible.get()
                    viewModelOfCallTimeVisibleGet = viewModelOfCallTimeVisible.get();
                }
            }
            // Slot 21; the value feeds both refuse buttons.
            if ((dirtyFlags & 0x30200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallRefuseVisible
                    viewModelOfCallRefuseVisible = viewModel.ofCallRefuseVisible;
                }
                updateRegistration(21, viewModelOfCallRefuseVisible);

                if (viewModelOfCallRefuseVisible != null) {
                    // read viewModel.ofCallRefuseVisible.get()
                    viewModelOfCallRefuseVisibleGet = viewModelOfCallRefuseVisible.get();
                }
            }
            // Slot 22; the value feeds mboundView6.
            if ((dirtyFlags & 0x30400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofEndCallVisible
                    viewModelOfEndCallVisible = viewModel.ofEndCallVisible;
                }
                updateRegistration(22, viewModelOfEndCallVisible);

                if (viewModelOfEndCallVisible != null) {
                    // read viewModel.ofEndCallVisible.get()
                    viewModelOfEndCallVisibleGet = viewModelOfEndCallVisible.get();
                }
            }
            // Slot 23 is a boolean for both refuse buttons.
            if ((dirtyFlags & 0x30800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRejectClickable
                    viewModelOfRejectClickable = viewModel.ofRejectClickable;
                }
                updateRegistration(23, viewModelOfRejectClickable);

                if (viewModelOfRejectClickable != null) {
                    // read viewModel.ofRejectClickable.get()
                    viewModelOfRejectClickableGet = viewModelOfRejectClickable.get();
                }
            }
            // 0x31000000 is bit 29 | bit 28 | 0x1000000 (slot 24). The hex digits merge here,
            // which is why masks from slot 24 upward no longer read as 0x300….
            if ((dirtyFlags & 0x31000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofbackgroundVisible
                    viewModelOfbackgroundVisible = viewModel.ofbackgroundVisible;
                }
                updateRegistration(24, viewModelOfbackgroundVisible);

                if (viewModelOfbackgroundVisible != null) {
                    // read viewModel.ofbackgroundVisible.get()
                    viewModelOfbackgroundVisibleGet = viewModelOfbackgroundVisible.get();
                }
            }
            // Slot 25 (0x2000000 merged into 0x32000000); the value feeds llInfoMin.
            if ((dirtyFlags & 0x32000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofToUserWaitingCallVisible
                    viewModelOfToUserWaitingCallVisible = viewModel.ofToUserWaitingCallVisible;
                }
                updateRegistration(25, viewModelOfToUserWaitingCallVisible);

                if (viewModelOfToUserWaitingCallVisible != null) {
                    // read viewModel.ofToUserWaitingCallVisible.get()
                    viewModelOfToUserWaitingCallVisibleGet = viewModelOfToUserWaitingCallVisible.get();
                }
            }
            // Slot 26 (0x34000000) is a boolean for btnChangeCamera.
            if ((dirtyFlags & 0x34000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofChangeCameraClickable
                    viewModelOfChangeCameraClickable = viewModel.ofChangeCameraClickable;
                }
                updateRegistration(26, viewModelOfChangeCameraClickable);

                if (viewModelOfChangeCameraClickable != null) {
                    // read viewModel.ofChangeCameraClickable.get()
                    viewModelOfChangeCameraClickableGet = viewModelOfChangeCameraClickable.get();
                }
            }
            // Slot 27 (0x38000000); the value feeds mboundView25.
            if ((dirtyFlags & 0x38000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofSettingVisible
                    viewModelOfSettingVisible = viewModel.ofSettingVisible;
                }
                updateRegistration(27, viewModelOfSettingVisible);

                if (viewModelOfSettingVisible != null) {
                    // read viewModel.ofSettingVisible.get()
                    viewModelOfSettingVisibleGet = viewModelOfSettingVisible.get();
                }
            }
        }
        // Each apply block reuses its read mask, so a view is touched only when its value was read
        // again in this pass.
        if ((dirtyFlags & 0x30000001L) != 0) {
            ViewBindingAdapter.setVisibility(this.YzProgressview, viewModelOfProgressVisibleGet);
        }
        // Both views get one value read once, so they can't disagree.
        if ((dirtyFlags & 0x31000000L) != 0) {
            ViewBindingAdapter.setVisibility(this.YzUserIconBg, viewModelOfbackgroundVisibleGet);
            ViewBindingAdapter.setVisibility(this.mboundView2, viewModelOfbackgroundVisibleGet);
        }
        // Only bit 29 attaches these eight listeners. They never need to change, because each
        // click reads mViewModel at the time of the click, so a new view model needs no
        // re-attachment.
        if ((dirtyFlags & 0x20000000L) != 0) {
            this.anchorView.setOnClickListener(mCallback65);
            this.btnHandsFree.setOnClickListener(mCallback81);
            this.btnQuiet.setOnClickListener(mCallback76);
            this.imageView.setOnClickListener(mCallback67);
            this.mboundView24.setOnClickListener(mCallback72);
            this.mboundView25.setOnClickListener(mCallback73);
            this.mboundView26.setOnClickListener(mCallback74);
            this.mboundView6.setOnClickListener(mCallback66);
        }
        // Visibility is independent of anchorView's fixed click listener.
        if ((dirtyFlags & 0x30000008L) != 0) {
            ViewBindingAdapter.setVisibility(this.anchorView, viewModelOfAnchorFaceViewVisibleGet);
        }
        // Visibility only; clickability for these buttons is set in the slot-18 block.
        if ((dirtyFlags & 0x30000020L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnAnswerCallVideo, viewModelOfCallAnswerVisibleGet);
            ViewBindingAdapter.setVisibility(this.btnAnswerCallVoice, viewModelOfCallAnswerVisibleGet);
        }
        // The platform setOnClick sets the listener and then the clickable flag, so a false flag
        // leaves the button non-clickable even though a listener is set.
        if ((dirtyFlags & 0x30040000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnAnswerCallVideo, mCallback71, viewModelOfAnswerClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnAnswerCallVoice, mCallback80, viewModelOfAnswerClickableGet);
        }
        // Both cancel buttons share one visibility value.
        if ((dirtyFlags & 0x30001000L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnCancleVideo, viewModelOfCallCancleVisibleGet);
            ViewBindingAdapter.setVisibility(this.btnCancleVoice, viewModelOfCallCancleVisibleGet);
        }
        // One flag gates three buttons, including btnHangUpVoice, whose visibility comes from a
        // different observable (slot 15).
        if ((dirtyFlags & 0x30000800L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCancleVideo, mCallback69, viewModelOfCancleClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnCancleVoice, mCallback78, viewModelOfCancleClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnHangUpVoice, mCallback77, viewModelOfCancleClickableGet);
        }
        // The listener is attached here, not on a full rebind, so changeCamera clicks depend on
        // this flag.
        if ((dirtyFlags & 0x34000000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeCamera, mCallback75, viewModelOfChangeCameraClickableGet);
        }
        // Only visibility is set here; btnChangeMode's clickability comes from the slot-14 block
        // that follows.
        if ((dirtyFlags & 0x30000004L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnChangeMode, viewModelOfChangeModeVisibleGet);
        }
        // btnChangeMode and btnChangeToVideo both end in changeVoiceCall, under source ids 18 and
        // 4.
        if ((dirtyFlags & 0x30004000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeMode, mCallback82, viewModelOfChangeCallTpyeClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnChangeToVideo, mCallback68, viewModelOfChangeCallTpyeClickableGet);
        }
        // Visibility only; btnHandsFree's listener was attached in the bit-29 block.
        if ((dirtyFlags & 0x30002000L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnHandsFree, viewModelOfHandsFreeVisibleGet);
        }
        // Visibility here and clickability in the slot-11 block come from different observables.
        if ((dirtyFlags & 0x30008000L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnHangUpVoice, viewModelOfCallHandUpVisibleGet);
        }
        // Visibility only; btnQuiet is always clickable through its fixed listener.
        if ((dirtyFlags & 0x30010000L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnQuiet, viewModelOfMuteVisibleGet);
        }
        // One value hides or shows both refuse buttons.
        if ((dirtyFlags & 0x30200000L) != 0) {
            ViewBindingAdapter.setVisibility(this.btnRefuseCallVideo, viewModelOfCallRefuseVisibleGet);
            ViewBindingAdapter.setVisibility(this.btnRefuseCallVoice, viewModelOfCallRefuseVisibleGet);
        }
        // Listener and clickable flag for both refuse buttons, with source ids 6 and 15.
        if ((dirtyFlags & 0x30800000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnRefuseCallVideo, mCallback70, viewModelOfRejectClickableGet);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnRefuseCallVoice, mCallback79, viewModelOfRejectClickableGet);
        }
        // Both views take ofCallTimeVisible.
        if ((dirtyFlags & 0x30100000L) != 0) {
            ViewBindingAdapter.setVisibility(this.callPrice, viewModelOfCallTimeVisibleGet);
            ViewBindingAdapter.setVisibility(this.callTime, viewModelOfCallTimeVisibleGet);
        }
        // llInfoMin has no other binding.
        if ((dirtyFlags & 0x32000000L) != 0) {
            ViewBindingAdapter.setVisibility(this.llInfoMin, viewModelOfToUserWaitingCallVisibleGet);
        }
        // All three connecting views share one value.
        if ((dirtyFlags & 0x30020000L) != 0) {
            ViewBindingAdapter.setVisibility(this.mboundView17, viewModelOfCallConnectingVisibleGet);
            ViewBindingAdapter.setVisibility(this.tvCallConnecting, viewModelOfCallConnectingVisibleGet);
            ViewBindingAdapter.setVisibility(this.waitingbarConnect, viewModelOfCallConnectingVisibleGet);
        }
        // Visibility only; mboundView24's listener is fixed.
        if ((dirtyFlags & 0x30000040L) != 0) {
            ViewBindingAdapter.setVisibility(this.mboundView24, viewModelOfBackBtnVisibleGet);
        }
        // Visibility only; mboundView25's listener is fixed.
        if ((dirtyFlags & 0x38000000L) != 0) {
            ViewBindingAdapter.setVisibility(this.mboundView25, viewModelOfSettingVisibleGet);
        }
        // Visibility only; mboundView26's listener is fixed.
        if ((dirtyFlags & 0x30000080L) != 0) {
            ViewBindingAdapter.setVisibility(this.mboundView26, viewModelOfGiftVisibleGet);
        }
        // Visibility only; mboundView6's listener is fixed.
        if ((dirtyFlags & 0x30400000L) != 0) {
            ViewBindingAdapter.setVisibility(this.mboundView6, viewModelOfEndCallVisibleGet);
        }
        // profit has only this binding.
        if ((dirtyFlags & 0x30000010L) != 0) {
            ViewBindingAdapter.setVisibility(this.profit, viewModelOfProfitVisibleGet);
        }
        // tvCallNetworkUnstableYz has only this binding.
        if ((dirtyFlags & 0x30000400L) != 0) {
            ViewBindingAdapter.setVisibility(this.tvCallNetworkUnstableYz, viewModelOfCallNetWorkUnAbleVisibleGet);
        }
        // The platform setText adapter compares the new text with the current text and skips an
        // unchanged value, so repeating a pass does not reset the view.
        if ((dirtyFlags & 0x30000100L) != 0) {
            TextViewBindingAdapter.setText(this.tvNetworkStatus, viewModelOfCallstateTextGet);
        }
        // userInfoTop and waitingbarInfo are shown or hidden together.
        if ((dirtyFlags & 0x30080000L) != 0) {
            ViewBindingAdapter.setVisibility(this.userInfoTop, viewModelOfUserFromWaitingVisibleGet);
            ViewBindingAdapter.setVisibility(this.waitingbarInfo, viewModelOfUserFromWaitingVisibleGet);
        }
        // videoCallBtn has only this binding.
        if ((dirtyFlags & 0x30000200L) != 0) {
            ViewBindingAdapter.setVisibility(this.videoCallBtn, viewModelOfVideoCallVisibleGet);
        }
        // waitingbarNet has only this binding.
        if ((dirtyFlags & 0x30000002L) != 0) {
            ViewBindingAdapter.setVisibility(this.waitingbarNet, viewModelOfWaitbarVisibleGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is the id given to each OnClickListener in the constructor, and callbackArg is
        // not read. Each case reads mViewModel at click time and does nothing when it is null, so
        // clicks that come before setViewModel, or after it is set to null, are dropped. An id
        // with no case is ignored.
        switch (sourceId) {
            // Source 1, from anchorView.
            case 1: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                // The field is read into a local first, so the null check and the call use the
                // same reference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showUserZoomInfoDialog();
                }
                break;
            }
            // Source 2, from mboundView6.
            case 2: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showCallEndDialog();
                }
                break;
            }
            // Source 3, from imageView; source 8 calls the same method.
            case 3: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.zoomSurfaceView();
                }
                break;
            }
            // Source 4, from btnChangeToVideo; source 18 calls the same method.
            case 4: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeVoiceCall();
                }
                break;
            }
            // Source 5, from btnCancleVideo; sources 13 and 14 call the same method.
            case 5: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hangUpVideoCall();
                }
                break;
            }
            // Source 6, from btnRefuseCallVideo; source 15 calls the same method.
            case 6: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refuseCall();
                }
                break;
            }
            // Source 7, from btnAnswerCallVideo; source 16 calls the same method.
            case 7: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.answerCall();
                }
                break;
            }
            // Source 8, from mboundView24.
            case 8: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.zoomSurfaceView();
                }
                break;
            }
            // Source 9, from mboundView25.
            case 9: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showSettingPopuWindow();
                }
                break;
            }
            // Source 10, from mboundView26.
            case 10: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showGiftDialog();
                }
                break;
            }
            // Source 11, from btnChangeCamera. It is reached only while ofChangeCameraClickable
            // has made the button clickable.
            case 11: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeCamera();
                }
                break;
            }
            // Source 12, from btnQuiet.
            case 12: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toBeQuiet();
                }
                break;
            }
            // Source 13, from btnHangUpVoice, gated by ofCancleClickable.
            case 13: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hangUpVideoCall();
                }
                break;
            }
            // Source 14, from btnCancleVoice.
            case 14: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.hangUpVideoCall();
                }
                break;
            }
            // Source 15, from btnRefuseCallVoice.
            case 15: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refuseCall();
                }
                break;
            }
            // Source 16, from btnAnswerCallVoice.
            case 16: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.answerCall();
                }
                break;
            }
            // Source 17, from btnHandsFree.
            case 17: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handsFree();
                }
                break;
            }
            // Source 18, from btnChangeMode.
            case 18: {
                SingleChatCallFragment viewModel = mViewModel;
                // viewModel is not null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeVoiceCall();
                }
                break;
            }
        }
    }

    /**
     * The view must carry this layout's root tag. Any other tag, including null, throws
     * RuntimeException with that tag in the message, because the constructor's slot casts assume
     * this layout.
     */
    @NonNull
    public static FragmentSingleChatCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_single_chat_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; no existing binding on the view is looked up first.
        return new FragmentSingleChatCallBinding(bindingComponent, view);
    }
}

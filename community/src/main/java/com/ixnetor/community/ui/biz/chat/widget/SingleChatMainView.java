package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.MyChronometer;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.SingleChatConstants;
import com.ixnetor.community.databinding.ViewSingleChatMainLayoutBinding;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.hotdata.RespGiftList;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.helper.VoiceMessageHelper;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.chat.BeizerAnimationHelper;
import com.ixnetor.community.ui.biz.chat.ChatHelper.SingleChatViewHelperListener;
import com.ixnetor.community.ui.biz.chat.ChatHelper.SingleChatViewPresenter;
import com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionFragmentAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.fragment.ChatEmojExpressionFragment;
import com.ixnetor.community.ui.biz.chat.fragment.ChatExpressionFragment;
import com.ixnetor.community.ui.biz.chat.fragment.ChatTransferFragment;
import com.ixnetor.community.ui.biz.chat.utils.IMLimitUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.live.widget.RoomMyMessageDialog;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.biz.photo.activity.TakePhotoActivity;
import com.ixnetor.community.ui.widget.ChatGiftRechargeBaseDialog;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.AudioPermissionCheckUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ChatGiftRechargeDialogUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.ExpressionUtils;
import com.ixnetor.community.util.ItemBeComeLongerUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.SingleChatFloatViewUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SingleChatMainView extends FrameLayout implements EaseVoiceRecorderView.RecordAudioAnimationListener, SingleChatViewHelperListener, ChatRecyclerTouchListener {
	/**
	 * Compared against whole elapsed seconds in the chronometer tick listener installed by
	 * recording state 3; once 60 is reached the recorder is told to stop as too long.
	 */
	private final int MAX_RECORCER_SECONDS = 60;
	private final int DELAY_KEYBOARD_SECONDS = 10;
	/**
	 * Stays -1 unless initView finds a friend record; it is passed into the gift target built by
	 * showGiftState.
	 */
	private int sex = -1;

	/**
	 * Created in initView before registerExtendMenuItem runs, because every registered menu item
	 * receives this listener.
	 */
	protected ModudleTypeClickListener extendMenuItemClickListener;
	public String face = "", nickname = "";
	/**
	 * afterTextChanged sets this false when the input text is empty and true otherwise.
	 */
	public ObservableBoolean obBtnInputEnable = new ObservableBoolean();//控制发送按钮会语音按钮的显示情况
	public ObservableField<HeaderAndFooterWrapper> ofAdapter = new ObservableField<>();
	public ObservableField<LinearLayoutManager> ofLayoutManager = new ObservableField<>();
	/**
	 * Two-way input text: setData seeds it from the saved draft, senders clear it, the expression
	 * pickers append to it, and handlerDraft saves it when the view is destroyed.
	 */
	public CustomObservableField<String> ofEtInputText = new CustomObservableField<>();
	public CustomObservableInt ofScrollPosition = new CustomObservableInt();
	/**
	 * A fresh listener instance is set each time the keyboard, panel or more-menu opens, so the
	 * observable always sees a new value and notifies; its onPreDraw puts the scroll position back
	 * to 0.
	 */
	public ObservableField<OnMessageRecycleViewPreDrawListener> ofOnMessageRecycleViewPreDrawListener = new ObservableField<>();
	public ObservableField<String> ofTitle = new ObservableField<>("");
	/**
	 * Read by onTitlebarClick and changed both directly and through pannelVisible, which delays
	 * the VISIBLE case by 200 ms.
	 */
	public CustomObservableInt ofPanelVisible = new CustomObservableInt(GONE);
	public CustomObservableBoolean ofHideSoftInput = new CustomObservableBoolean(false);
	public CustomObservableBoolean showSoftInput = new CustomObservableBoolean(false);
	/**
	 * In the shown code this is only ever set to true, by cancelSelected.
	 */
	public CustomObservableBoolean obCancelSelected = new CustomObservableBoolean(false);
	/**
	 * The send button and the other input buttons swap: typed text shows send and hides the
	 * others, and empty text does the reverse.
	 */
	public CustomObservableInt ofSendVisible = new CustomObservableInt(GONE);
	public CustomObservableInt ofOtherBtVisible = new CustomObservableInt(VISIBLE);
	public CustomObservableInt ofRecordIconVisible = new CustomObservableInt(GONE);

	public CustomObservableInt ofModeMoreVisible = new CustomObservableInt(GONE);
	/**
	 * Shown while the gift dialog is open in a live room when neither the panel nor the more-menu
	 * is visible; the dialog's dismiss and hide listeners set it back to GONE.
	 */
	public CustomObservableInt ofModeMoreNullVisible = new CustomObservableInt(GONE);
	public CustomObservableInt ofAudioModelVisible = new CustomObservableInt(GONE);
	public CustomObservableField<String> ofAudioModelText = new CustomObservableField<>("");

	/**
	 * These recording-overlay visibilities are driven by onVoiceRecordState, recordBtnUp_event and
	 * setRecallBtn.
	 */
	public CustomObservableInt ofRecallAudioVisible = new CustomObservableInt(GONE);
	public CustomObservableInt ofRecallAudioDetialVisible = new CustomObservableInt(View.INVISIBLE);
	public CustomObservableInt ofRecallCancleVisible = new CustomObservableInt(View.INVISIBLE);

	public CustomObservableInt ofRecallIconVisible = new CustomObservableInt(VISIBLE);
	public CustomObservableInt ofRecallTXTVisible = new CustomObservableInt(VISIBLE);
	/**
	 * Toggled together with ofRecallAudioVisible by setRecallBtn.
	 */
	public CustomObservableInt ofKeyboardVisible = new CustomObservableInt(GONE);

	public CustomObservableInt ofCallVisible = new CustomObservableInt(GONE);
	public CustomObservableInt ofCallVoiceVisible = new CustomObservableInt(GONE);
	public CustomObservableBoolean ofComeFromLiveRoomVisible = new CustomObservableBoolean(false);
	/**
	 * startCall reads the video and voice flags to choose the wallet category. isGiftCall becomes
	 * true only after the gift dialog reports a sent gift, and sendTheGift resets it.
	 */
	public boolean isVideoCall = false, isVoiceCall = false, isGiftCall = false;
	private CustomDialog customDialog;
	private HeaderAndFooterWrapper headerAndFooterWrapper;
	private SingleChatMessageAdapter mAdapter;
	private MyLinearLayoutManager mLayoutManager;
	private PromptViewHelper promptViewHelper;
	/**
	 * Set by the input focus listener and by each KeyboardEvent from the bus. When it is true,
	 * actions that open a panel or menu hide the keyboard first and wait 200 ms.
	 */
	private boolean isKeyboardShowing = false;
	/**
	 * Tracks whether pannelVisible was last asked to show the panel; showPanel() toggles on it.
	 */
	private boolean showPanel = false;
	protected YZTitleBar yzTitleBar;
	private String mUserID = "";
	private ViewSingleChatMainLayoutBinding binding;
	/**
	 * True while the voice-record bar is shown; setRecallBtn keeps it in step, and readyRecording
	 * uses it to toggle voice mode on or off.
	 */
	private boolean isRecordVoice = false;
	private boolean isVoiceClick = false;
	/**
	 * Loaded once in initView, started by recording state 0, stopped in recordBtnUp_event, and set
	 * as the bottom recall image by setRecordingState.
	 */
	private AnimationDrawable frameAnim_recall;// 语音动画帧

	/**
	 * Set when the tick listener reaches the 60-second limit; recordBtnUp_event then shows the
	 * sixty-second label, and delayOneSecondRunnable clears the flag a second later.
	 */
	private boolean isTooLongRecord = false;
	/**
	 * Holds the emoji fragment at index 0 and the expression fragment at index 1; the pager
	 * positions 0 and 1 map to tvEmoj and btnExpression.
	 */
	private List<Fragment> list_fragmet = new ArrayList<>();// pager视图集合
	/**
	 * Mirrors the hidden state passed to onHiddenChanged; while true, a completed recording skips
	 * the send animation, so the voice message is not sent.
	 */
	private boolean isOnPause = false;
	/**
	 * Updated on every ACTION_DOWN, rejected ones included, so steady fast tapping stays blocked:
	 * downs at 1000, 1300 and 1700 ms are 300 and 400 ms apart, and both later ones are ignored.
	 */
	private long mLastTime = 0L;
	private int audioSwitch = 0;
	private int videoSwitch = 0;

	/**
	 * Posted 1000 ms after a too-long recording ends; it hides the sixty-second label by making
	 * its text transparent and clears the too-long flag.
	 */
	private Runnable delayOneSecondRunnable = new Runnable() {
		@Override
		public void run() {
			binding.bottomLayout.tvSixtySecond.setTextColor(ResourceUtils.getColor(R.color.transparent));
			isTooLongRecord = false;
		}
	};
	/**
	 * Posted 1500 ms after a too-short recording (state 6) to hide the cancel tip and let the
	 * recorder dismiss its tips.
	 */
	private Runnable TipsOfRecordTooShortRunnable = new Runnable() {

		@Override
		public void run() {
			ofRecallCancleVisible.set(GONE);
			binding.EaseVoiceRecorderView.setTipsDismiss(true);
		}
	};

	/**
	 * Posted 500 ms after state 6 removes the temporary voice row, to refresh the whole list.
	 */
	private Runnable delayNotifyMessageRunnable = new Runnable() {
		@Override
		public void run() {
			headerAndFooterWrapper.notifyDataSetChanged();
			LogUtils.debug("yaoshi -------> delayNotifyMessageRunnable");
		}
	};

	/**
	 * Posted 10 ms after showkeyboard leaves voice mode, to open the keyboard on the normal input.
	 */
	private Runnable DelayKeyBoardShowRunnable = new Runnable() {
		@Override
		public void run() {
			KeyboardUtil.showKeyboard(binding.bottomLayout.layoutInput.etInput);
		}
	};

	/**
	 * Hides the speaker-mode tip 2000 ms after setAudioSpeakOn or setAudioSpeakOff shows it.
	 */
	private Runnable audioModelRunnable = new Runnable() {
		@Override
		public void run() {
			ofAudioModelVisible.set(GONE);
		}
	};
	/**
	 * Posted 200 ms after sendTheGift hides the live-room keyboard, then opens the gift flow.
	 */
	private Runnable giftShowRunnable = new Runnable() {
		@Override
		public void run() {
			showGiftState();
		}
	};

	public SingleChatMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private BaseView baseView;
	private boolean isHeadView = false;
	private boolean isLiveRoom = false;
	private RoomMyMessageDialog mRoomDialogFragment;

	/**
	 * The fields are assigned before init because init, initView and the menu and panel setup all
	 * read baseView, mUserID and isLiveRoom.
	 */
	public SingleChatMainView(final Context context, BaseView baseView, final String mUserID,
			boolean isLiveRoom) {
		super(context);
		this.baseView = baseView;
		this.mUserID = mUserID;
		this.isLiveRoom = isLiveRoom;
		init();
	}

	/**
	 * Also keeps the room dialog fragment, which live-room mode uses as the host for the album,
	 * camera and card pickers and as the fragment manager owner for the emoji pager.
	 */
	public SingleChatMainView(final Context context, BaseView baseView, final String mUserID,
			boolean isLiveRoom, RoomMyMessageDialog mTestRoomDialogFragment) {
		super(context);
		this.baseView = baseView;
		this.mUserID = mUserID;
		this.isLiveRoom = isLiveRoom;
		this.mRoomDialogFragment = mTestRoomDialogFragment;
		init();
	}

	/**
	 * 判断RecyclerView是否到达底部
	 * 
	 * @param recyclerView
	 * @return
	 */
	public static boolean isSlideToBottom(RecyclerView recyclerView) {
		// A null view counts as not at the bottom.
		if (recyclerView == null)
			return false;
		// The view is at the end when the visible extent plus the offset reaches the total range;
		// for example, range 2000 with extent 800 and offset 1200 gives 2000 ≥ 2000, which is
		// true.
		if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
			return true;
		return false;
	}

	private void init() {
		// This registration is undone only in destroy.
		EventBus.get().register(this);
		ofComeFromLiveRoomVisible.set(isLiveRoom);
		// Runs before the binding and view are built, so the presenter already has this listener,
		// base view and user id when initView calls getSingleLiveSettingData.
		SingleChatViewPresenter.instance().setListenerAndBaseView(this, baseView, mUserID);
		// Must come before initView, which reaches into the binding for the list, menus and
		// inputs.
		initBinding();
		initView();
		// Runs last so the restored draft lands in the already-bound input field.
		setData();
	}

	private void initBinding() {
		// Inflating with attachToRoot true adds the layout as this FrameLayout's child.
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_single_chat_main_layout, this, true);
		binding.setViewModel(this);
		binding.executePendingBindings();
	}

	private void setData() {
		// A draft is restored only when a recent-chat record exists for this user; its draft may
		// itself be null.
		RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetIdSingleChat(mUserID);
		if (recentChat != null) {
			ofEtInputText.set(recentChat.draft);
		}
	}

	public String FriendFace() {
		return face;
	}

	private void initView() {
		// When no friend record exists, face and nickname stay empty, sex stays -1, and the
		// adapter is built with a null friend.
		Friend friend = FriendManager.getInstance().getFriendByUid(mUserID);
		if (friend != null) {
			face = friend.face;
			nickname = friend.nickname;
			sex = friend.sex;
		}
		mAdapter = new SingleChatMessageAdapter(baseView, friend, binding.mainLayout.lvMessageRecord, this);
		headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);

		// Live-setting data is only requested outside a live room.
		if (isLiveRoom == false) {
			SingleChatViewPresenter.instance().getSingleLiveSettingData();
		}

		// The third argument reverses the layout, so position 0 is drawn at the bottom. This is
		// why new messages go in at index 0 and scrolling to 0 shows the newest one.
		mLayoutManager = new MyLinearLayoutManager(baseView.getContext(), LinearLayoutManager.VERTICAL, true);
		ofAdapter.set(headerAndFooterWrapper);
		mLayoutManager.setScrollEnabled(true);
		ofLayoutManager.set(mLayoutManager);
		binding.setViewModel(this);

		frameAnim_recall = (AnimationDrawable) ResourceUtils.getDrawable(R.drawable.anim_recall_bottom);

		extendMenuItemClickListener = new ModudleTypeClickListener();

		// Outside a live room the menu items arrive asynchronously, so the init call below may
		// first run with no items; the config callbacks run init again after registering.
		registerExtendMenuItem();

		binding.extendMenu.init();
		initRecordBtn();
		initPanelViewpager();
		yzTitleBar = binding.headLayout.yzTitleBar;
		// With no item animator, inserted and removed rows change in place without the default
		// animations.
		binding.mainLayout.lvMessageRecord.setItemAnimator(null);
		controlKeyboardState();

		setEdittextHintText();
	}

	private void setEdittextHintText() {
		// The hint shows this tip only when IM use is not allowed; otherwise it is cleared to
		// empty.
		String tips = ResourceUtils.getString(R.string.send_text_condition_tips);

		if (!isLiveRoom) {
			try {
				// The touch listener only logs an analytics event on ACTION_DOWN and returns
				// false, so the EditText still handles the touch normally.
				binding.bottomLayout.layoutInput.etInput.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_textinputbox");
						}
						return false;
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!IMLimitUtils.isAllowToUseIM(mUserID)) {// 不允许私聊的情况下就更改警示词
			// The tip is cut to fit 60% of the screen width, measured with the live-room input's
			// paint in both modes; on a 1080 px wide screen the limit is 648 px.
			tips = StringUtils.getLimitStringPx((int) (ScreenUtils.getScreenWidth(getContext()) * .6), tips, binding.bottomLayout.layoutInputLiveroom.etInput.getPaint(), getContext());
			if (isLiveRoom) {
				binding.bottomLayout.layoutInputLiveroom.etInput.setHint(tips);
			} else {
				binding.bottomLayout.layoutInput.etInput.setHint(tips);
			}
		} else {
			if (isLiveRoom) {
				binding.bottomLayout.layoutInputLiveroom.etInput.setHint("");
			} else {
				binding.bottomLayout.layoutInput.etInput.setHint("");
			}
		}
	}

	private void controlKeyboardState() {
		// Both branches wire the same logic to the live-room or the normal input. When IM is not
		// allowed, focus and clicks are undone and the VIP dialog is shown, so typing never
		// starts.
		if (isLiveRoom) {
			binding.bottomLayout.layoutInputLiveroom.etInput.setOnFocusChangeListener((v, hasFocus) -> {

				if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
					binding.bottomLayout.layoutInputLiveroom.etInput.clearFocus();
					binding.bottomLayout.layoutInputLiveroom.etInput.setCursorVisible(false);
					showLimitIMDialog();
					return;
				}

				if (hasFocus) {
					LogUtils.debug("yaoshi -------> 获取 焦点");
					binding.bottomLayout.layoutInputLiveroom.etInput.setCursorVisible(true);
					// On gaining focus the flag is set at once, before the bus KeyboardEvent
					// arrives, and keyboardShowing collapses the other panels.
					isKeyboardShowing = true;
					keyboardShowing();
				} else {
					LogUtils.debug("yaoshi -------> 失去 焦点");
				}
			});
			binding.bottomLayout.layoutInputLiveroom.etInput.setOnClickListener(v -> {

				if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
					binding.bottomLayout.layoutInputLiveroom.etInput.clearFocus();
					binding.bottomLayout.layoutInputLiveroom.etInput.setCursorVisible(false);
					showLimitIMDialog();
					return;
				}

				// The click path matters when the input already has focus but the keyboard was
				// closed (for example by a panel); only then does it reopen the keyboard.
				if (!isKeyboardShowing) {
					LogUtils.debug("yaoshi -------> 点击");
					keyboardShowing();
				}
			});
		} else {
			// Same rules as the live-room branch, applied to the normal input.
			binding.bottomLayout.layoutInput.etInput.setOnFocusChangeListener((v, hasFocus) -> {
				if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
					binding.bottomLayout.layoutInput.etInput.clearFocus();
					binding.bottomLayout.layoutInput.etInput.setCursorVisible(false);
					showLimitIMDialog();
					return;
				}

				if (hasFocus) {
					LogUtils.debug("yaoshi -------> 获取 焦点");
					binding.bottomLayout.layoutInput.etInput.setCursorVisible(true);
					isKeyboardShowing = true;
					keyboardShowing();
				} else {
					LogUtils.debug("yaoshi -------> 失去 焦点");
				}
			});
			binding.bottomLayout.layoutInput.etInput.setOnClickListener(v -> {
				if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
					binding.bottomLayout.layoutInput.etInput.clearFocus();
					binding.bottomLayout.layoutInput.etInput.setCursorVisible(false);
					showLimitIMDialog();
					return;
				}

				if (!isKeyboardShowing) {
					LogUtils.debug("yaoshi -------> 点击");
					keyboardShowing();
				}
			});
		}

	}

	/**
	 * Shows the keyboard, forces the list to the newest message, closes the more-menu, panel and
	 * voice bar, resets the scroll through a new pre-draw listener, and clears selection.
	 */
	private void keyboardShowing() {
		LogUtils.debug("yaoshi ------> 开始");
		showKeyBoardState();
		focusNewMeesage(true);
		moreModelVisible(GONE);
		pannelVisible(GONE);
		setRecallBtn(false);
		ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
		cancelSelected();
		LogUtils.debug("yaoshi ------> 结束");
	}

	/**
	 * In a live room the fixed live-room item set is registered at once. Otherwise the set depends
	 * on the fetched user config: showMedia 0 uses the _close arrays and hides the title bar's
	 * right icon, 1 uses the full arrays and shows it, and failure uses the full set plus a
	 * network toast. Each item is told whether IM is currently allowed.
	 */
	protected void registerExtendMenuItem() {
		if (isLiveRoom) {
			binding.extendMenu.clearItemModels();
			for (int i = 0; i < SingleChatConstants.itemStrings_liveroom.length; i++) {
				binding.extendMenu.registerMenuItem(SingleChatConstants.itemStrings_liveroom[i], SingleChatConstants.itemdrawables_liveroom[i], SingleChatConstants.itemIds_liveroom[i], extendMenuItemClickListener, IMLimitUtils.isAllowToUseIM(mUserID));
			}
			binding.extendMenu.init();
		} else {
			UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {

				@Override
				public void onSuccess(RespUserConfig bean) {
					// Stores the video rate from the config before the items are rebuilt.
					CallHelper.getInstance().setVideoRate(bean.videoRate);
					// Clearing first keeps repeated registrations, such as those from
					// onHiddenChanged and turnOnModeSelect, from duplicating items; a showMedia
					// other than 0 or 1 leaves the menu empty.
					binding.extendMenu.clearItemModels();
					if (bean.showMedia == 0) {
						for (int i = 0; i < SingleChatConstants.itemStrings_close.length; i++) {
							binding.extendMenu.registerMenuItem(SingleChatConstants.itemStrings_close[i], SingleChatConstants.itemdrawables_close[i], SingleChatConstants.itemIds_close[i], extendMenuItemClickListener, IMLimitUtils.isAllowToUseIM(mUserID));
						}
						binding.headLayout.yzTitleBar.setRightIconVisible(View.GONE);
					} else if (bean.showMedia == 1) {
						for (int i = 0; i < SingleChatConstants.itemStrings.length; i++) {
							binding.extendMenu.registerMenuItem(SingleChatConstants.itemStrings[i], SingleChatConstants.itemdrawables[i], SingleChatConstants.itemIds[i], extendMenuItemClickListener, IMLimitUtils.isAllowToUseIM(mUserID));
						}
						binding.headLayout.yzTitleBar.setRightIconVisible(View.VISIBLE);
					}
					binding.extendMenu.init();
				}

				@Override
				public void onFail() {
					binding.extendMenu.clearItemModels();
					for (int i = 0; i < SingleChatConstants.itemStrings.length; i++) {
						binding.extendMenu.registerMenuItem(SingleChatConstants.itemStrings[i], SingleChatConstants.itemdrawables[i], SingleChatConstants.itemIds[i], extendMenuItemClickListener, IMLimitUtils.isAllowToUseIM(mUserID));
					}
					binding.headLayout.yzTitleBar.setRightIconVisible(View.VISIBLE);
					binding.extendMenu.init();
					YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
				}
			});
		}

	}

	/**
	 * 录音按钮初始化
	 */
	private void initRecordBtn() {
		// Called from initView, setRecordingState and onHiddenChanged; each call re-initializes
		// the recorder for mUserID and installs a new touch listener whose permission flag starts
		// false.
		binding.EaseVoiceRecorderView.initEaseREcorder(mUserID);
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		binding.iconRecallAudio.setOnTouchListener(new OnTouchListener() {
			// Decided only on ACTION_DOWN and reused for the MOVE and UP events of the same
			// gesture. A down rejected by the debounce or live-state checks returns before this is
			// set, so it keeps its previous value.
			boolean hasGetAudioPermission;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
					showLimitIMDialog();
					return false;
				}

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (System.currentTimeMillis() - mLastTime < 500) {// 防抖防止快速点击
						LogUtils.debug("yaoshi ------> 快速点击，无效");
						mLastTime = System.currentTimeMillis();
						return false;
					} else {
						LogUtils.debug("yaoshi ------> 点击，有效");
						mLastTime = System.currentTimeMillis();
					}

					// Live states 2 and 1 each reject the press with their own toast.
					if (BaseLivePresentImpl.getLiveState() == 2) {
						YzToastUtils.show(ResourceUtils.getString(R.string.isliving_refuse_send_voice));
						return false;
					} else if (BaseLivePresentImpl.getLiveState() == 1) {
						YzToastUtils.show(ResourceUtils.getString(R.string.iswatching_refuse_send_voice));
						return false;
					}

					// When the call service state is 1 the permission check is skipped, but the
					// branch below records only in state 0, so that press ends in a call-type
					// toast.
					if (CallService.getServiceState() == 1)
						hasGetAudioPermission = true;
					else
						hasGetAudioPermission = AudioPermissionCheckUtils.checkAudioPermission(getContext());
					if (!hasGetAudioPermission) {
						YzToastUtils.show(R.string.audio_permission_deny);
					}
				}
				// Every event of the gesture is forwarded to the recorder only while the call
				// service state is 0; any playing voice message is stopped first.
				if (hasGetAudioPermission) {
					if (CallService.getServiceState() == 0) {
						VoiceMediaPlayer.getInstance().stopVoice();
						startRecording(v, event, dm.widthPixels, dm.heightPixels - 50, frameAnim_recall, ofRecallAudioDetialVisible);
					} else if (CallService.getCallType().equals("video"))
						YzToastUtils.show(ResourceUtils.getString(R.string.videoing_to_record_tips));
					else if (CallService.getCallType().equals("voice"))
						YzToastUtils.show(ResourceUtils.getString(R.string.voicing_to_record_tips));
				}
				return false;
			}

		});
	}

	private SingleVoiceMessage message_voice;

	public void startRecording(View v, MotionEvent event, int screenWidth, int screenHeight, AnimationDrawable frameAnim_recall, CustomObservableInt ofRecallAudioDetialVisible) {

		// Jumps to the newest row, where the temporary voice message sits, because the send
		// animation later targets the layout manager's first attached child.
		mLayoutManager.scrollToPositionWithOffset(0, 0);
		binding.EaseVoiceRecorderView.onPressToSpeakBtnTouch(v, event, (voiceFilePath, voiceTimeLength) -> {
			LogUtils.debug("voice onVoiceRecordComplete -> " + isOnPause);
			if (!isOnPause) {// 说话时切换tab,取消语音回调
				// The animation runs from the recording timer to the third child view of the
				// layout manager's first attached row.
				recordAnimation(binding.bottomLayout.recallTime, ((ViewGroup) binding.mainLayout.lvMessageRecord.getLayoutManager().getChildAt(0)).getChildAt(2), voiceFilePath, voiceTimeLength);
			}
		}, screenWidth, screenHeight, binding.rlRecallTvTips);
	}

	/**
	 * 录音俞发送动画
	 * 
	 * @param view_start
	 * @param view_end
	 * @param voiceFilePath
	 * @param voiceTimeLength
	 */
	public void recordAnimation(View view_start, View view_end, final String voiceFilePath, final int voiceTimeLength) {
		// A Bezier animation moves from view_start to view_end. When it ends, view_end is
		// stretched toward the right screen edge over voiceTimeLength, and only after that does
		// the voice message go to the presenter. Then, 100 ms later, view_end is hidden, its width
		// restored and the recorder told the animation ended.
		final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		BeizerAnimationHelper anim = new BeizerAnimationHelper(view_start, view_end, baseView.getBaseActivity(), new BeizerAnimationHelper.OnSendMsgAnimationListener() {

			@Override
			public void animationEnd() {
				ItemBeComeLongerUtils.getInstance().performAnimate(view_end, dm.widthPixels - view_end.getLeft(), view_end.getWidth(),new ItemBeComeLongerUtils.AnimationEndListener() {
					
					@Override
					public void AnimationEnd(final int width) {
						// The voice message is sent only here, after both animations finish, using
						// the temporary message built in recording state 3.
						SingleChatViewPresenter.instance().sendVoiceMsg(voiceFilePath, voiceTimeLength, mUserID, message_voice);
						view_end.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								view_end.setVisibility(View.INVISIBLE);
								// The width handed back by the stretch animation is written into
								// the layout params after the view is hidden.
								view_end.getLayoutParams().width = width;
								binding.EaseVoiceRecorderView.setAnimationEnd(true);
							}
						}, 100);
					}
				},voiceTimeLength);
			}
		});
		anim.startAnimation();
	}

	@Override
	public void onChatRecyclerTouchListener(View v, MotionEvent event) {
		// On ACTION_DOWN an open prompt popup is closed first. Only when none is showing are the
		// keyboard, panel, more-menu, voice bar and selection collapsed.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (promptViewHelper != null && promptViewHelper.isShowing()) {
					promptViewHelper.dismissPopupWindow();
				} else {
					ofHideSoftInput.set(true);
					pannelVisible(GONE);
					moreModelVisible(GONE);
					setRecallBtn(false);
					cancelSelected();
					LogUtils.i("手势被hook捕获");
				}
				break;
			case MotionEvent.ACTION_UP:
				LogUtils.i("onChatRecyclerTouchListener ACTION_UP");
				break;
			default:
				break;
		}
	}

	/**
	 * 录音状态回调，state 为 EaseVoiceRecorderView 给出的状态值
	 */
	@Override
	public void onVoiceRecordState(int state) {
		// Each state code from the recorder view maps to one UI change, and states 6, 8, 9 and 11
		// also remove the temporary voice row. Codes not listed, such as 7, are ignored.
		switch (state) {
			// State 0 shows the recording overlay, starts the frame animation and sets the
			// slide-to-cancel tip.
			case 0:
				ofRecallAudioDetialVisible.set(VISIBLE);
				ofRecallIconVisible.set(VISIBLE);
				ofRecallTXTVisible.set(GONE);
				ofRecallCancleVisible.set(GONE);
				frameAnim_recall.start();
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				binding.recallTvTips.setTextTips(getResources().getString(R.string.cancle_Send_tips));
				break;
			case 1:
				ofRecallIconVisible.set(GONE);
				ofRecallAudioVisible.set(VISIBLE);
				break;
			case 2:
				recordBtnUp_event();
				break;
			// State 3 starts the chronometer, builds a temporary voice message with an empty path
			// and length 0, inserts it at the top, and installs the 60-second limit check.
			case 3:
				setChronometerTime(binding.bottomLayout.recallTime);
				message_voice = SingleMessageBuildHelper.buildVoiceMessage(mUserID, "", System.currentTimeMillis(), 0, "");
				addVoiceMessage(message_voice);
				binding.bottomLayout.recallTime.setOnChronometerTickListener(chronometer -> {
					// Integer division truncates, so 59.9 s counts as 59 and the stop fires on the
					// first tick at or past 60 s.
					if ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 >= MAX_RECORCER_SECONDS) {
						isTooLongRecord = true;
						binding.EaseVoiceRecorderView.tooLongStopRecord();
						ofRecallCancleVisible.set(GONE);
					}
				});

				break;
			case 4:
				ofRecallCancleVisible.set(View.VISIBLE);
				binding.iconRecallAudio.setImageResource(R.mipmap.icon_record_red);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.red));
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				break;
			case 5:
				ofRecallCancleVisible.set(View.VISIBLE);
				binding.iconRecallAudio.setImageResource(R.drawable.selector_singlechat_recording);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.red));
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				break;
			// State 6 removes the temporary row and shows the too-short tip, then re-schedules the
			// tip hide for 1500 ms and a full list refresh for 500 ms.
			case 6:
				delectVoiceMessage(message_voice);
				ofRecallCancleVisible.set(View.VISIBLE);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.white));
				binding.recallTvTips.setTextTips(ResourceUtils.getString(R.string.record_too_short));
				binding.recallTvTips.setImageTips(R.mipmap.icon_say_too_short);
				// Removing before posting keeps at most one pending copy of each runnable when
				// short recordings repeat quickly.
				YzApplication.commonHandler.removeCallbacks(TipsOfRecordTooShortRunnable);
				YzApplication.commonHandler.removeCallbacks(delayNotifyMessageRunnable);
				YzApplication.commonHandler.postDelayed(TipsOfRecordTooShortRunnable, 1500);
				YzApplication.commonHandler.postDelayed(delayNotifyMessageRunnable, 500);
				break;
			case 8:
				delectVoiceMessage(message_voice);
				break;
			// State 9 also stops the timer and swaps the recording bar back to the idle icon.
			case 9:
				delectVoiceMessage(message_voice);
				YzToastUtils.show(ResourceUtils.getString(R.string.record_fail));
				resetChronometerTime(binding.bottomLayout.recallTime);
				ofRecallAudioVisible.set(GONE);
				ofRecallIconVisible.set(VISIBLE);
				break;
			case 10:
				ofRecallCancleVisible.set(GONE);
				binding.recallTvTips.setTextColor(ResourceUtils.getColor(R.color.red));
				binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
				binding.iconRecallAudio.setImageResource(R.drawable.selector_singlechat_recording);
				break;
			case 11:
				delectVoiceMessage(message_voice);
				break;
			default:
				break;
		}
	}

	/**
	 * 松开发送录音按钮后的事件
	 */
	public void recordBtnUp_event() {
		// Restores the overlay to its idle look, stops the frame animation and rebases the timer;
		// it runs for state 2 and from onHiddenChanged.
		ofRecallCancleVisible.set(GONE);
		binding.recallTvTips.setTextColor(getResources().getColor(R.color.red));
		binding.recallTvTips.setImageTips(R.mipmap.icon_finger_red);
		binding.mainLayout.lvMessageRecord.setVisibility(View.VISIBLE);
		frameAnim_recall.stop();
		binding.iconRecallAudio.setImageResource(R.drawable.selector_singlechat_recording);
		ofRecallIconVisible.set(VISIBLE);
		ofRecallTXTVisible.set(VISIBLE);
		// After a too-long recording the sixty-second label turns black for one second until
		// delayOneSecondRunnable clears it.
		if (isTooLongRecord == true) {
			binding.bottomLayout.tvSixtySecond.setTextColor(ResourceUtils.getColor(R.color.black));
			ofRecallAudioDetialVisible.set(GONE);
			YzApplication.commonHandler.postDelayed(delayOneSecondRunnable, 1000);
		}
		ofRecallAudioDetialVisible.set(INVISIBLE);
		resetChronometerTime(binding.bottomLayout.recallTime);
	}

	/**
	 * 将计时器复位 @param chronometerTime 语音计时器
	 */
	public void resetChronometerTime(final MyChronometer chronometerTime) {
		// Stops the timer and rebases it to now. subscribeOn the main thread makes this run on the
		// main thread whatever the caller's thread; nothing is emitted.
		ObservableWrapper.create(new ObservableOnSubscribe<Object>() {

			@Override
			public void subscribe(ObservableEmitter<Object> e) throws Exception {
				chronometerTime.stop();
				chronometerTime.setBase(SystemClock.elapsedRealtime());
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

	}

	public void setChronometerTime(final MyChronometer chronometerTime) {
		// The base time is read when just() is called, before any thread switch, so the timer
		// counts from the moment of the call. Errors go to an empty handler and are dropped.
		ObservableWrapper.just(SystemClock.elapsedRealtime()).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {

			@Override
			public void accept(Long aLong) throws Exception {
				chronometerTime.setBase(aLong);
				chronometerTime.start();
			}
		}, new ErrorConsumer<Throwable>() {

			@Override
			public void errorDetail(String error) {

			}
		});
	}

	/**
	 * 添加语音消息并更新适配器
	 * 
	 * @param message_voice
	 *            临时语音消息
	 */
	public void addVoiceMessage(SingleVoiceMessage message_voice) {
		// Only a non-null message not yet marked real is inserted; real messages are ignored here.
		if (message_voice != null && !message_voice.isReal) {
			addMessageToAdapter(message_voice);
		}
	}

	/**
	 * May first jump to the newest row, then picks index 0, or index 1 when a preview voice row
	 * must stay on top.
	 */
	public void addMessageToAdapter(BaseSingleMessage message) {
		focusNewMeesage(false);
		int position = 0;

		// A preview voice message at index 0 must stay on top. A new message is then
		// inserted at index 1 instead of 0.
		if (mAdapter.getItemCount() != 0) {
			if (mAdapter.getMessage(0).msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
				if (((SingleVoiceMessage) mAdapter.getMessage(0)).isPreDisplayMessage()) {
					position = 1;
				}
			}
		}
		// addMessage reports whether the message was actually added; that result only gates the
		// single-row notify below.
		boolean hasAddMessage = mAdapter.addMessage(message, position);
		// When the list is idle and at the bottom, the whole list is refreshed; otherwise only
		// the inserted row is refreshed, and only if addMessage accepted the message.
		boolean mRecycleViewIsScrolling = binding.mainLayout.lvMessageRecord.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ? false : true;
		if (mRecycleViewIsScrolling == false && isSlideToBottom(binding.mainLayout.lvMessageRecord)) {
			headerAndFooterWrapper.notifyDataSetChanged();
		} else if (hasAddMessage) {
			headerAndFooterWrapper.notifyItemInserted(position);
		}
	}

	/**
	 * For example, a first visible position of 2 jumps to the newest row, while 5 stays put unless
	 * force is true.
	 */
	private void focusNewMeesage(boolean force) {
		// The layout is reversed, so a first visible position below 3 means the view is near the
		// newest or bottom end. Unless force is true, the list jumps to the newest message only in
		// that case.
		if (force || mLayoutManager.findFirstVisibleItemPosition() < 3)
			scrollMessageToPosition(0);
	}

	private void scrollMessageToPosition(int position) {
		binding.mainLayout.lvMessageRecord.scrollToPosition(position);
	}

	/**
	 * 删除临时语音消息
	 */
	public void delectVoiceMessage(SingleVoiceMessage message_voice) {
		// Null or real messages are skipped. The index is read before removal so the wrapper can
		// be told which row left.
		if (message_voice != null && !message_voice.isReal) {
			int position = mAdapter.getmMessages().indexOf(message_voice);
			mAdapter.removeMessage(message_voice);
			headerAndFooterWrapper.notifyItemRemoved(position);
		}
	}

	// 视图显示控制开始

	public void pannelVisible(int visible) {
		// VISIBLE marks the face buttons and emoji tab selected and turns the pager to page 0 at
		// once, but shows the panel only 200 ms later. GONE undoes all of it immediately, and
		// other values do nothing.
		if (visible == VISIBLE) {
			showPanel = true;
			if (isLiveRoom) {
				binding.bottomLayout.layoutInputLiveroom.ivFaceNormal.setSelected(true);
			} else {
				binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(true);
			}
			binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
			binding.tvEmoj.setSelected(true);
			if (isLiveRoom) {
				binding.bottomLayout.layoutInputLiveroom.etInput.postDelayed(new Runnable() {

					@Override
					public void run() {
						ofPanelVisible.set(VISIBLE);
					}
				}, 200);
			} else {
				binding.bottomLayout.layoutInput.etInput.postDelayed(new Runnable() {

					@Override
					public void run() {
						ofPanelVisible.set(VISIBLE);
					}
				}, 200);
			}
		} else if (visible == GONE) {
			showPanel = false;
			if (isLiveRoom) {
				binding.bottomLayout.layoutInputLiveroom.ivFaceNormal.setSelected(false);
			} else {
				binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
			}
			binding.tvEmoj.setSelected(false);
			ofPanelVisible.set(GONE);
		}

	}

	/**
	 * Only the normal input's more button is marked, even in live-room mode; values other than
	 * VISIBLE and GONE do nothing.
	 */
	public void moreModelVisible(int visible) {
		if (visible == VISIBLE) {
			binding.bottomLayout.layoutInput.btnMore.setSelected(true);
			ofModeMoreVisible.set(VISIBLE);
		} else if (visible == GONE) {
			binding.bottomLayout.layoutInput.btnMore.setSelected(false);
			ofModeMoreVisible.set(GONE);
		}

	}

	// 视图显示控制结束

	public void setRecallBtn(boolean isRecall) {
		// Keeps the keyboard-switch button, the record bar and isRecordVoice in step.
		if (isRecall) {
			ofKeyboardVisible.set(VISIBLE);
			ofRecallAudioVisible.set(VISIBLE);
			isRecordVoice = true;
		} else {
			ofKeyboardVisible.set(GONE);
			ofRecallAudioVisible.set(GONE);
			isRecordVoice = false;
		}
	}

	protected void cancelSelected() {
		obCancelSelected.set(true);

	}

	/**
	 * Index 0 closes the screen only when neither the keyboard nor the panel is showing; otherwise
	 * it first collapses them. Index 2 opens the partner's zone, 3 starts a video call, and other
	 * indices do nothing.
	 */
	public void onTitlebarClick(int index) {
		switch (index) {
			case 0:
				if (!KeyboardUtil.isKeybordShowing() && ofPanelVisible.get() != View.VISIBLE) {
					baseView.finish();
				} else {

					ofHideSoftInput.set(true);
					ofPanelVisible.set(GONE);
					cancelSelected();
				}

				break;
			case 2:
				goToZoom(mUserID);
				break;
			case 3:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_vchat");
				startCallVideo();
				break;

			default:
				break;
		}
	}

	/**
	 * 设置语音点击事件监听
	 */
	public void readyRecording() {
		// Toggles voice mode. Entering sets this view as the recorder's state listener and, if the
		// keyboard is up, hides it and waits 200 ms before showing the record bar. Leaving drops
		// the listener so state callbacks stop.
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_audio");
		if (!isRecordVoice) {
			binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(this);
			if (isKeyboardShowing) {
				hideKeyBoardState();
				binding.bottomLayout.layoutInput.btnSetModeVoice.postDelayed(new Runnable() {

					@Override
					public void run() {
						setRecordingState();
					}
				}, 200);
			} else {
				setRecordingState();
			}
		} else {
			binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(null);
			setRecallBtn(false);
		}
	}

	private void setRecordingState() {
		pannelVisible(GONE);
		moreModelVisible(GONE);

		initRecordBtn();
		setRecallBtn(true);
		binding.bottomLayout.recallAnimationBottom.setImageDrawable(frameAnim_recall);
		ofRecallIconVisible.set(VISIBLE);
		ofRecallTXTVisible.set(VISIBLE);
	}

	/**
	 * 切换回键盘输入
	 */
	public void showkeyboard() {
		// Leaves voice mode and detaches the recorder listener before the keyboard opens 10 ms
		// later.
		binding.EaseVoiceRecorderView.setRecordAudioAnimationListener(null);
		setRecallBtn(false);
		YzApplication.commonHandler.postDelayed(DelayKeyBoardShowRunnable, 10);
	}

	/**
	 * When the single character about to be replaced at start is ']', the whole bracketed
	 * expression ending there is removed. For example, in "hi[smile]" with start 8, '[' is found
	 * at 2 and "[smile]" is looked up; if it is known, the text becomes "hi" with the cursor at 2.
	 */
	public void beforeTextChange(EditText editText, CharSequence s, int start, int count, int after) {
		if (s.length() > 0 && count == 1 && s.charAt(start) == ']') {
			String str = s.toString();
			int index = str.lastIndexOf('[', start);
			if (index >= 0) {
				String expressionName = str.substring(index, start + 1);
				if (ExpressionUtils.findExpression(expressionName) != null) {
					str = str.substring(0, index) + str.substring(start + 1, s.length());
					editText.setText(str);
					editText.setSelection(index);
				}
			}
		}
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only added characters switch to the send button; switching back happens in
		// afterTextChanged once the text is empty.
		if (count > 0) {
			ofSendVisible.set(VISIBLE);
			ofOtherBtVisible.set(GONE);
		}
	}

	public void afterTextChanged(Editable s) {
		// Text longer than the length_friend_chat limit is cut and the cursor moved to its end.
		// setText fires the watchers again with the shorter text, which then passes the check.
		if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_friend_chat)) {
			String limitString = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_friend_chat));
			if (isLiveRoom) {
				binding.bottomLayout.layoutInputLiveroom.etInput.setText(limitString);
				binding.bottomLayout.layoutInputLiveroom.etInput.setSelection(limitString.length());
			} else {
				binding.bottomLayout.layoutInput.etInput.setText(limitString);
				binding.bottomLayout.layoutInput.etInput.setSelection(limitString.length());
			}
		}
		if (s.toString().equals("")) {
			ofSendVisible.set(GONE);
			ofOtherBtVisible.set(VISIBLE);
			obBtnInputEnable.set(false);
		} else {
			obBtnInputEnable.set(true);
		}
	}

	/**
	 * If the more-menu is open it closes and the panel flag is forced false, so the panel opens
	 * next. The panel closes only when it is showing and the keyboard is not; in every other case
	 * the keyboard is hidden and the panel shown on its emoji page.
	 */
	public void showPanel() {
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_emoji");
		if (ofModeMoreVisible.get() == VISIBLE) {
			moreModelVisible(GONE);
			showPanel = false;
		}
		if (isRecordVoice) {
			setRecallBtn(false);
		}
		if (showPanel && !KeyboardUtil.isKeybordShowing()) {
			binding.bottomLayout.layoutInput.ivFaceNormal.setSelected(false);
			pannelVisible(GONE);
			ofHideSoftInput.set(false);
		} else {
			ofHideSoftInput.set(true);
			pannelVisible(VISIBLE);
			ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
			binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
			binding.btnExpression.setSelected(false);
			binding.tvEmoj.setSelected(true);
		}
	}

	/**
	 * If the menu has no items, for example after an unrecognised config value, registration is
	 * retried before the menu is toggled.
	 */
	public void turnOnModeSelect() {
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more");
		if (binding.extendMenu.getItemSize() == 0) {
			registerExtendMenuItem();

			binding.extendMenu.init();
		}
		pannelVisible(GONE);
		if (isRecordVoice) {
			setRecallBtn(false);
		}
		if (ofModeMoreVisible.get() == VISIBLE) {
			moreModelVisible(GONE);
		} else {
			// With the keyboard up, it is hidden first and the menu opens 200 ms later on the
			// matching input's more button.
			if (isKeyboardShowing) {
				hideKeyBoardState();
				if (isLiveRoom) {
					binding.bottomLayout.layoutInputLiveroom.btnMore.postDelayed(new Runnable() {

						@Override
						public void run() {
							setMoreBtnState();
						}
					}, 200);
				} else {
					binding.bottomLayout.layoutInput.btnMore.postDelayed(new Runnable() {

						@Override
						public void run() {
							setMoreBtnState();
						}
					}, 200);
				}
			} else {
				setMoreBtnState();
			}
		}
	}

	private void setMoreBtnState() {
		moreModelVisible(VISIBLE);
		ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
	}

	public void sendTextMessage() {
		// Sends the bound text through the presenter, then clears it; onPreSendMessage also clears
		// text input for text messages.
		SingleChatViewPresenter.instance().sendTextMessage(ofEtInputText.get());
		ofEtInputText.set("");
	}

	public boolean onHookTouch(MotionEvent event) {
		// Always returns false, so the touch is never consumed here.
		return false;
	}

	/**
	 * The keyboard is always hidden. The emoji tab shows pager page 0 and the expression tab page
	 * 1, and any other view hides the panel. The selected path sets ofPanelVisible directly, so
	 * the showPanel field is left unchanged.
	 */
	public void onInputPanelSelected(View view, boolean selected) {

		ofHideSoftInput.set(true);
		if (selected) {
			boolean showPanel = false;

			switch (view.getId()) {
				case R.id.tv_emoj:
					binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(0);
					showPanel = true;
					break;
				case R.id.btn_expression:
					binding.bottomLayout.layoutPanel.viewPager.setCurrentItem(1);
					showPanel = true;
					break;
				default:
					break;
			}
			if (showPanel) {
				ofPanelVisible.set(VISIBLE);
				ofOnMessageRecycleViewPreDrawListener.set(new OnMessageRecycleViewPreDrawListener());
			} else {
				ofPanelVisible.set(GONE);
			}
		} else {
			pannelVisible(GONE);
		}
	}

	public void onMessageRecylerViewScroll(int dx, int dy) {
	}

	public void onMessageRecyclerViewScrollStateChanged(int state) {
		// When the list settles, older messages may load; any other scroll state hides the
		// keyboard, though only the normal input's.
		if (state == RecyclerView.SCROLL_STATE_IDLE) {
			loadMoreMessageWhenScrollToTop();
		} else {
			if (isKeyboardShowing) {
				KeyboardUtil.hideKeyboard(binding.bottomLayout.layoutInput.etInput);
			}
		}
	}

	/**
	 * In the reversed layout the highest positions are the oldest rows. Loading starts when the
	 * last visible position is within 5 of the end and passes the current count to the presenter:
	 * with 40 rows, a last visible position of 35 meets 35 ≥ 35.
	 */
	private void loadMoreMessageWhenScrollToTop() {
		RecyclerView.LayoutManager layoutManager = binding.mainLayout.lvMessageRecord.getLayoutManager();

		if (layoutManager instanceof LinearLayoutManager) {
			LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
			int lastItemPosition = linearManager.findLastVisibleItemPosition();

			int firstItemPosition = linearManager.findFirstVisibleItemPosition();
			if (lastItemPosition >= mAdapter.getItemCount() - 5) {
				SingleChatViewPresenter.instance().loadMessages(mAdapter.getItemCount());
			}
			LogUtils.i("onMessageRecyclerViewScrollStateChanged:" + lastItemPosition + "   " + firstItemPosition);
		}
	}

	public void callVoice() {
		startCallVoice();
	}

	public void callVideo() {
		startCallVideo();
	}

	/**
	 * The loading dialog opened here is closed by a wallet callback, a not-set-up callback or the
	 * defriend check.
	 */
	public void startCallVoice() {
		isVoiceCall = true;
		isVideoCall = false;
		customDialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.waiting_voice));
		baseView.showDialog(customDialog, DialogID.LOADING);
		startCall();
	}

	public void startCallVideo() {
		// Video calls first go through the presenter's price window; confirming it comes back
		// through readyCallVideo to makesureCallVideo.
		SingleChatViewPresenter.instance().showVideoPriceWindow();
	}

	/**
	 * 确认是否进行视频
	 */
	public void makesureCallVideo() {
		// During an active call, tapping video returns to that call if it is with this user and
		// otherwise shows a rejection toast. Without an active call it sets the video flags, shows
		// loading and starts the wallet check. Exceptions are only logged.
		try {
			if (MessageRecevieUtil.getInstance().isCalling()) {
				if (mUserID.equals(CallService.getmUseID())) {
					SingleChatFloatViewUtils.getInstance().notWindowReBackCallFragment();
				} else {
					YzToastUtils.show(ResourceUtils.getString(R.string.reject_call_));
				}

			} else {

				isVideoCall = true;
				isVoiceCall = false;
				customDialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.waiting_video));
				baseView.showDialog(customDialog, DialogID.LOADING);
				startCall();
			}
		} catch (Exception e) {
			LogUtils.i("makesureCallVideo-->Exception" + e.getMessage());
		}

	}

	/**
	 * The check runs only when exactly one of the two flags is set; otherwise nothing happens.
	 */
	public void startCall() {
		// Both calls go on to the wallet check: category 1 for voice, 2 for video.
		if (!isVoiceCall && isVideoCall) {
			checkUserWallet(2);
		} else if (isVoiceCall && !isVideoCall) {
			checkUserWallet(1);
		}
	}

	/**
	 * 同步用户信息返回
	 *
	 * @param success 是否成功
	 */
	@Override
	public void onSyncUserInfoResult(boolean success, ChatUserInfoEntity entity) {
		// On success the title becomes the entity's display name; on failure the title is left as
		// it was.
		if (success) {
			setTitle(showLoginState(entity));
		} else {
			LogUtils.e("同步好友信息失败");
		}

	}

	public String showLoginState(ChatUserInfoEntity entity) {
		return entity.getDisplayName();
	}

	private void setTitle(String title) {
		ofTitle.set(title);
	}

	/**
	 * 加载消息返回
	 *
	 * @param success 是否成功
	 */
	@Override
	public void onLoadMessagesResult(boolean success, List<BaseSingleMessage> messages) {
		// Appends the loaded page through addMessages and then refreshes the whole list.
		if (success) {

			mAdapter.addMessages(messages);
			headerAndFooterWrapper.notifyDataSetChanged();

		} else {
			LogUtils.debug("加载消息失败");
		}

	}

	@Override
	public void onLoadNotice(BaseSingleMessage messages) {
		mAdapter.addMessage(messages);
		// The adapter's addMessage without a position inserts at index 0, the newest slot.
		headerAndFooterWrapper.notifyItemInserted(0);
	}

	@Override
	public void onSendMessageResult(boolean success, BaseSingleMessage message, String errMsg) {
		// The recent-chat entry is updated only when the message ended up at index 0 (the newest)
		// or the list is still empty. When a preview voice row holds index 0, the new message
		// lands at 1 and the entry is not updated.
		if (success) {
			addMessageToAdapter(message);
			if (mAdapter.getmMessages().size() == 0 || getMessagesSize(message))
				RecentChatManager.getInstance().addOrUpdateChatMessage(message, false, true, null);

		} else {
			YzToastUtils.show(errMsg);
			LogUtils.debug(errMsg);
		}
	}

	/**
	 * True only when the list is non-empty and the given message sits at index 0.
	 */
	public boolean getMessagesSize(BaseSingleMessage message) {
		return mAdapter.getmMessages().size() > 0 && mAdapter.getmMessages().indexOf(message) == 0;
	}

	/**
	 * 删除消息结果监听
	 * 
	 * @param success
	 *            是否删除成功
	 */
	@Override
	public void onRemoveMessageResult(boolean success, BaseSingleMessage message, String errMsg) {
		// The index is read before removal. After a successful removal the list may load more
		// older messages, and a layout pass is requested.
		int position = mAdapter.getmMessages().indexOf(message);

		if (success) {
			mAdapter.removeMessage(message);
			headerAndFooterWrapper.notifyItemRemoved(position);
			loadMoreMessageWhenScrollToTop();
			binding.mainLayout.lvMessageRecord.requestLayout();
		} else {
			YzToastUtils.show(errMsg);
			LogUtils.debug(errMsg);
		}
	}

	/**
	 * 接收到对方发送过来的消息
	 * 
	 * @param message
	 */
	@Override
	public void onReceiveMessage(BaseSingleMessage message) {

		// For a red-packet message grabbed by me or by another user, the state of the earlier message
		// with the same b_id is updated in the adapter before the new message is added.
		if (message.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
			SingleHongBaoMessage m = (SingleHongBaoMessage) message;
			if (m.state == SingleHongBaoMessage.STATE_GRABBED_BY_OTHER || m.state == SingleHongBaoMessage.STATE_GRABBED_BY_ME)
				mAdapter.updateHongBaoMessageState(m.b_id, m.state);
		}
		addMessageToAdapter(message);
	}

	@Override
	public void onPreSendMessage(int msgType) {
		// A text send clears the input; a picture send closes the panel and clears selection;
		// other types change nothing.
		switch (msgType) {
			case BaseSingleMessage.MSG_TYPE_TEXT:
				ofEtInputText.set("");
				break;
			case BaseSingleMessage.MSG_TYPE_PICTURE:
				pannelVisible(GONE);
				cancelSelected();
				break;
			default:
				break;
		}
	}

	public boolean getGiftCall() {
		return isGiftCall;
	}

	/**
	 * Builds a full-width ImageView with a 70 dp top margin.
	 */
	public View getHeadView() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ImageView imageView = new ImageView(getContext());
		params.topMargin = DensityUtil.dp2px(baseView.getBaseActivity(), 70);
		imageView.setLayoutParams(params);
		return imageView;
	}

	@Override
	public void getSetDataFail(String msg) {
		// A failed settings fetch shows its message and hides the call controls.
		YzToastUtils.show(msg);
		ofCallVisible.set(GONE);
	}

	@Override
	public void getWalletEnoughToVoice(int price) {
		// The voice case only closes the loading dialog; no call is started from here.
		baseView.cancelDialog(DialogID.LOADING);
	}

	@Override
	public void getWalletEnoughToVideo(int price, int videoFreeTryChatDuration) {
		// Closes loading, then asks the presenter to start the video call with the price and
		// free-trial duration it received.
		baseView.cancelDialog(DialogID.LOADING);
		SingleChatViewPresenter.instance().callVideo(price, videoFreeTryChatDuration);
	}

	@Override
	public void getWalletNotEnough() {
		baseView.cancelDialog(DialogID.LOADING);
		showOrangeDiamondNotEnoughDialog();
	}

	public void showOrangeDiamondNotEnoughDialog() {
		baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(baseView.getBaseActivity(), v -> {
			baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
		}, v -> {
			baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
		}, getResources().getString(R.string.you_zhai_bi_insufficient_to_call)), DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
	}

	@Override
	public void notSetupVideo() {
		baseView.cancelDialog(DialogID.LOADING);
		// Shows the not-open dialog, sends a command message to the partner and clears the video
		// flag.
		showCallNotOpenDialog(ResourceUtils.getString(R.string.not_set_up_video));
		CallUtils.sendCmdMessage(10, mUserID);
		isVideoCall = false;
	}

	public void showCallNotOpenDialog(String content) {
		customDialog = CustomDialogUtils.showCallNotOpenDialog(baseView.getBaseActivity(), content, ResourceUtils.getString(R.string.ok_call), new OnClickListener() {

			@Override
			public void onClick(View v) {
				baseView.cancelDialog(DialogID.CALL_NOT_OPEN_DIALOG);
			}
		});
		baseView.showDialog(customDialog, DialogID.CALL_NOT_OPEN_DIALOG);
	}

	@Override
	public void notSetupVoice() {
		baseView.cancelDialog(DialogID.LOADING);
		// Same flow for voice, with its own command and flag.
		showCallNotOpenDialog(ResourceUtils.getString(R.string.not_set_up_voice));
		CallUtils.sendCmdMessage(9, mUserID);
		isVoiceCall = false;
	}

	/**
	 * 获取数据成功
	 */
	@Override
	public void dismissDialog() {
		baseView.cancelDialog(DialogID.LOADING);
	}

	@Override
	public void readyCallVideo() {
		makesureCallVideo();

	}

	public boolean isVoiceClick() {
		return isVoiceClick;
	}

	public void keyBoardEvent(boolean isKeyboardShowing) {
		// Any keyboard change closes an open prompt popup.
		if (promptViewHelper != null && promptViewHelper.isShowing()) {
			promptViewHelper.dismissPopupWindow();
		}
	}

	@Subscribe
	public void onEvent(KeyboardEvent event) {
		// The bus event keeps the keyboard flag in step with the real keyboard state.
		isKeyboardShowing = event.keyboardShowing;
		keyBoardEvent(isKeyboardShowing);
	}

	/**
	 * 发送图片消息
	 */
	public void selectPicFromLocal() {

		if (isLiveRoom) {
			// Live-room mode launches the album from the room dialog fragment; otherwise from the
			// base view.
			AlbumSelectActivity.startFragment(mRoomDialogFragment, 6, ResourceUtils.getString(R.string.image_choose_num), 1, 18);
		} else {
			AlbumSelectActivity.startFragment(baseView, 6, ResourceUtils.getString(R.string.image_choose_num), 1, 18);
		}
	}

	/**
	 * 拍照发送图片消息
	 */
	public void selectedPhotoByCamera() {
		// The camera is refused while a call is active.
		if (MessageRecevieUtil.getInstance().isCalling()) {
			YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
		} else {
			if (isLiveRoom) {
				TakePhotoActivity.startForResult(mRoomDialogFragment, 10, false, ScreenUtils.getScreenWidth(getContext()));
			} else {
				TakePhotoActivity.startForResult(baseView.getFragment(), 10, false, ScreenUtils.getScreenWidth(getContext()));
			}
		}

	}

	/**
	 * 设置当前地址信息
	 */
	public void setMineLocation() {
	}

	/**
	 * 制作名片
	 */
	public void makeTheCard() {
		if (isLiveRoom) {
			ChooseZhaiYouActivity.startForResult(mRoomDialogFragment, 19, mUserID, 1, nickname, face);
		} else {
			ChooseZhaiYouActivity.startForResult(baseView.getFragment(), 19, mUserID, 1, nickname, face);
		}
	}

	/**
	 * 发送礼物
	 */
	public void sendTheGift() {
		// The gift flag is reset before a new gift flow; with the keyboard up in a live room the
		// keyboard is hidden and the dialog opens 200 ms later.
		isGiftCall = false;
		if (!isKeyboardShowing) {
			showGiftState();
		} else {
			if (isLiveRoom) {
				hideKeyBoardState();
				binding.bottomLayout.layoutInputLiveroom.btnGift.postDelayed(giftShowRunnable, 200);
			}
		}
	}

	private void showGiftState() {
		if (isLiveRoom) {
			// The transparent overlay is shown only when neither the panel nor the more-menu
			// already covers the bottom area.
			if (showPanel == false && ofModeMoreVisible.get() != VISIBLE) {
				ofModeMoreNullVisible.set(VISIBLE);
			}
		}

		// mUserID must hold a number here, since Long.parseLong throws on any other text.
		ChatGiftRechargeBaseDialog.GiftTarget giftTarget = new ChatGiftRechargeBaseDialog.GiftTarget(Long.parseLong(mUserID), "", nickname, sex);
		showSendGiftDialog(giftTarget);
	}

	private ChatGiftRechargeDialogUtils giftDialogHelper;
	public void showSendGiftDialog(final ChatGiftRechargeBaseDialog.GiftTarget targetList) {
		// The dialog helper is created once and reused; its listeners are set again on every call.
		if (giftDialogHelper == null) {
			giftDialogHelper = new ChatGiftRechargeDialogUtils(baseView);
		}
		giftDialogHelper.setOnSendGiftSuccessListener(new ChatGiftRechargeDialogUtils.OnSendGiftSuccessListener() {

			@Override
			public void onSendGift(ChatGiftRechargeBaseDialog dialog, long toUid, GiftBean giftBean, int num, RespSendGift respSendGift, String md5, boolean fromLivecdBtn) {
				// Uses the dialog's current gift when a dialog is passed, otherwise the gift from
				// the callback.
				GiftBean currentGift = dialog != null ? dialog.getCurrentGift() : giftBean;
				LogUtils.debug("--giftname--" + currentGift.name + "--face" + currentGift.getResource());
				isGiftCall = true;
				SingleChatViewPresenter.instance().sendGiftMessage(currentGift);
			}

		});
		// The gift list is fetched on every open; the dialog appears only when data arrives, and
		// an error shows a toast instead.
		ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {

			@Override
			public void onDataInstance(RespGiftList entity) {
				giftDialogHelper.showGiftDialog(targetList, entity, 2, false, null, false);
			}

			@Override
			public void onDataError(String msg, boolean rehttpsend, int others) {
				YzToastUtils.show(msg);
			}
		}, false, 2, RespGiftList.class);
		// Dismissing or hiding the dialog both remove the overlay and, in a live room, collapse
		// the panel and more-menu.
		giftDialogHelper.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				LogUtils.debug("yaoshi ------> dismiss");
				ofModeMoreNullVisible.set(GONE);
				if (isLiveRoom) {
					pannelVisible(GONE);
					moreModelVisible(GONE);
				}
			}
		});

		giftDialogHelper.setonHideDialogListener(new ChatGiftRechargeBaseDialog.HideDialogListener() {
			@Override
			public void hideDialog() {
				LogUtils.debug("yaoshi ------> hide");
				ofModeMoreNullVisible.set(GONE);
				if (isLiveRoom) {
					pannelVisible(GONE);
					moreModelVisible(GONE);
				}
			}
		});
	}

	/**
	 * On every hide or show change, any recording in progress is discarded and the recording UI
	 * reset. Call flags are cleared, the gift dialog is closed, and the hint and menu are rebuilt
	 * against the current IM permission.
	 */
	public void onHiddenChanged(boolean hidden) {
		isOnPause = hidden;
		initRecordBtn();
		binding.EaseVoiceRecorderView.discardRecording();
		recordBtnUp_event();

		isVideoCall = false;
		isVoiceCall = false;

		if (giftDialogHelper != null) {
			giftDialogHelper.dismiss();
		}

		setEdittextHintText();
		registerExtendMenuItem();
	}

	public void onResume() {
		// Outside a live room the input loses focus on resume; the live-room input is left alone.
		if (isLiveRoom == false) {
			binding.bottomLayout.layoutInput.etInput.clearFocus();
		}
	}

	public void sendCardMessage(Friend friend) {
		SingleChatViewPresenter.instance().sendCardMessage(friend);
	}

	public void setPromptViewHelper(PromptViewHelper promptViewHelper) {
		this.promptViewHelper = promptViewHelper;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (giftDialogHelper != null) {
			giftDialogHelper.dismiss();
		}
		SingleChatViewPresenter.instance().dismissPopWindow();
		if (isLiveRoom) {
			destroy();
		}
	}

	/**
	 * 初始化pager的数据
	 */
	private void initPanelViewpager() {
		// The fragment list must be built before the adapter; the fragment manager comes from the
		// room dialog fragment or from the base view's fragment, depending on mode.
		initFragmentList();
		if (isLiveRoom) {
			binding.bottomLayout.layoutPanel.viewPager.setAdapter(new ExpressionFragmentAdapter(mRoomDialogFragment.getChildFragmentManager(), list_fragmet));
		} else {
			binding.bottomLayout.layoutPanel.viewPager.setAdapter(new ExpressionFragmentAdapter(baseView.getFragment().getChildFragmentManager(), list_fragmet));
		}

		binding.bottomLayout.layoutPanel.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the two tab buttons in step with the pager's page.
				if (position == 0) {
					binding.btnExpression.setSelected(false);
					binding.tvEmoj.setSelected(true);
				} else if (position == 1) {
					binding.btnExpression.setSelected(true);
					binding.tvEmoj.setSelected(false);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * 加载 表情 表情包 界面
	 */
	private void initFragmentList() {
		ChatEmojExpressionFragment chatEmojExpressionFragment = new ChatEmojExpressionFragment();

		ChatExpressionFragment chatExpressionFragment = new ChatExpressionFragment();
		list_fragmet.add(chatEmojExpressionFragment);
		list_fragmet.add(chatExpressionFragment);

		// Picking an expression appends its name and a space to the input; an emoji appends its
		// emoji string and a space. Both show the VIP dialog instead when IM is not allowed.
		chatExpressionFragment.setOnSendExpressionListener(expressionEntity -> {
			if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
				showLimitIMDialog();
			} else {
				ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + expressionEntity.name + " ");
			}
		});
		chatEmojExpressionFragment.setOnSendExpressionListener(expressionEntity -> {
			if (!IMLimitUtils.isAllowToUseIM(mUserID)) {
				showLimitIMDialog();
			} else {
				ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + expressionEntity.getEmojiString() + " ");
			}

		});

	}

	/**
	 * 更新语音的状态
	 * 
	 * @param message
	 * @param positon
	 */
	public void modifyVoiceMessageToAdapter(final BaseSingleMessage message, final int positon) {
		// The row is refreshed on the main thread, and the message is saved without being re-added
		// to the adapter.
		ObservableWrapper.create(new ObservableOnSubscribe<Object>() {

			@Override
			public void subscribe(ObservableEmitter<Object> e) throws Exception {
				headerAndFooterWrapper.notifyItemChanged(positon);
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
		SingleChatViewPresenter.instance().saveMessage_not_add_apater(message, mUserID);

	}

	/**
	 * 从新发送消息
	 * 
	 * @param message
	 */
	public void reSendMessage(BaseSingleMessage message) {
		SingleChatViewPresenter.instance().resendMessage(message);
	}

	/**
	 * 点击对方的图像信息
	 * 
	 * @param userId
	 */
	public void goToZoom(String userId) {
		BusinessHelper.getInstance().goZone_forResult(baseView, userId, 21);
	}

	/**
	 * 语音是否点击
	 * 
	 * @param isclick
	 */
	public void voiceClcik(boolean isclick) {
		this.isVoiceClick = isclick;

	}

	/**
	 * 获取适配器的数据集合
	 * 
	 * @return
	 */
	public List<BaseSingleMessage> getAdaperData() {
		return mAdapter.getmMessages();
	}

	/**
	 * 删除单条数据
	 * 
	 * @param message
	 */
	public void removeMessage(BaseSingleMessage message) {
		SingleChatViewPresenter.instance().removeMessage(message, mUserID);
	}

	public SingleChatMessageAdapter getmAdapter() {
		return mAdapter;
	}

	public class ModudleTypeClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

		@Override
		public void onClick(int itemId, View view) {
			// Items 15 and 17, the video-call and gift items in the switch below, still work when
			// IM is not allowed; every other item then shows the VIP dialog.
			if (IMLimitUtils.isAllowToUseIM(mUserID) || itemId == 15 || itemId == 17) {
				switch (itemId) {
					case 11:
						selectedPhotoByCamera();
						TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_album");
						break;
					case 12:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_camera");
						selectPicFromLocal();
						break;
					case 13:
						setMineLocation();
						break;
					case 14://语音通话
						startCallVoice();
						break;
					case 15:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_vchat");
						startCallVideo();
						break;
					case 16:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_contactcard");
						makeTheCard();
						break;
					case 17:
						TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_gift");
						sendTheGift();
						break;
					case 18://转账
						TalkingDataHelper.getINSTANCE().onEvent(getContext(), "chatpage_more_transfer");
						transferGoldFirfly();
						break;
					default:
						break;
				}
			} else {
				showLimitIMDialog();
			}
		}
	}

	public void setAudioSpeakOff() {
		// The tip shows for 2000 ms before audioModelRunnable hides it.
		ofAudioModelVisible.set(VISIBLE);
		ofAudioModelText.set(ResourceUtils.getString(R.string.audio_speak_off));
		YzApplication.commonHandler.postDelayed(audioModelRunnable, 2000);
	}

	public void setAudioSpeakOn() {
		ofAudioModelVisible.set(VISIBLE);
		ofAudioModelText.set(ResourceUtils.getString(R.string.audio_speak_on));
		YzApplication.commonHandler.postDelayed(audioModelRunnable, 2000);

	}

	public void checkUserWallet(int category) {
		// When the user is on the defriend list, the wallet is not checked; loading is closed and
		// a toast asks to undo the defriend first.
		if (FriendManager.getInstance().isYourDeFriend(mUserID)) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			baseView.cancelDialog(DialogID.LOADING);
			return;

		} else {
			SingleChatViewPresenter.instance().requestCheckUserWallet(category);
		}
	}

	public boolean getIsLiveRoom() {
		return isLiveRoom;
	}

	/**
	 * Order matters: the draft is saved and the voice helper stopped before the presenter is
	 * destroyed. Incoming call and voice rows are then marked read, the newest row (index 0) is
	 * written to recent chats, and only then is the view unregistered from the bus.
	 */
	public void destroy() {
		hideKeyBoardState();
		handlerDraft();
		VoiceMessageHelper.getInstance(binding.mainLayout.lvMessageRecord).destroy();
		SingleChatViewPresenter.instance().destroy();
		setCallVideoOrVoiceReaded();
		if ((mAdapter.getmMessages().size()) > 0)
			RecentChatManager.getInstance().addOrUpdateChatMessage(mAdapter.getMessage(0), false, false, null);

		if (giftDialogHelper != null) {
			giftDialogHelper.dismiss();
		}
		EventBus.get().unregister(this);
	}

	private void showKeyBoardState() {
		if (isLiveRoom) {
			UiTool.showKeyboard(binding.bottomLayout.layoutInputLiveroom.etInput);
		} else {
			UiTool.showKeyboard(binding.bottomLayout.layoutInput.etInput);
		}
	}

	private void hideKeyBoardState() {
		if (isLiveRoom) {
			UiTool.hideKeyboard(binding.bottomLayout.layoutInputLiveroom.etInput);
		} else {
			UiTool.hideKeyboard(binding.bottomLayout.layoutInput.etInput);
		}
	}

	public void setCallVideoOrVoiceReaded() {
		// Only incoming video-call, voice-call and voice rows are passed on; outgoing ones are
		// skipped.
		for (BaseSingleMessage message : mAdapter.getmMessages()) {
			// Incoming video calls, voice calls and voice messages are marked as read
			// before the view is destroyed.
			if (message.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL || message.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL || message.msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
				if (message.isFromMe() == false) {
					setMessageReaded(message);
				}
			}
		}
	}

	/**
	 * Call rows go from isClick 0 to 1, and voice rows from isHearing 1 to 0; each changed row is
	 * saved, and rows already in their read state are left alone.
	 */
	public void setMessageReaded(BaseSingleMessage message) {

		if (message.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL && ((SingleCallVideoMessage) message).isClick == 0) {
			((SingleCallVideoMessage) message).isClick = 1;
			ChatMessageManager.getInstance().addOrUpdateMessage(mUserID, message);
		} else if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL && ((SingleCallVoiceMessage) message).isClick == 0) {
			((SingleCallVoiceMessage) message).isClick = 1;
			ChatMessageManager.getInstance().addOrUpdateMessage(mUserID, message);
		} else if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE && ((SingleVoiceMessage) message).isHearing == 1) {
			((SingleVoiceMessage) message).isHearing = 0;
			ChatMessageManager.getInstance().addOrUpdateMessage(mUserID, message);
		}
	}

	private void handlerDraft() {
		// 三种状态更改：1、从无到有 2、从有到无 3、有至新的有
		String inputText = ofEtInputText.get();
		RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetIdSingleChat(mUserID);
		if (recentChat != null) {
			// The draft is written only when the two values differ and are not both null. For
			// example, a draft "hi" with empty input becomes "", while null input with a null
			// draft is skipped.
			if ((inputText != null || recentChat.draft != null) && (inputText == null || !inputText.equals(recentChat.draft))) {
				recentChat.draft = inputText;
				RecentChatManager.getInstance().updateByTargetid(mUserID, recentChat, false, true);
			}
		} else {
			// Without a recent-chat record, a new one is created only when there is non-empty
			// text.
			if (StringUtils.isNotEmpty(inputText)) {
				RecentChatManager.getInstance().addOrUpdate(0, mUserID, System.currentTimeMillis(), null, null, false, true, inputText);
			}
		}
	}

	private void transferGoldFirfly() {
		// Transfers open only for friends; otherwise the tap does nothing.
		if (FriendManager.getInstance().isYourFriend(mUserID)) {
			ChatTransferFragment.start(baseView, mUserID, 20);
			TalkingDataHelper.getINSTANCE().onEvent(baseView.getContext(), "tab_message_friends_chat_more_transfer");
		}
	}

	public void transferSuc(String num) {
		SingleChatViewPresenter.instance().transferGoldFirfly(StringUtils.toInt(num));
	}

	public class OnMessageRecycleViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

		@Override
		public boolean onPreDraw() {
			// Puts the bound scroll position back to 0 before drawing and returns true so the
			// frame is drawn.
			ofScrollPosition.set(0);
			return true;
		}
	}

	/**
	 * The cancel button only closes the dialog; the other closes it and opens the VIP page for
	 * this user.
	 */
	private void showLimitIMDialog() {
		baseView.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseView.getBaseActivity(), new OnClickListener() {
			@Override
			public void onClick(View v) {
				baseView.cancelDialog(DialogID.IM_LIMIT_DIALOG);
			}
		}, new OnClickListener() {
			@Override
			public void onClick(View v) {
				baseView.cancelDialog(DialogID.IM_LIMIT_DIALOG);
				BusinessHelper.getInstance().goVIP_forResult(baseView, 22, mUserID);
			}
		}, ResourceUtils.getString(R.string.ban_use_im_tips), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.become_vip)), DialogID.IM_LIMIT_DIALOG);
	}

	private boolean isAllowToUseIM() {
		return IMLimitUtils.isAllowToUseIM(mUserID);
	}

}

/*
 * Runs one one-to-one chat screen. It loads history pages from SingleChatModel, builds outgoing
 * text, card, gift, transfer, voice and picture messages, saves each change of send state and
 * reports results to a SingleChatViewHelperListener. One shared instance is used, and
 * setListenerAndBaseView must run first, because it sets mUid and calls init, which registers with
 * the event bus and loads the first page. Send results come back through SingleMessageSender
 * callbacks into messageSendSuccess or messageSendCallBackError, and both end in saveMessage,
 * which informs the listener. The flags banSend, isDelect and isDeFirend are shared by the send,
 * resend and deletion callbacks.
 */
package com.ixnetor.community.ui.biz.chat.ChatHelper;

import android.os.Handler;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxException;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.AlbumPhotoEntity;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.entity.hotdata.GiftBean;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.helper.picture.SinglePictureMessageUploadMap;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.model.SingleChatModel;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageHelper;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSender;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.widget.popupwindow.OtherZoneSingleLivePopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.YzBusinessUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections.CollectionUtils;

/**
 * Acts as the presenter and also as four callback targets: send results, the video-price popup
 * choice, friend-deletion updates and received commands. The two command callbacks at the bottom
 * have empty bodies.
 */
public class SingleChatViewPresenter implements SingleMessageSender.MessageSendResultListener,
		OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter, DeletFriendListUtils.DelectFriendListener,
		MessageRecevieUtil.MessageRecevieListener {

	/**
	 * Built lazily by instance(). destroy sets it back to null, so the next instance() call builds
	 * a new presenter and its constructor registers the listeners again.
	 */
	private static SingleChatViewPresenter		instance;
	private SingleChatViewHelperListener		listener;
	private BaseView							baseView;
	/**
	 * Uid of the chat partner. getSingleLiveSettingData and requestCheckUserWallet pass it to
	 * Long.parseLong, so it must be numeric there.
	 */
	public String								mUid;
	public String								face;
	/**
	 * Page size passed to model.loadMessages together with the caller's position.
	 */
	private int									mPageSize			= 20;
	/**
	 * Starts empty and is filled by syncUserInfo. The delete tips and the call setup read it, and
	 * transferGoldFirfly falls back to the friend record while it is still empty.
	 */
	private String								nickname			= "";
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds it, so instance() must
	 * first run on a thread with a Looper, normally the main thread.
	 */
	private Handler								handler				= new Handler();
	/**
	 * Lets only one history load run at a time. A second loadMessages call made during a load is
	 * dropped, not queued. The flag is reset in onComplete and in onError.
	 */
	private boolean								isGettingRecorder	= false;
	/**
	 * Maps the server msgid to the message after a successful send. Entries are only added in this
	 * class.
	 */
	private Map<String, BaseSingleMessage>		map_send_messages	= new HashMap<>();
	private PictureUploadPrecess				mPictureUploadPrecess;
	private PictureMessageSender				mPictureSender;
	/**
	 * When true, resendMessage does nothing. init and DeletFriendList set it, and ReAddFriend
	 * clears it.
	 */
	private boolean								banSend				= false;
	/**
	 * Set together with banSend but never cleared here. The send paths only fail when isDelect is
	 * true and DeletFriendListUtils still lists the uid.
	 */
	private boolean								isDelect			= false;
	private boolean								isSend				= false;
	private OtherZoneSingleLivePopupWindow		otherZoneSingleLivePopupWindow;
	private Friend								friend;
	private ExecutorService						singleThreadPool	= Executors.newSingleThreadExecutor();
	/**
	 * Maps the original path of a picked photo to its outgoing picture message. onMsgSuccess uses
	 * it to find the same object again through object_path.
	 */
	private Map<String, SinglePictureMessage>	map_imag			= new HashMap<>();
	/**
	 * Set when the user confirms the resend dialog. The removeMessage callbacks consume it to
	 * start reSendMessage_Allow once.
	 */
	private boolean								isReSend			= false;
	/**
	 * Recomputed by chargeDeFriend at the start of each send, so it shows the defriend state at
	 * the time of the most recent send.
	 */
	private boolean								isDeFirend			= false;
	/**
	 * Read from the recent-chat record in init before cleanUnread clears the stored count.
	 */
	private int									unReadCount			= 0;
	private String								WEIXIN				= "微信";
	private String								qq					= "qq";
	private String								QQ					= "QQ";
	private ChatUserInfoEntity					userInfoEntity;
	private Map<String, BaseSingleMessage>		map_txt				= new HashMap<>();
	/**
	 * destroy sets this to null, so the presenter must not be used after destroy. instance()
	 * builds a new one.
	 */
	private SingleChatModel						model				= new SingleChatModel();

	/**
	 * Registers this presenter as the send-result listener and the deletion listener. destroy
	 * passes null to both setters.
	 */
	private SingleChatViewPresenter() {
		SingleMessageSender.getInstance().setMessageSendResultListener(this);
		DeletFriendListUtils.getInstance().setFriendDeletListListener(this);
	}

	/**
	 * Uses double-checked locking, so concurrent first calls build only one presenter.
	 */
	public static SingleChatViewPresenter instance() {
		if (instance == null) {
			synchronized (SingleChatViewPresenter.class) {
				if (instance == null) {
					instance = new SingleChatViewPresenter();
				}
			}
		}

		return instance;
	}

	/**
	 * Must run before any other method, because init and every send path read mUid, listener and
	 * baseView.
	 */
	public void setListenerAndBaseView(SingleChatViewHelperListener listener, BaseView baseView, String mUid) {
		this.listener = listener;
		this.baseView = baseView;
		this.mUid = mUid;
		init();
	}

	/**
	 * Calls run in this order: register on the bus so that onEvent and onPictureEvent receive
	 * events, set the deletion flags, read friend and unread data for uids that are not official,
	 * clear the unread count, start the picture sender, then fetch the partner profile and the
	 * first page, position 0.
	 */
	public void init() {
		EventBus.get().register(this);
		if (DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
			banSend   = true;
			isDelect  = true;
		}
		if (!YzBusinessUtils.isOfficialUid(mUid)) {
			friend = FriendManager.getInstance().getFriendByUid(mUid);
			RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetIdSingleChat(mUid);
			if (recentChat != null) {
				// Captured here because cleanUnread, a few lines below, sets the stored count to
				// zero.
				unReadCount = recentChat.unreadCount;
			}
		}
		cleanUnread();
		mPictureUploadPrecess = new PictureUploadPrecess();
		mPictureSender        = PictureMessageSender.getInstance();
		mPictureSender.start();
		syncUserInfo();
		loadMessages(0);
	}

	/**
	 * Undoes the registrations made in the constructor and in init, and drops the references. Any
	 * later callback finds listener null and skips its UI calls.
	 */
	public void destroy() {
		SingleMessageSender.getInstance().setMessageSendResultListener(null);
		DeletFriendListUtils.getInstance().setFriendDeletListListener(null);
		EventBus.get().unregister(this);
		instance = null;
		listener = null;
		baseView = null;
		model    = null;
	}

	public void dismissPopWindow() {
		if (otherZoneSingleLivePopupWindow != null) {
			otherZoneSingleLivePopupWindow.dismissPopupWindow();
		}
	}

	/**
	 * Caches face and nickname for later calls and tips. If an error occurs, the listener gets
	 * false with a null entity and both cached values stay as they were.
	 */
	public void syncUserInfo() {
		model.syncUserInfo(mUid).subscribe(new RxSubscriber<ChatUserInfoEntity>(null) {
			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Throwable e) {
				if (listener != null) {
					listener.onSyncUserInfoResult(false, null);
				}
			}

			@Override
			public void onNext(ChatUserInfoEntity entity) {
				userInfoEntity = entity;
				face = entity.face;
				nickname = entity.nickname;
				if (listener != null) {
					listener.onSyncUserInfoResult(true, entity);
				}
			}
		});
	}

	/**
	 * The map step runs before the subscriber. On a non-empty page it swaps in the in-memory
	 * picture messages. On an empty first page for an official uid it adds a greeting.
	 */
	public void loadMessages(final int position) {
		if (isGettingRecorder) {
			LogUtils.i("当前真获取聊天记录");
			return;
		}
		LogUtils.i("开始获取聊天记录：" + position);
		isGettingRecorder = true;
		model.loadMessages(mUid, position, mPageSize).map(new Function<List<BaseSingleMessage>, List<BaseSingleMessage>>() {
			@Override
			public List<BaseSingleMessage> apply(List<BaseSingleMessage> messages) throws Exception {
				List<BaseSingleMessage> result = messages;
				// Copies the page into a new list in the same order, so the instances held in
				// SinglePictureMessageUploadMap can replace the stored rows.
				if (CollectionUtils.isNotEmpty(messages)) {
					result = new ArrayList<>(messages.size());
					for (BaseSingleMessage message : messages) {
						// picture messages still uploading are replaced by their in-memory instance
						if (message.msgType == BaseSingleMessage.MSG_TYPE_PICTURE) {
							SinglePictureMessage picMessage = SinglePictureMessageUploadMap.get(message.msgid);
							if (picMessage != null) {
								result.add(picMessage);
								continue;
							}
						}
						result.add(message);
					}
				} else if (YzBusinessUtils.isOfficialUid(mUid) && position == 0) {
					result = new ArrayList<>();
					String content = StringUtils.format(ResourceUtils.getString(R.string.custom_service_greet), AccountInfoUtils.getCurrentUser().nickname);
					SingleTextMessage greetMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), mUid, content);
					ChatMessageManager.getInstance().addOrUpdateMessage(mUid, greetMessage);
					RecentChatManager.getInstance().addOrUpdateChatMessage(greetMessage, false, true, null);
					result.add(greetMessage);
				}
				return result;
			}
		}).subscribe(new RxSubscriber<List<BaseSingleMessage>>(null) {
			@Override
			public void onComplete() {
				isGettingRecorder = false;
			}

			@Override
			public void onError(Throwable e) {
				isGettingRecorder = false;
				if (listener != null) {
					listener.onLoadMessagesResult(false, null);
				}
			}

			@Override
			public void onNext(List<BaseSingleMessage> messages) {
				// The listener is called only for a non-empty list. An empty page calls no
				// listener method.
				if (CollectionUtils.isNotEmpty(messages)) {
					if (listener != null) {
						listener.onLoadMessagesResult(true, messages);
					}
				}
				// A null list on the first page adds the model's defriend notice, if there is one.
				// The notice is saved without the send-result callback and passed to onLoadNotice.
				if (messages == null && position == 0) {
					BaseSingleMessage singleMessage = model.getDefriendNotice(mUid);
					if (singleMessage != null) {
						saveMessage_not_add_apater(singleMessage, mUid);
						if (listener != null) {
							listener.onLoadNotice(singleMessage);
						}
					}
				}
			}
		});
	}

	/**
	 * Passes the read receipt to SingleMessageHelper. onEvent calls it for each received message
	 * that is not a notify message.
	 */
	public void sendMessageTobeReadState(final BaseSingleMessage message) {
		SingleMessageHelper.getInstance().sendMessageTobeReadState(message);
	}

	/**
	 * Saves without a subscriber, so the listener gets no onSendMessageResult call. This is used
	 * for notices and notify messages that the caller has already shown.
	 */
	public void saveMessage_not_add_apater(BaseSingleMessage message, String uid) {
		model.saveMessage(uid, message).compose(RxSchedulers.<BaseSingleMessage> io_main()).subscribe();
	}

	/**
	 * Text that fails StringUtils.isNotEmpty is dropped without any message.
	 */
	public void sendTextMessage(String value) {
		if (StringUtils.isNotEmpty(value)) {
			sendTXTMsg(value);
		}
	}

	/**
	 * Every send path follows the same pattern. The message starts in the sending state. It
	 * fails to the failed state when the client is not logged in, when the partner is defriended,
	 * or when the partner is pending deletion; the deletion case also adds a tips message.
	 * Otherwise the message is saved and then dispatched.
	 */
	public void sendTXTMsg(String value) {
		// Runs first, so that the isDeFirend check below uses the current friend state.
		chargeDeFriend();
		final SingleTextMessage message_text = SingleMessageBuildHelper.buildTextMessage(mUid, AccountInfoUtils.getCurrentUid(), value);
		message_text.sendState = BaseMessage.SEND_STATUS_SENDING;
		if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
			if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
				messageSendFail(message_text);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(message_text);
			}
		} else {
			messageSendFail(message_text);
		}
		// Runs whatever the send outcome, so a failed text message still updates the recent-chat
		// entry. Only the text path does this.
		RecentChatManager.getInstance().addOrUpdateChatMessage(message_text, false, true, null);

	}

	/**
	 * Shows a toast and sets isDeFirend when the partner is defriended, and clears the flag
	 * otherwise. Each send path and onPictureEvent call it first.
	 */
	public void chargeDeFriend() {
		if (FriendManager.getInstance().isYourDeFriend(mUid)) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			isDeFirend = true;
		} else {
			isDeFirend = false;
		}
	}

	/**
	 * Adds a local tips message naming the partner. If syncUserInfo has not finished yet, nickname
	 * is still empty here.
	 */
	public void tipsOfdelectFriendItem() {
		String tips = String.valueOf(StringUtils.formatHttp(BaseApplication.context, R.string.delet_friend_tips, nickname));
		SingleTipsMessage message = SingleMessageBuildHelper.buildTipsMessage(tips, mUid);
		saveMessage(message, message.touid);
	}

	/**
	 * Saves first, so the listener shows the message in the sending state. It then hands the
	 * message to SingleMessageHelper to dispatch. The result comes back through onMsgSuccess or
	 * onMsgFail.
	 */
	public void sendMessageState(BaseSingleMessage message) {
		saveMessage(message, message.touid);
		SingleMessageHelper.getInstance().sendMessageState(message, mUid);
	}

	/**
	 * Marks the message failed and saves it. The save callback then reports it to the listener
	 * like any other saved message.
	 */
	public void messageSendFail(BaseSingleMessage message) {
		message.sendState = BaseMessage.SEND_STATUS_FAILED;
		saveMessage(message, message.touid);
	}

	/**
	 * Saves on the io scheduler and delivers the result on the main thread. On success the
	 * listener is told first, then addDeFriendMessage runs. Each successful save while isDeFirend
	 * is true therefore adds one more defriend notice. Only RxException failures reach the
	 * listener; other errors are dropped.
	 */
	public void saveMessage(final BaseSingleMessage message, String uid) {
		model.saveMessage(uid, message).compose(RxSchedulers.<BaseSingleMessage> io_main()).subscribe(new RxSubscriber<BaseSingleMessage>(null) {

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Throwable e) {
				if (e instanceof RxException && listener != null) {
					listener.onSendMessageResult(false, null, ((RxException)e).getMsg());
				}
			}

			@Override
			public void onNext(BaseSingleMessage message) {
				if (listener != null) {
					listener.onSendMessageResult(true, message, "");
				}
				addDeFriendMessage();
			}
		});
	}

	/**
	 * Does nothing unless the last chargeDeFriend found the partner defriended and the model has a
	 * notice for mUid.
	 */
	public void addDeFriendMessage() {
		if (isDeFirend) {
			BaseSingleMessage singleMessage = model.getDefriendNotice(mUid);
			if (singleMessage != null) {
				saveMessage_not_add_apater(singleMessage, mUid);
				if (listener != null) {
					listener.onLoadNotice(singleMessage);
				}
			}
		}
	}

	/**
	 * The map step registers the photo path in map_imag and starts the upload through sendPicMsg
	 * before the message is saved. The flatMap then saves it, and the saved message goes to the
	 * listener on the main thread. The per-call callbacks send results to messageSendSuccess or
	 * messageSendCallBackError, so success here does not look up map_imag.
	 */
	public void sendPictureMessage(final AlbumPhotoEntity photoEntity, final SinglePictureMessage message_img) {
		ObservableWrapper.just(photoEntity).map(new Function<AlbumPhotoEntity, SinglePictureMessage>() {
			@Override
			public SinglePictureMessage apply(AlbumPhotoEntity photoEntity) throws Exception {
				LogUtils.debug("--------sendPictureMessage-------------sendPictureMessage------");
				map_imag.put(photoEntity.getOriginalPath(), message_img);
				SingleMessageSender.getInstance().sendPicMsg(message_img, message_img.touid, new SingleMessageSender.MessageSendResultListener() {

					@Override
					public void onMsgSuccess(BaseSingleMessage message, String msgid) {
						map_send_messages.put(msgid, message);
						messageSendSuccess(message);
					}

					@Override
					public void onMsgFail(BaseSingleMessage message, int error) {
						messageSendCallBackError(message, error);
					}
				});
				return message_img;
			}
		}).flatMap(new Function<SinglePictureMessage, Observable<SinglePictureMessage>>() {
			@Override
			public Observable<SinglePictureMessage> apply(SinglePictureMessage singlePictureMessage) throws Exception {
				return model.saveMessage(singlePictureMessage.touid, singlePictureMessage).observable();
			}
		}).subscribeOn(Schedulers.io())
		  .observeOn(AndroidSchedulers.mainThread())
		  .subscribe(new Consumer<SinglePictureMessage>() {
			@Override
			public void accept(SinglePictureMessage singlePictureMessage) {
				if (listener != null) {
					listener.onSendMessageResult(true, singlePictureMessage, "");
				}
			}
		}, new ErrorConsumer<Throwable>(){
			@Override
			public void errorDetail(String msg) {
			}
		});


	}
	/**
	 * Marks the message sent and saves it. The save callback refreshes it in the listener.
	 */
	public void messageSendSuccess(BaseSingleMessage message) {
		message.sendState = BaseMessage.SEND_STATUS_SUCCESSED;
		saveMessage(message, message.touid);
	}

	/**
	 * Error 210 maps to the defriend state, and every other error maps to failed.
	 */
	public void messageSendCallBackError(BaseSingleMessage message, int error) {
		if (error != 210) {
			message.sendState = BaseMessage.SEND_STATUS_FAILED;
		} else {
			message.sendState = BaseMessage.SEND_STATUS_DEFRIEND;
		}
		saveMessage(message, message.touid);
	}

	/**
	 * Nothing happens while banSend is true. If the partner is defriended, only a toast is shown.
	 * Otherwise confirming the dialog deletes the old copy and sets isReSend. The deletion result
	 * is delivered on the main thread after this click handler returns, so the flag is always set
	 * before removeMessage's callbacks read it.
	 */
	public void resendMessage(final BaseSingleMessage message) {
		if (!banSend) {
			if (FriendManager.getInstance().isYourDeFriend(mUid)) {
				YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
			} else {
				baseView.showDialog(CustomDialogUtils.showTextTwoButtonDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.resend_message_tips), v -> {
					baseView.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG);
				}, v -> {
					baseView.cancelDialog(DialogID.RESEND_MESSAGE_DIALOG);
					removeMessage(message, message.touid);
					isReSend = true;
				}), DialogID.RESEND_MESSAGE_DIALOG);
			}

		}
	}

	/**
	 * Deletes the message on the io scheduler and reports the result on the main thread. Both a
	 * successful delete and an RxException failure start the pending resend once, if isReSend is
	 * set. Any other error neither reports nor resends.
	 */
	public void removeMessage(BaseSingleMessage message, String uid) {
		model.deleteMessage(uid, message).compose(RxSchedulers.<BaseSingleMessage> io_main()).subscribe(new RxSubscriber<BaseSingleMessage>(null) {

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Throwable e) {
				if (e instanceof RxException) {
					if (listener != null) {
						listener.onRemoveMessageResult(false, message, e.getMessage().toString());
					}
					if (isReSend) {
						isReSend = false;
						reSendMessage_Allow(message);
					}
				}
			}

			@Override
			public void onNext(BaseSingleMessage baseSingleMessage) {
				if (listener != null) {
					listener.onRemoveMessageResult(true, baseSingleMessage, "");
				}
				if (isReSend) {
					isReSend = false;
					reSendMessage_Allow(message);
				}
			}
		});
	}

	/**
	 * Resends through the path for each type. A type not listed here leaves the message in the
	 * sending state without sending it. Text also drops its map_txt entry.
	 */
	public void reSendMessage_Allow(BaseSingleMessage message) {
		// If the client is not logged in, the message is marked failed and saved, and no
		// type-specific path runs.
		if (!SingleMessageSender.getInstance().isLoginSuccess()) {
			message.sendState = BaseMessage.SEND_STATUS_FAILED;
			saveMessage(message, message.touid);
		} else {
			message.sendState = BaseMessage.SEND_STATUS_SENDING;
			switch (message.msgType) {
				case BaseSingleMessage.MSG_TYPE_TEXT:
					final SingleTextMessage message_text = (SingleTextMessage) message;
					map_txt.remove(message.msgid);
					sendMessageState(message_text);
					break;
				case BaseSingleMessage.MSG_TYPE_PICTURE:
					// Pictures bypass sendMessageState. The listener is told first, the message is
					// saved, and then it is uploaded with its own callbacks instead of the
					// map_imag lookup used by onMsgSuccess.
					final SinglePictureMessage message_img = (SinglePictureMessage) message;
					if (listener != null) {
						listener.onSendMessageResult(true, message, "");
					}
					saveMessage(message_img, message_img.touid);
					SingleMessageSender.getInstance().sendPicMsg(message_img, message_img.touid, new SingleMessageSender.MessageSendResultListener() {

						@Override
						public void onMsgSuccess(BaseSingleMessage message, String msgid) {
							map_send_messages.put(msgid, message);
							messageSendSuccess(message);
						}

						@Override
						public void onMsgFail(BaseSingleMessage message, int error) {
							messageSendCallBackError(message, error);
						}
					});
					break;
				case BaseSingleMessage.MSG_TYPE_VOICE:
					final SingleVoiceMessage message_voice = (SingleVoiceMessage) message;
					message_voice.sendState = BaseMessage.SEND_STATUS_SENDING;
					sendMessageState(message_voice);
					break;
				case BaseSingleMessage.MSG_TYPE_CARD:
					final SingleCardMessage message_card = (SingleCardMessage) message;
					sendMessageState(message_card);
					break;
				case BaseSingleMessage.MSG_TYPE_LOCATION:
					final SingleLocationMessage message_location = (SingleLocationMessage) message;
					sendMessageState(message_location);
					break;
				case BaseSingleMessage.MSG_TYPE_GIFT:
					final SingleGiftMessage message_gift = (SingleGiftMessage) message;
					sendMessageState(message_gift);
					break;
				case BaseSingleMessage.MSG_TYPE_TRANSFER_GOLD_FIRFLY:
					final SingleTransferMessage message_transter = (SingleTransferMessage) message;
					sendMessageState(message_transter);
					break;
			}
		}
	}

	/**
	 * Uses the same login, defriend and deletion gate as text, but does not update the recent-chat
	 * entry.
	 */
	public void sendCardMessage(Friend friend) {
		chargeDeFriend();
		SingleCardMessage message_card = SingleMessageBuildHelper.buildCardMessage(AccountInfoUtils.getCurrentUid(), mUid, friend, System.currentTimeMillis(), AccountInfoUtils
				.getCurrentUser().face);
		message_card.sendState = BaseMessage.SEND_STATUS_SENDING;
		if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
			if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
				messageSendFail(message_card);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(message_card);
			}
		} else {
			messageSendFail(message_card);
		}
	}

	/**
	 * Same gate as sendCardMessage. The gift's resource, name and gid are copied into the message
	 * when it is built.
	 */
	public void sendGiftMessage(GiftBean currentGift) {
		chargeDeFriend();
		SingleGiftMessage message_gift = SingleMessageBuildHelper.buildGiftMessage(AccountInfoUtils.getCurrentUid(), mUid, AccountInfoUtils.getCurrentUser().face,
				currentGift.getResource(), System.currentTimeMillis(), currentGift.name, currentGift.gid);
		message_gift.sendState = BaseMessage.SEND_STATUS_SENDING;
		if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
			if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
				messageSendFail(message_gift);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(message_gift);
			}
		} else {
			messageSendFail(message_gift);
		}
	}

	/**
	 * Fills an empty nickname from the friend record before building the message. If there is no
	 * friend record, the transfer is built with an empty nickname.
	 */
	public void transferGoldFirfly(int num) {
		chargeDeFriend();
		if (nickname.length() == 0) {
			Friend friend = FriendManager.getInstance().getFriendByUid(mUid);
			nickname = friend != null ? friend.nickname : nickname;
		}
		SingleTransferMessage message_transfer = SingleMessageBuildHelper.buildTransferMessage(AccountInfoUtils.getCurrentUid(), mUid, num, nickname);
		message_transfer.sendState = BaseMessage.SEND_STATUS_SENDING;
		if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
			if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
				messageSendFail(message_transfer);
				tipsOfdelectFriendItem();
			} else {
				sendMessageState(message_transfer);
			}
		} else {
			messageSendFail(message_transfer);
		}
	}

	/**
	 * The popup is created only when the video switch is 1 and the price is above zero, and only
	 * the first time. Later calls keep the price set at creation. If no popup exists,
	 * showVideoPriceWindow calls readyCallVideo directly.
	 */
	public void getSingleLiveSettingData() {
		model.getSingleLiveSettingData(Long.parseLong(mUid)).subscribeUiHttpRequest(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {
			@Override
			public void onException(Throwable e) {
				super.onException(e);
				if (listener != null) {
					listener.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				super.onFailed(code, msg);
				if (listener != null) {
					listener.getSetDataFail(msg);
				}
			}

			@Override
			public void onSuccess(RespSingleLiveSettingBean result) {
				if (result.httpRequestSuccess()) {
					if (result.getResult().getVideoSwitch() == 1 && result.getResult().getVideoPrice() > 0) {
						if (otherZoneSingleLivePopupWindow == null) {
							otherZoneSingleLivePopupWindow = new OtherZoneSingleLivePopupWindow(baseView.getContext());
							otherZoneSingleLivePopupWindow.setVideoLivePrice(result.getResult().getVideoPrice());
							otherZoneSingleLivePopupWindow.setSingleLiveChooseLisenter(SingleChatViewPresenter.this);
						}
					}
				} else {
					result.toastDetail();
				}
			}
		});
	}

	/**
	 * Shows the price popup when getSingleLiveSettingData created one. Otherwise it goes straight
	 * to readyCallVideo.
	 */
	public void showVideoPriceWindow() {
		if (otherZoneSingleLivePopupWindow != null) {
			otherZoneSingleLivePopupWindow.showPopupWindow();
		} else {
			if (listener != null) {
				listener.readyCallVideo();
			}
		}
	}

	/**
	 * Category 1 leads to voice callbacks and category 2 to video callbacks. For code 1 the
	 * pre-order fees, id, follow flag and free time are stored in CallHelper before the listener
	 * is told. With any other category the values are stored but no callback is made. Codes -3001
	 * and -100 do not call dismissDialog.
	 */
	public void requestCheckUserWallet(final int category) {
		HttpUtils.pre_ordrder(Long.parseLong(AccountInfoUtils.getCurrentUid()), Long.parseLong(mUid), category).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPreOrderBean>() {
			@Override
			public void onFailed(Throwable e) {
				super.onFailed(e);
				YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
				if (listener != null) {
					listener.dismissDialog();
				}
			}

			@Override
			public void onSuccess(RespPreOrderBean bean) {
				switch (bean.code) {
					case -3008:
						if (listener != null) {
							listener.dismissDialog();
						}
						YzToastUtils.show(ResourceUtils.getString(R.string.is_Defriend));
						break;
					case 1:
						CallHelper.getInstance().setFeesRatio(bean.getFeesRatio());
						CallHelper.getInstance().setPreId(bean.getPreId());
						CallHelper.getInstance().setFollow(bean.getFollow());
						CallHelper.getInstance().setFreeTryToChatDuration(bean.getGratisTime());
						CallHelper.getInstance().setCallStartType("1");
						if (1 == category) {
							if (listener != null) {
								listener.getWalletEnoughToVoice(bean.getPrice());
							}
						} else if (2 == category) {
							if (listener != null) {
								listener.getWalletEnoughToVideo(bean.getPrice(),bean.getGratisTime());
							}
						}
						break;
					case -3001:
						if (1 == category) {
							if (listener != null) {
								listener.notSetupVoice();
							}
						} else if (2 == category) {
							if (listener != null) {
								listener.notSetupVideo();
							}
						}
						break;
					case -100:
						if (listener != null) {
							listener.getWalletNotEnough();
						}
						break;
					default:
						bean.toastDetail();
						if (listener != null) {
							listener.dismissDialog();
						}
						break;
				}
			}
		});
	}

	/**
	 * Sets banSend and isDelect when mUid appears in the list. An empty list changes nothing.
	 */
	@Override
	public void DeletFriendList(List<String> Friend_delet_list) {
		if (Friend_delet_list.size() > 0) {
			for (int i = 0; i < Friend_delet_list.size(); i++) {
				if (mUid.equals(Friend_delet_list.get(i))) {
					banSend   = true;
					isDelect  = true;
					break;
				}
			}
		}
	}

	/**
	 * Clears only banSend. isDelect stays set, but the send paths still check
	 * DeletFriendListUtils, so sending works again once the uid is no longer pending deletion.
	 */
	@Override
	public void ReAddFriend(String uid) {
		if (uid.equals(mUid)) {
			banSend = false;
		}
	}

	/**
	 * For non-picture messages the message is recorded in map_send_messages and marked sent.
	 * Picture messages are looked up in map_imag by object_path, so the object marked sent is the
	 * one registered in sendPictureMessage.
	 */
	@Override
	public void onMsgSuccess(BaseSingleMessage message, String msgid) {
		if (message.msgType != BaseSingleMessage.MSG_TYPE_PICTURE) {
			map_send_messages.put(msgid, message);
			messageSendSuccess(message);
		} else {
			SinglePictureMessage message_ = map_imag.get(((SinglePictureMessage) message).object_path);
			messageSendSuccess(message_);
		}
	}

	@Override
	public void onMsgFail(BaseSingleMessage message, int error) {
		messageSendCallBackError(message, error);
	}

	@Override
	public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> cmdMessages) {
	}

	@Override
	public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> readMessages) {
	}

	/**
	 * Handles only messages sent by the current user or by the chat partner. Each one clears the
	 * unread count. Live text messages stop there. Voice messages reach the listener only after
	 * their audio download finishes.
	 */
	@Subscribe
	public void onEvent(SingleMsgEvent event) {
		BaseSingleMessage message = event.message;
		if (message.isFromMe() || message.fromUid.equals(mUid)) {
			cleanUnread();
			if (message.msgType == BaseSingleMessage.MSG_TYPE_TEXT) {
				SingleTextMessage message_text = (SingleTextMessage) message;
				if (message_text.isLiving) {
					return;
				}
			}
			// A notify message is shown and saved without sending a read receipt.
			if (message.msgType == BaseSingleMessage.MSG_TYPE_NOTIFY) {
				if (listener != null) {
					listener.onReceiveMessage(event.message);
				}
				saveMessage_not_add_apater(event.message, mUid);
			} else {
				if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
					modifyVoiceMessage((SingleVoiceMessage) message);
				} else {
					if (listener != null) {
						listener.onReceiveMessage(event.message);
					}
				}
				sendMessageTobeReadState(message);
			}
		}
	}

	private void cleanUnread() {
		RecentChatManager.getInstance().cleanUnread(mUid, 0);
	}

	/**
	 * Downloads the audio. On success it sets voicePath and state 1024; on failure it sets state
	 * 2048. In both cases the listener is told and the message is written straight to
	 * ChatMessageManager, without the model.
	 */
	public void modifyVoiceMessage(final SingleVoiceMessage message) {
		model.downLoadSingleChatVoiceMessage(message).compose(RxSchedulers.<File> io_main()).subscribe(new RxSubscriber<File>(null) {

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(Throwable e) {
				message.state = 2048;
				if (listener != null) {
					listener.onReceiveMessage(message);
				}
				ChatMessageManager.getInstance().addOrUpdateMessage(mUid, message);
			}

			@Override
			public void onNext(File file) {
				message.voicePath = file.getAbsolutePath();
				message.state = 1024;
				if (listener != null) {
					listener.onReceiveMessage(message);
				}
				ChatMessageManager.getInstance().addOrUpdateMessage(mUid, message);
			}
		});

	}

	/**
	 * Fills the given voice message before sending. For example, a length of 5 becomes the display
	 * string 5'' and the number 5. It then uses the same gate as text messages.
	 */
	public void sendVoiceMsg(String filePath, int length, String toChatUsername, SingleVoiceMessage message_voice) {
		chargeDeFriend();
		message_voice.isReal      = true;
		message_voice.voicePath   = filePath;
		message_voice.length      = length + "''";
		message_voice.voice_length  = length;
		message_voice.time        = System.currentTimeMillis();
		message_voice.sendState   = BaseMessage.SEND_STATUS_SENDING;
		if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
			if (isDelect && DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
				messageSendFail(message_voice);
				tipsOfdelectFriendItem();
			} else {
				message_voice.sendState = BaseMessage.SEND_STATUS_SENDING;
				sendMessageState(message_voice);
			}
		} else {
			messageSendFail(message_voice);
		}
	}

	/**
	 * Receives picked photos on the main thread. The per-photo loop is posted to the handler, so
	 * it runs after this event callback returns.
	 */
	@Subscribe(tags = { @Tag(value = "chat_send_picture") }, thread = EventThread.MAIN_THREAD)
	public void onPictureEvent(final Event<List<AlbumPhotoEntity>> event) {
		if (CollectionUtils.isNotEmpty(event.data)) {
			LogUtils.debug("发送图片-->>" + event.data.size());
			if (listener != null) {
				listener.onPreSendMessage(BaseSingleMessage.MSG_TYPE_PICTURE);
			}
			chargeDeFriend();
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (final AlbumPhotoEntity photoEntity : event.data) {
						// A null build result shows a toast and skips that photo only. Unlike the
						// other send paths, this check looks at DeletFriendListUtils without
						// isDelect. On the failure branches the listener gets the message directly
						// and again when the save completes.
						final SinglePictureMessage message_img = SingleMessageBuildHelper.buildPictureMessage(mUid, photoEntity.getOriginalPath());
						if (message_img != null) {
							if (SingleMessageSender.getInstance().isLoginSuccess() && !isDeFirend) {
								if (DeletFriendListUtils.getInstance().isToBeDeletFriend(mUid)) {
									message_img.sendState = BaseMessage.SEND_STATUS_FAILED;
									if (listener != null) {
										listener.onSendMessageResult(true, message_img, "");
									}
									saveMessage(message_img, message_img.touid);
									tipsOfdelectFriendItem();
								} else {
									sendPictureMessage(photoEntity, message_img);
								}
							} else {
								message_img.sendState = BaseMessage.SEND_STATUS_FAILED;
								if (listener != null) {
									listener.onSendMessageResult(true, message_img, "");
								}
								saveMessage(message_img, message_img.touid);
							}
						} else {
							YzToastUtils.show(ResourceUtils.getString(R.string.create_pic_fail));
						}
					}
				}
			});
		}
	}

	/**
	 * Checks run in this order: defriend, login, live room, then an active call. The calling flag
	 * is set before CallService starts, so a second tap sees a call in progress. Call state 3
	 * gives the voice toast, and any other state gives the video toast.
	 */
	public void callVideo(int videoPrice,int videoFreeTryChatDuration) {
		if (FriendManager.getInstance().isYourDeFriend(mUid)) {
			YzToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
		} else if (!SingleMessageSender.getInstance().isLoginSuccess()) {
			YzToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
		} else {
			if (!isInRoom()) {
				if (!MessageRecevieUtil.getInstance().isCalling()) {
					MessageRecevieUtil.getInstance().setCalling(true);
					CallHelper.getInstance().setCallPrice(videoPrice);
					CallHelper.getInstance().setIcon(face);
					CallHelper.getInstance().setNickName(nickname);
					CallService.start(baseView.getContext(), "com.ixnetor.community.service.CALL_VIDEO", mUid, "video",true,videoPrice,videoFreeTryChatDuration);
					CallReceiver.getInstance().setCallFromPosition(1);
				} else {
					switch (CallService.getCallTypeState()) {
						case 3:
							YzToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
							break;
						case 4:
							YzToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
							break;
						default:
							YzToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
							break;
					}
				}
			}
		}
	}

	/**
	 * Returns true, blocking the call, when the live state is 1 or 2. Each of those shows its own
	 * refusal toast. Any other state returns false and shows nothing.
	 */
	public boolean isInRoom() {
		boolean isInRoom = true;
		switch (BaseLivePresentImpl.getLiveState()) {
			case 1:
				YzToastUtils.show(ResourceUtils.getString(R.string.is_watch_refuse_call));
				break;
			case 2:
				YzToastUtils.show(ResourceUtils.getString(R.string.is_living_refuse_call));
				break;
			default:
				isInRoom = false;
				break;
		}
		return isInRoom;
	}

	@Override
	public void chooseVoiceLive() {
	}

	/**
	 * Choosing video in the price popup continues the same way as having no popup: the listener's
	 * readyCallVideo.
	 */
	@Override
	public void chooseVideoLive() {
		if (listener != null) {
			listener.readyCallVideo();
		}
	}

}

/*
 * Presenter for a one-to-one chat screen with a single peer, mainly customer service. onCreate
 * calls registerEvent first, reads the peer uid, and only when a uid is found clears unread
 * counts, starts the shared picture sender, sets the title and loads the first page of history.
 * Text sends go out through KefuMsgSender and are then saved through the model. Picture sends are
 * saved first, then shown and uploaded. Two bus subscribers route incoming chat messages and
 * picked photos into this flow, and onDestroy pairs registerEvent with unregisterEvent.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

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
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.im.ChatInfo;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.KefuMsgSender;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.helper.picture.SinglePictureMessageUploadMap;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;
import com.ixnetor.community.ui.biz.hongbao.activity.GettingHongBaoResultActivity;
import com.ixnetor.community.util.YzBusinessUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class KeFuPresenter extends KeFuContract.Presenter{


	public void syncUserInfo() {
	}

	/**
	 * Page size passed to model.loadMessages together with the caller's position.
	 */
	private int mPageSize = 20;


	/**
	 * Peer uid that keys every load, save, unread reset and recent-chat update. If neither Bundle
	 * supplies it, onCreate skips all setup, so mPictureSender and mPictureUploadPrecess stay
	 * null.
	 */
	public String mUid;
	public String face;
	public String nickName;

	/**
	 * Filled only from the saved bundle and read only by customerSayHello.
	 */
	public String sayHelloMessage;

	/**
	 * Bound to the thread that constructs the presenter. onPictureEvent posts the per-photo sends
	 * to it.
	 */
	private Handler handler = new Handler();

	private PictureUploadPrecess mPictureUploadPrecess;

	private PictureMessageSender mPictureSender;

	private ChatUserInfoEntity userInfoEntity;



	@Override
	public void onCreate(Bundle bundle, Bundle args) {
		LogUtils.debug("SingleChatPresenter onCreate: " + bundle + ", " + args);
		registerEvent();
		//bundle 优先级比 args 的数据源要高
		if (bundle != null) {
			mUid = bundle.getString("uid");
			face = bundle.getString("face");
			nickName = bundle.getString("nick_name");
			sayHelloMessage = bundle.getString("say_hello_msg");
		}
		if (StringUtils.isEmpty(mUid)) {
			if (args != null) {
				mUid = args.getString("uid");
			}
		}
		if (StringUtils.isEmpty(mUid)) {
			LogUtils.e("uid 为空");
		} else {
			cleanUnread();
			mPictureUploadPrecess = new PictureUploadPrecess();
			mPictureSender = PictureMessageSender.getInstance();
			// Started here, before any picture can be sent, because sendPictureMessage hands every
			// saved picture message to this sender.
			mPictureSender.start();
			syncUserInfo();
			// Customer-service peers get a fixed title string. Everyone else gets nickName, which
			// may be null if the bundle lacked it.
			if (YzBusinessUtils.isCustomerUid(mUid)) {
				view.onUserInfoLoad(ResourceUtils.getString(R.string.on_line_customer_services));
			} else {
				view.onUserInfoLoad(nickName);
			}
			// Position 0 marks the first load. Only for it does the map step insert an official
			// greeting into an empty chat, and only for it does onNext check for a defriend
			// notice.
			loadMessages(0);
		}
	}

	private boolean isGettingRecorder = false;

	/**
	 * Unlike saveMessage, no scheduler is composed on this chain, so the map step and the
	 * callbacks run on whatever thread the model's observable emits on.
	 */
	public void loadMessages(final int position) {
		// Only one load runs at a time. The flag is cleared in onComplete and in onError.
		if (isGettingRecorder) {
			LogUtils.i("当前真获取聊天记录");
			return;
		}
		LogUtils.i("开始获取聊天记录：" + position);
		isGettingRecorder = true;
		model.loadMessages(mUid, position, mPageSize)
				.map(new Function<List<BaseSingleMessage>, List<BaseSingleMessage>>() {
					@Override
					public List<BaseSingleMessage> apply(List<BaseSingleMessage> messages) {
						if (CollectionUtils.isNotEmpty(messages)) {
							List<BaseSingleMessage> result = new ArrayList<>(messages.size());
							for (BaseSingleMessage message : messages) {
								switch (message.msgType) {
									// For picture messages that are still uploading, the
									// copy in SinglePictureMessageUploadMap replaces the stored
									// one, so the view keeps the object whose upload progress is
									// tracked.
									case BaseSingleMessage.MSG_TYPE_PICTURE:
										//正在发送的图片消息
										SinglePictureMessage pictureMessage = SinglePictureMessageUploadMap.get(message.msgid);
										if (pictureMessage != null) {
											result.add(pictureMessage);
										} else {
											result.add(message);
										}
										break;
									default:
										result.add(message);
										break;
								}
							}
							return result;
						} else {
							// Empty or null page: for an official uid on the first load, the
							// greeting is stored in ChatMessageManager and the recent list, then
							// returned as a one-item page. Otherwise the empty or null page passes
							// through unchanged.
							if (YzBusinessUtils.isOfficialUid(mUid)) {
								// 点击 第一次 拉取 消息的时候 发送 消息。
								if (position == 0) {
									//发送 问候语
									List<BaseSingleMessage> result = new ArrayList<>();
									String content = ResourceUtils.getString(R.string.ixnetor_gf_my_custom_service_tips);
									SingleTextMessage greetMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), mUid, content);
									ChatMessageManager.getInstance().addOrUpdateMessage(mUid, greetMessage);
									RecentChatManager.getInstance().addOrUpdateChatMessage(greetMessage, false, true, null);
									result.add(greetMessage);
									return result;
								}
							}
						}
						return messages;
					}
				}).subscribe(new RxSubscriber<List<BaseSingleMessage>>(manage) {
			@Override
			public void onError(Throwable e) {
				isGettingRecorder = false;
				view.onLoadMessagesResult(false, null);
			}

			@Override
			public void onNext(List<BaseSingleMessage> messages) {
				// An empty page produces no onLoadMessagesResult call at all. onComplete still
				// clears the loading flag.
				if (CollectionUtils.isNotEmpty(messages)) {
					view.onLoadMessagesResult(true, messages);
				}
				if (position == 0) {
					// Defriend notice is looked up only on the first page, so paging further back
					// never repeats it.
					BaseSingleMessage singleMessage = model.getDefriendNotice(mUid);
					if (singleMessage != null) {
						view.onLoadNotice(singleMessage);
					}
				}
			}

			@Override
			public void onComplete() {
				isGettingRecorder = false;
			}
		});
	}

	/**
	 * Null or empty text is ignored. Order: view placeholder, network send, recent-list update,
	 * then the local save, whose onNext reports success to the view.
	 */
	public void sendTextMessage(String msg) {
		if (StringUtils.isNotEmpty(msg)) {
			final SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage(mUid, msg);
			// The view is told before the send starts, so the message can appear right away. The
			// argument marks a text send; onPictureEvent passes the picture type.
			view.onPreSendMessage(BaseSingleMessage.MSG_TYPE_TEXT);
			KefuMsgSender.getInstance().sendTextMsg(message);
			addToRecent(message, face, nickName);
			saveMessage(message, mUid);
		}
	}

	/**
	 * One chain per photo: the message is built from the photo's original path and saved by the
	 * model, and only then shown, uploaded and added to the recent list. A failure anywhere in the
	 * chain is only logged, so the view's pending placeholder gets no failure callback.
	 */
	public void sendPictureMessage(final PhotoEntity photoEntity) {
		ObservableWrapper.just(photoEntity)
				.map(new Function<PhotoEntity, SinglePictureMessage>() {
					@Override
					public SinglePictureMessage apply(PhotoEntity photoEntity) {
						return SingleMessageBuildHelper.buildPictureMessage_kefu(mUid, photoEntity.getOriginalPath());
					}
				})
				.flatMap(new Function<SinglePictureMessage, Observable<SinglePictureMessage>>() {
					@Override
					public Observable<SinglePictureMessage> apply(SinglePictureMessage singlePictureMessage) {
						// observable() unwraps the model's wrapper so flatMap can chain the save
						// result into the subscriber.
						return model.saveMessage(mUid, singlePictureMessage).observable();
					}
				})
				.subscribe(new Consumer<SinglePictureMessage>() {
							@Override
							public void accept(SinglePictureMessage singlePictureMessage) {
								//保存成功后才显示
								view.onSendMessageResult(true,singlePictureMessage,"");
								//发送图片消息
								mPictureSender.sendPicture(singlePictureMessage, new SinglePictureUploadCallback(singlePictureMessage));
								//放到最近聊天
								addToRecent(singlePictureMessage, face, nickName);
							}
						},
						new ErrorConsumer<Throwable>() {
							@Override
							public void errorDetail(String error) {
								LogUtils.debug(error);
							}
						});
	}

	/**
	 * 消息放进 最近聊天列表 中
	 *
	 * @param message
	 * @param face
	 * @param nickName
	 */
	public void addToRecent(BaseSingleMessage message, String face, String nickName) {
		// Only content messages reach the recent list. Others are silently dropped. The ChatInfo
		// supplies the name and avatar shown for this chat there.
		if (message instanceof BaseSingleContentMessage) {
			ChatInfo info = new ChatInfo();
			info.setName(nickName);
			info.setFace(face);
			RecentChatManager.getInstance().addOrUpdateChatMessage(message, false, true, info);
		}
	}

	/**
	 * 在线客服打招呼
	 */
	public void customerSayHello() {
		// Greets only official uids with a non-empty sayHelloMessage. Unlike the empty-history
		// greeting in loadMessages, it passes a ChatInfo to the recent list and hands the message
		// straight to the view.
		if (YzBusinessUtils.isOfficialUid(mUid)) {
			if (!TextUtils.isEmpty(sayHelloMessage)) {
				//发送问候语
				String content = sayHelloMessage;
				SingleTextMessage greetMessage = SingleMessageBuildHelper.buildTextMessage(AccountInfoUtils.getCurrentUid(), mUid, content);
				ChatMessageManager.getInstance().addOrUpdateMessage(mUid, greetMessage);
				ChatInfo info = new ChatInfo();
				info.setName(nickName);
				info.setFace(face);
				RecentChatManager.getInstance().addOrUpdateChatMessage(greetMessage, false, true, info);
				view.onCustomerServiceSayHello(greetMessage);
			}
		}
	}


	private void saveMessage(final BaseSingleMessage singleMessage, final String mUid) {
		RecentChatManager.getInstance().getRecentChat(21, mUid);
		// The parameter mUid shadows the field. io_main moves the callbacks to the main thread
		// before the view is touched.
		model.saveMessage(mUid, singleMessage).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseSingleMessage>(manage) {
			@Override
			public void onComplete() {

			}

			@Override
			public void onNext(BaseSingleMessage singleMessages) {
				view.onSendMessageResult(true, singleMessages, "");
			}

			@Override
			public void onError(Throwable e) {
				// Only RxException failures reach the view, with their message. Any other error is
				// swallowed.
				if (e instanceof RxException) {
					view.onSendMessageResult(false, null, ((RxException) e).getMsg());
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering stops the bus from delivering chat and picture events to a presenter whose
		// view is gone.
		unregisterEvent();
		// Releases image views held by SinglePictureMessageUploadMap, the same map loadMessages
		// reads in-progress picture messages from.
		SinglePictureMessageUploadMap.recycleImageView();
	}

	//清除消息未读条数
	private void cleanUnread() {
		RecentChatManager.getInstance().cleanUnread(mUid, 21);
	}

	@Subscribe
	public void onEvent(SingleMsgEvent event) {
		// A message passes the filter when the current user sent it or when its sender is this
		// chat's peer. Messages from other peers are ignored entirely.
		BaseSingleMessage message = event.message;
		if (message.isFromMe() || message.fromUid.equals(mUid)) {
			if (message.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO) {
				SingleHongBaoMessage hongBaoMsg = (SingleHongBaoMessage) message;
				// A red-packet message grabbed by me opens the result screen. This happens
				// only when a matching original packet (common or command) with the same bId is found
				// for this chat.
				if (hongBaoMsg.type == SingleHongBaoMessage.TYPE_GRABBED_BY_ME) {
					// Searches only this chat's stored messages whose JSON attribute bId equals
					// the grabbed packet's b_id. The first common or command packet found supplies
					// the blessing text.
					List<BaseSingleMessage> messages = ChatMessageManager.getInstance().getMessageByJsonAttr(mUid, "bId", hongBaoMsg.b_id);
					SingleHongBaoMessage sendHbMessage = null;
					if (CollectionUtils.isNotEmpty(messages)) {
						for (BaseSingleMessage entity : messages) {
							if (entity.msgType == BaseSingleMessage.MSG_TYPE_HONG_BAO && (((SingleHongBaoMessage) entity).type == SingleHongBaoMessage.TYPE_COMMON || ((SingleHongBaoMessage) entity).type == SingleHongBaoMessage.TYPE_COMMAND)) {
								sendHbMessage = (SingleHongBaoMessage) entity;
								break;
							}
						}
					}
					if (sendHbMessage != null) {
						// Falls back to the peer uid as the display name and to no avatar when
						// userInfoEntity is null.
						String nickName = mUid;
						String face = null;
						if (userInfoEntity != null) {
							nickName = userInfoEntity.getDisplayName();
							face = userInfoEntity.face;
						}
						Intent hongBaoResultActivity = new Intent(view.getContext(), GettingHongBaoResultActivity.class);
						GettingHongBaoResultActivity.GettingHongBaoExtra hongBaoExtra = new GettingHongBaoResultActivity.GettingHongBaoExtra();
						hongBaoExtra.bId = hongBaoMsg.b_id;
						//红包类型，1：直播间抢红包 2：非直播间抢红包
						hongBaoExtra.type = 2;
						//头像
						hongBaoExtra.face = face;
						//红包来源
						hongBaoExtra.from = 1;
						//发红包人id
						hongBaoExtra.uid = Long.valueOf(message.fromUid);
						//祝福语
						hongBaoExtra.msg = sendHbMessage != null ? sendHbMessage.content : "";
						//钻石个数
						hongBaoExtra.chengzuanCount = hongBaoMsg.diamond;
						hongBaoExtra.visibleDetail = true;
						//单位
						hongBaoExtra.unit = "银币";
						hongBaoExtra.nickName = nickName;
						hongBaoExtra.sex = AccountInfoUtils.getCurrentUser().sex;
						hongBaoResultActivity.putExtra("extra_getting_hongbao", hongBaoExtra);
						view.getContext().startActivity(hongBaoResultActivity);
					}
				}
			}
			// Runs for every accepted message, not only red packets, so the open chat's unread
			// count stays at zero.
			cleanUnread();
			view.onReceiveMessage(event.message);
		}
	}

	//监听发送图片消息事件
	@Subscribe(tags = {@Tag("chat_send_picture")}, thread = EventThread.MAIN_THREAD)
	public void onPictureEvent(final Event<List<PhotoEntity>> event) {
		if (CollectionUtils.isNotEmpty(event.data)) {
			LogUtils.debug("发送图片-->>" + event.data.size());
			//展示正在发送的图片
			view.onPreSendMessage(BaseSingleMessage.MSG_TYPE_PICTURE);
			// Posting defers the sends to a later main-thread turn, after the placeholder from
			// onPreSendMessage has been handled. Each photo then starts its own save-and-upload
			// chain.
			handler.post(new Runnable() {
				@Override
				public void run() {
					for (PhotoEntity entity : event.data) {
						sendPictureMessage(entity);
					}
				}
			});
		}
	}
}

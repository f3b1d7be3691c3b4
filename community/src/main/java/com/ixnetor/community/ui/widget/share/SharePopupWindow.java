/*
 * A bottom share popup whose items are share targets (type ids 1, 2, 10 and 9, plus 11 when QR
 * sharing is on), shown for web pages, rooms or custom content. Each public show method builds
 * webpage, text or picture content, sometimes downloading and compressing a picture first, then
 * calls showCustomShareStyleWithType. That method binds a click handler that maps the tapped
 * item's share type to a per-target style number, picks the content, may log an analytics event
 * and hands off to YzShareManager. hasQRCodeShare must be set before initView and initContentView
 * run, and stateChangeCallback must be set before showing to receive open, close and click
 * notices.
 */
package com.ixnetor.community.ui.widget.share;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ViewCompat;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.ShareBean;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.picture.TinyCompressUtils;
import com.ixnetor.community.helper.picture.YzTinyCallback;
import com.ixnetor.community.share.IShareContent;
import com.ixnetor.community.share.ShareContentPic;
import com.ixnetor.community.share.ShareContentText;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.adapter.RoomShareAdapter;
import com.ixnetor.community.ui.biz.webview.dialog.SaveQrCodeDialog;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.util.StorageUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharePopupWindow extends ListPopupWindow {

	/**
	 * Built once in initView; the click handler reads each item's shareType from it by position,
	 * so item order here decides which target a tap means.
	 */
	private RoomShareAdapter roomShareAdapter;
	/**
	 * Host screen used for loading indicators, dialogs and the destroyed check that guards show().
	 */
	private BaseView view;

	/**
	 * Optional; every use is null-checked, so leaving it unset only silences the notices.
	 */
	private PopWindowStateChangeCallback stateChangeCallback;
	/**
	 * Decides both whether the QR item (type 11) is listed and whether initContentView builds the
	 * two-row layout.
	 */
	private boolean hasQRCodeShare = false;

	/**
	 * Defaults to no QR item, giving four targets in the standard layout.
	 */
	public SharePopupWindow(BaseView view) {
		this(view, false);
	}

	public SharePopupWindow(BaseView view, boolean hasQRCodeShare) {
		super(view.getContext(), 0);
		this.view = view;
		// Assigned before initView runs, because initView reads it to decide whether to add the QR
		// item.
		this.hasQRCodeShare = hasQRCodeShare;
		initView();
	}

	/**
	 * Shares with an empty description, no analytics and every style -1, so every target falls
	 * back to the webpage.
	 */
	public void showFromWebPage(String webTitle, String actionUrl, int shareFrom) {

		ShareContentWebpage shareContentWebpage = ShareContentHelper.getShareActivityWebpage(webTitle, "", actionUrl);
		showWebpageWithoutTalkingData(shareContentWebpage, shareFrom);
	}

	public void showWithCustomShareType(final String picUrl, String actionUrl, String webTitle, String content,
			final int s1f, final int s2f, final int s3f, final int s1m, final int s2m, final int s1w,
			final int copyUrl) {
		// Stays null without an actionUrl, so webpage-only targets then fall back to a network
		// error toast on click.
		ShareContentWebpage shareContentWebpage = null;
		if (actionUrl != null) {
			shareContentWebpage = new ShareContentWebpage(webTitle, content, actionUrl, null, picUrl);
		}
		final ShareContentText shareContentText = content == null ? null : new ShareContentText(content);
		shareWithDownloadPicIfNeed(picUrl, s1f, s2f, s3f, s1m, s1w, copyUrl, s2m, shareContentWebpage, shareContentText);
	}

	private void shareWithDownloadPicIfNeed(final String picUrl, final int s1f, final int s2f, final int s3f,
			final int s1m, final int s1w, final int copyUrl, final int s2m, final ShareContentWebpage shareContentWebpage, final ShareContentText shareContentText) {
		// Downloads only when a picture URL exists and at least one of s1f, s2f, s3f, s1m or s1w
		// is 1 (the picture style); s2m and copyUrl are not checked. Example: s1f=2 and all others
		// 3 skip the download and show the menu at once.
		if (picUrl != null && (s1f == 1 || s2f == 1 || s3f == 1 || s1m == 1 || s1w == 1)) {
			debugLog(" view.showLoading();");
			// Loading stays up until the download fails or compression finishes, where each path
			// hides it.
			view.showLoading();
			YzApplication.commonHandler.post(new Runnable() {

				@Override
				public void run() {
					debugLog(" ImageLoaderHelper.getInstance().getBitmapWithoutImageView");
					// Requests the image scaled to 400 by 400; null or failure hides loading and
					// shows a network error instead of opening the menu.
					ImageLoaderHelper.getInstance().getBitmapWithoutImageView(SharePopupWindow.this.getContext(),
							picUrl, 400, 400, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {

								@Override
								public void getOriginalBitmap(Bitmap originalBitmap) {
									debugLog(" getOriginalBitmap");
									if (originalBitmap == null) {
										SharePopupWindow.this.view.hideLoading();
										YzToastUtils.showNetWorkError();
									} else {
										// Bitmaps with alpha go to a PNG file so transparency is
										// kept; the rest use JPG.
										String picFileName = originalBitmap.hasAlpha() ? "share_temp.png" : "share_temp.jpg";
										debugLog(" compressBitmapToFile");
										TinyCompressUtils.compressBitmapToFile(originalBitmap,
												StorageUtils.getCommonFile(StorageUtils.CommonDirType.COMMON_DIR_TYPE_TEMP, picFileName).getAbsolutePath(),
												new YzTinyCallback() {

													@Override
													public void finish(boolean isSuccess) {
														debugLog(" finish");
														LogUtils.debug("devtag ---->hideLoading()：" + isSuccess);
														SharePopupWindow.this.view.hideLoading();
														// The temp path is rebuilt from the same directory
														// and file name, so the share points at the file the
														// compressor was told to write.
														ShareContentPic shareContentPic = new ShareContentPic(
																StorageUtils.getCommonFile(
																		StorageUtils.CommonDirType.COMMON_DIR_TYPE_TEMP,
																		picFileName).getAbsolutePath());
														// Opened with no analytics key or id, so no event is
														// logged, and shareFrom 0.
														showCustomShareStyleWithType(shareContentWebpage, shareContentText,
																shareContentPic, s1f, s2f, s3f, s1m, s1w,
																s2m, copyUrl, null, null,
																0, null, true);
													}
												});
									}
								}

								@Override
								public void onFail(Exception e) {
									super.onFail(e);
									SharePopupWindow.this.view.hideLoading();
									YzToastUtils.showNetWorkError();
								}

							});
				}
			});
		} else {
			// No picture content here, so any style-1 target finds null and falls back to the
			// webpage.
			showCustomShareStyleWithType(shareContentWebpage, shareContentText, null, s1f, s2f, s3f, s1m, s1w, s2m,
					copyUrl,
					null, null,
					0, null, true);
		}
	}

	/**
	 * Tags each message "sharePopView" and also writes it to SD card storage.
	 */
	private static void debugLog(String msg) {
		LogUtils.logWithWriteToSdCard(msg, "sharePopView");
	}

	public void showFromRoom(final boolean isAnchorShare, final RespJoinRoom joinRoomResp) {
		// A null room response shows nothing and gives no feedback.
		if (joinRoomResp != null) {
			view.showLoading();
			UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
				@Override
				public void onSuccess(RespUserConfig userConfig) {
					SharePopupWindow.this.view.hideLoading();
					ShareContentWebpage shareContentWebpage = null;
					// Anchors take entries with stype 1 and viewers stype 2; when several match,
					// the last one wins, and when none match the webpage stays null.
					for (RespUserConfig.LiveshareEntity shareEntity : userConfig.liveshare) {
						if (isAnchorShare) {
							if (shareEntity.stype == 1) {
								shareContentWebpage = ShareContentHelper.getAnchorShareContent(shareEntity);
							}
						} else {
							if (shareEntity.stype == 2) {
								shareContentWebpage = ShareContentHelper.getViewerShareContent(shareEntity,
										UiTool.getMiddleSizePic(joinRoomResp.room.face), "" + joinRoomResp.room.roomId,
										joinRoomResp.room.nickName);
							}
						}
					}
					// Every style is 3, so each target shares the webpage; shareFrom 2 and the
					// room id go to the share manager, and the analytics key and id differ for
					// anchor and viewer.
					showCustomShareStyleWithType(shareContentWebpage, null, null, 3, 3, 3, 3, 3,
							3, 3,
							isAnchorShare ? "stream_print_screen_name" : "room_print_screen_name",
							isAnchorShare ? "stream_share" : "startstream_share",
							2,
							"" + joinRoomResp.room.roomId,
							true);
				}

				@Override
				public void onFail() {
					SharePopupWindow.this.view.hideLoading();
				}
			});
		}
	}

	public void setStateChangeCallback(PopWindowStateChangeCallback stateChangeCallback) {
		this.stateChangeCallback = stateChangeCallback;
	}

	/**
	 * All styles -1 make getShareContentWithShareStyle return null for every target, so the click
	 * handler uses the webpage unchanged.
	 */
	public void showWebpageWithoutTalkingData(ShareContentWebpage shareContentWebpage, int shareFrom) {
		showCustomShareStyleWithType(shareContentWebpage, null, null, -1, -1, -1, -1, -1, -1,
				-1, null, null, shareFrom, null, true);
	}

	// Style 1 shares the picture, styles 2 and 3 share the webpage (without image for share type 2)
	private IShareContent getShareContentWithShareStyle(int shareStyle, ShareContentWebpage shareContentWebpage,
			ShareContentText shareContentText, ShareContentPic shareContentPic, int shareType) {
		// Any style other than 1, 2 or 3, such as -1, returns null, and the caller then falls back
		// to the webpage.
		IShareContent iShareContent = null;
		switch (shareStyle) {
		case 1:
			iShareContent = shareContentPic;
			break;
		case 2:
		case 3:
			// Rebuilt so the last constructor argument is null; the original object is left as it
			// is.
			if (shareType == 2 && shareContentWebpage != null) {
				shareContentWebpage = new ShareContentWebpage(shareContentWebpage.getTitle(),
						shareContentWebpage.getContent(), shareContentWebpage.getURL(), shareContentWebpage.getImageUrl(), null);
			}
			iShareContent = shareContentWebpage;
			break;

		default:
			break;
		}
		return iShareContent;
	}

	public void showCustomShareStyleWithType(final ShareContentWebpage shareContentWebpage, final ShareContentText shareContentText,
			final ShareContentPic shareContentPic, final int s1f, final int s2f, final int s3f, final int s1m, final int s1w,
			final int s2m, final int copyUrl, final String talkingDataKey, final String talkingDataID, final int shareFrom, final String roomID, boolean isSaveHistory) {
		// The lambda captures this call's content and style arguments, so each show binds the
		// content it was given.
		setOnItemClickListener((parent, view, position, id) -> {
			if (stateChangeCallback != null) {
				stateChangeCallback.onItemClick();
			}
			// Reads the item's shareType, not its position, so the switch does not depend on list
			// order.
			int shareType = roomShareAdapter.getItem(position).shareType;
			IShareContent iShareContent = null;
			String shareTypeStr = "";
			// Style per type: 1 uses s1f, 2 s2f, 3 s3f, 4 s1m, 8 s2m, 9 copyUrl, 10 s1w; 11 opens
			// the QR save dialog instead.
			switch (shareType) {
			case 1:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(s1f, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "facebook";
				break;
			case 2:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(s2f, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "twitter";
				break;
			case 3:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(s3f, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "wechat";
				break;
			case 4:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(s1m, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "wechat_moment";
				break;
			case 8:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(s2m, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "line";
				break;
			case 9:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(copyUrl, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "copy_link";
				break;
			case 10:
				iShareContent = shareContentPic;
				iShareContent = getShareContentWithShareStyle(s1w, shareContentWebpage, shareContentText,
					(ShareContentPic) iShareContent, shareType);
				shareTypeStr = "whatsApp";
				break;
			case 11:
				// Saving a QR code needs the picture file; without one the user gets a toast and
				// nothing is shared.
				if (shareContentPic == null) {
					YzToastUtils.showNetWorkError();
					return;
				}
				// The first listener saves the image to the public picture folder; the second only
				// closes the dialog.
				SaveQrCodeDialog saveQrCodeDialog = new SaveQrCodeDialog(getContext(), shareContentPic.getImageUrl(),
					v -> {
						this.view.showLoading();
						ObservableWrapper.<String>create(emitter -> {
							// The file name includes the current user id, so each save for the
							// same user overwrites the earlier copy.
							String newFile = StorageUtils
								.getPubFile(StorageUtils.PubDirType.COMMON_PICTURE, "qrcode_" + AccountInfoUtils.getCurrentUid() + ".jpg")
								.getAbsolutePath();
							FileUtil.copyFile(shareContentPic.getImageUrl(), newFile);

							// The copy counts as successful only if the target file exists
							// afterwards.
							if (new File(newFile).exists()) {
								emitter.onNext(newFile);
							} else {
								emitter.onError(new YzException(ResourceUtils.getString(R.string.save_bigimage_fail)));
							}
							emitter.onComplete();
						}).doFinally(new Action() {
							@Override
							public void run() throws Exception {
								SharePopupWindow.this.view.hideLoading();
							}
						}).compose(RxSchedulers.io_main())
							.subscribe(new Consumer<String>() {
								@Override
								public void accept(String filePath) throws Exception {
									// Tells the media scanner about the new file so it shows up in
									// the gallery.
									ImageUtil.notifyGalleryScan(getContext(), filePath, new File(filePath).getName());
									YzToastUtils.show(R.string.save_bigimage_success);
								}
							}, new Consumer<Throwable>() {
								@Override
								public void accept(Throwable throwable) throws Exception {
									YzToastUtils.show(R.string.save_bigimage_fail);
								}
							});
					}, v -> {
						this.view.cancelDialog(DialogID.SAVE_QRCODE);
					});
				this.view.showDialog(saveQrCodeDialog, DialogID.SAVE_QRCODE);
				// Returns so the QR path skips the analytics event and the share manager.
				return;
			default:
				break;
			}
			// Null content, for example style 1 with no picture or style -1, falls back to the
			// webpage; without one, only an error toast is shown.
			if (iShareContent == null) {
				if (shareContentWebpage == null) {
					YzToastUtils.showNetWorkError();
					return;
				} else {
					iShareContent = shareContentWebpage;
				}
			}
			// Logs only when a target name was chosen and both the analytics key and id are
			// non-empty, sending one entry that maps the key to the target name.
			if (!TextUtils.isEmpty(shareTypeStr) && StringUtils.isNotEmpty(talkingDataID)
					&& StringUtils.isNotEmpty(talkingDataKey)) {
				Map<String, String> map = new HashMap<String, String>();
				map.put(talkingDataKey, shareTypeStr);
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), talkingDataID, map);
			}
			YzShareManager.getInstance().shareShowLoading(this.view, iShareContent, shareType, roomID,
					shareFrom, 500, isSaveHistory);
		});
		// Reports the popup as closed on every dismissal, however it was triggered.
		setOnDismissListener(() -> {
			if (stateChangeCallback != null) {
				stateChangeCallback.onchange(false);
			}
		});
		// Skips showing when the host view is destroyed, and then reports no open state either.
		if (!view.isDestroy()) {
			show();
			if (stateChangeCallback != null) {
				stateChangeCallback.onchange(true);
			}
		}
	}

	/**
	 * Order here sets the adapter positions: 0 and 1 for types 1 and 2, then 10, 9, and 11 last
	 * when QR is on, which puts it alone on the second row.
	 */
	private void initView() {
		List<ShareBean> shareBeans = new ArrayList<>();
		shareBeans.add(
				new ShareBean(ResourceUtils.getString(R.string.facebook), R.mipmap.icon_share_facebook_room, 1));
		shareBeans.add(
				new ShareBean(ResourceUtils.getString(R.string.twitter), R.mipmap.icon_share_twitter_room, 2));
		shareBeans.add(
				new ShareBean(ResourceUtils.getString(R.string.whatsapp), R.mipmap.icon_share_whatsapp_moment_room,
						10));
		shareBeans
				.add(new ShareBean(ResourceUtils.getString(R.string.copy_link), R.mipmap.icon_share_link_room,
						9));
		if (hasQRCodeShare) {
			shareBeans.add(
					new ShareBean(ResourceUtils.getString(R.string.qrcode), R.mipmap.icon_share_qrcode, 11));
		}
		roomShareAdapter = new RoomShareAdapter(getContext(), shareBeans);

		setAdapter(roomShareAdapter);
		// 20dp in pixels, used as the top and bottom padding of the list.
		int textSize = DensityUtil.dip2px(YzApplication.context, 20);
		setAdapter(roomShareAdapter);
		setPadding(0, textSize, 0, textSize);
		setBackgroundResource(R.drawable.shape_pure_black_rect);
		// Cancel button 45dp tall with 5dp and 6dp vertical margins, centred across the full
		// width.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(YzApplication.context, 45));
		layoutParams.topMargin = DensityUtil.dip2px(YzApplication.context, 5);
		layoutParams.bottomMargin = DensityUtil.dip2px(YzApplication.context, 6);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		TextView mTv_cancel = new TextView(getContext());
		mTv_cancel.setLayoutParams(layoutParams);
		mTv_cancel.setBackgroundResource(R.drawable.shape_live_over_nopress);
		mTv_cancel.setText(R.string.cancel);
		mTv_cancel.setGravity(Gravity.CENTER);
		mTv_cancel.setTextColor(ResourceUtils.getColor(R.color.room_cancel_text_red));
		mTv_cancel.setTextSize(15);
		// Tapping cancel dismisses the popup, which also triggers the close notice.
		mTv_cancel.setOnClickListener(v -> dismiss());

	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected View initContentView() {
		// With the QR option on, items are laid out in two rows built from adapter positions 0 to
		// 3 and 4 to the last item. Each item's position is stored as its tag for the click handler.
		if (hasQRCodeShare) {
			// Vertical container holding the two horizontal rows.
			LinearLayout contentView = new LinearLayout(getContext());
			contentView.setPadding(padding[0], padding[1], padding[2], padding[3]);
			contentView.setOrientation(LinearLayout.VERTICAL);

			LinearLayout contentTopView = new LinearLayout(getContext());
			ViewCompat.setBackground(rootView, backgroundDrawable);
			if (contentBackgroundDrawable != null) {
				ViewCompat.setBackground(contentTopView, contentBackgroundDrawable);
			}
			// The top row always takes the first four items, since initView always adds four
			// targets.
			for (int i = 0; i < 4; i++) {
				View v = adapter.getView(i, null, contentTopView);
				v.setClickable(true);
				v.setTag(i);
				v.setOnClickListener(this);

				contentTopView.addView(v);
			}

			LinearLayout contentBottomView = new LinearLayout(getContext());
			ViewCompat.setBackground(rootView, backgroundDrawable);
			if (contentBackgroundDrawable != null) {
				ViewCompat.setBackground(contentBottomView, contentBackgroundDrawable);
			}
			// The rest, with QR on only the type-11 item at position 4, go to the bottom row.
			for (int i = 4; i < adapter.getCount(); i++) {
				View v = adapter.getView(i, null, contentTopView);
				v.setClickable(true);
				v.setTag(i);
				v.setOnClickListener(this);

				contentBottomView.addView(v);
			}
			contentView.addView(contentTopView);
			contentView.addView(contentBottomView);

			return contentView;
		}

		// Without QR sharing, the default layout holds every item.
		return super.initContentView();
	}

	/**
	 * onchange(true) fires after a successful show and onchange(false) on each dismissal;
	 * onItemClick fires before each tapped item is handled.
	 */
	public interface PopWindowStateChangeCallback {
		void onchange(boolean show);

		void onItemClick();
	}
}

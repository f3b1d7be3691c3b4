/*
 * Dispatches a share request to Facebook, Twitter, WeChat, WeChat Moments, Line, WhatsApp or the
 * clipboard, chosen by an integer share type, and logs the request through LogRecorderHelper. A
 * lazily created singleton holds one optional result listener that every platform path reports to,
 * so whichever listener was set last hears the outcome of any pending share. WeChat shares go
 * through ShareSDK: ActionListener wraps each callback in a Message and posts it via UIHandler to
 * handleMessage here, which notifies the listener, toasts and logs success. When content has no
 * local image, a PNG of the launcher icon is written once to the ShareSDK cache and used as the
 * fallback picture.
 */
package com.ixnetor.community.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.StringUtils;
import com.mob.tools.utils.UIHandler;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.LoadImageHelper;
import com.ixnetor.community.helper.LogRecorderHelper;
import com.ixnetor.community.helper.facebook.FaceBookShareHelper;
import com.ixnetor.community.helper.facebook.FaceBookShareListener;
import com.ixnetor.community.helper.line.LineShareHelper;
import com.ixnetor.community.helper.twitter.ThirdPartyWrapper;
import com.ixnetor.community.helper.twitter.Twitter;
import com.ixnetor.community.helper.whatsapp.WhatsAppShare;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class YzShareManager implements Handler.Callback {
	
	/**
	 * Path of the fallback launcher-icon PNG; null until initImagePath succeeds, and reset to null
	 * if writing the file fails.
	 */
	private static String mDefaultImagePath;

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static YzShareManager mThirdShareManager;
	/**
	 * Receives success or failure from every platform path; shared by all of them and cleared by
	 * releaseReference.
	 */
	private IThirdSharePlatformListener mPlatformListener;

	private final String TWITTER_PACKAGE_NAME = "com.twitter.android";

	/**
	 * ShareSDK is initialised once here with the application context, and its debug output is
	 * turned off unless CommonConfig.DEBUG_MODE is set.
	 */
	private YzShareManager() {
		ShareSDK.initSDK(YzApplication.context);
		if (!CommonConfig.DEBUG_MODE) {
			ShareSDK.closeDebug();
		}
	}

	/**
	 * Synchronized, so concurrent first calls still build only one instance and ShareSDK is
	 * initialised once.
	 */
	public static synchronized YzShareManager getInstance() {
		if (mThirdShareManager == null) {
			mThirdShareManager = new YzShareManager();
		}
		return mThirdShareManager;
	}

	/**
	 * Returns this for chaining, e.g. getInstance().setThirdShareListener(l).share(...).
	 */
	public YzShareManager setThirdShareListener(IThirdSharePlatformListener listener) {
		mPlatformListener = listener;
		return this;
	}

	/**
	 * Shows the loading view and schedules hideLoading on the common handler after timeMills
	 * milliseconds before sharing, so the view is hidden even when share returns false or the
	 * platform never calls back.
	 */
	public boolean shareShowLoading(final BaseView baseView, final IShareContent shareContent, int shareType, String roomid, int stype, int timeMills, boolean showPic) {
		baseView.showLoading();
		YzApplication.commonHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				baseView.hideLoading();
			}
		}, timeMills);
		return share(baseView, shareContent, shareType, roomid, stype, showPic);
	}

	/**
	 * Same as the full share call with showPic set to true.
	 */
	public boolean share(BaseView baseView, IShareContent shareContent, int shareType, String roomid, int stype) {
		return share(baseView, shareContent, shareType, roomid, stype, true);
	}

	/**
	 * 分享
	 * 
	 * @param baseView
	 * @param shareContent
	 * @param shareType
	 * @param roomid
	 * @param stype
	 * @param showPic
	 *            是否分享带图片
	 */
	public boolean share(final BaseView baseView, final IShareContent shareContent, int shareType, final String roomid, final int stype, final boolean showPic) {

		// The fallback image is prepared only when the content has no local image path; once
		// mDefaultImagePath is non-null the file already exists, and initImagePath repeats the
		// null check itself.
		if (shareContent.getImageUrl() == null && null == mDefaultImagePath) {
			initImagePath(YzApplication.context);
		}

		// Stays null for copy-link and unknown share types, so the request log at the end receives
		// a null mode for those.
		LogRecorderHelper.MODE shareMode = null;
		switch (shareType) {

		case 1: // Facebook
			shareMode = LogRecorderHelper.MODE.MODE_FACEBOOK;
			shareToFaceBook(baseView, shareContent, roomid, stype);
			break;
		case 2: // Twitter
			// Twitter is detected by package name; without it the user gets a toast and false, and
			// no request is logged.
			if (!SystemTool.isAppInstalled(baseView.getContext(), TWITTER_PACKAGE_NAME)) {
				YzToastUtils.show(ResourceUtils.getString(R.string.please_install_twitter_client));
				return false;
			}
			final String imageUrl = shareContent.getImageUrl();
			final String netImageUrl = shareContent.getNetImageUrl();
			// A local image wins. Otherwise the network image is downloaded first and shared from
			// its local path; if the download fails, or there is no image at all, the tweet is
			// sent without a picture.
			if (imageUrl != null) {
				ShareTwitter(shareContent, imageUrl, baseView, showPic);
			} else {
				if (netImageUrl != null) {
					LoadImageHelper.load(netImageUrl, new LoadImageHelper.OnLoadImageListener() {
						@Override
						public void onSuccess(String picPath) {
							ShareTwitter(shareContent, picPath, baseView, showPic);
							// Only this download path logs a Twitter success in this class, and it
							// does so right after ShareTwitter is called rather than when the
							// tweet completes.
							LogRecorderHelper.getInstance().logShare(LogRecorderHelper.MODE.MODE_TWITTER,
									LogRecorderHelper.ShareMode_Success, roomid, stype);
						}

						@Override
						public void onFailure() {
							ShareTwitter(shareContent, null, baseView, showPic);
						}
					});
				} else {
					ShareTwitter(shareContent, null, baseView, showPic);
				}
			}
			shareMode = LogRecorderHelper.MODE.MODE_TWITTER;
			break;
		case 3: // WeChat
			// WeChat and Moments both need a usable WeChat client; otherwise a toast is shown and
			// false is returned before any request is logged.
			if (isWeChatClientValid()) {
				shareToWeChat(shareContent, roomid, stype);
				shareMode = LogRecorderHelper.MODE.MODE_WECHAT;
			} else {
				YzToastUtils.show(YzApplication.context.getString(R.string.please_install_weichat_client));
				return false;
			}
			break;
		case 4: // WeChat moments
			if (isWeChatClientValid()) {
				shareToWeChatMoments(shareContent, roomid, stype);
				shareMode = LogRecorderHelper.MODE.MODE_MOMENTS;
			} else {
				YzToastUtils.show(YzApplication.context.getString(R.string.please_install_weichat_client));
				return false;
			}
			break;
			
			
		case 8: // Line
			shareMode = LogRecorderHelper.MODE.MODE_LINE;
			// With a non-empty local image, only that path is sent as "image". Otherwise the
			// content is put in front of the URL with no separator, so content "Join me: " and URL
			// "u" give "Join me: u".
			String lineContent = shareContent.getURL();
			if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
				lineContent = shareContent.getImageUrl();
				shareToLineMoments(baseView.getContext(), "image", lineContent);
			}else{
				StringBuffer buffer = new StringBuffer(lineContent);
				buffer.insert(0, shareContent.getContent());
				shareToLineMoments(baseView.getContext(), "text", buffer.toString());
			}
			break;

		case 9: // copy link
				// The toast is shown before copying. The "" + prefix turns a null URL into the
				// text "null" rather than passing null.
				YzToastUtils.show(ResourceUtils.getString(R.string.copy_success));
				SystemTool.copyToClipboard(baseView.getContext(), "" + shareContent.getURL());
			break;

		case 10: // WhatsApp
			shareMode = LogRecorderHelper.MODE.MODE_WHATSAPP;
			// Same selection as Line, except the image path goes out with type "binary".
			String whatsAppContent = shareContent.getURL();
			if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
				whatsAppContent = shareContent.getImageUrl();
				shareToWhatsApp(baseView.getContext(), "binary", whatsAppContent);
			}else{
				StringBuffer buffer = new StringBuffer(whatsAppContent);
				buffer.insert(0, shareContent.getContent());
				shareToWhatsApp(baseView.getContext(), "text", buffer.toString());
			}
			break;

		default:
			break;
		}
		// Reached by every path that did not return early, including Twitter before its image
		// download finishes, so a request entry precedes any success entry.
		LogRecorderHelper.getInstance().logShare(shareMode, LogRecorderHelper.ShareMode_Request, roomid, stype);
		return true;
	}

	/**
	 * Writes the launcher icon as pic_image_share1.png in the ShareSDK cache directory, and only
	 * when the file does not exist yet, so later runs reuse it. On any failure the partial file is
	 * deleted and the path left null, so a later call tries again.
	 */
	public static void initImagePath(Context context) {
		if (null == mDefaultImagePath) {
			try {
				String cachePath = com.mob.tools.utils.R.getCachePath(context, null);
				mDefaultImagePath = cachePath + "/pic_image_share1.png";
				File file = new File(mDefaultImagePath);
				if (!file.exists()) {
					file.createNewFile();
					Bitmap pic = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
					FileOutputStream fos = new FileOutputStream(file);
					// PNG is lossless, so the quality argument of 100 has no effect on the output.
					pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
				}
			} catch (Throwable t) {
				t.printStackTrace();
				if (mDefaultImagePath != null) {
					new File(mDefaultImagePath).delete();
				}
				mDefaultImagePath = null;
			}
		}
	}

	/**
	 * Moments sharing also relies on this check, because both platforms use the same WeChat
	 * client.
	 */
	public boolean isWeChatClientValid() {
		return isClientValid(Wechat.NAME);
	}

	/**
	 * Builds ShareSDK parameters from the content's share way (1 text, 2 image, 3 webpage, 4
	 * music); any other way registers the listener but shares nothing. The default image is used
	 * only when both the local and network images are null, so a network-only image is sent
	 * through setImageUrl with a null local path.
	 */
	private void shareToWeChat(IShareContent shareContent, String roomid, int stype) {
		String imageUrl = shareContent.getImageUrl();
		String netImageUrl = shareContent.getNetImageUrl();
		if(imageUrl == null && netImageUrl == null){
			imageUrl = mDefaultImagePath;
		}
		Wechat.ShareParams sp = new Wechat.ShareParams();
		Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
		// The listener is attached before share so the callback carries roomid, stype and the
		// platform name back to handleMessage.
		ActionListener actionListener = new ActionListener(new ShareInfo(roomid, stype, Wechat.NAME));
		weChat.setPlatformActionListener(actionListener);
		switch (shareContent.getShareWay()) {
		case 1: // text
			sp.setShareType(Platform.SHARE_TEXT);
			sp.setText(shareContent.getContent());
			weChat.share(sp);
			break;
		case 2: // image
			sp.setShareType(Platform.SHARE_IMAGE);
			sp.setImagePath(imageUrl);
			sp.setImageUrl(netImageUrl);
			weChat.share(sp);
			break;
		case 3: // webpage
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(shareContent.getTitle());
			sp.setText(shareContent.getContent());
			sp.setImagePath(imageUrl);
			sp.setImageUrl(shareContent.getNetImageUrl());
			sp.setUrl(shareContent.getURL());
			weChat.share(sp);
			break;
		case 4: // music
			sp.setShareType(Platform.SHARE_MUSIC);
			sp.setTitle(shareContent.getTitle());
			sp.setText(shareContent.getContent());
			sp.setImagePath(imageUrl);
			sp.setMusicUrl(shareContent.getMusicUrl());
			weChat.share(sp);
			break;
		}
	}

	/**
	 * Makes the same choices as shareToWeChat, but attaches the listener inside each case, so an
	 * unknown share way attaches none. The image and music branches here also set the page URL.
	 */
	private void shareToWeChatMoments(IShareContent shareContent, String roomid, int stype) {
		String imageUrl = shareContent.getImageUrl();
		String netImageUrl = shareContent.getNetImageUrl();
		if(imageUrl == null && netImageUrl == null){
			imageUrl = mDefaultImagePath;
		}
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
		switch (shareContent.getShareWay()) {
		case 1: // text
			sp.setShareType(Platform.SHARE_TEXT);
			sp.setText(shareContent.getContent());
			wechatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			wechatMoments.share(sp);
			break;
		case 2: // image
			sp.setShareType(Platform.SHARE_IMAGE);
			sp.setImagePath(imageUrl);
			sp.setUrl(shareContent.getURL());
			wechatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			wechatMoments.share(sp);
			break;
		case 3: // webpage
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(shareContent.getTitle());
			sp.setText(shareContent.getContent());
			sp.setImagePath(imageUrl);
			sp.setImageUrl(shareContent.getNetImageUrl());
			sp.setUrl(shareContent.getURL());
			wechatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			wechatMoments.share(sp);
			break;
		case 4: // music
			sp.setShareType(Platform.SHARE_MUSIC);
			sp.setTitle(shareContent.getTitle());
			sp.setText(shareContent.getContent());
			sp.setImagePath(imageUrl);
			sp.setMusicUrl(shareContent.getMusicUrl());
			sp.setUrl(shareContent.getURL());
			wechatMoments.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			wechatMoments.share(sp);
			break;
		}
	}

	/**
	 * Picks the image by falling back from the local path to the network URL to the default PNG,
	 * treating empty strings as missing. Only the image (2) and webpage (3) share ways start a
	 * share. The helper's listener is installed after the share call. Success reports type, which
	 * is stype, and logs only while mPlatformListener is set; failure always toasts the message.
	 */
	private void shareToFaceBook(final BaseView baseView, IShareContent shareContent, final String roomid, final int type) {
		String imageUrl = shareContent.getImageUrl();
		String netImageUrl = shareContent.getNetImageUrl();
		shareContent.getURL();
		if(StringUtils.isEmpty(imageUrl)){
			imageUrl = netImageUrl;
		}
		if(StringUtils.isEmpty(imageUrl)){
			imageUrl = mDefaultImagePath;
		}
		switch (shareContent.getShareWay()) {
		case 2: // image
			FaceBookShareHelper.INSTANCES.sharePhotoContent(shareContent, baseView, imageUrl);
			break;
		case 3: // webpage
			FaceBookShareHelper.INSTANCES.shareLinkContent(shareContent, baseView, imageUrl);
			break;
		}
		
		FaceBookShareHelper.INSTANCES.setFaceBookShareListener(new FaceBookShareListener() {
			@Override
			public void success() {
				if (mPlatformListener != null) {
					mPlatformListener.success(type);
					LogRecorderHelper.getInstance().logShare(LogRecorderHelper.MODE.MODE_FACEBOOK, LogRecorderHelper.ShareMode_Success, roomid, type);
					YzToastUtils.show(YzApplication.context.getString(R.string.share_success));
				}
				
			}

			@Override
			public void fail(String fail) {
				if (mPlatformListener != null) {
					mPlatformListener.fail(fail);
				}
				YzToastUtils.show(fail);
			}
		});
	}

	/**
	 * The boolean named stype carries showPic from share and is passed straight to Twitter.share.
	 * On success the listener receives the content's share way; both toasts appear only while a
	 * listener is set.
	 */
	private void ShareTwitter(final IShareContent shareContent ,String picPath, BaseView baseView, boolean stype) {
		Twitter.share(shareContent.getContent(), picPath, shareContent.getURL(), YzApplication.context, stype, new ThirdPartyWrapper.ThirdPartyCallback() {
			@Override
			public void onTwitterShare(boolean isSuccess) {
				super.onTwitterShare(isSuccess);
				if (isSuccess) {
					if (mPlatformListener != null) {
						mPlatformListener.success(shareContent.getShareWay());
						YzToastUtils.show(YzApplication.context.getString(R.string.share_success));
					}
				} else {
					if (mPlatformListener != null) {
						mPlatformListener.fail(YzApplication.context.getString(R.string.share_fail));
						YzToastUtils.show(YzApplication.context.getString(R.string.share_fail));
					}
				}
			}
		});
	}
	
	/**
	 * type is "image" or "text" here and "binary" or "text" for WhatsApp, as chosen in share.
	 */
	private void shareToLineMoments(Context context,String type,String content) {
		LineShareHelper.getInstanse().share(context,type, content);
	}
	
	private void shareToWhatsApp(Context context,String type,String content) {
		WhatsAppShare.getInstance().share(context, type, content);
	}
	

	/**
	 * Asks ShareSDK whether the named platform's client app is usable.
	 */
	private boolean isClientValid(String clientName) {
		Platform platform = ShareSDK.getPlatform(clientName);
		return platform.isClientValid();
	}

	/**
	 * Carries the room id, stype and ShareSDK platform name from a WeChat share through
	 * ActionListener to handleMessage, where the name selects the log mode.
	 */
	private static class ShareInfo {
		String roomid;
		int stype;
		String shareName;

		public ShareInfo(String roomid, int stype, String platName) {
			this.roomid = roomid;
			this.stype = stype;
			this.shareName = platName;
		}
	}

	/**
	 * Handles the messages built by ActionListener: what 0 is cancel, 1 is error, 2 is complete.
	 * Cancel sends the cancel text to the listener but toasts the fail text. Completion logs
	 * success with the mode from createShareMode even when no listener is set.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		ShareInfo shareInfo = (ShareInfo) msg.obj;
		switch (msg.what) {
		case 0: // cancelled
			if (mPlatformListener != null) {
				mPlatformListener.fail(YzApplication.context.getString(R.string.share_cancel));
				YzToastUtils.show(YzApplication.context.getString(R.string.share_fail));
			}
			break;
		case 1: // error
			if (mPlatformListener != null) {
				mPlatformListener.fail(YzApplication.context.getString(R.string.share_fail));
				YzToastUtils.show(YzApplication.context.getString(R.string.share_fail));
			}
			break;
		case 2: // complete
			if (mPlatformListener != null) {
				Platform platform = ShareSDK.getPlatform(shareInfo.shareName);
				mPlatformListener.success(getShareType(platform));
				YzToastUtils.show(YzApplication.context.getString(R.string.share_success));
			}
			if (shareInfo != null) {
				LogRecorderHelper.MODE shareMode = createShareMode(shareInfo);
				LogRecorderHelper.getInstance().logShare(shareMode, LogRecorderHelper.ShareMode_Success, shareInfo.roomid, shareInfo.stype);
			}
			break;
		}
		return false;
	}

	private int getShareType(Platform platform) {
		if (null != platform) {
			platform.getName();
		}
		return 0;
	}

	/**
	 * Maps Wechat.NAME to MODE_WECHAT and WechatMoments.NAME to MODE_MOMENTS; any other name
	 * yields null.
	 */
	private LogRecorderHelper.MODE createShareMode(ShareInfo shareInfo) {
		LogRecorderHelper.MODE shareMode = null;
		if (shareInfo.shareName.equals(Wechat.NAME)) {
			shareMode = LogRecorderHelper.MODE.MODE_WECHAT;
		} else if (shareInfo.shareName.equals(WechatMoments.NAME)) {
			shareMode = LogRecorderHelper.MODE.MODE_MOMENTS;
		}
		return shareMode;
	}

	/**
	 * Turns each ShareSDK callback into a Message with what 2 for complete, 1 for error or 0 for
	 * cancel, and this listener's ShareInfo as obj, and hands it to UIHandler with this manager as
	 * the callback.
	 */
	private class ActionListener implements PlatformActionListener {
		ShareInfo shareInfo;

		public ActionListener(ShareInfo shareInfo) {
			this.shareInfo = shareInfo;
		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
			Message msg = new Message();
			msg.what = 2;
			msg.obj = shareInfo;
			UIHandler.sendMessage(msg, YzShareManager.this);
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = shareInfo;
			UIHandler.sendMessage(msg, YzShareManager.this);
		}

		@Override
		public void onCancel(Platform platform, int action) {
			Message msg = new Message();
			msg.what = 0;
			msg.obj = shareInfo;
			UIHandler.sendMessage(msg, YzShareManager.this);
		}
	}

	/**
	 * Drops the listener so the singleton no longer holds the caller. Results that arrive later
	 * skip the listener calls and the toasts guarded by it.
	 */
	public void releaseReference() {
		if (null != mPlatformListener) {
			mPlatformListener = null;
		}
	}

	/**
	 * shareSource is whatever the reporting path passes: stype for Facebook, the share way for
	 * Twitter, and getShareType's result for WeChat.
	 */
	public interface IThirdSharePlatformListener {

		void success(int shareSource);

		void fail(String message);
	}
}

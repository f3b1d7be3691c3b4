/*
 * Uploads a local video with its thumbnail and duration and shows progress in a dialog. When the
 * server accepts the upload, it reports to a callback and can rename the local file and ask the
 * media scanner to index it. One instance is shared through a holder class. Its dialog field is
 * replaced on each upload call, so only the latest upload's dialog is reachable. The progress
 * subscriber keeps its own per-upload state across events. An event carrying data marks
 * completion.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.VideoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;

import java.io.File;

public class UpVideoHelp {

	private UpLoadVideoDialog upLoadDialog;

	public static UpVideoHelp getInstance() {
		// The holder class creates the instance lazily, when Holder is first loaded, and the JVM
		// makes that load thread-safe.
		return Holder.INSTANCE;
	}

	public static class Holder {
		private static final UpVideoHelp INSTANCE = new UpVideoHelp();
	}

	public void upLoadVideo(final BaseView baseView, final String videoPath, final boolean isRefreshMediaStore,
			final boolean isRenameVideo, final IUpVideoCallBack mCallBack) {
		upLoadDialog = UpLoadVideoDialog.newInstance(baseView.getContext(),
				ResourceUtils.getString(R.string.zone_video_is_uploading));

		final String videoImage = VideoUtils.getVideoThumbnail(videoPath);
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(videoPath);
		String videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		// The duration metadata is in milliseconds and integer division truncates to seconds: 2500
		// ms gives 2, 999 ms gives 0, which the next check raises to 1.
		long timeLength = Long.valueOf(videoLength) / 1000;
		if (timeLength == 0) {
			timeLength = 1;
		}
		LogUtils.debug("---------upLoadVideo--------- = " + timeLength);

		HttpUtils.upLoadZoneVideo(videoImage, videoPath, timeLength)
				.subscribeUiHttpRequest(new RxCallbackSubscriber<RxProgressSubscriber.Progress<RespVideoUpLoadEntity>>() {

					boolean isVideoUpLoad = true;
					long videoProgress = 0;
					long videoTotalProgress;

					@Override
					public void onException(Throwable e) {
						super.onException(e);
						if (mCallBack != null) {
							mCallBack.videoUpLoadFail(ResourceUtils.getString(R.string.video_upload_fail));
						}
						upLoadDialog.dismiss();
					}

					@Override
					public void onSuccess(final RxProgressSubscriber.Progress<RespVideoUpLoadEntity> bean) {
						LogUtils.debug("---------upLoadVideo----------- total = " + bean.getTotal() + "----current---- = "
								+ bean.getCurrent());
						// The dialog is shown and its maximum is set on the first progress event
						// only.
						if (!upLoadDialog.isShowing()) {
							baseView.showDialog(upLoadDialog, DialogID.ZONE_VIDEO_UPLOADING);
							upLoadDialog.setMaxProgress(bean.getTotal());
						}
						// The first event seeds the last-seen position and the total, so the
						// comparison below has a baseline.
						if (isVideoUpLoad) {
							isVideoUpLoad = false;
							videoProgress = bean.getCurrent();
							videoTotalProgress = bean.getTotal();
						}
						// The dialog shows the previous position and then stores the new one. For
						// events 10, 40, 100 it displays 10, 10, 40. A position lower than the
						// last one displays the stored total instead.
						if (bean.getCurrent() >= videoProgress) {
							upLoadDialog.setCurrentProgress(videoProgress);
							videoProgress = bean.getCurrent();
						} else {
							upLoadDialog.setCurrentProgress(videoTotalProgress);
						}
						// A non-null payload ends the upload, so the dialog is dismissed whether
						// the server reports success or failure.
						if (bean.getData() != null) {
							upLoadDialog.dismiss();
							RespVideoUpLoadEntity result = bean.getData();
							if (result.httpRequestSuccess()) {
								if (mCallBack != null) {
									mCallBack.videoUpLoadSuc(result);
								}
								// The media store is refreshed only when a rename happened, using
								// the path returned by the rename.
								if (isRenameVideo) {
									String path = renameUpLoadVideoName(videoPath, result.downUrl);
									if (isRefreshMediaStore) {
										updataMedia(baseView.getContext(), path);
									}
								}
							} else {
								if (mCallBack != null) {
									mCallBack.videoUpLoadFail(result.getDetail());
								}
							}
						}
					}

					@Override
					public void onFailed(int code, String message) {
						super.onFailed(code, message);
						if (mCallBack != null) {
							mCallBack.videoUpLoadFail(message);
						}
						upLoadDialog.dismiss();
					}
				});
	}

	/*修改上传视频的名称*/
	public String renameUpLoadVideoName(String videoPath, String netUrl) {

		// The path is split at the last "/": "/a/b/v.mp4" gives folder "/a/b" and name "v.mp4". A
		// path with no "/" makes substring(0, -1) throw.
		String path = videoPath.substring(0, videoPath.lastIndexOf("/"));
		String oldName = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
		// The new name is the 32-character MD5 of the download URL plus ".mp4", so the same URL
		// always maps to the same file name.
		String newName = MD5Utils.getMD5Str32byte(netUrl) + ".mp4";
		return FileUtil.renameFile(path, oldName, newName);
	}

	/*刷新媒体库*/
	public void updataMedia(Context context, String filePath) {

		Uri uri = Uri.fromFile(new File(filePath));
		// Broadcasts a scan request so the media store picks up the renamed file.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	}

	public interface IUpVideoCallBack {

		void videoUpLoadSuc(RespVideoUpLoadEntity result);

		void videoUpLoadFail(String msg);
	}

}

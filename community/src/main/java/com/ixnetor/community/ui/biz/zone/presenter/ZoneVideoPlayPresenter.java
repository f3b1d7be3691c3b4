/*
 * Plays a remote short video from a local copy when one exists, and otherwise downloads it while a
 * progress dialog shows. The cache file name is a digest of the URL plus ".mp4", looked up in two
 * public directories: the plain video one and the no-media one. Downloads are written to the
 * no-media copy. The result reaches the view through downLoadVideoSuc, whose flag is false for a
 * cached file and true for a fresh download, or through downLoadVideoFail. The activity and view
 * come from the constructor and are used by playNetVideo.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.support.v4.app.FragmentActivity;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.DialogID;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoPlayContract;
import com.ixnetor.community.ui.widget.dialog.UpLoadVideoDialog;
import com.ixnetor.community.util.FileDirManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 小视频播放
 *
 */
public class ZoneVideoPlayPresenter extends ZoneVideoPlayContract.ZoneVideoPlayPresenter {
    private UpLoadVideoDialog customDialog;
    /**
     * Set by the constructor; playNetVideo and its download callbacks report results through this
     * reference.
     */
    private ZoneVideoPlayContract.View view;
    private FragmentActivity activity;

    public ZoneVideoPlayPresenter(FragmentActivity activity, ZoneVideoPlayContract.View view) {
        this.view = view;
        this.activity = activity;
    }


    /**
     * 播放网络视频
     */
    public void playNetVideo(BaseView baseView, String videoUrl) {
        // Both paths use the same name derived from videoUrl, so a given URL always maps to the
        // same file in either directory.
        String tempVideoPath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO) + File.separator + MD5Utils.getMD5Str32byte(videoUrl) + ".mp4";
        String tempVideoPath_nomedia = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA) + File.separator + MD5Utils.getMD5Str32byte(videoUrl) + ".mp4";

        final File videoFile = new File(tempVideoPath);
        final File videoFile_2 = new File(tempVideoPath_nomedia);

        // When a copy exists in both directories, the plain video directory wins over the no-media
        // one.
        if ((videoFile.isFile() && videoFile.exists()) || (videoFile_2.isFile() && videoFile_2.exists())) {
            String videoPath;
            if (videoFile.exists()) {
                videoPath = videoFile.getAbsolutePath();
            } else {
                videoPath = videoFile_2.getAbsolutePath();
            }
            view.downLoadVideoSuc(videoPath, false);
        } else {
            // The dialog is shown through the caller's baseView under LOADING_VIDEO_DIALOG and is
            // also kept here, so the download callbacks can update and close it.
            customDialog = UpLoadVideoDialog.newInstance(activity, activity.getString(R.string.video_is_loading));
            baseView.showDialog(customDialog, DialogID.LOADING_VIDEO_DIALOG);
            ObservableWrapper.create(new ObservableOnSubscribe<String>()

            {
                @Override
                public void subscribe(final ObservableEmitter<String> subscriber) throws Exception {
                    // The download URL is the photo host from HostManager with videoUrl appended
                    // directly, so videoUrl is treated as a path under that host.
                    FileUtil.downloadFile(videoFile_2, HostManager.getInstance().get().getPhoto() + videoUrl, new FileUtil.FileDownloadListener() {
                        @Override
                        public void onProgressUpdate(long tatalSize, long downloadSize) {
                            LogUtils.debug("dltrace ----->downloadSize:" + downloadSize + "  videoFile_2：" + String.valueOf(videoFile_2));
                            // Each update resets the maximum to the total size and moves the bar
                            // to the bytes received so far.
                            customDialog.setMaxProgress(tatalSize);
                            customDialog.setCurrentProgressNotInUiThread(downloadSize);
                        }

                        @Override
                        public void success() {
                            LogUtils.debug("dltrace ----->success()：" + String.valueOf(videoFile_2));
                            // Emits the absolute path of the downloaded no-media file once, then
                            // completes the stream.
                            subscriber.onNext(videoFile_2.getAbsolutePath());
                            subscriber.onComplete();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debug("dltrace ----->onFail()" + String.valueOf(videoFile_2));
                            // The failure becomes an error, which reaches onError below on the
                            // main thread.
                            subscriber.onError(new Exception("download file fail!!!"));
                            subscriber.onComplete();
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())
                    .

                            observeOn(AndroidSchedulers.mainThread())

                    .

                            subscribe(new RxSubscriber<String>(manage) {
                                          // Thanks to observeOn, these callbacks run on the main
                                          // thread. onNext and onComplete both dismiss the dialog,
                                          // while onError dismisses it and reports the failure to
                                          // the view.
                                          @Override
                                          public void onComplete() {
                                              LogUtils.debug("dltrace ----->onComplete()");
                                              customDialog.dismiss();
                                          }

                                          @Override
                                          public void onError(Throwable e) {
                                              LogUtils.debug("dltrace ----->onError()" + e.getMessage());
                                              customDialog.dismiss();
                                              view.downLoadVideoFail();
                                          }

                                          @Override
                                          public void onNext(String videoPath) {
                                              LogUtils.debug("dltrace ----->onNext()" + videoPath);
                                              // The true flag marks a freshly downloaded file,
                                              // unlike the cached branch above, which passes
                                              // false.
                                              view.downLoadVideoSuc(videoPath, true);
                                              customDialog.dismiss();
                                          }
                                      }

                            );
        }
    }

}

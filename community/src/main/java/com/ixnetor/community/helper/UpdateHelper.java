/*
 * Checks the server for a newer app version and lets the user either update or continue.
 * startCheckVersionUpdate stores the activity and listener, then checkVersion sends the version
 * request unless the build is the Google Play variant. Response code 1 shows an update dialog,
 * while other codes and repeated request failures call userContinue. Both update buttons start
 * YzService with a download action and the download URL. The fields are read by the asynchronous
 * callbacks, so they hold whatever the most recent start call set.
 */
package com.ixnetor.community.helper;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.helper.BuildConfigUtil;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 这个类用来检查app更新
 */

public class UpdateHelper {

    /**
     * Used after the asynchronous response for strings, dialogs and starting the download service.
     */
    private BaseActivity context;
    /**
     * Kept in a field so the click handlers can dismiss the dialog they belong to.
     */
    private CustomDialog dialog;
    private CheckVersionListener listener;

    /**
     * Counts the version requests made by this instance; each checkVersion call increments it
     * before sending.
     */
    private int retry = 0;

    /**
     * @param context            BaseActivity
     * @param listener           CheckVersionListener
     * @param isshowFailureToast 是否显示检查结果的 toast
     */
    public void startCheckVersionUpdate(final BaseActivity context, final CheckVersionListener listener, boolean isshowFailureToast) {

        this.listener = listener;
        this.context = context;

        checkVersion(isshowFailureToast);
    }

    private void checkVersion(final boolean needShowToast) {
        // Google Play builds skip the check entirely, so this call produces neither a dialog nor a
        // userContinue.
        if (!BuildConfigUtil.isGooglePlay()) {
            retry++;
            HttpUtils.versionUpdate().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VersionUpdateRequest>() {
                @Override
                public void onSuccess(final VersionUpdateRequest result) {
                    // Code 1 means an update is available and -21 means the installed version is
                    // the latest; any other code is treated as a failed check, and both of these
                    // latter cases let the caller continue.
                    switch (result.code) {
                        case 1:
                            showVersionUpdate(result);
                            break;
                        case -21:
                            if (listener != null) {
                                listener.userContinue();
                            }
                            // Toasts appear only when the caller asked for them; retries pass
                            // false, so repeated attempts stay silent.
                            if (needShowToast) {
                                YzToastUtils.show(context.getString(R.string.current_latest_versions));
                            }
                            break;
                        default:
                            if (listener != null) {
                                listener.userContinue();
                            }
                            if (needShowToast) {
                                YzToastUtils.show(context.getString(R.string.check_version_update_faile));
                            }
                            break;
                    }

                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    // retry is incremented before each request, so for a fresh instance the
                    // failures leave it at 1, 2 and 3 and each triggers another request. The
                    // fourth failure sees 4, stops retrying and lets the caller continue, making
                    // at most four requests.
                    if (retry <= 3) {
                        checkVersion(false);
                    } else {
                        if (listener != null) {
                            listener.userContinue();
                        }
                    }

                }
            });
        }
    }

    /**
     * Shows a single-button dialog when enforce is 1 and a two-button dialog otherwise.
     */
    private void showVersionUpdate(final VersionUpdateRequest result) {

        // A forced update offers only the download button, cannot be cancelled and never calls
        // userContinue, so the caller's flow does not resume from here.
        if (result.result.enforce == 1) {
            dialog = CustomDialogUtils.showLongTextSingleButtonDialog(context, result.result.title
                    , result.result.text, context.getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去下载新版本
                            Intent it = new Intent(context, YzService.class);
                            // The action string and the extra_download_url extra tell YzService to
                            // download from the URL in the response.
                            it.setAction("com.ixnetor.community.service.DOWNLOAD_NEW_VERSION");
                            it.putExtra("extra_download_url", result.result.downurl);
                            context.startService(it);
                            YzToastUtils.show(context.getString(R.string.new_version_downloading));
                            dialog.dismiss();
                        }
                    });
            dialog.setCancelable(false);
            if (dialog != null) {
                dialog.show();
            }
        } else {
            dialog = CustomDialogUtils.showMoreRowTextTwoButtonDialog(context, result.result.title
                    , result.result.text, context.getString(R.string.new_version_update_next), context.getString(R.string.go_update_new_version), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing to update later skips the download but still lets the
                            // caller continue.
                            if (listener != null) {
                                listener.userContinue();
                            }
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去下载新版本
                            Intent it = new Intent(context, YzService.class);
                            it.setAction("com.ixnetor.community.service.DOWNLOAD_NEW_VERSION");
                            it.putExtra("extra_download_url", result.result.downurl);
                            context.startService(it);
                            YzToastUtils.show(context.getString(R.string.new_version_downloading));
                            // For an optional update the caller continues while the download runs
                            // in the service.
                            if (listener != null) {
                                listener.userContinue();
                            }
                            dialog.dismiss();
                        }
                    }, Color.BLACK, context.getResources().getColor(R.color.firefly_text_color), Color.WHITE);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public interface CheckVersionListener {
        /**
         * 调用这个方法的时候,说明用户选择继续,或者无需更新,或者检查更新失败
         */
        public void userContinue();
    }
}

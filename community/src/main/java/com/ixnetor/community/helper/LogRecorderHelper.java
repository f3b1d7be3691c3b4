/*
 * Uploads a once-per-day "normal" log to the server and records share actions. logNormal skips the
 * request when an upload is already in flight, or when one already succeeded today and isForce is
 * false. In either skip case it reports success to the listener at once. The last success time is
 * loaded lazily from shared preferences and written back after each successful upload. logShare
 * maps the share mode to a type code and sends the share record without reporting back; the
 * outcome is only logged.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.SettingManager;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.net.HttpUtils;

import java.text.SimpleDateFormat;

public class LogRecorderHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LogRecorderHelper instance;
    /**
     * Values for logShare's shareStatus. The log line there treats 1 as a request and any other
     * value as a success, and the number is sent as a string.
     */
    public static int ShareMode_Request = 1;
    public static int ShareMode_Success = 2;

    public static LogRecorderHelper getInstance() {
        if (instance == null) {
            instance = new LogRecorderHelper();
        }
        return instance;
    }

    /**
     * Epoch millis of the last successful normal upload. 0 means not loaded yet, so logNormal
     * reads shared preferences while the value is still 0.
     */
    private long lastTimeSubmitNormal = 0;
    /**
     * Set just before the request and cleared by the success, exception and error callbacks, so
     * overlapping calls never start a second upload.
     */
    private boolean isSubmitting = false; //上传正常日志中？

    /**
     * Delegates with isForce false, so the once-per-day limit applies.
     */
    public void logNormal(Context context, final LogListener logListener) {
        logNormal(context, logListener, false);
    }

    /**
     * A null context returns without calling the listener at all, unlike the skip paths below,
     * which call success().
     */
    public void logNormal(Context context, final LogListener logListener, boolean isForce) {
        if (context == null) {
            return;
        }
        if (isSubmitting) {
            if (logListener != null) {
                logListener.success();
            }
            return;
        }
        if (lastTimeSubmitNormal == 0) { //初始化
            initLocalData();
        }
        // For example, if the last upload was at 09:00 today, a call at 15:00 reports success
        // without a request unless isForce is true. A forced call uploads again regardless.
        if (DateUtils.isToday(lastTimeSubmitNormal) && !isForce) { //已经记录过
            //调用success
            if (logListener != null) {
                logListener.success();
            }
            return;
        }
        isSubmitting = true;
        LogUtils.i("开始上传日常日志上次上传是：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastTimeSubmitNormal));
        HttpUtils.requestNormalLog(context).subscribe(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The listener runs before isSubmitting is cleared, so a logNormal call made from
                // inside success() takes the in-flight branch and gets success immediately.
                SettingManager.getInstance().setFirstRunToFalse();
                if (logListener != null) {
                    logListener.success();
                }
                LogUtils.i("记录日常日志成功");
                // Stored and persisted only on success, so the next call today is skipped and
                // restarts keep the limit.
                lastTimeSubmitNormal = System.currentTimeMillis();
                saveLocalData();
                isSubmitting = false;
            }

            @Override
            public void onException(Throwable e) {
                // The timestamp is left unchanged on failure, so the next call retries the upload.
                isSubmitting = false;
                if (logListener != null) {
                    logListener.fail();
                }
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String msg) {
                isSubmitting = false;
                if (logListener != null) {
                    logListener.fail();
                }
            }
        });
    }

    /**
     * A null mode logs and sends nothing. A mode with no case here leaves shareType null, and the
     * request is still sent.
     */
    public void logShare(MODE mode, int shareStatus, String shareRoomId, int shareSource) {
        // 分享社交网站
        String shareType = null;
        if (mode != null) {
            switch (mode) {
                case MODE_FACEBOOK:
                    //Facebook
                    shareType = "1";
                    break;
                case MODE_TWITTER:
                    //Twitter
                    shareType = "2";
                    break;
                case MODE_LINE:
                    //Line
                    shareType = "3";
                    break;
                case MODE_WHATSAPP:
                    //whatsapp
                    shareType = "4";
                    break;
                case MODE_WECHAT:
                    //Wechat
                    shareType = "5";
                    break;
                case MODE_MOMENTS: {
                    //MOMENTS
                    shareType = "6";
                }
                break;
                case MODE_QQ:
                    shareType = "qq";
                    break;
                case MODE_WEIBO:
                    shareType = "weibo";
                    break;
                case MODE_QQ_ZONE:
                    shareType = "qq_zone";
                    break;
            }
            // The label only feeds the log line; the request carries the raw shareSource number.
            // Values without a case give an empty label.
            String sourceStr = "";
            switch (shareSource) {
                case 0:
                    sourceStr = "一般網頁分享";
                    break;
                case 1:
                    sourceStr = "任务";

                    break;
                case 2:
                    sourceStr = "包房里";

                    break;
                case 3:
                    sourceStr = "开播分享";
                    break;
                case 4:
                    sourceStr = "结束直播";
                    break;
                case 5:
                    sourceStr = "官方通知";
                    break;
                case 6:
                    sourceStr = "加好友";
                    break;
                case 7:
                    //通过点击banner图片分享一次的情况
                    sourceStr = "包房首頁banner";
                    break;
                case 8:
                    sourceStr = "活动分享";
                    break;
                case 101:
                    sourceStr = "炫耀礼物";
                    break;
                default:
                    break;
            }

            LogUtils.i("记录" + (shareStatus == 1 ? "调用分享" : "分享成功 ") + "" + sourceStr + "分享途径：" + shareType + " 包房ID:" + shareRoomId);
            // The response is used only for logging; there is no retry and no caller notification.
            HttpUtils.requestShareLog(shareStatus + "", shareType, shareRoomId, shareSource).subscribe(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    LogUtils.i("分享记录 成功咯！");
                }
            }, new ErrorConsumer<Throwable>() {
                @Override
                public void errorDetail(String msg) {
                    LogUtils.i(msg);
                }
            });
        }
    }


    /**
     * Reads the persisted timestamp into memory; called once while the in-memory value is 0.
     */
    private void initLocalData() {
        lastTimeSubmitNormal = SharedPrefUtils.readLong("lastTimeSubmitNormal");
    }

    /**
     * Persists under the same key that initLocalData reads.
     */
    private void saveLocalData() {
        SharedPrefUtils.write("lastTimeSubmitNormal", lastTimeSubmitNormal);
    }

    /**
     * logShare switches on these names, so declaration order does not affect the type codes sent.
     */
    public enum MODE {
        MODE_QQ, MODE_WEIBO, MODE_MOMENTS,//朋友圈
        MODE_WECHAT,//微信好友

        MODE_QQ_ZONE,//QQ空间

        MODE_FACEBOOK, MODE_TWITTER, MODE_LINE, MODE_WHATSAPP
    }

    /**
     * Callbacks for logNormal. success() also fires when the upload is skipped.
     */
    public interface LogListener {
        void success();

        void fail();
    }
}

package com.meta.android.bobtail.component.report.event;

import com.meta.android.bobtail.manager.bean.BaseAdBean;
import com.meta.android.bobtail.util.Logger2;

/**
 * The ad SDK's event reports (request, download, playback). The ad server's event log is an ad
 * service and is not rebuilt here, so each report is written to the debug log.
 */
public final class AdReporter {

    private static final String TAG = "AdReporter";

    private AdReporter() {
    }

    /** Where in the video an event happened, ms. */
    public static final class ReportInfo {
        private int time;

        public ReportInfo setTime(int time) {
            this.time = time;
            return this;
        }
    }

    private static void report(String event, BaseAdBean ad, Object... values) {
        Object[] msg = new Object[values.length + 2];
        msg[0] = event;
        msg[1] = ad == null ? null : ad.getId();
        System.arraycopy(values, 0, msg, 2, values.length);
        Logger2.log(TAG, msg);
    }

    public static void reportRequestStart() {
        report("request_start", null);
    }

    public static void reportRequestError(int code, String message, String requestId, String posId) {
        report("request_error", null, code, message, requestId, posId);
    }

    public static void reportLoadSuccess(BaseAdBean ad) {
        report("load_success", ad);
    }

    public static void reportDownloadStart(BaseAdBean ad) {
        report("download_start", ad);
    }

    public static void reportDownloadProgress(BaseAdBean ad, long downloadSize, long fileSize) {
        report("download_progress", ad, downloadSize, fileSize);
    }

    public static void reportDownloadFailed(BaseAdBean ad, long duration, int code, String message) {
        report("download_failed", ad, duration, code, message);
    }

    public static void reportDownloadSuccess(BaseAdBean ad, long duration, String extra) {
        report("download_success", ad, duration, extra);
    }

    public static void reportSoundOn(BaseAdBean ad, ReportInfo info) {
        report("sound_on", ad, info.time);
    }

    public static void reportSoundOff(BaseAdBean ad, ReportInfo info) {
        report("sound_off", ad, info.time);
    }

    public static void reportSkipShow(BaseAdBean ad, ReportInfo info) {
        report("skip_show", ad, info.time);
    }

    public static void reportSkipClick(BaseAdBean ad, ReportInfo info) {
        report("skip_click", ad, info.time);
    }
}

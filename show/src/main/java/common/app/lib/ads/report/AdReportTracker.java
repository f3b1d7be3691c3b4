package common.app.lib.ads.report;

import timber.log.Timber;

/**
 * The relive ads' event reports (start, show, click, close, failures) with the material, its kind
 * ("video", "picture"), the ad position, the ad type and the advertised package. The ad server's
 * event log is an ad service and is not rebuilt here, so each report is written to the debug log.
 */
public final class AdReportTracker {
    public static final AdReportTracker INSTANCE = new AdReportTracker();

    private AdReportTracker() {
    }

    private static void report(String event, String materialId, String kind, long pos, int adType, String pkg, String reason) {
        Timber.tag("AdReportTracker").d("%s material=%s kind=%s pos=%d type=%d pkg=%s reason=%s",
                event, materialId, kind, pos, adType, pkg, reason);
    }

    public static void reportStart(String materialId, String kind, long pos, int adType, String pkg) {
        report("start", materialId, kind, pos, adType, pkg, null);
    }

    public static void reportShow(String materialId, String kind, long pos, int adType, String pkg) {
        report("show", materialId, kind, pos, adType, pkg, null);
    }

    public static void reportShowFailed(String materialId, String kind, long pos, int adType, String pkg, String reason) {
        report("show_failed", materialId, kind, pos, adType, pkg, reason);
    }

    public static void reportFailed(String materialId, String kind, long pos, int adType, String pkg, String reason) {
        report("failed", materialId, kind, pos, adType, pkg, reason);
    }

    public static void reportClick(String materialId, String kind, long pos, int adType, String pkg) {
        report("click", materialId, kind, pos, adType, pkg, null);
    }

    public static void reportClose(String materialId, String kind, long pos, int adType, String pkg, String reason) {
        report("close", materialId, kind, pos, adType, pkg, reason);
    }
}

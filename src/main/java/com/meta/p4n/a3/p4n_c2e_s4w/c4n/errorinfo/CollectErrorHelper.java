/*
 * Reports a failure to a remote endpoint: errorInfoToServer packs the caller's ids, error details
 * and a prebuilt fileInfos string with the core version into form fields and posts them.
 * getAllFiles and getPluginPid gather values a caller can pass in, a file listing with hashes and
 * the pid of the ":x" process. The post runs on the calling thread, and errors are printed or
 * logged rather than thrown, so callers get no result.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.c4n.errorinfo;

import android.app.ActivityManager;
import android.content.Context;

import com.meta.android.sdk.common.util.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.flux.ServerType;

import core.client.MetaCore;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CollectErrorHelper {
    private static final String TAG = "CollectErrorHelper";

    public static void errorInfoToServer(long gameId, long errorCode, String errorMsg,
                                         int beforeXPid, int afterXPid, String isXWork,
                                         String fileInfos, int versionCode) {
        // errorMsg goes through String.valueOf, so a null message is sent as the text "null";
        // isXWork and fileInfos are put as given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameId", String.valueOf(gameId));
        params.put("errorCode", String.valueOf(errorCode));
        params.put("errorMsg", String.valueOf(errorMsg));
        params.put("beforeXPid", String.valueOf(beforeXPid));
        params.put("afterXPid", String.valueOf(afterXPid));
        params.put("isXWork", isXWork);
        params.put("fileInfos", fileInfos);
        params.put("versionCode", String.valueOf(versionCode));
        params.put("coreVersion", MetaCore.get().version());
        httpRequest(params);
    }

    /**
     * Walks rootDir depth-first and appends one FileInfo per regular file to fileInfos, hashing
     * each file's contents with SHA-1, so time grows with the total bytes under the tree;
     * directories add no entry of their own.
     */
    public static void getAllFiles(File rootDir, ArrayList<FileInfo> fileInfos) {
        File[] files = rootDir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                FileInfo fileInfo = new FileInfo(file.getPath(), file.length(), HashUtil.SHA1.get(file));
                fileInfos.add(fileInfo);
            }
            if (file.isDirectory()) {
                getAllFiles(file, fileInfos);
            }
        }
    }

    /**
     * Returns the pid of the running process named after the package plus ":x", or 0 when the
     * service or process list is unavailable, no process matches, or a lookup throws.
     */
    public static int getPluginPid(Context context) {
        try {
            ActivityManager am = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
            if (am == null)
                return 0;
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            if (appList == null)
                return 0;
            String targetName = context.getPackageName() + ":x";
            for (ActivityManager.RunningAppProcessInfo ai : appList) {
                String name = ai.processName;
                if (name.equals(targetName)) {
                    return ai.pid;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static String getRequestUrl() {
        // Values 1 and 2 each select their own endpoint; any other server type falls back to the
        // default.
        switch (ServerType.getServerType()) {
            case 1:
                return "http://172.16.17.4:23302/download/postDownloadInfo";
            case 2:
                return "http://pre-downloadinfo.example/download/postDownloadInfo";
            default:
                return "https://downloadinfo.example/download/postDownloadInfo";
        }
    }
    private static void httpRequest(Map<String, String> params) {
        try {
            String line = "";
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(getRequestUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(8000);

                connection.setDoOutput(true);
                DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                StringBuilder content = new StringBuilder();

                for (String key : params.keySet()) {
                    // Values are URL-encoded as UTF-8 while keys are written raw; every pair ends
                    // with '&', so the body has a trailing separator, and pair order follows the
                    // HashMap's iteration order.
                    content.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8")).append("&");
                }
                // writeBytes keeps only the low byte of each char, which loses nothing here
                // because the encoded body is ASCII.
                out.writeBytes(content.toString());
                out.flush();
                out.close();

                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                Timber.d(sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Timber.e(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

package com.meta.android.bobtail.component.download;

import com.meta.android.bobtail.util.Executor2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the ads' media files on worker threads, one task per id; a task with an id already
 * running is not started twice.
 */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, DownloadTaskBuilder> tasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(DownloadTaskBuilder task) {
        if (tasks.putIfAbsent(task.taskId, task) != null) return;
        Executor2.execute(() -> download(task));
    }

    public void remove(String taskId) {
        tasks.remove(taskId);
    }

    private static void download(DownloadTaskBuilder task) {
        DownloadListener listener = task.listener;
        File file = new File(task.filePath);
        HttpURLConnection connection = null;
        try {
            listener.onDownloadStart();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                listener.onDownloadFailed(2, "cannot create " + dir);
                return;
            }
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            int code = connection.getResponseCode();
            if (code != 200) {
                listener.onDownloadFailed(code, connection.getResponseMessage());
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onDownloadProgress(done, total);
                }
            }
            listener.onDownloadSuccess(file);
        } catch (IOException e) {
            file.delete();
            listener.onDownloadFailed(1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

package com.meta.android.bobtail.component.download;

/** One file to download: its id, the URL and where it goes. */
public final class DownloadTaskBuilder {
    String taskId;
    String url;
    String fileName;
    String filePath;
    DownloadListener listener;

    public DownloadTaskBuilder setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public DownloadTaskBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadTaskBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTaskBuilder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadTaskBuilder setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTaskBuilder build() {
        return this;
    }
}

package com.meta.box.data.model;

/**
 * The numeric codes skip 4, and STATE_LAUNCHING stands apart at 101.
 */
public enum GameDownloadStatus {
    STATE_NORMAL(0),
    STATE_DOWNLOADING(1),
    STATE_PAUSE(2),
    STATE_FINISH(3),
    STATE_WAITING(5),
    STATE_DOWNLOAD_ERROR(6),
    STATE_CDN_ERROR(7),
    STATE_LAUNCHING(101);

    GameDownloadStatus(int value) {
    }
}

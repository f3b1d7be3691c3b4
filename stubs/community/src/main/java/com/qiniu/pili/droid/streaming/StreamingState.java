// Plain stand-in for the Qiniu PLDroid media streaming SDK (com.qiniu.pili.droid.streaming; no registry
// serves it), written from this program's callers. There is no camera, encoder or RTMP push on this
// host: nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    UNKNOWN, PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, DISCONNECTED, OPEN_CAMERA_FAIL,
    AUDIO_RECORDING_FAIL, CAMERA_SWITCHED, TORCH_INFO
}

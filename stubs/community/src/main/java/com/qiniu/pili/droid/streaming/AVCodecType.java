// Plain stand-in for the Qiniu PLDroid media streaming SDK (com.qiniu.pili.droid.streaming; no registry
// serves it), written from this program's callers. There is no camera, encoder or RTMP push on this
// host: nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC, HW_VIDEO_WITH_HW_AUDIO_CODEC, HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC,
    SW_AUDIO_CODEC, HW_AUDIO_CODEC
}

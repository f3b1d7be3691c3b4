// Plain stand-in for the Qiniu PLDroid media streaming SDK (com.qiniu.pili.droid.streaming; no registry
// serves it), written from this program's callers. There is no camera, encoder or RTMP push on this
// host: nothing is captured or sent.
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof);
}

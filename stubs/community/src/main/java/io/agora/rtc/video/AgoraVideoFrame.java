// Plain stand-in for the Agora RTC engine's external video frame (see io.agora.rtc.RtcEngine): the
// fields this program fills.
package io.agora.rtc.video;

public class AgoraVideoFrame {
    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public int rotation;
    public byte[] buf;
}

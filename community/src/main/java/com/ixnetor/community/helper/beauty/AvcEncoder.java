package com.ixnetor.community.helper.beauty;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H.264 encoder for NV21/YUV420 camera frames on top of MediaCodec. When the device offers no AVC
 * encoder, the encoder stays closed and {@link #offerEncoder} returns 0.
 */
public class AvcEncoder {
    private static final String MIME = "video/avc";
    private MediaCodec mediaCodec;
    private final int width;
    private final int height;
    private byte[] configByte;

    public AvcEncoder(int width, int height, int framerate, int bitrate) {
        this.width = width;
        this.height = height;
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME, width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            mediaCodec = MediaCodec.createEncoderByType(MIME);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaCodec = null;
        }
    }

    /**
     * Encodes one NV21 frame into output; returns the number of bytes written.
     */
    public int offerEncoder(byte[] input, byte[] output) {
        if (mediaCodec == null) {
            return 0;
        }
        int pos = 0;
        byte[] yuv420sp = new byte[width * height * 3 / 2];
        nv21ToNv12(input, yuv420sp, width, height);
        try {
            int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                inputBuffer.clear();
                inputBuffer.put(yuv420sp);
                mediaCodec.queueInputBuffer(inputBufferIndex, 0, yuv420sp.length, System.nanoTime() / 1000, 0);
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            while (outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputBufferIndex);
                byte[] outData = new byte[bufferInfo.size];
                outputBuffer.get(outData);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // sps/pps are kept and put before each key frame
                    configByte = outData;
                } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 && configByte != null) {
                    System.arraycopy(configByte, 0, output, pos, configByte.length);
                    pos += configByte.length;
                    System.arraycopy(outData, 0, output, pos, outData.length);
                    pos += outData.length;
                } else {
                    System.arraycopy(outData, 0, output, pos, outData.length);
                    pos += outData.length;
                }
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return pos;
    }

    private static void nv21ToNv12(byte[] nv21, byte[] nv12, int width, int height) {
        if (nv21 == null || nv12 == null) return;
        int frameSize = width * height;
        System.arraycopy(nv21, 0, nv12, 0, frameSize);
        for (int j = 0; j + 1 < frameSize / 2 && frameSize + j + 1 < nv21.length; j += 2) {
            nv12[frameSize + j] = nv21[frameSize + j + 1];
            nv12[frameSize + j + 1] = nv21[frameSize + j];
        }
    }

    /** Safe to call more than once. */
    public void close() {
        if (mediaCodec == null) {
            return;
        }
        try {
            mediaCodec.stop();
            mediaCodec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaCodec = null;
    }
}

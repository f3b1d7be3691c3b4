/*
 * Decodes barcodes from CameraX analysis frames with ZXing. analyze accepts only YUV frames. It
 * copies the first plane into a byte array, binarizes it and runs MultiFormatReader. A decoded
 * Result goes to the callback given at construction, and frames with no code are skipped quietly.
 * A single reader instance is reused for every frame.
 */
package com.meta.box.ui.qrcode;

import timber.log.Timber;

import android.graphics.ImageFormat;
import android.os.Build;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;


import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public final class QRCodeAnalyzer implements ImageAnalysis.Analyzer {
    private final Function1<Result, Unit> decodeResultCallback;
    private final MultiFormatReader reader;
    /**
     * Image formats that analyze accepts; the list is filled once in the constructor.
     */
    private final List<Integer> yuvFormats;

    public QRCodeAnalyzer(Function1<? super Result, Unit> decodeResultCallback) {
        this.decodeResultCallback = (Function1<Result, Unit>) decodeResultCallback;
        // YUV_420_888, plus YUV_422_888 and YUV_444_888 from API 23 on
        this.yuvFormats = CollectionsKt.mutableListOf(ImageFormat.YUV_420_888);
        this.reader = new MultiFormatReader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.yuvFormats.addAll(CollectionsKt.listOf(ImageFormat.YUV_422_888, ImageFormat.YUV_444_888));
        }
    }

    private final byte[] toByteArray(ByteBuffer buffer) {
        // Rewinding makes the copy start at position 0 even if the buffer was read before, and it
        // spans up to the limit.
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    @Override
    public void analyze(ImageProxy image) {
        if (!this.yuvFormats.contains(Integer.valueOf(image.getFormat()))) {
            Timber.d("QRCodeAnalyzer Expected YUV, now = " + image.getFormat(), new Object[0]);
            return;
        }
        // Plane 0 of a YUV image is the luminance plane, which is all the decoder needs.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // Data size and crop rectangle are both the full frame, and reverse-horizontal is false,
        // so the whole unmirrored image is scanned.
        PlanarYUVLuminanceSource planarYUVLuminanceSource = new PlanarYUVLuminanceSource(toByteArray(buffer), image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource));
        try {
            MultiFormatReader multiFormatReader = this.reader;
            // With null hints, decodeWithState tries every format the reader supports.
            multiFormatReader.setHints(null);
            Result result = multiFormatReader.decodeWithState(binaryBitmap);
            Function1<Result, Unit> callback = this.decodeResultCallback;
            callback.invoke(result);
        } catch (NotFoundException ignored) {
            // no code found in this frame
        }
        // Closing the frame releases it so CameraX can deliver the next one.
        image.close();
    }
}

package com.meta.box.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Draws [content] as a QR code of [width] x [height] pixels (black on white), with zxing. */
class QrCodeEncoder {
    @JvmField var content: String? = null
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0

    fun encode(): Bitmap {
        val matrix = QRCodeWriter().encode(content.orEmpty(), BarcodeFormat.QR_CODE, width, height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        val pixels = IntArray(width * height) { if (matrix.get(it % width, it / width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}

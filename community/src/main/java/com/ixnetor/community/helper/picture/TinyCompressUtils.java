/*
 * Compresses a bitmap into a file with the Tiny library and reports whether it worked.
 * compressBitmapToFile sets ARGB_8888, the output path and isKeepSampling. When Tiny invokes its
 * callback, a failure is logged and the success flag is passed to YzTinyCallback.finish.
 */
package com.ixnetor.community.helper.picture;

import android.graphics.Bitmap;
import android.util.Log;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

public class TinyCompressUtils {
    public static void compressBitmapToFile(Bitmap source, String filePath, YzTinyCallback compressCallback) {
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        compressOptions.config = Bitmap.Config.ARGB_8888;
        compressOptions.outfile = filePath;
        compressOptions.isKeepSampling = true;
        Tiny.getInstance().source(source).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile) {
                if(!isSuccess){
                    Log.e("TinyCompress", "compress fail !");
                }
                // finish is called on success and on failure alike; a null compressCallback would
                // throw a NullPointerException here.
                compressCallback.finish(isSuccess);
            }
        });
    }
}

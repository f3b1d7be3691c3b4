// Stand-in for SiliCompressor (com.iceteck.silicompressorr; no registry serves it), written from this
// program's callers. Re-encoding a video needs the device's media codecs, which this host lacks: the
// video is copied unchanged into the destination directory and the copy's path returned.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private static SiliCompressor singleton;
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        if (singleton == null) {
            singleton = new SiliCompressor(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return singleton;
    }

    /** Returns the path of the "compressed" video in destinationDir (null if it could not be written). */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File source = new File(videoFilePath);
        File dir = new File(destinationDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File dest = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return dest.getAbsolutePath();
    }
}

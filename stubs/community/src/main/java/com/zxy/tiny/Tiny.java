// Replacement of Tiny (com.zxy.tiny; no registry serves it), written from this program's callers:
// compresses a Bitmap into a JPEG file (options: bitmap config, output file, quality, keep the
// sampling or scale the long side down to maxSize) on a worker thread and reports on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public static class BitmapCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int width;
        public int height;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        public int quality = 76;
        public boolean isKeepSampling = false;
        public String outfile;
        public int maxSize = 1280;
    }

    public BitmapCompressEngine source(Bitmap bitmap) {
        return new BitmapCompressEngine(bitmap);
    }

    public static class BitmapCompressEngine {
        private final Bitmap source;

        BitmapCompressEngine(Bitmap source) {
            this.source = source;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(source);
        }
    }

    public static class FileCompressEngine {
        private final Bitmap source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(Bitmap source) {
            this.source = source;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String outfile = options.outfile;
                    final boolean ok = write(outfile);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(ok, ok ? outfile : null);
                            }
                        }
                    });
                }
            }, "tiny-compress").start();
        }

        private boolean write(String outfile) {
            if (source == null || source.isRecycled() || outfile == null) {
                return false;
            }
            Bitmap bitmap = source;
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (!options.isKeepSampling && options.maxSize > 0 && longSide > options.maxSize) {
                float scale = options.maxSize / (float) longSide;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            if (options.config != null && bitmap.getConfig() != options.config) {
                Bitmap copy = bitmap.copy(options.config, false);
                if (copy != null) {
                    bitmap = copy;
                }
            }
            File file = new File(outfile);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            } catch (Exception e) {
                return false;
            }
        }
    }
}

// Working replacement for Tiny's batch file compression: Tiny.getInstance().source(paths).batchAsFile().withOptions(options).batchCompress(callback), done with Android's Bitmap API.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Tiny {
    /** The longer side of a compressed picture is brought down to this many pixels at most. */
    static final int MAX_SIDE = 1280;
    /** JPEG quality of the compressed files. */
    static final int QUALITY = 76;

    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** The pictures to compress, as file paths. */
    public BatchSource source(String[] paths) {
        return new BatchSource(paths);
    }

    /** Options of a batch compression to files. */
    public static class BatchFileCompressOptions {
        /**
         * Where each compressed file goes, by the index of its source. A missing or empty entry
         * gets a new name in the system temporary folder (the app's cache folder on Android).
         */
        public String[] outfiles;

        public BatchFileCompressOptions() {
        }
    }

    public static class BatchSource {
        private final String[] paths;

        BatchSource(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressor batchAsFile() {
            return new BatchFileCompressor(paths);
        }
    }

    public static class BatchFileCompressor {
        private final String[] paths;
        private BatchFileCompressOptions options;

        BatchFileCompressor(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressor withOptions(BatchFileCompressOptions options) {
            this.options = options;
            return this;
        }

        /**
         * Decodes each source (scaled so its longer side is at most 1280 px, turned upright by
         * its EXIF orientation), writes it as JPEG at quality 76 and creates the output's folder
         * if needed. The callback comes in a later main-thread message: success only when every
         * source was written, with the output paths in source order (null where one failed).
         */
        public void batchCompress(final FileBatchCallback callback) {
            final String[] out = new String[paths == null ? 0 : paths.length];
            boolean ok = paths != null && paths.length > 0;
            for (int i = 0; i < out.length; i++) {
                String target = options != null && options.outfiles != null && i < options.outfiles.length
                        ? options.outfiles[i] : null;
                out[i] = compress(paths[i], target);
                if (out[i] == null) {
                    ok = false;
                }
            }
            final boolean success = ok;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.callback(success, out);
                    }
                }
            });
        }
    }

    /** Compresses one picture; the written path, or null when it could not be read or written. */
    static String compress(String source, String target) {
        if (source == null || !new File(source).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = decode(source, opts);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = scaleAndRotate(bitmap, rotation(source));
        File out;
        if (target == null || target.isEmpty()) {
            out = new File(System.getProperty("java.io.tmpdir"), "tiny-" + System.nanoTime() + ".jpg");
        } else {
            out = new File(target);
        }
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Decodes through a stream this class opens and closes itself (BitmapFactory.decodeFile
     * closes its stream through platform internals that Robolectric's native graphics cannot
     * reach on Java 17).
     */
    private static Bitmap decode(String path, BitmapFactory.Options opts) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            return null;
        }
    }

    private static int rotation(String path) {
        try (InputStream in = new FileInputStream(path)) {
            int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (o == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (o == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (o == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (Exception e) {
            // Not a JPEG with EXIF data: left as it is.
        }
        return 0;
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int degrees) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
        if (scale >= 1f && degrees == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
    }
}

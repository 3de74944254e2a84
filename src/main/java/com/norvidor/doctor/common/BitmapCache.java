/*
 * displayBmp first looks the key up in a map of soft references, and a hit goes to the callback at
 * once on the calling thread. On a miss it clears the view and decodes on a two-thread pool that
 * all instances share. It tries the thumbnail, then the source, and stores the result under the
 * key. It then posts the callback to the main thread, even when decoding gave null.
 */
package com.norvidor.doctor.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads small bitmaps of local images off the main thread and keeps them (softly) for reuse.
 * The callback gets the source path as params[0].
 */
public class BitmapCache {
    /**
     * Longest side a decoded bitmap may keep; decode halves the size until both sides fit within
     * it.
     */
    private static final int MAX_SIZE = 256;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private final HashMap<String, SoftReference<Bitmap>> mCache = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Shows thumbPath (or sourcePath when there is no thumbnail) in imageView through callback. */
    public void displayBmp(final ImageView imageView, final String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        // The thumbnail path is the key when present. A bitmap decoded from the source after a
        // failed thumbnail is therefore still cached under the thumbnail path.
        final String key = !TextUtils.isEmpty(thumbPath) ? thumbPath : sourcePath;
        Bitmap cached = get(key);
        if (cached != null) {
            if (callback != null) {
                callback.imageLoad(imageView, cached, sourcePath);
            }
            return;
        }
        // Clears an earlier picture from a reused view while the load runs.
        imageView.setImageBitmap(null);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = TextUtils.isEmpty(thumbPath) ? null : decode(thumbPath);
                if (bitmap == null) {
                    bitmap = decode(sourcePath);
                }
                final Bitmap result = bitmap;
                if (result != null) {
                    synchronized (mCache) {
                        mCache.put(key, new SoftReference<>(result));
                    }
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.imageLoad(imageView, result, sourcePath);
                        }
                    }
                });
            }
        });
    }

    private Bitmap get(String key) {
        synchronized (mCache) {
            SoftReference<Bitmap> ref = mCache.get(key);
            // The soft reference may have been cleared under memory pressure, which reads as a
            // miss.
            return ref == null ? null : ref.get();
        }
    }

    private static Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Uses powers of two only: a 1000 x 800 image tries 1 and 2, then settles on 4, giving 250
        // x 200.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }
}

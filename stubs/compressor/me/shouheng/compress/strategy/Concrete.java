// Stand-in for Compressor (me.shouheng.compress): decodes the image, re-encodes it as JPEG at the given
// quality into the target directory on a background thread, and reports to the listener on the main thread.
package me.shouheng.compress.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;

public final class Concrete {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final Uri mUri;
    private final int mQuality;
    private final String mTargetDir;
    private final CacheNameFactory mNameFactory;
    private final CompressListener mListener;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public Concrete(Context context, Uri uri, int quality, String targetDir, CacheNameFactory nameFactory,
                    CompressListener listener) {
        mContext = context;
        mUri = uri;
        mQuality = quality;
        mTargetDir = targetDir;
        mNameFactory = nameFactory;
        mListener = listener;
    }

    public void launch() {
        if (mListener != null) {
            mListener.onStart();
        }
        EXECUTOR.execute(() -> {
            try {
                File result = compress();
                mMain.post(() -> {
                    if (mListener != null) {
                        mListener.onSuccess(result);
                    }
                });
            } catch (IOException | RuntimeException e) {
                mMain.post(() -> {
                    if (mListener != null) {
                        mListener.onError(e);
                    }
                });
            }
        });
    }

    private File compress() throws IOException {
        Bitmap bitmap;
        try (InputStream in = mContext.getContentResolver().openInputStream(mUri)) {
            if (in == null) {
                throw new IOException("Cannot open " + mUri);
            }
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + mUri);
        }
        File dir = mTargetDir == null || mTargetDir.isEmpty() ? mContext.getCacheDir() : new File(mTargetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = mNameFactory != null ? mNameFactory.getFileName(Bitmap.CompressFormat.JPEG) : null;
        if (name == null || name.isEmpty()) {
            name = "compress_" + System.currentTimeMillis() + ".jpg";
        }
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            // This stub always re-encodes the whole decoded bitmap as JPEG. The library's concrete
            // strategy can also cap the output width and height and let the caller choose the
            // output format; this stub does neither.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, os)) {
                throw new IOException("Cannot encode " + mUri);
            }
        }
        return out;
    }
}

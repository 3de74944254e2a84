// Stand-in for Compressor (me.shouheng.compress): the source image and output settings of one compression.
package me.shouheng.compress;

import android.content.Context;
import android.net.Uri;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;

public final class Compress {

    final Context context;
    final Uri uri;
    int quality = 75;
    String targetDir;
    CacheNameFactory cacheNameFactory;
    CompressListener compressListener;

    private Compress(Context context, Uri uri) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.uri = uri;
    }

    public static Compress with(Context context, Uri uri) {
        return new Compress(context, uri);
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Compress setCacheNameFactory(CacheNameFactory cacheNameFactory) {
        this.cacheNameFactory = cacheNameFactory;
        return this;
    }

    public Compress setCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }
}

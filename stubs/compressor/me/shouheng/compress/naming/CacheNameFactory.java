// Stand-in for Compressor (me.shouheng.compress): names the file a compression writes.
package me.shouheng.compress.naming;

import android.graphics.Bitmap;

public interface CacheNameFactory {
    String getFileName(Bitmap.CompressFormat format);
}

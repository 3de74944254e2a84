/*
 * Sets Glide's disk cache to a size-limited LRU cache in a "glide" folder under the app cache
 * directory. That directory comes from MainAppLike's context rather than the context passed in.
 */
package com.norvidor.xingye;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.norvidor.doctor.MainAppLike;

import java.io.File;

@GlideModule
public final class JamboGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        String cacheDirectoryPath = MainAppLike.getContext().getCacheDir() + File.separator + "glide";
        // The limit is in bytes, and older entries are evicted once it is exceeded.
        int cacheSize = 100000000; // 100M
        builder.setDiskCache(new DiskLruCacheFactory(cacheDirectoryPath, cacheSize));
    }
}

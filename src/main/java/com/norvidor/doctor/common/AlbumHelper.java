/*
 * Groups the media store's external images into albums. A single shared instance first gets a
 * ContentResolver from init, then build runs two queries. The first maps image IDs to thumbnail
 * file paths. The second walks every image newest first and files it under its bucket ID with that
 * thumbnail path. The result is cached until a caller asks for a refresh.
 */
package com.norvidor.doctor.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.norvidor.doctor.data.entity.ImageBucket;
import com.norvidor.doctor.data.entity.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's photo albums (image buckets) from the media store.
 */
public class AlbumHelper {
    private static AlbumHelper sInstance;

    private ContentResolver mResolver;
    /**
     * Keyed by bucket ID. Insertion order puts first the album whose newest image is the most
     * recent of all.
     */
    private final LinkedHashMap<String, ImageBucket> mBuckets = new LinkedHashMap<>();
    private boolean mBuilt;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (sInstance == null) {
            sInstance = new AlbumHelper();
        }
        return sInstance;
    }

    public void init(Context context) {
        // Only the first context's resolver is kept; later calls change nothing.
        if (mResolver == null) {
            mResolver = context.getContentResolver();
        }
    }

    /** The albums with their images; refresh reads the media store again. */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !mBuilt) {
            build();
        }
        // Returns a fresh list on each call, but it holds the cached buckets. The next build makes
        // new buckets rather than changing these.
        return new ArrayList<>(mBuckets.values());
    }

    private void build() {
        mBuckets.clear();
        // Marked built before the resolver check, so without init the list stays empty until a
        // refresh is asked for.
        mBuilt = true;
        if (mResolver == null) {
            return;
        }
        HashMap<String, String> thumbnails = new HashMap<>();
        Cursor thumbs = null;
        try {
            thumbs = mResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                    null, null, null);
            // Thumbnail rows are keyed by their image ID as text, which matches the image _ID read
            // below. Images with no thumbnail row get a null thumbnailPath.
            while (thumbs != null && thumbs.moveToNext()) {
                thumbnails.put(thumbs.getString(0), thumbs.getString(1));
            }
        } catch (RuntimeException e) {
            // A failed query keeps what was read so far, and the image pass still runs, just with
            // fewer thumbnails.
            e.printStackTrace();
        } finally {
            if (thumbs != null) {
                thumbs.close();
            }
        }
        Cursor images = null;
        try {
            images = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (images != null && images.moveToNext()) {
                String id = images.getString(0);
                String path = images.getString(1);
                String bucketId = images.getString(2);
                String bucketName = images.getString(3);
                ImageBucket bucket = mBuckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = bucketName;
                    bucket.imageList = new ArrayList<>();
                    mBuckets.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = id;
                item.imagePath = path;
                item.thumbnailPath = thumbnails.get(id);
                bucket.imageList.add(item);
                bucket.count++;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (images != null) {
                images.close();
            }
        }
    }
}

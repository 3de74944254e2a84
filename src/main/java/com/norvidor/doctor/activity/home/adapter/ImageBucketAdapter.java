/*
 * Binds a list of image buckets to rows that show the bucket name, its image count and a preview
 * of the bucket's first image. obtainList supplies the list and a new BitmapCache. getView fills
 * each row through a Holder kept in the row's tag and asks the cache for the preview, passing a
 * callback. The callback sets the bitmap only if the view is still tagged with the same path. The
 * selection mark in each row is always hidden here.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.BitmapCache;
import com.norvidor.doctor.data.entity.ImageBucket;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.xingye.R;

import java.util.List;

public class ImageBucketAdapter extends YiBaoBaseAdapter {
    /**
     * getClass() is resolved at runtime, so a subclass logs under its own simple name.
     */
    final String TAG = getClass().getSimpleName();
    private List<ImageBucket> mDataList;
    /**
     * A new cache is created on each obtainList call, and getView uses it for every row that has
     * images, so obtainList must run before rows are bound.
     */
    private BitmapCache mCache;

    public ImageBucketAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Returns zero until obtainList supplies a list, so no rows are requested before then.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // Only a new row is inflated and has its child views looked up; a recycled row reuses the
        // Holder stored in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = createView(R.layout.item_image_bucket, parent);
            Holder.setIv(holder, ((ImageView) convertView.findViewById(norvidor.protocal.R.id.image)));
            Holder.setSelected(holder, ((ImageView) convertView.findViewById(R.id.isselected)));
            Holder.setName(holder, ((TextView) convertView.findViewById(R.id.name)));
            Holder.setCount(holder, ((TextView) convertView.findViewById(R.id.count)));
            convertView.setTag(holder);
        } else {
            holder = ((Holder) convertView.getTag());
        }

        ImageBucket item = mDataList.get(position);
        // Concatenating with "" turns the int into text, so the setText(CharSequence) overload is
        // used rather than setText(int), which takes a string resource id.
        Holder.getCount2(holder).setText("" + item.count);
        Holder.getName(holder).setText(item.bucketName);
        // Set on every bind because the layout's selection mark is never used for buckets.
        Holder.getSelected(holder).setVisibility(View.GONE);

        List<ImageItem> mImageList = item.imageList;
        if (mImageList != null && mImageList.size() > 0)  {
            String path1 = item.imageList.get(0).thumbnailPath;
            String path2 = item.imageList.get(0).imagePath;
            // The tag records the full image path this row now expects, so the callback can drop a
            // bitmap that arrives after the row was recycled for another bucket.
            Holder.getIv(holder).setTag(path2);
            // The thumbnail path and full path are both handed to the cache, with the shared
            // callback to apply the result.
            mCache.displayBmp(Holder.getIv(holder), path1, path2, callback);
        } else {
            // Clears any preview left on a recycled row from an earlier bucket that had images.
            Holder.getIv(holder).setImageBitmap(null);
            Log.e(TAG, "no images in bucket " + item.bucketName);
        }
        return convertView;
    }

    public void obtainList(List<ImageBucket> mDataList) {
        this.mDataList = mDataList;
        // Replaces any earlier cache; this method does not call notifyDataSetChanged.
        mCache = new BitmapCache();
    }

    BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {

        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
            // A missing view or bitmap is logged and ignored, leaving the row's current image in
            // place.
            if (imageView == null || bitmap == null) {
                Log.e(TAG, "callback, bmp null");
                return;
            }
            // The first extra parameter is compared with the view's tag; only a match shows the
            // view still belongs to the row that asked for this image.
            String url = (String) params[0];
            if (url != null && url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            } else {
                Log.e(TAG, "callback, bmp not match");
            }
        }

    };

    public static class Holder {
        private TextView name;
        private TextView count;
        private ImageView iv;
        private ImageView selected;

        public static TextView getCount2(Holder holder) {
            return holder.count;
        }

        public static void setCount(Holder holder, TextView count) {
            holder.count = count;
        }

        public static void setName(Holder holder, TextView name) {
            holder.name = name;
        }

        public static TextView getName(Holder holder) {
            return holder.name;
        }

        public static void setIv(Holder holder, ImageView iv) {
            holder.iv = iv;
        }

        public static ImageView getIv(Holder holder) {
            return holder.iv;
        }

        public static void setSelected(Holder holder, ImageView selected) {
            holder.selected = selected;
        }

        public static ImageView getSelected(Holder holder) {
            return holder.selected;
        }
    }

}

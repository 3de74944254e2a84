/*
 * Static helpers that wrap Glide to load images from URLs, drawable resources, bitmaps, drawables,
 * files and GIFs into image views or custom targets. Each helper picks its own mix of crop mode,
 * placeholder, error image, fixed size, rounded corners, thumbnail and caching. Most start a
 * request through Glide.with on the view's context, while the callback variants reuse a
 * RequestManager the caller already holds. The remaining methods pause and resume requests, clear
 * Glide's memory and disk caches, rewrite an image URL to a sized variant, and report the size of
 * a "glide" folder under the app cache directory as readable text.
 */
package com.norvidor.doctor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.view.ImageViewTarget;
import com.norvidor.doctor.view.ViewTarget;
import com.norvidor.xingye.R;

import java.io.File;
import java.math.BigDecimal;

public class ImageLoader {
    /**
     * Glide's clearDiskCache does blocking file work and must be called from a background thread,
     * so callers have to move this off the main thread.
     */
    public static void clearDiskCache() {
        Glide.get(MainAppLike.getContext()).clearDiskCache();
    }

    /**
     * Glide's clearMemory must run on the main thread, unlike clearDiskCache above.
     */
    public static void clearMemoryCache() {
        Glide.get(MainAppLike.getContext()).clearMemory();
    }

    /**
     * Maps the requested size to a bucket one step below the first bound that both width and
     * height stay under, then inserts that bucket before every ".jpg" in the URL. For example,
     * 150x100 fails the 120 test and passes the 160 test, giving 120, so "a.jpg" becomes
     * "a_120_120.jpg". A dimension above 800 gives 600. A null URL returns "".
     */
    public static String convertUrl(String str, int width, int height) {
        int imageSize = 0;
        if (str == null) {
            return "";
        }

        // When both width and height are 0 there is no size to match, so imageSize stays 0 and the
        // URL is returned unchanged.
        if (width != 0 || height != 0) {
            if (width < 120 && height < 120) {
                imageSize = 60;
            } else if (width < 160 && height < 160) {
                imageSize = 120;
            } else if (width < 220 && height < 220) {
                imageSize = 160;
            } else if (width < 350 && height < 350) {
                imageSize = 220;
            } else if (width < 360 && height < 360) {
                imageSize = 350;
            } else if (width < 600 && height < 600) {
                imageSize = 360;
            } else if ((width < 800 && height < 800) || (width > 800 || height > 800)) {
                imageSize = 600;
            }
        }
        // Only a chosen bucket triggers the rewrite, and a URL without ".jpg" comes back unchanged
        // either way.
        if (imageSize != 0) {
            str = str.replace(".jpg", "_" + imageSize + "_" + imageSize + ".jpg");
        }
        return str;
    }

    /**
     * Recursively adds up file lengths, descending into each subfolder. Any exception during the
     * walk is caught and the total gathered so far is returned. This includes listFiles returning
     * null for a missing folder, which makes the loop throw, so a missing folder reports 0.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File file1 : fileList) {
                if (file1.isDirectory()) {
                    size = size + getFolderSize(file1);
                } else {
                    size = size + file1.length();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 one step at a time and stops at the first unit where the value is at least
     * 1, rounding half up to two decimals. For example, 1,572,864 bytes is 1536 KB, which is 1.5
     * MB, printed as "1.50MB". Below 1024 the raw double is printed with "Byte", such as
     * "512.0Byte".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString gives it the short printed digits of
            // the double rather than its exact binary expansion, so half-up rounding works on the
            // digits a reader would expect.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * circleCrop center-crops the resource and masks it to a circle sized to the view.
     */
    public static void loadCircleDrawable(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).circleCrop().into(imageView);
    }

    /**
     * The placeholder is shown uncropped while the URL loads; only the loaded image is cropped to
     * a circle.
     */
    public static void loadCycleImage(ImageView imageView, String url, int placeHolder) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(placeHolder)
                .circleCrop()
                .into(imageView);
    }

    public static void loadDrawableGlide(final ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView.getContext()).load(resId).centerInside().into(imageView);
    }

    /**
     * The flag only controls the memory cache: true keeps the result in memory and false skips it.
     * The disk cache is off in both cases.
     */
    public static void loadDrawableGlideJustMemory(final ImageView imageView, @DrawableRes int resId, boolean cacheDisk) {
        Glide.with(imageView.getContext()).load(resId).centerCrop().skipMemoryCache(!cacheDisk)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * asGif requires the URL to decode as an animated GIF, and nothing from it is written to the
     * disk cache.
     */
    public static void loadGif(ImageView imageView, String url, int placeHolder) {
        Glide.with(imageView.getContext()).asGif().load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder).into(imageView);
    }

    /**
     * Delivers the decoded GIF to a caller-supplied target instead of a view, using the caller's
     * RequestManager, center-cropped and with no disk cache.
     */
    public static void loadGifGlideCallback(RequestManager requestManager, String url, CustomTarget<GifDrawable> target) {
        requestManager.asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(target);
    }

    /**
     * Loads with Glide's default decoding rather than asGif. DiskCacheStrategy.ALL keeps both the
     * original data and the transformed result on disk.
     */
    public static void loadGift(ImageView imageView, String url, int placeHolder) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolder).into(imageView);
    }

    /**
     * Decodes a local GIF file at exactly width by height pixels through override, ignoring the
     * view's measured size, and skips the disk cache.
     */
    public static void loadGiftOnSize(ImageView imageView, File resource, int width, int height) {
        Glide.with(imageView.getContext()).asGif().load(resource)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height).into(imageView);
    }

    /**
     * The listener hears about success or failure before the Bitmap is set on the view; returning
     * true from it stops Glide from setting the result.
     */
    public static void loadImageBitmapListener(ImageView imageView, String url, RequestListener<Bitmap> requestListener) {
        Glide.with(imageView.getContext()).asBitmap().load(url).addListener(requestListener).centerCrop().into(imageView);
    }

    /**
     * override fixes the decode size to width by height. centerInside then scales the image down
     * to fit inside that box without cropping or enlarging it. Both caches stay on.
     */
    public static void loadImageBySize(ImageView imageView, int width, int height, String url) {
        Glide.with(imageView.getContext()).load(url).centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height).into(imageView);
    }

    public static void loadImageBySize(ImageView imageView, String url) {

    }

    public static void loadImageDrawable(ViewTarget target, @DrawableRes int resId) {
        Glide.with(target.getContext()).asDrawable().load(resId).centerCrop().into(target);
    }

    public static void loadImageDrawableListener(ImageView imageView, String url, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).asDrawable().load(url).addListener(listener).centerCrop().into(imageView);
    }

    /**
     * With no placeholder, the view keeps whatever it showed before until the center-cropped image
     * arrives.
     */
    public static void loadImageGlide(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    /**
     * Sends a center-cropped Drawable to the caller's target with no disk cache, so a URL that has
     * dropped out of memory is downloaded again.
     */
    public static void loadImageGlideCallback(RequestManager requestManager, String url, CustomTarget<Drawable> target) {
        requestManager.load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(target);
    }

    /**
     * override sets the decode box and centerInside fits the image inside it without cropping.
     */
    public static void loadImageGlideCenterInside(ImageView imageView, String url, int width, int height) {
        Glide.with(imageView.getContext()).load(url).centerInside().override(width, height).dontAnimate().into(imageView);
    }

    /**
     * Center-crops first and then rounds each corner with its own radius. MultiTransformation
     * applies them in this order, so the rounding lands on the final visible edges.
     * thumbnail(0.1f) shows a tenth-size version of the same load while the full image arrives.
     */
    public static void loadImageGlideGranularRadius(ImageView imageView, String url, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        Glide.with(imageView.getContext()).load(url).transform(
                new MultiTransformation(
                        new CenterCrop(),
                        new GranularRoundedCorners(
                                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                        ))).thumbnail(0.1f).into(imageView);
    }
    /**
     * Uses the same crop-then-round pipeline with a single corner radius in pixels, taken from
     * padding, for all four corners.
     */
    public static void loadImageGlideRadius(ImageView imageView, String url, int padding) {
        Glide.with(imageView.getContext()).load(url).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(padding))).thumbnail(0.1f).into(imageView);
    }

    /**
     * Same crop-then-round pipeline, but the request comes from the caller's RequestManager and
     * shows resId while loading.
     */
    public static void loadImageGlideRadiusCenterCrop(RequestManager requestManager, ImageView imageView, String url, int padding, @DrawableRes int resId) {
        requestManager.load(url).placeholder(resId).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(padding))).thumbnail(0.1f).into(imageView);
    }

    /**
     * thumb is the thumbnail size multiplier; for example, 0.25f shows a quarter-size preview
     * first. R.drawable.medical_default is shown as the placeholder until then.
     */
    public static void loadImageGlideWith(ImageView imageView, String url, float thumb) {
        Glide.with(imageView.getContext()).load(url).centerCrop().placeholder(R.drawable.medical_default).thumbnail(thumb).into(imageView);
    }

    /**
     * Bypasses both the memory and disk caches, so every call fetches the URL again. No crop is
     * set, so the view's scale type decides the fit.
     */
    public static void loadImageGlideWithoutCrop(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void loadImageTargetGlide(ImageViewTarget target, String url) {
        Glide.with(target.getContext()).load(url).into(target);
    }

    /**
     * The placeholder shows while loading and the error drawable replaces it if the load fails.
     * With no explicit crop, Glide picks its transform from the view's scale type.
     */
    public static void loadImageWithPlaceAndError(ImageView imageView, String url, @DrawableRes int idDrawable, @DrawableRes int errorDrawable) {
        Glide.with(imageView.getContext()).load(url).placeholder(idDrawable).error(errorDrawable).into(imageView);
    }

    public static void loadImageWithPlaceAndErrorCrop(ImageView imageView, String url, @DrawableRes int idDrawable, @DrawableRes int errorDrawable) {
        Glide.with(imageView.getContext()).load(url).centerCrop().placeholder(idDrawable).error(errorDrawable).into(imageView);
    }

    /**
     * Placeholder and error drawables are displayed as given. The crop and rounded corners apply
     * only to the image loaded from the URL.
     */
    public static void loadImageWithPlaceAndErrorCropRadius(ImageView imageView, String url, @DrawableRes int idDrawable, @DrawableRes int errorDrawable, int radius) {
        Glide.with(imageView.getContext()).load(url).transform(
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(radius)
                )).placeholder(idDrawable).error(errorDrawable).into(imageView);
    }

    /**
     * Each call downloads the URL again because neither cache is read or written.
     */
    public static void loadImageWithoutCache(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void loadImageWithoutCacheAndError(ImageView imageView, String url, int error) {
        Glide.with(imageView.getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(error).into(imageView);
    }

    public static void loadImageGlide(ImageView imageView, int id) {
        Glide.with(imageView.getContext()).load(id).centerCrop().into(imageView);
    }

    /**
     * The drawable passed as error is used here as the placeholder shown during loading, not as a
     * failure image.
     */
    public static void loadImageGlideRadius(ImageView imageView, String url, int padding, @DrawableRes int error) {
        Glide.with(imageView.getContext()).load(url).placeholder(error).transform(
                new MultiTransformation(
                        new CenterCrop(),
                        new RoundedCorners(padding)
                )).thumbnail(0.1f).into(imageView);
    }

    /**
     * Fits the image inside the view without cropping and at the view's own size, since no
     * override is given.
     */
    public static void loadImageGlideCenterInside(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerInside().dontAnimate().into(imageView);
    }

    /**
     * The listener is called on success or failure before Glide updates the view. The placeholder
     * and error drawables cover the loading and failed states.
     */
    public static void loadImageWithPlaceAndErrorCrop(ImageView imageView, String url, @DrawableRes int idDrawable, int errorDrawable, RequestListener<Drawable> requestListener) {
        Glide.with(imageView.getContext()).asDrawable().load(url).addListener(requestListener).centerCrop().placeholder(idDrawable).error(errorDrawable).into(imageView);
    }

    public static void loadGif(ImageView imageView, GifDrawable gifDrawable, int placeHolder) {
        Glide.with(imageView.getContext()).asGif().load(gifDrawable).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder).into(imageView);
    }

    /**
     * Scales an in-memory Bitmap to width by height pixels before it is shown.
     */
    public static void loadImageBySize(ImageView imageView, int width, int height, Bitmap bitmap) {
        Glide.with(imageView.getContext()).load(bitmap)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height).into(imageView);
    }

    public static void loadImageGlide(ImageView imageView, Bitmap bitmap) {
        Glide.with(imageView.getContext()).load(bitmap).into(imageView);
    }

    /**
     * Shows the placeholder uncropped while loading, then shows the center-cropped image.
     */
    public static void loadImageGlide(ImageView imageView, String url, @DrawableRes int placeHolder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeHolder).centerCrop().into(imageView);
    }

    public static void loadImageGlideCenterInside(ImageView imageView, String url, @DrawableRes int placeHolder, int width, int height) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeHolder).override(width, height).dontAnimate().centerInside().into(imageView);
    }

    /**
     * Scales the given Drawable to width by height pixels before it is shown.
     */
    public static void loadImageBySize(ImageView imageView, int width, int height, Drawable url) {
        Glide.with(imageView.getContext()).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height).into(imageView);
    }

    /**
     * 暂停所有请求
     *
     * @param context
     */
    public static void pauseAllRequests(Context context) {
        Glide.with(context).pauseAllRequests();
    }

    /**
     * Unlike pauseAllRequests, this only cancels loads in progress and keeps the resources of
     * completed ones. resumeRequest restarts what was paused.
     */
    public static void pauseRequest(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequest(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Same as the URL overload, but the model is a drawable resource id.
     */
    public static void loadImageWithPlaceAndErrorCrop(ImageView imageView, @DrawableRes int url, @DrawableRes int idDrawable, int errorDrawable, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).asDrawable().load(url).addListener(listener).centerCrop().placeholder(idDrawable).error(errorDrawable).into(imageView);
    }

    /**
     * Measures every file under the "glide" folder of the app cache directory and formats the
     * total, for example "1.50MB". A missing folder reports "0.0Byte".
     */
    public static String getMemorySize() {
        File cacheFile = new File(MainAppLike.getContext().getCacheDir() + File.separator + "glide");
        long cacheSize = getFolderSize(cacheFile);
        return getFormatSize(cacheSize);
    }

}

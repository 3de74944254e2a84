/*
 * Static helpers over android.graphics bitmaps; none of them keeps state. They turn views and
 * ImageViews into bitmaps, rotate, blur, scale on decode and mark bitmaps, and save writes results
 * as PNG or JPEG files in the app's pictures directory and returns the path. Several helpers
 * return null instead of throwing for missing input or a failed decode or write, while
 * addTextWaterMark falls back to the path it was given.
 */
package com.welveto.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.doctor.MainAppLike;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads, turns, blurs and saves bitmaps.
 */
public class BitmapUtils {

    /** A tall picture from the resources, decoded whole at its own density. */
    public static Bitmap loadLongPic(Context context, int resId) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes two bytes per pixel instead of four and has no alpha, which keeps a tall
        // picture's memory down.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            // The stream is closed even when decoding fails; data that is not an image gives null
            // rather than an exception.
            is.close();
        }
    }

    private static Bitmap bitmapOf(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands over the bitmap it draws, so the view's own pixels are the
            // input, not a copy made here.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without a positive intrinsic size cannot be rendered here, so it gives null.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        // Any other drawable is drawn once, at its intrinsic size, into a new ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap rotateClockWise(ImageView imageView) {
        // Positive degrees turn clockwise on Android's canvas, so 90 is a quarter turn to the
        // right.
        return rotateImage(bitmapOf(imageView), 90);
    }

    public static Bitmap rotateAntiClockWise(ImageView imageView) {
        return rotateImage(bitmapOf(imageView), -90);
    }

    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        // A null bitmap, for example from an ImageView without a sized drawable, passes through as
        // null.
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new bitmap sized to the turn: 300 x 200 rotated by 90 becomes 200 x 300.
        // Filtering smooths angles that are not right angles.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static File pictureDir() {
        Context context = MainAppLike.getContext();
        // App-specific external storage; this returns null when that storage is unavailable, and
        // the app's internal files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            // If the directory cannot be made, opening the file in save fails and save returns
            // null.
            dir.mkdirs();
        }
        return dir;
    }

    private static String save(Bitmap bitmap, Bitmap.CompressFormat format, String extension) {
        if (bitmap == null) {
            return null;
        }
        // Named by the current time in milliseconds plus the extension.
        File file = new File(pictureDir(), System.currentTimeMillis() + extension);
        // try-with-resources closes the stream on both paths; a write error gives null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves as PNG; the path of the file, null if it can't be written. */
    public static String savePic(Bitmap bitmap) {
        return save(bitmap, Bitmap.CompressFormat.PNG, ".png");
    }

    public static String savePicJpg(Bitmap bitmap) {
        return save(bitmap, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    public static String savePicPng(Bitmap bitmap) {
        return save(bitmap, Bitmap.CompressFormat.PNG, ".png");
    }

    /** Decodes "data:image/...;base64," text or plain Base64. */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        // Everything up to and including "base64," is cut off, so data:image/png;base64,AAAA
        // becomes AAAA; text without that marker is decoded whole.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        // Base64.decode throws IllegalArgumentException on bad Base64, and bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** What the view shows, drawn on a white ground. */
    public static Bitmap getMagicDrawingCache(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out yet has zero size and gives null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows wherever the view is transparent, so the result has no see-through
        // areas.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The picture at path scaled down to fit in maxWidth x maxHeight; null if it can't be decoded. */
    public static Bitmap getScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels; an unreadable file leaves
        // the size not positive and gives null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles while halving once more would still reach the limit on either side.
        // For 4000 x 3000 against 800 x 800, 2000 and then 1000 still reach it, but 500 does not,
        // so the sample is 4 and the decode comes out at about 1000 x 750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The sampled bitmap can still be too large: 1000 x 750 against 800 x 800 gives a scale of
        // 0.8 and a final 800 x 600. The scale is capped at 1, so small pictures are never
        // enlarged.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap may return the same object when the size does not change, so only
            // a distinct original is recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
        return bitmap;
    }

    /** A blurred copy (box blur of the given radius, three passes). */
    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        // Always works on a mutable ARGB_8888 copy and leaves source as it is; a radius below 1
        // returns the copy unblurred.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs rows into tmp and then columns back into pixels, so the result always
        // ends up in pixels. Three box blurs in a row approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is cut off at the edges, and n counts the pixels actually used: with
                // r 2, pixel 0 averages pixels 0 to 2, so n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    // Horizontal reads run along row line at line * w; vertical reads run down
                    // column line with a stride of w.
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha between 0 and 255; a signed shift would carry
                    // the sign bit into the sum.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel's average before the four are packed
                // back into one ARGB int.
                int v = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = v;
                } else {
                    out[i * w + line] = v;
                }
            }
        }
    }

    /** A copy of the picture at path with a "仅供理赔使用" mark across it; the path of the copy. */
    public static String addTextWaterMark(String path, Resources resources) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            // If the file cannot be decoded, the original path comes back unchanged.
            return path;
        }
        // decodeFile returns an immutable bitmap, and a Canvas needs a mutable one, so the copy is
        // drawn on.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(110, 255, 0, 0));
        // The text is a twelfth of the width but never under 12 dp, so a 1200 px wide picture gets
        // 100 px text.
        paint.setTextSize(Math.max(bitmap.getWidth() / 12f, 12f * resources.getDisplayMetrics().density));
        String text = "仅供理赔使用";
        canvas.save();
        // Rotating by -30 degrees about the centre tilts the text up to the right. save and
        // restore keep the rotation from affecting anything drawn later.
        canvas.rotate(-30, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float textWidth = paint.measureText(text);
        // x centres the text's measured width, and y is the baseline, placed on the middle line.
        canvas.drawText(text, (bitmap.getWidth() - textWidth) / 2f, bitmap.getHeight() / 2f, paint);
        canvas.restore();
        // The marked copy is saved as a new JPEG in the pictures directory, and the file at path
        // is not changed. If saving fails, path itself is returned.
        String saved = savePicJpg(bitmap);
        return saved == null ? path : saved;
    }
}

package com.welveto.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Bar codes and QR codes as bitmaps.
 */
public class ZxingUtils {

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** A CODE 128 bar code; null when the text can't be coded. */
    public static Bitmap createOneDCode(String content, int width, int height) {
        try {
            return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height));
        } catch (WriterException | IllegalArgumentException e) {
            LOG.e("ZxingUtils", "no bar code: " + e);
            return null;
        }
    }

    /** A square QR code with the logo in its middle (the logo may be null); null when it can't be coded. */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            Bitmap bitmap = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
            if (logo != null) {
                Canvas canvas = new Canvas(bitmap);
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LOG.e("ZxingUtils", "no QR code: " + e);
            return null;
        }
    }
}

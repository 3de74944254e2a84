/*
 * Posts a bitmap as the single JPEG "file" part of a multipart/form-data request over
 * HttpURLConnection and returns the response text, blocking until done.
 */
package com.welveto.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Uploads a picture as a multipart form ("file" part, JPEG) and hands back the server's answer.
 */
public class FileUploadUtils {

    /** The body of the answer; "" when the upload fails. Runs on the caller's thread. */
    public static String uploadBitmap(String url, Bitmap bitmap) {
        // A random UUID boundary is unlikely to appear inside the image bytes.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = null;
        try {
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            // Compresses at quality 90 before connecting, so the whole JPEG sits in memory.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, image);

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // 30 s to connect and 30 s per read; a timeout surfaces as an IOException and yields
            // "".
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // Body order: opening boundary, part headers, blank line, image bytes, then CRLF and
            // the closing boundary with trailing dashes; that CRLF marks where the image ends.
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + System.currentTimeMillis() + ".jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(image.toByteArray());
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            out.close();

            // Status 400 and above reads the error stream, so the server's error body is returned
            // too; that stream may be null, hence the check.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the response declares.
            return body.toString("UTF-8");
        } catch (IOException e) {
            LOG.e("FileUploadUtils", "upload failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                // Runs on success, failure and the early return alike.
                connection.disconnect();
            }
        }
    }
}

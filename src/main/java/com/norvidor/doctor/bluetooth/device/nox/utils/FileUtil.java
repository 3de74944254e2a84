package com.norvidor.doctor.bluetooth.device.nox.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File name helpers.
 */
public class FileUtil {

    /** A new file name (without extension) made of the prefix and the current time, e.g. web_20240105_142233_017. */
    public static String generateFilePath(String prefix) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return prefix + "_" + time;
    }

    /** The extension of a file name or path without the dot ("jpg" for "/a/b.jpg"), or "" if it has none. */
    public static String getFileExtensionName(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }
}

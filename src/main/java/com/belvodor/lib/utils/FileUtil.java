package com.belvodor.lib.utils;

import java.io.File;

public class FileUtil {

    /** Size of the file in bytes, 0 when there is none. */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }
}

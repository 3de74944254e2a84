package com.welveto.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import norvidor.PreferenceUtils;

/**
 * Debug aids of the version screen: the step record in the log, the coverage file where it can be fetched.
 */
public class LogFileHelper {

    private static final String TAG = "LogFileHelper";

    /** Writes the stored step record to the log. */
    public static void printStepFile(Context context) {
        LOG.d(TAG, "step record: " + PreferenceUtils.getString(context, "step_record_v1", ""));
    }

    /** Copies coverage.ec of the app's files to its external files folder, when there is one. */
    public static void copyCoverageFile(Context context) {
        File source = new File(context.getFilesDir(), "coverage.ec");
        File targetDir = context.getExternalFilesDir(null);
        if (!source.exists() || targetDir == null) {
            LOG.d(TAG, "no coverage file");
            return;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(targetDir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LOG.e(TAG, "coverage file not copied: " + e);
        }
    }
}

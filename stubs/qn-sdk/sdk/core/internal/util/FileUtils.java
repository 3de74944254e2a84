// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the cached configuration file. No configuration is ever cached.
package sdk.core.internal.util;

import android.content.Context;
import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    public static String getLocalFilePath(Context context) {
        return new File(context.getFilesDir(), "qn_sdk_config").getAbsolutePath();
    }

    public static boolean hasLocalFile(Context context) {
        return false;
    }

    public static boolean isFileExists(Context context, String path) {
        return false;
    }

    public static String readFile(Context context, String path) {
        return null;
    }

    public static boolean writeLocalFile(Context context, String content) {
        return false;
    }
}

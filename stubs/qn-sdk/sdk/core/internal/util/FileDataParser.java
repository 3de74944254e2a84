// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): reads an unpacked configuration file. Nothing is ever unpacked, so there is nothing
// to read.
package sdk.core.internal.util;

import com.qn.device.bean.FileData;

public final class FileDataParser {
    private FileDataParser() {}

    public static FileData parse(String content) {
        return null;
    }
}

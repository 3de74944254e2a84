// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the configuration read from the SDK file (none is ever read).
package sdk.core.internal.util;

import com.qn.device.bean.FileData;
import java.util.ArrayList;
import java.util.List;

public final class SdkConfig {
    public static String appId;
    public static List<FileData.ModelsBean> models = new ArrayList<>();
    public static long updateTimeStamp;
    public static int fmf;

    private SdkConfig() {}

    public static void setFileData(FileData fileData) {
        appId = fileData.getAppId();
        updateTimeStamp = fileData.getUpdateTimeStamp();
    }

    public static boolean isResistanceEncrypt() {
        return false;
    }

    public static boolean isSupportPhysique() {
        return false;
    }
}

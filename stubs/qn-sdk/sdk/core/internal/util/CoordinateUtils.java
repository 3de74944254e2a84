// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): checks and encodes coordinates sent to a scale.
package sdk.core.internal.util;

public final class CoordinateUtils {
    private CoordinateUtils() {}

    public static boolean isValid(String coordinate) {
        return false;
    }

    public static String encode(String coordinate) {
        return coordinate;
    }
}

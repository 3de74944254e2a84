// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): maps the SDK's weight units to the scale's.
package sdk.core.internal.config;

public final class UnitUtils {
    private UnitUtils() {}

    public static int dealUnit(int unit) {
        return unit;
    }
}

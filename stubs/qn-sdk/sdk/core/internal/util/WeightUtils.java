// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): weight conversions.
package sdk.core.internal.util;

public final class WeightUtils {
    private WeightUtils() {}

    public static double convertWeight(double weightKg, int unit) {
        return weightKg;
    }

    public static String convertWeightString(double weightKg, int unit) {
        return String.valueOf(weightKg);
    }
}

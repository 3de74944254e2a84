// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): chooses the body composition algorithm.
package sdk.core.internal.util;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

public final class AlgorithmUtils {
    private AlgorithmUtils() {}

    public static int matchAlgorithm(UserShape userShape, UserGoal userGoal) {
        return 0;
    }

    public static int convertAlgorithm(int athleteType, int algorithm) {
        return algorithm;
    }
}

/*
 * Maps two motion-scene attribute names to their TypedValues ids, and those ids to a value-type
 * mask: default duration is an int and layout-during-transition is a boolean. A caller can pass
 * the id from idForKey into typeForId; -1 from either method means the key or id is not one of
 * these two.
 */
package app.motion.keys;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionKeyMapper {
    static {
        String name = TypedValues.MotionScene.NAME;
    }

    public static int typeForId(int id) {
        if (id != TypedValues.MotionScene.TYPE_DEFAULT_DURATION) {
            return id != TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION ? -1 : TypedValues.BOOLEAN_MASK;
        }
        return TypedValues.INT_MASK;
    }

    public static int idForKey(String key) {
        char index;
        // The hash only narrows the choice, and equals confirms it, so a string with a colliding
        // hash still falls to no match; 65535 is the char-typed no-match marker, which both checks
        // below treat as -1.
        switch (key.hashCode()) {
            case 543751429:
                if (key.equals("defaultDuration")) {
                    index = 0;
                    break;
                }
                index = 65535;
                break;
            case 1726572067:
                if (key.equals("layoutDuringTransition")) {
                    index = 1;
                    break;
                }
                index = 65535;
                break;
            default:
                index = 65535;
                break;
        }
        if (index == 0) {
            return TypedValues.MotionScene.TYPE_DEFAULT_DURATION;
        }
        return index != 1 ? -1 : TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION;
    }
}

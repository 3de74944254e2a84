// Stand-in for the AnyLayer library (per.goweii.layer): slide animators for a layer's content.
package per.goweii.layer.core.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {

    private AnimatorHelper() {}

    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, distance(target), 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), distance(target));
    }

    private static float distance(View target) {
        int height = target.getHeight();
        return height > 0 ? height : target.getResources().getDisplayMetrics().heightPixels;
    }
}

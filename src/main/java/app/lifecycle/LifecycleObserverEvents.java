/*
 * Six static hooks, one per observer callback, each taking the observer and its owner and
 * returning without reading either, so routing an event through them has no effect.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * DefaultLifecycleObserver 回调的默认空方法体。
 */
public final class LifecycleObserverEvents {

    public static void dispatchOnCreate(DefaultLifecycleObserver observer, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void dispatchOnStart(DefaultLifecycleObserver observer, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void dispatchOnResume(DefaultLifecycleObserver observer, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void dispatchOnPause(DefaultLifecycleObserver observer, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void dispatchOnStop(DefaultLifecycleObserver observer, @NonNull LifecycleOwner lifecycleOwner) {
    }

    public static void dispatchOnDestroy(DefaultLifecycleObserver observer, @NonNull LifecycleOwner lifecycleOwner) {
    }
}

/*
 * Returns the given owner's Lifecycle by delegating to its getLifecycle, so a null owner throws
 * NullPointerException.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleRegistryHelper {

    @NonNull
    public static Lifecycle lifecycleOf(LifecycleRegistryOwner owner) {
        return owner.getLifecycle();
    }
}

package permission;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * What a permission callback does with refused permissions when it adds nothing of its own: the
 * default of OnPermissionCallback.onDenied, which leaves the refusal to the request's interceptor.
 */
public final class PermissionDenialHandler {

    private PermissionDenialHandler() {
    }

    public static void handleDenied(OnPermissionCallback callback, List<String> permissions, boolean doNotAskAgain) {
    }
}

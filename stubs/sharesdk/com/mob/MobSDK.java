// Stand-in for MobSDK (com.mob): records the user's privacy consent; the operation always completes.
package com.mob;

public final class MobSDK {

    private static volatile boolean sPolicyGranted;

    private MobSDK() {}

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        sPolicyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}

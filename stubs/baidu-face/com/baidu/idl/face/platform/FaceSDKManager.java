// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): the SDK's entry point. Its licence check always refuses, and the liveness check it hands out never
// reports a result.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.util.List;

public final class FaceSDKManager {

    /** Error code reported when the licence is refused. */
    public static final int ERROR_LICENSE = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {}

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            callback.initFailure(ERROR_LICENSE, "License verification failed");
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public ILivenessStrategy getLivenessStrategyModule(ILivenessViewCallback viewCallback) {
        return new ILivenessStrategy() {
            @Override public void setPreviewDegree(int degree) { }
            @Override public void setLivenessStrategySoundEnable(boolean enable) { }
            @Override public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect,
                                                            Rect detectRect, ILivenessStrategyCallback callback) { }
            @Override public void livenessStrategy(byte[] imageData) { }
            @Override public void reset() { }
        };
    }
}

// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): what the liveness check reports.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeBeyondPreviewFrame,
    DetectRemindCodeNoFaceDetected,
    DetectRemindCodeTimeout,
    DetectRemindCodeTooClose,
    DetectRemindCodeTooFar,
    FaceLivenessActionCodeTimeout,
    FaceLivenessActionComplete,
    FaceLivenessActionTypeLiveEye,
    FaceLivenessActionTypeLiveMouth,
    FaceLivenessActionTypeLivePitchDown,
    FaceLivenessActionTypeLivePitchUp,
    FaceLivenessActionTypeLiveYaw,
    FaceLivenessActionTypeLiveYawLeft,
    FaceLivenessActionTypeLiveYawRight
}

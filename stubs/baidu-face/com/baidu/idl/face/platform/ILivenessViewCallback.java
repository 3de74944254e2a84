// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): how the liveness check drives the screen.
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.FaceExtInfo;

public interface ILivenessViewCallback {
    void setCurrentLiveType(LivenessTypeEnum liveType);

    void animStop();

    void viewReset();

    void setFaceInfo(FaceExtInfo info);
}

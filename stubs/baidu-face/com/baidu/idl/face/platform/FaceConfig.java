// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): the settings of the face check.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {

    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean sound = true;

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = livenessTypeList;
    }

    /**
     * From here to setFaceClosedRatio, each setter drops its value in this stub, whereas the SDK's
     * FaceConfig keeps every setting for its face check.
     */
    public void setBlurnessValue(float value) {}

    public void setBrightnessValue(float value) {}

    public void setBrightnessMaxValue(float value) {}

    public void setOcclusionLeftEyeValue(float value) {}

    public void setOcclusionRightEyeValue(float value) {}

    public void setOcclusionNoseValue(float value) {}

    public void setOcclusionMouthValue(float value) {}

    public void setOcclusionLeftContourValue(float value) {}

    public void setOcclusionRightContourValue(float value) {}

    public void setOcclusionChinValue(float value) {}

    public void setHeadPitchValue(int value) {}

    public void setHeadYawValue(int value) {}

    public void setHeadRollValue(int value) {}

    public void setLivenessRandom(boolean random) {}

    public void setSecType(int secType) {}

    public void setMinFaceSize(int size) {}

    public void setNotFaceValue(float value) {}

    public void setEyeClosedValue(float value) {}

    public void setCacheImageNum(int num) {}

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setScale(float scale) {}

    public void setCropHeight(int height) {}

    public void setCropWidth(int width) {}

    public void setEnlargeRatio(float ratio) {}

    public void setTimeDetectModule(long millis) {}

    public void setFaceFarRatio(float ratio) {}

    public void setFaceClosedRatio(float ratio) {}
}

// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the user a scale measures.
package com.qingniu.scale.model;

import java.util.Date;

/**
 * Keeps only the algorithm and visitor-mode values; the other getters return fixed zeros and every
 * other setter discards its argument.
 */
public class BleUser {
    private int algorithm;
    private boolean visitorMode;

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public boolean isVisitorMode() {
        return visitorMode;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }

    public int getAthleteType() {
        return 0;
    }

    public int getGender() {
        return 0;
    }

    public double getHeight() {
        return 0;
    }

    public int calcAge() {
        return 0;
    }

    public void setNeedSyncUserInfo(boolean needSyncUserInfo) {}

    public void setUserIndex(int userIndex) {}

    public void setUserKey(int userKey) {}

    public void setBirthday(Date birthday) {}

    public void setFatGrade(int fatGrade) {}

    public void setVaCustomConfig(VaCustomConfig vaCustomConfig) {}

    public void setWspCustomConfig(WspCustomConfig wspCustomConfig) {}

    public void setChangeScaleBodyAge(boolean changeScaleBodyAge) {}

    public void setCloseMeasureBodyFat(boolean closeMeasureBodyFat) {}

    public void setHideIndicator(boolean hideIndicator) {}

    public void setHideWeight(boolean hideWeight) {}

    public void setCloseHeartRate(boolean closeHeartRate) {}

    public void setBleTransfer(boolean bleTransfer) {}
}

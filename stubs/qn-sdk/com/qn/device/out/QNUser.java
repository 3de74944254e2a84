// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): a user whose body composition a scale measures.
package com.qn.device.out;

import com.qingniu.scale.model.BleUser;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import java.util.Date;

/**
 * build keeps every argument except the indicate config and returns this; fromBleUser does
 * nothing, toBleUser returns a fresh BleUser, and the remaining getters are fixed, with display
 * and fat measurement on.
 */
public class QNUser {
    private String userId;
    private int height;
    private String gender;
    private Date birthDay;
    private int athleteType;
    private UserShape userShape = UserShape.SHAPE_NONE;
    private UserGoal userGoal = UserGoal.GOAL_NONE;
    private double clothesWeight;
    private int index;
    private int secret;

    public QNUser build(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape,
                        UserGoal userGoal, double clothesWeight, int index, int secret, QNIndicateConfig indicateConfig) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        return this;
    }

    public void fromBleUser(BleUser bleUser) {}

    public BleUser toBleUser(QNUser user, boolean userScale) {
        return new BleUser();
    }

    public UserShape getUserShape() {
        return userShape;
    }

    public UserGoal getUserGoal() {
        return userGoal;
    }

    public int getIndex() {
        return index;
    }

    public int getSecret() {
        return secret;
    }

    public int getSelfhood() {
        return 0;
    }

    public boolean isSelfhoodValid() {
        return false;
    }

    public boolean isAdjustBodyAge() {
        return false;
    }

    public boolean isIndicateDis() {
        return true;
    }

    public boolean isMeasureFat() {
        return true;
    }
}

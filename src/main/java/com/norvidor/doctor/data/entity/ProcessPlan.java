/*
 * Holds target and finish numbers for four measures: weight, sugar, uric and pressure. Each
 * measure has one target int and one finish int, all starting at 0 and stored as given, with no
 * checks and no derived progress.
 */
package com.norvidor.doctor.data.entity;

public class ProcessPlan {

    /**
     * Targets and finishes come in pairs per measure; nothing here keeps finish at or below
     * target, so a caller computing finish over target must handle a target of 0 itself, since 3
     * over 0 would divide by zero.
     */
    private int weightTarget;
    private int weightFinish;
    private int sugarTarget;
    private int sugarFinish;
    private int uricTarget;
    private int uricFinish;
    private int pressureTarget;
    private int pressureFinish;

    public int getWeightTarget() {
        return weightTarget;
    }

    public int getWeightFinish() {
        return weightFinish;
    }

    public int getSugarTarget() {
        return sugarTarget;
    }

    public int getSugarFinish() {
        return sugarFinish;
    }

    public int getUricTarget() {
        return uricTarget;
    }

    public int getUricFinish() {
        return uricFinish;
    }

    public int getPressureTarget() {
        return pressureTarget;
    }

    public int getPressureFinish() {
        return pressureFinish;
    }

    public void setWeightTarget(int weightTarget) {
        this.weightTarget = weightTarget;
    }

    public void setWeightFinish(int weightFinish) {
        this.weightFinish = weightFinish;
    }

    public void setSugarTarget(int sugarTarget) {
        this.sugarTarget = sugarTarget;
    }

    public void setSugarFinish(int sugarFinish) {
        this.sugarFinish = sugarFinish;
    }

    public void setUricTarget(int uricTarget) {
        this.uricTarget = uricTarget;
    }

    public void setUricFinish(int uricFinish) {
        this.uricFinish = uricFinish;
    }

    public void setPressureTarget(int pressureTarget) {
        this.pressureTarget = pressureTarget;
    }

    public void setPressureFinish(int pressureFinish) {
        this.pressureFinish = pressureFinish;
    }
}

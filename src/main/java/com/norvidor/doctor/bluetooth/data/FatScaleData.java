package com.norvidor.doctor.bluetooth.data;

/**
 * A body-fat scale reading. Percentages (fat, tbw, subcutaneousfat, skeletal, proteins) are in %,
 * weight and bonemass in kg, metabolic in kcal.
 */
public class FatScaleData extends BTData {
    public float weight;
    public float bmi;
    public float fat;
    public float tbw;
    public float subcutaneousfat;
    public float viscerallevel;
    public float skeletal;
    public float bonemass;
    public float proteins;
    public float metabolic;
    public float score;
    public float bodyage;
    public String bodyshape;
}

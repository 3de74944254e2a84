/*
 * Decides whether a measurement belongs to a male user. It checks the sex code stored in a Weight
 * or UricAcid record first, then falls back to the family member's profile text.
 */
package com.norvidor.doctor.activity.home.content;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.data.extra.FamilyExtra;

import model.UricAcid;
import model.Weight;

public class MeasureResult {
    public static boolean isMale(Object data, FamilyExtra user_info) {
        // Code 1 means male. Code 0, which also covers null data and other types, falls back to
        // user_info. Any other code means female with no fallback.
        int user_sex = 0;
        if (data != null) {
            if (data instanceof Weight) {
                Weight weight = (Weight)data;
                user_sex = weight.getUser_sex();
            } else if (data instanceof UricAcid) {
                UricAcid uricAcid = (UricAcid)data;
                user_sex = uricAcid.getUser_sex();
            } else if (data instanceof FatScaleData) {
                // FatScaleData has no sex field, so only the profile string decides, and a match
                // returns at once.
                if (user_info != null && user_info.user_sex != null && "男士".equals(user_info.user_sex)) {
                    return true;
                }
            }
        }
        boolean male = user_sex == 1 ;
        if (user_sex == 0 && (user_info != null && user_info.user_sex != null && user_info.user_sex.equals("男士"))) {
            male = true;
        }
        return male;
    }
}

/*
 * Turns a health reading's risk grade into a display color and a Chinese label. One overload of
 * each method picks its table by the runtime class of a model object. The other picks it by an int
 * dataType: 1 uses the blood-pressure table, and 2 and 3 use tables matching the blood-sugar and
 * weight labels. Colors are green for low grades and red for the rest, and messages map each grade
 * to a fixed label. A null grade gives color 0 or an empty label, and so does an unhandled type.
 */
package com.norvidor.doctor.common;

import android.graphics.Color;

import com.norvidor.doctor.mvp.data.entity.Cholesterol;

import model.BloodPressure;
import model.BloodSugar;
import model.Oxygen;
import model.UricAcid;
import model.Weight;

public class HealthParser {

    public static int getRiskGradeColor(Object object) {
        int riskGradeColor = 0;
        // Returns 0 for null input, a null grade, or any class other than BloodPressure,
        // BloodSugar and Weight, so Oxygen, UricAcid and Cholesterol readings get no color here.
        if(object == null) return riskGradeColor;
        if (object instanceof BloodPressure) {
            Integer risk_grade = ((BloodPressure)object).getRisk_grade();
            // Checked first because switching on a null Integer throws when it is unboxed.
            if (risk_grade == null) return riskGradeColor;
            // Grades -1 to 1 show green; 2 to 7 and any unlisted value fall through to red.
            // Example: grade 1 gives green, grade 6 gives red, and grade 9 hits default and is
            // red.
            switch (risk_grade){
                case -1:
                case 0:
                case 1:
                    riskGradeColor = Color.parseColor("#3ab340");
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                default:
                    riskGradeColor = Color.parseColor("#ff0048");
                    break;
            }

        }else if (object instanceof BloodSugar) {
            Integer risk_grade = ((BloodSugar)object).getRisk_grade();
            if (risk_grade == null) return riskGradeColor;
            // Same split as blood pressure: -1 to 1 green, 2 upward and any unlisted grade red.
            switch (risk_grade){
                case -1:
                case 0:
                case 1:
                    riskGradeColor = Color.parseColor("#3ab340");
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                default:
                    riskGradeColor = Color.parseColor("#ff0048");
                    break;
            }
        }else if (object instanceof Weight) {
            Integer risk_grade = ((Weight) object).getRisk_grade();
            if (risk_grade == null) return riskGradeColor;
            // Narrower green range, covering only -1 and 0; grade 1, labeled underweight by
            // getRiskGradeMessage, shows red like overweight.
            switch (risk_grade){
                case -1:
                case 0:
                    riskGradeColor = Color.parseColor("#3ab340");
                    break;
                case 1:
                case 2:
                case 3:
                default:
                    riskGradeColor =  Color.parseColor("#ff0048");
                    break;
            }
        }

        return riskGradeColor;
    }

    public static String getRiskGradeMessage(Object object) {
        // Stays empty when the input, its grade or its class is not handled.
        String strGrade = "";
        if(object == null) {
            return strGrade;
        }

        if (object instanceof BloodPressure) {
            BloodPressure bloodPressure = (BloodPressure)object;
            if(bloodPressure.getRisk_grade() == null) {
                return strGrade;
            }

            Integer risk_grade = bloodPressure.getRisk_grade();
            // -1 and any unlisted grade give the same no-result label, so the text alone can't
            // tell them apart.
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "正常血压";
                    break;
                case 1:
                    strGrade = "正常高值";
                    break;
                case 2:
                    strGrade = "血压偏高";
                    break;
                case 3:
                    strGrade = "血压轻度偏高";
                    break;
                case 4:
                    strGrade = "血压中度偏高";
                    break;
                case 5:
                    strGrade = "血压重度偏高";
                    break;
                case 6:
                    strGrade = "单纯收缩期高血压";
                    break;
                case 7:
                    strGrade = "血压偏低";
                    break;
                default:
                    strGrade = "无结果";
            }
        }else if (object instanceof BloodSugar) {
            BloodSugar bloodSugar = (BloodSugar)object;
            if(bloodSugar.getRisk_grade() == null) {
                return strGrade;
            }
            Integer risk_grade = bloodSugar.getRisk_grade();
            // Grades 1 and 5 share one label here, while the dataType overload gives them
            // different labels.
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "正常血糖";
                    break;
                case 1:
                    strGrade = "血糖异常";
                    break;
                case 2:
                    strGrade = "血糖偏高";
                    break;
                case 3:
                    strGrade = "空腹血糖受损";
                    break;
                case 4:
                    strGrade = "糖耐量减低";
                    break;
                case 5:
                    strGrade = "血糖异常";
                    break;
                default:
                    strGrade = "无结果";
            }
        }else if (object instanceof Weight) {
            Weight weight = (Weight)object;
            if(weight.getRisk_grade() == null) {
                return strGrade;
            }
            Integer risk_grade =  weight.getRisk_grade();
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "体重正常";
                    break;
                case 1:
                    strGrade = "偏瘦";
                    break;
                case 2:
                    strGrade = "超重";
                    break;
                case 3:
                    strGrade = "肥胖";
                    break;
                default:
                    strGrade = "无结果";
            }
        }else if (object instanceof UricAcid) {
            UricAcid uricAcid = (UricAcid)object;
            if(uricAcid.getRisk_grade() == null) {
                return strGrade;
            }
            // UricAcid exposes its grade as a Byte, so the switch unboxes to byte; -1 still
            // matches as a byte constant.
            Byte risk_grade =  uricAcid.getRisk_grade();
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "尿酸正常";
                    break;
                case 1:
                    strGrade = "尿酸偏低";
                    break;
                case 2:
                    strGrade = "尿酸偏高";
                    break;
                case 3:
                    strGrade = "尿酸过高";
                    break;
                default:
                    strGrade = "无结果";
            }
        }else if (object instanceof Oxygen) {
            Oxygen oxygen = (Oxygen)object;
            if(oxygen.getRisk_grade() == null) {
                return strGrade;
            }
            Integer risk_grade =  oxygen.getRisk_grade();
            // Oxygen uses its own three-step scale: 0 normal, 1 low, 2 very low.
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "正常";
                    break;
                case 1:
                    strGrade = "偏低";
                    break;
                case 2:
                    strGrade = "过低";
                    break;
                default:
                    strGrade = "无结果";
            }
        }else if (object instanceof Cholesterol) {
            Cholesterol cholesterol = (Cholesterol) object;
            // Cholesterol has no -1 case, so -1 reaches default and gets the no-result label like
            // any unknown grade.
            Integer risk_grade =  cholesterol.getRisk_grade();
            switch (risk_grade){
                case 0:
                    strGrade = "正常";
                    break;
                case 1:
                    strGrade = "偏低";
                    break;
                case 2:
                    strGrade = "偏高";
                    break;
                case 3:
                    strGrade = "过高";
                    break;
                default:
                    strGrade = "无结果";
            }
        }

        return strGrade;
    }

    /**
     * Uses the same green and red ranges as the object overload, keyed by dataType instead of
     * class. Any dataType other than 1, 2 or 3 returns 0. Example: dataType 3 with grade 1 is red,
     * and dataType 2 with grade 1 is green.
     */
    public static int getRiskGradeColor(int dataType, Integer risk_grade) {
        int riskGradeColor = 0;
        if(risk_grade == null) {
            return riskGradeColor;
        }
        if (dataType == 1) { // 血压
            switch (risk_grade){
                case -1:
                case 0:
                case 1:
                    riskGradeColor = Color.parseColor("#3ab340");
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                default:
                    riskGradeColor = Color.parseColor("#ff0048");
                    break;
            }

        }else if (dataType == 2) {
            switch (risk_grade){
                case -1:
                case 0:
                case 1:
                    riskGradeColor = Color.parseColor("#3ab340");
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                default:
                    riskGradeColor = Color.parseColor("#ff0048");
                    break;
            }
        }else if (dataType == 3) {
            switch (risk_grade){
                case -1:
                case 0:
                    riskGradeColor = Color.parseColor("#3ab340");
                    break;
                case 1:
                case 2:
                case 3:
                default:
                    riskGradeColor =  Color.parseColor("#ff0048");
                    break;
            }
        }

        return riskGradeColor;
    }

    /**
     * Unlike the object overload, unlisted grades give an empty string rather than the no-result
     * label. Only types 1 to 3 are covered; any other dataType also gives an empty string.
     */
    public static String getRiskGradeMessage(int dataType, Integer risk_grade) {
        String strGrade = "";
        if(risk_grade == null) {
            return strGrade;
        }

        if (dataType == 1) { // 血压
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "正常血压";
                    break;
                case 1:
                    strGrade = "正常高值";
                    break;
                case 2:
                    strGrade = "血压偏高";
                    break;
                case 3:
                    strGrade = "血压轻度偏高";
                    break;
                case 4:
                    strGrade = "血压中度偏高";
                    break;
                case 5:
                    strGrade = "血压重度偏高";
                    break;
                case 6:
                    strGrade = "单纯收缩期高血压";
                    break;
                case 7:
                    strGrade = "血压偏低";
                    break;
                default:
                    strGrade = "";
            }
        }else if (dataType == 2) {
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "正常血糖";
                    break;
                case 1:
                    // Grade 1 reads as low blood sugar and grade 5 as diabetes here, where the
                    // object overload labels both as abnormal.
                    strGrade = "血糖偏低";
                    break;
                case 2:
                    strGrade = "血糖偏高";
                    break;
                case 3:
                    strGrade = "空腹血糖受损";
                    break;
                case 4:
                    strGrade = "糖耐量减低";
                    break;
                case 5:
                    strGrade = "糖尿病";
                    break;
                default:
                    strGrade = "";
            }
        }else if (dataType == 3) {
            // Same weight scale and labels as the object overload, apart from the empty default.
            switch (risk_grade){
                case -1:
                    strGrade = "无结果";
                    break;
                case 0:
                    strGrade = "体重正常";
                    break;
                case 1:
                    strGrade = "偏瘦";
                    break;
                case 2:
                    strGrade = "超重";
                    break;
                case 3:
                    strGrade = "肥胖";
                    break;
                default:
                    strGrade = "";
            }
        }

        return strGrade;
    }
}

/*
 * Carries one body-composition measurement as plain bean state: every private field has a getter
 * that returns it unchanged and a setter that overwrites it, with no validation and nothing
 * computed from one field into another. Measured quantities are BigDecimal, counts and grades are
 * Integer, and the two record timestamps are String. Because every field is an object type, each
 * one can be null until set. No serialVersionUID is declared, so Java serialization derives one
 * from the class shape, and adding, removing or retyping a field makes bytes written earlier
 * unreadable.
 */
package model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Weight 体重 (body-scale) record as the server exchanges it; field names are the JSON keys.
 * The *_index fields hold the grade each item view works out for the record.
 */
public class Weight implements Serializable {
    private String weight_id;
    /**
     * BigDecimal keeps the digits exactly as parsed, scale included: 65.30 has scale 2 and 65.3
     * has scale 1, so equals reports them as different while compareTo returns 0; compare readings
     * with compareTo.
     */
    private BigDecimal record_value;
    /**
     * Stored apart from record_value: no code in this class derives one from the other, so a
     * caller that changes record_value has to set this field too if the two should agree.
     */
    private BigDecimal record_value_compare;
    private BigDecimal bmi_value;
    /**
     * Same pairing as record_value and its compare field; nothing inside this class links the BMI
     * value to its compare value.
     */
    private BigDecimal bmi_value_compare;
    private BigDecimal fat_percent;
    private BigDecimal fat_percent_compare;
    /**
     * The percent fields are plain BigDecimal with no range check, so a value such as 105.2 or -1
     * is stored as given.
     */
    private BigDecimal water_percent;
    private BigDecimal proteins_percent;
    private BigDecimal bone_mass;
    private BigDecimal basal_metabolic;
    private BigDecimal skeletal_muscle_rate;
    private BigDecimal subcutaneous_fat_rate;
    private BigDecimal visceral_service_level;
    /**
     * Integer, so under Gson a JSON value with a fraction such as 30.5 fails to parse instead of
     * being rounded.
     */
    private Integer body_age;
    private String bodyshape;
    private Integer score;
    /**
     * Also whole-number only, unlike the BigDecimal measures, so any fraction has to be dropped
     * before the value is set.
     */
    private Integer user_height;
    private Integer user_sex;
    /**
     * Date and time stay as the text received; unlike UricAcid's Date fields, JsonBuilder's date
     * pattern does not apply to String fields, so ordering two records needs parsing or a format
     * whose text order matches time order.
     */
    private String record_date;
    private String record_time;
    private String evaluation_result;
    /**
     * Integer here while UricAcid uses Byte for the same key, so code shared between the two has
     * to convert.
     */
    private Integer risk_grade;
    private Integer task_score;
    /**
     * The nine *_index fields are independent of the values beside them; setting fat_percent does
     * not update fat_percent_index, so whoever changes a value has to reset its index as well.
     */
    private Integer weight_index;
    private Integer bmi_index;
    private Integer fat_percent_index;
    private Integer moisture_index;
    private Integer protein_index;
    private Integer bone_index;
    private Integer skeletal_muscle_index;
    private Integer skin_index;
    private Integer visceral_index;

    public String getWeight_id() {
        return weight_id;
    }

    public void setWeight_id(String weight_id) {
        this.weight_id = weight_id;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller change this
     * record.
     */
    public BigDecimal getRecord_value() {
        return record_value;
    }

    /**
     * Accepts null, which clears the reading; no scale or rounding is applied to the value.
     */
    public void setRecord_value(BigDecimal record_value) {
        this.record_value = record_value;
    }

    public BigDecimal getRecord_value_compare() {
        return record_value_compare;
    }

    public void setRecord_value_compare(BigDecimal record_value_compare) {
        this.record_value_compare = record_value_compare;
    }

    public BigDecimal getBmi_value() {
        return bmi_value;
    }

    public void setBmi_value(BigDecimal bmi_value) {
        this.bmi_value = bmi_value;
    }

    public BigDecimal getBmi_value_compare() {
        return bmi_value_compare;
    }

    public void setBmi_value_compare(BigDecimal bmi_value_compare) {
        this.bmi_value_compare = bmi_value_compare;
    }

    public BigDecimal getFat_percent() {
        return fat_percent;
    }

    public void setFat_percent(BigDecimal fat_percent) {
        this.fat_percent = fat_percent;
    }

    public BigDecimal getFat_percent_compare() {
        return fat_percent_compare;
    }

    public void setFat_percent_compare(BigDecimal fat_percent_compare) {
        this.fat_percent_compare = fat_percent_compare;
    }

    public BigDecimal getWater_percent() {
        return water_percent;
    }

    public void setWater_percent(BigDecimal water_percent) {
        this.water_percent = water_percent;
    }

    public BigDecimal getProteins_percent() {
        return proteins_percent;
    }

    public void setProteins_percent(BigDecimal proteins_percent) {
        this.proteins_percent = proteins_percent;
    }

    public BigDecimal getBone_mass() {
        return bone_mass;
    }

    public void setBone_mass(BigDecimal bone_mass) {
        this.bone_mass = bone_mass;
    }

    public BigDecimal getBasal_metabolic() {
        return basal_metabolic;
    }

    public void setBasal_metabolic(BigDecimal basal_metabolic) {
        this.basal_metabolic = basal_metabolic;
    }

    public BigDecimal getSkeletal_muscle_rate() {
        return skeletal_muscle_rate;
    }

    public void setSkeletal_muscle_rate(BigDecimal skeletal_muscle_rate) {
        this.skeletal_muscle_rate = skeletal_muscle_rate;
    }

    public BigDecimal getSubcutaneous_fat_rate() {
        return subcutaneous_fat_rate;
    }

    public void setSubcutaneous_fat_rate(BigDecimal subcutaneous_fat_rate) {
        this.subcutaneous_fat_rate = subcutaneous_fat_rate;
    }

    public BigDecimal getVisceral_service_level() {
        return visceral_service_level;
    }

    public void setVisceral_service_level(BigDecimal visceral_service_level) {
        this.visceral_service_level = visceral_service_level;
    }

    public Integer getBody_age() {
        return body_age;
    }

    public void setBody_age(Integer body_age) {
        this.body_age = body_age;
    }

    public String getBodyshape() {
        return bodyshape;
    }

    /**
     * Stored as the given text, with no check against any fixed set of shapes.
     */
    public void setBodyshape(String bodyshape) {
        this.bodyshape = bodyshape;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getUser_height() {
        return user_height;
    }

    public void setUser_height(Integer user_height) {
        this.user_height = user_height;
    }

    public Integer getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(Integer user_sex) {
        this.user_sex = user_sex;
    }

    /**
     * Returns the raw text; an empty string and null are distinct, and neither is checked here.
     */
    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public Integer getRisk_grade() {
        return risk_grade;
    }

    public void setRisk_grade(Integer risk_grade) {
        this.risk_grade = risk_grade;
    }

    public Integer getTask_score() {
        return task_score;
    }

    public void setTask_score(Integer task_score) {
        this.task_score = task_score;
    }

    public Integer getWeight_index() {
        return weight_index;
    }

    public void setWeight_index(Integer weight_index) {
        this.weight_index = weight_index;
    }

    public Integer getBmi_index() {
        return bmi_index;
    }

    public void setBmi_index(Integer bmi_index) {
        this.bmi_index = bmi_index;
    }

    public Integer getFat_percent_index() {
        return fat_percent_index;
    }

    public void setFat_percent_index(Integer fat_percent_index) {
        this.fat_percent_index = fat_percent_index;
    }

    public Integer getMoisture_index() {
        return moisture_index;
    }

    public void setMoisture_index(Integer moisture_index) {
        this.moisture_index = moisture_index;
    }

    public Integer getProtein_index() {
        return protein_index;
    }

    public void setProtein_index(Integer protein_index) {
        this.protein_index = protein_index;
    }

    public Integer getBone_index() {
        return bone_index;
    }

    public void setBone_index(Integer bone_index) {
        this.bone_index = bone_index;
    }

    public Integer getSkeletal_muscle_index() {
        return skeletal_muscle_index;
    }

    public void setSkeletal_muscle_index(Integer skeletal_muscle_index) {
        this.skeletal_muscle_index = skeletal_muscle_index;
    }

    public Integer getSkin_index() {
        return skin_index;
    }

    public void setSkin_index(Integer skin_index) {
        this.skin_index = skin_index;
    }

    public Integer getVisceral_index() {
        return visceral_index;
    }

    public void setVisceral_index(Integer visceral_index) {
        this.visceral_index = visceral_index;
    }

}

/*
 * Holds one questionnaire result: model name and id, last evaluation time, risk level, score, two
 * survey ids and a fill flag. Every accessor reads or writes one field with no computation.
 */
package norvidor.protocal.base.restful.entity;

/**
 * 风险计算模块
 */

public class SurveyInfo {


    /**
     * model_name : 标准问卷
     * model_id : C020
     * last_evaluate_time : 2016-08-17 00:00:00
     * risk_level : 1
     * score : 40
     * user_survey_id : JBUS00207640
     * survey_id : SUR20160909000042
     * fill : true
     */

    private String model_name;
    private String model_id;
    /**
     * The evaluation time stays as text in the sample's "yyyy-MM-dd HH:mm:ss" shape and is never
     * parsed.
     */
    private String last_evaluate_time;
    /**
     * risk_level is an int code, and nothing here maps it to a meaning or derives it from score.
     */
    private int risk_level;
    /**
     * A double holds whole scores like the sample's 40 as well as fractional ones.
     */
    private double score;
    private String user_survey_id;
    private String survey_id;
    /**
     * Read through isFill, following the boolean getter convention. It is false unless set.
     */
    private boolean fill;

    public String getLast_evaluate_time() {
        return last_evaluate_time;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public int getRisk_level() {
        return risk_level;
    }

    public double getScore() {
        return score;
    }

    public String getSurvey_id() {
        return survey_id;
    }

    public String getUser_survey_id() {
        return user_survey_id;
    }

    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public void setLast_evaluate_time(String last_evaluate_time) {
        this.last_evaluate_time = last_evaluate_time;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setRisk_level(int risk_level) {
        this.risk_level = risk_level;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public void setUser_survey_id(String user_survey_id) {
        this.user_survey_id = user_survey_id;
    }
}

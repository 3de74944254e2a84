package model;


/**
 * EvaluationListExt: an evaluation in the evaluation list, with its type and risk grade.
 */
public class EvaluationListExt extends Evaluation {
    private Integer eval_type;
    private Integer risk_grade;

    public Integer getEval_type() {
        return eval_type;
    }

    public void setEval_type(Integer eval_type) {
        this.eval_type = eval_type;
    }

    public Integer getRisk_grade() {
        return risk_grade;
    }

    public void setRisk_grade(Integer risk_grade) {
        this.risk_grade = risk_grade;
    }

}

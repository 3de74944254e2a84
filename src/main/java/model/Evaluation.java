package model;

import java.io.Serializable;
import java.util.Date;

/**
 * Evaluation 健康评估 (health evaluation) as the server exchanges it; field names are the JSON keys.
 */
public class Evaluation implements Serializable {
    private String eval_result;
    private Date eval_time;

    public String getEval_result() {
        return eval_result;
    }

    public void setEval_result(String eval_result) {
        this.eval_result = eval_result;
    }

    public Date getEval_time() {
        return eval_time;
    }

    public void setEval_time(Date eval_time) {
        this.eval_time = eval_time;
    }

}

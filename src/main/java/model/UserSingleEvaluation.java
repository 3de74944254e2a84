/*
 * Holds one evaluation entry as three boxed Integers: a data type, a result and lowbpflag. It is
 * the element type of UserAllEvaluation's list, and each setter stores its argument unchanged.
 */
package model;

public class UserSingleEvaluation {

    private Integer data_type;

    private Integer evaluation_result;

    private Integer lowbpflag;

    public Integer getData_type() {
        return data_type;
    }

    public Integer getEvaluation_result() {
        return evaluation_result;
    }

    public Integer getLowbpflag() {
        return lowbpflag;
    }

    public void setData_type(Integer data_type) {
        this.data_type = data_type;
    }

    public void setEvaluation_result(Integer evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public void setLowbpflag(Integer lowbpflag) {
        this.lowbpflag = lowbpflag;
    }
}

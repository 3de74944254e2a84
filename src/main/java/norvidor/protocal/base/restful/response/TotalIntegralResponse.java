/*
 * Holds a user's integral and wealth totals with getters and setters only, and passes itself as
 * BaseGateResponse's type argument.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

public class TotalIntegralResponse extends BaseGateResponse<TotalIntegralResponse> {


    /**
     * The amounts are doubles set independently; nothing here derives the deductible amount from
     * the total.
     */
    private double deductible_amount;
    private double total_integral;

    private int user_id;
    private double user_wealth;
    /**
     * An int type code; no allowed values are listed or checked here.
     */
    private int wealth_type;

    public double getDeductible_amount() {
        return deductible_amount;
    }

    public double getTotal_integral() {
        return total_integral;
    }

    public int getUser_id() {
        return user_id;
    }

    public double getUser_wealth() {
        return user_wealth;
    }

    public int getWealth_type() {
        return wealth_type;
    }

    public void setDeductible_amount(double deductible_amount) {
        this.deductible_amount = deductible_amount;
    }

    public void setTotal_integral(double total_integral) {
        this.total_integral = total_integral;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_wealth(double user_wealth) {
        this.user_wealth = user_wealth;
    }

    public void setWealth_type(int wealth_type) {
        this.wealth_type = wealth_type;
    }
}

/*
 * Holds a gateway response that carries integer figures for one user: a deductible amount, an
 * overall total, the user id, the user's own amount and a type code. It names itself as
 * BaseGateResponse's type argument, and each field has a plain getter and setter and reads 0 until
 * set.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 福币总量返回参数
 */

@SuppressWarnings("unused")
public class WealthTotalResponse extends BaseGateResponse<WealthTotalResponse> {

    /**
     * deductible_amount : 可抵扣额
     * total_integral : 总福币数
     * user_id : 用户id
     * user_wealth : 用户福币数量
     * wealth_type : 类型
     */

    private int deductible_amount;
    private int total_integral;
    private int user_id;
    private int user_wealth;
    /**
     * wealth_type is a bare int code, and this class defines no constants or range check for it.
     */
    private int wealth_type;

    public int getDeductible_amount() {
        return deductible_amount;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_wealth() {
        return user_wealth;
    }

    public int getWealth_type() {
        return wealth_type;
    }

    public void setDeductible_amount(int deductible_amount) {
        this.deductible_amount = deductible_amount;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_wealth(int user_wealth) {
        this.user_wealth = user_wealth;
    }

    public void setWealth_type(int wealth_type) {
        this.wealth_type = wealth_type;
    }

}

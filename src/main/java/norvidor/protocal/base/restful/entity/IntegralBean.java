/*
 * Holds one user's point balance: current and total points as ints and a deductible amount as a
 * float. Each accessor reads or writes its field directly, and nothing computes one value from
 * another.
 */
package norvidor.protocal.base.restful.entity;

import java.io.Serializable;

/**
 * Because this class implements Serializable, it can be passed through Java serialization; all
 * four fields are primitives and are written with it.
 */
public class IntegralBean  implements Serializable{



    /**
     * user_id : 175
     * user_integral : 135
     * deductible_amount : 13.5
     * total_integral : 296
     */

    private int user_id;
    private int user_integral;
    /**
     * A float is used so fractional amounts such as the sample's 13.5 can be held. Nothing here
     * derives this value from user_integral.
     */
    private float deductible_amount;//积分可抵扣的金额
    private int total_integral;
    public float getDeductible_amount() {
        return deductible_amount;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_integral() {
        return user_integral;
    }

    public void setDeductible_amount(float deductible_amount) {
        this.deductible_amount = deductible_amount;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_integral(int user_integral) {
        this.user_integral = user_integral;
    }
}

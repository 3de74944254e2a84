/*
 * Pairs a SignIn result with an IntegralBean, both held by reference with getters and setters, and
 * passes itself to BaseGateResponse.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.IntegralBean;
import norvidor.protocal.base.restful.entity.SignIn;

public class SignResponse extends BaseGateResponse<SignResponse> {
    /**
     * Each object stays null until its setter is called.
     */
    private SignIn sign_in;
    private IntegralBean integral;

    public IntegralBean getIntegral() {
        return integral;
    }

    public SignIn getSign_in() {
        return sign_in;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public void setSign_in(SignIn sign_in) {
        this.sign_in = sign_in;
    }
}

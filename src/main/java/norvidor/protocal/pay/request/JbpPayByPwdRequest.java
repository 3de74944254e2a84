/*
 * Defines a POST request whose Result converts the response body into a PaymentResult through
 * JsonBuilder. createResult gives a fresh Result and getKey gives the fixed name.
 */
package norvidor.protocal.pay.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.pay.model.PaymentResult;

import org.json.JSONObject;

public class JbpPayByPwdRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {
    	public PaymentResult mPaymentResult;

        @Override
        public void parseBody(JSONObject o) {
           try {
        	   // If the conversion throws, the exception is dropped and mPaymentResult stays null,
        	   // so check it before use.
        	   mPaymentResult=JsonBuilder.fromJson(o.toString(), PaymentResult.class);
           
           } catch (Exception e) {
            
           }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbpPayByPwd";
    }
}

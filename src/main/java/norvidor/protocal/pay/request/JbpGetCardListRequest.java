/*
 * Defines a POST request whose Result turns the whole response body into a PaymentInfo.
 * createResult hands out a new Result on each call, and getKey returns the request's fixed name.
 */
package norvidor.protocal.pay.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.pay.model.PaymentInfo;

import org.json.JSONObject;

public class JbpGetCardListRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {
    	public PaymentInfo mPaymentInfo;

        @Override
        public void parseBody(JSONObject o) {
           // The body is turned back into text for JsonBuilder. Any exception is caught and
           // dropped, so a body that does not convert leaves mPaymentInfo null.
           try {
        	   mPaymentInfo=JsonBuilder.fromJson(o.toString(), PaymentInfo.class);
           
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
        return "JbpGetCardList";
    }
}

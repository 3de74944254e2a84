/*
 * Defines a POST request whose Result pulls two strings, prepay_id and qr_code_image, out of the
 * response body.
 */
package norvidor.protocal.pay.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbpPrepayRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {
        public String prepay_id;
        public String qr_code_image;

        @Override
        public void parseBody(JSONObject o) {
           try {
        	   // Both reads run in order inside one try. If prepay_id is missing, neither field is
        	   // set. If only qr_code_image is missing, prepay_id is kept and qr_code_image stays
        	   // null.
        	   prepay_id=o.getString("prepay_id");
        	   qr_code_image=o.getString("qr_code_image");
           	   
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
        return "JbpPrepay";
    }
}

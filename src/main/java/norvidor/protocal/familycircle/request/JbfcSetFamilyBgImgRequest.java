/*
 * Declares the call keyed "JbuSetFamilyBgImg"; its Result defines no fields and reads nothing from
 * the response body.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcSetFamilyBgImgRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    /**
     * The key begins with "Jbu", not the "Jbfc" of this class name; code that matches keys must
     * use this exact string.
     */
    @Override
    public String getKey() {
        return "JbuSetFamilyBgImg";
    }

    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject jsonResult) {

        }
    }
}

/*
 * Request for a case's image list, sent to HTTP_JBT_USER_SERVER_NEW. Its Result turns the
 * original_list value into a list of strings.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbGetCaseImageRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "EbGetCaseImage";
    }

    @Override
    public String getRequestURL() {
        return HTTP_JBT_USER_SERVER_NEW;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<String> original_list;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // If original_list holds a JSON array, optString returns its text form for
                // conversion. If the key is absent, optString returns an empty string, which is
                // passed to JsonBuilder as is. Any exception leaves original_list null.
                original_list = JsonBuilder.fromJson(json.optString("original_list"), new TypeToken<List<String>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

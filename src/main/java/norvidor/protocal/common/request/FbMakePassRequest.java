/*
 * Posts to a fixed external address using the parameter-style content type and keeps the reply as
 * text. createResult supplies the nested Result, whose interceptedResult hook copies the raw reply
 * into phoneData. parseBody is left empty, so no field is ever filled from a JSON object.
 */
package norvidor.protocal.common.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class FbMakePassRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String getRequestURL() {
        return "http://h5.partner.example/makepass.php";
    }

    @Override
    public int getPostContentType() {
        return CONTENT_TYPE_PARAM;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public String phoneData;

        @Override
        public void parseBody(JSONObject baseData) {
        }

        // The raw response text is kept as is instead of being parsed as JSON
        @Override
        public boolean interceptedResult(String rawData) {
            phoneData = rawData;
            return true;
        }
    }
}

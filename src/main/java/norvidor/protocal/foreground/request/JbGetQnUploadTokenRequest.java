/*
 * Requests an upload token under the JbGetQnUploadToken action. Result.parseBody copies the token
 * string from the response body into a public field.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * Title: 获取七牛云存的上传token</p>
 */
public class JbGetQnUploadTokenRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetQnUploadTokenRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetQnUploadToken";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
    public static class Result extends HttpPostResult{
        public String mUploadToken;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // getString throws when token is absent, so mUploadToken stays null and the
                // failure is only printed. Callers must treat null as meaning no token was
                // received.
                mUploadToken = jsonObject.getString("token");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}

/*
 * Pairs the key "JbuGetImState" with a Result that reads three integer fields from a JSON object
 * body.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuGetImStateRequest extends HttpPostRequest
{
    @Override
    public String getKey()
    {
        return "JbuGetImState";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        public int im_state = 0;
        public int txt_im_state = 0;
        public int video_im_state = 0;

        @Override
        public void parseBody(JSONObject body) {
            // getInt throws on a missing or non-integer value, so reading stops at the first bad
            // key. If txt_im_state is absent, im_state is set while the later two fields keep
            // their initial 0.
            try {
                im_state = body.getInt("im_state");
                txt_im_state = body.getInt("txt_im_state");
                video_im_state = body.getInt("video_im_state");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}

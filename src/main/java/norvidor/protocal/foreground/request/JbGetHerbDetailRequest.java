/*
 * Maps the whole JSON body to a HerbWithBLOBs through JsonBuilder in its Result, beside the
 * request key and URL.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.HerbWithBLOBs;

import org.json.JSONObject;

public class JbGetHerbDetailRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbGetHerbDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        /**
         * Starts as a fresh HerbWithBLOBs rather than null, so readers still get an instance if
         * the mapping below throws.
         */
        public HerbWithBLOBs mHerbWithBLOBs = new HerbWithBLOBs();

        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // On success the mapped object replaces the initial instance; on an exception the
                // trace is printed and the initial instance is kept.
                mHerbWithBLOBs = JsonBuilder.fromJson(body.toString(), HerbWithBLOBs.class);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}

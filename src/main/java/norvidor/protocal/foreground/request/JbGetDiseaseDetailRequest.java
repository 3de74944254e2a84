/*
 * Maps the entire JSON body of the response to a DiseaseWithBLOBs in its Result, alongside the
 * request key and URL.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DiseaseWithBLOBs;

import org.json.JSONObject;

public class JbGetDiseaseDetailRequest  extends HttpPostRequest{
    @Override
    public String getKey() {
        return "JbGetDiseaseDetail";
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
        public DiseaseWithBLOBs mDiseaseWithBLOBs;
        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // The whole body is treated as the disease object, so its fields must sit at the
                // top level of the body; if mapping throws, the trace is printed and
                // mDiseaseWithBLOBs stays null.
                mDiseaseWithBLOBs= JsonBuilder.fromJson(body.toString(), DiseaseWithBLOBs.class);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}

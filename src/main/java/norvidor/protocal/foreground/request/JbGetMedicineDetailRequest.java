/*
 * Defines the request for one medicine's details. createResult supplies a fresh Result, getKey
 * names the action, and getRequestURL returns the endpoint that every request in these files
 * shares. The Result turns the whole response body into one MedicineWithBLOBs.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MedicineWithBLOBs;

import org.json.JSONObject;

/**
 * ClassName : JbGetMedicineDetailRequest <BR>
 * Description :获取药品详情<BR>
 */
@SuppressWarnings("ALL")
public class JbGetMedicineDetailRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetMedicineDetailRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetMedicineDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public MedicineWithBLOBs mMedicineWithBLOBs;

        @Override
        public void parseBody(JSONObject body) {
            try{
                // The entire body object, not a nested field, is written back to text and mapped
                // onto MedicineWithBLOBs. On any exception the trace is printed and
                // mMedicineWithBLOBs keeps its previous value, which is null for a new Result.
                mMedicineWithBLOBs = JsonBuilder.fromJson(body.toString(),MedicineWithBLOBs.class);

            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }
}

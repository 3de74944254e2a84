/*
 * Sends a POST request and parses the duty_list array of the reply into SecurityDuty objects;
 * unlike the other list requests here, no total count is read.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.SecurityDuty;

import org.json.JSONObject;

public class EbGetSecurityDutyRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public List<SecurityDuty> duty_list;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // A missing or non-array duty_list throws; the trace is printed and duty_list
                // stays null.
                duty_list = JsonBuilder.fromJson(json.getJSONArray("duty_list").toString(), new TypeToken<List<SecurityDuty>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetSecurityDuty";
    }
}

/*
 * Sends a code number and a password together as one JSON object to the fixed pwd_validate URL.
 * The reply is read as the plain BaseGateResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.RestfulRequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdValidateRequestBody extends RestfulRequestBody<BaseGateResponse> {
    private String code_number;
    private String pwd;

    @Override public String getParams() {
        // A new object is built on each call, so setter changes made after one call show up in the
        // next body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code_number", getCode_number());
            // In org.json, putting a null value removes the key, so an unset field is left out of
            // the object rather than sent as null.
            jsonObject.put("pwd", getPwd());
        } catch (JSONException e) {
            // On a JSONException, the partly filled object is still returned rather than an error.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override public Class<BaseGateResponse> getClassType() {
        return BaseGateResponse.class;
    }

    public String getCode_number() {
        return code_number;
    }

    public void setCode_number(String code_number) {
        this.code_number = code_number;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override public String getUrl() {
        return "https://gate.wellness.example/facade/jbt-api/pwd_validate";
    }
}

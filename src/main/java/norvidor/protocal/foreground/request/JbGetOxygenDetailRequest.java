/*
 * Requests one blood oxygen record under the JbGetOxygenDetail action. Result.parseBody maps the
 * whole response body onto an Oxygen. The final Result exposes the record only through getOxygen
 * and setOxygen.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Oxygen;

import org.json.JSONObject;

/**
 * ClassName : JbGetOxygenDetailRequest <BR>
 * Description :血氧详情<BR>
 */
@SuppressWarnings("ALL")
public class JbGetOxygenDetailRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetOxygenDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static final class Result extends HttpPostResult {

        private Oxygen mOxygen;


        @Override
        public void parseBody(JSONObject o) {
            try {
                // The body itself is the record, so it is serialized whole. If mapping throws,
                // setOxygen is skipped and getOxygen keeps returning the prior value.
                setOxygen(JsonBuilder.fromJson(o.toString(), Oxygen.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Oxygen getOxygen() {
            return mOxygen;
        }

        public void setOxygen(Oxygen mOxygen) {
            this.mOxygen = mOxygen;
        }
    }
}

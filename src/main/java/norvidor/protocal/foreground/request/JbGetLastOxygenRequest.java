/*
 * Fetches the user's latest pulse oximetry reading. Unlike the sibling requests, its Result is
 * final and keeps its Oxygen private behind a getter and setter.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Oxygen;

import org.json.JSONObject;

/**
 * 获取最后一次用户脉搏血氧
 * 
 */
public class JbGetLastOxygenRequest extends HttpPostRequest {

    public JbGetLastOxygenRequest() {
    }

    @Override
    public String getKey() {
        return "JbGetLastOxygen";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static final class Result extends HttpPostResult {

        private Oxygen mOxygen;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // The whole body is mapped onto one Oxygen. On failure the exception is printed
                // and mOxygen keeps its previous value, which is null unless setOxygen ran first.
                mOxygen = JsonBuilder.fromJson(json.toString(), Oxygen.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null until parseBody succeeds or setOxygen is called.
         */
        public Oxygen getOxygen() {
            return mOxygen;
        }

        public void setOxygen(Oxygen oxygen) {
            mOxygen = oxygen;
        }
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }
}

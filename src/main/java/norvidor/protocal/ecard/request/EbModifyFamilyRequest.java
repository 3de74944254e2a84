/*
 * Sends a POST request and, unlike the other modify requests here, maps the whole reply onto a
 * CardHoldersFamily kept in a private field behind a getter and setter.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CardHoldersFamily;

import org.json.JSONObject;

/**
 * 逸保服务-修改家庭成员
 */
public class EbModifyFamilyRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        private CardHoldersFamily mCardHoldersFamily;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // The full reply object is mapped; if that throws, the trace is printed and
                // getmCardHoldersFamily returns null.
                mCardHoldersFamily = JsonBuilder.fromJson(json.toString(), CardHoldersFamily.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public CardHoldersFamily getmCardHoldersFamily() {
            return mCardHoldersFamily;
        }

        public void setmCardHoldersFamily(CardHoldersFamily mCardHoldersFamily) {
            this.mCardHoldersFamily = mCardHoldersFamily;
        }
    }

    @Override
    public String getKey() {
        return "EbModifyFamily";
    }
}

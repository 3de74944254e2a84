/*
 * Posts to a fixed address under the key PushMessageGetMessage and maps the reply body onto a
 * PublicMessage held by the nested Result.
 */
package norvidor.protocal.common.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.ecard.model.PublicMessage;

import org.json.JSONObject;

public class PushMessageRequest extends HttpPostRequest {

    @Override
    public String getRequestURL() {
        return "http://msg.pushgate.example/PushServiceNetgate/action";
    }

    @Override
    public String getKey() {
        return "PushMessageGetMessage";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public PublicMessage mPublicMessage;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The JSONObject is turned back into text and handed to JsonBuilder, so the whole
                // body, not a sub-field, maps onto PublicMessage.
                mPublicMessage = JsonBuilder.fromJson(body.toString(), PublicMessage.class);
            } catch (Exception e) {
                // A mapping failure is only printed; mPublicMessage then stays null, so readers
                // must check it before use.
                e.printStackTrace();
            }
        }
    }
}

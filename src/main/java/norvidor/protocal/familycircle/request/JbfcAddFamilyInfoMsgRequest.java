/*
 * Describes the call keyed "JbfcAddFamilyInfoMsg"; its Result pulls a message id and a prompt text
 * out of the response and exposes both through getters and setters.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcAddFamilyInfoMsgRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcAddFamilyInfoMsg";
    }

    public static class Result extends HttpPostResult {
        private int family_msg_id;
        private String prompt;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // The -1 default stands for a missing or non-numeric "family_msg_id", apart from
                // optInt's usual 0; for example {"prompt":"x"} yields -1.
                family_msg_id = jsonResult.optInt("family_msg_id", -1);
                // optString yields an empty string, not null, when "prompt" is absent, so prompt
                // is null only before parseBody runs.
                prompt = jsonResult.optString("prompt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getFamily_msg_id() {
            return family_msg_id;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setFamily_msg_id(int family_msg_id) {
            this.family_msg_id = family_msg_id;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
    }
}

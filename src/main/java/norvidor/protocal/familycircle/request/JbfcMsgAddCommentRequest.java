/*
 * Describes the call keyed "JbfcMsgAddComment"; Result.parseBody reads a comment id and a task
 * score from the response into two public int fields.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcMsgAddCommentRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcMsgAddComment";
    }

    public static class Result extends HttpPostResult {
        public int familyMsgCommentId;
        public int task_score;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // The JSON key "family_msg_comment_id" fills the camelCase field
                // familyMsgCommentId; a missing or non-numeric key gives 0 for either field.
                familyMsgCommentId = jsonResult.optInt("family_msg_comment_id");
                task_score = jsonResult.optInt("task_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

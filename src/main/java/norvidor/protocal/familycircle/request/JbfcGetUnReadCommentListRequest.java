/*
 * Describes the call keyed "JbfcGetUnReadCommentList"; Result.parseBody reads a total count and
 * maps the "list" array into FamilyUnreadComment objects, exposed through two getters.
 */
package norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyUnreadComment;

import org.json.JSONObject;

public class JbfcGetUnReadCommentListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcGetUnReadCommentList";
    }

    public static class Result extends HttpPostResult {
        private List<FamilyUnreadComment> mFamilyUnreadComments;
        /**
         * Boxed Integer, so it is null until parseBody runs, and a caller that unboxes it before
         * then gets a NullPointerException.
         */
        private Integer total_count;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                total_count = jsonResult.optInt("total_count");
                // getJSONArray throws when "list" is missing or not an array. total_count is set
                // by then, so it keeps its value while mFamilyUnreadComments stays null.
                mFamilyUnreadComments = JsonBuilder.fromJson(jsonResult.getJSONArray("list").toString(),
                        new TypeToken<List<FamilyUnreadComment>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<FamilyUnreadComment> getFamilyUnreadComments() {
            return mFamilyUnreadComments;
        }

        public Integer getTotal_count() {
            return total_count;
        }
    }
}

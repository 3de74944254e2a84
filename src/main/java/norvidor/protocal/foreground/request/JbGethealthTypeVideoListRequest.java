/*
 * Defines the POST action for a list of training videos plus a total count. Unlike its siblings,
 * the Result keeps its fields private behind getters and setters and reads the body leniently with
 * opt methods.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.TrainVideo;

import org.json.JSONObject;

public class JbGethealthTypeVideoListRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        private int mTotalCount;
        private List<TrainVideo> mTrainVideos;

        public int getTotalCount() { return mTotalCount; }

        public List<TrainVideo> getTrainVideos() { return mTrainVideos; }

        public void setTotalCount(int count) { this.mTotalCount = count; }

        public void setTrainVideos(List<TrainVideo> trainVideos) { this.mTrainVideos = trainVideos; }

        @Override
        public void parseBody(JSONObject body) {
            try {
                // optInt returns 0 when total_count is absent or not a number, so this line cannot
                // throw.
                mTotalCount = body.optInt("total_count", 0);
                // optString returns the list value as text without throwing. Whether that text
                // parses is left to JsonBuilder.fromJson, and on failure mTrainVideos stays null.
                mTrainVideos = JsonBuilder.fromJson(body.optString("list"), new TypeToken<List<TrainVideo>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbGethealthTypeVideoList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
}

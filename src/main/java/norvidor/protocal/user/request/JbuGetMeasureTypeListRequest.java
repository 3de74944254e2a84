/*
 * Pairs the key "JbuGetMeasureTypeList" with a Result that reads the body's "list" member as a
 * list of MeasureType, using JsonBuilder and a Gson TypeToken.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MeasureType;

import org.json.JSONObject;

public class JbuGetMeasureTypeListRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuGetMeasureTypeList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static final class Result extends HttpPostResult {

		List<MeasureType> mMeasureTypeList;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// optString returns the member as text, so a JSON array here arrives in its
				// serialized form. The anonymous TypeToken subclass keeps the List<MeasureType>
				// element type, which a plain class literal would lose to erasure.
				mMeasureTypeList = JsonBuilder.fromJson(
						json.optString("list").toString(),
						new TypeToken<List<MeasureType>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

		public List<MeasureType> getMeasureTypeList() {
			return mMeasureTypeList;
		}

		public void setMeasureTypeList(List<MeasureType> mMeasureTypeList) {
			this.mMeasureTypeList = mMeasureTypeList;
		}

	}
}

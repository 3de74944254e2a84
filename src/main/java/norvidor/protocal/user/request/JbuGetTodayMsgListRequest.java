/*
 * Pairs the key "JbuGetTodayMsgList" with a Result that reads the body's msg_list array into a
 * private list of MsgBox, exposed by a getter and setter.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MsgBox;

import org.json.JSONObject;

public class JbuGetTodayMsgListRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuGetTodayMsgList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static final class Result extends HttpPostResult {

		private List<MsgBox> mMsgBoxList;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Unlike JbuGetMsgListRequest, only msg_list is read here, with no count. If
				// msg_list is absent, getJSONArray throws, the catch prints the trace, and
				// getMsgBoxList returns null unless the setter was used.
				mMsgBoxList = JsonBuilder.fromJson(json
						.getJSONArray("msg_list").toString(),
						new TypeToken<List<MsgBox>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

		public List<MsgBox> getMsgBoxList() {
			return mMsgBoxList;
		}

		public void setMsgBoxList(List<MsgBox> mMsgBoxList) {
			this.mMsgBoxList = mMsgBoxList;
		}

	}
}

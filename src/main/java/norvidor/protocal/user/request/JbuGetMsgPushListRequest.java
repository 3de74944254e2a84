/*
 * Request for the smart push message list: createResult hands over a Result, and its parseBody
 * reads the total count and the pushed messages from the reply body.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MsgPush;

import org.json.JSONObject;

/**
 * [ 获取智能推送消息列表]
 */
public class JbuGetMsgPushListRequest extends HttpPostRequest{
	
	/**
	 * 构造函数
	 */
	public JbuGetMsgPushListRequest() {
		super();
	}

	public static class Result extends HttpPostResult{
		
		/**总数*/
		public int total_count = 0;
		
		/**推送列表*/
		public List<MsgPush> mMsgPushList;
		
		@Override
		public void parseBody(JSONObject bodyJson) {
			try{
				// A missing total_count makes getInt throw before the list is read, so total_count
				// stays 0 and mMsgPushList null.
				this.total_count = bodyJson.getInt("total_count");
				// If push_msg_list is absent, total_count is already set but mMsgPushList stays
				// null; the TypeToken keeps the MsgPush element type.
				this.mMsgPushList = JsonBuilder.fromJson(bodyJson.getJSONArray("push_msg_list").toString(), new TypeToken<List<MsgPush>>(){}); 
						
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuGetMsgPushList";
	}

}

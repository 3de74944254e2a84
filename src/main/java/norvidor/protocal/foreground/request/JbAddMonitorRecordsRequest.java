/*
 * Request that adds a monitor record: createResult supplies a Result whose parseBody reads
 * monitor_id and task_score from the reply body, getKey names the action and getRequestURL fixes
 * the endpoint.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * [绑定监护记录]
 */
public class JbAddMonitorRecordsRequest extends HttpPostRequest{
	static public class Result extends HttpPostResult{
		
		public Integer monitor_id;
		public int task_score;
		
		@Override
		public void parseBody(JSONObject bodyJson) {
			
			try{
				// optInt yields 0 for a missing or non-numeric key, so monitor_id is boxed from 0
				// rather than left null.
				this.monitor_id = bodyJson.optInt("monitor_id");
				this.task_score = bodyJson.optInt("task_score");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public JbAddMonitorRecordsRequest() {
		super();
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	@Override
	public String getKey() {
		return "JbAddMonitorRecords";
	}
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}
}

/*
 * Requests the integral task list and converts the full reply body into a single TaskAll held in
 * task.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.TaskAll;

import org.json.JSONObject;

public class JbuQueryIntegralTaskListRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryIntegralTaskList";
	}

	public static class Result extends HttpPostResult {
		public TaskAll task;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// body.toString feeds JsonBuilder whole, and any exception leaves task null after
				// the stack trace is printed.
				task = JsonBuilder.fromJson(body.toString(), TaskAll.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

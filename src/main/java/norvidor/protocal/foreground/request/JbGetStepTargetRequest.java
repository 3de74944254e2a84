/*
 * Defines the JbGetStepTarget POST request and a Result that keeps the step target from the reply,
 * readable only through getStepTarget.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 获取步数目标
 */
public class JbGetStepTargetRequest extends HttpPostRequest {
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetStepTarget";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult {
		
		private int mStepTarget;

		@Override
		public void parseBody(JSONObject jResult) {
			try {
				// optInt does not throw for a missing or non-numeric step_target; it yields 0
				// instead, so a target of 0 may also mean the key was absent.
				mStepTarget = jResult.optInt("step_target");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public int getStepTarget() {
			return mStepTarget;
		}
	}

}

/*
 * Fetches today's exercise summary: step target, steps walked, the current plan and a list of
 * trainings. parseBody fills the private fields in a fixed order and the getters expose them.
 * Setters let callers overwrite any value after parsing.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.CurrentPlanInfo;
import norvidor.protocal.foreground.model.Trainings;

import org.json.JSONObject;

public class JbSportsTodayInfoRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	@Override
	public String getRequestURL() {
		return "https://api.health-service.example/action/";
	}

	@Override
	public String getKey() {
		return "JbSportsTodayInfo";
	}

	public static class Result extends HttpPostResult {
		private int targetSteps;
		private int todaySteps;
		private CurrentPlanInfo mCurrentPlanInfo;
		private List<Trainings> mTrainingsList;
		
		@Override
		public void parseBody(JSONObject body) {
			
			try {
				
				// optInt with a default of 0 never throws, so both step counts are kept even when
				// a later line fails.
				targetSteps = body.optInt("targetSteps", 0);
				
				todaySteps = body.optInt("todaySteps", 0);
				
				// optString returns an empty string for a missing trainings key. An exception from
				// JsonBuilder here jumps to the catch before currentPlanInfo is read, leaving that
				// field null.
				mTrainingsList = JsonBuilder.fromJson(body.optString("trainings"), new TypeToken<List<Trainings>>(){} );
				
				// CurrentPlanInfo is a single object, so the plain Class overload of fromJson is
				// used instead of a TypeToken.
				mCurrentPlanInfo =  JsonBuilder.fromJson(body.optString("currentPlanInfo"), CurrentPlanInfo.class);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public CurrentPlanInfo getCurrentPlanInfo() {
			return mCurrentPlanInfo;
		}

		public int getTargetSteps() {
			return targetSteps;
		}

		public int getTodaySteps() {
			return todaySteps;
		}

		public List<Trainings> getTrainingsList() {
			return mTrainingsList;
		}

		public void setCurrentPlanInfo(CurrentPlanInfo currentPlanInfo) {
			mCurrentPlanInfo = currentPlanInfo;
		}

		public void setTargetSteps(int targetSteps) {
			this.targetSteps = targetSteps;
		}

		public void setTodaySteps(int todaySteps) {
			this.todaySteps = todaySteps;
		}

		public void setTrainingsList(List<Trainings> trainingsList) {
			mTrainingsList = trainingsList;
		}
	}
}

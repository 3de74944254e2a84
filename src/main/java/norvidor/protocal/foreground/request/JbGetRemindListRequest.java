/*
 * Defines the JbGetRemindList POST request against the shared action URL and the Result that holds
 * its reply. Result.parseBody reads three counts with optInt and five nested values with
 * optString, then hands each text to JsonBuilder: a Gson TypeToken for the lists, a class for the
 * single objects. The fields keep their defaults until parseBody runs, and the getters and setters
 * only read and write those fields. All steps share one try block, so a failure part way through
 * keeps the fields already set and leaves the rest as they were.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.HealthDynamic;
import norvidor.protocal.foreground.model.MeasureReminder;
import norvidor.protocal.foreground.model.MedicationReminder;
import norvidor.protocal.foreground.model.RemindDetail;

import org.json.JSONObject;

public class JbGetRemindListRequest extends HttpPostRequest {

	/**
	 * Returns a new Result on every call, so each reply is parsed into its own object.
	 */
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetRemindList";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	/**
	 * Holds the parsed reply. The counts come straight from the body and are stored apart from the
	 * lists, not taken from their sizes.
	 */
	public static class Result extends HttpPostResult {

		private int measure_count;
		private int medication_count;
		private int dynamic_count;
		private List<MeasureReminder> measure_list;
		private List<MedicationReminder> medication_list;
		private List<HealthDynamic> mHealthDynamicList;
		private RemindDetail remindDetail;
		private RemindDetail intervention;

		@Override
		public void parseBody(JSONObject jResult) {
			try {
				// optInt yields 0 when measure_count is absent or not a number, so a missing count
				// reads the same as zero.
				measure_count = jResult.optInt("measure_count");
				// optString turns the nested array into its JSON text. The anonymous TypeToken
				// subclass keeps the List<MeasureReminder> element type, which erasure would
				// otherwise drop.
				measure_list = JsonBuilder.fromJson(jResult.optString("measure_list").toString(), new TypeToken<List<MeasureReminder>>(){});
				medication_count = jResult.optInt("medication_count");
				medication_list = JsonBuilder.fromJson(jResult.optString("medication_list").toString(), new TypeToken<List<MedicationReminder>>(){});
				dynamic_count = jResult.optInt("dynamic_count");
				// The body key here is dynamic_list, stored under the field and getter named for
				// health dynamics.
				mHealthDynamicList = JsonBuilder.fromJson(jResult.optString("dynamic_list").toString(), new TypeToken<List<HealthDynamic>>(){});
				// The article object becomes remindDetail, and on the next line intervention is
				// read into the same RemindDetail type.
				remindDetail = JsonBuilder.fromJson(jResult.optString("article").toString(), RemindDetail.class);
				intervention = JsonBuilder.fromJson(jResult.optString("intervention").toString(), RemindDetail.class);
			} catch (Exception e) {
				// Any exception ends parsing at the failing step. With a bad medication_list,
				// measure_count, measure_list and medication_count are already set, while the
				// later fields keep their earlier values.
				e.printStackTrace();
			}
		}

		public int getMeasure_count() {
			return measure_count;
		}

		public void setMeasure_count(int measure_count) {
			this.measure_count = measure_count;
		}

		public int getMedication_count() {
			return medication_count;
		}

		public void setMedication_count(int medication_count) {
			this.medication_count = medication_count;
		}

		public List<MeasureReminder> getMeasure_list() {
			return measure_list;
		}

		public void setMeasure_list(List<MeasureReminder> measure_list) {
			this.measure_list = measure_list;
		}

		public List<MedicationReminder> getMedication_list() {
			return medication_list;
		}

		public void setMedication_list(List<MedicationReminder> medication_list) {
			this.medication_list = medication_list;
		}

		public int getDynamic_count() {
			return dynamic_count;
		}

		public void setDynamic_count(int dynamic_count) {
			this.dynamic_count = dynamic_count;
		}

		public List<HealthDynamic> getHealthDynamicList() {
			return mHealthDynamicList;
		}

		public void setHealthDynamicList(List<HealthDynamic> list) {
			this.mHealthDynamicList = list;
		}

		public RemindDetail getRemindDetail() {
			return remindDetail;
		}

		public void setRemindDetail(RemindDetail remindDetail) {
			this.remindDetail = remindDetail;
		}

		public RemindDetail getIntervention() {
			return intervention;
		}

		public void setIntervention(RemindDetail intervention) {
			this.intervention = intervention;
		}
	}

}

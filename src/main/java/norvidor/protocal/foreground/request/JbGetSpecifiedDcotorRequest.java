/*
 * Defines the JbGetSpecifiedDcotor POST request and a Result that keeps one DoctorExt, read from
 * the doctor object of the reply and exposed through a getter and setter.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorExt;

import org.json.JSONObject;

/**
 * 获取指定id医生信息
 * 
 */
public class JbGetSpecifiedDcotorRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetSpecifiedDcotor";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static final class Result extends HttpPostResult {

		private DoctorExt mDoctorExt;

		@Override
		public void parseBody(JSONObject jBody) {
			try {
				// opt returns null when doctor is absent, so toString throws, the catch prints it,
				// and mDoctorExt stays unset. A present object is turned into JSON text for
				// JsonBuilder.
				mDoctorExt = JsonBuilder.fromJson(jBody.opt("doctor").toString(), DoctorExt.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public DoctorExt getDoctorExt() {
			return mDoctorExt;
		}

		public void setDoctorExt(DoctorExt mDoctorExt) {
			this.mDoctorExt = mDoctorExt;
		}
	}

}

/*
 * Defines the JbAddOxygen POST call. The reply is mapped onto an Oxygen object, which the nested
 * Result exposes through a getter and setter rather than a public field.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Oxygen;

import org.json.JSONObject;

public class JbAddOxygenRequest extends HttpPostRequest{

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAddOxygen";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult{
		Oxygen mOxygen;
		public Oxygen getOxygen() {
			return mOxygen;
		}

		public void setOxygen(Oxygen oxygen) {
			this.mOxygen = oxygen;
		}

		@Override
		public void parseBody(JSONObject body) {
			try {
				// If JsonBuilder throws, the trace is printed and the assignment never happens, so
				// mOxygen keeps its prior value: null, or whatever setOxygen stored earlier.
				this.mOxygen = JsonBuilder.fromJson(body.toString(), Oxygen.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
}

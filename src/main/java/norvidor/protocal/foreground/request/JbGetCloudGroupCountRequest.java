/*
 * Reads per-category counts from the response: createResult supplies a Result whose parseBody
 * copies eleven integers, each from the body key of the same name as its field.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 获取云段数量
 */
public class JbGetCloudGroupCountRequest extends HttpPostRequest
{
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey()
	{
		return "JbGetCloudGroupCount";
	}

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}


	/**
	 * The counts are boxed Integer fields, so they are null until parseBody runs and hold a value
	 * once it has run.
	 */
	public static class Result extends HttpPostResult
	{
		public Integer hos_count;//疾病上传数量
		public Integer deal_count;//诊疗上传数量
		public Integer bs_count;//血糖上传数量
		public Integer weight_count;//体重上传数量
		public Integer sport_count;//运动上传数量
		public Integer cu_count;//查体上传数量
		public Integer el_count;//体检上传数量
		public Integer bp_count;//血压上传数量
		public Integer ua_count;//尿酸上传数量
		public Integer fh_count;//胎心上传数量
		public Integer oxygen_count;//血氧上传数量

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// optInt never throws and yields 0 for a missing or non-numeric key, so an absent
				// count reads as 0, not null, and one absent key does not stop the rest being
				// read.
				hos_count = body.optInt("hos_count");
				deal_count = body.optInt("deal_count");
				bs_count = body.optInt("bs_count");
				weight_count = body.optInt("weight_count");
				sport_count = body.optInt("sport_count");
				cu_count = body.optInt("cu_count");
				el_count = body.optInt("el_count");
				bp_count = body.optInt("bp_count");
				ua_count = body.optInt("ua_count");
				fh_count = body.optInt("fh_count");
				oxygen_count = body.optInt("oxygen_count");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}

/*
 * Requests hospitals under "EbGetHospitalList". The reply lists them under retail_shop_list, which
 * is mapped into Retailshop objects, alongside a required total_count.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Retailshop;

import org.json.JSONObject;

public class EbGetHospitalListRequest extends HttpPostRequest {

	public EbGetHospitalListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetHospitalList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 记录总数
		 */
		public int total_count = 0;

		/**
		 * 医院列表
		 */
		public List<Retailshop> mRsTag;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				total_count = root.getInt("total_count");

				// The array key is retail_shop_list rather than a hospital-specific name, and its
				// entries become Retailshop objects. A missing array leaves mRsTag null after
				// total_count has been set.
				String rs_tag = root.getJSONArray("retail_shop_list")
						.toString();
				mRsTag = JsonBuilder.fromJson(rs_tag,
						new TypeToken<List<Retailshop>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}

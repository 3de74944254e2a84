/*
 * Loads the drug mall home page recommend list and sorts each entry into a slot by its numeric
 * rp_id. The advertisement, symptom and featured-DIY slots collect many entries, while each of the
 * four special topics holds one. The full list is kept as received as well.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.Recommend;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetDrugHomeListRequest extends HttpPostRequest {
	/** 药品商城首页总ID **/
	public static final int MAIN_RP_ID = 516;
	/** 广告ID **/
	public static final int RP_ID_AD = 517;
	/** 专题1 **/
	public static final int RP_ID_ST_1 = 521;
	/** 专题2 **/
	public static final int RP_ID_ST_2 = 522;
	/** 专题3 **/
	public static final int RP_ID_ST_3 = 523;
	/** 专题4 **/
	public static final int RP_ID_ST_4 = 524;
	/** 症状 **/
	public static final int RP_ID_SYMPTOM = 526;
	/** 主打diy **/
	public static final int RP_ID_PRODUCT = 528;


	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetRecommendList";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	/**
	 * The list slots start empty rather than null, so they can be iterated even when no entry
	 * matches. A special-topic field stays null unless an entry with its id appears.
	 */
	public static class Result extends HttpPostResult {

		/** 返回数据列表 **/
		public List<Recommend> mRecommendList;
		/** 返回数据总条数 **/
		public String rec_num;

		/** 广告商品信息 **/
		public List<Recommend> mADRecommendList = new ArrayList<Recommend>();

		/** 专题商品信息1 **/
		public Recommend mSpecialTopic1;
		/** 专题商品信息2 **/
		public Recommend mSpecialTopic2;
		/** 专题商品信息3 **/
		public Recommend mSpecialTopic3;
		/** 专题商品信息4 **/
		public Recommend mSpecialTopic4;

		/** 症状 **/
		public List<Recommend> mSymptomRecommendList = new ArrayList<Recommend>();
		/** 主打diy **/
		public List<Recommend> mProductRecommendList = new ArrayList<Recommend>();

		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				rec_num = baseResponse.getString("rec_num");

				String recommendListJSON = baseResponse.getJSONArray("recommend_list").toString();
				mRecommendList = JsonBuilder.fromJson(recommendListJSON, new TypeToken<List<Recommend>>() {
				});
				if (mRecommendList != null) {
					for (int i = 0; i < mRecommendList.size(); i++){
						Recommend recommend = mRecommendList.get(i);
						if (recommend != null){
							// rp_id arrives as a string and is parsed to compare it with the
							// constants. A value that is not a number throws
							// NumberFormatException, which the outer catch logs; this ends the
							// loop, and the entries sorted so far are kept.
							int rpid = Integer.parseInt(recommend.getRp_id());
							// Entries whose rp_id matches none of the branches, including
							// MAIN_RP_ID, go into no slot but remain in mRecommendList.
							if (rpid == RP_ID_AD){//广告
								mADRecommendList.add(recommend);
							} else if (rpid == RP_ID_ST_1){//专题1
								// A topic slot keeps only the last entry with its id: with two
								// RP_ID_ST_1 entries, the second overwrites the first.
								mSpecialTopic1 = recommend;
							} else if (rpid == RP_ID_ST_2){//专题2
								mSpecialTopic2 = recommend;
							} else if (rpid == RP_ID_ST_3){//专题3
								mSpecialTopic3 = recommend;
							} else if (rpid == RP_ID_ST_4){//专题4
								mSpecialTopic4 = recommend;
							} else if (rpid == RP_ID_SYMPTOM){//症状
								mSymptomRecommendList.add(recommend);
							} else if (rpid == RP_ID_PRODUCT){//主打diy
								mProductRecommendList.add(recommend);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

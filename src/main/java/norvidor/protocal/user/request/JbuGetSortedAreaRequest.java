/*
 * Pairs the key "JbuGetSortedArea" with a Result that reads a province list. It indexes each
 * province's cities by the province's id and each city's counties by the city's id, with each id
 * as a string key.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Area;

import org.json.JSONObject;

public class JbuGetSortedAreaRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuGetSortedArea";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult
	{
		public List<Area> mProvinceList;
		public HashMap<String, List<Area>> mCityMap;
		public HashMap<String, List<Area>> mCountyMap;
		/**
		 * Filling all three containers up front means a parse that throws before the list
		 * assignment leaves empty collections, not null.
		 */
		public Result()
		{
			mProvinceList = new ArrayList<Area>();
			mCityMap = new HashMap<String, List<Area>>();
			mCountyMap = new HashMap<String, List<Area>>();
		}
		@Override
		public void parseBody(JSONObject body) {

			try {
				List<Area> list = JsonBuilder.fromJson(body.getJSONArray("province_list").toString(), new TypeToken<List<Area>>(){});
				mProvinceList = list;
				if(null != list)
				{
					for(Area item: list)
					{
						List<Area> city_list = item.getCity_list();
						// For example, a province with area id 11 gives key "11" for its city
						// list, and a repeated id overwrites the earlier entry. An exception
						// mid-loop stops the loop, and entries already put stay.
						mCityMap.put(String.valueOf(item.getArea_id()), city_list);
						for(Area city_item:city_list)
						{
							mCountyMap.put(String.valueOf(city_item.getArea_id()), city_item.getCounty_list());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

}

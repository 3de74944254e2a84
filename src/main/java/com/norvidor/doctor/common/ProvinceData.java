/*
 * Region lookup made of a province list plus maps from an area id, as a string, to that area's
 * child areas. The maps and list come through the setters; the constructor loads nothing.
 */
package com.norvidor.doctor.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Area;

public class ProvinceData {

	private List<Area> mProvinceList = new ArrayList<Area>();
	protected Map<String, List<Area>> mCitisDatasMap = new HashMap<String, List<Area>>();
	protected Map<String, List<Area>> mDistrictDatasMap = new HashMap<String, List<Area>>();
	
	public ProvinceData(Context context) {
	}
	
	/**
	 * Returns the stored list itself, not a copy, for the argument's id. A null argument or
	 * unknown id gives a new one-element list holding null. An empty stored list gets a null added
	 * in place, so that map entry stays non-empty afterwards.
	 */
	public List<Area> getCityList(Area city) {
		
        List<Area> cityList = new ArrayList<Area>();
        if (city != null && mCitisDatasMap.containsKey(String.valueOf(city.getArea_id()))) {
            cityList = mCitisDatasMap.get(String.valueOf(city.getArea_id()));

            if (cityList.size() == 0) {
                cityList.add(null);
            }
        } else {
            cityList.add(null);
        }

        return cityList;
    }
	
	/**
	 * Same rules as getCityList, applied to the district map.
	 */
	public List<Area> getDistrictList(Area district) {
		
        List<Area> districtList = new ArrayList<Area>();
        if (district != null && mDistrictDatasMap.containsKey(String.valueOf(district.getArea_id()))) {
            districtList = mDistrictDatasMap.get(String.valueOf(district.getArea_id()));

            if (districtList.size() == 0) {
            	districtList.add(null);
            }
        } else {
        	districtList.add(null);
        }

        return districtList;
    }
	
	public List<Area> getProvinceList() {
		return mProvinceList;
	}
	
	public void setmCitisDatasMap(HashMap<String, List<Area>> mCitisDatasMap) {
		this.mCitisDatasMap = mCitisDatasMap;
	}

	public void setmDistrictDatasMap(Map<String, List<Area>> mDistrictDatasMap) {
		this.mDistrictDatasMap = mDistrictDatasMap;
	}

	public void setmProvinceList(List<Area> mProvinceList) {
		this.mProvinceList = mProvinceList;
	}
}

package norvidor.protocal.base;

import java.util.HashMap;

/**
 * Holds the raw response json plus the request's tags; subclasses override parse.
 */
public class BaseHttpResult {
	
	private Object mTag;
	
	private HashMap<Integer, Object> mTagMap;
	
	public String json;
	
	public BaseHttpResult parse(String json){
		this.json = json;
		return this;
	}
	
	public void setTag(Object tag){
		this.mTag = tag;
	}

	public void setTagMap(HashMap<Integer, Object> mTagMap) {
		this.mTagMap = mTagMap;
	}

	public Object getTag() {
		return mTag;
	}
	
	/**
	 * Returns null both for an absent key and when no tag map was set.
	 */
	public Object getTag(int key){
		if(mTagMap != null && mTagMap.containsKey(key)){
    		return mTagMap.get(key);
    	}
    	return null;
	}
}

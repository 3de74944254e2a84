/*
 * Base for API requests: subclasses supply the URL, the interface key and the result type, while
 * this class carries cache settings, caller tags and the signing logic. buildSignHeader merges the
 * shared RequestHeader map with a fresh timestamp, a nonce and an MD5 signature over the body,
 * timestamp, nonce and salt. parseHttpResult creates the subclass result, hands it this request's
 * tags and lets it parse the raw response.
 */
package norvidor.protocal.base;

import com.android.volley.AuthFailureError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import norvidor.protocal.RequestHeader;

import net.belvodor.core.utils.MD5;

import org.json.JSONObject;

public abstract class BaseHttpRequest {
	
	public static final String SALT = "SALT_PLACEHOLDER";
	
	public static final int CONTENT_TYPE_JSON = 1;
	public static final int CONTENT_TYPE_PARAM = 2;

	
	private Object mTag;
	
	/**
	 * Passed by reference to each parsed result, so tags set here after parsing are still visible
	 * through BaseHttpResult.getTag(int).
	 */
	private HashMap<Integer, Object> mTagMap = new HashMap<Integer, Object>();
	
	private BaseHttpResult mBaseHttpResult;
			
	public abstract String getRequestURL();	
	
	/**
	 * 关于缓存的
	 * 如果该变量是false，那么不参与缓存；
	 * 下面给出几种会导致参与缓存的情况：
	 * 1.该变量是true
	 */
	private boolean mShouldCache = false;
	
	/**
	  * Volley官方提供的缓存key是基于URL的,
	  * 但是很多情况下URL都一样，只是Body不同,
	  * 如果交给volley自动生成key那么所有的缓存都会乱掉,
	  * 所以必须手动生成key保证缓存的正常
	  */
	private String mCacheKey = null;

	private static final String SIGN_PARAM_NONCE = "nonce";
	private static final String SIGN_PARAM_REQUEST_JSON = "requestJson";
	private static final String SIGN_PARAM_SALT = "salt";
	private static final String SIGN_PARAM_TIMESTAMP = "timestamp";
	
	/**
	 * 生成请求签名：按参数名排序拼接后取MD5
	 * @return
	 */
	public String getSign(String requestJson, String timeStamp, String nonce){
		String rv = "";
		
		// TreeMap sorts the names into the fixed order nonce, requestJson, salt, timestamp. This
		// gives "nonce=N&requestJson=J&salt=S&timestamp=T" once the trailing & is cut.
		TreeMap<String, String> startBuildSignData = new TreeMap<String, String>();
		startBuildSignData.put(SIGN_PARAM_REQUEST_JSON, requestJson);
		startBuildSignData.put(SIGN_PARAM_TIMESTAMP, timeStamp);
		startBuildSignData.put(SIGN_PARAM_NONCE, nonce);
		startBuildSignData.put(SIGN_PARAM_SALT, SALT);
		StringBuilder sb = new StringBuilder();
		Set<Map.Entry<String, String>> entrySet = startBuildSignData.entrySet();
		for (Map.Entry<String, String> entry : entrySet) {
			sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
		}
		// Drops the final "&"; the map always holds four entries, so sb is never empty here.
		String s = sb.substring(0, sb.length() - 1);
		rv = MD5.md5(s);
		return rv;
	}
	
	public Map<String, String> getHeaders() throws AuthFailureError {
		return Collections.emptyMap();
	}
	
	public abstract String getKey();
		
	public Object getTag() {
		return mTag;
	}

	public abstract BaseHttpResult createResult();

    public BaseHttpResult parseHttpResult(String json){
    	// Each call replaces the stored result with a new one. A null from createResult falls back
    	// to a plain BaseHttpResult that keeps only the raw text.
    	mBaseHttpResult = createResult();
        if (mBaseHttpResult == null) {
            mBaseHttpResult = new BaseHttpResult();
        }
        mBaseHttpResult.setTag(mTag);
        mBaseHttpResult.setTagMap(mTagMap);
        return mBaseHttpResult.parse(json);
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }
    
    public Object getTag(int key){
    	// The int key is boxed to Integer for the lookup.
    	if(mTagMap != null && mTagMap.containsKey(key)){
    		return mTagMap.get(key);
    	}
    	return null;
    }

    public void setTag(int key, Object tag) {
        mTagMap.put(key, tag);
    }
    
    public boolean isNeedSign(){
    	return true;
    }

	public String getCacheKey() {
		return mCacheKey;
	}

	public boolean isShouldCache() {
		return mShouldCache;
	}

	public void setCacheKey(String mCacheKey) {
		this.mCacheKey = mCacheKey;
	}

	public void setShouldCache(boolean mShouldCache) {
		this.mShouldCache = mShouldCache;
	}
	
	public int getPostContentType(){
		return CONTENT_TYPE_JSON;
	}

	public String getTimeStamp() {
		String rv = "";
		// Seconds since the epoch, e.g. 12345678 ms gives "12345".
		long timeStamp = System.currentTimeMillis()/1000;
		rv = String.valueOf(timeStamp);
		return rv;
	}

	public String getNonce(String timeStamp) {
		String rv = "";
		// The random UUID makes each nonce distinct even within one second.
		String seed = timeStamp + UUID.randomUUID().toString();
		rv = MD5.md5(seed);
		return rv;
	}

	public Map<String, String> buildSignHeader(JSONObject body) {

		// getHeaderMap builds a new TreeMap on each call, so adding the signing fields does not
		// alter RequestHeader's state.
		Map<String, String> headerMap = RequestHeader.getInstance().getHeaderMap();
		String timeStamp = getTimeStamp();
		String nonce = getNonce(timeStamp);
		headerMap.put("timeStamp", timeStamp);
		headerMap.put("nonce", nonce);
		// body must not be null, since toString is called on it.
		String signature = getSign(body.toString(), timeStamp, nonce);
		headerMap.put("signature", signature);
		return headerMap;
	}
}

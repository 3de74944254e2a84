/*
 * Holds client identity values (token, user id, device data, source codes) in one lazily created
 * instance. It renders them as the common request header, either as a JSONObject or as a
 * key-sorted TreeMap that BaseHttpRequest extends with signing fields. The device number is
 * fetched from GlobalManager on first use and cached; the other values come from setters or
 * defaults. The two renderings differ only in how the device model is obtained.
 */
package norvidor.protocal;

import android.content.Context;
import android.os.Build;

import java.util.TreeMap;

import norvidor.GlobalManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHeader {
	private static volatile RequestHeader mInstance;
	
	private String token_id =  "";
	private String user_id = "0";
	private String dev_plat =  "";
	private String dev_ver =  "";
	/**
	 * null means not yet read, and getDev_no fills it on demand; an empty string set through
	 * setDev_no would be kept as is.
	 */
	private String dev_no =  null;
	private String dev_model =  "";
	private String soft_ver =  "1.0.53";
	private String push_id =  "";
	private String shop_type =  "3";
	private String ip_addr =  "10.1.0.2";
	private String source_type =  "4";
	private String sub_source_type =  "5";
	
	private Context mContext;
	
	private RequestHeader(){
		
	}
	
	/**
	 * Double-checked locking; relies on mInstance being volatile.
	 */
	public static RequestHeader getInstance(){
		if(mInstance == null){
			synchronized (RequestHeader.class) {
				if(mInstance == null){
					mInstance = new RequestHeader();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Caches the first fetched id; setDev_no(null) makes the next call fetch again.
	 */
	public  String getDev_no() {
		if(dev_no == null){
			dev_no = GlobalManager.getDeviceId();
		}
		return dev_no;
	}
	
	public  JSONObject getHeader() {
		JSONObject header = new JSONObject();
		if(dev_no == null){
			dev_no = GlobalManager.getDeviceId();
		}
		try {
			header.put("token_id", getToken_id());
			header.put("user_id", getUser_id());
			// Platform, OS release, model and push id are written from fixed values or the build,
			// not from the matching fields, so their setters do not affect this output.
			header.put("dev_plat", "ANDROID");
			header.put("dev_ver", android.os.Build.VERSION.RELEASE);
			header.put("dev_no", getDev_no());
			header.put("dev_model", Build.MODEL);
			header.put("soft_ver", getSoft_ver());
			header.put("push_id", "1");
			header.put("ip_addr", ip_addr);
			header.put("shop_type", shop_type);
			header.put("source_type", source_type);
			header.put("sub_source_type", sub_source_type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return header;
	}
	
	/**
	 * 获得请求头中包含的内容（非加密）
	 * @return
	 */
	public TreeMap<String, String> getHeaderMap(){
		// TreeMap keeps keys in natural string order, so iteration yields the same sequence for
		// the same values, e.g. dev_model before dev_no.
		TreeMap<String, String> header = new TreeMap<>();
		if(dev_no == null){
			dev_no = GlobalManager.getDeviceId();
		}
		header.put("token_id", getToken_id());
		header.put("user_id", getUser_id());
		header.put("dev_plat", "ANDROID");
		header.put("dev_ver", android.os.Build.VERSION.RELEASE);
		header.put("dev_no", getDev_no());
		// Unlike getHeader, the model here comes from GlobalManager.getDeviceName rather than
		// Build.MODEL.
		header.put("dev_model", GlobalManager.getDeviceName());
		header.put("soft_ver", getSoft_ver());
		header.put("push_id", "1");
		header.put("ip_addr", ip_addr);
		header.put("shop_type", shop_type);
		header.put("source_type", source_type);
		header.put("sub_source_type", sub_source_type);
		return header;
	}

	public  String getDev_model() {
		return dev_model;
	}

	public  String getDev_plat() {
		return dev_plat;
	}

	public  String getDev_ver() {
		return dev_ver;
	}

	public String getIp_addr() {
		return ip_addr;
	}

	public  String getPush_id() {
		return push_id;
	}

	public  String getSoft_ver() {
		return soft_ver;
	}

	public String getSub_source_type() {
		return sub_source_type;
	}

	public  String getToken_id() {
		return token_id;
	}

	public  String getUser_id() {
		return user_id;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public void setDev_model(String dev_model) {
		this.dev_model = dev_model;
	}

	public  void setDev_no(String dev_no) {
		this.dev_no = dev_no;
	}

	public void setDev_plat(String dev_plat) {
		this.dev_plat = dev_plat;
	}

	public void setDev_ver(String dev_ver) {
		this.dev_ver = dev_ver;
	}

	public void setIp_addr(String ip_addr) {
		this.ip_addr = ip_addr;
	}

	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}

	public void setSoft_ver(String soft_ver) {
		this.soft_ver = soft_ver;
	}

	public void setSub_source_type(String sub_source_type) {
		this.sub_source_type = sub_source_type;
	}

	public void setToken_id(String token_id) {
		this.token_id = token_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}

/*
 * Shared base for POST-style requests. It provides server address constants, a default request URL
 * and static Gson helpers that convert between JSON text, maps, beans and lists.
 */
package norvidor.protocal.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import norvidor.UrlHelper;

/**
 * 封装了底层请求的信息
 * 
 */
public abstract class HttpPostRequest extends BaseHttpRequest {

	/**
	 * Gson instances are thread-safe, so one static instance serves all helpers.
	 */
	private static Gson gson = new GsonBuilder().create();

	private static final String IDENTIFICATION_IGNORE = "#url_ignore";

	public static final String FORMAT = "https://%s/action#url_ignore";

	public static final boolean LOG_ENABLED = false;

	public static final boolean TEST_SERVER = false;

	/**
	 * Fills the %s slot of FORMAT with the host that UrlHelper returns for the given key;
	 * evaluated once when the class loads.
	 */
	protected static String HTTP_PRODUCT =String.format(FORMAT, UrlHelper.getInstance().getUrlByKey("s-test3.laobai.com"));
	
	public static String HTTP_JBT_USER_SERVER =  "https://user-server.example/action#url_ignore";

	public static String HTTP_JBT_FRONT = "https://front-server.example/action#url_ignore";
	
	//用户新接口地址
	public static String HTTP_JBT_USER_SERVER_NEW = "https://user-server-new.example/action#url_ignore";
	
		/**
		 * Subclasses may override this to use one of the server constants above.
		 */
		@Override
		public String getRequestURL() {
			return "https://api-server.example/action/";
		}

	



	/**
	 * The parsed HashMap<String, String> is returned as T without a check, so assigning it to an
	 * incompatible type fails only at the use site with ClassCastException.
	 */
	public static <T> T stringToMap(String jsonString) {
		return gson.fromJson(jsonString, new TypeToken<HashMap<String, String>>() {
		}.getType());
	}

	public static <T> String beanToString(T object) {
		return gson.toJson(object);
	}

	public static <T> String listToString(T list, Type type) {

		return gson.toJson(list, type);
	}

	public static <T> T stringToBean(String jsonString, Class<T> cls) {
		return gson.fromJson(jsonString, cls);
	}

	public static <T> T stringToList(String jsonString, Type type) {
		return gson.fromJson(jsonString, type);
	}

}

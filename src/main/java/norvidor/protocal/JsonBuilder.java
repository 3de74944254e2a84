/*
 * Builds one Gson when the class loads and routes every conversion through it, so all callers
 * share the same pattern for java.util.Date fields and the Gson default of leaving null fields out
 * of the JSON it writes.
 */
package norvidor.protocal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Converts between JSON text and the protocol models with one shared Gson.
 */
public class JsonBuilder {

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

	public static Gson getGson() {
		return gson;
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	public static <T> T fromJson(String json, TypeToken<T> typeToken) {
		return gson.fromJson(json, typeToken.getType());
	}

	public static String toJson(Object object) {
		return gson.toJson(object);
	}
}

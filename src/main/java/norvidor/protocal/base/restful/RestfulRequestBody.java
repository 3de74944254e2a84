/*
 * Base for request descriptions used by RestfulRequest: subclasses provide the URL, the body
 * string and the Gson target class. This class keeps a mutable header map that putHeader and
 * putHeaders fill in chainable calls.
 */
package norvidor.protocal.base.restful;

import java.util.HashMap;
import java.util.Map;

public abstract class RestfulRequestBody<T> {

    /**
     * Package-visible, so it may be set to null; every accessor recreates it in that case.
     */
    Map<String, String> headers = new HashMap<>();

    public Map<String, String> getHeader() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public RestfulRequestBody putHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public RestfulRequestBody putHeaders(Map<String, String> headersMap) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.putAll(headersMap);
        return this;
    }

    public abstract Class<T> getClassType();

    public abstract String getUrl();

    public abstract String getParams();
}

/*
 * Adapts a BaseHttpRequest to Volley. The public constructor picks GET or POST from the body and
 * builds the URL from the request's URL and key. getHeaders signs the serialized body once and
 * caches the result, and parseNetworkResponse hands the UTF-8 response text to the wrapped
 * request's parseHttpResult. Failed deliveries are recorded in a static weak map keyed by error,
 * so error listeners, which receive only the VolleyError, can recover the request through
 * failedRequest.
 */
package norvidor.protocal.base;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.belvodor.core.utils.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyRequest extends JsonRequest<BaseHttpResult> {

    /**
     * Set only by the public constructor; it supplies the content type, key, signing, cache key
     * and result parsing.
     */
    private BaseHttpRequest mRequest;
    private Map<String, String> headerMap;

    private VolleyRequest(int method, String url, JSONObject jsonRequest,
                          Response.Listener<BaseHttpResult> listener, Response.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }

    public VolleyRequest(BaseHttpRequest httpRequest, JSONObject jsonRequest,
                         Response.Listener<BaseHttpResult> listener, Response.ErrorListener errorListener) {
        // A null body makes this a GET, anything else a POST. The key is appended to the request
        // URL directly, with no separator; a URL marked "#url_ignore" (a fragment, never sent)
        // drops the marker so that the key ends the path as on the other hosts.
        this(jsonRequest == null ? Method.GET : Method.POST, httpRequest.getRequestURL().replace("#url_ignore", "/")
                + httpRequest.getKey(), jsonRequest, listener, errorListener);
        this.mRequest = httpRequest;
    }

    @Override
    public String getBodyContentType() {
        // Only CONTENT_TYPE_JSON gives a JSON content type; any other value is labelled
        // form-encoded, though the body is still the JSON text passed to the constructor.
        return mRequest.getPostContentType() == BaseHttpRequest.CONTENT_TYPE_JSON ? String.format("application/json; charset=%s",
                "utf-8") : "application/x-www-form-urlencoded; charset=utf-8";
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers are built on the first call and the same map is returned afterwards, so the sign
        // reflects the body as it was at that first call.
        if (headerMap != null) {
            return headerMap;
        }
        headerMap = new HashMap<>();
        headerMap.put("Referer", "https://android.app.example");
        if (mRequest != null) {
            if (mRequest instanceof HttpPostRequest) {
                HttpPostRequest req = (HttpPostRequest) mRequest;
                // Only HttpPostRequest instances whose key is listed in
                // HttpConstant.needEncryptKeyList get the isNeedEncrypt flag.
                if (HttpConstant.needEncryptKeyList.contains(req.getKey())) {
                    headerMap.put("isNeedEncrypt", "1");
                }
            }
            // An absent body becomes an empty string, which JSONObject rejects, so a GET gets no
            // sign headers and only Referer and possibly isNeedEncrypt remain.
            String postBody = getBody() == null ? "" : new String(getBody(), StandardCharsets.UTF_8);
            try {
                JSONObject params = new JSONObject(postBody);
                if (mRequest.isNeedSign()) {
                    headerMap.putAll(mRequest.buildSignHeader(params));
                }
                // A String stored under tag -1000 replaces the fixed suffix; either way the sign
                // is the MD5 of the body's JSON text followed by that suffix.
                Object appKey = mRequest.getTag(-1000);
                if (appKey instanceof String) {
                    headerMap.put("sign", MD5.md5(params.toString() + appKey));
                } else {
                    String signSource = params + "SIGN_KEY_PLACEHOLDER";
                    Logger.d(params.toString());
                    headerMap.put("sign", MD5.md5(signSource));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return headerMap;
    }

    @Override
    public String getCacheKey() {
        return mRequest.getCacheKey();
    }

    public BaseHttpRequest getHttpRequest() {
        return mRequest;
    }

    /** Volley errors do not carry their request, so each failed request is remembered by its error. */
    private static final Map<VolleyError, VolleyRequest> FAILED = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void deliverError(VolleyError error) {
        // Recorded before super delivers, so the error listener can already find this request
        // through failedRequest.
        FAILED.put(error, this);
        super.deliverError(error);
    }

    /** The request whose delivery produced this error, or null. */
    public static VolleyRequest failedRequest(VolleyError error) {
        // Lookup is by error identity, since VolleyError does not override equals; entries
        // disappear once the error is no longer strongly referenced.
        return FAILED.get(error);
    }

    @Override
    public Response<BaseHttpResult> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares; any
            // exception thrown by parseHttpResult reaches the error listener as a ParseError.
            String jsonString = new String(response.data, StandardCharsets.UTF_8);
            BaseHttpResult result = mRequest.parseHttpResult(jsonString);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

}

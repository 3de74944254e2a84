/*
 * Sends a RestfulRequestBody through Volley and maps the response with Gson onto the body's class
 * type. The body supplies the URL, the JSON parameter string and the headers. The request never
 * caches and accepts only status 200 as success. A top-level JSON array is wrapped in an object
 * under data before mapping.
 */
package norvidor.protocal.base.restful;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class RestfulRequest<T> extends JsonRequest<T> {

    private RestfulRequestBody<T> mGsonRequestBody;

    public RestfulRequest(RestfulRequestBody<T> requestBody, RestfulResponseListener<T> listener) {
        // Defaults to GET, but the string from getParams is still passed to Volley as the body.
        this(Method.GET, requestBody, listener);
    }

    public RestfulRequest(int method, RestfulRequestBody<T> requestBody,
                          RestfulResponseListener<T> listener) {
        // One RestfulResponseListener serves as both the success and the error listener.
        this(method, requestBody, listener, listener);
    }

    public RestfulRequest(int method, RestfulRequestBody<T> requestBody,
                          Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, requestBody.getUrl(), requestBody.getParams(), listener, errorListener);
        this.mGsonRequestBody = requestBody;
        //禁用缓存
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the body's own header map, so headers put on the body before the request runs
        // are included.
        return mGsonRequestBody.getHeader();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any other status that reaches here, such as 204, becomes a ParseError holding the
            // response rather than a success.
            if (response.statusCode == 200){
                // Decoded with the charset named in the response's Content-Type header.
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                if(jsonString.startsWith("{") && jsonString.endsWith("}")){
                    return Response.success(new Gson().fromJson(jsonString, mGsonRequestBody.getClassType()),
                            HttpHeaderParser.parseCacheHeaders(response));
                } else if(jsonString.startsWith("[") && jsonString.endsWith("]")){
                    // wrap a bare array so it maps onto a "data" field
                    StringBuilder builder = new StringBuilder();
                    // For example, [1,2] becomes {"data":[1,2]}, which Gson maps onto a field
                    // named data in the target class.
                    builder.append("{\"data\":").append(jsonString).append("}");
                    return Response.success(new Gson().fromJson(builder.toString(), mGsonRequestBody.getClassType()),
                            HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    // Text that is neither object- nor array-shaped goes to Gson unchanged, so
                    // malformed JSON throws and ends as a ParseError.
                    return Response.success(new Gson().fromJson(jsonString, mGsonRequestBody.getClassType()),
                            HttpHeaderParser.parseCacheHeaders(response));
                }
            }
            return Response.error(new ParseError(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}

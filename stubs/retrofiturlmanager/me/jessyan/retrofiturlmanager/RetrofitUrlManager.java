// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): an OkHttp interceptor that sends a
// request carrying a "Domain-Name: <name>" header to the base URL registered under that name, and any
// other request to the global domain when one is set; a URL marked "#url_ignore" keeps its own domain.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String IDENTIFICATION_IGNORE = "url_ignore";
    private static final String TAG = "RetrofitUrlManager";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();
    private volatile HttpUrl mGlobalDomain;
    private volatile boolean mDebug;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {}

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setGlobalDomain(String globalDomain) {
        mGlobalDomain = HttpUrl.get(globalDomain);
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    private Request processRequest(Request request) {
        if (IDENTIFICATION_IGNORE.equals(request.url().fragment())) {
            // the URL is marked to keep its own domain: only the marker goes
            return request.newBuilder().removeHeader(DOMAIN_NAME).url(request.url().newBuilder().fragment(null).build()).build();
        }
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain;
        Request.Builder builder = request.newBuilder();
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            domain = mDomains.get(domainName);
        } else {
            domain = mGlobalDomain;
        }
        if (domain == null) {
            return builder.build();
        }
        HttpUrl url = swapDomain(domain, request.url());
        if (mDebug) {
            Log.d(TAG, request.url() + " -> " + url);
        }
        return builder.url(url).build();
    }

    /** The request's path and query under the domain's scheme, host, port and path. */
    private static HttpUrl swapDomain(HttpUrl domain, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        List<String> domainSegments = domain.pathSegments();
        List<String> segments = url.encodedPathSegments();
        for (int i = 0; i < segments.size(); i++) {
            builder.removePathSegment(0);
        }
        for (String segment : domainSegments) {
            if (!segment.isEmpty()) {
                builder.addPathSegment(segment);
            }
        }
        for (String segment : segments) {
            builder.addEncodedPathSegment(segment);
        }
        return builder.build();
    }
}

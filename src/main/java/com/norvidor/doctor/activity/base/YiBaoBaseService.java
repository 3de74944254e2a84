/*
 * Base background service that sends requests through the shared HttpConnector and receives
 * replies through a weakly held ResponseListener. onCreate builds the listener and the connector,
 * so any request added before then is ignored. Replies go to onResponse, which forwards only
 * HttpPostResult objects to onDataResonse, with no ret_code check, toast or logout. Errors reach
 * the empty onDataError hook.
 */
package com.norvidor.doctor.activity.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.VolleyError;
import com.norvidor.doctor.MainAppLike;

import java.lang.ref.WeakReference;

import norvidor.protocal.HttpConnector;
import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponse;

import org.json.JSONObject;

public abstract class YiBaoBaseService extends Service {

    private ResponseListener mDataResponseListener;

    private HttpConnector mHttpConnector;

    public void addMultiRequest(HttpMultiRequest httpMultiRequest) {
        if (mHttpConnector != null) {
            mHttpConnector.addMultiRequest(httpMultiRequest, mDataResponseListener);
        }
    }

    /**
     * Uses the connector overload that takes no tag.
     */
    public void addRequest(BaseHttpRequest httpRequest, JSONObject rootJonObject) {
        if (mHttpConnector != null) {
            mHttpConnector.addRequest(httpRequest, rootJonObject, mDataResponseListener);
        }
    }

    /**
     * Passes no response listener to the connector.
     */
    public void addRequest(RestfulRequest<RestfulResponse> request) {
        if (mHttpConnector != null) {
            mHttpConnector.addRequest(request);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mDataResponseListener = new ResponseListener(this);
        mHttpConnector = HttpConnector.getInstance(MainAppLike.getContext());
    }

    public void onDataError() {

    }

    /**
     * Results of any other type are dropped unless a subclass overrides this.
     */
    public void onResponse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult instanceof HttpPostResult) {
            onDataResonse(baseHttpResult);
        }
    }

    public abstract void onDataResonse(BaseHttpResult baseHttpResult);

    /**
     * The weak reference keeps pending requests from holding on to a stopped service. Callbacks
     * are dropped once the service is collected, but there is no check for a service that has
     * stopped and not yet been collected.
     */
    public static class ResponseListener implements HttpConnector.DataResponseListener {

        private WeakReference<YiBaoBaseService> mReference;

        public ResponseListener(YiBaoBaseService service) {
            mReference = new WeakReference<>(service);
        }

        @Override
        public void onError(VolleyError error) {

            YiBaoBaseService baseService = mReference.get();
            if (baseService != null) {
                baseService.onDataError();
            }
        }

        @Override
        public void onResponse(BaseHttpResult result) {
            YiBaoBaseService baseService = mReference.get();
            if (baseService != null) {
                baseService.onResponse(result);
            }
        }
    }
}

/*
 * Shows the micro health record screen: a titled page with a vertical RecyclerView, plus one
 * authenticated GET for the user's group data each time initState runs. getJmeUserInfo builds the
 * request body with a bearer-token header and the current user id, shows the loading indicator,
 * and queues a RestfulRequest. On success its listener hides the indicator; on failure it passes
 * the error to handleError.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.GetUserGroupRequestBody;
import norvidor.protocal.base.restful.response.UserGroupResponseBody;

/**
 * 自动适配尺寸  微健康记录
 */
public class MicroHealthRecordAutoSizeActivity extends YiBaoBaseAutoSizeActivity {

    private RecyclerView mRvJme;

    private void getJmeUserInfo() {
        setLoadingVisible(true);
        GetUserGroupRequestBody body = new GetUserGroupRequestBody();
        // The header value is "Bearer " followed by the stored token id, then a space-free token
        // as returned by UserStateHelper.
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        body.setUser_id(UserStateHelper.getInstance().getUserId());
        // The type argument sets the class of the body handed to onResponse.
        RestfulRequest<UserGroupResponseBody> restfulRequest = new RestfulRequest<UserGroupResponseBody>(Request.Method.GET, body,
                new RestfulResponseListener<UserGroupResponseBody>() {
                    @Override
                    public void onResponse(UserGroupResponseBody response) {
                        setLoadingVisible(false);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error);
                    }
                });
        addRequest(restfulRequest);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_health_record);
    }

    @Override
    public void initUI() {
        mRvJme = (RecyclerView) findViewById(R.id.rv_jme);

    }

    @Override
    public void initManager() {
        // Uses mRvJme, so initUI must have run before this.
        mRvJme.setLayoutManager(new LinearLayoutManager(this));
        mRvJme.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("微健康记录");

        // The request is sent again every time initState runs.
        getJmeUserInfo();
    }

    @Override
    public void onDataResponse(BaseHttpResult obj) {

    }
}

/*
 * Loads a family-circle message list into a pull-down list one page at a time. Each request
 * carries the current page number, a page size of 20 and the user id. onDataResonse replaces the
 * adapter contents for page 1, appends them for later pages, and moves to the next page after a
 * non-empty reply. Pull-to-refresh resets to page 1, while load-more asks for whatever page number
 * the last non-empty response left.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.family.adapter.FamilyDynamicAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;

import model.family.FamilyMsgExt;

public class FamilyDynamicContent extends BaseViewContent {

    private PullDownView mPullDownView;
    private FamilyDynamicAdapter mFamilyDynamicAdapter;

    /**
     * Next page to request: starts at 1, is reset by refresh, and moves forward only after a
     * non-empty response.
     */
    private int mPageNo = 1;
    private int mUserId;

    public FamilyDynamicContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.fragment_family_dynamic);
    }

    /**
     * Sets the user but keeps the current page number, so a second call after paging asks for a
     * later page, not page 1.
     */
    public void getFamilyCircleList(int user_id) {
        mUserId = user_id;
        getFamilyCircleList();
    }
    
    @Override
    public void onDataResonse(BaseHttpResult result)
    {
        if (result != null && result instanceof JbfcFamilyMsgListRequest.Result) {
            
            JbfcFamilyMsgListRequest.Result jbfcResult = (JbfcFamilyMsgListRequest.Result) result;
            if (jbfcResult.ret_code == 0) {
                // On page 1 the list is replaced, so a refresh drops the pages loaded earlier;
                // later pages are appended.
                if (mPageNo == 1) {
                    mFamilyDynamicAdapter.update(jbfcResult.mFamilyCircleMessages);
                } else {
                    mFamilyDynamicAdapter.add(jbfcResult.mFamilyCircleMessages);
                }
                
                List<FamilyMsgExt> familyCircles = jbfcResult.mFamilyCircleMessages;
                // An empty or null page leaves mPageNo unchanged, so the next load-more asks for
                // the same page again. Example: after pages 1 and 2 return data, mPageNo is 3; if
                // page 3 comes back empty, it stays 3.
                if (familyCircles != null && familyCircles.size() > 0) {
                    ++mPageNo;
                }
                
                mFamilyDynamicAdapter.getCount();
            }
            
            // Runs for every response of this type, even when ret_code is non-zero, so the
            // pull-down indicator is stopped on failures too.
            mPullDownView.notifyComplete(false, true);
        }
    }

    private void getFamilyCircleList() {
        JbfcFamilyMsgListRequest request = new JbfcFamilyMsgListRequest();
        JbfcFamilyMsgListEntity entity = new JbfcFamilyMsgListEntity();
        entity.setPage_no(mPageNo);
        entity.setPage_size(20);
        entity.setUser_id(mUserId);

        // The entity is serialised under the request's key and queued through addRequest; the
        // reply comes back through onDataResonse.
        addRequest(request, new PostDataCreator<JbfcFamilyMsgListEntity>().getPostData(request.getKey(), entity));
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
    	
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.list_family_dynamic);
        mFamilyDynamicAdapter = new FamilyDynamicAdapter(getContext());
        mPullDownView.setAdapter(mFamilyDynamicAdapter);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener()
        {

            @Override
            public void onRefresh() {
                mPageNo = 1;
                getFamilyCircleList();
            }

            @Override
            public void onMore() {
                getFamilyCircleList();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }



}

/*
 * Shows the family invitations the current user has received, fetched from the server with the
 * user's id. The reply is stored in the FamilyCircleBeInvitedListHelper singleton and the adapter
 * is filled from that cache, so the helper is the single source the list reads from. An Observer
 * registered on the helper re-renders the cached list when notified with the value 10, and
 * onDestroy unregisters it. Tapping an entry's look action opens AddFamilyAcceptInvitedActivity
 * for that invitation.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.adapter.FamilyInvitedAdapter;
import com.norvidor.doctor.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcMyBeInvitedListRequest;
import norvidor.protocal.familycircle.request.entity.JbfcMyBeInvitedListEntity;

import model.family.FamilyInvite;

/**
 * Description:家人邀请列表
 *
 */

public class FamilyInvitedListActivity extends YiBaoBaseActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, FamilyInvitedListActivity.class);
    }

    private PullDownView mPullDownView;
    private ListView mLvFamilyInvited;

    private FamilyInvitedAdapter mFamilyInvitedAdapter;     //adapter

    /**
     * Kept so onDestroy can remove exactly this observer from the singleton helper.
     */
    private Observer mInvitedListObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invited_list);
    }

    @Override
    public void initManager() {
        // Uses mLvFamilyInvited, which initUI assigns, so initUI must have run before this method.
        mFamilyInvitedAdapter = new FamilyInvitedAdapter(this);
        mLvFamilyInvited.setAdapter(mFamilyInvitedAdapter);
        mFamilyInvitedAdapter.setOnLookListener(new FamilyInvitedAdapter.OnLookListener() {
            @Override
            public void onLook(FamilyInvite beInvited) {
                startActivity(AddFamilyAcceptInvitedActivity.getLaunchIntent(FamilyInvitedListActivity.this, beInvited));
            }
        });
        // Both pull-to-refresh header and footer are hidden, so the list loads only on screen
        // start and on observer notifications.
        mPullDownView.setHideFooter();
        mPullDownView.setHideHeader();

        mInvitedListObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                // The argument is cast to int, so any non-null argument that is not an Integer
                // throws ClassCastException; only 10 triggers a redraw, and it reuses the cached
                // list without a new request.
                if (o != null) {
                    int index = (int) o;
                    if (index == 10) {
                        refreshBeInvitedList(FamilyInvitedListActivity.this);
                    }
                }
            }
        };
        FamilyCircleBeInvitedListHelper.getInstance().addObserver(mInvitedListObserver);
    }

    @Override
    public void initUI() {
        mPullDownView = findViewById(R.id.list_my_family_invited);
        mLvFamilyInvited = mPullDownView.getListView();
    }

    @Override
    public void initState() {
        setTitle("家人邀请");
        setTitleBarVisible(true);
        // Starts the only network load for this screen; the reply arrives in onDataResonse.
        getMineBeInvitedList();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbfcMyBeInvitedListRequest.Result) {
                setLoadingVisible(false);
                JbfcMyBeInvitedListRequest.Result commandResult = (JbfcMyBeInvitedListRequest.Result) result;
                // A non-zero ret_code leaves both the cache and the list unchanged.
                if (commandResult.ret_code == 0) {
                    // The cache is updated before showBeInvitedList, which reads back from the
                    // helper rather than from the reply.
                    FamilyCircleBeInvitedListHelper.getInstance().setBeInviteds(commandResult.mBeInviteds);
                    showBeInvitedList();
                }
                return;
            }
        }
    }

    private void showBeInvitedList() {
        List<FamilyInvite> beInviteds = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
        mFamilyInvitedAdapter.update(beInviteds);
    }

    private void getMineBeInvitedList() {
        JbfcMyBeInvitedListRequest request = new JbfcMyBeInvitedListRequest();
        JbfcMyBeInvitedListEntity commandEntity = new JbfcMyBeInvitedListEntity();
        commandEntity.setMember_user_id(UserStateHelper.getInstance().getUserId());
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), commandEntity));
        setLoadingVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInvitedListObserver != null) {
            // Removing the observer keeps the singleton helper from holding this finished activity
            // and calling into it.
            FamilyCircleBeInvitedListHelper.getInstance().deleteObserver(mInvitedListObserver);
            mInvitedListObserver = null;
        }
    }

    private static void refreshBeInvitedList(FamilyInvitedListActivity familyInvitedListActivity) {
        familyInvitedListActivity.showBeInvitedList();
    }
}

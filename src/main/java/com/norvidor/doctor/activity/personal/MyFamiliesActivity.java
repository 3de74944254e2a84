/*
 * Shows the user's family members, merged from two sources, with a banner about pending family
 * invitations and links to add, accept, call, view or upgrade members. Loading chains two
 * requests: the JbfcGetFamilyListRequest reply is stored in FcFamilyListHelper, and only then is
 * JbuGetFamilyListRequest sent. That second reply is stored in FamilyListHelper before
 * showFamilyList merges both helpers into the adapter. Invitations are fetched separately into
 * FamilyCircleBeInvitedListHelper and drive showInvitedTips. One observer registered on all three
 * helpers redraws the list or the banner on integer notifications and is removed in onDestroy.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.utils.PhoneUtils;
import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.AddFamilyAcceptInvitedActivity;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.family.FamilyInvitedListActivity;
import com.norvidor.doctor.activity.family.FamilyUpgradeIntroduceActivity;
import com.norvidor.doctor.activity.personal.adapter.MyFamiliesAdapter;
import com.norvidor.doctor.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcGetFamilyListRequest;
import norvidor.protocal.familycircle.request.JbfcMyBeInvitedListRequest;
import norvidor.protocal.familycircle.request.entity.JbfcGetFamilyListEntity;
import norvidor.protocal.familycircle.request.entity.JbfcMyBeInvitedListEntity;
import norvidor.protocal.user.request.JbuGetFamilyListRequest;
import norvidor.protocal.user.request.entity.JbuGetFamilyListEntity;

import model.Family;
import model.family.FamilyInvite;

/**
 * 个人-我的家人
 */
public class MyFamiliesActivity extends YiBaoBaseActivity {

    private PullDownView mPullDownView;
    private ListView mListFamilies;
    /**
     * Invitation banner above the list; hidden whenever the invitation list is null or empty.
     */
    private View mHeadView;
    private TextView mTvInvitedTips;
    private MyFamiliesAdapter mFamiliesAdapter;

    /**
     * One instance shared by the three helpers, kept in a field so onDestroy can unregister that
     * same object.
     */
    private Observer mFamilyObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_my_families);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running activity restarts the family request chain with the loading
        // indicator shown.
        getFcFamilyList(true);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.list_my_families);
        mListFamilies = mPullDownView.getListView();
        mHeadView = findViewById(R.id.layout_my_families_head);
        mTvInvitedTips = (TextView) findViewById(R.id.tv_invited_tips);

        findViewById(R.id.btn_look).setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mFamiliesAdapter = new MyFamiliesAdapter(this);
        mListFamilies.setAdapter(mFamiliesAdapter);
        mFamiliesAdapter.setOnItemOptionListener(new MyFamiliesAdapter.OnItemOptionListener() {

            @Override
            public void onPhoneCall(FamilyExtra family) {
                PhoneUtils.callDial(MyFamiliesActivity.this, family.mobile_no);
            }

            @Override
            public void onFamilyDetail(FamilyExtra extra) {
                // is_old_member selects which detail screen receives the entry.
                if (extra.is_old_member) {
                    startActivity(FamilyDetailInfoOldActivity.getLaunchIntent(MyFamiliesActivity.this, extra));
                } else {
                    startActivity(FamilyDetailInfoActivity.getLaunchIntent(MyFamiliesActivity.this, extra));
                }
            }

            @Override
            public void onFamilyUpgrade(FamilyExtra extra) {
                startActivity(FamilyUpgradeIntroduceActivity.getLaunchIntent(MyFamiliesActivity.this, extra));
            }
        });
        // The footer is hidden and onMore does nothing, because the family list is never paged.
        mPullDownView.setHideFooter();
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes invitations and restarts the family chain without the
                // full-screen loading indicator.
                getMineBeInvitedList();
                getFcFamilyList(false);
            }

            @Override
            public void onMore() {
            }
        });
        mFamilyObserver = new Observer() {

            @Override
            public void update(Observable observable, Object data) {
                if (data != null && data instanceof Integer) {
                    int notifyType = (Integer) data;
                    // The values 12, 13, 1 and 9 rebuild the merged list from the helpers, 10
                    // rebuilds only the banner, and any other value is ignored.
                    if (notifyType == 12
                            || notifyType == 13
                            || notifyType == 1
                            || notifyType == 9) {
                        showFamilyList();
                    } else if (notifyType == 10) {
                        showInvitedTips();
                    }
                }
            }
        };
        FcFamilyListHelper.getInstance().addObserver(mFamilyObserver);
        FamilyListHelper.getInstance().addObserver(mFamilyObserver);
        FamilyCircleBeInvitedListHelper.getInstance().addObserver(mFamilyObserver);
    }

    @Override
    public void initState() {
        setTitle("我的家人");

        setTitleBarVisible(true);
        setTitleBarMenuVisible(true);
        // Menu slot 0 is the add entry that onMenuClick handles.
        setTitleMenu(0, "添加");

        getMineBeInvitedList();
        // Families are fetched only when the helper holds none; otherwise the cached lists are
        // shown at once and only invitations are requested.
        if (FcFamilyListHelper.getInstance().getFamilyCount() <= 0) {
            getFcFamilyList(true);
        } else {
            showFamilyList();
        }
    }

    @Override
    public void onClick(View view) {
    	int viewId = view.getId();
    	if (viewId == R.id.btn_look) {
    		List<FamilyInvite> invites = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
    		// A null list opens nothing. One invitation opens its accept screen directly, several
    		// open the full invitation list, and an empty list does nothing.
    		if (invites == null) {
    			return;
    		}
            if (invites.size() == 1) {
                startActivity(AddFamilyAcceptInvitedActivity.getLaunchIntent(this, invites.get(0)));
            } else if (invites.size() > 1) {
                startActivity(FamilyInvitedListActivity.getLaunchIntent(this));
            }
    	}
    }

    @Override
    public void onMenuClick(int menuIndex) {
        super.onMenuClick(menuIndex);

        if (menuIndex == 0) {
            startActivity(AddFamilySelectedListActivity.getLaunchIntent(MyFamiliesActivity.this));
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult baseresult) {
        if (baseresult instanceof JbfcGetFamilyListRequest.Result) {
            JbfcGetFamilyListRequest.Result result = (JbfcGetFamilyListRequest.Result) baseresult;
            if (result.ret_code == 0) {
                // The old-style list is requested only after this step succeeds, so the failure
                // branch must stop the loading and pull indicators itself.
                FcFamilyListHelper.getInstance().setFamilies(result.mFcFamily);
                getOldFamilyList();
            } else {
                setLoadingVisible(false);
                mPullDownView.notifyComplete(true, false);
            }
        } else if (baseresult instanceof JbfcMyBeInvitedListRequest.Result) {
            JbfcMyBeInvitedListRequest.Result result = (JbfcMyBeInvitedListRequest.Result) baseresult;
            if (result.ret_code == 0) {
                FamilyCircleBeInvitedListHelper.getInstance().setBeInviteds(result.mBeInviteds);
                showInvitedTips();
            }
        } else if (baseresult instanceof JbuGetFamilyListRequest.Result) {
            // This reply ends the chain, so both indicators are stopped whether or not the request
            // succeeded.
            setLoadingVisible(false);

            JbuGetFamilyListRequest.Result result = (JbuGetFamilyListRequest.Result) baseresult;
            if (result.ret_code == 0) {
                final List<Family> families = result.mFamilyList;
                // The helper's list is replaced only on success; on failure it keeps its previous
                // contents and the list is not redrawn.
                FamilyListHelper.getInstance().setFamilyList(families);
                showFamilyList();
            }
            mPullDownView.notifyComplete(true, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated call skip unregistering.
        if (mFamilyObserver != null) {
            FcFamilyListHelper.getInstance().deleteObserver(mFamilyObserver);
            FamilyListHelper.getInstance().deleteObserver(mFamilyObserver);
            FamilyCircleBeInvitedListHelper.getInstance().deleteObserver(mFamilyObserver);
            mFamilyObserver = null;
        }
    }

    // getFamilyList
    private void getFcFamilyList(boolean showLoading) {
    	JbfcGetFamilyListRequest request = new JbfcGetFamilyListRequest();
    	JbfcGetFamilyListEntity entity = new JbfcGetFamilyListEntity();
    	entity.setUser_id(UserStateHelper.getInstance().getUserId());
    	org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, postData);
        if (showLoading) {
            // The indicator is raised after queuing and is lowered either by the Jbfc failure
            // branch or by the Jbu reply.
            setLoadingVisible(true);
        }
    }

    // getBeInviteds
    private void getMineBeInvitedList() {
    	JbfcMyBeInvitedListRequest request = new JbfcMyBeInvitedListRequest();
    	JbfcMyBeInvitedListEntity entity = new JbfcMyBeInvitedListEntity();
    	entity.setMember_user_id(UserStateHelper.getInstance().getUserId());
    	org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, postData);
    }

    // 查询家人
    private void getOldFamilyList() {
    	JbuGetFamilyListRequest request = new JbuGetFamilyListRequest();
	    JbuGetFamilyListEntity entity = new JbuGetFamilyListEntity();
	    entity.setPage_no(1);
	    // A single page of up to 200 entries is requested, so members beyond that are not loaded.
	    entity.setPage_size(200);
	    org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
	    addRequest(request, postData);
    }

    // 加载自己家人列表
    private void showFamilyList() {
    	List<FamilyExtra> list = new ArrayList<FamilyExtra>();

        // New-style members come first in the adapter, followed by the entries from
        // FamilyListHelper.
        List<FamilyExtra> newFamily = FcFamilyListHelper.getInstance().getConvertFamilyExtra();
        list.addAll(newFamily);
        List<FamilyExtra> oldFamily = FamilyListHelper.getInstance().getConvertFamily(false);
        list.addAll(oldFamily);

    	mFamiliesAdapter.update(list);
    	// An empty merged list does not always show the empty layout; showNoFamilyLayout also
    	// checks invitations.
    	if (mFamiliesAdapter.getCount() > 0) {
    		showFamilyLayout();
    	} else {
    		showNoFamilyLayout();
    	}
    }

    // 显示我的家人布局
    private void showFamilyLayout() {
    	findViewById(R.id.layout_no_family).setVisibility(View.GONE);
    	mPullDownView.setVisibility(View.VISIBLE);
    }

    // 显示什么都没有的布局
    private void showNoFamilyLayout() {
    	List<FamilyInvite> invites = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
        // The empty layout needs both zero family rows and no invitations; otherwise nothing
        // changes, so pending invitations keep the list area and banner in place.
        if (mFamiliesAdapter.getCount() <= 0 && (invites == null || invites.size() <= 0)) {
            TextView tvFollowTips = (TextView) findViewById(R.id.tv_follow_tips);
            SpannableString ss = new SpannableString("总有一个您想 关心 的人");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(80);
            // Characters 7 and 8 are the word 关心, since index 6 is the space before it, and they
            // are drawn at 80 pixels.
            ss.setSpan(sizeSpan, 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFollowTips.setText(ss);

            findViewById(R.id.layout_no_family).setVisibility(View.VISIBLE);
            mPullDownView.setVisibility(View.GONE);
            mHeadView.setVisibility(View.GONE);
        }
    }

    // 邀请列表TIPS显示
    private void showInvitedTips() {
    	List<FamilyInvite> invites = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
    	StringBuilder sb = new StringBuilder();
    	if (invites != null && invites.size() > 0) {
    		if (invites.size() == 1) {
    			FamilyInvite invite = invites.get(0);
    			// Both branches switch to the family layout, so the banner stays visible even when
    			// there are no family rows.
    			ViewUtils.slideInFromTop(mHeadView, false);
                showFamilyLayout();
                // The text is the role, then the real name in parentheses when one is present,
                // then 邀您为家人.
                sb.append(invite.getFamily_role_name());
                if (!TextUtils.isEmpty(invite.getReal_name())) {
                    sb.append("(").append(invite.getReal_name()).append(")");
                }
                sb.append("邀您为家人");
    			mTvInvitedTips.setText(sb.toString());
    		} else {
    			ViewUtils.slideInFromTop(mHeadView, false);

                int count = invites.size();
                FamilyInvite invite = invites.get(0);

                showFamilyLayout();
                sb.append(invite.getFamily_role_name());
                if (!TextUtils.isEmpty(invite.getReal_name())) {
                    sb.append("(").append(invite.getReal_name()).append(")");
                }
                // With several invitations only the first inviter is named, followed by the total;
                // 3 invitations give role(name)等3人邀您为家人.
                sb.append("等").append(count).append("人").append("邀您为家人");
    			mTvInvitedTips.setText(sb.toString());

    		}
    	} else {
    		// With no invitations the banner is hidden, and the empty layout appears only if there
    		// are also zero family rows.
    		mHeadView.setVisibility(View.GONE);
    		showNoFamilyLayout();
    	}
    }

    /**
     * Builds a plain intent with no extras for starting this screen.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MyFamiliesActivity.class);
    }
}

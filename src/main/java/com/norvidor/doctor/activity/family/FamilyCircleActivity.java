package com.norvidor.doctor.activity.family;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.family.content.FamilyCircleEditManager;
import com.norvidor.doctor.activity.family.content.FamilyCircleEmptyContent;
import com.norvidor.doctor.activity.family.content.FamilyCircleFooterMeasurePage;
import com.norvidor.doctor.activity.family.content.FamilyCircleHeadPage;
import com.norvidor.doctor.activity.page.adapter.FamilyCircleV2Adapter;
import com.norvidor.doctor.data.ConstantHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.HeadZoomAutoSizeListView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import norvidor.protocal.familycircle.request.JbfcGetFamilyListRequest;
import norvidor.protocal.familycircle.request.JbfcGetMsgRemindsRequest;
import norvidor.protocal.familycircle.request.JbfcMsgAddCommentRequest;
import norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;
import norvidor.protocal.familycircle.request.entity.JbfcGetFamilyListEntity;
import norvidor.protocal.familycircle.request.entity.JbfcMsgAddCommentEntity;

import model.family.FamilyMsgComment;
import model.family.FamilyMsgExt;

public class FamilyCircleActivity extends YiBaoBaseAutoSizeActivity {

    private static final int PAGE_SIZE = 20;
    private static final String TAG = "FamilyCircleV2Page";
    private LinearLayout mLlback;
    private List<FamilyMsgExt> mFamilyCircleMessages;
    private HeadZoomAutoSizeListView mListView;
    private FamilyCircleV2Adapter mFamilyCircleAdapter;
    private FamilyCircleEditManager mFamilyCircleEditManager;
    private FamilyCircleEmptyContent mFamilyCircleEmptyContent;
    private FamilyCircleHeadPage mFamilyCircleHeadFamilyContent;
    private FamilyCircleFooterMeasurePage mFamilyCircleFooterMeasurePage;
    private int mMineMeasureCount;
    private int mFamilyMeasureCount;
    private String mDefaultCover;
    private int mPageNo = 1;
    private ImageView mIvRight;
    private RelativeLayout mLayoutNoFamily;
    private ViewPager mViewPager;
    private ImageView mIvLeft;
    public static final int TYPE_COMMENT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_circle);
    }

    @Override
    public void initUI() {
//        header
        mLlback = (LinearLayout) findViewById(R.id.titlebar_back_area);
//        center
        mListView = (HeadZoomAutoSizeListView) findViewById(R.id.lv_family_cirlce);
        mFamilyCircleHeadFamilyContent = new FamilyCircleHeadPage(this, mListView);
        mListView.addHeaderView(mFamilyCircleHeadFamilyContent.getPageView());
        mListView.setProgressBar(mFamilyCircleHeadFamilyContent.getProgressBar());

        //设置列表头部zoom图片
        mListView.setHeaderImage(mFamilyCircleHeadFamilyContent.getIvScalHead());
        mListView.setHeaderDividersEnabled(false);
        mListView.setScaleRatio(2f);
        mListView.setHeaderImageDurationMillis(500);
        mListView.setHeaderImageMinAlpha(1);
        mFamilyCircleFooterMeasurePage = new FamilyCircleFooterMeasurePage(this, mListView);
        mListView.addFooterView(mFamilyCircleFooterMeasurePage.getPageView());
        mListView.initBottomView();
        mLayoutNoFamily = (RelativeLayout) findViewById(R.id.layout_no_family);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mIvLeft = (ImageView) findViewById(R.id.iv_no_family_left);
        mIvRight = (ImageView) findViewById(R.id.iv_no_family_right);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mLlback.setOnClickListener(this);
    }

    @Override
    public void initManager() {

        mFamilyCircleEmptyContent = new FamilyCircleEmptyContent(this,
                mViewPager);
        mFamilyCircleEmptyContent.startAutoNoFamilyVp();

       mFamilyCircleAdapter = new FamilyCircleV2Adapter(this);
        mListView.setAdapter(mFamilyCircleAdapter);
        mFamilyCircleAdapter.setNoFamily(true);
//        init listener
        mListView.setOnRefreshListener(new HeadZoomAutoSizeListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                mPageNo = 1;
                getFamilyCircleList(mPageNo);
            }

        });
        mListView.setOnLoadMoreListener(new HeadZoomAutoSizeListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多数据，页码在请求成功后更新
                getFamilyCircleList(mPageNo + 1);
            }

        });
        mFamilyCircleEditManager = new FamilyCircleEditManager(this,
                findViewById(R.id.layout_root), mListView);
        mFamilyCircleEditManager.setOnPublicListener(new FamilyCircleEditManager.OnPublicListener() {
            @Override
            public void onPublic(String content,int msgId,int isLike) {
                publicComment(msgId,content,isLike);
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mFamilyCircleEditManager.closeKeyboard();
                return false;
            }
        });
        mFamilyCircleAdapter.setOptionListener(new FamilyCircleV2Adapter.IOptionListener() {
            @Override
            public void showEditComment(FamilyMsgExt familyCircle, int position,int type) {
                mFamilyCircleEditManager.showEditCommentLayout(familyCircle, position,type);
            }

            @Override
            public void hideEditComment() {
                mFamilyCircleEditManager.closeKeyboard();
            }
        });

    }

    private void publicComment(int msgId,String content,int isLike) {
        if (TextUtils.isEmpty(content)){
            MainAppLike.makeToast("请输入评价内容");
            return;
        }
        JbfcMsgAddCommentRequest jbfcMsgAddCommonentRequest = new JbfcMsgAddCommentRequest();
        JbfcMsgAddCommentEntity jbfcMsgAddCommonentEntity = new JbfcMsgAddCommentEntity();
        jbfcMsgAddCommonentEntity.setFamily_msg_id(msgId);
        jbfcMsgAddCommonentEntity.setComment_content(content);
        jbfcMsgAddCommonentEntity.setIs_like(isLike);
        jbfcMsgAddCommonentRequest.setTag(TYPE_COMMENT,content);
        jbfcMsgAddCommonentRequest.setTag(1,isLike);
        jbfcMsgAddCommonentRequest.setTag(2,msgId);
        addRequest(jbfcMsgAddCommonentRequest, new PostDataCreator().getPostData(jbfcMsgAddCommonentRequest.getKey(),
                jbfcMsgAddCommonentEntity));

    }

    @Override
    public void initState() {
        this.setTitle("家庭圈");
        this.setTitleBarVisible(true);
        mFamilyCircleHeadFamilyContent.showUserInfo();
        List<FamilyMsgExt> fccMessages = FcFamilyListHelper.getInstance().getFamilyCircleList();
        mMineMeasureCount = FcFamilyListHelper.getInstance().getMineMeasureCount();
        mFamilyMeasureCount = FcFamilyListHelper.getInstance().getFamilyMeasureCount();
        mDefaultCover = FcFamilyListHelper.getInstance().getMineDefaultCover();
        refreshListByNewData(1, fccMessages);
        mListView.setRefreshing(true);
        getFamilyCircleList(1);

    }

    @Override
    public void onDataResponse(BaseHttpResult response) {
        if (response == null) {
            return;
        }
        if (response instanceof JbfcFamilyMsgListRequest.Result) {
            JbfcFamilyMsgListRequest.Result result = (JbfcFamilyMsgListRequest.Result) response;
            int pageNo = (int) result.getTag();
            if (result.ret_code == 0) {
                mPageNo = pageNo;
                mDefaultCover = result.familyBgImg;
                mFamilyMeasureCount = result.familyDeviceMeasureNum;
                mMineMeasureCount = result.myDeviceMeasureNum;
                mFamilyCircleMessages = result.mFamilyCircleMessages;

            }
            Log.i(TAG, "onDataResponse: JbfcFamilyMsgListRequest");
            getFcFamilyList();
            getMsgReminds();
        } else if (response instanceof JbfcMsgAddCommentRequest.Result) {
            JbfcMsgAddCommentRequest.Result result = (JbfcMsgAddCommentRequest.Result) response;
            // The comment is shown once the server has saved it, from the tags publicComment set.
            if (result.ret_code == 0) {
                commentSuccess((String) result.getTag(TYPE_COMMENT), (Integer) result.getTag(2), result.familyMsgCommentId, (Integer) result.getTag(1));
            }
            if (result.ret_code==0&&!EcardListHelper.getInstance().isHideTaskScore()){
                if (result.task_score>0){
                    MainAppLike.showToastCenter("恭喜,收获"+result.task_score+"积分～");
                }

            }
        } else if (response instanceof JbfcGetFamilyListRequest.Result) {
            JbfcGetFamilyListRequest.Result result = (JbfcGetFamilyListRequest.Result) response;
            if (result.ret_code == 0) {
                FcFamilyListHelper.getInstance().setFamilies(result.mFcFamily);
            }
            Log.i(TAG, "onDataResponse: family");
            refreshListByNewData(mPageNo, mFamilyCircleMessages);
        } else if (response instanceof JbfcGetMsgRemindsRequest.Result) {
            JbfcGetMsgRemindsRequest.Result result = (JbfcGetMsgRemindsRequest.Result) response;
            if (result.ret_code == 0) {
                ConstantHelper.getInstance()
                        .setFamilyCommentCount(result.getComment_count())
                        .setFamilyMeasureCount(result.getMeasure_count())
                        .setInvitedCount(result.getInvited_count());
                updateFamilyUnreadMsgCount(result.getComment_count(),result.getMeasure_count(),result.getInvited_count());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mIvLeft) {
            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.prePage();
            }

        } else if (view == mIvRight) {
            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.nextPage();
            }

        } else if (view == mLlback) {
            finish();
        }
    }

    /*   重新刷新数据源
    *   messageList 新获取的数据源
    *
    */
    private void refreshListByNewData(int pageNo, List<FamilyMsgExt> messageList) {
        if (pageNo == 1) {
            FcFamilyListHelper.getInstance().saveFamilyCircleList(messageList);
            mFamilyCircleAdapter.update(messageList);
        } else {
            mFamilyCircleAdapter.add(messageList);
        }
        FcFamilyListHelper.getInstance().saveFamilyCircleInfo(
                mMineMeasureCount, mFamilyMeasureCount, mDefaultCover);

        boolean isEnd = (messageList != null && messageList.size() >= PAGE_SIZE);
        mListView.completeRefresh(!isEnd);
        updateLayoutVisibility();
    }

    private synchronized void getFamilyCircleList(int pageNo) {
        JbfcFamilyMsgListRequest jbfcFamilyMsgListRequest = new JbfcFamilyMsgListRequest();
        jbfcFamilyMsgListRequest.setTag(pageNo);
        JbfcFamilyMsgListEntity jbfcFamilyMsgListEntity = new JbfcFamilyMsgListEntity();
        jbfcFamilyMsgListEntity.setPage_no(pageNo);
        jbfcFamilyMsgListEntity.setPage_size(PAGE_SIZE);

        addRequest(jbfcFamilyMsgListRequest, new PostDataCreator().getPostData(jbfcFamilyMsgListRequest.getKey(),
                jbfcFamilyMsgListEntity));
    }
    /**
     * 获取家庭列表
     */
    private void getFcFamilyList() {
        JbfcGetFamilyListRequest jbfcGetFamilyListRequest = new JbfcGetFamilyListRequest();
        JbfcGetFamilyListEntity jbfcGetFamilyListEntity = new JbfcGetFamilyListEntity();
        jbfcGetFamilyListEntity.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(jbfcGetFamilyListRequest, new PostDataCreator().getPostData(jbfcGetFamilyListRequest.getKey(),
                jbfcGetFamilyListEntity));
    }
    /**
     * 获取消息提醒
     */
    private void getMsgReminds() {
        JbfcGetMsgRemindsRequest request = new JbfcGetMsgRemindsRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(request,new PostDataCreator().getPostData(request.getKey(),entity));
    }

    private void commentSuccess(String comment,int msgId,int familyId,int type) {
        FamilyMsgExt familyMsgExt = mFamilyCircleEditManager.getCurFamilyCircle();
        // The reply may come after the editor moved to another message: then it is found by id.
        if (familyMsgExt != null && familyMsgExt.getFamily_msg_id().intValue() != msgId) {
            familyMsgExt = null;
        }
        List<FamilyMsgComment> msgCommentList;
        if (familyMsgExt==null){
            int count = mFamilyCircleAdapter.getCount();
            for (int i=0;i<count;i++){
                FamilyMsgExt msg = mFamilyCircleAdapter.getItem(i);
                if (msg.getFamily_msg_id()==msgId){
                    familyMsgExt=msg;
                    break;
                }
            }
            if (familyMsgExt!=null){
                if (type==TYPE_COMMENT){
                    msgCommentList=familyMsgExt.getMsg_comment_list();
                    if (msgCommentList==null){
                        msgCommentList = new ArrayList<>();
                        familyMsgExt.setMsg_comment_list(msgCommentList);
                    }
                    FamilyMsgComment newComment = new FamilyMsgComment();
                    newComment.setComment_content(comment);
                    newComment.setUser_id(UserStateHelper.getInstance().getUserId());
                    newComment.setFamily_msg_comment_id(familyId);
                    newComment.setCreated_at(new Date());
                    msgCommentList.add(newComment);
                    mFamilyCircleAdapter.notifyDataSetChanged();
                }

            }
        }else {
            if (type==TYPE_COMMENT){
                msgCommentList=familyMsgExt.getMsg_comment_list();
                if (msgCommentList==null){
                    msgCommentList = new ArrayList<>();
                    familyMsgExt.setMsg_comment_list(msgCommentList);
                }
                FamilyMsgComment newComment = new FamilyMsgComment();
                newComment.setComment_content(comment);
                newComment.setUser_id(UserStateHelper.getInstance().getUserId());
                newComment.setFamily_msg_comment_id(familyId);
                newComment.setCreated_at(new Date());
                msgCommentList.add(newComment);
                mFamilyCircleAdapter.notifyDataSetChanged();
                mListView.smoothScrollToPosition(mFamilyCircleEditManager.getCurPosition()+1);
            }
        }

        mFamilyCircleEditManager.clearEditContent();
    }
    private void updateLayoutVisibility() {
        int count = FcFamilyListHelper.getInstance().getFamilyCount();
        if (count <= 0 && mFamilyCircleAdapter.getCount() <= 0) {
            mListView.setVisibility(View.GONE);
            mLayoutNoFamily.setVisibility(View.VISIBLE);
            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.startAutoNoFamilyVp();
            }
        } else {
            if (count > 0
                    && (mMineMeasureCount + mFamilyMeasureCount) > 0) {
                showFamilyCircleList(mListView);
                mFamilyCircleAdapter.setNoFamily(false);
                if (mFamilyCircleFooterMeasurePage !=null){
                    mFamilyCircleFooterMeasurePage.hideMeasureVp();
                }
                if (mFamilyCircleEmptyContent != null) {
                    mFamilyCircleEmptyContent.stopAutoNoFamilyVp();
                }

            } else {
                showFamilyCircleList(mListView);
                if (count <= 0) {
                    Boolean flag = (Boolean) mListView.getTag();
                    if (flag == null || !flag) {
                        mFamilyCircleAdapter.setNoFamily(true);
                        mListView.setTag(Boolean.TRUE);
                    }
                } else {
                    mFamilyCircleAdapter.setNoFamily(false);
                }
                if ((mMineMeasureCount + mFamilyMeasureCount) <= 0) {
                    if (mFamilyCircleFooterMeasurePage !=null) {
                        mFamilyCircleFooterMeasurePage.initFooterMeasure();
                        mFamilyCircleFooterMeasurePage.showMeasureVp();
                    }
                }else {
                    if (mFamilyCircleFooterMeasurePage !=null) {
                        mFamilyCircleFooterMeasurePage.hideMeasureVp();
                    }
                }

                if (mFamilyCircleEmptyContent != null) {
                    mFamilyCircleEmptyContent.stopAutoNoFamilyVp();
                }

            }
        }
        if (mFamilyCircleHeadFamilyContent != null) {
            mFamilyCircleHeadFamilyContent.setDefaultCover(mDefaultCover);
        }
        mFamilyCircleHeadFamilyContent.showFamilies();
        showUnreadInvitedNum(ConstantHelper.getInstance().getInvitedCount());
    }

    private void showFamilyCircleList(View v) {
        if (!mListView.isShown() && mLayoutNoFamily.isShown()) {
            int w = mLayoutNoFamily.getWidth();
            int h = mLayoutNoFamily.getHeight();
            int radius = (int) (Math.sqrt(w * w + h * h) / 2);
            float x = w / 2;
            float y = h / 2;
            Animator animator = ViewAnimationUtils.createCircularReveal(v, (int) x,
                    (int) y, 0, radius);
            animator.setDuration(400);
            animator.setInterpolator(new android.view.animation.AccelerateInterpolator());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mListView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mLayoutNoFamily.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }
    public void showUnreadInvitedNum(int count){
        mFamilyCircleHeadFamilyContent.setUnReadAddVisiable(count);
    }
    public void showUnreadMsgNum(int num,int visiable){
        mFamilyCircleHeadFamilyContent.showUnreadMsgNum(num,visiable);
    }
    public void updateFamilyUnreadMsgCount(int commentCount,int measureCount,int invitedCount) {
        int vi = commentCount > 0 ? 1 : 0;
        showUnreadMsgNum(commentCount,vi == 0 ? View.GONE : View.VISIBLE);
        showUnreadInvitedNum(invitedCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFamilyCircleEmptyContent != null) {
            mFamilyCircleEmptyContent.stopAutoNoFamilyVp();
        }
    }
}

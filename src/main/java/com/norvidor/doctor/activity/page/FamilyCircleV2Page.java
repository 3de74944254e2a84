/*
 * Shows the family-circle feed: a paged, pull-to-refresh list of family messages under a zooming
 * header, or a paged placeholder when there is neither a family nor any message. Loading is
 * chained: getFamilyCircleList sends a page request through MainActivity, and onDataResonse keeps
 * that page and its counts, then asks for the family list and reminders. The family-list response
 * calls refreshListByNewData, which fills the adapter and lets updateLayoutVisibility choose which
 * layout to show. Comments typed in the edit manager go out through publicComment and are appended
 * by commentSuccess when the server answers. One Observer, registered on two helpers, reacts to
 * integer change types and is removed in onDestroy.
 */
package com.norvidor.doctor.activity.page;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.family.content.FamilyCircleEditManager;
import com.norvidor.doctor.activity.family.content.FamilyCircleEmptyContent;
import com.norvidor.doctor.activity.family.content.FamilyCircleFooterMeasurePage;
import com.norvidor.doctor.activity.family.content.FamilyCircleHeadPage;
import com.norvidor.doctor.activity.page.adapter.FamilyCircleV2Adapter;
import com.norvidor.doctor.data.ConstantHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.CommentWrapper;
import com.norvidor.doctor.view.HeadZoomAutoSizeListView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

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

import org.json.JSONObject;

public class FamilyCircleV2Page extends TabPageView implements View.OnClickListener {
    private static final String TAG = "FamilyCircleV2Page";

    /**
     * Number of messages asked for per request; a page that comes back shorter than this tells the
     * list there is nothing more to load.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Tag key under which publicComment stores the comment text on the request, read back in
     * onDataResonse.
     */
    public static final int TYPE_COMMENT = 0;

    private TextView mTvPageTitle;
    private HeadZoomAutoSizeListView mListView;
    private FamilyCircleFooterMeasurePage mFamilyCircleFooterMeasurePage;
    private FamilyCircleHeadPage mFamilyCircleHeadFamilyContent;

    private RelativeLayout mLayoutNoFamily;
    private ViewPager mViewPager;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private FamilyCircleV2Adapter mFamilyCircleAdapter;
    private FamilyCircleEditManager mFamilyCircleEditManager;
    private FamilyCircleEmptyContent mFamilyCircleEmptyContent;

    private Observer mStateObserver;
    /**
     * Last page number loaded with success; it changes only in onDataResonse, so a failed
     * load-more leaves it unchanged and the next one asks for the same page again.
     */
    private int mPageNo = 1;

    /**
     * Message page held between the message-list response and the family-list response, which is
     * the one that renders it.
     */
    private List<FamilyMsgExt> mFamilyCircleMessages;
    /**
     * Measure counts and cover come from the latest successful message-list response, or from the
     * helper's cache in initState.
     */
    private int mMineMeasureCount;
    private int mFamilyMeasureCount;
    private String mDefaultCover;

    /**
     * Whether show() has already done its first unconditional load; change type 23 clears it, so
     * the next show reloads page 1 without checking counts.
     */
    private boolean mShowed = false;

    public FamilyCircleV2Page(Context context, ViewGroup parent) {
        super(context, R.layout.main_family_circle_v2, parent);
    }

    /**
     * Appends a text comment to a message in memory. When the edit manager holds no current
     * message, or one with another id (a comment made on the detail screen), the message is found
     * by id among the adapter items, and no scrolling is done. A like (isLike not 0) adds nothing
     * but still clears the edit box.
     */
    private void commentSuccess(String content,int familyMsgId,int comment_id,int isLike){
        FamilyMsgExt familyMsgExt = mFamilyCircleEditManager.getCurFamilyCircle();
        // A current message with another id is dropped, so the id lookup below runs instead of
        // appending to the wrong message.
        if (familyMsgExt != null && familyMsgExt.getFamily_msg_id().intValue() != familyMsgId) {
            familyMsgExt = null;
        }
        if (familyMsgExt == null) {
            int size = mFamilyCircleAdapter.getCount();
            for (int i = 0; i < size; i++) {
                FamilyMsgExt msgExt = mFamilyCircleAdapter.getItem(i);
                if (msgExt.getFamily_msg_id().intValue() == familyMsgId) {
                    familyMsgExt = msgExt;
                    break;
                }
            }

            if (familyMsgExt != null && isLike == 0) {
                List<FamilyMsgComment> comments = familyMsgExt.getMsg_comment_list();
                if (comments == null) {
                    comments = new ArrayList<>();
                    familyMsgExt.setMsg_comment_list(comments);
                }

                // The comment is built locally with the current user id and the device time, plus
                // the comment id the caller passes in.
                FamilyMsgComment comment = new FamilyMsgComment();
                comment.setComment_content(content);
                comment.setUser_id(UserStateHelper.getInstance().getUserId());
                comment.setFamily_msg_comment_id(comment_id);
                comment.setCreated_at(new Date());
                comments.add(comment);
                mFamilyCircleAdapter.notifyDataSetChanged();
            }
        } else if(isLike == 0){
            List<FamilyMsgComment> comments = familyMsgExt.getMsg_comment_list();
            if (comments == null) {
                comments = new ArrayList<>();
                familyMsgExt.setMsg_comment_list(comments);
            }

            FamilyMsgComment comment = new FamilyMsgComment();
            comment.setComment_content(content);
            comment.setUser_id(UserStateHelper.getInstance().getUserId());
            comment.setFamily_msg_comment_id(comment_id);
            comment.setCreated_at(new Date());
            comments.add(comment);
            mFamilyCircleAdapter.notifyDataSetChanged();
            // The list has one header view at index 0, so an adapter position p is list position p
            // + 1; for example, the third message (p = 2) scrolls to row 3.
            mListView.smoothScrollToPosition(mFamilyCircleEditManager.getCurPosition() + 1);
        }
        // Runs on every path, including when no matching message was found.
        mFamilyCircleEditManager.clearEditContent();
    }

    private synchronized void getFamilyCircleList(int pageNo) {
        JbfcFamilyMsgListRequest request = new JbfcFamilyMsgListRequest();
        // The page number is kept as the request tag so the response can tell which page it
        // carries and whether to replace or append.
        request.setTag(pageNo);
        JbfcFamilyMsgListEntity postEntity = new JbfcFamilyMsgListEntity();
        postEntity.setPage_no(pageNo);
        postEntity.setPage_size(PAGE_SIZE);
        JSONObject jsonParam = new PostDataCreator().getPostData(request.getKey(), postEntity);
        ((MainActivity)mContext).addRequest(request, jsonParam);
    }

    private void getFcFamilyList() {
        JbfcGetFamilyListRequest request = new JbfcGetFamilyListRequest();
        JbfcGetFamilyListEntity postEntity = new JbfcGetFamilyListEntity();
        // Asks for the families of the current user; the result is stored through
        // FcFamilyListHelper.setFamilies.
        postEntity.setUser_id(UserStateHelper.getInstance().getUserId());
        JSONObject jsonParam = new PostDataCreator().getPostData(request.getKey(), postEntity);
        ((MainActivity)mContext).addRequest(request, jsonParam);
    }

    private void getMsgReminds() {
        JbfcGetMsgRemindsRequest request = new JbfcGetMsgRemindsRequest();
        // The reminder request sends a plain RequestEntity with no fields set here, and this page
        // does not handle its response.
        RequestEntity postEntity = new RequestEntity();
        JSONObject jsonParam = new PostDataCreator().getPostData(request.getKey(), postEntity);
        ((MainActivity)mContext).addRequest(request, jsonParam);
    }


    // 发表评论
    private void publicComment(int familyMsgId, String content,int isLike){
        // Likes pass through the same check, so a like with empty content is also refused and no
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            MainAppLike.makeToast("请输入评价内容");
            return;
        }

        // The comment is added to the list only when the request succeeds, from these tags and
        // with the comment id the server gave it. Change type 19 brings comments made on the
        // detail screen, which this page has not added.
        JbfcMsgAddCommentRequest request = new JbfcMsgAddCommentRequest();
        JbfcMsgAddCommentEntity entity = new JbfcMsgAddCommentEntity();
        entity.setFamily_msg_id(familyMsgId);
        entity.setComment_content(content);
        entity.setIs_like(isLike);
        // Tag 0 holds the text, tag 1 isLike and tag 2 the message id; onDataResonse casts them
        // back to String and Integer in that layout.
        request.setTag(TYPE_COMMENT, content);
        request.setTag(1,isLike);
        request.setTag(2,familyMsgId);
        JSONObject jsonParam = new PostDataCreator().getPostData(request.getKey(),entity);
        ((MainActivity)mContext).addRequest(request, jsonParam);
    }

    /**
     * Page 1 replaces the adapter items and writes them to the helper's cache; any other page is
     * appended and not cached.
     */
    private void refreshListByNewData(int pageNo, List<FamilyMsgExt> newDatas) {
        if (pageNo == 1) {
            FcFamilyListHelper.getInstance().saveFamilyCircleList(newDatas);
            mFamilyCircleAdapter.update(newDatas);
        } else {
            mFamilyCircleAdapter.add(newDatas);
        }

        // Counts and cover are saved after every page, not only page 1.
        FcFamilyListHelper.getInstance().saveFamilyCircleInfo(mMineMeasureCount, mFamilyMeasureCount, mDefaultCover);
        // A null page or one shorter than PAGE_SIZE gives completeRefresh(true); for example, 20
        // items give false and 7 items give true.
        boolean haveMore = newDatas != null && newDatas.size() >= PAGE_SIZE;
        mListView.completeRefresh(!haveMore);

        updateLayoutVisibility();
    }

    private void showFamilyCircleList(View targetView) {
        // The reveal runs only while the list is hidden and the placeholder is visible, so later
        // calls while the list is already shown do nothing.
        if(!mListView.isShown() && mLayoutNoFamily.isShown()) {
            int width = mLayoutNoFamily.getWidth();
            int height = mLayoutNoFamily.getHeight();
            // Half the diagonal of the placeholder; for a 1080 x 1920 layout, sqrt(1166400 +
            // 3686400) is about 2202.9, giving a radius of 1101.
            int radius = (int) (Math.sqrt(width * width + height * height) / 2);

            Animator circularReveal = ViewAnimationUtils.createCircularReveal(targetView, width / 2, height / 2, 0, radius);
            circularReveal.setDuration(400);
            circularReveal.setInterpolator(new AccelerateInterpolator());
            circularReveal.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The list becomes visible when the reveal starts, and the placeholder is
                    // removed only once it ends, so the two overlap while it runs.
                    mListView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mLayoutNoFamily.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            circularReveal.start();
        }
    }

    private void updateLayoutVisibility() {
        // The choice uses the family count from FcFamilyListHelper together with the adapter's
        // item count and the two measure counts.
        int familyCount = FcFamilyListHelper.getInstance().getFamilyCount();
        if (familyCount <= 0 && mFamilyCircleAdapter.getCount() <= 0) {
            //没有家庭圈，也没有数据时
            mListView.setVisibility(View.GONE);
            mLayoutNoFamily.setVisibility(View.VISIBLE);

            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.startAutoNoFamilyVp();
            }
        } else if (familyCount > 0 && (mMineMeasureCount + mFamilyMeasureCount) > 0) {
            //有家庭圈，且有测量数据
            showFamilyCircleList(mListView);
            mFamilyCircleAdapter.setNoFamily(false);
            if (mFamilyCircleFooterMeasurePage != null) {
                mFamilyCircleFooterMeasurePage.hideMeasureVp();
            }

            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.stopAutoNoFamilyVp();
            }
        } else {
            //有家庭圈，但无数据 或没有家庭圈，但有数据
            showFamilyCircleList(mListView);
            if (familyCount <= 0) {
                // The list view tag records that no-family mode was set, so setNoFamily(true) is
                // called only while the tag is null or false; nothing here sets it back to false.
                Boolean noFamily = (Boolean) mListView.getTag();
                if (noFamily  == null || !noFamily) {
                    mFamilyCircleAdapter.setNoFamily(true);
                    mListView.setTag(true);
                }
            } else {
                mFamilyCircleAdapter.setNoFamily(false);
            }

            if ((mMineMeasureCount + mFamilyMeasureCount) <= 0) {
                if (mFamilyCircleFooterMeasurePage != null) {
                    mFamilyCircleFooterMeasurePage.initFooterMeasure();
                    mFamilyCircleFooterMeasurePage.showMeasureVp();
                }
            } else {
                if (mFamilyCircleFooterMeasurePage != null) {
                    mFamilyCircleFooterMeasurePage.hideMeasureVp();
                }
            }

            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.stopAutoNoFamilyVp();
            }
        }

        if (mFamilyCircleHeadFamilyContent != null) {
            mFamilyCircleHeadFamilyContent.setDefaultCover(mDefaultCover);
        }
        mFamilyCircleHeadFamilyContent.showFamilies();

        // Every layout update also refreshes the unread invitation badge from ConstantHelper's
        // count.
        int unReadNum = ConstantHelper.getInstance().getInvitedCount();
        showUnreadInvitedNum(unReadNum);
    }

    @Override
    protected void initManager() {
        // The placeholder pager starts scrolling on its own at once; updateLayoutVisibility stops
        // it whenever the list is shown.
        mFamilyCircleEmptyContent = new FamilyCircleEmptyContent(mContext, mViewPager);
        mFamilyCircleEmptyContent.startAutoNoFamilyVp();

        mFamilyCircleAdapter = new FamilyCircleV2Adapter(mContext);
        mListView.setAdapter(mFamilyCircleAdapter);
        // The adapter starts in no-family mode until updateLayoutVisibility decides otherwise.
        mFamilyCircleAdapter.setNoFamily(true);

        mListView.setOnRefreshListener(new HeadZoomAutoSizeListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sets the page back to 1 at once; onDataResonse sets it again
                // when the response succeeds.
                mPageNo = 1;
                getFamilyCircleList(mPageNo);
            }
        });

        mListView.setOnLoadMoreListener(new HeadZoomAutoSizeListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page without changing mPageNo, so repeated
                // load-mores before a response all request the same page.
                getFamilyCircleList(mPageNo + 1);
            }
        });

        mFamilyCircleEditManager = new FamilyCircleEditManager(mContext, findViewById(R.id.layout_root), mListView);
        mFamilyCircleEditManager.setOnPublicListener(new FamilyCircleEditManager.OnPublicListener() {
            @Override
            public void onPublic(String content, int familyMsgId, int isLike) {
                publicComment(familyMsgId,content,isLike);
             }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFamilyCircleEditManager.closeKeyboard();
                // Returning false lets the list still handle the touch, for scrolling and refresh,
                // after the keyboard is closed.
                return false;
            }
        });
        mFamilyCircleAdapter.setOptionListener(new FamilyCircleV2Adapter.IOptionListener() {
            @Override
            public void hideEditComment() {
                mFamilyCircleEditManager.closeKeyboard();
            }

            @Override
            public void showEditComment(FamilyMsgExt msgExt, int position, int type) {
                mFamilyCircleEditManager.showEditCommentLayout(msgExt, position, type);
            }
        });

        mStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Only Integer arguments are acted on; any other notification from either helper
                // is ignored.
                if (arg == null || !(arg instanceof Integer)) {
                    return;
                }

                int changeType = (int) arg;
                // Type 2 redraws the user info and the list rows; types 12, 9 and 13 redraw the
                // families and reload page 1.
                if (changeType == 2) {
                    mFamilyCircleHeadFamilyContent.showUserInfo();
                    mFamilyCircleAdapter.notifyDataSetChanged();
                } else if (changeType == 12 || changeType == 9 || changeType == 13) {
                    mFamilyCircleHeadFamilyContent.showFamilies();
                    getFamilyCircleList(1);
                }
                else if (changeType == 16) {
                    // Type 16 only updates the header cover from the helper and does not reload
                    // the list.
                    String defaultCover = FcFamilyListHelper.getInstance().getMineDefaultCover();
                    if (mFamilyCircleHeadFamilyContent != null) {
                        mFamilyCircleHeadFamilyContent.setDefaultCover(defaultCover);
                    }
                }else if (changeType == 19){
                    CommentWrapper wrapper = FcFamilyListHelper.getInstance().getCommentWrapper();
                    if(null != wrapper) {
                        commentSuccess(wrapper.content, wrapper.familyMsgId, wrapper.familyMsgCommentId, wrapper.isLike);
                    }
                }else if(changeType == 23){
                    mShowed = false;
                }
            }
        };

        // The same observer listens to both helpers, so each branch above may be triggered by
        // either one.
        UserStateHelper.getInstance().addObserver(mStateObserver);
        FcFamilyListHelper.getInstance().addObserver(mStateObserver);
    }

    @Override
    protected void initState() {
        // Fills the page from the helper's cache before any network response, passing page 1 so
        // that the cached list replaces the adapter contents.
        mFamilyCircleHeadFamilyContent.showUserInfo();
        List<FamilyMsgExt> msgExtList = FcFamilyListHelper.getInstance().getFamilyCircleList();
        mMineMeasureCount = FcFamilyListHelper.getInstance().getMineMeasureCount();
        mFamilyMeasureCount = FcFamilyListHelper.getInstance().getFamilyMeasureCount();
        mDefaultCover = FcFamilyListHelper.getInstance().getMineDefaultCover();
        refreshListByNewData(1, msgExtList);
    }

    @Override
    protected void initUI() {
        mTvPageTitle = (TextView) findViewById(R.id.tv_page_title);

        mListView = (HeadZoomAutoSizeListView) findViewById(R.id.lv_family_cirlce);

        // The header page supplies the header view, the progress bar and the image that the list
        // zooms when pulled.
        mFamilyCircleHeadFamilyContent = new FamilyCircleHeadPage(mContext, mListView);
        mListView.addHeaderView(mFamilyCircleHeadFamilyContent.getPageView());
        mListView.setProgressBar(mFamilyCircleHeadFamilyContent.getProgressBar());
        mListView.setHeaderImage(mFamilyCircleHeadFamilyContent.getIvScalHead());
        mListView.setHeaderDividersEnabled(false);
        mListView.setScaleRatio(2.0F);
        mListView.setHeaderImageDurationMillis(500L);
        mListView.setHeaderImageMinAlpha(1.0F);

        mFamilyCircleFooterMeasurePage = new FamilyCircleFooterMeasurePage(mContext, mListView);
        mListView.addFooterView(mFamilyCircleFooterMeasurePage.getPageView());

        // Called after the footer view is added to the list.
        mListView.initBottomView();

        mLayoutNoFamily = (RelativeLayout) findViewById(R.id.layout_no_family);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        mIvLeft = (ImageView) findViewById(R.id.iv_no_family_left);
        mIvRight = (ImageView) findViewById(R.id.iv_no_family_right);

        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two arrows page the no-family placeholder pager back and forward.
        if (v == mIvLeft) {
            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.prePage();
            }
        } else if (v == mIvRight) {
            if (mFamilyCircleEmptyContent != null) {
                mFamilyCircleEmptyContent.nextPage();
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }

        if (result instanceof JbfcFamilyMsgListRequest.Result) {
            JbfcFamilyMsgListRequest.Result getResult = (JbfcFamilyMsgListRequest.Result)result;
            // The page number comes back from the tag set in getFamilyCircleList.
            int pageNo = (int)getResult.getTag();
            if (getResult.ret_code == 0) {
                mPageNo = pageNo;
                mDefaultCover = getResult.familyBgImg;
                mFamilyMeasureCount = getResult.familyDeviceMeasureNum;
                mMineMeasureCount = getResult.myDeviceMeasureNum;
                mFamilyCircleMessages = getResult.mFamilyCircleMessages;
            } else {
                // On failure the refresh indicator is ended and no follow-up requests are sent, so
                // the list keeps what it already shows.
                mListView.completeRefresh(false);
                return;
            }
            Log.i(TAG, "onDataResponse: JbfcFamilyMsgListRequest");
            // A successful message-list response starts the family-list and reminder requests, and the
            // family-list response does the rendering.
            getFcFamilyList();
            // The message page stays in mFamilyCircleMessages until the family-list response
            // arrives and renders it.
            getMsgReminds();
        } else if (result instanceof JbfcMsgAddCommentRequest.Result) {
            JbfcMsgAddCommentRequest.Result getResult = (JbfcMsgAddCommentRequest.Result)result;
            if (getResult.ret_code == 0) {
                // The comment id comes from the server response, and the other values from the
                // tags set in publicComment.
                commentSuccess((String) getResult.getTag(TYPE_COMMENT), (Integer) getResult.getTag(2),
                        getResult.familyMsgCommentId, (Integer) getResult.getTag(1));
                // The score toast appears only when scores are not hidden and the score is above
                // zero.
                if (!EcardListHelper.getInstance().isHideTaskScore()) {
                    int task_score = getResult.task_score;
                    if (task_score > 0) {
                        MainAppLike.showToastCenter("恭喜,收获" + task_score + "积分～");
                    }
                }
            }
        } else if (result instanceof JbfcGetFamilyListRequest.Result) {
            JbfcGetFamilyListRequest.Result getResult = (JbfcGetFamilyListRequest.Result)result;
            if (getResult.ret_code == 0) {
                // On failure the stored families are left as they were, but the list is still
                // rendered below.
                FcFamilyListHelper.getInstance().setFamilies(getResult.mFcFamily);
            }
            Log.i(TAG, "onDataResponse: family");
            // Uses the page and messages saved from the last successful message-list response; if
            // none has arrived, mPageNo is still 1 and the list is null, so the adapter is updated
            // with null.
            refreshListByNewData(mPageNo, mFamilyCircleMessages);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching from both helpers stops callbacks to this page after it is destroyed; the null
        // check makes a second call harmless.
        if (mStateObserver != null) {
            UserStateHelper.getInstance().deleteObserver(mStateObserver);
            FcFamilyListHelper.getInstance().deleteObserver(mStateObserver);
            mStateObserver = null;
        }

        if (mFamilyCircleEmptyContent != null) {
            mFamilyCircleEmptyContent.stopAutoNoFamilyVp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a refresh is running, resuming starts no second request.
        if (mListView.isRefreshing()) {
            return;
        }

        // Page 1 is reloaded when the list is empty, or when ConstantHelper reports a comment
        // count or a measure count above zero.
        if (mFamilyCircleAdapter.getCount() <= 0
                || ConstantHelper.getInstance().getFamilyCommentCount() > 0
                || ConstantHelper.getInstance().getFamilyMeasureCount() > 0) {
            Log.i(TAG, "onResume: ");
            mListView.setRefreshing(true);
            getFamilyCircleList(1);
        }
    }

    /**
     * Must be called after initManager, since the edit manager is created there.
     */
    public void setToggleListener(FamilyCircleEditManager.OnToggleMenuListener toggleListener) {
        mFamilyCircleEditManager.setToggleListener(toggleListener);
    }

    @Override
    public void show() {
        super.show();
        mTvPageTitle.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTvPageTitle.setText(CustomerConfig.getFamilyCirlePageTitle());

        // After the first show the page reloads only under the same conditions as onResume; the
        // first show always reloads page 1.
        if (mShowed) {
            if (mListView.isRefreshing()) {
                return;
            }

            if (mFamilyCircleAdapter.getCount() <= 0
                    || ConstantHelper.getInstance().getFamilyCommentCount() > 0
                    || ConstantHelper.getInstance().getFamilyMeasureCount() > 0) {
                Log.i(TAG, "show: ########");
                mListView.setRefreshing(true);
                getFamilyCircleList(1);
            }
            mShowed = true;
        } else {
            Log.i(TAG, "show: ");
            //第一次显示家庭圈
            mShowed = true;
            mListView.setRefreshing(true);
            getFamilyCircleList(1);
        }
    }

    /**
     * Shows or hides the header's unread invitation indicator for the given count.
     */
    public void showUnreadInvitedNum(int num) {
        mFamilyCircleHeadFamilyContent.setUnReadAddVisiable(num);
    }

    /**
     * Hands both unread counts to the header page to display.
     */
    public void showUnreadMsgNum(int fairyUnreadNum, int unreadCommentNum) {
        mFamilyCircleHeadFamilyContent.showUnreadMsgNum(fairyUnreadNum, unreadCommentNum);
    }
}

/*
 * Shows the details of one bookable package or offer and, for the convalescence and physical-exam
 * kinds, lets the user go on to book it. The caller passes a kind tag, a numeric team id as text,
 * a title and, for exams, a hospital list; initState uses them to choose the page title and to
 * send the detail request. onDataResonse fills the image, the HTML sections, the address and the
 * notices from the returned Team and keeps it in mTeamObj. onClick books only once that object is
 * loaded, a default card exists and the team is marked bookable; for convalescence it may show a
 * confirming dialog first.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.dialog.HealthNursingHintDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.web.LollipopFixedWebView;
import com.norvidor.xingye.R;

import java.io.Serializable;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetTeamDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetTeamDetailEntity;

import model.MCard;
import model.Team;

public class HealthNursingDetailActivity extends YiBaoBaseActivity {
    /**
     * Extra keys read in initState. The caller must supply OBJ_TAG and TEAM_ID, because both
     * values have equals called on them.
     */
    public static final String OBJ_TAG = "objtag";
    public static final String TEAM_ID = "teamid";
    public static final String NURSING_NAME = "nursingname";
    public static final String EXAMATION_TITLE = "examationtitle";
    private LollipopFixedWebView mWebFirstContext, mWebTwoContext, mWebHint , mTextebaosay;
    private ImageView mImage;
    private TextView mCommTitle, mTextAdress;
    private View mTextAppointment;
    private RelativeLayout mRelaGoneLayout;
    /**
     * Holds the kind tag: "ly" for convalescence, "tj" for exams, or "bt" and "yk" for offer and
     * merchant pages. onClick can open a booking screen only for "ly" and "tj".
     */
    private String mObjTag = "";
    /**
     * Stays null until a detail response with ret_code 0 arrives, and onClick does nothing while
     * it is null.
     */
    private Team mTeamObj;
    private MCard mCard;
    private HealthNursingHintDialog mHealthHintDialog;
    private View mViewImmediatelyView;
    private View mViewAddressHint, mViewHint;
    //体检跳转用到
    private List<Team> mTeamList;
    /**
     * Title passed on to the booking screen. Its extra key depends on the tag: NURSING_NAME for
     * "ly", EXAMATION_TITLE otherwise.
     */
    private String mExamationTitle = "";

    @Override
    public void initManager() {
        // Needs initUI to have bound all four web views first, or these calls dereference null
        // fields.
        mWebFirstContext.getSettings().setSavePassword(false);
        mWebTwoContext.getSettings().setSavePassword(false);
	     mTextebaosay.getSettings().setSavePassword(false);
        mWebHint.getSettings().setSavePassword(false);

    }
	
	@Override
	public void initState() {
		setTitleBarVisible(true);
		Bundle bundle = getIntent().getExtras();
		// The booking button's colour and enabled state depend only on whether a default card
		// exists, whatever the tag.
		mCard= EcardListHelper.getInstance().getDefaultCard();
		if (mCard==null){
			mTextAppointment.setBackgroundColor(getResources().getColor(R.color.new_text_darkgray));
			mTextAppointment.setEnabled(false);
		}else {
			mTextAppointment.setEnabled(true);
			mTextAppointment.setBackgroundColor(getResources().getColor(R.color.new_main_bluetwo));
		}
		if (bundle != null) {
			mObjTag = bundle.getString(OBJ_TAG);
			// An unknown non-empty tag leaves the default title and the immediate-booking view
			// untouched.
			if (!mObjTag.equals("")) {
				if (mObjTag.equals("ly")) {
					setTitle("预约疗养详情");
					mExamationTitle = bundle.getString(NURSING_NAME);
					mViewImmediatelyView.setVisibility(View.VISIBLE);
				} else if (mObjTag.equals("tj")) {
					mExamationTitle = bundle.getString(EXAMATION_TITLE);
					mViewImmediatelyView.setVisibility(View.VISIBLE);
					setTitle("体检预约详情");
				} else if (mObjTag.equals("bt")) {
					mExamationTitle = bundle.getString(EXAMATION_TITLE);
					mViewImmediatelyView.setVisibility(View.GONE);
					setTitle("今日特惠详情");
				} else if (mObjTag.equals("yk")) {
					mExamationTitle = bundle.getString(EXAMATION_TITLE);
					mViewImmediatelyView.setVisibility(View.GONE);
					setTitle("商家详情");
				}
			}
			// Integer.parseInt throws NumberFormatException for text that is not a whole number.
			// For example, "42" sends a detail request for team 42, and an empty string sends
			// none.
			String teamsfosf = bundle.getString(TEAM_ID);
			if (!teamsfosf.equals("")) {
				ebGetTeamDetail(Integer.parseInt(teamsfosf));
			}
		}
	}

	@Override
	public void initUI() {
		View view = findViewById(R.id.health_nursindetail_root);
		ResolutionUtils.scale(view);
		mWebFirstContext = (LollipopFixedWebView) findViewById(R.id.comm_first_context);
		mWebTwoContext = (LollipopFixedWebView) findViewById(R.id.comm_two_contrext);
		mImage = (ImageView) findViewById(R.id.mComm_image);
		mCommTitle = (TextView) findViewById(R.id.mComm_Titletext);
		mTextAppointment = findViewById(R.id.mComm_Immediately_appointment);
		mTextAdress = (TextView) findViewById(R.id.examination_adressnursing);
		mTextebaosay = (LollipopFixedWebView) findViewById(R.id.examination_ebaosaynursing);
		mWebHint= (LollipopFixedWebView) findViewById(R.id.examination_hint);
		// The same root view is scaled above and kept here so it can be made visible once the
		// detail has loaded.
		mRelaGoneLayout = (RelativeLayout) findViewById(R.id.health_nursindetail_root);
		mViewImmediatelyView = findViewById(R.id.comm_Immediately_view);
		mViewAddressHint= findViewById(R.id.address_hintview);
		mViewHint = findViewById(R.id.hint_view);
		mTextAppointment.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The checks run in order: a card is required, then a loaded team, then bookable exactly
		// 1. A null or any other value gets the not-bookable toast.
		if (v == mTextAppointment) {
			if(mCard==null){
				MainAppLike.makeToast("医卡通账户才能使用");
				return;
			}
			if(null==mTeamObj){
				return;
			}
			if (mTeamObj.getBookable() == null || mTeamObj.getBookable().shortValue() != 1) {
				MainAppLike.makeToast("不可预约");
				return;
			}
			// A convalescence team with examinationM equal to 1 goes through the prompt dialog,
			// which starts the same booking screen only after the user confirms.
			if (mObjTag.equals("ly") && mTeamObj.getExaminationM() != null && mTeamObj.getExaminationM().intValue() == 1) {
				showPromptDialog();
				return;
			}
			Bundle bundle = new Bundle();
			if (mObjTag.equals("ly")) {
				Intent intent = new Intent(this, NursingMakeAppintmentActivity.class);
				bundle.putSerializable("team", mTeamObj);
				bundle.putString("nursing_title", mExamationTitle);
				intent.putExtras(bundle);
				startActivity(intent);
				return;
			} else if (mObjTag.equals("tj")) {
				Intent intent = new Intent(this, ExaminationMakeAppintmentActivity.class);
				bundle.putSerializable("TeamObj", mTeamObj);
				bundle.putString("examationtitle", mExamationTitle);
				if (null != mTeamList) {
					// Forwards the hospital list received in onCreate under the same "hospital"
					// key, and only when one was passed in.
					bundle.putSerializable("hospital", (Serializable) mTeamList);
				}
				intent.putExtras(bundle);
				startActivity(intent);
				return;
			}
		}
	}

    /**
     * 获取详情
     */
    private void ebGetTeamDetail(int teamId) {
        // Builds a request keyed by the request's own key with the team id in the entity. The
        // reply arrives later in onDataResonse as EbGetTeamDetailRequest.Result.
        EbGetTeamDetailRequest serverdata = new EbGetTeamDetailRequest();
        EbGetTeamDetailEntity dEntity = new EbGetTeamDetailEntity();
        dEntity.setTeamId(teamId);
        addRequest(serverdata, new PostDataCreator().getPostData(serverdata.getKey(), dEntity));
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hospital list comes from the extra key HealthSetMealActivity uses. The cast is
        // unchecked, and the value is null when the caller did not put that extra.
        setContentView(R.layout.health_nursing_detail_new);
        //体检使用
        mTeamList = (List<Team>) getIntent().getExtras().getSerializable(HealthSetMealActivity.EXTRA_HOSPITALDATA);

    }

    @SuppressLint("NewApi")
    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Handles only detail results. The loading indicator is hidden whatever ret_code is, but
        // the page is filled only when ret_code is 0.
        if (result != null && result instanceof EbGetTeamDetailRequest.Result) {
            EbGetTeamDetailRequest.Result mResult = (EbGetTeamDetailRequest.Result) result;
            setLoadingVisible(false);
            if (mResult.ret_code == 0) {
                mTeamObj = mResult.mTeamObj;
                // The team is stored before this check. So if bookable is null, the page is not
                // filled and the root is not made visible, yet onClick still sees a loaded team
                // and shows the not-bookable toast.
                if (mTeamObj.getBookable() == null) {
                    return;
                }
                mCommTitle.setText(mTeamObj.getProduct());

                ImageLoader.loadImageGlide(mImage, mTeamObj.getImgUrl(), R.drawable.nursing_detail_default);
                mImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // Base address of the server page for the second section; the team id is appended
                // when it loads.
                String url = "http://www.teamdetail.example/loadTeamDirectString.action?id=";
                String first = mTeamObj.getSummary();

                // Wraps the summary fragment in a full page with a UTF-8 charset, a device-width
                // viewport and images capped at 100% width, so it fits the view.
                mWebFirstContext.loadDataWithBaseURL(null, "<html><head>"
                        + "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>"
                        + "<meta http-equiv='X-UA-Compatible' content='IE=edge'>"
                        + "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'>"
                        + "<style type='text/css'>img{max-width:100%;}</style></head><body>"
                        + first + "</body></html>", "text/html", "utf-8", null);
                mWebFirstContext.getSettings().setDefaultFontSize(15);
                // Only this view, which loads a remote page, gets JavaScript, zoom controls and a
                // wide viewport. File access is turned off.
                WebSettings settings = mWebTwoContext.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setAllowFileAccess(false);
                settings.setBuiltInZoomControls(true);
                settings.setUseWideViewPort(true);
                mWebTwoContext.getSettings().setJavaScriptEnabled(true);
                mWebTwoContext.loadUrl(url + mTeamObj.getTeamId());
                mTextAdress.setText(mTeamObj.getAddress());

		        // The review fragment gets the same wrapper as the summary but with a 16 default
		        // font size instead of 15.
		        mTextebaosay.loadDataWithBaseURL(null, "<html><head>"
				        + "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>"
				        + "<meta http-equiv='X-UA-Compatible' content='IE=edge'>"
				        + "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'>"
				        + "<style type='text/css'>img{max-width:100%;}</style></head><body>"
				        + mTeamObj.getSystemreview() + "</body></html>", "text/html", "utf-8", null);
		        mTextebaosay.getSettings().setDefaultFontSize(16);

                CommAppUtils.loadWebData(mWebHint, mTeamObj.getNotice());
                // The address and notice hint headers are hidden when their text is empty. Both
                // getters must return non-null here, because isEmpty is called on them.
                mViewAddressHint.setVisibility(mTeamObj.getAddress().isEmpty()? View.GONE:View.VISIBLE);
                mViewHint.setVisibility(mTeamObj.getNotice().isEmpty()? View.GONE:View.VISIBLE);
                mRelaGoneLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 预约前提示弹框
     */
    public void showPromptDialog() {
        // The dialog is created once and reused. Its listener is replaced on every call, so it
        // always books with the current team and title.
        if (mHealthHintDialog==null){
            mHealthHintDialog  = new HealthNursingHintDialog(this);
        }
        mHealthHintDialog.setmKnowClickLinstener(new HealthNursingHintDialog.KnowClickLinstener() {
            @Override
            public void knowClick() {
                Intent intent = new Intent(HealthNursingDetailActivity.this, NursingMakeAppintmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("team", mTeamObj);
                bundle.putString("nursing_title", mExamationTitle);
                intent.putExtras(bundle);
                startActivity(intent);
                mHealthHintDialog.dismiss();
            }
        });
        mHealthHintDialog.show();
        // showView is called after show, so the dialog content is set up once the dialog is on
        // screen.
        mHealthHintDialog.showView();
    }



}

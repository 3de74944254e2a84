/*
 * Landing screen for photo-based small claims on one medical card, with entries to start a claim,
 * view problem cases and check claim progress. initManager reads the card from the intent and asks
 * EcardListHelper whether photo claims are allowed. That flag gates the claim and problem-case
 * actions and, together with the card and CustomerConfig, whether the progress entry is shown.
 * Each onResume asks the server for the cards that have problem cases, and onDataResponse shows
 * the red dot on the problem-record entry only when this card is among them.
 */
package com.norvidor.doctor.activity.ecard;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.CheckAccountBankDialog;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.ecard.request.EbGetUserErrorCaseCardListRequest;

import model.MCard;

/**
 * 类描述：拍照理赔,也就是小额理赔
 *
 */
public class HomePhotographClaimsActivity extends YiBaoBaseAutoSizeActivity {
	/**
	 * 标题栏名
	 */
	public static final String EXTRA_TITLE = "extra_title";
	/**
	 * Intent extra holding the serialized MCard. It may be absent, which leaves mCard null.
	 */
	public static final String EXTRA_MCARD = "extra_mcard";
	private MCard mCard;
	private CardView mViewPhotoClaims, mViewProblemRecord, mViewClaimsProgress;
	private TextView mTextClaimsBalance;
	private View mViewHint;
	private ImageView mIvProblemRecordRed;

	/**
	 * 是否可以拍照理赔
	 */
	private boolean isAllowPhotoClaim = true;

	@Override
	public void initManager() {
		mCard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
		isAllowPhotoClaim = EcardListHelper.getInstance().isAllowPhotoClaim(mCard);
	}

	@Override
	public void initState() {
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		// An empty or missing title extra falls back to the default heading.
		setTitle(TextUtils.isEmpty(title) ? "补充医疗及住院" : title);
		setTitleBarVisible(true);
		setTitleColor(Color.BLACK);
		setBackResource(R.drawable.common_back_black);
		mViewHint.setVisibility(View.GONE);
		// Menu id 0 is the help icon, which onMenuClick maps to the claim instructions.
		setTitleMenu(0, R.drawable.help);
		mTextClaimsBalance.setText("您的拍照理赔服务支持发票总金额" + 500 + "元以下的\n小额理赔，请确认本次申请发票总金额。");
		// The progress entry is hidden when there is no card, when claims are not allowed, or when
		// the customer configuration hides the "pz_lp_cx" function for this card.
		if (mCard == null || !isAllowPhotoClaim || CustomerConfig.needHideAppFunction(mCard, "pz_lp_cx")) {
			mViewClaimsProgress.setVisibility(View.GONE);
		}
	}

	@Override
	public void initUI() {
		mViewPhotoClaims = findViewById(R.id.home_photograph_uploading);
		mViewProblemRecord = findViewById(R.id.home_problem_record);
		mViewClaimsProgress = findViewById(R.id.home_claims_progress);
		mTextClaimsBalance = findViewById(R.id.claims_balances);
		mViewHint = findViewById(R.id.hint_view);
		mIvProblemRecordRed = findViewById(R.id.iv_error_case_red);
		mViewPhotoClaims.setOnClickListener(this);
		mViewProblemRecord.setOnClickListener(this);
		mViewClaimsProgress.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mViewPhotoClaims) {
			// photoClaim only reports whether the tap was stopped by the missing-account notice.
			// Either way nothing else runs for this entry.
			if (photoClaim()) {
				return;
			}

		} else if (v == mViewProblemRecord) {
			// The problem-case list opens only when photo claims are allowed. Otherwise the tap
			// does nothing.
			if (isAllowPhotoClaim) {
				startActivity(ProblemCaseListActivity.getLaunch(this, mCard));
			}

		} else if (v == mViewClaimsProgress) {
			ActivityUtils.gotoClaimsProgress(this, mCard);
		}

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API 23 and later the layout extends behind the status bar and the status bar icons
		// are drawn dark.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final View decorView = getWindow().getDecorView();
			final int vis = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			decorView.setSystemUiVisibility(vis);
		}
		setContentView(R.layout.home_photograph_claims);
	}

	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		if (menuId == 0) {
			ActivityUtils.gotoClaimInstructions(this);
		}
	}

	@Override
	public int tintColor() {
		return Color.WHITE;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The request is sent on every return to the screen, so the red dot reflects problem cases
		// added in the meantime.
		getUserErrorCaseCardList();
	}

	@Override
	public void onDataResponse(BaseHttpResult result) {
		if (result != null && result instanceof EbGetUserErrorCaseCardListRequest.Result) {
			EbGetUserErrorCaseCardListRequest.Result mResult = (EbGetUserErrorCaseCardListRequest.Result) result;
			if (mResult.ret_code == 0) {
				// With no card, or with no card ids in the reply, there is nothing to match, so
				// the dot is hidden.
				if (mCard == null || mResult.getCardIds() == null) {
					mIvProblemRecordRed.setVisibility(View.GONE);
					return;
				}
				List<EbGetUserErrorCaseCardListRequest.CardInfo> list = mResult.getCardIds();
				int i;
				// Scans for this card's mcId among the returned card ids. For ids [A, B] and card
				// B, the loop breaks at i = 1 and the dot shows. For card C, i ends at 2, which
				// equals size, so the check below hides it.
				for (i = 0; i < list.size(); i++) {
					// A card with a null mcId never matches, so its dot stays hidden.
					if (mCard.getMcId() != null && mCard.getMcId().equals(list.get(i).getCardId())) {
						mIvProblemRecordRed.setVisibility(View.VISIBLE);
						break;
					}
				}
				if (i >= list.size()) {
					mIvProblemRecordRed.setVisibility(View.GONE);
				}
			} else {
				mIvProblemRecordRed.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 问题件记录
	 */
	private void getUserErrorCaseCardList() {
		EbGetUserErrorCaseCardListRequest request = new EbGetUserErrorCaseCardListRequest();
		// Sends an empty request entity, so the server decides from the session which cards to
		// return.
		RequestEntity entity = new RequestEntity();
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}

	/**
	 * 拍照理赔
	 *
	 * @return 是否拦截
	 */
	private boolean photoClaim() {
		// When claims are not allowed, the tap does nothing and is not counted as stopped.
		if (!isAllowPhotoClaim) {
			return false;
		}
		if (EcardListHelper.getInstance().isIDcardInfoFromServer(mCard)) {
			// For cards whose ID info came from the server, the bank name, account number and
			// account name must all be non-empty. If any is missing, a notice is shown and the
			// claim does not start.
			if (TextUtils.isEmpty(mCard.getOpeningBank()) || TextUtils.isEmpty(mCard.getAccountNum()) || TextUtils.isEmpty(mCard.getAccountName())) {
				NotifyMessageDialog notifyMessageDialog = new NotifyMessageDialog(HomePhotographClaimsActivity.this);
				notifyMessageDialog.show();
				notifyMessageDialog.setMessage("温馨提醒", "您没有留存有效理赔账号信息，请联系单位保险经办人员更新有效账号");
				notifyMessageDialog.setMessageGrivity(Gravity.CENTER_HORIZONTAL);
				return true;
			} else {
				showCheckAccountBankDialog();
			}
		} else {
			// Other cards go straight to the claim hint page with mode 2, the same destination the
			// account dialog's OK button uses.
			startActivity(PhotoClaimHintWebActivity.getIntent(this, mCard.getMcNO(), 2));
		}
		return false;
	}

	private void showCheckAccountBankDialog() {
		CheckAccountBankDialog dialog = new CheckAccountBankDialog(this);
		dialog.setClickOkListener(() -> startActivity(PhotoClaimHintWebActivity.getIntent(this, mCard.getMcNO(), 2)));
		dialog.setClickCancelListener(() -> {
			// Huaxia and UnionPay cards can update their account on a web page. Other cards get a
			// notice asking them to contact their insurance handler.
			if (EcardListHelper.isHuaxiaBank(mCard) || EcardListHelper.isYinLian(mCard)) {
				ActivityUtils.goToWebpage(this, ActivityUtils.BANK_CARD_UPDATE_URL);
			} else {
				NotifyMessageDialog notifyMessageDialog = new NotifyMessageDialog(this);
				notifyMessageDialog.show();
				notifyMessageDialog.setMessage("温馨提醒", "请联系单位保险经办人更新账号");
				notifyMessageDialog.setMessageGrivity(Gravity.CENTER_HORIZONTAL);
			}
		});
		dialog.show();
		// The dialog is filled with the card's account details after show is called.
		dialog.update(mCard);
	}
}

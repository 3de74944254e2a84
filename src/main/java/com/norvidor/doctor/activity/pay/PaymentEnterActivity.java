/*
 * Runs the checkout for one prepay order, whose id comes in the launching intent. It takes the
 * order and card list from a cache or the server, then shows a chain of dialogs: details, card
 * choice, fingerprint confirm and manual entry. The dialogs are built once, reused, and swapped
 * with animations. Payment goes either by fingerprint or by password, CVV and SMS code. Server
 * replies come back through onDataResonse and onDataError, routed by request type and tag.
 * doFinish always returns RESULT_OK to the caller, with the outcome carried in the
 * EXTRA_PAY_STATUS extra.
 */
package com.norvidor.doctor.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.pay.dialog.FingerprintConfirmDialog;
import com.norvidor.doctor.activity.pay.dialog.PaymentCancelDialog;
import com.norvidor.doctor.activity.pay.dialog.PaymentChooseCardDialog;
import com.norvidor.doctor.activity.pay.dialog.PaymentDetailsDialog;
import com.norvidor.doctor.activity.pay.dialog.PaymentManualDialog;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.PrepayCacheHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.UUID;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.pay.model.PaymentCard;
import norvidor.protocal.pay.model.PaymentInfo;
import norvidor.protocal.pay.request.JbpGetCardListRequest;
import norvidor.protocal.pay.request.JbpPayByPwdRequest;
import norvidor.protocal.pay.request.JbpPayByTOUCHIDRequest;
import norvidor.protocal.pay.request.entity.JbpGetCardListEntity;
import norvidor.protocal.pay.request.entity.JbpPayByPwdEntity;
import norvidor.protocal.pay.request.entity.JbpPayByTOUCHIDEntity;

import model.MCard;

/**
 * Reports isTranslucent as true and sets a transparent layout, so the dialogs appear over the
 * calling screen.
 */
public class PaymentEnterActivity extends YiBaoBaseActivity {

	/**
	 * The prepay id is required. The source defaults to 0 and is sent with each pay request as
	 * pay_sub_source.
	 */
	public static final String EXTRA_PREPAY_ID = "prepay_id";
	public static final String EXTRA_PREPAY_SOURCE = "prepay_source";
	public static final String EXTRA_PAY_STATUS = "pay_status";
	/**
	 * Status values that doFinish writes under EXTRA_PAY_STATUS for the caller to read.
	 */
	public static final int PAY_STATUS_SUCCESS = 1;
	public static final int PAY_STATUS_FAILED = -1;
	public static final int PAY_STATUS_CANCELED = -2;
	public static final int PAY_STATUS_NETWORK_ERROR = -3;

	/**
	 * Both tags are set on the same card-list request, so the one response type can be routed to
	 * either the first load or a refresh after binding a card.
	 */
	private static final int KEY_GET_PREPAY_INFO = 1;
	private static final int KEY_UPDATE_CARD_LIST = 2;
	private static final int MESSAGE_TIME_UPDATE = 0;

	private String mPrepayId;
	private int mPrepaySource = 0;

	private FingerprintConfirmDialog mFingerprintConfirmDialog;
	private PaymentCancelDialog mPaymentCancelDialog;
	private PaymentChooseCardDialog mPaymentChooseCardDialog;
	private PaymentDetailsDialog mPaymentDetailsDialog;
	private PaymentManualDialog mPaymentManualDialog;

	/**
	 * Starts at 61 because the first tick lowers it before it is shown, so the label counts 60
	 * down to 1. stopSendCodeTime and the handler reset it to the same 61.
	 */
	private int mTimeCount = 61;
	/**
	 * The selected card. It is null when nothing payable is selected, and both pay methods then
	 * return without sending a request.
	 */
	private PaymentCard mPaymentCard;
	private PaymentInfo mPaymentInfo;
	/**
	 * True while the SMS countdown runs; the manual dialog checks it to refuse a second code
	 * request.
	 */
	private boolean mTimeUpdate = false;

	/**
	 * Each tick lowers the counter and reschedules itself one second later. Example: after a code
	 * is sent, the label shows 60 at once and 1 after 59 seconds. At 60 seconds the count reaches
	 * 0, the label resets and no further tick is queued.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MESSAGE_TIME_UPDATE) {
				// Once the activity is finishing, no further tick is rescheduled.
				if (isFinishing()) {
					return;
				}
				mTimeCount--;
				if (mTimeCount == 0) {
					if (mPaymentManualDialog != null) {
						mPaymentManualDialog.updateGetVerifyCodeState("获取验证码");
					}
					mTimeUpdate = false;
					mTimeCount = 61;
				} else {
					if (mPaymentManualDialog != null) {
						mPaymentManualDialog.updateGetVerifyCodeState("已发送(" + mTimeCount + ")");
					}
					mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
				}
			}
		}
	};

	//校验指纹
	private void showFingerprintConfirmDialog() {
		// Listeners are attached only when the dialog is first created, so showing it again does
		// not add duplicates.
		if (mFingerprintConfirmDialog == null) {
			mFingerprintConfirmDialog = new FingerprintConfirmDialog(this);
			mFingerprintConfirmDialog.setClickCancelListener(
					() -> {
						// Stops the sensor, offers the abandon dialog, and returns the details
						// dialog to its prepared state so confirm can be pressed again.
						stopAuthentication();
						showPaymentCancelDialog();
						if (mPaymentDetailsDialog != null) {
							mPaymentDetailsDialog.updatePayState(PaymentDetailsDialog.STATE_PREPARED);
						}
					});

			mFingerprintConfirmDialog.setItemSelectListener(item -> {
				//切换到银行卡
				if (item instanceof Integer) {
					int pos = (int) item;
					if (pos == FingerprintConfirmDialog.EVENT_INPUT_PASSWORD) {
						showPaymentManualDialog();
						mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_OUT);
						mPaymentManualDialog.startAnim(PaymentManualDialog.ANIM_RIGHT_IN);
						stopAuthentication();
					}
				}
			});
		}
		mFingerprintConfirmDialog.show();
		// The style is set on every show, which clears the retry style that onAuthenticationFailed
		// may have left.
		mFingerprintConfirmDialog.setStyle(FingerprintConfirmDialog.STYLE_CONFIRM_PAYMENT);
	}

	//放弃支付弹窗
	private void showPaymentCancelDialog() {
		// Continue goes on to manual entry. Abandon only slides the details dialog out and does
		// not finish the activity here.
		if (mPaymentCancelDialog == null) {
			mPaymentCancelDialog = new PaymentCancelDialog(this);

			//继续支付
			mPaymentCancelDialog.setClickCancelListener(() -> {
				showPaymentManualDialog();
				mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_OUT);
				mPaymentManualDialog.startAnim(PaymentManualDialog.ANIM_RIGHT_IN);
			});

			//放弃支付
			mPaymentCancelDialog.setClickOkListener(() -> mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_BOTTOM_OUT));
		}

		mPaymentCancelDialog.show();
	}

	//选择银行卡弹窗
	private void showPaymentChooseCardDialog() {
		if (mPaymentChooseCardDialog == null) {
			mPaymentChooseCardDialog = new PaymentChooseCardDialog(this);
			mPaymentChooseCardDialog.setItemSelectListener(item -> {
				if (item instanceof Integer) {
					int pos = (int) item;
					if (pos == PaymentChooseCardDialog.CLOSE_WINDOW) {
						mPaymentChooseCardDialog.dismiss();
						showPaymentDetailsDialog();
						mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_IN);
					} else if (pos == PaymentChooseCardDialog.BIND_NEW_CARD) {//添加银行卡
						gotoBindCard();
					}
				} else if (item instanceof PaymentCard) {
					// The picked card replaces mPaymentCard, which the manual dialog and both pay
					// requests read.
					PaymentCard bankCard = (PaymentCard) item;
					mPaymentChooseCardDialog.dismiss();
					mPaymentCard = bankCard;
					mPaymentDetailsDialog.updatePaymentCard(mPaymentCard);
					mPaymentDetailsDialog.show();
					mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_IN);
				}
			});
		}

		mPaymentChooseCardDialog.show();
		// The list is loaded from mPaymentInfo on every show, so a refresh after binding a card
		// shows up here.
		if (mPaymentInfo != null) {
			mPaymentChooseCardDialog.updatePaymentCardList(mPaymentInfo.getCard_list());
		}
		if (mPaymentCard != null) {
			// Marks the current card by its card number.
			mPaymentChooseCardDialog.updateSelectCard(mPaymentCard.getCard_no());
		}
	}

	//支付详情弹窗
	private void showPaymentDetailsDialog() {
		if (mPaymentDetailsDialog == null) {
			mPaymentDetailsDialog = new PaymentDetailsDialog(this);
			mPaymentDetailsDialog.setItemSelectListener(item -> {
				if (item instanceof Integer) {
					int pos = (int) item;
					if (pos == PaymentDetailsDialog.CLOSE_WINDOW) {
						mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_BOTTOM_OUT);
					} else if (pos == PaymentDetailsDialog.USE_PASSWORD) {//手动输入
						showPaymentManualDialog();
						mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_OUT);
						mPaymentManualDialog.startAnim(PaymentManualDialog.ANIM_RIGHT_IN);
					} else if (pos == PaymentDetailsDialog.CHOOSE_CARD) {//更换银行卡
						mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_OUT);
						showPaymentChooseCardDialog();
					} else if (pos == PaymentDetailsDialog.CONFIRM_PAY) {
						// The fingerprint route needs all of these: the server flag Is_open_TOUCH
						// equals 1 (null-checked, since it is boxed), the device supports
						// fingerprints and has some enrolled, and the selected card has
						// is_quickPay set to 1. If any check fails, manual entry opens instead.
						// For example, a null flag leads to the manual dialog.
						if (mPaymentInfo.getIs_open_TOUCH() != null
						    && mPaymentInfo.getIs_open_TOUCH() == 1 &&
						    FingerprintHelper.getInstance(PaymentEnterActivity.this).checkSupport()
						    && FingerprintHelper.getInstance(PaymentEnterActivity.this).hasEnrolledFingerprints()
						    && mPaymentCard != null && mPaymentCard.getIs_quickPay() == 1) {
							// The details dialog shows the touch-processing state before the
							// sensor starts listening.
							mPaymentDetailsDialog.updatePayState(PaymentDetailsDialog.STATE_PROCESS_TOUCH_PAY);
							showFingerprintConfirmDialog();
							startAuthentication();
						} else {
							showPaymentManualDialog();
							mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_OUT);
							mPaymentManualDialog.startAnim(PaymentManualDialog.ANIM_RIGHT_IN);
						}
					}
				}
			});
		}
		mPaymentDetailsDialog.show();
	}

	//输入银行卡弹窗
	private void showPaymentManualDialog() {
		if (mPaymentManualDialog == null) {
			mPaymentManualDialog = new PaymentManualDialog(this);
			mPaymentManualDialog.setItemSelectListener(item -> {
				if (item instanceof Integer) {
					// The labeled block lets the countdown guard skip getVerifyCode without
					// leaving the listener.
					let: {
						int index = (int) item;
						if (index == PaymentManualDialog.CLOSE_WINDOW) {
							showPaymentDetailsDialog();
							mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_IN);
							mPaymentManualDialog.startAnim(PaymentManualDialog.ANIM_RIGHT_OUT);
							// Closing cancels the countdown and resets the label, so the next
							// opening starts fresh.
							stopSendCodeTime();
						} else if (index == PaymentManualDialog.GET_VERIFY_CODE) {//获取验证码
							//倒计时中不重复发送
							if (mTimeUpdate) {
								break let;
							}
							getVerifyCode();
						} else if (index == PaymentManualDialog.CONFIRM_PAY) {//确认支付按钮
							doPayByPwd();
						}
					}
				}
			});
		}
		mPaymentManualDialog.show();
		// The card is set on every show, so the dialog reflects the latest selection.
		mPaymentManualDialog.setSelectPaymentCard(mPaymentCard);
	}

	private void stopSendCodeTime() {
		// Removes any queued tick first, so the handler cannot keep counting after the reset
		// below.
		mHandler.removeMessages(MESSAGE_TIME_UPDATE);
		if (mPaymentManualDialog != null) {
			mPaymentManualDialog.updateGetVerifyCodeState("获取验证码");
		}

		mTimeUpdate = false;
		mTimeCount = 61;
	}

	//跳转添加银行卡
	private void gotoBindCard() {
		// Request code 100 is matched in onActivityResult.
		Intent intent = new Intent(this, AddNewCardActivity.class);
		startActivityForResult(intent, 100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPrepayId = getIntent().getStringExtra(EXTRA_PREPAY_ID);
		mPrepaySource = getIntent().getIntExtra(EXTRA_PREPAY_SOURCE, 0);
		// Without a prepay id the activity finishes with FAILED before any layout is set.
		if (TextUtils.isEmpty(mPrepayId)) {
			doFinish(PAY_STATUS_FAILED);
			return;
		}
		setContentView(R.layout.common_transparent_layout);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful bind with request code 100 refetches the card list. The choose dialog
		// shows a refreshing state until the response or error handler resets it.
		if (resultCode == RESULT_OK && requestCode == 100) {
			getPrepayInfo(KEY_UPDATE_CARD_LIST);
			if (mPaymentChooseCardDialog != null) {
				mPaymentChooseCardDialog.updateState(PaymentChooseCardDialog.STATE_REFRESHING);
			}
		}
	}

	@Override
	public void initState() {
		// If the order is cached, the details dialog opens with no network call. It is created
		// before updatePaymentDetail runs so that it receives the info. Otherwise the order is
		// fetched behind the loading indicator.
		PaymentInfo paymentInfo = PrepayCacheHelper.getInstance().getPrepayInfo(mPrepayId);
		if (paymentInfo != null) {
			showPaymentDetailsDialog();
			mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_BOTTOM_IN);
			updatePaymentDetail(paymentInfo);
		} else {
			getPrepayInfo(KEY_GET_PREPAY_INFO);
		}
	}

	@Override
	public void initManager() {
		// The listener is set on the shared FingerprintHelper instance that startAuthentication
		// and stopAuthentication also use.
		FingerprintHelper.getInstance(this).setAuthenticationListener(new FingerprintHelper.AuthenticationListener() {

			@Override
			public void onAuthenticationError(int errorCode, CharSequence errString) {
				// Error code 5 returns with no toast and no change of dialog.
				if (errorCode == 5) {
					return;
				}
				// Any other error shows its message, closes the fingerprint dialog and falls back
				// to manual entry.
				MainAppLike.makeToast(errString.toString());
				if (mFingerprintConfirmDialog != null) {
					mFingerprintConfirmDialog.dismiss();
				}
				showPaymentManualDialog();
				mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_LEFT_OUT);
				mPaymentManualDialog.startAnim(PaymentManualDialog.ANIM_RIGHT_IN);
			}

			@Override
			public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

			}

			@Override
			public void onAuthenticationFailed() {
				// A finger that does not match only switches the dialog to its retry style; the
				// dialog stays open.
				if (mFingerprintConfirmDialog != null) {
					mFingerprintConfirmDialog.setStyle(FingerprintConfirmDialog.STYLE_CONFIRM_PAYMENT_AGAIN);
				}
			}

			@Override
			public void onAuthenticationSucceeded() {
				if (mFingerprintConfirmDialog != null) {
					mFingerprintConfirmDialog.dismiss();
				}
				if (mPaymentDetailsDialog != null) {
					mPaymentDetailsDialog.updatePayState(PaymentDetailsDialog.STATE_PROCESS_WITH_SERVER);
				}
				// The details dialog is set to server processing before the touch pay request goes
				// out.
				doPayByTouchID();
			}
		});
	}

	@Override
	public void initUI() {

	}

	@Override
	public boolean isTranslucent() {
		return true;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// Back always reports CANCELED, whatever state the dialogs are in.
		doFinish(PAY_STATUS_CANCELED);
	}

	private void gotoPaymentSuccess() {
		// Clears the whole prepay cache, not only this order's entry.
		PrepayCacheHelper.getInstance().clear();
		Intent intent;
		// Chooses the success screen by the card's cash value. For example, cash 25.5 is above
		// 0.01, so the remaining-balance screen gets the total and the cash. Cash of 0 or 0.01
		// leads to the plain success screen with an amount extra.
		if (mPaymentCard.getCash() > 0.01f) {
			intent = PaymentSuccessRemainActivity.getIntent(this, mPaymentInfo.getTotal_amount().doubleValue(), mPaymentCard.getCash());
		} else {
			intent = new Intent(this, PaymentSuccessActivity.class);
			if (mPaymentInfo != null) {
				intent.putExtra("amount", mPaymentInfo.getTotal_amount());
			}
		}

		startActivity(intent);
		doFinish(PAY_STATUS_SUCCESS);
	}

	/**
	 * The prepay id is returned with the status so the caller can tell which order finished.
	 */
	public void doFinish(int status) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PREPAY_ID, mPrepayId);
		intent.putExtra(EXTRA_PAY_STATUS, status);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * One request serves both the first load and the refresh, told apart by the tag. Only the
	 * first load shows the loading indicator.
	 */
	private void getPrepayInfo(int requestKey) {
		JbpGetCardListRequest request = new JbpGetCardListRequest();
		request.setTag(requestKey);
		JbpGetCardListEntity entity = new JbpGetCardListEntity();
		entity.setPrepay_id(mPrepayId);
		entity.setDevice_no(FingerprintHelper.getDeviceNo());
		entity.setUser_id(UserStateHelper.getInstance().getUserId());
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

		if (requestKey == KEY_GET_PREPAY_INFO) {
			setLoadingVisible(true);
		}
	}

	private void getVerifyCode() {
		if (mPaymentCard == null) {
			return;
		}
		JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
		JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
		entity.setMc_no(mPaymentCard.getCard_no());
		entity.setAuth_type(5);
		entity.setSend_type(1);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

		// The indicator is cleared when the send-code response arrives in onDataResonse.
		setLoadingVisible(true);
	}

	private void doPayByPwd() {
		if (mPaymentCard == null) {
			return;
		}
		String cardNo = mPaymentCard.getCard_no();
		String pwd = mPaymentManualDialog.getPassword();
		String cvv = mPaymentManualDialog.getCvvCode();
		String verifyCode = mPaymentManualDialog.getVerifyCode();

		JbpPayByPwdRequest request = new JbpPayByPwdRequest();
		JbpPayByPwdEntity entity = new JbpPayByPwdEntity();
		entity.setPrepay_id(mPrepayId);
		entity.setPay_sub_source(mPrepaySource);
		entity.setUser_id(UserStateHelper.getInstance().getUserId());
		entity.setCard_no(cardNo);
		// The password is sent as the MD5 of the card number joined with the password. For
		// example, card "6222" with password "1234" hashes "62221234", so the same password gives
		// a different hash for each card.
		entity.setCard_pw(MD5Utils.md5(cardNo + pwd));
		entity.setCvv(cvv);
		entity.setSms_verify_code(verifyCode);
		// Each request carries a fresh random nonce and a timestamp in seconds.
		entity.setNonce_str(UUID.randomUUID().toString());
		entity.setTimestamp(System.currentTimeMillis() / 1000 + "");
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}

	private void startAuthentication() {
		// Authentication starts only on a device that reports support.
		if (FingerprintHelper.getInstance(PaymentEnterActivity.this).checkSupport()) {
			FingerprintHelper.getInstance(PaymentEnterActivity.this).startAuthenticate();
		}
	}

	private void stopAuthentication() {
		if (FingerprintHelper.getInstance(PaymentEnterActivity.this) != null) {
			FingerprintHelper.getInstance(PaymentEnterActivity.this).stopAuthenticate();
		}
	}

	private void doPayByTouchID() {
		if (mPaymentCard == null) {
			return;
		}
		String cardNo = mPaymentCard.getCard_no();
		JbpPayByTOUCHIDRequest request = new JbpPayByTOUCHIDRequest();
		JbpPayByTOUCHIDEntity entity = new JbpPayByTOUCHIDEntity();
		entity.setPrepay_id(mPrepayId);
		entity.setPay_sub_source(mPrepaySource);
		entity.setUser_id(UserStateHelper.getInstance().getUserId());
		entity.setCard_no(cardNo);
		entity.setDevice_no(FingerprintHelper.getDeviceNo());
		// One timestamp is used for both the secret key and the timestamp field, so the two always
		// match.
		long currentTimeSecond = System.currentTimeMillis() / 1000;
		entity.setEncrypted_string(FingerprintHelper.getSecretKey(currentTimeSecond));
		entity.setTimestamp(currentTimeSecond + "");
		entity.setNonce_str(UUID.randomUUID().toString());
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}

	private void updatePaymentDetail(PaymentInfo paymentInfo) {
		if (paymentInfo != null) {
			mPaymentInfo = paymentInfo;
			List<PaymentCard> cardList = mPaymentInfo.getCard_list();
			// The first card becomes the default, but it is cleared if it cannot pay; later cards
			// are not tried. For example, if the list is [A that cannot pay, B], mPaymentCard ends
			// up null, not B. An empty list leaves mPaymentCard unchanged.
			if (cardList != null && cardList.size() > 0) {
				mPaymentCard = cardList.get(0);
				if (!mPaymentCard.isCanPay()) {
					mPaymentCard = null;
				}
			}

			// Both callers create the details dialog first, so it receives the info and card here.
			if (mPaymentDetailsDialog != null) {
				mPaymentDetailsDialog.updatePaymentInfo(mPaymentInfo);
				mPaymentDetailsDialog.updatePaymentCard(mPaymentCard);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every way out, including doFinish and back, so no countdown tick outlives the
		// activity.
		stopSendCodeTime();
	}

	@Override
	public void onDataError(BaseHttpRequest request) {
		if (request != null) {
			// A failed first load closes the activity with FAILED, while a failed refresh only
			// drops the refreshing state.
			if (request instanceof JbpGetCardListRequest) {
				int key = (int) ((JbpGetCardListRequest) request).getTag();
				if (key == KEY_GET_PREPAY_INFO) {
					doFinish(PAY_STATUS_FAILED);
				} else if (key == KEY_UPDATE_CARD_LIST) {
					if (mPaymentChooseCardDialog != null) {
						mPaymentChooseCardDialog.updateState(PaymentChooseCardDialog.STATE_NORMAL);
					}
				}
			}
			// A failed pay request puts its dialog back in the prepared state so the user can
			// retry.
			if (request instanceof JbpPayByPwdRequest) {
				if (mPaymentManualDialog != null) {
					mPaymentManualDialog.updatePayState(PaymentManualDialog.STATE_PREPARED);
				}
			}
			if (request instanceof JbpPayByTOUCHIDRequest) {
				if (mPaymentDetailsDialog != null) {
					mPaymentDetailsDialog.updatePayState(PaymentDetailsDialog.STATE_PREPARED);
				}
			}
		}
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result != null) {
			if (result instanceof JbpGetCardListRequest.Result) {
				setLoadingVisible(false);
				JbpGetCardListRequest.Result resultCardList = (JbpGetCardListRequest.Result) result;
				// A nonzero ret_code or missing info finishes the activity with FAILED, for a
				// refresh as well as the first load.
				if (resultCardList.ret_code == 0 && resultCardList.mPaymentInfo != null) {
					int key = (int) ((JbpGetCardListRequest.Result) result).getTag();
					if (key == KEY_GET_PREPAY_INFO) {
						showPaymentDetailsDialog();
						mPaymentDetailsDialog.startAnim(PaymentDetailsDialog.ANIM_BOTTOM_IN);
						updatePaymentDetail(resultCardList.mPaymentInfo);
					} else if (key == KEY_UPDATE_CARD_LIST) {
						// A refresh replaces mPaymentInfo but keeps the current mPaymentCard.
						mPaymentInfo = resultCardList.mPaymentInfo;
						if (mPaymentChooseCardDialog != null) {
							mPaymentChooseCardDialog.updateState(PaymentChooseCardDialog.STATE_NORMAL);
							mPaymentChooseCardDialog.updatePaymentCardList(resultCardList.mPaymentInfo.getCard_list());
						}
					}
				} else {
					doFinish(PAY_STATUS_FAILED);
				}
			}

			if (result instanceof EbGetMcartInfoRequest.Result) {
				setLoadingVisible(false);
				EbGetMcartInfoRequest.Result cartInfo = (EbGetMcartInfoRequest.Result) result;
				// On success the returned e-card list is stored in EcardListHelper.
				if (cartInfo.ret_code == 0) {
					List<MCard> eCardList = cartInfo.mMCardList;
					EcardListHelper.getInstance().setEcardList(eCardList);
				}
			}

			if (result instanceof JbcSendCardVerifyCodeRequest.Result) {
				setLoadingVisible(false);
				JbcSendCardVerifyCodeRequest.Result sendCodeResult = (JbcSendCardVerifyCodeRequest.Result) result;
				if (sendCodeResult.ret_code == 0) {
					MainAppLike.makeToast(sendCodeResult.ret_msg);
					// Any queued tick is removed before the new chain starts, so two countdowns
					// never run at once.
					mHandler.removeMessages(MESSAGE_TIME_UPDATE);
					mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
					mTimeUpdate = true;
				} else {
					MainAppLike.makeToast("验证码发送失败");
				}
			}

			if (result instanceof JbpPayByPwdRequest.Result) {
				setLoadingVisible(false);
				JbpPayByPwdRequest.Result paymentResult = (JbpPayByPwdRequest.Result) result;
				// On success the dialog closes and the success screen opens; on failure the dialog
				// goes back to prepared with no message from this handler.
				if (paymentResult.ret_code == 0) {
					if (mPaymentManualDialog != null) {
						mPaymentManualDialog.dismiss();
					}
					gotoPaymentSuccess();
				} else {
					if (mPaymentManualDialog != null) {
						mPaymentManualDialog.updatePayState(PaymentManualDialog.STATE_PREPARED);
					}
				}
			}

			if (result instanceof JbpPayByTOUCHIDRequest.Result) {
				setLoadingVisible(false);
				JbpPayByTOUCHIDRequest.Result paymentResult = (JbpPayByTOUCHIDRequest.Result) result;
				// Same outcome handling as password pay, applied to the details dialog that
				// started the fingerprint payment.
				if (paymentResult.ret_code == 0) {
					if (mPaymentDetailsDialog != null) {
						mPaymentDetailsDialog.dismiss();
					}
					gotoPaymentSuccess();
				} else {
					if (mPaymentDetailsDialog != null) {
						mPaymentDetailsDialog.updatePayState(PaymentDetailsDialog.STATE_PREPARED);
					}
				}
			}
		}
	}
}

/*
 * Lists the user's cards and routes a tap to the flow named by the SELECT_* type passed in the
 * launching intent. mSelectType controls three things: which EcardListHelper list feeds the
 * adapter, what the item-click listener does, and the screen title. Photo-claim taps first check
 * the card's stored bank account, using the isHuaxiaBank and isYinLian helpers, before the claim
 * hint page opens. Payment taps check the card state, and claim-record taps check isAllowPay, to
 * choose between a native screen and a web page. The screen sends no requests of its own, so
 * onDataResonse and onClick do nothing.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CheckAccountBankDialog;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.activity.ecard.adapter.EcardChooseAdapter;
import com.norvidor.doctor.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

import model.MCard;

/**
 * 选择智能卡，例如选择智能卡去支付
 */
public class EcardChooseActivity extends YiBaoBaseActivity {
    /**
     * Callers put one of the SELECT_* values under this key. An unknown value loads the full card
     * list, makes taps do nothing and sets no title.
     */
    public static final String EXTRA_SELECT = "selectType";
    public static final int SELECT_QRCODE_PAY = 1;
    public static final int SELECT_CLAIM_RECORD = 2;
    public static final int SELECT_PHOTO_CLAIM_CASE = 3;
    public static final int SELECT_PHOTO_CLAIM_ERROR_CASE = 4;
    public static final int SELECT_PHOTO_CLAIM_PROGRESS = 5;
    private int mSelectType;

    private ListView mEcardListView;
    private EcardChooseAdapter mEcardChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // With no extra, the screen acts as the QR-code payment picker.
        mSelectType = intent.getIntExtra(EXTRA_SELECT, SELECT_QRCODE_PAY);
        setContentView(R.layout.activity_ecard_choose);
    }

    @Override
    public void initUI() {
        mEcardListView = (ListView) this.findViewById(R.id.listview_ecard);
    }

    @Override
    public void initManager() {
        mEcardChooseAdapter = new EcardChooseAdapter(this);
        // Claim-case and error-case types use the photo-claim list and QR payment uses the
        // pay-allowed list. Progress, claim record and unknown types all use the full list.
        if (mSelectType == SELECT_PHOTO_CLAIM_CASE || mSelectType == SELECT_PHOTO_CLAIM_ERROR_CASE) {
            mEcardChooseAdapter.updateData(EcardListHelper.getInstance().getEcardListForPhotoClaim());
        } else {
            if (mSelectType == SELECT_QRCODE_PAY) {
                mEcardChooseAdapter.updateData(EcardListHelper.getInstance().getEcardListAllowPay());
            } else {
                mEcardChooseAdapter.updateData(EcardListHelper.getInstance().getEcardList());
            }
        }

        mEcardListView.setAdapter(mEcardChooseAdapter);
        mEcardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if (mSelectType == SELECT_PHOTO_CLAIM_CASE) {
                    MCard card = mEcardChooseAdapter.getItem(position);
                    // Only cards whose ID info came from the server go through the bank checks.
                    // Every other card opens the claim hint page straight away.
                    if (EcardListHelper.getInstance().isIDcardInfoFromServer(card)) {
                        // If any of bank, account number or account name is empty, the tap stops
                        // here. Only cards matching isHuaxiaBank or isYinLian get the update-bank
                        // dialog; for other cards nothing visible happens.
                        if (TextUtils.isEmpty(card.getOpeningBank()) || TextUtils.isEmpty(card.getAccountNum()) || TextUtils.isEmpty(card.getAccountName())) {
                            if (EcardListHelper.isHuaxiaBank(card) || EcardListHelper.isYinLian(card)) {
                                showHuxiaErrorBankDialog();
                            }
                            return;
                        }
                        if (EcardListHelper.isHuaxiaBank(card) || EcardListHelper.isYinLian(card)) {
                            // A matching card with a full account still needs bank check state 1.
                            // Any other state shows the update-bank dialog and stops.
                            if (card.getBankCheckState() != 1) {
                                showHuxiaErrorBankDialog();
                                return;
                            }
                        }
                        // A matching card that passes both checks must confirm its account in a
                        // dialog, whose OK button opens the same hint page. A non-matching card
                        // with a full account falls through to open it directly.
                        if (EcardListHelper.isHuaxiaBank(card) || EcardListHelper.isYinLian(card)) {
                            showCheckAccountBankDialog(card);
                            return;
                        }
                    }
                    startActivity(PhotoClaimHintWebActivity.getIntent(EcardChooseActivity.this, card.getMcNO(), 2));

                } else if (mSelectType == SELECT_PHOTO_CLAIM_PROGRESS) {
                    MCard card = mEcardChooseAdapter.getItem(position);
                    // The progress URL is built by plain string concatenation: CLAIM_RECORD_URL,
                    // then the card number, "&canPhotoClaim=1" and the unit id. No values are
                    // encoded.
                    String strUrl = ActivityUtils.CLAIM_RECORD_URL + card.getMcNO() + "&canPhotoClaim=1" + "&unitId=" + card.getUnitId();
                    ActivityUtils.goToWebpage(EcardChooseActivity.this, strUrl, "拍照理赔记录", null, true, true);

                } else if (mSelectType == SELECT_PHOTO_CLAIM_ERROR_CASE) {
                    // no item action for problem cases

                } else if (mSelectType == SELECT_QRCODE_PAY) {
                    MCard card = mEcardChooseAdapter.getItem(position);
                    String mcState = card.getMcState();
                    // Payment needs the card state to equal this exact string. Any other state
                    // shows a toast that quotes the state and opens nothing.
                    if (mcState.equals("正常")) {
                        // isJianYi cards go to goToJYSMZF with the holder's name, PIN, mobile and
                        // card number, an empty string and "paycode"; every other card goes to
                        // goWebSMZP.
                        if (EcardListHelper.isJianYi(card)) {
                            ActivityUtils.goToJYSMZF(EcardChooseActivity.this, card.getName(), card.getPIN(), card.getMcMobile(), card.getMcNO(), "", "paycode");
                        }else {
                            ActivityUtils.goWebSMZP(EcardChooseActivity.this, card);
                        }
                    } else {
                        MainAppLike.makeToast("该卡处于" + mcState + "状态，无法使用支付功能");
                    }
                } else if (mSelectType == SELECT_CLAIM_RECORD) {
                    MCard card = mEcardChooseAdapter.getItem(position);
                    // Pay-allowed cards open the native AdvancesRecordActivity with the card
                    // number under "cardid". Other cards open the web claim record, whose URL
                    // suffix and page title come from CustomerConfig for that card.
                    if (EcardListHelper.getInstance().isAllowPay(card)) {
                        Intent intent = new Intent(EcardChooseActivity.this, AdvancesRecordActivity.class);
                        intent.putExtra("cardid", card.getMcNO());
                        startActivity(intent);
                    } else {
                        String url = ActivityUtils.CLAIM_RECORD_URL + card.getMcNO() + CustomerConfig.getTpaLpxc(card) + "&unitId=" + card.getUnitId();
                        ActivityUtils.goToWebpage(EcardChooseActivity.this, url, CustomerConfig.getFzflpH5Title(card), null, true, true);
                    }
                }
            }
        });
    }

    @Override
    public void initState() {
        if (mSelectType == SELECT_PHOTO_CLAIM_CASE) {
            this.setTitle("拍照理赔");

        } else if (mSelectType == SELECT_PHOTO_CLAIM_ERROR_CASE) {
            this.setTitle("问题案件");

        } else if (mSelectType == SELECT_PHOTO_CLAIM_PROGRESS) {
            this.setTitle("拍照理赔进度");

        } else if (mSelectType == SELECT_QRCODE_PAY) {
            this.setTitle(CustomerConfig.getSMZPText());

        } else if (mSelectType == SELECT_CLAIM_RECORD) {
            this.setTitle("理赔记录");
        }
        // The title bar is shown for every type, including an unknown one that sets no title.
        setTitleBarVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the account-confirmation dialog. OK opens the claim hint page for the card; cancel
     * sends isHuaxiaBank or isYinLian cards to the bank-card update page and shows a notice for
     * any other card.
     */
    private void showCheckAccountBankDialog(MCard currentCard) {
        CheckAccountBankDialog checkAccountBankDialog = new CheckAccountBankDialog(this);
        checkAccountBankDialog.setClickCancelListener(() -> {
            if (EcardListHelper.isHuaxiaBank(currentCard) || EcardListHelper.isYinLian(currentCard)) {
                ActivityUtils.goToWebpage(this, ActivityUtils.BANK_CARD_UPDATE_URL);
            } else {
                NotifyMessageDialog dialog = new NotifyMessageDialog(this);
                dialog.show();
                dialog.setMessage("温馨提醒", "请联系单位保险经办人更新账号");
                dialog.setMessageGrivity(1);
            }
        });
        checkAccountBankDialog.setClickOkListener(() -> startActivity(PhotoClaimHintWebActivity.getIntent(this, currentCard.getMcNO(), 2)));
        checkAccountBankDialog.show();
        // The card is handed to the dialog only after show(), in that order.
        checkAccountBankDialog.update(currentCard);
    }

    /**
     * Shows a two-button dialog whose right button opens BANK_CARD_UPDATE_URL. The setters are
     * chained, so each one returns the dialog.
     */
    private void showHuxiaErrorBankDialog() {
        CommonConfirmNoTipDialog huxiaErrorDialog = new CommonConfirmNoTipDialog(this);
        huxiaErrorDialog.show();
        huxiaErrorDialog.setLeftText("取消").setRightText("立即前往").setRightClickListener(() -> ActivityUtils.goToWebpage(this, ActivityUtils.BANK_CARD_UPDATE_URL))
                .setTips("您没有留存有效银行卡信息，请前往更新银行卡信息");
    }
}

/*
 * Collects the extra details a card still needs before it can be used: photos of the front and
 * back of an ID, a signature, and a registration form, each switched on by its own launch flag.
 * getLauncherIntent packs the card details and flags into the Intent, initManager unpacks them,
 * and initState shows only the needed sections. The signature and the form are filled in on other
 * pages and kept in the EcardListHelper singleton, and onResume shows whether each is done. On
 * submit, each required part is checked, the ID photos are uploaded first when needed, and a PUT
 * request then sends a CardCompleteBean built from all of them.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.CommAppUtils;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.ActivateCardInfo;
import com.norvidor.doctor.mvp.data.entity.FileUpload;
import com.norvidor.xingye.R;
import com.norvidor.xingye.usecase.Bucket;
import com.norvidor.xingye.usecase.FileUploadUseCase;
import com.norvidor.xingye.usecase.UseCase;
import com.norvidor.xingye.usecase.UseCaseHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.umeng.analytics.MobclickAgent;

import entity.RegForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.UrlUtils;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.entity.CardCompleteBean;
import norvidor.protocal.base.restful.requestbody.CompletmentCardRequestBody;
import norvidor.protocal.base.restful.response.CompletementCardResponse;

import model.MCard;

public class EcardComplementAutoSizeActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Request codes handed to the photo picker; onActivityResult uses them to tell a front photo
     * from a back photo.
     */
    public static final int REQUEST_ID_FRONT = 1;
    public static final int REQUEST_ID_BACK = 2;
    /**
     * Bundle keys shared by getLauncherIntent and initManager; EXTRA_SIGNATURE_REG carries the
     * needReg flag.
     */
    public static final String EXTRA_ACTIVATE_CARD_INFO = "activate_card_info";
    public static final String EXTRA_IDENTITY_IMG = "needIdentity";
    public static final String EXTRA_SIGNATURE_IMG = "needSignature";
    public static final String EXTRA_SIGNATURE_REG = "needReg";
    /**
     * Card details built in getLauncherIntent and read back in initManager; supplies the card
     * number, URL parameters, ID number and mobile number.
     */
    private ActivateCardInfo mActivateCardInfo;

    /**
     * The three flags are set once in initManager and decide which sections initState shows, what
     * the submit click checks and what submit() adds to the request.
     */
    private boolean needIdentity;
    private boolean needSignature;
    private boolean needReg;
    private ConstraintLayout mRlIdentity;
    private TextView mTvTrouble;
    private AppCompatImageView mIvIdFront;
    private AppCompatImageView mIvIdBack;

    /**
     * Maps each picked local path to "identity_img1" (front) or "identity_img2" (back), so that
     * URLs returned by the upload can be matched back to their side by original path.
     */
    private HashMap<String, String> mImageTypeMap = new HashMap<>();
    private RelativeLayout mLayoutAgree, mLayoutSign, mLayoutReg;
    private Button mSubmitButton;
    private PhotoPickerDialog mDialog;
    /**
     * Rebuilt on every submit click, then filled by the upload callback and by submit() before it
     * is sent.
     */
    private CardCompleteBean mCardCompleteBean;
    private TextView mTextPromise1;
    private CheckBox mCheckBoxAgree;
    private TextView mTvSigned;
    private ImageView mIvUnSignedArrow;
    private TextView mTvComplementTips;
    private ImageView mIvUnRegArrow;
    private TextView mTvReged;
    /**
     * Local paths of picked ID photos in the order they were picked; created in initUI, used for
     * the duplicate check, the "at least two photos" rule and the upload list.
     */
    private List<String> mImagelist;
    private View mLayoutCheckAgreement;

    /**
     * The needSign and needUserIdcard values stored here come from card fields equal to 1, while
     * the three boolean parameters are what this screen acts on. The card password is left empty,
     * and both Id_no and pin are taken from getPIN.
     */
    public static Intent getLauncherIntent(Context context, MCard card, boolean needIdentity,
                                           boolean needSignature, boolean needReg) {
        ActivateCardInfo activateCardInfo = new ActivateCardInfo();
        activateCardInfo.setCardPassword("");
        activateCardInfo.setCardHaveCVV2Code(card.getHave_cvv2());
        activateCardInfo.setCardIssuser(card.getIssuer().shortValue());
        activateCardInfo.setCardNO(card.getMcNO());
        activateCardInfo.setCustomerType(card.getCustomer_type());
        activateCardInfo.setNeedSign(card.getNeedSignature() == 1);
        activateCardInfo.setNeedUserIdcard(card.getNeedUserImages() == 1);
        activateCardInfo.setInsuranceCompany(card.getInsuranceCompany());
        activateCardInfo.setUnitId(card.getUnitId());
        activateCardInfo.setAgtId(card.getAgtId());
        activateCardInfo.setId_no(card.getPIN());


        activateCardInfo.setMcMobile(card.getMcMobile());
        activateCardInfo.setAgtName(card.getAgtName());
        activateCardInfo.setPin(card.getPIN());

        Intent intent = new Intent(context, EcardComplementAutoSizeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ACTIVATE_CARD_INFO, activateCardInfo);
        bundle.putBoolean(EXTRA_IDENTITY_IMG, needIdentity);
        bundle.putBoolean(EXTRA_SIGNATURE_IMG, needSignature);
        bundle.putBoolean(EXTRA_SIGNATURE_REG, needReg);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Works on the object returned by CommAppUtils.copy of the saved form. When the start date
     * equals the literal "1900年01月01日", both validity dates are set to null. Only submit() calls
     * it, after onClick has confirmed that a saved form exists.
     */
    private RegForm convertRegForm() {
        RegForm regForm = (RegForm) CommAppUtils.copy(EcardListHelper.getInstance().getRegForm());
        if (TextUtils.equals("1900年01月01日", regForm.getValidity_start())) {
            regForm.setValidity_end(null);
            regForm.setValidity_start(null);
        }
        return regForm;
    }

    /**
     * Builds a minimal MCard from mActivateCardInfo; the agent name is set to "" and then set to
     * the stored agent name.
     */
    private MCard getMcard() {
        MCard mCard = new MCard();
        mCard.setMcNO(mActivateCardInfo.getCardNO());
        mCard.setIssuer((short) mActivateCardInfo.getCardIssuser());
        mCard.setAgtName("");
        mCard.setInsuranceCompany(mActivateCardInfo.getInsuranceCompany());
        mCard.setHide_apps("");
        mCard.setUnitName("");
        mCard.setAgtName(mActivateCardInfo.getAgtName());
        return mCard;
    }

    /**
     * Builds "?iCompany=<company>&unitId=<unit>&agtId=<agent>" with URL-encoded values. For
     * example, a null company, unit 12 and agent "a" give "?iCompany=&unitId=12&agtId=a". Any
     * exception yields "", so the target page then opens with no parameters.
     */
    private String getWebParam() {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("?iCompany=");
            if (mActivateCardInfo.getInsuranceCompany() != null) {
                urlBuilder.append(UrlUtils.urlEncoder(mActivateCardInfo.getInsuranceCompany()));
            }
            urlBuilder.append("&unitId=").append(UrlUtils.urlEncoder(String.valueOf(mActivateCardInfo.getUnitId())));
            urlBuilder.append("&agtId=").append(UrlUtils.urlEncoder(mActivateCardInfo.getAgtId()));
            return urlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * One dialog is created lazily and reused; the request code is reset on each call so the
     * result comes back to onActivityResult with the side that was tapped, and only one image can
     * be chosen.
     */
    private void showPhotoDialog(int requestId) {
        if (mDialog == null) {
            mDialog = new PhotoPickerDialog(this);
        }

        mDialog.setMaxSelector(1);
        mDialog.setRequestCode(requestId);
        mDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autosize_ecard_complement);
        // Clears any form left from an earlier visit, so onResume shows the form as unfilled and
        // submit requires a new one.
        EcardListHelper.getInstance().saveRegForm(null);
    }

    /**
     * Called from onClick directly, or from the upload success callback, so mCardCompleteBean
     * already holds the card number and any photo URLs. On success it shows a toast and closes the
     * screen; a server failure shows its message and leaves the screen open. Transport errors go
     * to handleError.
     */
    private void submit(CompletmentCardRequestBody requestBody) {
        if (needSignature) {
            mCardCompleteBean.setSignature_img(EcardListHelper.getInstance().getActivateCardSignPicture());
        }
        if (needReg) {
            RegForm regForm = convertRegForm();
            // When both are required, the signature is also placed inside the registration form,
            // as well as on the bean itself.
            if (needSignature) {
                regForm.setSign_img(EcardListHelper.getInstance().getActivateCardSignPicture());
            }
            mCardCompleteBean.setIdentity_reg(regForm);
        }
        requestBody.setCardCompleteBean(mCardCompleteBean);
        RestfulRequest request = new RestfulRequest(Request.Method.PUT, requestBody,
                new RestfulResponseListener<CompletementCardResponse>() {
                    @Override
                    public void onResponse(CompletementCardResponse response) {
                        setLoadingVisible(false);
                        if (response.isSuccess()) {
                            MainAppLike.makeToast("提交成功!");
                            finish();
                        } else {
                            MainAppLike.makeToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError exception) {
                        handleError(exception);
                    }
                });
        addRequest(request);
    }

    /**
     * The signature row and the agreement checkbox are mutually exclusive, which matches the
     * submit check: a signature is required when needSignature is set, and the ticked checkbox is
     * required otherwise.
     */
    private void toggleSignLayout() {
        if (needSignature) {
            mLayoutCheckAgreement.setVisibility(View.GONE);
            mLayoutSign.setVisibility(View.VISIBLE);
        } else {
            mLayoutCheckAgreement.setVisibility(View.VISIBLE);
            mLayoutSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ID_FRONT || requestCode == REQUEST_ID_BACK) {
                // Rejects an image that is already in mImagelist, so the same picture cannot be
                // used for both front and back; nothing is shown or stored in that case.
                if (mImagelist.contains(PhotoPickerDialog.getFirstPath(this, PictureSelector.obtainSelectorList(data)))) {
                    MainAppLike.makeToast("请不要添加重复图片");
                    return;
                }
            }
            // 图片选择结果回调
            String firstPath = PhotoPickerDialog.getFirstPath(this, PictureSelector.obtainSelectorList(data));
            switch (requestCode) {
                case REQUEST_ID_FRONT:
                    // Shows the image in the tapped slot (with a default drawable as placeholder
                    // and on error) and records the path with its side tag for the upload.
                    ImageLoader.loadImageWithPlaceAndError(mIvIdFront, firstPath, R.drawable.report_default, R.drawable.report_default);
                    mImagelist.add(firstPath);
                    mImageTypeMap.put(firstPath, "identity_img1");
                    break;
                case REQUEST_ID_BACK:
                    ImageLoader.loadImageWithPlaceAndError(mIvIdBack, firstPath, R.drawable.report_default, R.drawable.report_default);
                    mImagelist.add(firstPath);
                    mImageTypeMap.put(firstPath, "identity_img2");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left empty; the request this screen sends reports through its own RestfulResponseListener.
     */
    @Override
    public void onDataResponse(BaseHttpResult result) {

    }

    @Override
    public void initUI() {
        mLayoutSign = (RelativeLayout) findViewById(R.id.layout_sign);
        mSubmitButton = (Button) findViewById(R.id.activation_button);
        mTvSigned = (TextView) findViewById(R.id.tv_signed);
        mIvUnSignedArrow = (ImageView) findViewById(R.id.iv_un_signed_arrow);
        mTvComplementTips = (TextView) findViewById(R.id.tv_complement_tip);
        mIvUnRegArrow = (ImageView) findViewById(R.id.iv_un_reg_arrow);
        mLayoutReg = (RelativeLayout) findViewById(R.id.layout_reg);
        mTvReged = (TextView) findViewById(R.id.tv_reged);
        mLayoutCheckAgreement = findViewById(R.id.layout_check_agreement);
        mTextPromise1 = (TextView) findViewById(R.id.register_promise);
        mCheckBoxAgree = (CheckBox) findViewById(R.id.register_agree_checkbox);
        mLayoutAgree = (RelativeLayout) findViewById(R.id.register_agree_checkbox_layout);
        mRlIdentity = (ConstraintLayout) findViewById(R.id.rl_identity);
        mTvTrouble = (TextView) findViewById(R.id.tv_trouble);
        mIvIdFront = (AppCompatImageView) findViewById(R.id.iv_id_front);
        mIvIdBack = (AppCompatImageView) findViewById(R.id.iv_id_back);

        // Every clickable view routes to onClick, which tells them apart by identity.
        mIvIdFront.setOnClickListener(this);
        mLayoutSign.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        mIvIdBack.setOnClickListener(this);
        mLayoutReg.setOnClickListener(this);
        mTextPromise1.setOnClickListener(this);
        mLayoutAgree.setOnClickListener(this);
        mTvTrouble.setOnClickListener(this);
        mImagelist = new ArrayList<>();
    }

    @Override
    public void initManager() {
        // Without extras, all three flags stay false and mActivateCardInfo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActivateCardInfo = bundle.getParcelable(EXTRA_ACTIVATE_CARD_INFO);
            needIdentity = bundle.getBoolean(EXTRA_IDENTITY_IMG);
            needSignature = bundle.getBoolean(EXTRA_SIGNATURE_IMG);
            needReg = bundle.getBoolean(EXTRA_SIGNATURE_REG);
        }
    }

    /**
     * The back key is ignored, and initState also hides the back icon, so the screen closes only
     * after a successful submit or through the trouble dialog.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("信息补全");
        setBackIconVisible(false);
        // Sections start hidden in the layout and are only made visible here according to the
        // flags; toggleSignLayout already shows the signature row when a signature is needed.
        toggleSignLayout();
        mTvComplementTips.setText(getString(R.string.tips_complete));

        if (needReg) {
            mLayoutReg.setVisibility(View.VISIBLE);
        }

        if (needIdentity) {
            mRlIdentity.setVisibility(View.VISIBLE);
        }

        if (needSignature) {
            mLayoutSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored signature so the next launch starts unsigned.
        EcardListHelper.getInstance().setActivateCardSignPicture("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when returning from the signature page or the form page, which store their
        // results in EcardListHelper, so the done/arrow markers follow the current state.
        if (needSignature) {
            if (TextUtils.isEmpty(EcardListHelper.getInstance().getActivateCardSignPicture())) {
                mTvSigned.setVisibility(View.GONE);
                mIvUnSignedArrow.setVisibility(View.VISIBLE);
            } else {
                mTvSigned.setVisibility(View.VISIBLE);
                mIvUnSignedArrow.setVisibility(View.GONE);
            }
        }

        if (needReg) {
            if (EcardListHelper.getInstance().getRegForm() == null) {
                mTvReged.setVisibility(View.GONE);
                mIvUnRegArrow.setVisibility(View.VISIBLE);
            } else {
                mTvReged.setVisibility(View.VISIBLE);
                mIvUnRegArrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mIvIdFront) {
            showPhotoDialog(REQUEST_ID_FRONT);
        } else if (view == mIvIdBack) {
            showPhotoDialog(REQUEST_ID_BACK);
        } else if (view == mLayoutSign) {
            // Once a signature exists, its encoded URL is appended as sign_pic_url so the page
            // opens with it.
            if (TextUtils.isEmpty(EcardListHelper.getInstance().getActivateCardSignPicture())) {
                ActivityUtils.goToWebpage(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY +
                        getWebParam());
            } else {
                ActivityUtils.goToWebpage(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY +
                        getWebParam() + "&sign_pic_url=" +
                        EcardListHelper.getInstance().getActivateCardSignPictureEncode());
            }
        } else if (view == mLayoutReg) {
            // Passes the current form (null on the first visit) and !needSignature to the
            // supplement page.
            ActivityUtils.gotoSupplement(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT +
                    getWebParam(), EcardListHelper.getInstance().getRegForm(), !needSignature);
        } else if (view == mSubmitButton) {
            // Checks run in this order: signature or agreement, then ID photos, then the form. The
            // first one that fails shows a toast and stops the submit.
            if (needSignature) {
                if (TextUtils.isEmpty(EcardListHelper.getInstance().getActivateCardSignPicture())) {
                    MainAppLike.makeToast(getString(R.string.please_complete_sign));
                    return;
                }
            } else {
                if (!mCheckBoxAgree.isChecked()) {
                    MainAppLike.makeToast(getString(R.string.please_read_account_protocol));
                    return;
                }
            }

            if (needIdentity) {
                // Both sides are required; for example, with only the front picked the size is 1
                // and the submit is refused.
                if (mImagelist.size() < 2) {
                    MainAppLike.showToastCenter("请上传证件正、反面的影像");
                    return;
                }
            }

            if (needReg) {
                RegForm form = EcardListHelper.getInstance().getRegForm();
                if (form == null) {
                    MainAppLike.showToastCenter("请补全信息");
                    return;
                }

                // The ID number and phone from the card info replace whatever the form holds, and
                // the form is saved back so convertRegForm picks them up.
                form.setId_no(mActivateCardInfo.getId_no());
                form.setPhone(mActivateCardInfo.getMcMobile());
                EcardListHelper.getInstance().saveRegForm(form);
            }

            mCardCompleteBean = new CardCompleteBean();
            CompletmentCardRequestBody requestBody = new CompletmentCardRequestBody();
            mCardCompleteBean.setCard_no(mActivateCardInfo.getCardNO());
            // The user's token is sent as a Bearer Authorization header.
            requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
            if (needIdentity) {
                //先上传证件图片，再补全信息
                UseCaseHandler.getInstance().execute(new FileUploadUseCase(), new FileUploadUseCase.RequestValues(mImagelist, Bucket.IDENTITY_IMG),
                        new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                            @Override
                            public void onSuccess(FileUploadUseCase.ResponseValue response) {
                                for (FileUpload upload : response.getUploadList()) {
                                    if (CompletmentCardRequestBody.IDENTITY_IMG1.equals(mImageTypeMap.get(upload.getOriginalPath()))) {
                                        mCardCompleteBean.setIdentity_img1(upload.getUrl());
                                    } else {
                                        mCardCompleteBean.setIdentity_img2(upload.getUrl());
                                    }
                                }
                                submit(requestBody);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                // On an upload failure nothing is submitted; the loader is hidden
                                // and the error is shown.
                                setLoadingVisible(false);
                                MainAppLike.makeToast(errorMessage);
                            }
                        });
            } else {
                submit(requestBody);
            }


            // The loader is shown after starting either path; the response or error callbacks hide
            // it again.
            setLoadingVisible(true);
        } else if (view == mTextPromise1) {
            try {
                // Unlike getWebParam, this string has no leading "?iCompany=" and is passed to
                // gotoAppProtocol as is; exceptions are only logged.
                StringBuilder urlBuilder = new StringBuilder();
                if (mActivateCardInfo.getInsuranceCompany() != null) {
                    urlBuilder.append(UrlUtils.urlEncoder(mActivateCardInfo.getInsuranceCompany()));
                }
                urlBuilder.append("&unitId=").append(UrlUtils.urlEncoder(String.valueOf(mActivateCardInfo.getUnitId())));
                urlBuilder.append("&agtId=").append(UrlUtils.urlEncoder(mActivateCardInfo.getAgtId()));
                String url = urlBuilder.toString();
                ActivityUtils.gotoAppProtocol(this, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == mLayoutAgree) {
            // Tapping the row flips the checkbox.
            if (mCheckBoxAgree.isChecked()) {
                mCheckBoxAgree.setChecked(false);
            } else {
                mCheckBoxAgree.setChecked(true);
            }
        } else if (view == mTvTrouble) {
            // Confirming the dialog runs onTroubleClick.
            CommonConfirmDialog dialog = new CommonConfirmDialog(this);
            dialog.show();
            dialog.setTitleName("您是否遇到问题?")
                    .setMsg("点击确定可退出本页面，并在下次打开 App 之前不会弹出该界面")
                    .setConfirmText("确认")
                    .setClickOkListener(this::onTroubleClick);
        }
    }

    /**
     * Reports the card number, the three flags and the visibility of each section to analytics as
     * an error, stores "no_check_card" as true, and closes the screen.
     */
    private void onTroubleClick() {
        MobclickAgent.reportError(this, "card = [" + mActivateCardInfo.getCardNO() + "], identity_img = [" + needIdentity + "], signature_img = [" + needSignature + "], signature_reg = [" + needReg + "], mLayoutSign.getVisibility() = " + mLayoutSign.getVisibility() + ", mLayoutReg.getVisibility() = " + mLayoutReg.getVisibility() + ", mRlIdentity.getVisibility() = " + mRlIdentity.getVisibility());
        PreferenceUtils.putBoolean(this, "no_check_card", true);
        finish();
    }
}

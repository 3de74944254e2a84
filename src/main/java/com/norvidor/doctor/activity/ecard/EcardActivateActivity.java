package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.Check;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.MD5Utils;
import com.welveto.utils.UrlUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.CommonAlertDialog;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.activity.ecard.request.SaveEcardActivateRequest;
import com.norvidor.doctor.common.SpannableStringUtils;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.entity.ActivateCardInfo;
import com.norvidor.doctor.mvp.data.BaseResult;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem;
import com.norvidor.doctor.mvp.data.entity.PhotoVo;
import com.norvidor.doctor.mvp.data.old.BaseResponse;
import com.norvidor.doctor.mvp.data.old.request.EbCheckXYIdentityNoRequest;
import com.norvidor.doctor.mvp.data.old.request.SendMessageVerifyCodeRequest;
import com.norvidor.doctor.mvp.data.old.respone.EbCheckXYIdentityNoResponse;
import com.norvidor.doctor.mvp.data.request.CheckIdentityRequest;
import com.norvidor.doctor.mvp.data.response.CheckIdentityResponse;
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter;
import com.norvidor.doctor.view.ImageViewWithDelLayout;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;
import com.norvidor.xingye.usecase.Bucket;
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase;
import com.norvidor.xingye.usecase.UseCase;
import com.norvidor.xingye.usecase.UseCaseHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import entity.RegForm;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import norvidor.DES3Utils;
import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbActiveCardRequest;
import norvidor.protocal.ecard.request.entity.EbActiveCardEntity;
import norvidor.protocal.user.request.JbuBindEbCardRequest;

import model.ImgUrl;
import model.MCard;
import model.NotActiveCard;

import org.jetbrains.annotations.NotNull;

/**
 * Implements DelCallback so that the four single-photo slots report their delete taps to
 * onDelClick.
 */
public class EcardActivateActivity extends YiBaoBaseAutoSizeActivity implements ImageViewWithDelLayout.DelCallback {

    /**
     * Launch modes stored in mEcardTag; getIntExtra falls back to ECARD_LOGIN when the extra is
     * missing, and activateSuccess picks its navigation from the mode.
     */
    public static final int ECARD_LOGIN = 0;
    public static final int ECARD_INSURANCE = 1;
    public static final int ECARD_BIND = 2;
    /**
     * Intent extra key for the launch mode; the HAVEBIND key below is read only in login mode.
     */
    public static final String ECARD_TAG = "mcard_tag";
    public static final String ECARD_HAVEBIND = "mcard_havebind";

    public static final String EXTRA_ACTIVATE_CARD_INFO = "activate_card_info";

    /**
     * Request codes handed to the photo picker and matched again in onActivityResult to tell which
     * slot the chosen images belong to.
     */
    public static final int REQUEST_ID_FRONT = 17;
    public static final int REQUEST_ID_BACK = 18;
    public static final int REQUEST_RELATIONSHIP = 19;
    public static final int REQUEST_CHECK_FACE = 20;
    public static final int REQUEST_HOLD_1 = 21;
    public static final int REQUEST_HOLD_2 = 22;

    /**
     * Used as the header type name and as the image classification of relationship photos, and as
     * the starting value of mSelectPhotoType.
     */
    public static final String TYPE_RELATIONSHIP = "关系证明";
    /**
     * 是否支持支付
     */
    private boolean mSupportPay = false;
    // 手机验证码
    // 记时器的总时间
    private int mTime = 120;
    // 发送验证码定时器
    private Timer mTimer = new Timer();
    /**
     * Most recent countdown task; it cancels itself when mTime reaches zero, and onDestroy cancels
     * it too.
     */
    private TimerTask mTask;
    // 隐藏密码
    private int mChecktag = 0;
    // 激活类型
    private int mEcardTag;
    // 是否绑卡
    private boolean mHaveBind = false;
    // 激活的数据源
    private ActivateCardInfo mActivateCardInfo;
    // 密码框隐藏于非隐藏按钮
    private CheckBox mCheckShowPassword;

    // view
    private RelativeLayout mLayoutAgree;
    private CheckBox mCheckBoxAgree;
    private TextView mTextNowPasswordLabel;
    private SecurityEditText mEditNowPassword;
    private RelativeLayout mLayoutReg;
    private TextView mTextNewPasswordLabel;
    private SecurityEditText mEditNewPassword;
    private SecurityEditText mEditCvvCode;
    private View mViewCvvCode;
    private TextView mTextEcardNO;
    private EditText mEditMobile;
    private EditText mEditVerifyCode;
    private EditText mEditIDCard;

    private Button mBtnSendVerfyCode;
    private TextView mBtnActivation;
    private TextView mTextPromise1;
    private DeleteImageDialog mDeleteImageDialog;

    private View mViewBottom;
    private View mLayoutCheckAgreement;
    private View mLayoutSign;
    private TextView mTvSigned;
    private ImageView mIvUnSignedArrow;
    private RecyclerView mRvActiveRelationship;
    private TextView mTvReged;
    private ImageView mIvUnRegArrow;
    private LinearLayout mLlIdTitle;

    private CommonAlertDialog mAlertDialog;
    private CommonConfirmNoTipDialog dialog;

    private ImageViewWithDelLayout mIdlIdBack;   //告知书身份证反面
    private ImageViewWithDelLayout mIdlIdFront;   //告知书身份证正面
    private LinearLayout mLlRoot;
    private TextView mTvIdIntro;

    private RequestManager mRequestManager;

    private TextView mTvUserName;

    private SecurityKeyboard securityKeyboard;
    private LinearLayout mLlHoldCerTitle;
    private ImageViewWithDelLayout mIdlIdHold1;
    private TextView mTvHoldTips;
    private LinearLayout mLlName;
    private ImageViewWithDelLayout mIdlIdHold2;

    /**
     * Per-slot photo state: originalPath holds the local path chosen in the picker and imgSrc the
     * server URL filled in after upload; an empty originalPath means the slot holds no photo.
     */
    private PhotoVo mFrontPhoto = new PhotoVo();
    private PhotoVo mBackPhoto = new PhotoVo();
    private PhotoVo mHold1Photo = new PhotoVo();
    private PhotoVo mHold2Photo = new PhotoVo();

    /**
     * Created only when relationship images are required; stays null otherwise.
     */
    private PhotoClaimMedicalAdapter mRelationShipAdapter;

    /**
     * Both flags start from the card info in initState and may then be forced to true there.
     */
    private boolean needIdentityNo = true;
    private boolean canModifyMobile = true;

    /**
     * Turns true when the user answers yes in the mobile-check dialog; from then on
     * isNeedUserIdCard returns true and ID photos become required.
     */
    private boolean wantChangeMobile = false;

    /**
     * Classification of the relationship photos being picked or previewed; the picker result and
     * preview deletions are filed under it.
     */
    private String mSelectPhotoType = TYPE_RELATIONSHIP;

    /**
     * Created lazily by the first showPhotoSelectDialog call and reused afterwards, also for
     * previews.
     */
    private PhotoPickerDialog mSelectImageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is checked before any layout is inflated; invalid data finishes the screen
        // without showing it.
        if (!initIntentData()) {
            finish();
            return;
        }

        // The light-status-bar flag exists only from API 23 on, so older devices keep the default
        // status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置黑色的字体
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mRequestManager = Glide.with(this);

        // FLAG_SECURE keeps window content out of screenshots and off non-secure displays while
        // card data and passwords are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_card_or_phone_activate);
    }

    @Override
    public int tintColor() {
        return Color.WHITE;
    }

    /**
     * Reads the mode and card info from the intent and returns false when the screen cannot run:
     * info missing, or in bind mode an empty card number or an issuer or CVV2 flag equal to -1. In
     * the three known modes it also calls setSupportCard; any other mode value keeps mSupportPay
     * false but still returns true. Example: bind mode with issuer -1 returns false and onCreate
     * finishes.
     */
    private boolean initIntentData() {
        mEcardTag = getIntent().getIntExtra(ECARD_TAG, 0);
        this.mActivateCardInfo = getIntent().getParcelableExtra(EXTRA_ACTIVATE_CARD_INFO);

        if (mActivateCardInfo == null) {
            return false;
        }

        switch (mEcardTag) {
            case ECARD_LOGIN:
                // The have-bind flag is read only in login mode; the other modes keep the false
                // default.
                mHaveBind = getIntent().getBooleanExtra(ECARD_HAVEBIND, false);
                setSupportCard(mActivateCardInfo.getCustomerType());
                break;
            case ECARD_INSURANCE:
                setSupportCard(mActivateCardInfo.getCustomerType());
                break;
            case ECARD_BIND:

                if (TextUtils.isEmpty(mActivateCardInfo.getCardNO())
                        || mActivateCardInfo.getCardIssuser() == -1 || mActivateCardInfo.getCardHaveCVV2Code() == -1) {
                    return false;
                }
                setSupportCard(mActivateCardInfo.getCustomerType());
                break;
        }

        return true;
    }

    /**
     * Looks up every view and registers this activity as the click listener; the four photo slots
     * also register as delete callbacks, so a slot's delete icon lands in onDelClick and a tap on
     * the slot itself in onClick.
     */
    @Override
    public void initUI() {
        mTextEcardNO = (TextView) findViewById(R.id.ecard_no);
        mLlName = (LinearLayout) findViewById(R.id.ll_name);
        mEditIDCard = (EditText) findViewById(R.id.edit_id_card);
        mViewCvvCode = findViewById(R.id.active_safety);
        mEditCvvCode = (SecurityEditText) findViewById(R.id.edit_cvv);
        mTextNowPasswordLabel = (TextView) findViewById(R.id.init_password_lable);
        mEditNowPassword = (SecurityEditText) findViewById(R.id.edit_now_password);
        mTextNewPasswordLabel = (TextView) findViewById(R.id.edit_password_lable);
        mEditNewPassword = (SecurityEditText) findViewById(R.id.edit_new_password);
        mCheckShowPassword = (CheckBox) findViewById(R.id.register_password_visible);
        mEditMobile = (EditText) findViewById(R.id.edit_mobile);
        mEditVerifyCode = (EditText) findViewById(R.id.edit_verify_code);
        mBtnSendVerfyCode = (Button) findViewById(R.id.btn_send_verfy_code);
        mBtnSendVerfyCode.setOnClickListener(this);
        mBtnActivation = (TextView) findViewById(R.id.activation_button);
        mBtnActivation.setOnClickListener(this);
        mCheckShowPassword.setOnClickListener(this);
        mTextPromise1 = (TextView) findViewById(R.id.register_promise);
        // Cards matched by isJianYi get a different agreement title; onClick uses the same check
        // to choose its agreement reminder.
        if (EcardListHelper.isJianYi(mActivateCardInfo)) {
            mTextPromise1.setText("《康睿用户使用协议》");
        }
        mTextPromise1.setOnClickListener(this);
        mCheckBoxAgree = (CheckBox) findViewById(R.id.register_agree_checkbox);
        mLayoutAgree = findViewById(R.id.register_agree_checkbox_layout);
        mLayoutAgree.setOnClickListener(this);
        mViewBottom = findViewById(R.id.view_bottom);
        mLayoutCheckAgreement = findViewById(R.id.layout_check_agreement);
        mLayoutSign = findViewById(R.id.layout_sign);
        mTvSigned = (TextView) findViewById(R.id.tv_signed);
        mIvUnSignedArrow = (ImageView) findViewById(R.id.iv_un_signed_arrow);
        mTvReged = (TextView) findViewById(R.id.tv_reged);
        mLayoutReg = (RelativeLayout) findViewById(R.id.layout_reg);
        mIvUnRegArrow = (ImageView) findViewById(R.id.iv_un_reg_arrow);
        mLlIdTitle = (LinearLayout) findViewById(R.id.ll_id_title);
        mIdlIdBack = (ImageViewWithDelLayout) findViewById(R.id.idl_id_back);
        mIdlIdFront = (ImageViewWithDelLayout) findViewById(R.id.idl_id_front);
        mLlRoot = (LinearLayout) findViewById(R.id.ll_root);
        mTvIdIntro = (TextView) findViewById(R.id.tv_id_intro);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mLlHoldCerTitle = (LinearLayout) findViewById(R.id.ll_hold_cer_title);
        mIdlIdHold1 = (ImageViewWithDelLayout) findViewById(R.id.idl_hold_cer_1);
        mIdlIdHold2 = (ImageViewWithDelLayout) findViewById(R.id.idl_hold_cer_2);
        mTvHoldTips = (TextView) findViewById(R.id.tv_hold_cer_intro);
        mRvActiveRelationship = (RecyclerView) findViewById(R.id.rv_active_relationship);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);

        mLayoutSign.setOnClickListener(this);
        mLayoutReg.setOnClickListener(this);
        mIdlIdFront.setOnClickListener(this);
        mIdlIdBack.setOnClickListener(this);
        mIdlIdFront.setDelCallback(this);
        mIdlIdBack.setDelCallback(this);
        mIdlIdHold1.setOnClickListener(this);
        mIdlIdHold2.setOnClickListener(this);
        mIdlIdHold1.setDelCallback(this);
        mIdlIdHold2.setDelCallback(this);

    }

    /**
     * Sets up field state from the card info. The editability flags are settled before the edit
     * texts are enabled, and the three toggle methods run afterwards so that they see the final
     * flags.
     */
    @Override
    public void initState() {
        setTitle("激活");
        setTitleBarVisible(true);
        setTitleBarVisible(true);
        setTitleColor(Color.BLACK);
        setBackResource(R.drawable.common_back_black);

        // Applies the password length limit before anything else reads the password fields.
        changeTextHint();

        MCard mCard = getMcard();

        canModifyMobile = mActivateCardInfo.isCanModifyMobile();
        needIdentityNo = mActivateCardInfo.isNeedIdentityNo();
        // The name row is hidden when the info is not normal or has no name; onClick rejects
        // activation in both cases anyway.
        if (!mActivateCardInfo.isNormal() || TextUtils.isEmpty(mActivateCardInfo.getName())) {
            mLlName.setVisibility(View.GONE);
        }

        // With no mobile on file the number can always be typed, whatever the flag says.
        if (TextUtils.isEmpty(mActivateCardInfo.getMcMobile())) {
            //单位没绑号.可以填写.
            if (!canModifyMobile) {
                canModifyMobile = true;
            }
        } else {
            //单位绑号的特殊处理
            if (EcardListHelper.isHuaXiaTaiYuan(mCard) || EcardListHelper.isZhongYinGuangXi(mCard)) {
                canModifyMobile = false;
            }
            mEditMobile.setText(mActivateCardInfo.getMcMobile());
        }
        mEditMobile.setEnabled(canModifyMobile);
        // When the ID number need not be typed but none is on file, typing is forced back on;
        // otherwise the stored ID is prefilled and the field locked.
        if (!needIdentityNo) {
            //单位已经绑定身份证了，就主动带入
            if (TextUtils.isEmpty(mActivateCardInfo.getPin())) {
                needIdentityNo = true;
            } else {
                mEditIDCard.setText(mActivateCardInfo.getPin());
            }
        }
        mEditIDCard.setEnabled(needIdentityNo);

        toggleIdcardLayout();
        toggleSignLayout();
        toggleRegLayout();

        mTextEcardNO.setText(mActivateCardInfo.getCardNO());
        mTvUserName.setText(mActivateCardInfo.getName());
        // The CVV2 row is shown only when the flag equals 1, while onClick skips the CVV2 only
        // when the flag equals 0.
        mViewCvvCode.setVisibility(mActivateCardInfo.getCardHaveCVV2Code() == 1 ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(mActivateCardInfo.getCardPassword())) {
            mActivateCardInfo.setCardPassword("");
        }

        // mSupportPay, set from bit 0 of the customer type, chooses between payment-password and
        // service-password labels.
        if (mSupportPay) {
            mTextNowPasswordLabel.setText("初始支付密码: ");
            mTextNewPasswordLabel.setText("修改支付密码: ");
        } else {
            mTextNowPasswordLabel.setText("初始服务号密码: ");
            mTextNewPasswordLabel.setText("修改服务号密码: ");
        }

        //改变有色字体
        mTvIdIntro.setText(SpannableStringUtils.getBuilder("请上传您")
                .append("身份证")
                .setForegroundColor(Color.RED)
                .append("的正、反面影像")
                .setForegroundColor(getResources().getColor(R.color.text_black))
                .create());

        // The grid's list starts with two entries, a full-width header and an empty placeholder
        // photo; activeCard counts on this and treats two or fewer entries as no relationship
        // photo chosen.
        if (mActivateCardInfo.isNeedRelationshipImg()) {
            mRvActiveRelationship.setVisibility(View.VISIBLE);
            mRvActiveRelationship.setNestedScrollingEnabled(false);

            List<MultiItemEntity> mList = new ArrayList<>();

            if (mActivateCardInfo.isNeedRelationshipImg()) {
                PhotoClaimMedicalItem mItem = new PhotoClaimMedicalItem();
                mItem.setTypeName(TYPE_RELATIONSHIP);
                mItem.setTips("请上传关系证明");
                mList.add(mItem);
                PhotoVo mEntity = new PhotoVo();
                mEntity.setImageClassification(TYPE_RELATIONSHIP);
                mEntity.setEmpty(true);
                mList.add(mEntity);
            }

            mRelationShipAdapter = new PhotoClaimMedicalAdapter(mList);
            // A three-column grid; the span lookup gives the header all 3 spans so it sits on its
            // own row, and each photo takes 1.
            final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
            mRvActiveRelationship.setLayoutManager(mGridLayoutManager);
            mRvActiveRelationship.setAdapter(mRelationShipAdapter);

            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_white_10dp));
            mRvActiveRelationship.addItemDecoration(mDividerItemDecoration);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mRelationShipAdapter.getItem(position) instanceof PhotoClaimMedicalItem ? 3 : 1;
                }
            });

            // A tap on an empty or add tile opens the picker allowing up to 100 images. A tap on a
            // real photo previews all real photos of the same classification, starting at the
            // tapped one; for example, with photos A, B and C and a tap on B, selectIndex is 1.
            // mSelectPhotoType is set first so the picker result or a preview deletion is filed
            // under the right type.
            mRelationShipAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                        // The photo view id comes from the R class of the norvidor.protocal
                        // package, and the add tile's id from this app's R class.
                        if (view.getId() == norvidor.protocal.R.id.iv_photo
                                || view.getId() == R.id.iv_photo_add_empty) {
                            Object item = adapter.getItem(position);
                            if (item instanceof PhotoVo) {
                                PhotoVo mPhotoEntity = ((PhotoVo) item);
                                mSelectPhotoType = mPhotoEntity.getImageClassification();
                                if (mPhotoEntity.isEmpty() || mPhotoEntity.isAdd()) {
                                    showPhotoSelectDialog(REQUEST_RELATIONSHIP, 100);
                                } else {
                                    if (!TextUtils.isEmpty(mPhotoEntity.getOriginalPath())) {
                                        List<LocalMedia> mLocalMediaList = new ArrayList<>();
                                        int selectIndex = -1;
                                        for (Object object : adapter.getData()) {
                                            if (object instanceof PhotoVo) {
                                                PhotoVo mItem = ((PhotoVo) object);
                                                if (!mItem.isEmpty() && !mItem.isAdd() && TextUtils.equals(mItem.getImageClassification(), mPhotoEntity.getImageClassification())) {
                                                    if (TextUtils.equals(mPhotoEntity.getOriginalPath(), mItem.getOriginalPath())) {
                                                        selectIndex = mLocalMediaList.size();
                                                    }
                                                    LocalMedia mLocalMedia = new LocalMedia();
                                                    mLocalMedia.setPath(mItem.getOriginalPath());
                                                    mLocalMediaList.add(mLocalMedia);
                                                }
                                            }
                                        }
                                        mSelectImageDialog.previewPhotos(mLocalMediaList, null, selectIndex, true);
                                    }
                                }
                            }
                        } else if (view.getId() == R.id.iv_photo_delete) {
                            if (mDeleteImageDialog == null) {
                                mDeleteImageDialog = new DeleteImageDialog(this);
                            }
                            mDeleteImageDialog.setClickOkListener(() -> {
                                mRelationShipAdapter.removePhoto(position);
                            });
                            mDeleteImageDialog.setPosition(position);
                            mDeleteImageDialog.setMessage("确定删除这张图片吗?");
                            mDeleteImageDialog.show();
                        }
                    }
            );
        }

    }

    /**
     * Creates the secure keyboard over the root layout with numeric keys as the default, and gives
     * each of the four ID photo slots the identity bucket and image type 5. requestActive later
     * picks uploaded entries by this image type.
     */
    @Override
    public void initManager() {
        SecurityConfigure configure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mLlRoot, configure);

        mFrontPhoto.setBucket(Bucket.IDENTITY_IMG);
        mFrontPhoto.setImageType(5);

        mBackPhoto.setBucket(Bucket.IDENTITY_IMG);
        mBackPhoto.setImageType(5);

        mHold1Photo.setBucket(Bucket.IDENTITY_IMG);
        mHold1Photo.setImageType(5);

        mHold2Photo.setBucket(Bucket.IDENTITY_IMG);
        mHold2Photo.setImageType(5);
    }

    /**
     * Request code and selection limit are set on every call, so the one reused dialog always
     * reports for the slot that opened it. The preview-delete listener is attached only when the
     * dialog is created and always removes from the relationship adapter under mSelectPhotoType,
     * also when the preview was opened from a single-photo slot.
     */
    public void showPhotoSelectDialog(int requestCode, int maxSelector) {
        if (mSelectImageDialog == null) {
            mSelectImageDialog = new PhotoPickerDialog(this);
            mSelectImageDialog.setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                @Override
                public void onPreviewDelete(int position) {
                    mRelationShipAdapter.removePhotoByTitle(mSelectPhotoType, position);
                }

                @Override
                public boolean onLongPressDownload(Context context, LocalMedia media) {
                    return false;
                }

            });
        }
        mSelectImageDialog.setMaxSelector(maxSelector);
        mSelectImageDialog.setRequestCode(requestCode);
        mSelectImageDialog.show();
    }

    /**
     * 改变hint以判断密码长度
     */
    public void changeTextHint() {
        int size = EcardListHelper.passwordAmount(mActivateCardInfo.getCardIssuser());

        mEditNewPassword.setHint("请输入" + size + "位密码");
        mEditNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
    }

    /**
     * Dispatches by the identity of the clicked view, with one branch for each control registered
     * in initUI.
     */
    @Override
    public void onClick(View v) {
        // An empty or malformed number only shows a message; a valid one goes through the identity
        // check, which decides whether and when the SMS is sent.
        if (v == mBtnSendVerfyCode) {
            String number = mEditMobile.getText().toString();
            if (!number.equals("")) {
                if (GlobalManager.isMobileNO(number)) {
                    // 先检查该手机号的关联信息，再发送验证码
                    ebCheckXYIdentityNo(number);
                } else {
                    showMessage("请输入正确格式的手机号");
                }
            } else {
                showMessage("请输入手机号");
            }
        } else if (v == mBtnActivation) {
            // Activation checks run in a fixed order and the first failure shows its message and
            // returns: ID number, match with the ID on file, CVV2, initial password, new password,
            // mobile, SMS code, signature and registration form, agreement, photos, and finally
            // the encrypted and no-name card checks.
            String idNo = mEditIDCard.getText().toString().trim();
            if (idNo.equals("")) {
                showMessage("请输入证件号");
                return;
            }

            // The typed ID must equal the ID on file only when one exists; with none on file any
            // non-empty ID passes.
            if (!TextUtils.isEmpty(mActivateCardInfo.getPin()) && !TextUtils.equals(idNo, mActivateCardInfo.getPin())) {
                showMessage("您输入的证件号与承保证件号不一致!");
                return;
            }

            String cVv2 = mEditCvvCode.getText().toString().trim();
            // A CVV2 flag of 0 sends null; any other flag value requires a non-empty code.
            if (mActivateCardInfo.getCardHaveCVV2Code() == 0) {
                cVv2 = null;
            } else {
                if (cVv2.equals("")) {
                    showMessage("请输入卡片背面三位安全码");
                    return;
                }
            }

            String oldPassword = mEditNowPassword.getText().toString();
            if (oldPassword.equals("")) {
                showMessage("请输入卡片初始密码");
                return;
            }

            String newPassword = mEditNewPassword.getText().toString();
            int size = EcardListHelper.passwordAmount(mActivateCardInfo.getCardIssuser());
            // Example with a size of 6: "12345" fails the length test and "12a456" fails the digit
            // test, while "123456" passes.
            if (newPassword.length() != size || !Check.isNumber(newPassword)) {
                MainAppLike.makeToast("请输入" + size + "位数字密码");
                return;
            }

            String mobile = mEditMobile.getText().toString().trim();
            if (!GlobalManager.isMobileNO(mobile)) {
                showMessage("请输入正确的手机号");
                return;
            }

            String verifyCode = mEditVerifyCode.getText().toString().trim();
            if (verifyCode.equals("")) {
                showMessage("请输入验证码");
                return;
            }

            if (isNeedSign() || isNeedReg()) {
                if (isNeedSign()) {
                    if (TextUtils.isEmpty(EcardListHelper.getInstance().getActivateCardSignPicture())) {
                        showMessage(getString(R.string.please_complete_sign));
                        return;
                    }
                }
                if (isNeedReg()) {
                    // A registration form must exist before activation; it is stamped with the ID
                    // and mobile from the card info and saved back into the shared helper.
                    RegForm mRegForm = EcardListHelper.getInstance().getRegForm();
                    if (mRegForm == null) {
                        MainAppLike.showToastCenter("请补全信息");
                        return;
                    } else {
                        mRegForm.setId_no(mActivateCardInfo.getId_no());
                        mRegForm.setPhone(mActivateCardInfo.getMcMobile());
                        EcardListHelper.getInstance().saveRegForm(mRegForm);
                    }
                }
            }

            // The agreement checkbox is required only when no signature is needed, which matches
            // toggleSignLayout showing the checkbox only in that case.
            if (!isNeedSign() && !mCheckBoxAgree.isChecked()) {
                String tips = EcardListHelper.isJianYi(mActivateCardInfo) ? "请阅读并同意《康睿用户使用协议》" : getString(R.string.please_read_account_protocol);
                MainAppLike.makeToast(tips);
                return;
            }

            // Cards whose ID type is an ID card need both the portrait and emblem sides; other ID
            // types need the first hand-held photo, and the second one stays optional.
            if (isNeedUserIdCard()) {
                if (isIdCard()) {
                    if (TextUtils.isEmpty(mFrontPhoto.getOriginalPath())) {
                        showMessage("请上传身份证人像面影像");
                        return;
                    }
                    if (TextUtils.isEmpty(mBackPhoto.getOriginalPath())) {
                        showMessage("请上传身份证国徽面影像");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mHold1Photo.getOriginalPath())) {
                        showMessage("请上传您手持身份证件的影像!");
                        return;
                    }
                }
            }

            // These two card-state checks run after all input checks, so the user fills in
            // everything before learning that the card cannot be verified.
            if (!mActivateCardInfo.isNormal()) {
                showMessage("您的承保信息是加密的，不能进行身份认证，请联系客服!");
                return;
            }

            if (TextUtils.isEmpty(mActivateCardInfo.getName()) ||
                    TextUtils.isEmpty(mActivateCardInfo.getPin())) {
                showMessage("您的卡片是不记名卡，不能进行身份认证，请联系客服!");
                return;
            }

            activeCard(idNo, cVv2, oldPassword, newPassword, mobile, verifyCode);
        } else if (v == mCheckShowPassword) {
            // With mChecktag 0 the box is checked, the password is shown in plain text and the tag
            // becomes 1; the next tap reverses this. The cursor is then moved back to the end of
            // the text, because swapping the transformation method resets it.
            mCheckShowPassword.setChecked(mChecktag != 1);
            mEditNewPassword.setTransformationMethod(
                    mChecktag == 1 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            mChecktag = mChecktag == 0 ? 1 : 0;
            mEditNewPassword.setSelection(mEditNewPassword.getText().toString().length());
        } else if (v == mLayoutSign) {
            // The signature page gets the web parameters; once a signature exists, its encoded
            // picture URL and a card built by getMcard are passed along as well.
            if (TextUtils.isEmpty(EcardListHelper.getInstance().getActivateCardSignPicture())) {
                ActivityUtils.goToWebpage(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + getWebParam());
            } else {
                ActivityUtils.goToWebpage(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + getWebParam() + "&sign_pic_url="
                        + EcardListHelper.getInstance().getActivateCardSignPictureEncode(), getMcard());
            }
        } else if (mLayoutReg == v) {
            // The registration page gets the current shared form and whether the signature step is
            // absent.
            ActivityUtils.gotoSupplement(this, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT + getWebParam(), EcardListHelper.getInstance().getRegForm(), !isNeedSign());
        } else if (v == mTextPromise1) {
            ActivityUtils.gotoAppProtocol(this, getWebParam());
        } else if (v == mLayoutAgree) {
            mCheckBoxAgree.setChecked(!mCheckBoxAgree.isChecked());
        } else if (v == mIdlIdFront) {
            if (TextUtils.isEmpty(mFrontPhoto.getOriginalPath())) {
                showPhotoSelectDialog(REQUEST_ID_FRONT, 1);
            } else {
                previewSinglePhoto(mFrontPhoto.getOriginalPath());
            }
        } else if (v == mIdlIdBack) {
            if (TextUtils.isEmpty(mBackPhoto.getOriginalPath())) {
                showPhotoSelectDialog(REQUEST_ID_BACK, 1);
            } else {
                previewSinglePhoto(mBackPhoto.getOriginalPath());
            }
        } else if (v == mIdlIdHold1) {
            if (TextUtils.isEmpty(mHold1Photo.getOriginalPath())) {
                showPhotoSelectDialog(REQUEST_HOLD_1, 1);
            } else {
                previewSinglePhoto(mHold1Photo.getOriginalPath());
            }
        } else if (v == mIdlIdHold2) {
            if (TextUtils.isEmpty(mHold2Photo.getOriginalPath())) {
                showPhotoSelectDialog(REQUEST_HOLD_2, 1);
            } else {
                previewSinglePhoto(mHold2Photo.getOriginalPath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared signature so the next activation starts unsigned, and stops the
        // countdown so no tick can reach a destroyed screen. The shared registration form is
        // cleared only in the two back handlers.
        super.onDestroy();
        EcardListHelper.getInstance().setActivateCardSignPicture("");
        if (mTask != null) {
            mTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; the selected media are turned into path strings, and the
        // single-photo slots take the first one.
        if (resultCode == RESULT_OK) {
            List<String> title = PhotoPickerDialog.getResultList(this, PictureSelector.obtainSelectorList(data));
            switch (requestCode) {
                case REQUEST_ID_FRONT: {
                    mFrontPhoto.setOriginalPath(title.get(0));
                    // Clearing imgSrc drops any URL from an earlier upload so that the new local
                    // image gets uploaded.
                    mFrontPhoto.setImgSrc("");
                    mIdlIdFront.loadImageCenterCrop(mRequestManager, mFrontPhoto.getOriginalPath());
                }
                break;
                case REQUEST_ID_BACK: {
                    mBackPhoto.setOriginalPath(title.get(0));
                    mBackPhoto.setImgSrc("");
                    mIdlIdBack.loadImageCenterCrop(mRequestManager, mBackPhoto.getOriginalPath());
                }
                break;
                case REQUEST_CHECK_FACE: {
                    // Runs activeCard again with whatever the fields currently hold, without
                    // repeating the checks in onClick.
                    activeCard(mEditIDCard.getText().toString().trim(), mEditCvvCode.getText().toString().trim(), mEditNowPassword.getText().toString(), mEditNewPassword.getText().toString(),
                            mEditMobile.getText().toString().trim(), mEditVerifyCode.getText().toString().trim());
                }
                break;
                case REQUEST_RELATIONSHIP: {
                    // Each chosen path becomes a photo tagged with the current classification, and
                    // the batch is appended to the adapter under that classification.
                    List<PhotoVo> mRelationshipEntityList = new ArrayList<>();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (String path : title) {
                            PhotoVo photoEntity = new PhotoVo();
                            photoEntity.setOriginalPath(path);
                            photoEntity.setImageClassification(mSelectPhotoType);
                            mRelationshipEntityList.add(photoEntity);
                        }
                    } else {
                        for (String path : title) {
                            PhotoVo photoEntity = new PhotoVo();
                            photoEntity.setOriginalPath(path);
                            photoEntity.setImageClassification(mSelectPhotoType);
                            mRelationshipEntityList.add(photoEntity);
                        }
                    }
                    mRelationShipAdapter.addPhotoList(mSelectPhotoType, mRelationshipEntityList);
                }
                break;
                case REQUEST_HOLD_1: {
                    mHold1Photo.setOriginalPath(title.get(0));
                    mHold1Photo.setImgSrc("");
                    mIdlIdHold1.loadImageCenterCrop(mRequestManager, mHold1Photo.getOriginalPath());
                    // Picking the first hand-held photo reveals the second slot, so the second can
                    // only be filled after the first.
                    mIdlIdHold2.setVisibility(View.VISIBLE);
                }
                break;
                case REQUEST_HOLD_2: {
                    mHold2Photo.setOriginalPath(title.get(0));
                    mHold2Photo.setImgSrc("");
                    mIdlIdHold2.setVisibility(View.VISIBLE);
                    mIdlIdHold2.loadImageCenterCrop(mRequestManager, mHold2Photo.getOriginalPath());
                }
                break;
            }
        }
    }

    /**
     * Encrypts the ID and mobile with DES3 and then takes one of two paths: with photos to upload
     * it builds a SaveEcardActivateRequest and hands it to uploadPhoto; without photos it posts an
     * EbActiveCardEntity directly. Both carry the same card fields and both answers come back
     * through onDataResponse.
     */
    private void activeCard(String pin, String cvv2, String oldPassword, String newPassword,
                            String mobile, String verify_code) {
        String mPin = DES3Utils.encryptMode(pin);
        String mMobile = DES3Utils.encryptMode(mobile);

        if (needUploadImage()) {
            List<PhotoVo> mPhotoEntityList = new ArrayList<>();
            // ID photos go first in the upload list: front and back for ID cards, otherwise the
            // first hand-held photo plus the second when present.
            if (isNeedUserIdCard()) {
                if (isIdCard()) {
                    mPhotoEntityList.add(mFrontPhoto);
                    mPhotoEntityList.add(mBackPhoto);
                } else {
                    mPhotoEntityList.add(mHold1Photo);
                    if (!TextUtils.isEmpty(mHold2Photo.getOriginalPath())) {
                        mPhotoEntityList.add(mHold2Photo);
                    }
                }
            }
            SaveEcardActivateRequest mRequest = new SaveEcardActivateRequest();
            // Flag 1 when already bound (login mode only), otherwise 2 in bind mode and 3 in the
            // others; for example login mode without a bound card sends 3.
            mRequest.active_flag = mHaveBind ? 1 : (mEcardTag == ECARD_BIND ? 2 : 3);
            mRequest.mc_no = mActivateCardInfo.getCardNO();
            mRequest.cvv2 = cvv2;
            mRequest.pin = mPin;
            mRequest.mobile_no = mMobile;
            mRequest.verify_code = verify_code;
            mRequest.email = null;
            mRequest.old_pw = DES3Utils.encryptMode(oldPassword);
            mRequest.new_pw = DES3Utils.encryptMode(newPassword);
            // Password hashes are MD5 of the upper-cased card number followed by the password; for
            // card "ab12" and password "123456" the input is "AB12123456". The DES3-encrypted
            // passwords are sent alongside.
            mRequest.old_pass_word = MD5Utils.md5(mActivateCardInfo.getCardNO().toUpperCase() + oldPassword);
            mRequest.new_pass_word = MD5Utils.md5(mActivateCardInfo.getCardNO().toUpperCase() + newPassword);
            if (mActivateCardInfo.isNeedRelationshipImg()) {
                List<MultiItemEntity> mList = mRelationShipAdapter.getData();
                // Two or fewer entries means only the header and the placeholder are present, so
                // the request stops before any upload starts.
                if (mList.size() <= 2) {
                    showMessage("请上传关系证明影像");
                    return;
                }
                for (MultiItemEntity mEntity : mList) {
                    if (mEntity instanceof PhotoVo) {
                        PhotoVo mPhotoEntity = ((PhotoVo) mEntity);
                        if (!mPhotoEntity.isAdd() && !mPhotoEntity.isEmpty()) {
                            // Relationship photos are moved to the relationship bucket and come
                            // after the ID photos in the upload list.
                            mPhotoEntity.setBucket(Bucket.RELATION_IMG);
                            mPhotoEntityList.add(mPhotoEntity);
                        }
                    }
                }
            }

            uploadPhoto(mPhotoEntityList, mRequest);
        } else {
            EbActiveCardRequest ebActiveCardRequest = new EbActiveCardRequest();
            EbActiveCardEntity mEntity = new EbActiveCardEntity();
            mEntity.setActive_flag(mHaveBind ? 1 : (mEcardTag == ECARD_BIND ? 2 : 3));
            mEntity.setMc_no(mActivateCardInfo.getCardNO());
            mEntity.setCvv2(cvv2);
            mEntity.setPin(mPin);
            mEntity.setMobile_no(mMobile);
            mEntity.setVerify_code(verify_code);
            mEntity.setEmail(null);
            mEntity.setOld_pw(DES3Utils.encryptMode(oldPassword));
            mEntity.setNew_pw(DES3Utils.encryptMode(newPassword));
            mEntity.setOld_pass_word(MD5Utils.md5(mActivateCardInfo.getCardNO().toUpperCase() + oldPassword));
            mEntity.setNew_pass_word(MD5Utils.md5(mActivateCardInfo.getCardNO().toUpperCase() + newPassword));

            List<ImgUrl> mImgUrlList = new ArrayList<>();

            // The signature goes in as image type 9; the registration form also carries the same
            // signature when both steps are required.
            if (isNeedSign()) {
                ImgUrl mSignUrl = new ImgUrl(EcardListHelper.getInstance().getActivateCardSignPicture());
                mSignUrl.setImage_type(9);
                mImgUrlList.add(mSignUrl);
            }

            if (isNeedReg()) {
                RegForm mRegForm = convertRegForm();
                if (isNeedSign()) {
                    mRegForm.setSign_img(EcardListHelper.getInstance().getActivateCardSignPicture());
                }
                mEntity.setReg_form(mRegForm);
            }

            mEntity.setImg_list(mImgUrlList);

            // Sent as a single request; the loading indicator stays until onDataResponse hides it.
            addRequest(ebActiveCardRequest, new PostDataCreator().getPostData(ebActiveCardRequest.getKey(), mEntity));
            setLoadingVisible(true);
        }
    }

    /**
     * Works on the object returned by CommAppUtils.copy of the shared form, so the edits here are
     * made on that result. When the validity start equals the constant compared here, both
     * validity dates are cleared; the ID and phone come from the typed fields, while onClick
     * stored the mobile from the card info.
     */
    private RegForm convertRegForm() {
        RegForm mRegForm = EcardListHelper.getInstance().getRegForm();
        RegForm regForm = (RegForm) CommAppUtils.copy(mRegForm);
        if (TextUtils.equals("1900年01月01日", regForm.getValidity_start())) {
            regForm.setValidity_end(null);
            regForm.setValidity_start(null);
        }
        regForm.setId_no(mEditIDCard.getText() + "");
        regForm.setPhone(mEditMobile.getText() + "");
        return regForm;
    }

    private boolean isNeedReg() {
        return mActivateCardInfo.isNeedRegForm();
    }

    private boolean isNeedSign() {
        return mActivateCardInfo.isNeedSign();
    }

    /**
     * True when the card requires ID photos or the user chose to change the mobile in the
     * identity-check dialog.
     */
    private boolean isNeedUserIdCard() {
        return mActivateCardInfo.isNeedUserIdcard() || wantChangeMobile;
    }

    /**
     * Decides which branch activeCard takes; a signature or registration form alone does not need
     * the upload path.
     */
    private boolean needUploadImage() {
        return isNeedUserIdCard() || mActivateCardInfo.isNeedRelationshipImg();

    }

    /**
     * Sends the DES3-encrypted mobile and the card number to the identity check, with loading
     * shown for the length of the call. A successful answer with tips asks a yes/no question: yes
     * requires ID photos, refreshes the photo layout and sends the code, no just closes the
     * dialog. A successful answer without tips sends the code at once, and a failed one shows its
     * message in an alert.
     */
    private void ebCheckXYIdentityNo(String mobile) {
        EbCheckXYIdentityNoRequest request = new EbCheckXYIdentityNoRequest();
        request.setMobile_no(DES3Utils.encryptMode(mobile));
        request.setMc_no(mActivateCardInfo.getCardNO());

        RetrofitManager.getInstance().getApiService().checkXYIdentityNo(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    setLoadingVisible(true);
                })
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .subscribe(new SingleObserver<BaseResponse<EbCheckXYIdentityNoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<EbCheckXYIdentityNoResponse> baseResponse) {
                        if (baseResponse.isSuccessful()) {
                            EbCheckXYIdentityNoResponse data = baseResponse.getBody();
                            if (data != null && !TextUtils.isEmpty(data.getTips())) {
                                if (dialog == null) {
                                    dialog = new CommonConfirmNoTipDialog(EcardActivateActivity.this);
                                }
                                dialog.show();
                                dialog.setLeftText("否");
                                dialog.setRightText("是");
                                dialog.hideLeft(false);
                                dialog.setTips(data.getTips());
                                // Answering no sends no code, so the user has to tap the send
                                // button again.
                                dialog.setLeftClickListener(() -> {
                                    dialog.dismiss();
                                });
                                dialog.setRightClickListener(() -> {
                                    wantChangeMobile = true;
                                    toggleIdcardLayout();
                                    jbcSendVerifyCode(mobile);
                                });
                            } else {
                                jbcSendVerifyCode(mobile);
                            }
                        } else {
                            if (mAlertDialog == null) {
                                mAlertDialog = new CommonAlertDialog(EcardActivateActivity.this);
                            }
                            mAlertDialog.show();
                            mAlertDialog.setConfirmText("确定");
                            mAlertDialog.setTips(baseResponse.getMsg());
                        }

                    }

                    // Network errors show nothing; doFinally still hides the loading indicator.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * ret_code 0 means success. A non-empty activeTip is shown in a dialog, and activateSuccess
     * runs only when it is confirmed; otherwise a success toast is shown and activateSuccess runs
     * at once. Any other code shows the server message and the user stays on the form.
     */
    private void handlerActivateResult(int ret_code, String msg, int card_state, String mobile_no, boolean is_diff_mobile, String activeTip) {
        //激活成功
        if (ret_code == 0) {
            if (!TextUtils.isEmpty(activeTip)) {
                CommonAlertDialog dialog = new CommonAlertDialog(this);
                dialog.show();
                dialog.setConfirmText("我知道了");
                dialog.setTips(activeTip);
                dialog.setOnConfirmClickListener(() -> {
                    activateSuccess(card_state, mobile_no, is_diff_mobile);
                });
            } else {
                showMessage("激活成功");
                activateSuccess(card_state, mobile_no, is_diff_mobile);
            }
        } else {
            showMessage(msg);
        }
    }

    /**
     * Navigation after success. Login mode without a bound card: card state 2 opens password
     * setting when is_deff_mobile is true and phone verification otherwise, card state 3 opens
     * password setting, and each of these finishes the screen; other states leave it open. Login
     * mode with a bound card does nothing. Insurance mode finishes; bind mode sets RESULT_OK for
     * the caller and finishes.
     */
    private void activateSuccess(int card_state, String mobile_no, boolean is_deff_mobile) {
        if (mEcardTag == ECARD_LOGIN) {
            if (!mHaveBind) {
                if (card_state == 2) {
                    if (is_deff_mobile) {
                        Intent intent = EcardSettingPasswordActivity.getSettingPassword(this, mobile_no, mActivateCardInfo.getCardNO(), mEditMobile.getText().toString());
                        startActivity(intent);
                    } else {
                        showMessage("激活成功");
                        Intent mIntent = new Intent(this, EcardVerifyPhoneActivity.class);
                        mIntent.putExtra("ecard_phonenumber", mobile_no);
                        mIntent.putExtra("ecard_no", mActivateCardInfo.getCardNO());
                        startActivity(mIntent);
                    }
                    finish();
                } else if (card_state == 3) {
                    showMessage("激活成功");
                    Intent mIntent = new Intent(EcardActivateActivity.this, EcardSettingPasswordActivity.class);
                    mIntent.putExtra("ecard_phonenumber", mobile_no);
                    mIntent.putExtra("ecard_no", mActivateCardInfo.getCardNO());
                    startActivity(mIntent);
                    finish();
                }
            }
        } else if (EcardActivateActivity.this.mEcardTag == EcardActivateActivity.ECARD_INSURANCE) {
            finish();
        } else if (mEcardTag == EcardActivateActivity.ECARD_BIND) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Builds the card info from a bind result; each 0/1 flag becomes true only for the value 1.
     * The card password is read from the result's tag under the ECARD_BIND key and cast to String.
     * No have-bind extra is added, so mHaveBind stays false.
     */
    public static Intent getLauncherIntentBind(Context context, JbuBindEbCardRequest.Result mResult) {
        ActivateCardInfo mActivateCardInfo = new ActivateCardInfo();
        mActivateCardInfo.setInsuranceCompany(mResult.insuranceCompany);
        mActivateCardInfo.setNeedUserIdcard(mResult.needUserImages == 1);
        mActivateCardInfo.setNeedSign(mResult.needSignature == 1);
        mActivateCardInfo.setNeedRegForm(mResult.needRegForm == 1);
        mActivateCardInfo.setCardIssuser(mResult.issuer);
        mActivateCardInfo.setCardHaveCVV2Code(mResult.have_cvv2);
        mActivateCardInfo.setMcMobile(mResult.mobile_no);
        mActivateCardInfo.setCardNO(mResult.card_no);
        mActivateCardInfo.setNeedRelationshipImg(mResult.needRelationshipImg == 1);
        mActivateCardInfo.setCardPassword((String) mResult.getTag(ECARD_BIND));
        mActivateCardInfo.setCustomerType(mResult.customer_type);
        mActivateCardInfo.setAgtId(mResult.agtId);
        mActivateCardInfo.setAgtName(mResult.agtName);
        mActivateCardInfo.setUnitId(mResult.unitId);
        mActivateCardInfo.setPin(mResult.pin);
        mActivateCardInfo.setNeedIdentityNo(mResult.needIdentityNo == 1);
        mActivateCardInfo.setCanModifyMobile(mResult.canModifyMobile == 1);
        mActivateCardInfo.setName(mResult.name);
        mActivateCardInfo.setIdType(mResult.idType);
        mActivateCardInfo.setMcId(mResult.mcId);
        mActivateCardInfo.setNeedFaceCheck(mResult.needFaceCheck == 1);
        mActivateCardInfo.setIsNormal(mResult.isNormal);


        Intent mIntent = new Intent(context, EcardActivateActivity.class);
        mIntent.putExtra(EcardActivateActivity.EXTRA_ACTIVATE_CARD_INFO, mActivateCardInfo);
        mIntent.putExtra(EcardActivateActivity.ECARD_TAG, EcardActivateActivity.ECARD_BIND);
        return mIntent;
    }

    /**
     * Builds the card info from an insurance card with an empty card password and starts in
     * insurance mode.
     */
    public static Intent getLauncherIntentInsurance(Context context, MCard mCard) {
        ActivateCardInfo mActivateCardInfo = new ActivateCardInfo();
        mActivateCardInfo.setMcId(mCard.getMcId());
        mActivateCardInfo.setCardPassword("");
        mActivateCardInfo.setCardHaveCVV2Code(mCard.getHave_cvv2());
        mActivateCardInfo.setCardIssuser(mCard.getIssuer());
        mActivateCardInfo.setCardNO(mCard.getMcNO());
        mActivateCardInfo.setCustomerType(mCard.getCustomer_type());
        mActivateCardInfo.setNeedSign(mCard.getNeedSignature() == 1);
        mActivateCardInfo.setNeedRegForm(mCard.getNeedRegForm() == 1);
        mActivateCardInfo.setNeedUserIdcard(mCard.getNeedUserImages() == 1);
        mActivateCardInfo.setInsuranceCompany(mCard.getInsuranceCompany());
        mActivateCardInfo.setNeedRelationshipImg(mCard.getNeedRelationshipImg() == 1);
        mActivateCardInfo.setUnitId(mCard.getUnitId());
        mActivateCardInfo.setAgtId(mCard.getAgtId());
        mActivateCardInfo.setPin(mCard.getPIN());
        mActivateCardInfo.setAgtName(mCard.getAgtName());
        mActivateCardInfo.setMcMobile(mCard.getMcMobile());
        mActivateCardInfo.setNeedIdentityNo(mCard.getNeedIdentityNo() == 1);
        mActivateCardInfo.setCanModifyMobile(mCard.getCanModifyMobile() == 1);
        mActivateCardInfo.setName(mCard.getName());
        mActivateCardInfo.setIdType(mCard.getIdType());
        mActivateCardInfo.setNeedFaceCheck(mCard.getNeedFaceCheck() == 1);
        mActivateCardInfo.setIsNormal(mCard.getIsNormal());
        mActivateCardInfo.setOther_attrs(mCard.getOther_attrs());
        mActivateCardInfo.setUnitName(mCard.getUnitName());

        Intent mIntent = new Intent(context, EcardActivateActivity.class);
        mIntent.putExtra(EcardActivateActivity.EXTRA_ACTIVATE_CARD_INFO, mActivateCardInfo);
        mIntent.putExtra(EcardActivateActivity.ECARD_TAG, EcardActivateActivity.ECARD_INSURANCE);
        return mIntent;
    }

    /**
     * Builds the card info from a not-yet-active card together with the password the caller
     * entered; hasActiveCard becomes the have-bind extra, which only this mode reads.
     */
    public static Intent getLauncherIntentLogin(Context context, NotActiveCard mNotActiveCard, String cardPassword, boolean hasActiveCard) {
        ActivateCardInfo mActivateCardInfo = new ActivateCardInfo();
        mActivateCardInfo.setCardPassword(cardPassword);
        mActivateCardInfo.setCardHaveCVV2Code(mNotActiveCard.getHave_cvv2());
        mActivateCardInfo.setCardIssuser(mNotActiveCard.getIssuer());
        mActivateCardInfo.setCardNO(mNotActiveCard.getCard_no());
        mActivateCardInfo.setCustomerType(mNotActiveCard.getCustomer_type());
        mActivateCardInfo.setNeedSign(mNotActiveCard.getNeedSignature() == 1);
        mActivateCardInfo.setNeedRegForm(mNotActiveCard.getNeedRegForm() == 1);
        mActivateCardInfo.setNeedUserIdcard(mNotActiveCard.getNeedUserImages() == 1);
        mActivateCardInfo.setInsuranceCompany(mNotActiveCard.getInsuranceCompany());
        mActivateCardInfo.setAgtId(mNotActiveCard.getAgtId());
        mActivateCardInfo.setAgtName(mNotActiveCard.getAgtName());
        mActivateCardInfo.setUnitId(mNotActiveCard.getUnitId());
        mActivateCardInfo.setPin(mNotActiveCard.getPin());
        mActivateCardInfo.setMcMobile(mNotActiveCard.getMobile_no());
        mActivateCardInfo.setNeedRelationshipImg(mNotActiveCard.getNeedRelationshipImg() == 1);
        mActivateCardInfo.setNeedIdentityNo(mNotActiveCard.getNeedIdentityNo() == 1);
        mActivateCardInfo.setCanModifyMobile(mNotActiveCard.getCanModifyMobile() == 1);
        mActivateCardInfo.setName(mNotActiveCard.getName());
        mActivateCardInfo.setIdType(mNotActiveCard.getIdType());
        mActivateCardInfo.setMcId(mNotActiveCard.getMcId());
        mActivateCardInfo.setNeedFaceCheck(mNotActiveCard.getNeedFaceCheck() == 1);
        mActivateCardInfo.setIsNormal(mNotActiveCard.getIsNormal());
        mActivateCardInfo.setOther_attrs(mNotActiveCard.getOther_attrs());
        mActivateCardInfo.setUnitName(mNotActiveCard.getUnitName());

        Intent mIntent = new Intent(context, EcardActivateActivity.class);
        mIntent.putExtra(EcardActivateActivity.EXTRA_ACTIVATE_CARD_INFO, mActivateCardInfo);
        mIntent.putExtra(EcardActivateActivity.ECARD_HAVEBIND, hasActiveCard);
        mIntent.putExtra(EcardActivateActivity.ECARD_TAG, EcardActivateActivity.ECARD_LOGIN);
        return mIntent;
    }

    /**
     * A null result is ignored. Otherwise loading is hidden, and both request types go through
     * handlerActivateResult; any other result type only hides the loading.
     */
    @Override
    public void onDataResponse(BaseHttpResult mHttpResult) {
        if (mHttpResult != null) {
            setLoadingVisible(false);
            if (mHttpResult instanceof EbActiveCardRequest.Result) {
                EbActiveCardRequest.Result mResult = (EbActiveCardRequest.Result) mHttpResult;
                handlerActivateResult(mResult.ret_code, mResult.ret_msg, mResult.card_state, mResult.mobile_no, mResult.is_different_mobile, mResult.activeTip);
            } else if (mHttpResult instanceof SaveEcardActivateRequest.MultiRequestResult) {
                SaveEcardActivateRequest.MultiRequestResult mResult = (SaveEcardActivateRequest.MultiRequestResult) mHttpResult;
                handlerActivateResult(mResult.ret_code, mResult.ret_msg, mResult.card_state, mResult.mobile_no, mResult.is_different_mobile, mResult.activeTip);
            }
        }
    }

    /**
     * Disables the button and schedules a task on the Timer thread every 1000 ms, starting at
     * once, which posts each update to the UI thread. Trace: mTime 60 shows 60, then 59 down to 1,
     * and the tick at 0 re-enables the button, restores its label and cancels the task, so mTime
     * ends at -1.
     */
    public void sendCodeMessage() {
        mBtnSendVerfyCode.setEnabled(false);
        mTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (mTime <= 0) { //如果倒计时小于或等于0 计时器停止
                        mBtnSendVerfyCode.setEnabled(true);
                        mBtnSendVerfyCode.setText("发送验证码");
                        //停止计时器
                        mTask.cancel();
                    } else {
                        mBtnSendVerfyCode.setText("已发送(" + mTime + ")");
                    }

                    mTime--;
                });
            }
        };

        mTime = 60;
        mTimer.schedule(mTask, 0, 1000);
    }


    /**
     * Sends the DES3-encrypted number with auth type 9 and send type 1. Only a successful response
     * starts the countdown; a failed response or network error shows a message and leaves the
     * button enabled.
     */
    private void jbcSendVerifyCode(String cellphone) {
        SendMessageVerifyCodeRequest request = new SendMessageVerifyCodeRequest();
        request.setMobileNo(DES3Utils.encryptMode(cellphone));
        request.setAuthType(9);
        request.setSendType(1);

        RetrofitManager.getInstance().getApiService().sendMessageVerifyCode(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    setLoadingVisible(true);
                })
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .subscribe(new SingleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<Object> baseResponse) {
                        if (baseResponse.isSuccessful()) {
                            showMessage("发送验证码成功");
                            sendCodeMessage();

                        } else {
                            showMessage("发送验证码失败");
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        showMessage(e.getMessage());
                    }
                });
    }

    /**
     * ID types 1 and 100 use the front/back ID-card slots; every other type uses the hand-held
     * photo slots.
     */
    private boolean isIdCard() {
        return mActivateCardInfo.getIdType() == 1 || mActivateCardInfo.getIdType() == 100;
    }

    /**
     * Previews one path from a single-photo slot. It relies on mSelectImageDialog, which is
     * created by the first showPhotoSelectDialog call, the call through which the slot's photo was
     * picked.
     */
    private void previewSinglePhoto(String img) {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(img);
        List<LocalMedia> mLocalMediaList = new ArrayList<>(1);
        mLocalMediaList.add(localMedia);
        mSelectImageDialog.previewPhotos(mLocalMediaList, null, 0, false);
    }

    /**
     * Shows loading and uploads every photo in the list through the upload use case. When ID-card
     * photos are required, the returned URLs are matched to the front and back slots by local path
     * and sent to checkIdentity with the encrypted ID. The ID dates and name it returns are added
     * to the request before requestActive runs. Loading stays on through the whole chain and is
     * hidden on each failure here or later in onDataResponse.
     */
    private void uploadPhoto(final List<PhotoVo> list, final SaveEcardActivateRequest mRequest) {
        setLoadingVisible(true);
        UseCaseHandler.getInstance().execute(fileUploadUseCase, new PhotoEntityUploadFileUseCase.RequestValues(list, false),
                new UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(PhotoEntityUploadFileUseCase.ResponseValue response) {
                        final List<PhotoVo> uploadList = response.getUploadList();

                        //身份认证
                        if (isNeedUserIdCard() && isIdCard()) {
                            for (PhotoVo entity : uploadList) {
                                if (TextUtils.equals(entity.getOriginalPath(), mFrontPhoto.getOriginalPath())) {
                                    mFrontPhoto.setImgSrc(entity.getImgSrc());
                                } else if (TextUtils.equals(entity.getOriginalPath(), mBackPhoto.getOriginalPath())) {
                                    mBackPhoto.setImgSrc(entity.getImgSrc());
                                }
                            }

                            CheckIdentityRequest request = new CheckIdentityRequest();
                            request.setIdentityFace(mFrontPhoto.getImgSrc());
                            request.setIdentityBack(mBackPhoto.getImgSrc());
                            // mRequest.pin already holds the DES3-encrypted ID set in activeCard.
                            request.setIdentityNo(mRequest.pin);
                            request.setCardNo(mActivateCardInfo.getCardNO());

                            RetrofitManager.getInstance().getApiService().checkIdentity(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SingleObserver<BaseResult<CheckIdentityResponse>>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onSuccess(BaseResult<CheckIdentityResponse> mResult) {
                                            if (mResult.isSuccess()) {
                                                // A successful check without data still proceeds,
                                                // just without the identity dates and name.
                                                if (mResult.getData() != null) {
                                                    mRequest.identity_start_date = mResult.getData().getStartDate();
                                                    mRequest.identity_end_date = mResult.getData().getEndDate();
                                                    mRequest.identity_name = mResult.getData().getName();
                                                }
                                                requestActive(uploadList, mRequest);
                                            } else {
                                                setLoadingVisible(false);
                                                showMessage(mResult.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            setLoadingVisible(false);
                                            showMessage(e.getMessage());
                                        }
                                    });
                        } else {
                            requestActive(uploadList, mRequest);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showMessage(message);
                        // This exact server message logs the user out in addition to showing it.
                        if (TextUtils.equals("登录信息过期，请重新登录", message)) {
                            ActivityUtils.logout(EcardActivateActivity.this);
                        }
                        setLoadingVisible(false);
                    }
                });
    }

    /**
     * Builds the image list and sends the multi-part request. Identity entries are picked by image
     * type 5 and use the local path itself when it already starts with "http", otherwise the
     * uploaded URL. The signature is added as type 9, and the registration form is attached as
     * well. Relationship URLs are joined with commas in adapter order; for example two photos
     * uploaded as a and b give "a,b".
     */
    private void requestActive(List<PhotoVo> list, SaveEcardActivateRequest mRequest) {
        List<ImgUrl> mImgUrlList = new ArrayList<>();
        String img_src;
        if (isNeedUserIdCard()) {
            for (int i = 0, size = list.size(); i < size; i++) {
                PhotoVo entity = list.get(i);
                if (entity.getImageType() == 5) {
                    String originalPath = entity.getOriginalPath();
                    ImgUrl mImgUrl = new ImgUrl();
                    if (originalPath.startsWith("http")) {
                        mImgUrl.setImg_src(originalPath);
                    } else {
                        mImgUrl.setImg_src(entity.getImgSrc());
                    }
                    mImgUrl.setImage_type(5);
                    mImgUrlList.add(mImgUrl);
                }
            }
        }

        if (isNeedSign()) {
            ImgUrl mSignUrl = new ImgUrl(EcardListHelper.getInstance().getActivateCardSignPicture());
            mSignUrl.setImage_type(9);
            mImgUrlList.add(mSignUrl);
        }

        if (isNeedReg()) {
            RegForm mRegForm = convertRegForm();
            if (isNeedSign()) {
                mRegForm.setSign_img(EcardListHelper.getInstance().getActivateCardSignPicture());
            }
            mRequest.reg_form = mRegForm;
        }

        if (mActivateCardInfo.isNeedRelationshipImg()) {
            // Iterates over a copy of the adapter data, and each real photo is matched to its
            // uploaded entry by local path.
            List<MultiItemEntity> mAdapterList = new ArrayList<>(mRelationShipAdapter.getData());
            for (MultiItemEntity mMultiItemEntity : mAdapterList) {
                if (mMultiItemEntity instanceof PhotoVo) {
                    PhotoVo mAdapterData = ((PhotoVo) mMultiItemEntity);
                    if (mAdapterData.isAdd() || mAdapterData.isEmpty()) {
                        continue;
                    }
                    for (PhotoVo mPhotoUpload : list) {
                        if (TextUtils.equals(mPhotoUpload.getOriginalPath(), mAdapterData.getOriginalPath())) {
                            img_src = mPhotoUpload.getImgSrc();
                            mRequest.relationshipImg = mRequest.relationshipImg == null ? img_src : mRequest.relationshipImg + "," + img_src;
                            break;
                        }
                    }
                }
            }
        }

        mRequest.img_list = mImgUrlList;
        // The answer arrives in onDataResponse as a MultiRequestResult.
        addMultiRequest(mRequest);
    }

    /**
     * One use-case instance, reused for every upload from this screen.
     */
    private PhotoEntityUploadFileUseCase fileUploadUseCase = new PhotoEntityUploadFileUseCase();

    /**
     * Only bit 0 matters, and it can only turn payment support on: customer type 3 sets it, 2
     * leaves it false.
     */
    private void setSupportCard(int customerType) {
        if ((customerType & 1) > 0) {
            mSupportPay = true;
        }
    }

    /**
     * Three layouts: the front/back section for ID cards, the hand-held section with text naming
     * the ID type for other types, or neither with the bottom view hidden too. Runs from initState
     * and again when the user agrees to change the mobile, which is why the hand-held text is
     * built here rather than once.
     */
    private void toggleIdcardLayout() {
        if (isNeedUserIdCard()) {
            if (isIdCard()) {
                mLlIdTitle.setVisibility(View.VISIBLE);
                mLlHoldCerTitle.setVisibility(View.GONE);
            } else {
                // idnoType turns the numeric ID type into a label, with the fixed string passed as
                // the fallback.
                String idnoType = CommAppUtils.idnoType(String.valueOf(mActivateCardInfo.idType), "身份证件");
                mTvHoldTips.setText("为了确保账号安全，平台需要验证是否本人激活。" +
                        "请上传您的手持" + idnoType + "的照片，并保证照片上的以下信息真实有效且清晰可见：" +
                        "\n1.手持证件人的五官；\n2.证件上的所有信息。");
                mLlHoldCerTitle.setVisibility(View.VISIBLE);
                mLlIdTitle.setVisibility(View.GONE);
            }
        } else {
            mLlIdTitle.setVisibility(View.GONE);
            mLlHoldCerTitle.setVisibility(View.GONE);
            mViewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Signature entry and agreement checkbox are mutually exclusive, matching the agreement check
     * in onClick.
     */
    private void toggleSignLayout() {
        if (isNeedSign()) {
            mLayoutCheckAgreement.setVisibility(View.GONE);
            mLayoutSign.setVisibility(View.VISIBLE);
        } else {
            mLayoutCheckAgreement.setVisibility(View.VISIBLE);
            mLayoutSign.setVisibility(View.GONE);
        }
    }

    private void toggleRegLayout() {
        if (isNeedReg()) {
            mLayoutReg.setVisibility(View.VISIBLE);
        } else {
            mLayoutReg.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the done or arrow markers each time the screen comes back into view, because the
     * signature and registration web pages report through the shared helper rather than through
     * onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isNeedSign()) {
            if (TextUtils.isEmpty(EcardListHelper.getInstance().getActivateCardSignPicture())) {
                mTvSigned.setVisibility(View.GONE);
                mIvUnSignedArrow.setVisibility(View.VISIBLE);
            } else {
                mTvSigned.setVisibility(View.VISIBLE);
                mIvUnSignedArrow.setVisibility(View.GONE);
            }
        }

        if (isNeedReg()) {
            if (EcardListHelper.getInstance().getRegForm() == null) {
                mTvReged.setVisibility(View.GONE);
                mIvUnRegArrow.setVisibility(View.VISIBLE);
            } else {
                mTvReged.setVisibility(View.VISIBLE);
                mIvUnRegArrow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds a partial card from the card info, used by the card-matching helper checks and passed
     * to the signature page. Unit name and hidden apps stay empty, and the agent name set to "" is
     * then overwritten.
     */
    private MCard getMcard() {
        MCard mCard = new MCard();
        mCard.setMcNO(this.mActivateCardInfo.getCardNO());
        mCard.setIssuer((short) mActivateCardInfo.getCardIssuser());
        mCard.setAgtName("");
        mCard.setInsuranceCompany(mActivateCardInfo.getInsuranceCompany());
        mCard.setHide_apps("");
        mCard.setUnitName("");
        mCard.setUnitId(mActivateCardInfo.getUnitId());
        mCard.setAgtName(mActivateCardInfo.getAgtName());
        mCard.setAgtId(mActivateCardInfo.getAgtId());
        return mCard;
    }

    /**
     * Both the title-bar back and the system back clear the shared registration form, so a later
     * activation starts without one.
     */
    @Override
    public boolean onBackClick() {
        EcardListHelper.getInstance().saveRegForm(null);
        return super.onBackClick();
    }

    @Override
    public void onBackPressed() {
        EcardListHelper.getInstance().saveRegForm(null);
        super.onBackPressed();
    }

    /**
     * Builds the query string shared by the signature, registration and agreement pages. Text
     * values are URL-encoded when present and left empty otherwise; unit, agent and ID type are
     * appended raw, and the ID number unencoded. Shape:
     * "?iCompany=...&unitId=...&agtId=...&name=&unitName=...&agtName=...&idno=...&idtype=1". Any
     * exception yields an empty string.
     */
    private String getWebParam() {
        try {
            StringBuilder mStringBuilder = new StringBuilder("?iCompany=");
            if (!TextUtils.isEmpty(mActivateCardInfo.getInsuranceCompany())) {
                mStringBuilder.append(UrlUtils.singleUrlEncoder(mActivateCardInfo.getInsuranceCompany()));
            }
            mStringBuilder.append("&unitId=");
            mStringBuilder.append(mActivateCardInfo.getUnitId());
            mStringBuilder.append("&agtId=");
            mStringBuilder.append(mActivateCardInfo.getAgtId());
            mStringBuilder.append("&name=");
            if (!TextUtils.isEmpty(mActivateCardInfo.getName())) {
                mStringBuilder.append(UrlUtils.singleUrlEncoder(mActivateCardInfo.getName()));
            }
            mStringBuilder.append("&unitName=");
            if (!TextUtils.isEmpty(mActivateCardInfo.getUnitName())) {
                mStringBuilder.append(UrlUtils.singleUrlEncoder(mActivateCardInfo.getUnitName()));
            }
            mStringBuilder.append("&agtName=");
            if (!TextUtils.isEmpty(mActivateCardInfo.getAgtName())) {
                mStringBuilder.append(UrlUtils.singleUrlEncoder(mActivateCardInfo.getAgtName()));
            }
            mStringBuilder.append("&idno=");
            if (!TextUtils.isEmpty(mActivateCardInfo.getPin())) {
                mStringBuilder.append(mActivateCardInfo.getPin());
            }
            mStringBuilder.append("&idtype=");
            mStringBuilder.append(mActivateCardInfo.idType);
            return mStringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Clears the deleted slot's local path and URL, so onClick will open the picker for it again.
     */
    @Override
    public void onDelClick(View view) {
        int id = view.getId();
        if (id == R.id.idl_id_front) {
            mFrontPhoto.setOriginalPath("");
            mFrontPhoto.setImgSrc("");
        } else if (id == R.id.idl_id_back) {
            mBackPhoto.setOriginalPath("");
            mBackPhoto.setImgSrc("");
        } else if (id == R.id.idl_hold_cer_1) {
            // Deleting the first hand-held photo while a second exists moves the second into the
            // first slot and empties the second, keeping slot 1 filled whenever slot 2 is. With no
            // second photo the first is cleared and the second slot is made INVISIBLE until a new
            // first photo is chosen.
            if (TextUtils.isEmpty(mHold2Photo.getOriginalPath())) {
                mHold1Photo.setOriginalPath("");
                mHold1Photo.setImgSrc("");
                mIdlIdHold1.resetPic();
                mIdlIdHold2.setVisibility(View.INVISIBLE);
            } else {
                mHold1Photo.setOriginalPath(mHold2Photo.getOriginalPath());
                mHold2Photo.setOriginalPath("");
                mHold2Photo.setImgSrc("");
                mIdlIdHold1.loadImageCenterCrop(mRequestManager, mHold1Photo.getOriginalPath());
                mIdlIdHold2.resetPic();
            }
        } else if (id == R.id.idl_hold_cer_2) {
            mHold2Photo.setOriginalPath("");
            mHold2Photo.setImgSrc("");
            mIdlIdHold2.resetPic();
        }
    }
}

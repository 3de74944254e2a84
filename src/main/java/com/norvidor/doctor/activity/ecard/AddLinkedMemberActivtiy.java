/*
 * Collects a linked member's name, sex, birth date, relationship and certificate, checks them, and
 * submits them for the card number passed in the intent. Some card types (isHuaxiaBank, isXingYe
 * or isYinLian) must also attach one or two certificate images chosen through PhotoPickerDialog
 * and are sent as a multipart SaveAddLinkedMemberRequest. All other cards send a plain
 * EbAddFamilyRequest. Existing family entries shown in a grid can prefill the form, and
 * onDataResponse closes the screen with RESULT_OK once the server accepts the member.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.welveto.utils.TimeUtil;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.CustomerLdbbxr;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ChooseCertificateDialog;
import com.norvidor.doctor.activity.dialog.ChooseRelationDialog;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.activity.ecard.adapter.BasicMessageGridviewAdapter;
import com.norvidor.doctor.activity.ecard.content.ViewGridConent;
import com.norvidor.doctor.activity.personal.request.SaveAddLinkedMemberRequest;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.LinkedMemberListHelper;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbAddFamilyRequest;
import norvidor.protocal.ecard.request.entity.EbAddFamilyEntity;

import model.CardHoldersFamily;
import model.ImgUrl;
import model.MCard;
import model.family.FamilyC;

import org.jetbrains.annotations.NotNull;

/**
 * 添加关联人
 */
public class AddLinkedMemberActivtiy extends YiBaoBaseAutoSizeActivity {
    public static final String TAG = "AddLinkedMemberActivtiy";
    public static final String EXTRA_MCARD_NO = "mc_no";
    public static final String EXTRA_TYPE = "operation_type";
    //华夏银行图片证件类
    private List<LocalMedia> mSelectPhotos = new ArrayList<>();
    /**
     * Holds the images shown in the certificate grid; its image list, not mSelectPhotos, supplies
     * the file paths that are uploaded.
     */
    private BasicMessageGridviewAdapter mIdNOAdapter;
    public static final String EXTRA_TITLE = "title";
    private TextView mTextAddLdbbxrInfo;
    private TextView mTextQuickAdd;
    private TextView mBtnSure;
    /**
     * Card number from EXTRA_MCARD_NO; onCreate finishes at once when it is absent.
     */
    private String mMcNo;
    private String mTitle;
    private View mLayoutIdImage;// 所有
    private View mIvAddIdImage;
    private View mTvAddIdText;
    private NoScrollGridView mGridIdImage;
    private View mViewFamily;
    private ViewGroup mViewGrid;
    private ViewGridConent mViewGridConent;

    private View mBtnClear;
    private EditText mEditName;        //会员名称输入
    private View mViewMen;
    private View mViewWomen;
    private CheckBox mCheckBoxMen;
    private CheckBox mCheckBoxWomen;
    private TextView mTextBirth;        //出生日期
    private TextView mTextRelation;
    private TextView mTextCertificateType;
    private EditText mEditCertificateNumber;
    private View mViewCertificateSelect;
    private TextView mViewError;
    private ChooseCertificateDialog mChooseCertificateDialog;
    private ChooseRelationDialog mChooseRelationDialog;
    /**
     * Card looked up by mMcNo in onCreate; it decides whether images are required and whether
     * adding is allowed at all.
     */
    private MCard mMCard;
    private PhotoPickerDialog mPhotoPickerDialog;
    /**
     * Set in onCreate when the card's agent name equals one fixed value and its unit name contains
     * another; it then takes the image-upload path like the isHuaxiaBank and isYinLian cards.
     */
    private boolean isXingYe;

    /**
     * Restores the form defaults: male, the fixed relation and certificate type texts, and the
     * same birth date that initManager sets. The selected photos and the image grid are left as
     * they are.
     */
    private void clear() {
        mEditName.setText("");
        mCheckBoxMen.setChecked(true);
        mCheckBoxWomen.setChecked(false);
        mTextRelation.setText("子女");
        mTextBirth.setText("1991-01-01");
        mTextCertificateType.setText("身份证");
        mEditCertificateNumber.setText("");
        mViewError.setVisibility(View.INVISIBLE);
        mViewGridConent.clear();
    }

    /**
     * Builds the dialog only once; the chosen text is written to the type label, which the confirm
     * click maps to a number with CommAppUtils.getCertificateType.
     */
    private void showCertificateDialog() {
        if (mChooseCertificateDialog == null) {
            mChooseCertificateDialog = new ChooseCertificateDialog(this);
            mChooseCertificateDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object object) {
                    mTextCertificateType.setText((String) object);
                }
            });
        }
        mChooseCertificateDialog.show();
    }

    /**
     * Builds the dialog only once and then shows it each time. For the image-upload card types it
     * then replaces the items with the relation_dialog_items_xingye array.
     */
    private void showRelationDialog() {
        if (mChooseRelationDialog == null) {
            mChooseRelationDialog = new ChooseRelationDialog(this);
            mChooseRelationDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object object) {
                    mTextRelation.setText((String) object);
                }
            });
        }
        mChooseRelationDialog.show();
        MCard mCard = EcardListHelper.getInstance().getMCard(mMcNo);
        boolean HuaXiaBank = EcardListHelper.isHuaxiaBank(mCard);
        if (HuaXiaBank || isXingYe ||
                EcardListHelper.isHuiZhou(mCard) ||
                EcardListHelper.isYinLian(mMCard)) {
            String[] xingzhuang = getResources().getStringArray(R.array.relation_dialog_items_xingye);
            mChooseRelationDialog.updateItem(xingzhuang);
        }
    }

    /**
     * Fills the form from a family entry tapped in the grid. A null entry changes nothing.
     */
    private void updateFamily(FamilyC family) {
        if (family != null) {
            // Prefers the real name and falls back to the member name when the real name is null
            // or empty.
            if (!TextUtils.isEmpty(family.getReal_name())) {
                mEditName.setText(family.getReal_name());
            } else {
                mEditName.setText(family.getMember_name());
            }
            // Each box is checked only on an exact match, so a sex value other than the two
            // expected strings leaves both boxes unchecked.
            if (family.getUser_sex() != null) {
                mCheckBoxMen.setChecked("男士".equals(family.getUser_sex()));
                mCheckBoxWomen.setChecked("女士".equals(family.getUser_sex()));
            } else {
                mCheckBoxMen.setChecked(true);
                mCheckBoxWomen.setChecked(false);
            }
            // A null birthday keeps whatever date the field already shows.
            if (family.getBirth_day() != null) {
                mTextBirth.setText(TimeUtil.getDateYmd(family.getBirth_day()));
            }
        }
    }


    @Override
    public void initManager() {
        // The grid content is created once and its view added to mViewGrid. Tapping a family entry
        // prefills the form and refreshes the grid.
        if (mViewGridConent == null) {
            mViewGridConent = new ViewGridConent(this, mViewGrid);
            mViewGridConent.setGridViewItemOnClickListener(new ViewGridConent.GridViewItemOnClickListener() {
                @Override
                public void onClick(FamilyC family) {
                    updateFamily(family);
                    mViewGridConent.notifyDataSetChanged();
                }

            });
            mViewGrid.addView(mViewGridConent.getView());
        }
        mTextBirth.setText("1991-01-01");

        //渲染适配器
        mIdNOAdapter = new BasicMessageGridviewAdapter(this, true, true);
        mGridIdImage.setAdapter(mIdNOAdapter);
        mIdNOAdapter.setImageUpdateOnclickListener(new BasicMessageGridviewAdapter.ImageAccounteOnclickListener() {
            @Override
            public void onAddPhoto() {
                // Opens the picker only while fewer than two photos are selected and the adapter
                // holds at most two items; otherwise it shows the two-image limit toast.
                if (mSelectPhotos.size() < 2 && mIdNOAdapter.getCount() <= 2) {
                    showPhotoSelectDialog();
                } else {
                    MainAppLike.makeToast("最多上传两张证件照");
                }
            }

            @Override
            public void onDelete(int postion) {
                // Removes the photo only when the index is in range, so a position beyond the list
                // is ignored.
                if (mSelectPhotos.size() > postion) {
                    mSelectPhotos.remove(postion);
                }
            }

            @Override
            public void onImageClick(int position) {
                // Passing maxCount 1 hides the grid and shows the add button again when the
                // adapter count is 1 or less.
                updateGridviewIdno(mIdNOAdapter.getCount(), 1);
            }
        });
    }

    @Override
    public void initState() {
        // CustomerLdbbxr receives the info, tip, error and name views along with "添加" plus mTitle,
        // and returns the title text.
        setTitle(CustomerLdbbxr.initAddLdbbxrTitle(EcardListHelper.getInstance().getMCard(mMcNo),
                mTextAddLdbbxrInfo, mTextQuickAdd, mViewError, mEditName, "添加" + mTitle));
        setTitleBarVisible(true);
        // Hides the family section when FcFamilyListHelper reports no families, so there is
        // nothing to prefill from.
        if (FcFamilyListHelper.getInstance().getFamilyCount() <= 0) {
            mViewFamily.setVisibility(View.GONE);
        } else {
            mViewFamily.setVisibility(View.VISIBLE);
        }
        // The image section stays in its layout state unless the card takes the image-upload path.
        if (EcardListHelper.isHuaxiaBank(mMCard) || isXingYe || EcardListHelper.isYinLian(mMCard)) {
            mLayoutIdImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initUI() {
        LOG.d(TAG, "initUI");
        mViewFamily = findViewById(R.id.view_family);
        mViewGrid = (ViewGroup) findViewById(R.id.view_grid);

        mBtnClear = findViewById(R.id.btn_clear);
        mBtnClear.setOnClickListener(this);
        mEditName = (EditText) findViewById(R.id.member_name);
        mViewMen = findViewById(R.id.sex_men);
        mViewWomen = findViewById(R.id.sex_women);
        mCheckBoxMen = (CheckBox) findViewById(R.id.sex_men_checkbox);
        mCheckBoxWomen = (CheckBox) findViewById(R.id.sex_women_checkbox);
        mViewMen.setOnClickListener(this);
        mViewWomen.setOnClickListener(this);
        mTextBirth = (TextView) findViewById(R.id.member_birth);
        mTextBirth.setOnClickListener(this);
        mTextRelation = (TextView) findViewById(R.id.member_relation);
        mTextRelation.setOnClickListener(this);
        mViewCertificateSelect = findViewById(R.id.member_certificate_select);
        mTextCertificateType = (TextView) findViewById(R.id.member_certificate_type);
        mEditCertificateNumber = (EditText) findViewById(R.id.member_certificate_number);
        mViewCertificateSelect.setOnClickListener(this);
        mViewError = (TextView) findViewById(R.id.error_text);
        mBtnSure = (TextView) findViewById(R.id.btn_ok);
        mBtnSure.setOnClickListener(this);
        mTextAddLdbbxrInfo = (TextView) findViewById(R.id.tv_add_ldbbxr_info);
        mTextQuickAdd = (TextView) findViewById(R.id.tv_quick_add_tip);

        //图片选择
        mLayoutIdImage = findViewById(R.id.allidno_view);
        mIvAddIdImage = findViewById(R.id.idno_add_image);
        mTvAddIdText = findViewById(R.id.idno_text);
        mGridIdImage = (NoScrollGridView) findViewById(R.id.idno_gridviw);
        mIvAddIdImage.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LOG.d(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes 188 and 909 are handled. A result with no items is ignored,
        // and one with more than two items is refused with a toast.
        if (resultCode == Activity.RESULT_OK) {            //RESULT_OK
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result.size() < 1) return;
                if (result.size() > 2) {
                    MainAppLike.makeToast("最多上传两张证件照");
                    return;
                }
                // Code 188 replaces the current selection, while 909 appends to it.
                if (requestCode == 188) mSelectPhotos.clear();
                mSelectPhotos.addAll(result);

                // Rebuilds the adapter's image list from every selected photo. After that the grid
                // shows when at least one image exists (count > 0).
                List<ImgUrl> imgs = new ArrayList<ImgUrl>();
                for (LocalMedia localmedia : mSelectPhotos) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setImg_src(localmedia.getAvailablePath());
                    imgs.add(imgUrl);
                }
                mIdNOAdapter.updatePic(imgs);
                updateGridviewIdno(mIdNOAdapter.getImgList().size(), 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mIvAddIdImage) {
            showPhotoSelectDialog();
        } else if (view == mTextBirth) {
            PickerDate.pickDate(mTextBirth, this);
        } else if (view == mBtnClear) {
            clear();
        } else if (view == mViewMen) {
            mCheckBoxMen.setChecked(true);
            mCheckBoxWomen.setChecked(false);
        } else if (view == mViewWomen) {
            mCheckBoxMen.setChecked(false);
            mCheckBoxWomen.setChecked(true);
        } else if (view == mTextRelation) {
            showRelationDialog();
        } else if (view == mViewCertificateSelect) {
            showCertificateDialog();
        } else if (view == mBtnSure) {
            // Checks run in order: empty name, name format, a date later than today, then empty
            // certificate number. The first one that fails stops the click.
            String name = mEditName.getText().toString();
            if ("".equals(name)) {
                mViewError.setVisibility(View.VISIBLE);
                return;
            }
            if (!GlobalManager.isName(name)) {
                String content = "请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字";
                MainAppLike.makeToast(content);
                return;
            }

            // PickerDate.compareDate returns true for a date later than the current date, which is
            // refused.
            Date date = TimeUtil.stringToDate(mTextBirth.getText().toString());
            if (PickerDate.compareDate(date)) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }
            // Sex comes from the women box alone, so any state where it is unchecked is sent as
            // male (gender 1), and a checked women box is sent as gender 2.
            String sex = mCheckBoxWomen.isChecked() ? "女士" : "男士";
            int mailType;   //0未知1男 2女
            if ("男士".equals(sex)) {
                mailType = 1;
            } else {
                mailType = 2;
            }
            int relationShip = FamilyListHelper.getRelationTypeByName(mTextRelation.getText().toString());
            int certificateType = CommAppUtils.getCertificateType(mTextCertificateType.getText().toString().trim());
            String certificateNo = mEditCertificateNumber.getText().toString().trim();
            // An empty number shows the same error text as an empty name.
            if ("".equals(certificateNo)) {
                mViewError.setVisibility(View.VISIBLE);
                return;
            }
            // Cards that need no images send a plain request with the entity serialized under the
            // request key.
            if (!EcardListHelper.isHuaxiaBank(mMCard) && !isXingYe && !EcardListHelper.isYinLian(mMCard)) {
                EbAddFamilyRequest request = new EbAddFamilyRequest();
                EbAddFamilyEntity entity = new EbAddFamilyEntity();
                entity.setMcNO(mMcNo);
                entity.setBirthday(TimeUtil.getDateYmd(date));
                entity.setMemberName(name);
                entity.setGender(mailType);
                entity.setRelationship(relationShip);
                entity.setIdType(certificateType);
                entity.setIdentityNo(certificateNo);
                PostDataCreator<EbAddFamilyEntity> postDataCreator = new PostDataCreator<>();
                addRequest(request, postDataCreator.getPostData(request.getKey(), entity));
                setLoadingVisible(true);
            } else {        //华夏
                List<ImgUrl> mIdNoList = mIdNOAdapter.getImgList();
                // Certificate types 1 and 100 need at least two images, since the toast asks for
                // both sides; any other type needs at least one.
                if (certificateType == 1 || certificateType == 100) {
                    if (mIdNoList.size() <= 1) {
                        MainAppLike.showToastCenter("请上传身份证正、反面的影像");
                        return;
                    }
                } else if (mIdNoList.size() < 1) {
                    MainAppLike.showToastCenter("请至少上传一张证件影像");
                    return;
                }

                // Upload paths are taken from the adapter's image list and sent together with the
                // same entity fields as the plain request.
                List<String> filePaths = new ArrayList<>();
                for (ImgUrl imgurl : mIdNoList) {
                    filePaths.add(imgurl.getImg_src());
                }
                EbAddFamilyEntity entity = new EbAddFamilyEntity();
                entity.setMcNO(mMcNo);
                entity.setBirthday(TimeUtil.getDateYmd(date));
                entity.setMemberName(name);
                entity.setGender(mailType);
                entity.setRelationship(relationShip);
                entity.setIdType(certificateType);
                entity.setIdentityNo(certificateNo);
                SaveAddLinkedMemberRequest request = new SaveAddLinkedMemberRequest();
                request.entity = entity;
                request.filePaths = filePaths;
                addMultiRequest(request);
                setLoadingVisible(true);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        LOG.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        mMcNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Returning before setContentView means the layout is never inflated when the card number
        // is missing or adding is not allowed.
        if (null == mMcNo) {
            finish();
            return;
        }

        EcardListHelper empCardList = EcardListHelper.getInstance();
        mMCard = empCardList.getMCard(mMcNo);
        // getAgtName is compared with equals on a constant, which tolerates null, but getUnitName
        // is dereferenced directly.
        isXingYe = "中国人民人寿保险股份有限公司福建省分公司".equals(mMCard.getAgtName()) && mMCard.getUnitName().contains("兴业银行");
        // 校验下是否允许增加被保险人
        if (CustomerConfig.isUnallowEditLdbbxr(mMCard)) {
            MainAppLike.makeToast(CustomerLdbbxr.noAddAuthod(mMCard));
            finish();
            return;
        }
        setContentView(R.layout.activity_add_linkedmember);
    }


    @Override
    public void onDataResponse(BaseHttpResult result) {
        // The loading indicator is hidden for both result types. Any other result type is ignored.
        if (result != null) {
            if (result instanceof EbAddFamilyRequest.Result) {
                setLoadingVisible(false);
                EbAddFamilyRequest.Result change = (EbAddFamilyRequest.Result) result;
                // The screen closes only when the code is 0 and the response carries a family. The
                // family is added to LinkedMemberListHelper so other screens see it, and the
                // caller gets RESULT_OK.
                if (change.ret_code == 0) {
                    CardHoldersFamily family = change.mCardHoldersFamily;
                    if (family != null) {
                        LinkedMemberListHelper memberListHelper = LinkedMemberListHelper.getInstance();
                        memberListHelper.addFamily(family);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            } else if (result instanceof SaveAddLinkedMemberRequest.MultiRequestResult) {
                setLoadingVisible(false);
                SaveAddLinkedMemberRequest.MultiRequestResult multiRequestResult = (SaveAddLinkedMemberRequest.MultiRequestResult) result;
                // A non-zero code keeps the screen open and shows the server's ret_msg in a
                // message dialog. The message is set after show is called.
                if (multiRequestResult.ret_code == 0) {
                    MainAppLike.showToastCenter("保存成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    NotifyMessageDialog dialog = new NotifyMessageDialog(this);
                    dialog.show();
                    dialog.setMessage("", multiRequestResult.ret_msg);
                }
            }
        }
    }

    /**
     * The picker is created once with a limit of two. Each call hands it the current mSelectPhotos
     * so the picker starts from the existing selection.
     */
    public void showPhotoSelectDialog() {
        if (mPhotoPickerDialog == null) {
            mPhotoPickerDialog = new PhotoPickerDialog(this);
            mPhotoPickerDialog.setMaxSelector(2);
        }
        mPhotoPickerDialog.setSelectPhotos(mSelectPhotos);
        mPhotoPickerDialog.show();
    }

    /**
     * Shows the image grid when count is greater than maxCount, and otherwise shows the add button
     * and text instead. For example, count 2 with maxCount 0 shows the grid, and count 1 with
     * maxCount 1 shows the add button.
     */
    public void updateGridviewIdno(int count, int maxCount) {
        mGridIdImage.setVisibility(count > maxCount ? View.VISIBLE : View.GONE);
        mIvAddIdImage.setVisibility(count > maxCount ? View.GONE : View.VISIBLE);
        mTvAddIdText.setVisibility(count > maxCount ? View.GONE : View.VISIBLE);
    }
}

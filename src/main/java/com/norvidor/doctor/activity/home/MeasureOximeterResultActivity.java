/*
 * Shows one blood-oxygen reading in one of three modes, chosen from the intent extras: a fresh
 * device measurement that is spoken aloud and uploaded, a record passed in whole, or a record
 * fetched by its id. initState picks the mode and sends at most one request. onDataResonse then
 * fills the views and handles later replies. mOxygen holds the current server record and is shared
 * by these paths. It is set when a record is passed in or when showOxygenInfo runs, and the remark
 * commit and delete actions act on it, so both do nothing until a record is known.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welveto.utils.SystemBarV2Helper;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.home.logic.AdditionGridManager;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.data.SpO2Data;
import com.norvidor.doctor.common.BaiduTtsHelper;
import com.norvidor.doctor.common.HealthParser;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import java.util.Date;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbAddOxygenRequest;
import norvidor.protocal.foreground.request.JbDeleteOxygenRequest;
import norvidor.protocal.foreground.request.JbGetOxygenDetailRequest;
import norvidor.protocal.foreground.request.JbModifyOxygenRequest;
import norvidor.protocal.foreground.request.entity.JbAddOxygenEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteOxygenEntity;
import norvidor.protocal.foreground.request.entity.JbGetOxygenDetailEntity;
import norvidor.protocal.foreground.request.entity.JbModifyOxygenEntity;

import model.Oxygen;

public class MeasureOximeterResultActivity extends YiBaoBaseActivity {
    // 健康测量结果
    public static final String EXTRA_MEASURE_DATA = "measure_data";
    // 历史测量记录
    public static final String EXTRA_DATA = "oxygen_data";
    /**
     * Extra carrying only a record id; the record is then loaded from the server.
     */
    public static final String EXTRA_DATA_ID = "oxygen_data_id";
    public static final String EXTRA_FAMILY = "family";
    /**
     * Live reading from the device; non-null only in measurement mode, which also decides the
     * title, speech and upload.
     */
    private SpO2Data mOximeterData;
    private FamilyExtra mFamilyExtra;

    private LinearLayout mLayoutTitlebarBackArea;
    private TextView mTvTitle;
    private TextView mTvRightMenu;
    private TextView mDateText;
    private TextView mTimeText;
    private TextView mTextState;
    private TextView mTvSpo2;
    private TextView mTvPr;
    private TextView mTextPi;
    private TextView mTextDescription;
    private EditText mRemarkEdit;
    private TextView mTvRemark;
    private RelativeLayout mLayoutRemarkTip;
    private TextView mBtnCommit;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private Button mBtnDelete;
    /**
     * Server record shown on screen; replaced by showOxygenInfo, and the target of modify and
     * delete requests.
     */
    private Oxygen mOxygen;
    private String mOxygenId;

    private View mViewAddition;
    private View mViewAdditionSep;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mFamilyExtra = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
        mOximeterData = (SpO2Data) intent.getSerializableExtra(EXTRA_MEASURE_DATA);
        mOxygen = (Oxygen)intent.getSerializableExtra(EXTRA_DATA);
        mOxygenId = intent.getStringExtra(EXTRA_DATA_ID);
        // With no measurement, no record and no id, there is nothing to show, so the screen closes
        // before any layout is set.
        if(mOximeterData == null && mOxygen == null && TextUtils.isEmpty(mOxygenId)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_measure_oximeter_result);
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = (LinearLayout)findViewById(R.id.layout_titlebar_back_area);
        mTvTitle = (TextView)findViewById(norvidor.protocal.R.id.tv_title);
        mTvRightMenu = (TextView) findViewById(R.id.tv_right_menu);
        mDateText = (TextView) findViewById(R.id.date_text);
        mTimeText = (TextView) findViewById(R.id.time_text);
        mTvSpo2 = (TextView) findViewById(R.id.tv_spo2);
        mTvPr = (TextView) findViewById(R.id.tv_pr);
        mTextPi = (TextView) findViewById(R.id.text_pi);
        mTextState = (TextView) findViewById(R.id.text_state);
        mImageIndicator1 = (ImageView)findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView)findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView)findViewById(R.id.image_indicator_3);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mLayoutRemarkTip = (RelativeLayout) findViewById(R.id.layout_remark_tip);
        mBtnCommit = (TextView) findViewById(norvidor.protocal.R.id.btn_commit);
        mRemarkEdit = (EditText) findViewById(R.id.remark_edit);
        mTvRemark = (TextView)findViewById(R.id.tv_orimeter_remark);
        mBtnDelete = (Button)findViewById(R.id.btn_delete);
        mTvRightMenu.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mLayoutTitlebarBackArea.setOnClickListener(this);

        mViewAddition = findViewById(R.id.view_addition);
        mViewAdditionSep = findViewById(R.id.iv_addition_sep);
        mNoScrollGridView = (NoScrollGridView)findViewById(R.id.measure_addition_gridview);
    }

    @Override
    public void initManager() {
        // The grid adapter is filled from the oximeter list, and the click handler compares the
        // item label text. Only the "再来一台" item opens the device screen, keyed by the label
        // "健康设备".
        mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
        mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getOximeterList());
        mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);
        mAdditionGirdSugarAdapter.setItemClickListener(new AdditionGirdSugarAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String item) {
                if(item.equals("再来一台")){
                    ActivityUtils.goToActivity("健康设备",MeasureOximeterResultActivity.this);
                }
            }
        });
    }

    @Override
    public void initState() {

        // A live reading gets the result title and a history shortcut; both stored-record modes
        // get the detail title and no right menu.
        if(mOximeterData != null) {
            mTvTitle.setText("测量结果");
            mTvRightMenu.setText("历史记录");
            mTvRightMenu.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("血氧详情");
        }

        // In measurement mode, any current speech is stopped before the SpO2 value is spoken. The
        // remark can be edited, and the reading is uploaded. The record detail modes make the
        // remark read-only and may offer delete; the id-only mode leaves the screen empty until
        // the detail reply arrives.
        if(mOximeterData != null) {
            String ctext = "您的血氧饱和度为" + mOximeterData.getSpO2() + "%";
            BaiduTtsHelper.getInstance().stop();
            BaiduTtsHelper.getInstance().speak(ctext);
            enableEditRemark(true);
            addOxygenData(mFamilyExtra, mOximeterData);
            AddGuideDialogManager.getInstance().showMeasureDialog(this);
        }else if(mOxygen != null) {
            enableEditRemark(false);
            showDeleteButton();
            showOxygenInfo(mOxygen);
            showRemark(mOxygen.getRemark());
        } else {
            enableEditRemark(false);
            showDeleteButton();
            getOxygenDetail(mOxygenId);
        }
        // The additional-actions block is hidden for all modes when this helper flag is set.
        if(EcardListHelper.getInstance().isHideLaobai()){
            mViewAddition.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored. Each later block checks its own result type, so only the block
        // whose type matches does anything.
        if(result == null) {
            return;
        }
        if (result instanceof JbAddOxygenRequest.Result) {
            JbAddOxygenRequest.Result msg = (JbAddOxygenRequest.Result) result;
            setLoadingVisible(false);
            // On a successful upload, the returned record replaces the raw device values. The
            // saved flag and the points toast are only applied when the reply contains a record.
            if(msg.ret_code == 0) {
                Oxygen oxygen = msg.getOxygen();
                if(oxygen != null) {
                    PreferenceUtils.putBoolean(this, "first_get_oxygen", true);
                    showOxygenInfo(oxygen);
                    String text = HealthParser.getRiskGradeMessage(oxygen);
                    // The risk message is spoken only when it is non-empty and is not the "无结果"
                    // placeholder.
                    if(!TextUtils.isEmpty(text) && !text.equals("无结果")){
                        String ctext = HealthParser.getRiskGradeMessage(oxygen);
                        BaiduTtsHelper.getInstance().speak(ctext);
                    }
                    if(!EcardListHelper.getInstance().isHideTaskScore()){
                        // Points are announced only when task scores are not hidden and the score
                        // is above zero; a score of 0 shows nothing.
                        if(oxygen.getTask_score() > 0) {
                            MainAppLike.showToastCenter("恭喜,收获" + msg.getOxygen().getTask_score() + "积分～");
                        }
                    }
                }
            }else{
                MainAppLike.makeToast("上传失败");
            }
        }

        if(result instanceof JbModifyOxygenRequest.Result) {
            setLoadingVisible(false);
            JbModifyOxygenRequest.Result msg = (JbModifyOxygenRequest.Result)result;
            // A successful remark update closes the screen; on failure it stays open so the remark
            // can be resubmitted.
            if(msg.ret_code == 0) {
                MainAppLike.makeToast("提交成功");
                finish();
            }else{
                MainAppLike.makeToast("提交失败，请重新提交");
            }
        }

        if(result instanceof JbGetOxygenDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetOxygenDetailRequest.Result msg = (JbGetOxygenDetailRequest.Result)result;
            // A failed request and a successful reply with a missing record or missing id both
            // show the same deleted-record toast, and the views stay empty.
            if(msg.ret_code == 0) {
                Oxygen oxygen = msg.getOxygen();
                if(oxygen != null&&oxygen.getOxygen_id() != null) {
                    showOxygenInfo(oxygen);
                    showRemark(oxygen.getRemark());
                }else{
                    MainAppLike.makeToast("详细记录已被删除");
                }
            }else{
                MainAppLike.makeToast("详细记录已被删除");
            }
        }
        if (result instanceof JbDeleteOxygenRequest.Result) {
            JbDeleteOxygenRequest.Result msg = (JbDeleteOxygenRequest.Result)result;
            setLoadingVisible(false);
            if(msg.ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                // RESULT_OK is returned to the launching screen before closing, and only on a
                // successful delete.
                setResult(RESULT_OK);
                finish();
            }else{
                MainAppLike.makeToast("删除失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mLayoutTitlebarBackArea) {
            onBackPressed();
        } else if(v == mTvRightMenu) {
            // Opens the history screen for the same family member, passing the constant 6 as
            // given.
            startActivity(HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 6));
        } else if(v == mBtnCommit) {
            // The remark is trimmed first, so a remark of only spaces counts as empty and is
            // rejected here even though the commit button was shown.
            String remark = mRemarkEdit.getText().toString().trim();
            if(TextUtils.isEmpty(remark)) {
                MainAppLike.makeToast("备注不能为空");
            } else {
                modifyOxygen(mFamilyExtra, mOxygen, remark);
            }
        } else if (v == mBtnDelete) {
            deleteOxygen(mOxygen);
        }
    }

    /**
     * Stores the record as mOxygen, so later commit and delete target it, and writes its values to
     * the views. SpO2 and PI get a percent sign, and PR is shown as plain text.
     */
    private void showOxygenInfo(Oxygen oxygen) {
        mOxygen = oxygen;
        mDateText.setText(oxygen.getRecord_date());
        mTimeText.setText(TimeUtil.getTimeHS(oxygen.getRecord_time()));
        mTvSpo2.setText(oxygen.getSpo2().toPlainString() + "%");
        mTvPr.setText(String.valueOf(oxygen.getPr().toPlainString()));
        mTextPi.setText(oxygen.getPi().toPlainString() + "%");
        mTextState.setText(HealthParser.getRiskGradeMessage(oxygen));

        // Risk grade -1 or 2 shows indicator 1, grade 1 shows indicator 2 and grade 0 shows
        // indicator 3; any other grade shows none. No indicator is hidden here.
        if(oxygen.getRisk_grade() == -1||oxygen.getRisk_grade() == 2) {
            mImageIndicator1.setVisibility(View.VISIBLE);
        } else if(oxygen.getRisk_grade() == 0) {
            mImageIndicator3.setVisibility(View.VISIBLE);
        } else if(oxygen.getRisk_grade() == 1) {
            mImageIndicator2.setVisibility(View.VISIBLE);
        }
        mTextDescription.setText(oxygen.getEvaluation_result());
        // An empty remark leaves any earlier remark text in place.
        if(!TextUtils.isEmpty(oxygen.getRemark())) {
            mTvRemark.setText(oxygen.getRemark());
        }
    }

    /**
     * Builds the upload from the device reading. For a family member other than the user, the
     * member's id is included. The input type is taken from the device ID.
     */
    private void addOxygenData(FamilyExtra familyExtra, SpO2Data oxygenData) {
        JbAddOxygenRequest request = new JbAddOxygenRequest();
        JbAddOxygenEntity entity = new JbAddOxygenEntity();
        if(!familyExtra.is_self) {
            entity.setMember_user_id(familyExtra.member_user_id);
        }
        entity.setInput_type(oxygenData.getDeviceID());
        entity.setPi(oxygenData.getPI());
        entity.setSpo2(oxygenData.getSpO2());
        entity.setPr(oxygenData.getPR());
        // One Date instance feeds both fields, so the date and time strings describe the same
        // instant.
        Date date = new Date();
        entity.setRecord_date(TimeUtil.getDateYmd(date));
        entity.setRecord_time(TimeUtil.getDateHmss(date));

        // The body is built under the request key and queued with addRequest. The loading
        // indicator stays on until the matching reply arrives.
        org.json.JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    /**
     * Sends only the record id, the optional member id and the new remark. It silently does
     * nothing while mOxygen is null, for example when commit is tapped before the upload reply
     * arrives.
     */
    private void modifyOxygen(FamilyExtra familyExtra, Oxygen oxygen, String remark) {
        if(oxygen == null) {
            return;
        }
        JbModifyOxygenRequest request = new JbModifyOxygenRequest();
        JbModifyOxygenEntity entity = new JbModifyOxygenEntity();
        entity.setOxygen_id(oxygen.getOxygen_id());
        if(!familyExtra.is_self) {
            entity.setMember_user_id(familyExtra.member_user_id);
        }
        entity.setRemark(remark);

        org.json.JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    /**
     * Loads one record by id. The reply is handled by the detail branch of onDataResonse, which
     * both shows the record and sets its remark.
     */
    private void getOxygenDetail(String oxygenId) {
        JbGetOxygenDetailRequest request = new JbGetOxygenDetailRequest();
        JbGetOxygenDetailEntity entity = new JbGetOxygenDetailEntity();
        entity.setOxygen_id(oxygenId);

        org.json.JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    /**
     * In edit mode the text field replaces the read-only remark. The commit button stays hidden
     * until the field is non-empty. For example, typing "a" shows it and deleting it hides it
     * again. The check is not trimmed, so a single space also shows the button.
     */
    private void enableEditRemark(boolean enable) {
        if(enable) {
            mRemarkEdit.setVisibility(View.VISIBLE);
            mBtnCommit.setVisibility(View.GONE);
            mRemarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Compares the untrimmed text, unlike the trimmed check done when commit is
                    // tapped.
                    if("".equals(s.toString())) {
                        mBtnCommit.setVisibility(View.GONE);
                    }else{
                        mBtnCommit.setVisibility(View.VISIBLE);
                    }
                }
            });
            mTvRemark.setVisibility(View.GONE);
        } else {
            // Read-only mode hides both the editor and the commit button.
            mRemarkEdit.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.GONE);
            mTvRemark.setVisibility(View.VISIBLE);
        }
    }

    private void showDeleteButton() {
        // Delete is offered only when viewing the user's own record or one of an old member;
        // otherwise it is hidden.
        if(mFamilyExtra.is_old_member || mFamilyExtra.is_self) {
            mBtnDelete.setVisibility(View.VISIBLE);
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty remark shows both the tip row and the text. With an empty remark, the tip row
     * turns INVISIBLE, keeping its space, while the text goes GONE.
     */
    private void showRemark(String remark) {
        if(!TextUtils.isEmpty(remark)) {
            mTvRemark.setText(remark);
            mLayoutRemarkTip.setVisibility(View.VISIBLE);
            mTvRemark.setVisibility(View.VISIBLE);
        } else {
            mLayoutRemarkTip.setVisibility(View.INVISIBLE);
            mTvRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Sends only the record id. Like modify, it does nothing while no record is loaded, for
     * example while the detail fetch in id-only mode is still pending.
     */
    private void deleteOxygen(Oxygen oxygen) {
        if(oxygen == null) {
            return;
        }
        JbDeleteOxygenRequest request = new JbDeleteOxygenRequest();
        JbDeleteOxygenEntity entity = new JbDeleteOxygenEntity();
        entity.setOxygen_id(oxygen.getOxygen_id());

        org.json.JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    @Override
    public void onDestroy() {
        // Speech is stopped before teardown so a spoken result does not keep playing after the
        // screen closes.
        BaiduTtsHelper.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The white status bar tint and dark mode are reapplied on each resume, not only when the
        // screen is created.
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
    }
}

/*
 * Shows one health record (blood pressure, blood sugar, weight or sport) for a family member and
 * lets the user delete it. onCreate takes the record type and the family from the intent, and
 * takes the record itself from the selection shared through HealthDataHelper. initUI builds the
 * content view that matches the type, and initState sets the title and pushes the family and the
 * record into it. A delete tap on the content opens a confirm dialog that posts the matching
 * delete request, and onDataResonse handles every server reply, either refreshing the content or
 * closing the screen with RESULT_OK.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.content.HealthSingleBaseContent;
import com.norvidor.doctor.activity.personal.content.HealthSingleBloodPressureContent;
import com.norvidor.doctor.activity.personal.content.HealthSingleBloodSugarContent;
import com.norvidor.doctor.activity.personal.content.HealthSingleSportContent;
import com.norvidor.doctor.activity.personal.content.HealthSingleWeightContent;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbDeleteBloodPressureRequest;
import norvidor.protocal.foreground.request.JbDeleteBloodSugarRequest;
import norvidor.protocal.foreground.request.JbDeleteSportsRequest;
import norvidor.protocal.foreground.request.JbDeleteWeightRequest;
import norvidor.protocal.foreground.request.JbGetBloodPressureDetailRequest;
import norvidor.protocal.foreground.request.JbGetBloodSugarDetailRequest;
import norvidor.protocal.foreground.request.JbGetSportsDetailRequest;
import norvidor.protocal.foreground.request.JbGetWeightDetailRequest;
import norvidor.protocal.foreground.request.entity.JbDeleteBloodPressureEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteBloodSugarEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteSportsEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteWeightEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodPressureDetailEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodSugarDetailEntity;
import norvidor.protocal.foreground.request.entity.JbGetSportsDetailEntity;
import norvidor.protocal.foreground.request.entity.JbGetWeightDetailEntity;

import model.BloodPressure;
import model.BloodSugar;
import model.Sports;
import model.Weight;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * 用来展示单个关爱指标项的情况，包括血压、体重、血糖、运动
 */
public class HealthSingleItemActivity extends YiBaoBaseActivity {
    /**
     * Intent keys the caller must set: an int from the SHOW_* values and a Serializable
     * FamilyExtra. If either is missing, onCreate finishes the activity.
     */
    public static final String EXTRA_SHOW_TYPE = "show_type";
    public static final String EXTRA_FAMILY = "family";

    /**
     * Record types passed under EXTRA_SHOW_TYPE. SHOW_SLEEP gets no title, no content view and no
     * delete branch here, so that type shows only the title bar over an empty container.
     */
    public static final int SHOW_BLOOD_PRESSURE = 0;
    public static final int SHOW_BLOOD_SUGAR = 1;
    public static final int SHOW_WEIGHT = 2;
    public static final int SHOW_SLEEP = 3;
    public static final int SHOW_SPORT = 4;

    /**
     * -1 means no type was passed, and onCreate treats it the same as a missing extra.
     */
    private int mShowType = -1;
    private FamilyExtra mFamilyExtra;
    /**
     * The record being shown, taken from HealthDataHelper. Its class must match mShowType
     * (BloodPressure, BloodSugar, Weight or Sports) because the delete dialog casts it by type.
     */
    private Object mHealthData;
    private ViewGroup mContainer;
    /**
     * Stays null for any type other than the four handled in initUI, which is why initUI and
     * initState check it before use.
     */
    private HealthSingleBaseContent mSingleContent;
    /**
     * Built on the first delete tap and reused for every later tap.
     */
    private NormalDialog mDeleteDialog;

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If any of the three inputs is missing, the screen finishes before the layout is set.
        // Example: when the activity is launched without EXTRA_SHOW_TYPE, getIntExtra returns -1
        // and the check below ends it.
        mShowType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, -1);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mHealthData = HealthDataHelper.getInstance().getSelectHealthData();
        if (mShowType == -1 || mFamilyExtra == null || mHealthData == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_health_single_item);
    }

    @Override
    public void initState() {
        // The title follows the type. SHOW_SLEEP and unknown values keep the default title.
        if (mShowType == SHOW_BLOOD_PRESSURE) {
            setTitle("血压单条记录");
        } else if (mShowType == SHOW_BLOOD_SUGAR) {
            setTitle("血糖单条记录");
        } else if (mShowType == SHOW_WEIGHT) {
            setTitle("体重单条记录");
        } else if (mShowType == SHOW_SPORT) {
            setTitle("运动单条记录");
        }
        setTitleBarVisible(true);
        // The family is pushed before the record. Nothing is pushed when initUI built no content
        // view.
        if (mSingleContent != null) {
            mSingleContent.update(mFamilyExtra);
            mSingleContent.update(mHealthData);
        }
    }

    @Override
    public void initUI() {
        // Picks the content view by type. Each one is given this activity and the root container
        // it is added to.
        mContainer = (ViewGroup) findViewById(R.id.health_single_item_root);
        if (mShowType == SHOW_BLOOD_PRESSURE) {
            mSingleContent = new HealthSingleBloodPressureContent(this, mContainer);
        } else if (mShowType == SHOW_BLOOD_SUGAR) {
            mSingleContent = new HealthSingleBloodSugarContent(this, mContainer);
        } else if (mShowType == SHOW_WEIGHT) {
            mSingleContent = new HealthSingleWeightContent(this, mContainer);
        } else if (mShowType == SHOW_SPORT) {
            mSingleContent = new HealthSingleSportContent(this, mContainer);
        }
        if (mSingleContent != null) {
            // The content view's delete action opens the confirm dialog rather than deleting
            // directly.
            mContainer.addView(mSingleContent.getView());
            mSingleContent.setClickDeleteListener(new HealthSingleBaseContent.ClickDeleteListener() {
                @Override
                public void onActionDelete() {
                    showDeleteDialog();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is dropped before the loading indicator is hidden, so the indicator stays
        // visible.
        if (result == null) {
            return;
        }
        this.setLoadingVisible(false);
        // Each result type is tested on its own. A detail reply with ret_code 0 refreshes the
        // content with the family and with the record carried in the reply. Any other code leaves
        // the screen unchanged and shows no message.
        if (result instanceof JbGetBloodPressureDetailRequest.Result) {
            if (((JbGetBloodPressureDetailRequest.Result) result).ret_code == 0) {
                mSingleContent.update(mFamilyExtra);
                mSingleContent.update(((JbGetBloodPressureDetailRequest.Result) result).mBloodPressure);
            }
        }
        if (result instanceof JbGetBloodSugarDetailRequest.Result) {
            if (((JbGetBloodSugarDetailRequest.Result) result).ret_code == 0) {
                mSingleContent.update(mFamilyExtra);
                mSingleContent.update(((JbGetBloodSugarDetailRequest.Result) result).mBloodSugar);
            }
        }
        if (result instanceof JbGetWeightDetailRequest.Result) {
            if (((JbGetWeightDetailRequest.Result) result).ret_code == 0) {
                mSingleContent.update(mFamilyExtra);
                mSingleContent.update(((JbGetWeightDetailRequest.Result) result).mWeight);
            }
        }
        if (result instanceof JbGetSportsDetailRequest.Result) {
            if (((JbGetSportsDetailRequest.Result) result).ret_code == 0) {
                mSingleContent.update(mFamilyExtra);
                mSingleContent.update(((JbGetSportsDetailRequest.Result) result).mSports);
            }
        }
        // Delete replies: ret_code 0 shows a success toast, sets RESULT_OK for the caller and
        // closes the screen. Any other code shows a failure toast and keeps the screen open so the
        // user can try again.
        if (result instanceof JbDeleteBloodPressureRequest.Result) {
            this.setLoadingVisible(false);
            if (((JbDeleteBloodPressureRequest.Result) result).ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }
        if (result instanceof JbDeleteBloodSugarRequest.Result) {
            this.setLoadingVisible(false);
            if (((JbDeleteBloodSugarRequest.Result) result).ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }
        if (result instanceof JbDeleteWeightRequest.Result) {
            this.setLoadingVisible(false);
            if (((JbDeleteWeightRequest.Result) result).ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }
        if (result instanceof JbDeleteSportsRequest.Result) {
            this.setLoadingVisible(false);
            if (((JbDeleteSportsRequest.Result) result).ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }

    }

    /**
     * Posts a detail query for one blood pressure record by id and shows the loading indicator.
     * The reply comes back through onDataResonse, which hides the indicator and refreshes the
     * content. The other three query helpers follow the same steps, each with its own request and
     * entity.
     */
    private void queryBloodPressureDetail(String id) {
        JbGetBloodPressureDetailRequest httpRequest = new JbGetBloodPressureDetailRequest();
        JbGetBloodPressureDetailEntity requestEntity = new JbGetBloodPressureDetailEntity();
        requestEntity.setBlood_pressure_id(id);
        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
        this.addRequest(httpRequest, postData);
        this.setLoadingVisible(true);
    }

    private void queryBloodSugarDetail(String id) {
        JbGetBloodSugarDetailRequest httpRequest = new JbGetBloodSugarDetailRequest();
        JbGetBloodSugarDetailEntity requestEntity = new JbGetBloodSugarDetailEntity();
        requestEntity.setBlood_sugar_id(id);
        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
        this.addRequest(httpRequest, postData);
        this.setLoadingVisible(true);
    }

    private void queryWeightDetail(String id) {
        JbGetWeightDetailRequest httpRequest = new JbGetWeightDetailRequest();
        JbGetWeightDetailEntity requestEntity = new JbGetWeightDetailEntity();
        requestEntity.setWeight_id(id);
        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
        this.addRequest(httpRequest, postData);
        this.setLoadingVisible(true);
    }

    /**
     * Sport records use a long id, unlike the string ids of the other three types.
     */
    private void querySportDetail(long id) {
        JbGetSportsDetailRequest httpRequest = new JbGetSportsDetailRequest();
        JbGetSportsDetailEntity requestEntity = new JbGetSportsDetailEntity();
        requestEntity.setSports_id(id);
        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
        this.addRequest(httpRequest, postData);
        this.setLoadingVisible(true);
    }

    /**
     * Shows the confirm dialog. The listener reads mShowType and mHealthData when the user clicks,
     * not when the dialog is built.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(this);
            mDeleteDialog.setTitle("确定要删除该条测量记录吗？");
            mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer dialog) {
                    // Each branch casts mHealthData to the class for its type and sends that
                    // record's id in the matching delete request. A record whose class does not
                    // match the type would throw ClassCastException here.
                    if (mShowType == SHOW_BLOOD_PRESSURE) {
                        BloodPressure bloodPressure = (BloodPressure) mHealthData;
                        JbDeleteBloodPressureRequest httpRequest = new JbDeleteBloodPressureRequest();
                        JbDeleteBloodPressureEntity requestEntity = new JbDeleteBloodPressureEntity();
                        requestEntity.setBlood_pressure_id(bloodPressure.getBlood_pressure_id());
                        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
                        addRequest(httpRequest, postData);
                    } else if (mShowType == SHOW_BLOOD_SUGAR) {
                        BloodSugar bloodSugar = (BloodSugar) mHealthData;
                        JbDeleteBloodSugarRequest httpRequest = new JbDeleteBloodSugarRequest();
                        JbDeleteBloodSugarEntity requestEntity = new JbDeleteBloodSugarEntity();
                        requestEntity.setBlood_sugar_id(bloodSugar.getBlood_sugar_id());
                        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
                        addRequest(httpRequest, postData);
                    } else if (mShowType == SHOW_WEIGHT) {
                        Weight weight = (Weight) mHealthData;
                        JbDeleteWeightRequest httpRequest = new JbDeleteWeightRequest();
                        JbDeleteWeightEntity requestEntity = new JbDeleteWeightEntity();
                        requestEntity.setWeight_id(weight.getWeight_id());
                        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
                        addRequest(httpRequest, postData);
                    } else if (mShowType == SHOW_SPORT) {
                        Sports sports = (Sports) mHealthData;
                        JbDeleteSportsRequest httpRequest = new JbDeleteSportsRequest();
                        JbDeleteSportsEntity requestEntity = new JbDeleteSportsEntity();
                        requestEntity.setSports_id(sports.getSports_id());
                        JSONObject postData = new PostDataCreator().getPostData(httpRequest.getKey(), requestEntity);
                        addRequest(httpRequest, postData);
                    }
                    // The loading indicator is shown and the dialog is closed whichever branch
                    // ran. The handler for the delete reply in onDataResonse hides the indicator
                    // again.
                    HealthSingleItemActivity.this.setLoadingVisible(true);
                    dialog.dismiss();
                }

                @Override
                public void onClickNo(@NonNull Layer dialog) {
                    // Cancel only closes the dialog and leaves the record as it is.
                    dialog.dismiss();
                }
            });
        }
        mDeleteDialog.show();
    }
}

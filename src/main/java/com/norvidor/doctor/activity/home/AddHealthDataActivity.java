/*
 * Hosts a screen for entering one new health reading for the person described by a FamilyExtra:
 * blood pressure, blood sugar, weight, sports or uric acid. onCreate reads the type code and
 * FamilyExtra from the Intent and closes the screen if either is absent. initState picks the title
 * from that type code, and initUI builds the matching content view, adds it to the container and
 * hands it the FamilyExtra. Results of the add requests come back through onDataResonse. It hides
 * the loading indicator, shows a success or failure toast, and closes the screen on success,
 * marking RESULT_OK when an HttpPostResult or a sports result succeeds.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.content.AddBloodPressureContent;
import com.norvidor.doctor.activity.home.content.AddBloodSugarContent;
import com.norvidor.doctor.activity.home.content.AddSportDataContent;
import com.norvidor.doctor.activity.home.content.AddUricDataContent;
import com.norvidor.doctor.activity.home.content.AddWeightDataContent;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.request.JbAddBloodPressureRequest;
import norvidor.protocal.foreground.request.JbAddBloodSugarRequest;
import norvidor.protocal.foreground.request.JbAddSportsRequest;
import norvidor.protocal.foreground.request.JbAddUricAcidRequest;
import norvidor.protocal.foreground.request.JbAddWeightRequest;

public class AddHealthDataActivity extends YiBaoBaseActivity {

    /**
     * Type codes passed in EXTRA_HEALTH_TYPE. Each code selects one title in initState and one
     * content class in initUI. Any other value except the -1 default, which closes the screen,
     * leaves the title unset and the container empty.
     */
    public static final int TYPE_BLOOD_PRESSURE = 1;
    public static final int TYPE_BLOOD_SUGAR = 2;
    public static final int TYPE_WEIGHT = 3;
    public static final int TYPE_SPORTS = 4;
    public static final int TYPE_URIC = 5;

    /**
     * Intent keys: EXTRA_HEALTH_TYPE carries an int type code and EXTRA_FAMILY a Serializable
     * FamilyExtra. onCreate requires both.
     */
    public static final String EXTRA_HEALTH_TYPE = "health_type";
    public static final String EXTRA_FAMILY = "family";

    private FamilyExtra mFamilyExtra;
    /**
     * -1 means no type was supplied; onCreate finishes the activity in that case.
     */
    private int mHealthType = -1;
    private ViewGroup mViewContainer;

    /**
     * initUI creates only the field that matches mHealthType; the others stay null for the
     * activity's lifetime.
     */
    private AddBloodPressureContent mAddBloodPressureContent;
    private AddBloodSugarContent mAddBloodSugarContent;
    private AddWeightDataContent mAddWeightDataContent;
    private AddSportDataContent mAddSportDataContent;
    private AddUricDataContent mAddUricDataContent;

    @Override
    public void initState() {
        // The title is chosen from the same type code that drives initUI, so the title and the
        // form shown agree.
        if (mHealthType == TYPE_BLOOD_PRESSURE) {
            setTitle("添加血压新数据");
        } else if (mHealthType == TYPE_BLOOD_SUGAR) {
            setTitle("添加血糖新数据");
        } else if (mHealthType == TYPE_WEIGHT) {
            setTitle("添加体重新数据");
        } else if (mHealthType == TYPE_SPORTS) {
            setTitle("添加运动新数据");
        } else if (mHealthType == TYPE_URIC) {
            setTitle("添加尿酸新数据");
        }
        this.setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        // Each branch creates the content with the container as its parent, attaches its view,
        // then calls update with the FamilyExtra that onCreate checked for null. Only one branch
        // runs, so the container holds at most one form.
        this.mViewContainer = (ViewGroup) findViewById(R.id.add_data_container);
        if (mHealthType == TYPE_BLOOD_PRESSURE) {
            this.mAddBloodPressureContent = new AddBloodPressureContent(this, this.mViewContainer);
            this.mViewContainer.addView(this.mAddBloodPressureContent.getView());
            this.mAddBloodPressureContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_BLOOD_SUGAR) {
            this.mAddBloodSugarContent = new AddBloodSugarContent(this, this.mViewContainer);
            this.mViewContainer.addView(this.mAddBloodSugarContent.getView());
            this.mAddBloodSugarContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_WEIGHT) {
            this.mAddWeightDataContent = new AddWeightDataContent(this, this.mViewContainer);
            this.mViewContainer.addView(this.mAddWeightDataContent.getView());
            this.mAddWeightDataContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_SPORTS) {
            this.mAddSportDataContent = new AddSportDataContent(this, this.mViewContainer);
            this.mViewContainer.addView(this.mAddSportDataContent.getView());
            this.mAddSportDataContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_URIC) {
            this.mAddUricDataContent = new AddUricDataContent(this, this.mViewContainer);
            this.mViewContainer.addView(this.mAddUricDataContent.getView());
            this.mAddUricDataContent.update(mFamilyExtra);
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are stored first, because the later init steps branch on mHealthType and
        // pass mFamilyExtra to the content view.
        this.mHealthType = getIntent().getIntExtra(EXTRA_HEALTH_TYPE, -1);
        this.mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // A missing type or FamilyExtra finishes the activity at once and skips setContentView, so
        // no layout is loaded for a bad launch.
        if (mHealthType == -1 || this.mFamilyExtra == null) {
            finish();
        } else {
            this.setContentView(R.layout.activity_add_health_data);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Any HttpPostResult with ret_code 0 marks the activity RESULT_OK before the type-specific
        // handling below. A failed result leaves the result code as it was.
        if (result != null) {
            if (result instanceof HttpPostResult) {
                if (((HttpPostResult)result).ret_code == 0) {
                    setResult(Activity.RESULT_OK);
                }
            }
            // The checks below are separate ifs, not else-ifs. A matching result hides the loading
            // indicator and shows a toast, and it finishes the activity only when ret_code is 0.
            // On failure the form stays open for another attempt.
            if (result instanceof JbAddBloodPressureRequest.Result) {
                setLoadingVisible(false);
                JbAddBloodPressureRequest.Result prset = (JbAddBloodPressureRequest.Result) result;
                if (prset.ret_code == 0) {
                    MainAppLike.makeToast("添加成功");
                    finish();
                } else {
                    MainAppLike.makeToast("添加失败");
                }
            }
            if (result instanceof JbAddBloodSugarRequest.Result) {
                setLoadingVisible(false);
                JbAddBloodSugarRequest.Result prset = (JbAddBloodSugarRequest.Result) result;
                if (prset.ret_code == 0) {
                    MainAppLike.makeToast("添加成功");
                    finish();
                } else {
                    MainAppLike.makeToast("添加失败");
                }
            }
            if (result instanceof JbAddWeightRequest.Result) {
                setLoadingVisible(false);
                JbAddWeightRequest.Result prset = (JbAddWeightRequest.Result) result;
                if (prset.ret_code == 0) {
                    MainAppLike.makeToast("添加成功");
                    finish();
                } else {
                    MainAppLike.makeToast("添加失败");
                }
            }
            if (result instanceof JbAddUricAcidRequest.Result) {
                setLoadingVisible(false);
                JbAddUricAcidRequest.Result prset = (JbAddUricAcidRequest.Result) result;
                if (prset.ret_code == 0) {
                    MainAppLike.makeToast("添加成功");
                    finish();
                } else {
                    MainAppLike.makeToast("添加失败");
                }
            }
            // Sports results also report earned points. When EcardListHelper does not hide task
            // scores and mSports.getTask_score() is positive, a centered toast shows the amount; a
            // score of 5, for example, puts 5 in the message. RESULT_OK is also set explicitly
            // here.
            if (result instanceof JbAddSportsRequest.Result) {
                setLoadingVisible(false);
                JbAddSportsRequest.Result prset = (JbAddSportsRequest.Result) result;
                if (prset.ret_code == 0) {
                    MainAppLike.makeToast("添加成功");
                    if (!EcardListHelper.getInstance().isHideTaskScore()
                            && prset.mSports.getTask_score() > 0) {
                        MainAppLike.showToastCenter("恭喜,收获" + prset.mSports.getTask_score() + "积分～");
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    MainAppLike.makeToast("添加失败");
                }
            }
        }
    }
}

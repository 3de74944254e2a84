/*
 * Shows the stored result of one evaluation for one family member and lets the user take it again.
 * The screen needs both the FamilyExtra and the evaluation name. initState turns the name into a
 * numeric type, 1 to 5, or 0 if the name is unknown. That type is sent with the member's user id
 * in the evaluation request, and later it chooses which questionnaire to reopen. The reply comes
 * back through onDataResonse, which fills the text views, or shows a fixed message if the request
 * failed.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetEvaluationRequest;
import norvidor.protocal.foreground.request.entity.JbGetEvaluationEntity;

import model.Evaluation;

/**
 * 智能评估结果
 */
public class HealthQuestionResultActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    /**
     * Carries the evaluation name as a string; the list screen supplies it from its adapter item.
     */
    public static final String EXTRA = "eval_type_name";

    private FamilyExtra mFamilyExtra;
    private String mTypeName;
    private TextView mTextTime;
    private TextView mTextContent;
    private TextView mTextAgain;
    private TextView mTextExplain;
    /**
     * Evaluation type sent to the server and used by onClick; 0 means the name matched none of the
     * five.
     */
    private int mTypeID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mTypeName = getIntent().getStringExtra(EXTRA);
        if (mFamilyExtra == null || mTypeName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_question_result);
    }

    @Override
    public void initState() {
        // Each name is compared exactly, so "代谢综合症" gives 1 and "心血管" gives 5; any other text
        // keeps 0, which is still sent in the request.
        mTypeID = 0;
        if(mTypeName.equals("代谢综合症"))
            mTypeID = 1;
        if(mTypeName.equals("高血压"))
            mTypeID = 2;
        if(mTypeName.equals("糖尿病"))
            mTypeID = 3;
        if(mTypeName.equals("肥胖"))
            mTypeID = 4;
        if(mTypeName.equals("心血管"))
            mTypeID = 5;
        setTitle(mTypeName + "评估结果");
        setTitleBarVisible(true);
        // The request goes out only after mTypeID is set, because the entity carries that type.
        getResult();
    }

    @Override
    public void initUI() {
        mTextTime = (TextView) findViewById(R.id.result_time);
        mTextContent = (TextView) findViewById(R.id.result_content);
        mTextAgain = (TextView) findViewById(R.id.result_again);
        mTextExplain = (TextView) findViewById(R.id.result_explain);
        mTextAgain.setOnClickListener(this);
        mTextExplain.setOnClickListener(this);
    }

    private void updateInfo(Evaluation info) {
        // A null evaluation leaves both text views unchanged.
        if (info != null) {
            mTextContent.setText(info.getEval_result());
            // The server time is shown as a year-month-day date through TimeUtil.
            mTextTime.setText("时间：" + TimeUtil.getDateYmd(info.getEval_time()));
        }
    }

    private void getResult() {
        JbGetEvaluationRequest request = new JbGetEvaluationRequest();
        JbGetEvaluationEntity entity = new JbGetEvaluationEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setEval_type(mTypeID);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View view){
        if(view == mTextAgain){
            Intent intent = null;
            switch (mTypeID){
                case 1:
                    //代谢综合症问卷调查；
                    intent = new Intent(this, QuestionnaireMetabolicSyndromeActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    break;
                case 2:
                    //高血压问卷调查；
                    intent = new Intent(this, QuestionnaireHighbloodPressureActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    break;
                case 3:
                    //糖尿病问卷调查；
                    intent = new Intent(this, QuestionnaireSugarDiabetesActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    break;
                case 4:
                    //肥胖问卷调查；
                    intent = new Intent(this, QuestionnaireFatActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    break;
                case 5:
                    //心血管问卷调查；
                    intent = new Intent(this, QuestionnaireCardiovascularActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    break;
                default:
                    break;
            }

            startActivity(intent);
            // Closing this screen means that going back from the questionnaire returns to the
            // list, which reloads in onResume and shows the new result.
            finish();
        }
        if(view == mTextExplain){
            // The explain link opens its target through ActivityUtils.goToActivity by the name
            // "家庭医生" rather than through a direct intent.
            ActivityUtils.goToActivity("家庭医生", HealthQuestionResultActivity.this);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Replies to other requests also arrive here, so only an evaluation result is handled.
        if (result == null || !(result instanceof JbGetEvaluationRequest.Result)) {
            return;
        }
        setLoadingVisible(false);
        JbGetEvaluationRequest.Result info = (JbGetEvaluationRequest.Result) result;
        if (info.ret_code == 0) {
            updateInfo(info.mEvaluation);
        }else{
            // A non-zero ret_code replaces the content with the question_result string; the time
            // view keeps whatever it showed before.
            mTextContent.setText(getResources().getString(R.string.question_result));
        }
    }

    @Override
    public void initManager() {
        // Retry resends the request with the same user id and the current mTypeID.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getResult();
                setLoadingVisible(true);
            }
        });
    }
}

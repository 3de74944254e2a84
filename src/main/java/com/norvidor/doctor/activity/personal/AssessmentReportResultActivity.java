/*
 * Shows one stored evaluation result of a given type for a family member. onCreate needs the
 * FamilyExtra and a type extra read as a short, and it finishes if either is missing. initState
 * shows or hides the retake and consult-doctor buttons, then calls getResult, which writes the
 * model remark and requests the evaluation. The response fills the result text and date, or shows
 * a fallback string if the request fails. Retake maps types 1 to 5 onto questionnaire activities
 * and closes this page.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.QuestionnaireCardiovascularActivity;
import com.norvidor.doctor.activity.health.QuestionnaireFatActivity;
import com.norvidor.doctor.activity.health.QuestionnaireHighbloodPressureActivity;
import com.norvidor.doctor.activity.health.QuestionnaireMetabolicSyndromeActivity;
import com.norvidor.doctor.activity.health.QuestionnaireSugarDiabetesActivity;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetEvaluationRequest;
import norvidor.protocal.foreground.request.entity.JbGetEvaluationEntity;

import model.Evaluation;

//评估报告结果页面
public class AssessmentReportResultActivity extends YiBaoBaseActivity {
    protected static final String EXTRA_FAMILY = "family";
    /**
     * Read with getShortExtra, so a caller's value arrives here only if it was stored as a short.
     */
    public static final String EXTRA_TYPE = "eval_type";

    private TextView mTextTime;
    private TextView mTextContent;
    private TextView mTextComment;
    private TextView mTextAgain;
    private TextView mTextDoctor;

    private FamilyExtra mFamilyExtra;
    /**
     * Evaluation type from 1 to 5; the same switch values drive getTypeName and the retake target.
     */
    private int mEvalType;

    @Override
    public void onClick(View v) {
        if (v == mTextAgain){
            Intent intent = null;
            // Each type opens its questionnaire with the same member; for example, type 3 opens
            // QuestionnaireSugarDiabetesActivity.
            switch (mEvalType){
                case 1:
                    intent = new Intent(this, QuestionnaireMetabolicSyndromeActivity.class);
                    intent.putExtra("family",mFamilyExtra);
                    break;
                case 2:
                    intent = new Intent(this, QuestionnaireHighbloodPressureActivity.class);
                    intent.putExtra("family",mFamilyExtra);
                    break;
                case 3:
                    intent = new Intent(this, QuestionnaireSugarDiabetesActivity.class);
                    intent.putExtra("family",mFamilyExtra);
                    break;
                case 4:
                    intent = new Intent(this, QuestionnaireFatActivity.class);
                    intent.putExtra("family",mFamilyExtra);
                    break;
                case 5:
                    intent = new Intent(this, QuestionnaireCardiovascularActivity.class);
                    intent.putExtra("family",mFamilyExtra);
                    break;
            }
            // A type outside 1 to 5 leaves intent null, so the tap does nothing and the page stays
            // open.
            if (intent == null) {
                return;
            }
            startActivity(intent);
            // Finishing drops this result page, so it is not left under the new questionnaire.
            finish();
        }
        if(v == mTextDoctor){
            // The consult button opens the screen registered under this title through
            // ActivityUtils.
            ActivityUtils.goToActivity("家庭医生",this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // An absent type extra yields -1, which the next check treats as invalid.
        mEvalType = getIntent().getShortExtra(EXTRA_TYPE, (short) -1);
        if (mFamilyExtra == null || mEvalType == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_assessment_report_result);
    }

    //设置界面状态
    @Override
    public void initState() {
        setTitle("个人综合评估报告");
        setTitleBarVisible(true);
        // Only an old member or the logged-in user themselves can retake the assessment or consult
        // a doctor from here.
        if (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId()))
        {
            mTextAgain.setVisibility(View.VISIBLE);
            mTextDoctor.setVisibility(View.VISIBLE);
        }
        else {
            mTextAgain.setVisibility(View.GONE);
            mTextDoctor.setVisibility(View.GONE);
        }
        // The result is requested here, after the buttons are set, and not on every resume as the
        // list page does.
        getResult();
    }

    //获取UI控件对象
    @Override
    public void initUI() {
        mTextTime = (TextView) findViewById(R.id.result_time);
        mTextContent = (TextView) findViewById(R.id.result_content);
        mTextComment = (TextView) findViewById(R.id.result_comment);
        mTextAgain = (TextView) findViewById(R.id.result_again);
        mTextDoctor = (TextView) findViewById(R.id.result_consult_doctor);
        mTextAgain.setOnClickListener(this);
        mTextDoctor.setOnClickListener(this);
    }

    //请求该成员指定类型的评估结果
    private void getResult() {
        // The remark is written before the request goes out, so it shows even if the request
        // fails.
        setCommentText(getTypeName(mEvalType));
        JbGetEvaluationRequest request = new JbGetEvaluationRequest();
        JbGetEvaluationEntity entity = new JbGetEvaluationEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setEval_type(mEvalType);
        super.addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    //设置重试监听
    @Override
    public void initManager() {
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                // Retrying resends the same member id and type and rewrites the remark.
                getResult();
                setLoadingVisible(true);
            }
        });
    }

    //在此处理数据响应
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null || !(result instanceof JbGetEvaluationRequest.Result)) {
            return;
        }
        setLoadingVisible(false);
        JbGetEvaluationRequest.Result evaluationResult = (JbGetEvaluationRequest.Result) result;
        if (evaluationResult.ret_code == 0) {
            //更新操作
            updateInfo(evaluationResult.mEvaluation);
        }else {
            // On failure only the content text changes; the time field keeps whatever it held.
            mTextContent.setText(getResources().getString(R.string.question_result));
        }
    }

    //更新内容
    private void updateInfo(Evaluation evaluation) {
        // A successful response with no evaluation leaves every field unchanged.
        if (evaluation == null)
            return;
        mTextContent.setText(evaluation.getEval_result());
        // The date comes from TimeUtil.getDateYmd applied to the stored evaluation time.
        mTextTime.setText("时间：" + TimeUtil.getDateYmd(evaluation.getEval_time()));
    }

    /**
     * Types 1 to 5 map to disease names, and any other value gives an empty string; for example, 4
     * gives 肥胖.
     */
    private String getTypeName(int evalType) {
        String type = "";
        switch (evalType) {
            case 1:
                type = "代谢综合症";
                break;
            case 2:
                type = "高血压";
                break;
            case 3:
                type = "糖尿病";
                break;
            case 4:
                type = "肥胖";
                break;
            case 5:
                type = "心血管";
                break;
        }
        return type;
    }

    private void setCommentText(String type){
        // With type 2 the text reads 备注：本次评估依据高血压健康评估模型得出，具体情况以医院诊断为准。, and with an empty name the
        // gap is left blank.
        mTextComment.setText("备注：本次评估依据" + type + "健康评估模型得出，具体情况以医院诊断为准。");
    }
}

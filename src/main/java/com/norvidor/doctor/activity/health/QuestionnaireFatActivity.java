/*
 * Runs a short obesity questionnaire for one family member. It fills in saved answers, uploads the
 * edited set, and on success opens HealthQuestionResultActivity to show the evaluation.
 * getQuestionList is the single source of questions for both the views built in initUI and the ids
 * sent by getQueationResult. Each question here also gets a first constructor argument from "1" to
 * "5". A successful upload opens another screen rather than only closing this one.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.question.CheckQuestion;
import com.norvidor.doctor.activity.question.DateQuestion;
import com.norvidor.doctor.activity.question.EditQuestion;
import com.norvidor.doctor.activity.question.Question;
import com.norvidor.doctor.activity.question.QuestionGroupView;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetQuestionResultRequest;
import norvidor.protocal.foreground.request.JbUploadQuestionResultRequest;
import norvidor.protocal.foreground.request.entity.JbGetQuestionResultEntity;
import norvidor.protocal.foreground.request.entity.JbUploadQuestionResultEntity;

import model.QuestionResult;

public class QuestionnaireFatActivity extends YiBaoBaseActivity {
    /**
     * Key for the required FamilyExtra. The same extra is passed on to the result screen under the
     * literal key family.
     */
    public static final String EXTRA_FAMILY = "family";

    private FamilyExtra mFamilyExtra;
    private View mBtnOk;

    private QuestionGroupView mGroupView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("肥胖");
        setTitleBarVisible(true);
        // Requests saved answers for the five question ids as soon as state is set up.
        getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mGroupView = (QuestionGroupView) findViewById(R.id.question_groupview);
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            // Reads the answers currently shown, including any prefilled ones the user left
            // unchanged.
            List<QuestionResult> list = mGroupView.getResult();

            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(list);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            PostDataCreator creator = new PostDataCreator();
            final org.json.JSONObject postString = creator.getPostData(request.getKey(), entity);
            addRequest(request, postString);
            setLoadingVisible(true);
        }
    }

    private void getQueationResult() {
        List<String> idList = new ArrayList<String>();
        List<Question> questions = getQuestionList();
        for (Question question : questions) {
            // The ids sent are A1, A3, C1.2, B5 and A9, in that order.
            idList.add(question.id);
        }
        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(idList);
        entity.setGet_user_id(mFamilyExtra.member_user_id);

        PostDataCreator creator = new PostDataCreator();
        final org.json.JSONObject postString = creator.getPostData(request.getKey(), entity);
        addRequest(request, postString);
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // This is the reply to the prefill request. It needs mGroupView from initUI to exist
            // already.
            if (result instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result objResult = (JbGetQuestionResultRequest.Result) result;
                if (objResult.ret_code == 0) {
                    List<QuestionResult> list = objResult.mAnswerList;
                    mGroupView.setResult(list);
                }
            }
            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result objResult = (JbUploadQuestionResultRequest.Result) result;
                // After a successful upload, the member and the evaluation type 肥胖 are handed to
                // the result screen. This screen then finishes, so going back does not return to
                // the completed questionnaire.
                if (objResult.ret_code == 0) {
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("eval_type_name", "肥胖");
                    startActivity(intent);
                    finish();
                }
                else
                {
                    MainAppLike.makeToast("提交失败");
                }
            }
        }
    }

    /**
     * Builds the five obesity questions in display order. CheckQuestion labels map to values by
     * position.
     */
    private ArrayList<Question> getQuestionList() {
        ArrayList<Question> questionList = new ArrayList<Question>();
        List<String> labels;
        List<Integer> values;
        // DateQuestion takes only an id, a question number and a prompt, with no label or value
        // lists.
        DateQuestion datequestion = new DateQuestion("1", "A1", "您的出生日期是？（阳历）");
        questionList.add(datequestion);


        labels = new ArrayList<String>();
        labels.add("男");
        labels.add("女");
        values = new ArrayList<Integer>();
        values.add(1);
        // Gender codes: 男 is 1 and 女 is 0.
        values.add(0);
        questionList.add(new CheckQuestion("2", "A3", "您的性别是？", 2, 160, labels, values));


        labels = new ArrayList<String>();
        labels.add("否");
        labels.add("是");
        labels.add("不确定");
        values = new ArrayList<Integer>();
        values.add(1);
        values.add(2);
        values.add(9);
        // Question number C1.2, with codes 1, 2 and 9, also appears in the disease-history screen.
        // Both screens therefore request and upload answers under the same question number.
        questionList.add(new CheckQuestion("3", "C1.2", "您是否有糖尿病家族病史？", 3, 160, labels, values));


        labels = new ArrayList<String>();
        labels.add("否");
        labels.add("是");
        values = new ArrayList<Integer>();
        values.add(0);
        values.add(1);
        // For weight gain of 4 kg or more in three months, 否 records 0 and 是 records 1.
        questionList.add(new CheckQuestion("4", "B5", "您近3个月的体重变化是否增加4kg及以上？", 2, 200, labels, values));


        // Waist is entered as free text with the unit cm.
        questionList.add(new EditQuestion("5", "A9", "您目前的腰围是", "cm", 200, 3, Question.MODE_LEFT));
        return questionList;
    }
}

/*
 * Shows the hypertension questionnaire for one family member: birth date, gender, a heading for
 * check-up figures, height, weight and both blood pressure readings. onCreate takes the
 * FamilyExtra, initUI builds the question views, initState asks the server for saved answers, and
 * the submit button uploads the current answers. Replies come back through onDataResonse. A
 * successful upload opens HealthQuestionResultActivity for the same member and then closes this
 * screen.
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

public class QuestionnaireHighbloodPressureActivity extends YiBaoBaseActivity {

    /**
     * Key for the FamilyExtra in the launching intent. The result screen receives the member under
     * the same literal key.
     */
    public static final String EXTRA_FAMILY = "family";

    private View mBtnOk;
    /**
     * Source of the member_user_id that is sent with both the fetch and the upload.
     */
    private FamilyExtra mFamilyExtra;
    private QuestionGroupView mGroupView;

    @Override
    public void initManager() {

    }

    /**
     * Asks for saved answers to every entry in a fresh question list, all seven including the
     * heading entry. The loading indicator stays visible until onDataResonse handles the reply.
     */
    private void getQueationResult()
    {
        List<String> questions = new ArrayList<>();
        ArrayList<Question> list = getQuestionList();
        for (Question question : list)
        {
            questions.add(question.id);
        }

        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(questions);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * The first constructor argument is "1", "2" and "3" for the first three entries and an empty
     * string for the four measurement fields. All measurement fields use MODE_LEFT.
     */
    private ArrayList<Question> getQuestionList()
    {
        ArrayList<Question> questionList = new ArrayList<>();
        //A1
        Question q1 = new DateQuestion("1", "A1", "您的出生日期是？（阳历）");
        questionList.add(q1);

        //A3
        List<String> genders = new ArrayList<>();
        genders.add("男"); genders.add("女");
        List<Integer> genderValues = new ArrayList<>();
        genderValues.add(1); genderValues.add(0);
        Question q3 = new CheckQuestion("2", "A3", "您的性别是？",
                2, 160, genders, genderValues);
        questionList.add(q3);

        //体检指标提示
        Question q4 = new CheckQuestion("3", "NN", "请输入一下体检指标",
                3, 160, null, null);
        questionList.add(q4);


        //A7 身高
        Question q7 = new EditQuestion("", "A7", "身高：","cm",
                200, 3, Question.MODE_LEFT);
        questionList.add(q7);
        //A8 体重
        Question q8 = new EditQuestion("", "A8", "体重：", "kg",
                200, 3, Question.MODE_LEFT);
        questionList.add(q8);

        //血压舒张压
        Question q11 = new EditQuestion("", "F2", "舒张压（低压）：","mmHg",
                200, 3, Question.MODE_LEFT);
        questionList.add(q11);

        //血压收缩压
        Question q12 = new EditQuestion("", "F1", "收缩压（高压）：", "mmHg",
                200, 3, Question.MODE_LEFT);
        questionList.add(q12);

        return questionList;
    }

    @Override
    public void initState()
    {
        setTitle("高血压");
        setTitleBarVisible(true);

        getQueationResult();
    }

    @Override
    public void initUI()
    {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGroupView = (QuestionGroupView)findViewById(R.id.question_groupview);

        ArrayList<Question> questionList = getQuestionList();
        // Built from its own call to getQuestionList, so the views and the fetched ids stay in
        // step only while that method stays deterministic.
        mGroupView.createQuestionViews(questionList);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBtnOk)
        {
            // Uploads whatever answers the views currently hold, together with the member id.
            // onDataResonse decides what happens next.
            List<QuestionResult> resultList = mGroupView.getResult();
            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(resultList);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no member there is no user id for the requests, so the activity finishes before it
        // sets the layout.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null)
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_question_survey);
    }

    /**
     * Hides the loading indicator in each branch before it checks ret_code. A failed fetch is
     * silent and leaves the form unchanged. A failed upload shows a toast and leaves the form
     * open.
     */
    @Override
    public void onDataResonse(BaseHttpResult result)
    {
        if (result != null)
        {
            if (result instanceof JbGetQuestionResultRequest.Result)
            {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result response =
                        (JbGetQuestionResultRequest.Result) result;
                if (response.ret_code == 0)
                {
                    List<QuestionResult> resultList = response.mAnswerList;
                    mGroupView.setResult(resultList);
                }
            }
            if (result instanceof JbUploadQuestionResultRequest.Result)
            {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result response =
                        (JbUploadQuestionResultRequest.Result) result;
                if (response.ret_code == 0)
                {
                    // On success the member and the evaluation type name go to the result screen.
                    // Finishing this activity removes the filled form from the back stack.
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("eval_type_name", "高血压");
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
}

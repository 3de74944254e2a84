/*
 * Shows the general-situation questionnaire for one family member, loads that member's saved
 * answers and uploads the edited ones. onCreate reads the FamilyExtra and sets the layout. initUI
 * builds one view per question from getQuestionList. initState sets the title and asks the server
 * for saved answers to those same questions. Both replies come back through onDataResonse, which
 * either fills the group view or reports the upload outcome and closes, so mFamilyExtra and
 * mGroupView are the state every path relies on.
 */
package com.norvidor.doctor.activity.health;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.question.CheckQuestion;
import com.norvidor.doctor.activity.question.DateQuestion;
import com.norvidor.doctor.activity.question.EditQuestion;
import com.norvidor.doctor.activity.question.NationQuestion;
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

/**
 * 问卷调查 一般状况
 */
public class QuestionnaireGeneralSituationActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which the caller passes a serializable FamilyExtra; onCreate finishes the
     * activity when nothing is stored under it.
     */
    public static final String EXTRA_FAMILY = "family";
    private View mBtnOk;
    /**
     * Member whose answers are read and written; its member_user_id goes into both the fetch
     * entity and the upload entity.
     */
    private FamilyExtra mFamilyExtra;
    /**
     * Holds the question views; onDataResonse fills it with saved answers and onClick reads the
     * answers back for upload.
     */
    private QuestionGroupView mGroupView;

    @Override
    public void initManager() {

    }

    /**
     * Collects the id of every question in a fresh list, in list order, and sends them with the
     * member id. The reply arrives later in onDataResonse, which hides the loading indicator shown
     * here. It reads mFamilyExtra, so it must not run before onCreate has stored it.
     */
    private void getQueationResult()
    {
        List<String> questions = new ArrayList<>();
        ArrayList<Question> questionList = getQuestionList();
        for (Question question : questionList)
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
     * Returns a new list on every call, in display order: birth date, ethnicity, gender,
     * education, marital status, job type, height and weight. For each choice question, a label
     * list and a value list are built side by side, with one integer per label in the same order.
     */
    private ArrayList<Question> getQuestionList()
    {
        ArrayList<Question> questionList = new ArrayList<>();
        //A1
        Question q1 = new DateQuestion(null, "A1", "您的出生日期是？（阳历）");
        questionList.add(q1);
        //A2
        Question q2 = new NationQuestion(null, "A2", "您的民族是？");
        questionList.add(q2);
        //A3
        List<String> genders = new ArrayList<>();
        genders.add("男"); genders.add("女");
        List<Integer> genderValues = new ArrayList<>();
        // Gender values do not follow position: the first label pairs with 1 and the second with
        // 0. In every other list here the values count up from 1.
        genderValues.add(1); genderValues.add(0);

        Question q3 = new CheckQuestion(null, "A3", "您的性别是？",
                2, 160, genders, genderValues);
        questionList.add(q3);
        //A4
        List<String> degrees = new ArrayList<>();
        degrees.add("文盲");
        degrees.add("小学");
        degrees.add("初中");
        degrees.add("高中（中专）");
        degrees.add("大专");
        degrees.add("大学本科");
        degrees.add("硕士及以上");

        List<Integer> degreeValues = new ArrayList<>();
        // Education values run from 1 to 7 and follow the seven labels, so the last label pairs
        // with 7.
        degreeValues.add(1); degreeValues.add(2); degreeValues.add(3);
        degreeValues.add(4); degreeValues.add(5); degreeValues.add(6);
        degreeValues.add(7);

        Question q4 = new CheckQuestion(null, "A4", "您的文化程度是？",
                3, -2, degrees, degreeValues);
        questionList.add(q4);


        //A5
        List<String> categories = new ArrayList<>();
        categories.add("未婚");
        categories.add("已婚");
        categories.add("离异");
        categories.add("丧偶");
        categories.add("其他");

        List<Integer> categoryValues = new ArrayList<>();
        categoryValues.add(1); categoryValues.add(2); categoryValues.add(3);
        categoryValues.add(4); categoryValues.add(5);

        Question q5 = new CheckQuestion(null, "A5", "您的婚姻状况", 3,
                160, categories, categoryValues);
        questionList.add(q5);

        //A6
        List<String> jobs = new ArrayList<>();
        jobs.add("静坐为主");
        jobs.add("轻度活动");
        jobs.add("体力活动");

        List<Integer> jobValues = new ArrayList<>();
        jobValues.add(1); jobValues.add(2); jobValues.add(3);

        Question q6 = new CheckQuestion(null, "A6", "您的工作性质",
                2, 200, jobs, jobValues);
        questionList.add(q6);

        //A7 身高
        Question q7 = new EditQuestion(null, "A7", "您现在的身高（cm）？", "cm",
                200, 3, Question.MODE_RIGHT);
        questionList.add(q7);
        //A8 体重
        Question q8 = new EditQuestion(null, "A8", "您现在的体重（kg）？", "kg",
                200, 3, Question.MODE_RIGHT);
        questionList.add(q8);

        return questionList;
    }

    @Override
    public void initState()
    {
        setTitle("一般状况");
        setTitleBarVisible(true);

        getQueationResult();
    }

    @Override
    public void initUI()
    {
        mBtnOk = findViewById(R.id.btn_ok);
        // The activity itself is the listener; onClick reacts only to this button.
        mBtnOk.setOnClickListener(this);
        mGroupView = (QuestionGroupView)findViewById(R.id.question_groupview);

        // The views come from a separate list. getQueationResult builds its own list of the same
        // questions, so changing getQuestionList changes both places at once.
        ArrayList<Question> questionList = getQuestionList();
        mGroupView.createQuestionViews(questionList);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBtnOk)
        {
            // Whatever answers the views hold at this moment are uploaded with the member id. The
            // reply is handled in onDataResonse.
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

        // Without a family member there is no user id for either request, so the activity finishes
        // before it sets the layout.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null)
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_question_survey);
    }

    /**
     * Two independent type checks pick the branch. Each branch hides the loading indicator before
     * it looks at ret_code. A failed fetch leaves the form as it is with no message. A failed
     * upload shows a toast and keeps the form open so the user can submit again.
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
                    // Puts the saved answers into the views that initUI created.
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
                    // A successful submit shows a toast and closes the screen; no result screen is
                    // opened.
                    MainAppLike.makeToast("提交成功");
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

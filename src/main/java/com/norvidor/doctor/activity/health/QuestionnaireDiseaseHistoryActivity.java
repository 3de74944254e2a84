/*
 * Runs the past-illness and family-history questionnaire for one family member. getQuestionList
 * defines the questions. initUI renders one copy into the QuestionGroupView, and getQueationResult
 * sends the ids of another copy to fetch stored answers. Replies to both requests arrive in
 * onDataResonse. On a fetch it fills the views with saved answers. On a successful upload it shows
 * a confirmation and closes the screen.
 */
package com.norvidor.doctor.activity.health;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.question.CheckQuestion;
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

public class QuestionnaireDiseaseHistoryActivity extends YiBaoBaseActivity {
    /**
     * Key for the FamilyExtra the caller must supply. onCreate closes the screen when it is
     * absent.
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
        setTitle("既往疾病史及家族史");
        setTitleBarVisible(true);
        // Loads stored answers as soon as state is initialised. The ids sent match the views built
        // in initUI because both come from getQuestionList.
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
            // Collects the current answer from every question view, whether prefilled or edited,
            // for upload under this member's id.
            List<QuestionResult> list = mGroupView.getResult();

            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(list);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            PostDataCreator creator = new PostDataCreator();
            final org.json.JSONObject postString = creator.getPostData(request.getKey(), entity);
            // Queued through addRequest, with the reply routed back to onDataResonse.
            addRequest(request, postString);
            setLoadingVisible(true);
        }
    }

    private void getQueationResult() {
        List<String> idList = new ArrayList<String>();
        List<Question> questions = getQuestionList();
        for (Question question : questions) {
            // Here the ids are C1, C1.1 to C1.7, C2 and C2.1 to C2.7, sixteen in all, headings
            // included.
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
            // On ret_code 0 the saved answers are pushed into the views that initUI has already
            // built.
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
                // A zero ret_code means the answers were saved, so the screen confirms and closes.
                // Any other code keeps it open.
                if (objResult.ret_code == 0) {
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

    /**
     * Builds the question list in display order. First comes a heading with six illnesses and a
     * free-text entry for the member, then the same for parents and siblings.
     */
    private List<Question> getQuestionList() {
        List<Question> questionList = new ArrayList<Question>();
        List<String> labels;
        List<Integer> values;
        labels = new ArrayList<String>();
        labels.add("否");
        labels.add("是");
        labels.add("不确定");
        values = new ArrayList<Integer>();
        values.add(1);
        values.add(2);
        // Answer codes for the member's own illnesses: 否 is 1, 是 is 2 and 不确定 is 9.
        values.add(9);
        // C1 is a heading with no options. The lists just built go to C1.1 through C1.6 instead.
        questionList.add(new CheckQuestion(null, "C1", "您曾被医生诊断患有下列疾病吗？", 1, -2, null, null));


        questionList.add(new CheckQuestion(null, "C1.1", "高血压", 3, 160, labels, values));
        questionList.add(new CheckQuestion(null, "C1.2", "糖尿病", 3, 160, labels, values));
        questionList.add(new CheckQuestion(null, "C1.3", "血脂异常", 3, 160, labels, values));
        questionList.add(new CheckQuestion(null, "C1.4", "冠心病", 3, 160, labels, values));
        questionList.add(new CheckQuestion(null, "C1.5", "中风", 3, 160, labels, values));
        questionList.add(new CheckQuestion(null, "C1.6", "恶性肿瘤", 3, 160, labels, values));
        // Free-text item for any illness not listed. It has a text field and no options.
        questionList.add(new EditQuestion(null, "C1.7", "其他疾病", "", 400, 1, Question.MODE_RIGHT));


        labels = new ArrayList<String>();
        labels.add("否");
        labels.add("父母患有");
        labels.add("兄弟姐妹患有");
        labels.add("父母和兄弟姐妹均有");
        labels.add("不知道");
        values = new ArrayList<Integer>();
        // For family history, 否 is coded 0 rather than the 1 used for the member's own answers,
        // and 不知道 is 9.
        values.add(0);
        values.add(1);
        values.add(2);
        values.add(3);
        values.add(9);
        // C2 is again a heading only, with null labels and values.
        questionList.add(new CheckQuestion(null, "C2", "您的父母或兄弟姐妹是否有上述疾病史？", 2, 200, null, null));


        // All six family items share the labels and values list objects built above. For example,
        // choosing 兄弟姐妹患有 records 2 for that item.
        questionList.add(new CheckQuestion(null, "C2.1", "高血压", 2, -2, labels, values));
        questionList.add(new CheckQuestion(null, "C2.2", "糖尿病", 2, -2, labels, values));
        questionList.add(new CheckQuestion(null, "C2.3", "血脂异常", 2, -2, labels, values));
        questionList.add(new CheckQuestion(null, "C2.4", "冠心病", 2, -2, labels, values));
        questionList.add(new CheckQuestion(null, "C2.5", "中风", 2, -2, labels, values));
        questionList.add(new CheckQuestion(null, "C2.6", "恶性肿瘤", 2, -2, labels, values));
        questionList.add(new EditQuestion(null, "C2.7", "其他", "", 400, 1, Question.MODE_RIGHT));
        return questionList;
    }
}

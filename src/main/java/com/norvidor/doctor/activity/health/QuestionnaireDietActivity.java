/*
 * Shows a diet questionnaire for one family member, fills it with answers already saved on the
 * server, and uploads the edited answers. getQuestionList builds new question objects on every
 * call. initUI turns one copy into views inside the QuestionGroupView, and getQueationResult sends
 * the ids of another copy to fetch stored answers. Because both come from the same method, the
 * views and the requested ids stay in step. Both requests go out through addRequest, and their
 * replies arrive in onDataResonse. That method tells the replies apart by result type, then either
 * fills the views or closes the screen after a successful upload.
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

public class QuestionnaireDietActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which the caller must pass a FamilyExtra. Its member_user_id is the user
     * whose answers are read and written.
     */
    public static final String EXTRA_FAMILY = "family";

    private FamilyExtra mFamilyExtra;
    private View mBtnOk;

    private QuestionGroupView mGroupView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without the extra there is no member id to load or save answers for, so the screen
        // closes before inflating its layout.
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
        setTitle("饮食情况");
        setTitleBarVisible(true);
        // Fetches any answers already stored for this member. It reads mFamilyExtra, which
        // onCreate has checked for null.
        getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mGroupView = (QuestionGroupView) findViewById(R.id.question_groupview);
        // Builds one view per question in list order, including the E4 heading that carries no
        // options.
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            // Answers are read from the views at the moment of the tap, so edits made after the
            // server prefill are included.
            List<QuestionResult> list = mGroupView.getResult();


            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(list);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            PostDataCreator creator = new PostDataCreator();
            // The entity is serialised together with the request key into the JSON body. The reply
            // later reaches onDataResonse as a JbUploadQuestionResultRequest.Result.
            final org.json.JSONObject postString = creator.getPostData(request.getKey(), entity);
            addRequest(request, postString);
            // The loading indicator stays up until onDataResonse handles the upload result.
            setLoadingVisible(true);
        }
    }

    /**
     * Asks the server for this member's saved answers to every question on this screen, identified
     * by the ids from getQuestionList.
     */
    private void getQueationResult() {
        List<String> idList = new ArrayList<String>();
        List<Question> questions = getQuestionList();
        // For this screen the ids are E1, E1.1, E2, E3, E4 and E4.1 through E4.15, twenty in all,
        // in the order the questions are declared.
        for (Question question : questions) {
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
            // This is the reply to the prefill request. mGroupView must already have been created
            // by initUI when it arrives, because setResult is called on it directly.
            if (result instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result objResult = (JbGetQuestionResultRequest.Result) result;
                // On a nonzero ret_code the views are left as created, with nothing filled in.
                if (objResult.ret_code == 0) {
                    List<QuestionResult> list = objResult.mAnswerList;
                    mGroupView.setResult(list);
                }
            }
            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result objResult = (JbUploadQuestionResultRequest.Result) result;
                // Only a zero ret_code counts as saved, and the screen then closes. On any other
                // code it stays open so the answers can be sent again.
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
     * Declares the diet questions in display order. Each CheckQuestion pairs its labels with its
     * values by position, so an answer records the value at the same index as the chosen label.
     */
    private ArrayList<Question> getQuestionList() {
        ArrayList<Question> questionList = new ArrayList<Question>();
        List<String> labels;
        List<Integer> values;
        labels = new ArrayList<String>();
        labels.add("偏淡");
        labels.add("一般");
        labels.add("偏咸");
        values = new ArrayList<Integer>();
        values.add(1);
        values.add(2);
        values.add(3);
        // For example, choosing 偏咸, the third label, records the value 3.
        questionList.add(new CheckQuestion(null, "E1", "您平常的口味如何？", 3, 200, labels, values));


        labels = new ArrayList<String>();
        labels.add("非加碘盐");
        labels.add("加碘盐");
        values = new ArrayList<Integer>();
        values.add(1);
        values.add(2);
        questionList.add(new CheckQuestion(null, "E1.1", "您食用的食盐主要种类是什么？", 2, 200, labels, values));


        labels = new ArrayList<String>();
        labels.add("全部植物油 ");
        labels.add("植物油为主");
        labels.add("基本各半");
        labels.add("动物油为主");
        values = new ArrayList<Integer>();
        values.add(1);
        values.add(2);
        values.add(3);
        values.add(4);
        questionList.add(new CheckQuestion(null, "E2", "您的烹饪用油是哪一种？", 2, 200, labels, values));


        // E3 is a free-entry question with the unit 两 rather than a fixed set of options.
        questionList.add(new EditQuestion(null, "E3", "您每天的主食量有多少两？(包括一天三餐及加餐的主食)", "两", 200, 2, Question.MODE_NEWLINE));


        labels = new ArrayList<String>();
        labels.add("每周<1天");
        labels.add("每周1-2天");
        labels.add("每周3-4天");
        labels.add("每周5-7天");
        values = new ArrayList<Integer>();
        values.add(1);
        values.add(2);
        values.add(3);
        values.add(4);
        // E4 is only a heading for the items below it, so it gets null labels and values. The
        // lists just built are used from E4.1 onward.
        questionList.add(new CheckQuestion(null, "E4", "您平均每周有几天吃以下食物？", 2, 200, null, null));


        // All fifteen food items share the same labels and values list objects, so changing an
        // option here changes it for every item.
        questionList.add(new CheckQuestion(null, "E4.1", "新鲜蔬菜", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.2", "新鲜水果", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.3", "猪、牛、羊肉", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.4", "鸡、鸭", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.5", "鱼虾等水产品", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.6", "豆类、豆制品", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.7", "鸡蛋、鸭蛋类", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.8", "牛奶及乳制品", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.9", "坚果类食品", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.10", "快餐食品类", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.11", "油炸食品类", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.12", "腌制或熏制食品", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.13", "甜食", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.14", "碳酸饮料", 2, 200, labels, values));
        questionList.add(new CheckQuestion(null, "E4.15", "含糖饮料", 2, 200, labels, values));
        return questionList;
    }
}

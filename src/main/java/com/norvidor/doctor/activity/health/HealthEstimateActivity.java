/*
 * Shows a family member's five disease evaluations and sends each tap either to a stored result or
 * to a new questionnaire. The member arrives as a FamilyExtra under "family". onResume sends an
 * evaluation-list request for its member_user_id, and the reply comes back through onDataResonse.
 * That method hands the adapter a fixed list of five names together with the server's list. When a
 * row is tapped, the adapter says whether that row already has a result: if so, the result screen
 * gets the row's item; if not, the row position picks a questionnaire. The underlined footer opens
 * a general questionnaire.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.adapter.HealthEstimateListAdapter;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetEvaluationListRequest;
import norvidor.protocal.foreground.request.entity.JbGetEvaluationListEntity;

import model.EvaluationListExt;

/**
 * 智能评估
 */
public class HealthEstimateActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the FamilyExtra; the same "family" key is written out literally when this
     * screen starts the questionnaire screens.
     */
    public static final String EXTRA_FAMILY = "family";

    private FamilyExtra mFamilyExtra;
    private ListView mListView;
    private HealthEstimateListAdapter mHealthEstimateListAdapter;
    private TextView mTextFooter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without a member there is no user id to query, so the screen closes before any layout is
        // set.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_estimate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list each time the screen comes back
        // to the front, for example after a questionnaire is finished, so new results appear.
        getEvaluation();
    }

    private void getEvaluation() {
        JbGetEvaluationListRequest request = new JbGetEvaluationListRequest();
        JbGetEvaluationListEntity entity = new JbGetEvaluationListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        // The post body is built from the request key and the entity; the reply is delivered later
        // to onDataResonse, which also turns the loading indicator off.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void initState() {
        setTitle("智能评估");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.estimate_listview);

        View footerView = LayoutInflater.from(this).inflate(R.layout.estimate_listview_footer, mListView, false);
        // The footer is added as not selectable, so taps on it never reach the item click
        // listener; its text view handles them through onClick instead.
        mListView.addFooterView(footerView, null, false);
        ResolutionUtils.scale(footerView);

        mTextFooter = (TextView) findViewById(R.id.estimate_footer);
        mTextFooter.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mTextFooter);
    }

    @Override
    public void initManager() {
        mHealthEstimateListAdapter = new HealthEstimateListAdapter(this);
        mListView.setAdapter(mHealthEstimateListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // A true state means the row already has a saved evaluation. The item is passed
                // under the result screen's EXTRA key, which that screen reads as a string name
                // and maps to a type id.
                if(mHealthEstimateListAdapter.getState(position)){
                    intent = new Intent(HealthEstimateActivity.this, HealthQuestionResultActivity.class);
                    intent.putExtra(HealthQuestionResultActivity.EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra(HealthQuestionResultActivity.EXTRA, mHealthEstimateListAdapter.getItem(position));
                }else{
                    // Positions follow the order of the names built in onDataResonse: position 1
                    // is "高血压", so it opens the hypertension questionnaire. Reordering either list
                    // breaks this match.
                    switch (position){
                        case 0:
                            //代谢综合征问卷调查；
                            intent = new Intent(HealthEstimateActivity.this, QuestionnaireMetabolicSyndromeActivity.class);
                            intent.putExtra("family", mFamilyExtra);
                            break;
                        case 1:
                            //高血压问卷调查；
                            intent = new Intent(HealthEstimateActivity.this, QuestionnaireHighbloodPressureActivity.class);
                            intent.putExtra("family", mFamilyExtra);
                            break;
                        case 2:
                            //糖尿病问卷调查；
                            intent = new Intent(HealthEstimateActivity.this, QuestionnaireSugarDiabetesActivity.class);
                            intent.putExtra("family", mFamilyExtra);
                            break;
                        case 3:
                            //肥胖问卷调查；
                            intent = new Intent(HealthEstimateActivity.this, QuestionnaireFatActivity.class);
                            intent.putExtra("family", mFamilyExtra);
                            break;
                        case 4:
                            //心血管问卷调查；
                            intent = new Intent(HealthEstimateActivity.this, QuestionnaireCardiovascularActivity.class);
                            intent.putExtra("family", mFamilyExtra);
                            break;
                        default:
                            break;
                    }
                }
                startActivity(intent);
            }
        });

        // Resends the same list request for the same member after a failed call.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getEvaluation();
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void onClick(View view){
        if(view == mTextFooter){
            Intent intent = new Intent(this, QuestionnaireActitvity.class);
            intent.putExtra("family", mFamilyExtra);
            startActivity(intent);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Replies to other requests sent through the same base class also arrive here, so anything
        // that is not a list result is ignored and the loading indicator is left as it is.
        if (result == null || !(result instanceof JbGetEvaluationListRequest.Result)) {
            return;
        }
        // The indicator is hidden before ret_code is checked, so a failed reply only stops the
        // loading and keeps the rows already shown.
        setLoadingVisible(false);
        JbGetEvaluationListRequest.Result info = (JbGetEvaluationListRequest.Result) result;
        if (info.ret_code == 0) {
            List<EvaluationListExt> list = info.mEvaluationList;
            // These five names fix the row order that the position switch in initManager relies
            // on, and they are the exact strings the result screen compares against.
            ArrayList<String> evaluationName = new ArrayList<String>();
            evaluationName.add("代谢综合症");
            evaluationName.add("高血压");
            evaluationName.add("糖尿病");
            evaluationName.add("肥胖");
            evaluationName.add("心血管");

            // The adapter receives both the fixed names and the server list, and its getState and
            // getItem answers for each row come from this data.
            mHealthEstimateListAdapter.update(evaluationName, list);
            mHealthEstimateListAdapter.notifyDataSetChanged();

        }
    }
}

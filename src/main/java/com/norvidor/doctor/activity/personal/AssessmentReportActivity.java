/*
 * Lists the assessment reports of one family member, who is passed in as a FamilyExtra; the page
 * closes at once if that extra is missing. Each onResume sends a list request for the member's
 * user id. onDataResonse fills the adapter and switches between the list and the no-data
 * placeholder. Tapping a row opens AssessmentReportResultActivity with that row's evaluation type.
 * The add menu item, which opens HealthEstimateActivity, is shown only for an old member or for
 * the logged-in user's own record.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.HealthEstimateActivity;
import com.norvidor.doctor.activity.personal.adapter.AssessmentReportAdapter;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetEvaluationListRequest;
import norvidor.protocal.foreground.request.entity.JbGetEvaluationListEntity;

import model.EvaluationListExt;

//评估报告页面
public class AssessmentReportActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which callers must supply the member's FamilyExtra.
     */
    public static final String EXTRA_FAMILY = "family";

    private ListView mListView;
    private View mShowNoData;
    private AssessmentReportAdapter mAssessmentReportAdapter;

    /**
     * Set once in onCreate and then read by the request, the menu check and the row-click handler.
     */
    private FamilyExtra mFamilyExtra;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without a member there is no user id to query, so the page finishes before
        // setContentView and never builds its layout.
        if (mFamilyExtra == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_assessment_report);
    }

    //设置界面状态
    @Override
    public void initState() {
        setTitle("评估报告");
        setTitleBarVisible(true);
        // Menu id 0 is the one onMenuClick handles; it is offered only when the member is an old
        // member or is the logged-in user.
        if (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId()))
            setTitleMenu(0, R.drawable.doctor_arrow_add);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume reloads the list after the user returns from a new
        // assessment.
        getEvaluation();
    }

    //获取UI控件对象
    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.report_listview);
        mShowNoData = findViewById(R.id.nodata_image_layout);
    }

    //请求成员的评估报告列表
    private void getEvaluation() {
        JbGetEvaluationListRequest request = new JbGetEvaluationListRequest();
        JbGetEvaluationListEntity entity = new JbGetEvaluationListEntity();
        // The query uses the viewed member's id, not the logged-in user's.
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        super.addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    //初始化列表适配器和监听
    @Override
    public void initManager() {
        mAssessmentReportAdapter = new AssessmentReportAdapter(this);
        mListView.setAdapter(mAssessmentReportAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AssessmentReportActivity.this, AssessmentReportResultActivity.class);
                intent.putExtra("family",mFamilyExtra);
                // When the row item is null, no type extra is added; the result page then reads
                // its default of -1 and finishes immediately.
                EvaluationListExt evaluationList = mAssessmentReportAdapter.getItem(position);
                if (evaluationList != null)
                    intent.putExtra(AssessmentReportResultActivity.EXTRA_TYPE,evaluationList.getEval_type());
                startActivity(intent);
            }
        });
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getEvaluation();
                setLoadingVisible(true);
            }
        });
    }

    //在此处理数据响应
    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Every response from the base class arrives here, so other result types are ignored and
        // the loading indicator is left as it is for them.
        if (result == null || !(result instanceof JbGetEvaluationListRequest.Result)) {
            return;
        }
        setLoadingVisible(false);
        JbGetEvaluationListRequest.Result evaluationResult = (JbGetEvaluationListRequest.Result) result;
        // On a non-zero ret_code nothing is updated, and the list and placeholder keep their
        // previous visibility.
        if (evaluationResult.ret_code == 0) {
            //更新操作
            List<EvaluationListExt> evaluationList = evaluationResult.mEvaluationList;
            if (evaluationList != null && evaluationList.size() > 0)
                mListView.setVisibility(View.VISIBLE);
            else mListView.setVisibility(View.GONE);
            mAssessmentReportAdapter.update(evaluationList);
            mAssessmentReportAdapter.notifyDataSetChanged();
            int size = mAssessmentReportAdapter.getCount();
            // The placeholder follows the adapter count after the update: 3 items give count 3 and
            // hide it, and 0 items show it.
            mShowNoData.setVisibility(size != 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Id 0 matches the menu item registered in initState.
        if (id == 0) {
            Intent intent = new Intent(this, HealthEstimateActivity.class);
            intent.putExtra("family",mFamilyExtra);
            startActivity(intent);
        }
    }
}

/*
 * Shows the detail of one symptom, whose ID comes from the launching intent, as five tabs
 * (summary, cause, medicines, related diseases, diagnosis), with exactly one content panel visible
 * at a time. initUI binds the views, initManager attaches adapters and listeners, and initState
 * requests the detail and selects the summary tab; the latter two use fields that initUI assigns,
 * so it must run first. Detail and disease results come back through onDataResonse, told apart by
 * result type, while the medicine list uses a RESTful request whose listener holds the activity
 * weakly. Every request shows the loading indicator, and its response hides it again.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.adapter.SymptomDiseaseAdapter;
import com.norvidor.doctor.activity.health.adapter.SymptomMedicalAdapter;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.ListData;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.StatusResponseListener;
import norvidor.protocal.base.restful.requestbody.GetMedicinesBody;
import norvidor.protocal.base.restful.response.MedicineListResponse;
import norvidor.protocal.foreground.request.JbGetSingleSymptomDetailRequest;
import norvidor.protocal.foreground.request.JbGetSymptomDetailRequest;
import norvidor.protocal.foreground.request.entity.JbGetSingleSymptomDetailEntity;
import norvidor.protocal.foreground.request.entity.JbGetSymptomDetailEntity;

import model.Disease;
import model.MedicineInfo;
import model.SymptomWithBLOBs;

public class SymptomDetailActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the symptom ID; the value is read as a string and sent as sym_id in all three
     * requests, so a missing extra leaves mSymptomID null.
     */
    public static final String EXTRA_ID = "SYMPTON_ID";

    /**
     * 症状总述
     */
    private View mBtnSummarize;

    /**
     * 发病原因
     */
    private View mBtnReason;
    /**
     * 针对药物
     */
    private View mBtnMedical;
    /**
     * 相关疾病
     */
    private View mBtnDisease;
    /**
     * 诊断结果
     */
    private View mBtnResult;

    private TextView mTextSummarize;
    private TextView mTextReason;
    private TextView mTextMedical;
    private TextView mTextDisease;
    private TextView mTextResult;

    /**
     * 症状总述
     */
    private View mViewSummarize;

    /**
     * 发病原因
     */
    private View mViewReason;
    /**
     * 针对药物
     */
    private View mViewMedical;
    /**
     * 相关疾病
     */
    private View mViewDisease;
    /**
     * 诊断结果
     */
    private View mViewResult;

    private TextView mTextSummarizeContent;
    private TextView mTextReasonContent;
    private TextView mTextResultContent;

    private ListView mListMedical;
    private ListView mListDisease;
    private SymptomMedicalAdapter mSymptomMedicalAdapter;
    private SymptomDiseaseAdapter mSymptomDiseaseAdapter;

    /**
     * Set once in onCreate and reused for the detail, medicine and disease requests and for the
     * disease cache key.
     */
    private String mSymptomID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSymptomID =  getIntent().getStringExtra(EXTRA_ID);
        setContentView(R.layout.activity_symptom_detail);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        // The detail request fills the summary, cause and diagnosis panels and the title, so the
        // summary tab selected below starts empty until the response arrives.
        getDetail();
        setContentAttribute(mTextSummarize, mViewSummarize);
    }

    @Override
    public void initUI() {
        mBtnSummarize = findViewById(R.id.detail_summarize);
        mBtnReason = findViewById(R.id.detail_reason);
        mBtnMedical = findViewById(R.id.detail_medical);
        mBtnDisease = findViewById(R.id.detail_disease);
        mBtnResult = findViewById(R.id.detail_result);

        mTextSummarize = (TextView) findViewById(R.id.detail_summarize_text);
        mTextReason = (TextView) findViewById(R.id.detail_reason_text);
        mTextMedical = (TextView) findViewById(R.id.detail_medical_text);
        mTextDisease = (TextView) findViewById(R.id.detail_disease_text);
        mTextResult = (TextView) findViewById(R.id.detail_result_tex);

        // All five tab buttons share the single onClick below, which compares the clicked view
        // against each field.
        mBtnSummarize.setOnClickListener(this);
        mBtnReason.setOnClickListener(this);
        mBtnMedical.setOnClickListener(this);
        mBtnDisease.setOnClickListener(this);
        mBtnResult.setOnClickListener(this);

        mViewSummarize = findViewById(R.id.view_summarize);
        mViewReason = findViewById(R.id.view_reason);
        mViewMedical = findViewById(R.id.view_medical);
        mViewDisease = findViewById(R.id.view_disease);
        mViewResult = findViewById(R.id.view_result);

        mTextSummarizeContent = (TextView) findViewById(R.id.view_summarize_text);
        mTextReasonContent = (TextView) findViewById(R.id.view_reason_text);

        mListMedical = (ListView) findViewById(R.id.medical_listview);
        mListDisease = (ListView) findViewById(R.id.disease_listview);

        mTextResultContent = (TextView) findViewById(R.id.view_result_text);
    }

    @Override
    public void initManager() {
        mSymptomMedicalAdapter = new SymptomMedicalAdapter(this);
        mSymptomDiseaseAdapter = new SymptomDiseaseAdapter(this);
        mListMedical.setAdapter(mSymptomMedicalAdapter);
        mListDisease.setAdapter(mSymptomDiseaseAdapter);

        // The tapped position indexes the adapter's mList directly, and that item's med_id is
        // passed to the medicine detail screen under the key MEDICINE_ID.
        mListMedical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SymptomDetailActivity.this, MedicationDetailActivity.class);
                intent.putExtra("MEDICINE_ID", mSymptomMedicalAdapter.mList.get(position).getMed_id());
                startActivity(intent);
            }
        });

        // Same pattern for diseases: the tapped position picks the Disease from the adapter's
        // mList, and its dis_id is sent as DISEASE_ID.
        mListDisease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SymptomDetailActivity.this, DiseaseDetailActivity.class);
                intent.putExtra("DISEASE_ID", mSymptomDiseaseAdapter.mList.get(position).getDis_id());
                startActivity(intent);
            }
        });

        // Retry only repeats the symptom detail request; medicine and disease lists are fetched
        // again only by reopening their tabs.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getDetail();
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Summary, cause and diagnosis only switch panels, because their text already came from
        // the detail response.
        if(v == mBtnSummarize){
            setContentAttribute(mTextSummarize, mViewSummarize);
        }

        if(v == mBtnReason){
            setContentAttribute(mTextReason, mViewReason);
        }

        // The GONE check skips the fetch when the medicine tab is already open; leaving the tab
        // hides the panel, so returning to it fetches the list again.
        if((v == mBtnMedical) && (mViewMedical.getVisibility() == View.GONE)){
            setContentAttribute(mTextMedical, mViewMedical);
            getMedicies(mSymptomID);
        }

        // Same guard as the medicine tab; the disease request asks for page 1 with 40 items and is
        // cached under a key built from the symptom ID, so each symptom has its own cache entry.
        if((v == mBtnDisease) && (mViewDisease.getVisibility() == View.GONE)){
            setContentAttribute(mTextDisease, mViewDisease);

            JbGetSingleSymptomDetailRequest request = new JbGetSingleSymptomDetailRequest();
            request.setShouldCache(true);
            request.setCacheKey("JbGetSingleSymptomDetailRequest" + mSymptomID);
            JbGetSingleSymptomDetailEntity entity = new JbGetSingleSymptomDetailEntity();
            entity.setSym_id(mSymptomID);
            entity.setGet_flag(3);
            entity.setPage_no(1);
            entity.setPage_size(40);

            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }

        if(v == mBtnResult){
            setContentAttribute(mTextResult, mViewResult);
        }
    }

    /**
     * Resets every tab label to the white background and hides all five panels, then highlights
     * the given label and shows its panel. The selected label keeps the same dark-gray text
     * colour, so only its background marks it as active.
     */
    private void setContentAttribute(TextView text, View target){
        mTextSummarize.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextReason.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextMedical.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextDisease.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextResult.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextSummarize.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextReason.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextMedical.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextDisease.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextResult.setBackgroundResource(R.drawable.new_common_button_whitlebg);

        mViewSummarize.setVisibility(View.GONE);
        mViewReason.setVisibility(View.GONE);
        mViewMedical.setVisibility(View.GONE);
        mViewDisease.setVisibility(View.GONE);
        mViewResult.setVisibility(View.GONE);

        text.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        text.setBackgroundResource(R.drawable.new_common_button_bg);

        target.setVisibility(View.VISIBLE);
    }

    /**
     * Results are dispatched by type. The loading indicator is hidden for either type even when
     * ret_code is non-zero, and in that case the views are left unchanged.
     */
    @Override
    public void onDataResonse(BaseHttpResult baseData) {
        if(baseData != null) {
            if (baseData instanceof JbGetSymptomDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetSymptomDetailRequest.Result result = (JbGetSymptomDetailRequest.Result)baseData;
                if(result.ret_code == 0){
                    updateInfo(result.mSymptomWithBLOBs);
                }
            }

            if (baseData instanceof JbGetSingleSymptomDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetSingleSymptomDetailRequest.Result result = (JbGetSingleSymptomDetailRequest.Result)baseData;
                if(result.ret_code == 0){
                    List<Disease> list = result.mDiseaseList;
                    // The adapter receives the new list before notifyDataSetChanged; both steps
                    // are needed for the ListView to redraw.
                    mSymptomDiseaseAdapter.update(list);
                    mSymptomDiseaseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null info leaves the title and all panels as they were. Each field is set inside its own
     * try block, so an exception while setting one field blanks only that field. The overview is
     * shown as plain text, while cause and diagnosis are parsed as HTML.
     */
    private void updateInfo(SymptomWithBLOBs info){
        if(info != null) {
            setTitle(info.getSym_name());

            try { mTextSummarizeContent.setText(info.getSym_overview()); }
            catch (Exception e){mTextSummarizeContent.setText("");}

            try { mTextSummarizeContent.setText(info.getSym_overview()); }
            catch (Exception e){mTextSummarizeContent.setText("");}

            try { mTextReasonContent.setText(Html.fromHtml(info.getSym_reason())); }
            catch (Exception e){mTextReasonContent.setText("");}

            try { mTextResultContent.setText(Html.fromHtml(info.getSym_diagnosis())); }
            catch (Exception e){mTextResultContent.setText("");}
        }
    }

    /**
     * Unlike the disease request, this detail request sets no cache key and always goes out fresh;
     * the same call is reused by the retry listener.
     */
    private void getDetail() {
        JbGetSymptomDetailRequest request = new JbGetSymptomDetailRequest();
        JbGetSymptomDetailEntity entity = new JbGetSymptomDetailEntity();
        entity.setSym_id(mSymptomID);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * The symptom ID goes through String.valueOf, which turns a null ID into the text "null". The
     * bearer token is read from UserStateHelper each time the request is built.
     */
    private void getMedicies(String symptomId) {
        GetMedicinesBody requestBody = new GetMedicinesBody();
        requestBody.setSym_id(String.valueOf(symptomId));
        requestBody.putHeader("Authorization", String.format("Bearer %s",
                UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest(requestBody, new MedicinesListener(this)));
        setLoadingVisible(true);
    }

    /**
     * Called on a network error and also on a response that reports no success; it only hides the
     * loader and keeps whatever list the adapter already shows.
     */
    private void medicinesFailed() {
        setLoadingVisible(false);
    }

    /**
     * Replaces the medicine adapter's contents with the items of the returned page and redraws the
     * list.
     */
    private void medicinesSuccess(ListData<MedicineInfo> data) {
        setLoadingVisible(false);
        mSymptomMedicalAdapter.update(data.getItems());
        mSymptomMedicalAdapter.notifyDataSetChanged();
    }

    /**
     * A static nested class holding only a WeakReference, so a pending request does not keep the
     * activity alive; once the activity has been collected, responses and errors are silently
     * dropped.
     */
    public static class MedicinesListener extends StatusResponseListener<MedicineListResponse> {
        private WeakReference<SymptomDetailActivity> mReference;

        public MedicinesListener(SymptomDetailActivity activity) {
            mReference = new WeakReference<SymptomDetailActivity>(activity);
        }

        @Override
        public void onErrorResponse(VolleyError error, StatusResponseListener.ErrorMessage err) {
            SymptomDetailActivity activity = mReference.get();
            if (activity != null) {
                activity.medicinesFailed();
            }
        }

        @Override
        public void onResponse(MedicineListResponse response) {
            SymptomDetailActivity activity = mReference.get();
            if (activity != null) {
                // A response that arrives but reports no success is handled like a network error.
                if (response.isSuccess()) {
                    activity.medicinesSuccess(response.getData());
                } else {
                    activity.medicinesFailed();
                }
            }
        }
    }
}

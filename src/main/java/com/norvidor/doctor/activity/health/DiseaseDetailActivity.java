/*
 * Shows one disease's details across five tabs: introduction, typical symptoms, treatment,
 * prevention and medicines. initState sends the main detail request, whose reply fills the title
 * and the introduction, treatment and prevention texts, and it opens the introduction tab. The
 * symptom and medicine tabs load their lists only when they are switched to, through a cached
 * single-detail request. onDataResonse puts each successful single-detail reply into both list
 * adapters, turning the medicines into MedicineInfo first. setContentAttribute keeps one tab label
 * highlighted and one panel visible, and list clicks open the symptom or medication detail
 * screens.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.adapter.SearchSymptomAdapter;
import com.norvidor.doctor.activity.health.adapter.SymptomMedicalAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetDiseaseDetailRequest;
import norvidor.protocal.foreground.request.JbGetSingleDiseaseDetailRequest;
import norvidor.protocal.foreground.request.entity.JbGetDiseaseDetailEntity;
import norvidor.protocal.foreground.request.entity.JbGetSingleDiseaseDetailEntity;

import model.DiseaseWithBLOBs;
import model.Medicine;
import model.MedicineInfo;
import model.Symptom;

public class DiseaseDetailActivity extends YiBaoBaseActivity {
    public static final String EXTRA_ID = "DISEASE_ID";
    /**
     * The disease ID from the intent, sent with every request and included in both cache keys.
     */
    private String mDiseaseID;
    private View mBtnIntroduction;
    private View mBtnTypical;
    private View mBtnTreatment;
    private View mBtnPrevent;
    private View mBtnMedical;
    private TextView mTextIntroduction;
    private TextView mTextTypical;
    private TextView mTextTreatment;
    private TextView mTextPrevent;
    private TextView mTextMedical;
    private View mViewIntroduction;
    private View mViewTypical;
    private View mViewTreatment;
    private View mViewPrevent;
    private View mViewMedical;
    private TextView mTextIntroductionContent;
    private ListView mListTypical;
    private TextView mTextTreatmentContent;
    private ListView mListMedical;
    private SearchSymptomAdapter mSearchSymptomAdapter;
    private SymptomMedicalAdapter mSymptomMedicalAdapter;
    private View mViewAddition;
    private TextView mTextPreventContent;

    @Override
    public void onClick(View v) {
        // Introduction, treatment and prevention only switch panels, because their text arrives
        // with the main detail request.
        if (v == mBtnIntroduction) {
            setContentAttribute(mTextIntroduction, mViewIntroduction);
        }
        // The visibility test runs before setContentAttribute shows the panel. So the request is
        // sent when switching to this tab, but not when it is tapped while already open.
        if (v == mBtnTypical && mViewTypical.getVisibility() == View.GONE) {
            setContentAttribute(mTextTypical, mViewTypical);
            JbGetSingleDiseaseDetailRequest request = new JbGetSingleDiseaseDetailRequest();
            // The cache entry is keyed on the disease ID. The medicine tab adds a "_4" suffix, so
            // the two tabs' requests use different cache keys.
            request.setShouldCache(true);
            request.setCacheKey("JbGetSingleDiseaseDetailRequest" + mDiseaseID);
            JbGetSingleDiseaseDetailEntity entity = new JbGetSingleDiseaseDetailEntity();
            entity.setDis_id(mDiseaseID);
            entity.setGet_flag(5);
            // Only page 1 with up to 40 entries is ever requested; neither tab pages further.
            entity.setPage_no(1);
            entity.setPage_size(40);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
        if (v == mBtnTreatment) {
            setContentAttribute(mTextTreatment, mViewTreatment);
        }
        if (v == mBtnPrevent) {
            setContentAttribute(mTextPrevent, mViewPrevent);
        }
        // Same open-only-when-hidden test as the typical tab, with get_flag 4 and its own cache
        // key.
        if (v == mBtnMedical && mViewMedical.getVisibility() == View.GONE) {
            setContentAttribute(mTextMedical, mViewMedical);
            JbGetSingleDiseaseDetailRequest request = new JbGetSingleDiseaseDetailRequest();
            request.setShouldCache(true);
            request.setCacheKey("JbGetSingleDiseaseDetailRequest" + mDiseaseID + "_4");
            JbGetSingleDiseaseDetailEntity entity = new JbGetSingleDiseaseDetailEntity();
            entity.setDis_id(mDiseaseID);
            entity.setGet_flag(4);
            entity.setPage_no(1);
            entity.setPage_size(40);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDiseaseID = getIntent().getStringExtra(EXTRA_ID);
        setContentView(R.layout.activity_disease_detail);
    }

    @Override
    public void initManager() {
        // Uses the list views found in initUI, so initUI must have run first.
        mSearchSymptomAdapter = new SearchSymptomAdapter(this);
        mListTypical.setAdapter(mSearchSymptomAdapter);
        mListTypical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DiseaseDetailActivity.this, SymptomDetailActivity.class);
                // The position indexes the adapter's list directly, so row 0 opens item 0.
                intent.putExtra("SYMPTON_ID", mSearchSymptomAdapter.mList.get(position).getSym_id());
                startActivity(intent);
            }
        });
        mSymptomMedicalAdapter = new SymptomMedicalAdapter(this);
        mListMedical.setAdapter(mSymptomMedicalAdapter);
        mListMedical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DiseaseDetailActivity.this, MedicationDetailActivity.class);
                intent.putExtra("MEDICINE_ID", mSymptomMedicalAdapter.mList.get(position).getMed_id());
                startActivity(intent);
            }
        });
        // A retry repeats only the main detail request; the tab lists are not requested again
        // here.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getDetail();
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        getDetail();
        // The introduction tab is selected before the detail arrives, and its text appears once
        // updateInfo runs.
        setContentAttribute(mTextIntroduction, mViewIntroduction);
        //假如包含老白就隐藏掉
        final EcardListHelper ecardListHelper = EcardListHelper.getInstance();
        if(ecardListHelper.isHideLaobai()){
            mViewAddition.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all five labels to the plain background and hides all five panels, then highlights
     * the given label and shows the given panel. Because everything is reset first, at most one
     * panel stays visible after any call.
     */
    private void setContentAttribute(TextView textView, View view) {
        mTextIntroduction.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextTypical.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextTreatment.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextPrevent.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextMedical.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mViewIntroduction.setVisibility(View.GONE);
        mViewTypical.setVisibility(View.GONE);
        mViewTreatment.setVisibility(View.GONE);
        mViewPrevent.setVisibility(View.GONE);
        mViewMedical.setVisibility(View.GONE);
        textView.setBackgroundResource(R.drawable.new_common_button_bg);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void initUI() {
        mBtnIntroduction = findViewById(R.id.disease_introduction);
        mBtnTypical = findViewById(R.id.disease_typical);
        mBtnTreatment = findViewById(R.id.disease_treatment);
        mBtnPrevent = findViewById(R.id.disease_prevent);
        mBtnMedical = findViewById(R.id.disease_medical);
        mTextIntroduction = (TextView) findViewById(R.id.disease_introduction_text);
        mTextTypical = (TextView) findViewById(R.id.disease_typical_text);
        mTextTreatment = (TextView) findViewById(R.id.disease_treatment_text);
        mTextPrevent = (TextView) findViewById(R.id.disease_prevent_text);
        mTextMedical = (TextView) findViewById(R.id.disease_medical_text);
        mBtnIntroduction.setOnClickListener(this);
        mBtnTypical.setOnClickListener(this);
        mBtnTreatment.setOnClickListener(this);
        mBtnPrevent.setOnClickListener(this);
        mBtnMedical.setOnClickListener(this);
        mViewIntroduction = findViewById(R.id.view_introduction);
        mViewTypical = findViewById(R.id.view_typical);
        mViewTreatment = findViewById(R.id.view_treatment);
        mViewPrevent = findViewById(R.id.view_prevent);
        mViewMedical = findViewById(R.id.view_medical);
        mTextIntroductionContent = (TextView) findViewById(R.id.view_introduction_text);
        mListTypical = (ListView) findViewById(R.id.typical_listview);

        mTextTreatmentContent = (TextView) findViewById(R.id.view_treatment_text);
        mTextPreventContent = (TextView) findViewById(R.id.view_prevent_text);
        mListMedical = (ListView) findViewById(R.id.medical_listview);

        mViewAddition = findViewById(R.id.view_addition);
    }

    /**
     * 获取疾病详情
     */
    public void getDetail() {
        // Sends only the disease ID. The reply comes back through onDataResonse and is passed to
        // updateInfo.
        JbGetDiseaseDetailRequest request = new JbGetDiseaseDetailRequest();
        JbGetDiseaseDetailEntity entity = new JbGetDiseaseDetailEntity();
        entity.setDis_id(mDiseaseID);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * 回调函数
     *
     * @param response 请求的响应结果
     */
    @Override
    public void onDataResonse(BaseHttpResult response) {
        if (response != null) {
            if (response instanceof JbGetDiseaseDetailRequest.Result) {
                JbGetDiseaseDetailRequest.Result result = (JbGetDiseaseDetailRequest.Result) response;
                // A non-zero ret_code leaves the title and texts untouched.
                if (result.ret_code == 0) {
                    updateInfo(result.mDiseaseWithBLOBs);
                }
            }
            if (response instanceof JbGetSingleDiseaseDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetSingleDiseaseDetailRequest.Result req_result = (JbGetSingleDiseaseDetailRequest.Result) response;
                // Both adapters are updated from each successful reply, whichever tab sent the
                // request.
                if (req_result.ret_code == 0) {
                    List<Medicine> medicineList = req_result.mMedicineList;
                    List<Symptom> symptomList = req_result.mSymptomList;
                    // The symptom list is passed as a refresh. The medicines go through
                    // adapterMedicines, which turns a null list into an empty one.
                    mSearchSymptomAdapter.update(symptomList, true);
                    List<MedicineInfo> infoList = adapterMedicines(medicineList);
                    mSymptomMedicalAdapter.update(infoList);
                    mSearchSymptomAdapter.notifyDataSetChanged();
                    mSymptomMedicalAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies five display fields (common name, image, factory, ID and name) from each Medicine
     * into a new MedicineInfo, keeping the order. A null input gives an empty list, and three
     * medicines give three entries.
     */
    private List<MedicineInfo> adapterMedicines(List<Medicine> medicineList) {
        List<MedicineInfo> infoList = new ArrayList<>();
        if(medicineList != null){
            for (Medicine medicine : medicineList) {
                MedicineInfo info = new MedicineInfo();
                info.setCommon_name(medicine.getCommon_name());
                info.setImg_src(medicine.getImg_src());
                info.setMed_factory(medicine.getMed_factory());
                info.setMed_id(medicine.getMed_id());
                info.setMed_name(medicine.getMed_name());
                infoList.add(info);
            }
        }
        return infoList;
    }

    private void updateInfo(DiseaseWithBLOBs diseaseWithBLOBs) {
        // A null detail leaves the title and every text as they were.
        if (diseaseWithBLOBs != null) {
            setTitle(diseaseWithBLOBs.getDis_name());
            mTextIntroductionContent.setText(diseaseWithBLOBs.getDis_intro());
            try {
                // Joining the converted HTML with a String calls toString on each part, so plain
                // text is shown: the western cure, a newline, then the Chinese cure, without
                // formatting spans.
                mTextTreatmentContent.setText(Html.fromHtml(diseaseWithBLOBs.getWestern_cure()) + "\n"
                        + Html.fromHtml(diseaseWithBLOBs.getChinese_cure()));
            } catch (Exception e) {
                // Any exception while building either treatment part sets the whole field to empty
                // text.
                mTextTreatmentContent.setText("");
            }
            try {
                mTextPreventContent.setText(Html.fromHtml(diseaseWithBLOBs.getDis_prevention()));
            } catch (Exception e) {
                // Any exception while converting the prevention HTML sets that field to empty
                // text.
                mTextPreventContent.setText("");
            }
        }
    }
}

/*
 * Shows a paged list of medicines or herbs within one medicine type, chosen by the intent's type
 * extra ("1" for medicines, "2" for herbs). onCreate reads the extras and finishes early when the
 * ID or the type is empty. initUI finds the pull-down list, then initManager wires the matching
 * adapter, row clicks and load-more, and initState requests page 1. Each request carries its page
 * number as a tag, which onDataResonse reads back to record the last page that loaded and to
 * decide whether another page can follow.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.health.adapter.SearchHerbAdapter;
import com.norvidor.doctor.activity.health.adapter.SearchMedicineAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.Objects;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbSearchHerbRequest;
import norvidor.protocal.foreground.request.JbSearchMedicineRequest;
import norvidor.protocal.foreground.request.entity.JbSearchHerbEntity;
import norvidor.protocal.foreground.request.entity.JbSearchMedicineEntity;

public class CADNListActivity extends YiBaoBaseActivity {
    public static final String EXTRA_NAME = "TYPE_NAME";
    public static final String EXTRA_ID = "MED_TYPE_ID";
    public static final String EXTRA_TYPE = "TYPE";

    private String mTypeName;
    private String mMedTypeID;
    /**
     * Rows requested per page, and also the unit of the full-page test in onDataResonse that
     * decides whether more pages exist.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Last page that loaded successfully; it is 0 until the first reply with ret_code 0, and
     * load-more asks for this value plus one.
     */
    private int mNowPageNo = 0;
    /**
     * Holds the type extra: "1" selects the medicine request and adapter, "2" the herb ones.
     */
    private String mType;
    private ListView mListView;
    private PullDownView mPullDownView;
    private SearchMedicineAdapter mSearchMedicineAdapter;
    private SearchHerbAdapter mSearchHerbAdapter;
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds and queues a search request for one page of the current type with an empty search
     * key. The page number goes both into the entity that is sent and onto the request tag, and
     * the tag is how the reply tells which page it answers.
     */
    private void getCADNList(int pageNo) {
        switch (mType) {
            case "1": {//中成药
                JbSearchMedicineRequest request = new JbSearchMedicineRequest();
                request.setTag(pageNo);
                JbSearchMedicineEntity entity = new JbSearchMedicineEntity();
                entity.setMed_type_id(mMedTypeID);
                entity.setSearch_key("");
                entity.setPage_no(pageNo);
                entity.setPage_size(PAGE_SIZE);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                break;
            }
            case "2": {//中草药
                JbSearchHerbRequest request = new JbSearchHerbRequest();
                request.setTag(pageNo);
                JbSearchHerbEntity entity = new JbSearchHerbEntity();
                entity.setMed_type_id(mMedTypeID);
                entity.setSearch_key("");
                entity.setPage_no(pageNo);
                entity.setPage_size(PAGE_SIZE);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                break;
            }

        }
        // Shown after either request is queued; onDataResonse hides it again when the matching
        // result arrives.
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mTypeName = intent.getStringExtra(EXTRA_NAME);
        mMedTypeID = intent.getStringExtra(EXTRA_ID);
        mType = intent.getStringExtra(EXTRA_TYPE);
        // A request needs both the type ID and the type, so without either the screen closes
        // before any layout is set.
        if (TextUtils.isEmpty(mMedTypeID) || TextUtils.isEmpty(mType)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_cadn_list);
    }

    @Override
    public void initManager() {
        // A retry starts over from page 1, which is passed to the adapter as a refresh when it
        // succeeds.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                requestCADNList(CADNListActivity.this, 1);
                setLoadingVisible(true);
            }
        });
        // Uses mListView and mPullDownView, so initUI must have assigned them first. Only the
        // adapter for the current type is created, and the other adapter field stays null.
        if (Objects.equals(mType, "1")) {//中成药
            mSearchMedicineAdapter = new SearchMedicineAdapter(this);
            mListView.setAdapter(mSearchMedicineAdapter);
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(CADNListActivity.this, MedicationDetailActivity.class);
                // The clicked position is lowered by one before it indexes the adapter's list, so
                // row position 1 opens item 0.
                intent.putExtra("MEDICINE_ID", mSearchMedicineAdapter.mList.get(position - 1).getMed_id());
                startActivity(intent);
            });
        }
        if (Objects.equals(mType, "2")) {//中草药
            mSearchHerbAdapter = new SearchHerbAdapter(this);
            mListView.setAdapter(mSearchHerbAdapter);
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent(CADNListActivity.this, MedicationDetailActivity.class);
                intent.putExtra("HERT_ID", mSearchHerbAdapter.mList.get(position - 1).getHerb_id());
                startActivity(intent);
            });
        }
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onMore() {
                // Asks for the page after the last one that loaded. For example, after page 2
                // succeeded, pulling for more requests page 3.
                requestCADNList(CADNListActivity.this, getNowPageNo(CADNListActivity.this) + 1);
            }
        });
        mPullDownView.setHideFooter();
    }

    @Override
    public void initState() {
        setTitle(mTypeName);
        setTitleBarVisible(true);
        // Menu slot 0 is the index that onMenuClick handles by opening the global search screen.
        setTitleMenu(0, R.drawable.medication_assistant_search);
        getCADNList(1);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.cadn_list);
        mListView = mPullDownView.getListView();
        // A fully transparent colour is used as the selector, so tapped rows show no highlight.
        mListView.setSelector(new ColorDrawable(0));
    }

    /**
     * 回调函数
     *
     * @param response 请求的响应结果
     */
    @Override
    public void onDataResonse(BaseHttpResult response) {
        if (response != null) {
            if (response instanceof JbSearchMedicineRequest.Result) {
                setLoadingVisible(false);
                JbSearchMedicineRequest.Result result = (JbSearchMedicineRequest.Result) response;
                // The tag is the page number set in getCADNList, and the cast unboxes it to an
                // int.
                int pageNo = (int) result.getTag();
                if (result.ret_code == 0) {
                    // The current page and the list change only on success, so a failed reply
                    // leaves both as they were.
                    mNowPageNo = pageNo;
                    // Page 1 is passed to the adapter as a refresh, and any later page is passed
                    // with isRefresh false.
                    boolean isRefresh = mNowPageNo == 1;
                    mSearchMedicineAdapter.update(result.mMedicineList, isRefresh);
                }
                boolean hasMore;
                // hasMore holds only when the list length equals exactly mNowPageNo full pages. For
                // example, page 2 with 200 rows offers more, but page 2 with 150 rows does not.
                // After a failed request it is worked out against the last page that loaded.
                if (mSearchMedicineAdapter.getCount() == mNowPageNo * PAGE_SIZE) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                mPullDownView.notifyComplete(false, hasMore);
            }
            if (response instanceof JbSearchHerbRequest.Result) {
                setLoadingVisible(false);
                JbSearchHerbRequest.Result result = (JbSearchHerbRequest.Result) response;
                int pageNo = (int) result.getTag();
                if (result.ret_code == 0) {
                    mNowPageNo = pageNo;
                    boolean isRefresh = mNowPageNo == 1;
                    mSearchHerbAdapter.update(result.mHerbList, isRefresh);
                }
                // Same full-page test as the medicine branch, applied to the herb adapter's count.
                boolean hasMore;
                if (mSearchHerbAdapter.getCount() == mNowPageNo * PAGE_SIZE) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                mPullDownView.notifyComplete(false, hasMore);
            }
        }
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);
        if (index == 0) {
            Intent intent = new Intent(this, GlobalSearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * These static helpers let the anonymous listeners in initManager read the page number and
     * start a request on this activity.
     */
    public static int getNowPageNo(CADNListActivity activity) {
        return activity.mNowPageNo;
    }

    public static void requestCADNList(CADNListActivity activity, int pageNo) {
        activity.getCADNList(pageNo);
    }
}

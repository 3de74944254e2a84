/*
 * Runs a global health-knowledge search screen that switches between a history list (with a
 * hot-search header and a clear-records footer) while the search box is blank and six tabbed
 * result pages once it has text. Every text edit clears all pages and queries the first page, and
 * swiping to a page that has not loaded yet queries that page. Server replies arrive in
 * onDataResponse, which routes knowledge results to a page by their type tag and turns recommend
 * results into clickable hot-search chips. initManager uses views looked up in initUI, and
 * initState uses objects built in both, so the three must run in that order.
 */
package com.norvidor.doctor.activity.health;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.health.adapter.GlobalHistoryAdapter;
import com.norvidor.doctor.activity.health.adapter.GlobalSearchPageAdapter;
import com.norvidor.doctor.activity.health.content.SearchResultAllContent;
import com.norvidor.doctor.activity.health.content.SearchResultContent;
import com.norvidor.doctor.activity.health.content.SearchResultDiseaseContent;
import com.norvidor.doctor.activity.health.content.SearchResultHealthInfoContent;
import com.norvidor.doctor.activity.health.content.SearchResultHerbContent;
import com.norvidor.doctor.activity.health.content.SearchResultMedicineContent;
import com.norvidor.doctor.activity.health.content.SearchResultSymptomContent;
import com.norvidor.doctor.common.SearchHistoryManager;
import com.norvidor.doctor.view.AutoLinefeedLayout;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.SearchValue;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.foreground.request.JbSearchKnowledgeListRequest;
import norvidor.protocal.foreground.request.Knowledge;
import norvidor.protocal.foreground.request.entity.JbGetRecommendItemListEntity;

import model.JsRecommendItemExt;

public class GlobalSearchActivity extends YiBaoBaseAutoSizeActivity implements TextView.OnEditorActionListener {
    /**
     * Storage key handed to SearchHistoryManager so this screen's history is kept under its own
     * name.
     */
    private static final String HISTORY_KEY = "global_search";

    private EditText mEditSearchBox;
    private View mViewCancel;
    private View mViewClearRecord;
    private View mViewHotSearch;
    private AutoLinefeedLayout mAutoLayout;
    private View mTextHistoryTitle;
    private ListView mViewSearchHistory;
    private View mViewSearchResult;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Tab order matches mSearchResultContent: 0 all, 1 disease, 2 herb, 3 medicine, 4 symptom, 5
     * info.
     */
    private TabLayout.Tab[] mTabs;

    private GlobalHistoryAdapter mHistoryAdapter;
    /**
     * Indexed by server type plus one, so type -1 (all) is slot 0 and type 4 (info) is slot 5.
     */
    private SearchResultContent[] mSearchResultContent;
    private GlobalSearchPageAdapter mSearchAdapter;
    private SearchResultAllContent mSearchResultAllContent;
    private SearchResultDiseaseContent mSearchResultDiseaseContent;
    private SearchResultHerbContent mSearchResultHerbContent;
    private SearchResultMedicineContent mSearchResultMedicineContent;
    private SearchResultSymptomContent mSearchResultSymptomContent;
    private SearchResultHealthInfoContent mSearchResultHealthInfoContent;

    private SearchHistoryManager mHistoryManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
    }

    @Override
    public void initManager() {
        // Page order here must match the tab order built in initUI, because tabs, pages and result
        // types are matched by index.
        mSearchResultContent = new SearchResultContent[6];
        mSearchResultAllContent = new SearchResultAllContent(this, mViewPager);
        mSearchResultContent[0] = mSearchResultAllContent;
        mSearchResultAllContent.setViewPager(mViewPager);
        mSearchResultDiseaseContent = new SearchResultDiseaseContent(this, mViewPager);
        mSearchResultContent[1] = mSearchResultDiseaseContent;
        mSearchResultHerbContent = new SearchResultHerbContent(this, mViewPager);
        mSearchResultContent[2] = mSearchResultHerbContent;
        mSearchResultMedicineContent = new SearchResultMedicineContent(this, mViewPager);
        mSearchResultContent[3] = mSearchResultMedicineContent;
        mSearchResultSymptomContent = new SearchResultSymptomContent(this, mViewPager);
        mSearchResultContent[4] = mSearchResultSymptomContent;
        mSearchResultHealthInfoContent = new SearchResultHealthInfoContent(this, mViewPager);
        mSearchResultContent[5] = mSearchResultHealthInfoContent;

        mHistoryAdapter = new GlobalHistoryAdapter(this);
        mViewSearchHistory.setAdapter(mHistoryAdapter);
        mViewSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Minus one skips the header view added in initUI, so list position 1 is history
                // item 0; setting the text fires onTextChanged, which runs the search.
                String content = mHistoryAdapter.getItem(position - 1);
                mEditSearchBox.setText(content);
                if (!TextUtils.isEmpty(content))
                    mEditSearchBox.setSelection(content.length());
            }
        });

        // Pages go to the adapter in the same order, so pager position i shows
        // mSearchResultContent[i].
        View[] views = new View[mSearchResultContent.length];
        for (int i = 0; i < views.length; i++) {
            views[i] = mSearchResultContent[i].getView();
        }
        mSearchAdapter = new GlobalSearchPageAdapter(this, views);
        mViewPager.setAdapter(mSearchAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes and loads a page lazily the first time
                // it is shown.
                mTabs[position].select();
                if (!mSearchResultContent[position].hasInit())
                    search(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The check avoids re-setting the current page when the select call from
                // onPageSelected echoes back here.
                if (mViewPager.getCurrentItem() != tab.getPosition())
                    mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mEditSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text decides which panel shows, so whitespace alone keeps the history
                // list visible.
                String keyword = mEditSearchBox.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    mViewSearchHistory.setVisibility(View.VISIBLE);
                    mViewSearchResult.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewSearchHistory.setVisibility(View.GONE);
                    mViewSearchResult.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(0, false);
                }

                // All pages are cleared on each edit so results from the old keyword never stay on
                // other tabs.
                int size = mSearchResultContent.length;
                for (int i = 0; i < size; i++) {
                    mSearchResultContent[i].clear();
                }
                // Uses the untrimmed text, but search trims and returns on a blank keyword, so
                // whitespace alone sends no query.
                if (!TextUtils.isEmpty(s)) {
                    search(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mHistoryManager = new SearchHistoryManager(HISTORY_KEY);
    }

    @Override
    public void initUI() {
        // Title bar and search box take their look from ThemeConfig instead of fixed layout
        // values.
        findViewById(R.id.custom_titlebar).setBackgroundColor(ThemeConfig.getTitleBarColor());
        ThemeConfig.setBackGroundDrawable(findViewById(R.id.search_box), ThemeConfig.getSearchBoxDrawable());
        mEditSearchBox = (EditText) findViewById(R.id.search_msg_edit);
        mEditSearchBox.setOnEditorActionListener(this);
        mViewCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mViewCancel.setOnClickListener(this);

        //搜索历史
        mViewSearchHistory = (ListView) findViewById(R.id.search_history_layout);
        // Header holds the hot-search area (hidden until recommend items arrive) and the history
        // title; added as non-selectable, so it shifts item positions by one.
        View headerView = LayoutInflater.from(this).inflate(R.layout.global_search_header, mViewSearchHistory, false);
        mViewHotSearch = headerView.findViewById(R.id.hot_search_area);
        mViewHotSearch.setVisibility(View.GONE);
        mAutoLayout = (AutoLinefeedLayout) headerView.findViewById(R.id.search_hot_layout);
        mTextHistoryTitle = headerView.findViewById(R.id.history_search_title);
        mViewSearchHistory.addHeaderView(headerView, null, false);
        // Footer carries the clear-records button and is also non-selectable, so it never reaches
        // the item click listener.
        View footerView = LayoutInflater.from(this).inflate(R.layout.global_search_footer, mViewSearchHistory, false);
        mViewClearRecord = footerView.findViewById(R.id.clear_historyrecord);
        mViewClearRecord.setOnClickListener(this);
        mViewSearchHistory.addFooterView(footerView, null, false);

        //搜索结果
        mViewSearchResult = findViewById(R.id.search_result_layout);
        // Fixed mode gives all six tabs equal width with no scrolling.
        mTabLayout = (TabLayout) findViewById(R.id.search_tab_cloumn);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager = (ViewPager) findViewById(R.id.search_pager);
        mTabs = new TabLayout.Tab[6];
        // These titles are also matched as strings in search, so a change here must be made there
        // too.
        mTabs[0] = mTabLayout.newTab().setText("全部");
        mTabs[1] = mTabLayout.newTab().setText("疾病");
        mTabs[2] = mTabLayout.newTab().setText("中药");
        mTabs[3] = mTabLayout.newTab().setText("西药");
        mTabs[4] = mTabLayout.newTab().setText("症状");
        mTabs[5] = mTabLayout.newTab().setText("资讯");
        for (int i = 0; i < mTabs.length; i++) {
            mTabLayout.addTab(mTabs[i]);
        }
        mTabs[0].select();

        //关闭键盘
        mViewSearchHistory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GlobalManager.showSoftInput(mEditSearchBox, false);
                return false;
            }
        });
    }

    @Override
    public void initState() {
        // Starts on the history panel, fills it from storage and asks the server for hot-search
        // items.
        mViewSearchHistory.setVisibility(View.VISIBLE);
        mViewSearchResult.setVisibility(View.GONE);
        updateSearchHistory();
        getRecommendItemListRequest("A-11");
    }

    @Override
    public void onClick(View v) {
        // Both the cancel button and the clear-records footer register this as their click
        // listener in initUI.
        if (v == mViewCancel)
            finish();
        if (v == mViewClearRecord) {
            // After clearing, the refresh hides the history title and clear button because the
            // list is now empty.
            mHistoryManager.clearRecord();
            updateSearchHistory();
        }
    }

    /**
     * The argument is sent as the recommend code; the area id is added only when a city id has
     * been stored.
     */
    private void getRecommendItemListRequest(String time) {
        JbGetRecommendItemListRequest request = new JbGetRecommendItemListRequest();
        JbGetRecommendItemListEntity entity = new JbGetRecommendItemListEntity();
        entity.setRpCode(time);
        String cityId = PreferenceUtils.getString(MainAppLike.getContext(), "select_cityid", "");
        // A stored city id must be a decimal integer string for parseInt; an empty one just omits
        // the area id.
        if (!TextUtils.isEmpty(cityId))
            entity.setAreaId(Integer.parseInt(cityId));
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; it hides the keyboard and reruns the first
        // page's query for a non-blank keyword.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            GlobalManager.showSoftInput(mEditSearchBox, false);
            if (!TextUtils.isEmpty(mEditSearchBox.getText().toString().trim())) {
                mViewPager.setCurrentItem(0, false);
                search(0);
            }
            // The search action is consumed even when the box is blank, so the editor takes no
            // default action for it.
            return true;
        }
        return false;
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        if (result == null)
            return;
        // The loading indicator is hidden for any non-null reply, before its type is checked.
        setLoadingVisible(false);

        if (result instanceof JbSearchKnowledgeListRequest.Result) {
            JbSearchKnowledgeListRequest.Result r = (JbSearchKnowledgeListRequest.Result) result;
            // The plain tag holds the requested page number and the keyed tag holds the result
            // type; both must be Integers or unboxing fails.
            int pager = (Integer) r.getTag();
            int type = (Integer) r.getTag(SearchResultContent.KEY_SEARCH_TYPE);
            if (r.ret_code == 0) {
                // Page 1 replaces a page's list and later pages append, which is why search always
                // starts at page 1.
                boolean isClear = (pager == 1);
                if (type == -1) {
                    mSearchResultAllContent.update(r.mSearchResults, isClear);
                } else {
                    List<SearchValue> searchValues = r.mSearchResults;
                    if (searchValues != null && searchValues.size() > 0) {
                        // Typed searches read only the sub-list of the first result group; an
                        // empty or null result list leaves the page unchanged.
                        List<Knowledge> list = searchValues.get(0).getSub_list();
                        if (type == 0)
                            mSearchResultDiseaseContent.updateData(list, isClear);
                        else if (type == 1)
                            mSearchResultHerbContent.updateData(list, isClear);
                        else if (type == 2)
                            mSearchResultMedicineContent.updateData(list, isClear);
                        else if (type == 3)
                            mSearchResultSymptomContent.updateData(list, isClear);
                        else if (type == 4)
                            mSearchResultHealthInfoContent.updateData(list, isClear);
                    }
                }
            }
            // Runs whether or not ret_code was 0, so the spinner stops and the alert state
            // refreshes on failures too; type 2, for example, hits slot 3, the medicine page.
            mSearchResultContent[type + 1].setSearchProgressVisible(false);
            mSearchResultContent[type + 1].toggleAlertVisible();
        } else if (result instanceof JbGetRecommendItemListRequest.Result) {
            JbGetRecommendItemListRequest.Result r = (JbGetRecommendItemListRequest.Result) result;
            if (r.ret_code == 0) {
                List<JsRecommendItemExt> jsRecommendItemExts = r.mRecommendList;
                // Each recommend item becomes a chip in the auto-wrapping layout; tapping one
                // copies its text into the search box, which starts a search.
                for (int i = 0; i < jsRecommendItemExts.size(); i++) {
                    TextView addView = (TextView) LayoutInflater.from(this).inflate(R.layout.drug_search_text, mAutoLayout, false);
                    addView.setText(jsRecommendItemExts.get(i).getRiSubject());
                    addView.setBackgroundResource(R.drawable.frame);
                    // Each chip is given a fixed width of 213 pixels and a height that wraps its
                    // text.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(213, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addView.setLayoutParams(lp);
                    addView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String content = "";
                            if (view instanceof TextView) {
                                content = ((TextView) view).getText().toString();
                            }
                            mEditSearchBox.setText(content);
                            if (!TextUtils.isEmpty(content))
                                mEditSearchBox.setSelection(content.length());
                        }
                    });
                    mAutoLayout.addView(addView);
                }
                //传固定高度，区分于wrap_content
                if (mAutoLayout.getChildCount() > 0) {
                    mViewHotSearch.setVisibility(View.VISIBLE);
                    // Posted so it runs after layout, when getAutoHeight can measure the wrapped
                    // rows; the parent must sit in a LinearLayout for the params cast to hold.
                    mAutoLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup mLinearLayout = (ViewGroup) mAutoLayout.getParent();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
                            params.height = mAutoLayout.getAutoHeight();
                            mLinearLayout.setLayoutParams(params);
                            mViewHotSearch.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each result page is destroyed before the activity's own teardown; the array is null if
        // initManager never ran.
        if (mSearchResultContent != null) {
            for (int i = 0; i < mSearchResultContent.length; i++)
                mSearchResultContent[i].destroy();
        }
        super.onDestroy();
        // Page listeners are removed so the pager no longer calls back into this activity.
        if (mViewPager != null)
            mViewPager.clearOnPageChangeListeners();
    }

    /**
     * Maps a pager index to its page through the tab title, so exactly one startQuery runs per
     * call, always at page 1; a blank keyword does nothing.
     */
    private void search(int page) {
        String keyword = mEditSearchBox.getText().toString().trim();
        if (TextUtils.isEmpty(keyword))
            return;
        String title = mTabs[page].getText().toString();
        if (title.equals("全部"))
            mSearchResultAllContent.startQuery(keyword, 1);
        if (title.equals("疾病"))
            mSearchResultDiseaseContent.startQuery(keyword, 1);
        if (title.equals("中药"))
            mSearchResultHerbContent.startQuery(keyword, 1);
        if (title.equals("西药"))
            mSearchResultMedicineContent.startQuery(keyword, 1);
        if (title.equals("症状"))
            mSearchResultSymptomContent.startQuery(keyword, 1);
        if (title.equals("资讯"))
            mSearchResultHealthInfoContent.startQuery(keyword, 1);
    }

    /**
     * 保存搜索内容到本地
     */
    public void saveSearchText(String content) {
        // Empty text is not stored; a stored record refreshes the visible history list at once.
        if (!TextUtils.isEmpty(content)) {
            mHistoryManager.addRecord(content);
            updateSearchHistory();
        }
    }

    /**
     * Reloads the adapter from storage and hides the history title and clear button when no
     * records remain.
     */
    private void updateSearchHistory() {
        mHistoryAdapter.update(mHistoryManager.getRecordList());
        mHistoryAdapter.notifyDataSetChanged();
        if (mHistoryAdapter.getCount() == 0) {
            mTextHistoryTitle.setVisibility(View.GONE);
            mViewClearRecord.setVisibility(View.GONE);
        } else {
            mTextHistoryTitle.setVisibility(View.VISIBLE);
            mViewClearRecord.setVisibility(View.VISIBLE);
        }
    }
}

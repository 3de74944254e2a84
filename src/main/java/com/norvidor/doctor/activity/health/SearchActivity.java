/*
 * Runs a paged keyword search over four catalogues (Chinese herbs, Western medicines, symptoms and
 * diseases) and lists the hits, each opening a detail screen when tapped. The type label in
 * mTextType chooses the catalogue. Pressing the keyboard's search key copies that label and the
 * typed text into mSearchType and mSearchKey, then search() queues a request tagged with its page
 * number. onDataResonse reads the tag back, records it in mNowPageNo on success, feeds the
 * matching adapter and calls updateResult, which toggles the empty message and tells the pull-down
 * view whether more pages remain. Refresh and load-more reuse the stored key and type rather than
 * reading the edit box again.
 */
package com.norvidor.doctor.activity.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.dialog.SearchTypeDialog;
import com.norvidor.doctor.activity.health.adapter.SearchDiseaseAdapter;
import com.norvidor.doctor.activity.health.adapter.SearchHerbAdapter;
import com.norvidor.doctor.activity.health.adapter.SearchMedicineAdapter;
import com.norvidor.doctor.activity.health.adapter.SearchSymptomAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbSearchDiseaseRequest;
import norvidor.protocal.foreground.request.JbSearchHerbRequest;
import norvidor.protocal.foreground.request.JbSearchMedicineRequest;
import norvidor.protocal.foreground.request.JbSearchSymptomRequest;
import norvidor.protocal.foreground.request.entity.JbSearchDiseaseEntity;
import norvidor.protocal.foreground.request.entity.JbSearchHerbEntity;
import norvidor.protocal.foreground.request.entity.JbSearchMedicineEntity;
import norvidor.protocal.foreground.request.entity.JbSearchSymptomEntity;

public class SearchActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key holding the starting type label; onCreate reads it into mSearchType and
     * initState shows it when it is non-empty.
     */
    public static final String EXTRA_SEARCH = "SEARCH_TYPE";
    /**
     * Rows requested per page; updateResult compares the adapter's row count against multiples of
     * this value to decide whether another page exists.
     */
    private static final int PAGE_SIZE = 100;

    private View mViewTitleBar;
    private View mViewSearchBox;
    private View mViewType;
    private EditText mEditSearch;
    private View mBtnClear;
    private View mBtnCancel;
    private View mViewList;
    private ListView mListView;
    private PullDownView mPullDownView;
    private TextView mTextNone;

    private TextView mTextType;

    private SearchDiseaseAdapter mSearchDiseaseAdapter;
    private SearchSymptomAdapter mSearchSymptomAdapter;
    private SearchMedicineAdapter mSearchMedicineAdapter;
    private SearchHerbAdapter mSearchHerbAdapter;

    private SearchTypeDialog mSearchTypeDialog;

    /**
     * Key and type of the last submitted search. They change only when the search key is pressed,
     * so refresh and load-more repeat that search even if the box or label has changed since.
     */
    private String mSearchKey;
    private String mSearchType;
    /**
     * Last page number that came back with ret_code 0; it stays 0 until the first success and is
     * left unchanged by failed responses.
     */
    private int mNowPageNo = 0;

    /**
     * Picks the request class whose label equals mSearchType and queues it with the stored key.
     * The page number goes into the body and also into the request tag, which is how onDataResonse
     * learns which page a result belongs to. The four labels differ, so at most one branch
     * matches.
     */
    private void search(int pageNo) {
        //中药
        if(mSearchType.equals("中药")){
            // 1.创建request类
            JbSearchHerbRequest request = new JbSearchHerbRequest();

            // 2.创建传递参数
            request.setTag(pageNo);

            // Every branch fills the same three fields; only the entity and request classes
            // differ.
            JbSearchHerbEntity content = new JbSearchHerbEntity();
            content.setSearch_key(mSearchKey);
            content.setPage_no(pageNo);
            content.setPage_size(PAGE_SIZE);

            // 3.获取发送包
            PostDataCreator creator = new PostDataCreator();

            // 4.添加到框架
            addRequest(request, creator.getPostData(request.getKey(), content));
        }
        //西药
        if(mSearchType.equals("西药")){
            // 1.创建request类
            JbSearchMedicineRequest request = new JbSearchMedicineRequest();

            // 2.创建传递参数
            request.setTag(pageNo);

            JbSearchMedicineEntity content = new JbSearchMedicineEntity();
            content.setSearch_key(mSearchKey);
            content.setPage_no(pageNo);
            content.setPage_size(PAGE_SIZE);

            // 3.获取发送包
            PostDataCreator creator = new PostDataCreator();

            // 4.添加到框架
            addRequest(request, creator.getPostData(request.getKey(), content));
        }
        //症状
        if(mSearchType.equals("症状")){
            // 1.创建request类
            JbSearchSymptomRequest request = new JbSearchSymptomRequest();

            // 2.创建传递参数
            request.setTag(pageNo);

            JbSearchSymptomEntity content = new JbSearchSymptomEntity();
            content.setSearch_key(mSearchKey);
            content.setPage_no(pageNo);
            content.setPage_size(PAGE_SIZE);

            // 3.获取发送包
            PostDataCreator creator = new PostDataCreator();

            // 4.添加到框架
            addRequest(request, creator.getPostData(request.getKey(), content));
        }
        //疾病
        if(mSearchType.equals("疾病")){
            // 1.创建request类
            JbSearchDiseaseRequest request = new JbSearchDiseaseRequest();

            // 2.创建传递参数
            request.setTag(pageNo);

            JbSearchDiseaseEntity content = new JbSearchDiseaseEntity();
            content.setSearch_key(mSearchKey);
            content.setPage_no(pageNo);
            content.setPage_size(PAGE_SIZE);

            // 3.获取发送包
            PostDataCreator creator = new PostDataCreator();

            // 4.添加到框架
            addRequest(request, creator.getPostData(request.getKey(), content));
        }
        //显示等待框
        setLoadingVisible(true);
    }

    /**
     * The dialog is built once and then reused. Its listener only rewrites the type label, so a
     * newly picked type takes effect only when the user next presses the search key.
     */
    private void showSearchTypeDialog(String select) {
        if(mSearchTypeDialog == null){
            mSearchTypeDialog = new SearchTypeDialog(this);
            mSearchTypeDialog.setGetTypeListener(new SearchTypeDialog.GetTypeListener() {

                @Override
                public void onGetType(String type) {
                    mTextType.setText(type);
                }
            });
        }
        mSearchTypeDialog.setSelect(select);
        mSearchTypeDialog.show();
    }

    /**
     * 更新搜索结果
     */
    private void updateResult(YiBaoBaseAdapter adapter, int pageNo){
        //无搜索结果提示
        int count = adapter.getCount();
        // count is the adapter's total after its latest update, so the message shows only when the
        // list holds no rows at all.
        mTextNone.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        if(adapter instanceof SearchDiseaseAdapter){
            // Each branch suggests the other three categories. For key "abc" with no disease hits,
            // the text recommends herbs, medicines or symptoms related to "abc" and says no
            // disease named "abc" was found. The ternary clears the text when rows exist.
            mTextNone.setText(count == 0 ? "推荐您搜索与“"+mSearchKey+"”相关的中药、西药、\n症状。暂时没有找到名为“"+mSearchKey+"”的疾病" : "");
        }
        if(adapter instanceof SearchSymptomAdapter){
            mTextNone.setText(count == 0 ? "推荐您搜索与“"+mSearchKey+"”相关的中药、西药、\n疾病。暂时没有找到名为“"+mSearchKey+"”的症状" : "");
        }
        if(adapter instanceof SearchMedicineAdapter){
            mTextNone.setText(count == 0 ? "推荐您搜索与“"+mSearchKey+"”相关的中药、疾病、\n症状。暂时没有找到名为“"+mSearchKey+"”的西药" : "");
        }
        if(adapter instanceof SearchHerbAdapter){
            mTextNone.setText(count == 0 ? "推荐您搜索与“"+mSearchKey+"”相关的西药、疾病、\n症状。暂时没有找到名为“"+mSearchKey+"”的中药" : "");
        }
        //列表显示隐藏
        mViewList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

        // A further page is assumed only when the adapter holds exactly mNowPageNo full pages. For
        // example, page 2 with 200 rows allows more, while 150 rows means the last page came back
        // short. This relies on the same PAGE_SIZE that search() sends.
        boolean more = count == mNowPageNo * PAGE_SIZE;
        // The check uses mNowPageNo, so it still reflects the last successful page after a
        // failure. For example, if a page-3 request fails while 200 rows are held, 200 == 2 * 100
        // and load-more stays on.
        mPullDownView.notifyComplete(false, more);
    }

    /**
     * Wires the edit box and builds one adapter per type. It reads views assigned in initUI, so
     * initUI must have run first.
     */
    @Override
    public void initManager() {
        // 用户通过软件键盘中确定进行搜索
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键后进行搜索操作
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method reports itself active,
                    // before the search is submitted.
                    if(inputMethodManager.isActive()){
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Label and text are captured at submit time, and search(1) always starts from
                    // the first page. An empty text is still sent.
                    mSearchType = mTextType.getText().toString();
                    mSearchKey = mEditSearch.getText().toString();
                    search(1);
                    return true;
                }
                // Other editor actions return false so the default handling still applies.
                return false;
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the button's space, so the search box layout
                // does not shift as text appears or is cleared.
                mBtnClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

        });

        mSearchDiseaseAdapter = new SearchDiseaseAdapter(this);
        mSearchSymptomAdapter = new SearchSymptomAdapter(this);
        mSearchMedicineAdapter = new SearchMedicineAdapter(this);
        mSearchHerbAdapter = new SearchHerbAdapter(this);

        // A transparent selector means tapped rows show no highlight.
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Shows the type passed in the intent and hooks pull-to-refresh and load-more up to search().
     */
    @Override
    public void initState() {
        // 显示类型
        if(!mSearchType.equals("")){
            mTextType.setText(mSearchType);
        }
        // 列表操作
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
                // Refresh re-runs the stored search from page 1, which takes the isFirst path in
                // onDataResonse and rebinds the list.
                search(1);
            }

            @Override
            public void onMore() {
                // Load-more asks for the page after the last successful one; after pages 1 and 2
                // succeeded, this requests page 3.
                search(mNowPageNo + 1);
            }
        });
        // Load-more is switched off until a first result arrives and updateResult decides.
        mPullDownView.notifyComplete(false, false);

        // 弹出软件键盘
        GlobalManager.showSoftInput(mEditSearch, true);
    }

    /**
     * Looks up the views and applies the theme colours. The activity itself receives clicks on the
     * type area, the clear button and the cancel button through onClick.
     */
    @Override
    public void initUI() {
        //标题栏
        mViewTitleBar = findViewById(R.id.search_titlebar);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        //搜索框区域
        mViewSearchBox = findViewById(R.id.search_box);
        ThemeConfig.setBackGroundDrawable(mViewSearchBox, ThemeConfig.getSearchBoxDrawable());
        //搜索类型按钮区域
        mViewType = findViewById(R.id.search_type);
        mViewType.setOnClickListener(this);
        mTextType = (TextView)findViewById(R.id.type_text);
        //搜索消息编辑
        mEditSearch = (EditText)findViewById(R.id.search_msg_edit);
        //清空按钮
        mBtnClear = findViewById(R.id.btn_clear);
        mBtnClear.setOnClickListener(this);
        //取消按钮
        mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        // The cancel button's id comes from norvidor.protocal.R, not the app's own R.
        mBtnCancel.setOnClickListener(this);
        //无搜索结果
        mTextNone = (TextView)findViewById(R.id.search_null_text);
        //列表区域
        mViewList = findViewById(R.id.view_listview);
        //下拉刷新
        mPullDownView = (PullDownView)findViewById(R.id.result_listview);
        //结果列表
        mListView = mPullDownView.getListView();
    }

    /**
     * Compares by identity against the three views registered in initUI; clicks on any other view
     * do nothing here.
     */
    @Override
    public void onClick(View v) {
        // 取消搜索
        if(v == mBtnCancel){
            finish();
        }

        // 类型选择
        if(v == mViewType){
            showSearchTypeDialog(mTextType.getText().toString());
        }

        // 清空搜索内容
        if(v == mBtnClear){
            // Clearing the text also fires afterTextChanged, which hides the clear button again.
            mEditSearch.setText("");
        }
    }

    /**
     * Only reads the starting type and inflates the layout; the views themselves are looked up in
     * initUI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mSearchType = intent.getStringExtra(EXTRA_SEARCH);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void onDataResonse(BaseHttpResult src) {
        // Null results are ignored entirely.
        if (null == src)
            return;

        // The loading indicator is hidden for every non-null response, whether it succeeded or
        // not.
        setLoadingVisible(false);

        //中药
        if (src instanceof JbSearchHerbRequest.Result) {
            JbSearchHerbRequest.Result result = (JbSearchHerbRequest.Result)src;
            // The tag set in search() comes back with the result and identifies the page; it is
            // unboxed from Integer.
            int pageNo = (Integer)result.getTag();

            // 数据返回正常
            if(result.ret_code == 0){
                // Recorded only on success, so a failed load-more asks for the same page number
                // again next time.
                mNowPageNo = pageNo;
                boolean isFirst = pageNo == 1;
                // isFirst tells the adapter's update whether this result is page 1.
                mSearchHerbAdapter.update(result.mHerbList, isFirst);

                // 首次加载数据时
                if(isFirst){
                    // The adapter and click listener are bound only on page 1, and later pages
                    // rely on that binding. Since each type has its own adapter, searching again
                    // under another type swaps the list's adapter here.
                    mListView.setAdapter(mSearchHerbAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(SearchActivity.this, MedicationDetailActivity.class);
                            // The list position is reduced by one before the adapter lookup, so
                            // position 1 reads item 0.
                            intent.putExtra("HERT_ID", mSearchHerbAdapter.getItem(position - 1).getHerb_id());
                            startActivity(intent);
                        }

                    });
                }
            }
            // Runs even when ret_code is non-zero, refreshing the empty message and the load-more
            // state from whatever the adapter already holds.
            updateResult(mSearchHerbAdapter, pageNo);
        }
        //西药
        if (src instanceof JbSearchMedicineRequest.Result) {
            JbSearchMedicineRequest.Result result = (JbSearchMedicineRequest.Result)src;
            int pageNo = (Integer)result.getTag();

            // 数据返回正常
            if(result.ret_code == 0){
                mNowPageNo = pageNo;
                boolean isFirst = pageNo == 1;
                mSearchMedicineAdapter.update(result.mMedicineList, isFirst);

                // 首次加载数据时
                if(isFirst){
                    mListView.setAdapter(mSearchMedicineAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(SearchActivity.this, MedicationDetailActivity.class);
                            // Medicines open the same detail screen as herbs, but under a
                            // different extra key.
                            intent.putExtra("MEDICINE_ID", mSearchMedicineAdapter.getItem(position - 1).getMed_id());
                            startActivity(intent);
                        }

                    });
                }
            }
            updateResult(mSearchMedicineAdapter, pageNo);
        }
        //症状
        if (src instanceof JbSearchSymptomRequest.Result) {
            JbSearchSymptomRequest.Result result = (JbSearchSymptomRequest.Result)src;
            int pageNo = (Integer)result.getTag();

            // 数据返回正常
            if(result.ret_code == 0){
                mNowPageNo = pageNo;
                boolean isFirst = pageNo == 1;
                mSearchSymptomAdapter.update(result.mSymptomList, isFirst);

                // 首次加载数据时
                if(isFirst){
                    mListView.setAdapter(mSearchSymptomAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(SearchActivity.this, SymptomDetailActivity.class);
                            // Symptoms open their own detail screen and pass the symptom id, again
                            // looked up at position - 1.
                            intent.putExtra("SYMPTON_ID", mSearchSymptomAdapter.getItem(position - 1).getSym_id());
                            startActivity(intent);
                        }

                    });
                }
            }
            updateResult(mSearchSymptomAdapter, pageNo);
        }
        //疾病
        if (src instanceof JbSearchDiseaseRequest.Result) {
            JbSearchDiseaseRequest.Result result = (JbSearchDiseaseRequest.Result)src;
            int pageNo = (Integer)result.getTag();

            // 数据返回正常
            if(result.ret_code == 0){
                mNowPageNo = pageNo;
                boolean isFirst = pageNo == 1;
                mSearchDiseaseAdapter.update(result.mDiseaseList, isFirst);

                // 首次加载数据时
                if(isFirst){
                    mListView.setAdapter(mSearchDiseaseAdapter);
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(SearchActivity.this, DiseaseDetailActivity.class);
                            // Diseases follow the same pattern: the item at position - 1 supplies
                            // the id for the disease detail screen.
                            intent.putExtra("DISEASE_ID", mSearchDiseaseAdapter.getItem(position - 1).getDis_id());
                            startActivity(intent);
                        }

                    });
                }
            }
            // Same tail as the other branches: updateResult runs for this adapter whatever
            // ret_code was.
            updateResult(mSearchDiseaseAdapter, pageNo);
        }
    }

}

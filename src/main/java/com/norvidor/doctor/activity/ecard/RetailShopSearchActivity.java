/*
 * Search entry screen for retail shops. It shows hot keywords from the server as tappable tags and
 * lists past searches kept in a private shared preference. A typed, tapped or recalled keyword
 * opens RetailShopSearchResultActivity. History is stored as one string with "@" between entries,
 * newest first; reading it back splits, deduplicates and sorts the entries through a TreeSet. The
 * type text, tag id and order name from the launch intent pass unchanged to the result screen.
 * initState opens the preferences that goDrugListAvtivity and obtainHistoryRecord use, and
 * obtainHistoryRecord also needs the adapter that initManager creates.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.ecard.adapter.RetailShopHistoryRecordAdapter;
import com.norvidor.doctor.view.AutoLinefeedLayout;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.foreground.request.entity.JbGetRecommendItemListEntity;

import model.JsRecommendItemExt;

public class RetailShopSearchActivity extends YiBaoBaseAutoSizeActivity implements TextView.OnEditorActionListener
{
    /**
     * Extra keys shared with the result screen. This screen reads the last three from its own
     * intent and writes all four.
     */
    public static final String EXTRA_GET_SEARCHNAME = "get_search";
    public static final String EXTRA_TYPE_TEXT = "type_text";
    public static final String EXTRA_RS_TAG = "rs_tag";
    public static final String EXTRA_ORDER_TAG = "order_tag";

    private ImageView mImageSearchBack;
    private Button mBtnSerarchView;
    private EditText mEditSearch;

    /**
     * Header row, footer row holding the clear button, and history label. The footer and label are
     * shown and hidden together.
     */
    private View mFooterview,mheaderview,mHistoryText;
    /**
     * mLocalhostListname holds the raw "@"-joined history string from the most recent read.
     */
    private String mLocalhostListname,mTypeText,mTagId,mOrderName;
    private TextView mTextClearHistory;
    private AutoLinefeedLayout mSearchHotLayout;
    private RetailShopHistoryRecordAdapter mSearchAdapter;
    private ListView mSearchHistoryListview;
    private SharedPreferences mySharedPreferences;
    /**
     * Editor created once in initState and used for every history write. Each write calls commit,
     * so it is saved synchronously.
     */
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailshop_search);
    }

    @Override
    public void onClick(View v)
    {
        // The checks are separate ifs, so each view is compared independently.
        if (v == mImageSearchBack)
        {
            finish();
        }
        if(v == mTextClearHistory)
        {
            // Clearing stores an empty string. On the next read that splits to a single empty
            // entry, which keeps the label and footer hidden.
            mSearchAdapter.update(null);
            editor.putString("localhost_retailname","");
            editor.commit();
            mFooterview.setVisibility(View.GONE);
            mHistoryText.setVisibility(View.GONE);
        }
        if (v == mBtnSerarchView)
        {
            // The search button passes the raw text and, unlike the keyboard search action, leaves
            // this screen open.
            goDrugListAvtivity(mEditSearch.getText().toString());
        }
    }

    @Override
    public void initUI()
    {
        findViewById(R.id.custom_titlebar).setBackgroundColor(ThemeConfig.getTitleBarColor());
        mSearchHistoryListview=(ListView)findViewById(R.id.search_history_layout);
        mheaderview = LayoutInflater.from(this).inflate(R.layout.activity_retailshop_header,mSearchHistoryListview,false);
        // The header is added as not selectable, and it shifts every history item down by one
        // position, which onItemClickListener subtracts.
        mSearchHistoryListview.addHeaderView(mheaderview,null,false);
        mHistoryText=this.findViewById(R.id.drug_serarch_historytext);

        mEditSearch = (EditText) findViewById(R.id.retailshop_search);
        ThemeConfig.setBackGroundDrawable(mEditSearch,ThemeConfig.getSearchBoxDrawable());

        mImageSearchBack=(ImageView) findViewById(R.id.search_back);
        mBtnSerarchView=(Button)findViewById(R.id.search_view);
        mSearchHotLayout = (AutoLinefeedLayout) findViewById(R.id.search_hot_layout);

        mFooterview= LayoutInflater.from(this).inflate(R.layout.drug_search,mSearchHistoryListview,false);
        mTextClearHistory =(TextView) mFooterview.findViewById(R.id.clear_historyrecord);
        mSearchHistoryListview.addFooterView(mFooterview,null,false);

        mTextClearHistory.setOnClickListener(this);
        mEditSearch.setOnEditorActionListener(this);
        mImageSearchBack.setOnClickListener(this);
        mBtnSerarchView.setOnClickListener(this);
        mSearchHistoryListview.setOnItemClickListener(onItemClickListener);
        // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
        // receive item clicks.
        mSearchHistoryListview.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GlobalManager.showSoftInput(mEditSearch, false);//隐藏输入法
                return false;
            }
        });
    }

    @Override
    public void initState()
    {
        mTypeText =getIntent().getStringExtra(EXTRA_TYPE_TEXT);
        mTagId = getIntent().getStringExtra(EXTRA_RS_TAG);
        mOrderName = getIntent().getStringExtra(EXTRA_ORDER_TAG);

        // History lives in the private preference file "retailsearch_history" under the key
        // "localhost_retailname".
        mySharedPreferences=RetailShopSearchActivity.this.getSharedPreferences("retailsearch_history",Activity.MODE_PRIVATE);
        editor=mySharedPreferences.edit();

        getRecommendItemListRequest("A-6");
        obtainHistoryRecord();
        GlobalManager.showSoftInput(mEditSearch, true);
    }

    @Override
    public void initManager()
    {
        mSearchAdapter =new RetailShopHistoryRecordAdapter(RetailShopSearchActivity.this);
        mSearchHistoryListview.setAdapter(mSearchAdapter);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the search action is handled. Other actions return false so that default handling
        // still runs.
        if(actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            GlobalManager.showSoftInput(mEditSearch, false);
            String keyword = mEditSearch.getText().toString();
            goDrugListAvtivity(keyword);
            // Closing after opening the result screen drops this screen from the back stack when
            // the keyboard search is used.
            finish();
            return true;
        }

        return false;
    }

    @Override
    public void onDataResponse(BaseHttpResult result)
    {
        if(result != null && result instanceof JbGetRecommendItemListRequest.Result)
        {
            JbGetRecommendItemListRequest.Result listResult = (JbGetRecommendItemListRequest.Result)result;
            setLoadingVisible(false);
            if(listResult.ret_code == 0)
            {
                List<JsRecommendItemExt> mRecommendList = listResult.mRecommendList;
                for(int i =0;i<mRecommendList.size();i++)
                {
                    // Each recommended item becomes a TextView tag inside mSearchHotLayout, and
                    // tapping it searches for the tag's text.
                    TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.drug_search_text, mSearchHotLayout, false);
                    tv.setText(mRecommendList.get(i).getRiSubject());
                    tv.setBackgroundResource(R.drawable.frame);
                    tv.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (v instanceof TextView)
                            {
                                TextView currSelText = (TextView) v;
                                goDrugListAvtivity(currSelText.getText().toString());
                            }
                        }
                    });
                    mSearchHotLayout.addView(tv);
                }
                // Posted so that it runs after the new tags are laid out. It copies getAutoHeight
                // into the parent's height, and the cast requires the parent to sit in a
                // LinearLayout.
                mSearchHotLayout.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ViewGroup parent = (ViewGroup) mSearchHotLayout.getParent();
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
                        params.height = mSearchHotLayout.getAutoHeight();
                        parent.setLayoutParams(params);
                    }
                });
            }
        }
    }

    private void goDrugListAvtivity(String searchText)
    {
        String title = searchText;
        // Only fully empty text is refused. For example, "  " passes this check, is reduced to ""
        // below and is not recorded, but the result screen still receives "  ".
        if(title.equals(""))
        {

            MainAppLike.makeToast("内容不能为空");
            return;
        }

        mLocalhostListname = mySharedPreferences.getString("localhost_retailname","");

        // Removes every run of spaces, not just those at the ends. For example, "ab  cd" is stored
        // as "abcd", while the result screen gets the original text.
        title = title.replaceAll(" +", "");
        if (!title.trim().equals(""))
        {
            // The new entry is prepended: history "x@y" plus search "z" becomes "z@x@y". With
            // empty history, "z@" is stored, and split drops the trailing empty piece, giving
            // ["z"].
            editor.putString("localhost_retailname",title.trim()+"@"+mLocalhostListname);
            editor.commit();
        }

        Intent intent = new Intent(this, RetailShopSearchResultActivity.class);
        intent.putExtra(EXTRA_GET_SEARCHNAME,searchText);
        intent.putExtra(EXTRA_TYPE_TEXT,mTypeText);
        intent.putExtra(EXTRA_RS_TAG,mTagId);
        intent.putExtra(EXTRA_ORDER_TAG,mOrderName);
        startActivity(intent);
    }

    private void obtainHistoryRecord()
    {
        String tempHistory;
        mLocalhostListname = mySharedPreferences.getString("localhost_retailname","");
        String []getSrrestSid;
        // An empty history string splits into one empty entry, not an empty array.
        getSrrestSid = mLocalhostListname.split("@");

        // The TreeSet drops duplicates and sorts in natural string order, so the list is
        // alphabetical rather than newest first. For example, "b@a@b" shows as [a, b].
        Set<String>tempHistoryList = new TreeSet<String>();
        int j=getSrrestSid.length;
        for (int i=0;i<j;i++)
        {
            tempHistory = getSrrestSid[i];
            tempHistoryList.add(tempHistory);
        }
        String []currSearchRecord = new String [tempHistoryList.size()];
        int i = 0;
        for (String hiszoty : tempHistoryList)
        {
            currSearchRecord[i]=hiszoty;
            i++;
        }

        List<String> historylist = new ArrayList<String>();
        if(currSearchRecord.length>0)
        {
            for (int k =0;k<currSearchRecord.length;k++)
            {
                historylist.add(currSearchRecord[k]);
            }
        }

        // Empty stored history yields the single entry "", which hides the label and footer and
        // leaves the adapter unchanged.
        if(historylist.size() > 0 && !historylist.get(0).equals(""))
        {
            mHistoryText.setVisibility(View.VISIBLE);
            mSearchAdapter.update(historylist);
            mFooterview.setVisibility(View.VISIBLE);
        }
        else
        {
            mHistoryText.setVisibility(View.GONE);
            mFooterview.setVisibility(View.GONE);
        }
    }

    AdapterView.OnItemClickListener onItemClickListener= new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // One is subtracted to skip the header row added in initUI.
            String currSearchText = mSearchAdapter.getItem(position-1);
            goDrugListAvtivity(currSearchText);
        }
    };

    //获取推荐关键字
    private void getRecommendItemListRequest(String tagCode)
    {
        JbGetRecommendItemListRequest request = new JbGetRecommendItemListRequest();
        JbGetRecommendItemListEntity entity = new JbGetRecommendItemListEntity();
        entity.setRpCode(tagCode);
        // Without a stored city id the area is left unset.
        String cityId = PreferenceUtils.getString(MainAppLike.getContext(), "select_cityid", "");
        if (cityId != null && !cityId.isEmpty()) {
            // The stored city id string is parsed into an integer area id.
            entity.setAreaId(Integer.parseInt(cityId));
        }
        PostDataCreator postDataCreator = new PostDataCreator();
        addRequest(request, postDataCreator.getPostData(request.getKey(), entity));
        // The loading indicator is hidden in onDataResponse when the recommend result arrives.
        setLoadingVisible(true);
    }

}

/*
 * Shows a two-part list built locally, with no server data. initState fills mListOne with "0" and
 * "1" and mListTwo with "0" to "3". If CommAppUtils.isOddCorrect1 accepts the first part's size,
 * an empty string is added to the first part. The second part is then appended, and the merged
 * list is passed to ImageDataAdapter with the first part's size and both flags.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.ImageDataAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

/**
 * 影像资料列表
 */
public class ImageDataActivity extends YiBaoBaseActivity {
    
    private ListView mListView;
    private ImageDataAdapter mAdapter;
    private List<String> mListOne,mListTwo;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_main);

    }

    @Override
    public void initManager() {
        mAdapter = new ImageDataAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        setTitle("我的影像");
        setTitleBarVisible(true);
        mListOne = new ArrayList<>();
        mListTwo = new ArrayList<>();
        for(int i=0;i<4;i++) {
            if (i<2){
                mListOne.add(""+i);
            }
            mListTwo.add(""+i);
        }
        // count and out are taken before the padding, so both describe the first part's original
        // two items; in is taken from mListTwo's four items.
        int count = mListOne.size();
        Boolean out = CommAppUtils.isOddCorrect1(mListOne.size());
        if(CommAppUtils.isOddCorrect1(count)){
            mListOne.add("");
        }
        Boolean in = CommAppUtils.isOddCorrect1(mListTwo.size());
        mListOne.addAll(mListTwo);
        mAdapter.update(mListOne, count,out,in);
    }

    @Override
    public void initUI() {
        mListView = (ListView)findViewById(R.id.listView);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Shows a list of bank names passed in by the caller and returns the tapped one as an activity
 * result. A caller builds the launch Intent with getLauncherIntent, starts this screen for a
 * result, and reads EXTRA_BANK from the returned Intent on RESULT_OK.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.BankListAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

import norvidor.protocal.base.BaseHttpResult;

public class BankListActivity extends YiBaoBaseActivity {

    public static final String EXTRA_BANK_LIST = "bank_list";
    public static final String EXTRA_BANK = "bank";
    private ListView mListView;

    /**
     * Puts the list under EXTRA_BANK_LIST, which initUI reads back with getStringArrayListExtra to
     * fill the adapter.
     */
    public static Intent getLauncherIntent(Context context, ArrayList<String> list) {
        Intent intent = new Intent(context, BankListActivity.class);
        intent.putExtra(EXTRA_BANK_LIST, list);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
    }

    @Override
    public void initState() {
        setTitle("选择银行");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.listView);
        final BankListAdapter bankListAdapter = new BankListAdapter(this);
        mListView.setAdapter(bankListAdapter);
        // The adapter is attached before its list is filled, and the item clicked later is read
        // back from this same adapter by position.
        bankListAdapter.updateList(getIntent().getStringArrayListExtra(EXTRA_BANK_LIST));
        mListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The launch Intent itself is reused as the result, so the returned Intent still
                // carries EXTRA_BANK_LIST next to the chosen EXTRA_BANK.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_BANK, bankListAdapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    @Override
    public void onClick(View view) {

    }


}

/*
 * Lists the policies (Customer entries) tied to one card, passed in as a serializable MCard extra,
 * and opens a web page for the tapped policy. onCreate closes the screen when the extra is
 * missing. initManager creates the adapter and initState fills it, so initState relies on
 * initManager having run first.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.EcardPolicyChooseAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

import model.Customer;
import model.MCard;

public class EcardPolicyChooseActivity extends YiBaoBaseActivity {
	public static final String EXTRA_ECARD_INFO = "extra_ecard";

	private ListView mEcardListView;
	private EcardPolicyChooseAdapter mEcardPolicyChooseAdapter;
	/**
	 * Set only from the intent in onCreate; both the list query and the URL built on a tap read
	 * it.
	 */
	private MCard mCardInfo = null;

	@Override
	public void initManager() {
		mEcardPolicyChooseAdapter = new EcardPolicyChooseAdapter(this);
		mEcardListView.setAdapter(mEcardPolicyChooseAdapter);
		mEcardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Customer customer = mEcardPolicyChooseAdapter.getItem(position);
				if (customer != null) {
					// ENSURE_LIST is a format pattern, filled with the customer's id and then the
					// card number, in that order.
					String url = String.format(ActivityUtils.ENSURE_LIST, customer.getStrcrId(),mCardInfo.getMcNO());
					ActivityUtils.goToWebpage(EcardPolicyChooseActivity.this, url);
				}
			}
		});
	}

	public void initState(){
		setTitle("选择保单");
		setTitleBarVisible(true);
		updateMcardList();
	}

	/**
	 * Needs the adapter created in initManager; notifyDataSetChanged redraws the list after the
	 * new data is swapped in.
	 */
	private void updateMcardList() {
		List<Customer> arryCustomer = EcardListHelper.getInstance().getCustomerForTpaRiskMode(mCardInfo);
		mEcardPolicyChooseAdapter.updateData(arryCustomer);
		mEcardPolicyChooseAdapter.notifyDataSetChanged();
	}

	@Override
	public void initUI() {
		mEcardListView = (ListView) findViewById(R.id.listview_policy);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCardInfo = (MCard) getIntent().getSerializableExtra(EXTRA_ECARD_INFO);
		if (mCardInfo == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_ecard_policy_choose);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}
}

/*
 * Lists the insurer units from the default card's customer list, keeping only customers that
 * support TPA and only the first one for each unit name. Tapping a row returns that Customer to
 * the caller with RESULT_OK and closes the screen.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.ecard.adapter.CustomerAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

import model.Customer;

public class CustomerListAutoSizeActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Result extra key under which the chosen Customer is returned.
     */
    public static final String EXTRA_CUSTOMER = "customer";
    private RecyclerView mRvUnit;

    private CustomerAdapter mCustomerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_autosize);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("投保单位");
    }

    @Override
    public void initUI() {
        mRvUnit = findViewById(R.id.rv_unit);

        mCustomerAdapter = new CustomerAdapter();

    }

    @Override
    public void initManager() {
        mRvUnit.setLayoutManager(new LinearLayoutManager(this));
        mRvUnit.setAdapter(mCustomerAdapter);
        // Copies the default card's customer list. getDefaultCard() must not return null here.
        List<Customer> customerList = new ArrayList<>(EcardListHelper.getInstance().getDefaultCard().getCustomer_list());
        List<Customer> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < customerList.size(); i++) {
            Customer customer = customerList.get(i);
            //所有支持电子投保的单位
            if (customer.isSupportTpa() && !names.contains(customer.getUnitName())) {
                names.add(customer.getUnitName());
                list.add(customer);
            }
        }
        mCustomerAdapter.update(list);
        mCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            Customer customer = (Customer) adapter.getItem(position);
            // The cast requires Customer to implement Serializable, or putExtra fails.
            intent.putExtra(EXTRA_CUSTOMER, (Serializable) customer);
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResponse(BaseHttpResult httpResult) {

    }
}

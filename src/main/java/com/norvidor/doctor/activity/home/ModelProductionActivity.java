/*
 * Lets the user pick one of two delivery methods and returns the choice to the caller. The caller
 * starts it with getLaunchIntent carrying the current value, and initState pre-checks the matching
 * radio button. A click on either button writes the choice back onto the launching intent, sets
 * RESULT_OK and finishes. The caller reads the choice with getModel.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class ModelProductionActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MODEL = "model";

    private RadioButton mRbMan;
    private RadioButton mRbWomen;
    private String mModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mModel = getIntent().getStringExtra(EXTRA_MODEL);
        setContentView(R.layout.activity_model_production);

    }

    @Override
    public void initManager()
    {

    }

    @Override
    public void onDataResonse(BaseHttpResult response)
    {

    }

    @Override
    public void initUI()
    {
        mRbMan = (RadioButton) findViewById(R.id.rb_man);
        mRbWomen = (RadioButton) findViewById(R.id.rb_women);
        mRbMan.setOnClickListener(this);
        mRbWomen.setOnClickListener(this);
    }

    @Override
    public void initState()
    {
        setTitle("生产方式");
        setTitleBarVisible(true);

        // Only the exact label "顺产" checks the first button; any other non-empty value checks the
        // second, and an empty or null value leaves both unchecked.
        if (!TextUtils.isEmpty(mModel))
        {
            if (mModel.equals("顺产"))
            {
                mRbMan.setChecked(true);
            }
            else
            {
                mRbWomen.setChecked(true);
            }
        }
    }


    @Override
    public void onClick(View view) {

        // The launch intent is reused as the result, and its EXTRA_MODEL is overwritten with the
        // new choice.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_MODEL, getCurrentModel());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the second label only when the second button is checked; otherwise, including when
     * neither is checked, it returns the first label.
     */
    private String getCurrentModel()
    {
        if (mRbWomen.isChecked())
        {
            return "剖腹产";
        }
        else
        {
            return "顺产";
        }
    }

    public static String getModel(Intent intent)
    {
        return intent.getStringExtra(EXTRA_MODEL) ;
    }

    public static Intent getLaunchIntent(Context context, String model)
    {
        Intent i = new Intent(context, ModelProductionActivity.class);
        i.putExtra(EXTRA_MODEL, model);
        return i;
    }

}

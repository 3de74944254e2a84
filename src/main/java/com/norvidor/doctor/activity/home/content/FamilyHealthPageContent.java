/*
 * Shows the latest reading for one measurement type on a family health page. There is one panel
 * each for blood pressure, blood sugar, weight, sleep and sports. initUI looks up every panel and
 * its text views from the layout. setObject then hides all five panels through showView, reveals
 * the one for the requested type, and either fills it from the passed record or switches it to its
 * empty state. setObject relies on initUI having run first, because every field it touches is
 * assigned there.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.xingye.R;

import model.BloodPressure;
import model.BloodSugar;
import model.Sports;
import model.Weight;

public class FamilyHealthPageContent extends BaseViewContent {


    /**
     * Each measurement has a container toggled by showView and two child views: the *Have view is
     * shown when a record exists and the *None view when the record is null. The text views sit
     * inside the *Have view.
     */
    private View mViewPressure;
    private View mViewPressureHave;
    private View mViewPressureNone;
    private TextView mTextPressureValue;
    private TextView mTextPressureHeart;

    private View mViewSugar;
    private View mViewSugarHave;
    private View mViewSugarNone;
    private TextView mTextSugarValue;
    private TextView mTextSugarUnit;
    private TextView mTextSugarState;
    private TextView mTextSugarTime;

    private View mViewWeight;
    private View mViewWeightHave;
    private View mViewWeightNone;
    private TextView mTextWeightValue;
    private TextView mTextWeightState;

    private View mViewSleep;
    private View mViewSleepHave;
    private View mViewSleepNone;

    private View mViewSports;
    private View mViewSportsHave;
    private View mViewSportsNone;
    private TextView mTextSportsValue;
    private TextView mTextSportsState;

    public FamilyHealthPageContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.family_health_page);
    }

    /**
     * Hides all five measurement containers and then shows the given one, so after any call only
     * that panel is visible. It dereferences every container field, so initUI must have run before
     * it.
     */
    private void showView(View view) {
        mViewPressure.setVisibility(View.GONE);
        mViewSugar.setVisibility(View.GONE);
        mViewWeight.setVisibility(View.GONE);
        mViewSleep.setVisibility(View.GONE);
        mViewSports.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }
    @Override
    public void initState() {

    }

    @Override
    public void initUI() {

        mViewPressure = findViewById(R.id.pressure);
        mViewPressureHave = findViewById(R.id.pressure_have);
        mViewPressureNone = findViewById(R.id.pressure_none);
        mTextPressureValue = (TextView) findViewById(R.id.pressure_value);
        mTextPressureHeart = (TextView) findViewById(R.id.pressure_heart);

        mViewSugar = findViewById(R.id.sugar);
        mViewSugarHave = findViewById(R.id.sugar_have);
        mViewSugarNone = findViewById(R.id.sugar_none);
        mTextSugarValue = (TextView) findViewById(R.id.sugar_value);
        mTextSugarUnit = (TextView) findViewById(R.id.sugar_unit);
        mTextSugarState = (TextView) findViewById(R.id.sugar_state);
        mTextSugarTime = (TextView) findViewById(R.id.sugar_time);

        mViewWeight = findViewById(R.id.weight);
        mViewWeightHave = findViewById(R.id.weight_have);
        mViewWeightNone = findViewById(R.id.weight_none);
        mTextWeightValue = (TextView) findViewById(R.id.weight_value);
        mTextWeightState = (TextView) findViewById(R.id.weight_state);

        mViewSleep = findViewById(R.id.sleep);
        mViewSleepHave = findViewById(R.id.sleep_have);
        mViewSleepNone = findViewById(R.id.sleep_none);

        mViewSports = findViewById(R.id.sports);
        mViewSportsHave = findViewById(R.id.sports_have);
        mViewSportsNone = findViewById(R.id.sports_none);
        mTextSportsValue = (TextView) findViewById(R.id.sports_value);
        mTextSportsState = (TextView) findViewById(R.id.sports_state);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * measureType selects the panel: 0 is blood pressure, 1 blood sugar, 2 weight, 3 sleep and 4
     * sports. Any other value matches no case and leaves every panel as it was. object must be the
     * record class for that type or null, because each case casts it directly and a different
     * class throws ClassCastException.
     */
    public void setObject(Object object, int measureType) {
        int mode = measureType;

        switch (mode) {
            // 血压
            case 0:
                showView(mViewPressure);
                {
                    BloodPressure bloodPressure = (BloodPressure) object;
                    if (bloodPressure != null) {
                        // 血压数据
                        mViewPressureHave.setVisibility(View.VISIBLE);
                        mViewPressureNone.setVisibility(View.GONE);
                        // Shown as systolic over diastolic, so 120 and 80 give "120/80". The heart
                        // rate is written to its own view as plain text.
                        mTextPressureValue.setText(
                                bloodPressure.getSystolic_pressure() + "/" + bloodPressure.getDiastolic_pressure());
                        mTextPressureHeart.setText("" + bloodPressure.getHeart_rate());
                    } else {
                        // 无血压数据
                        mViewPressureHave.setVisibility(View.GONE);
                        mViewPressureNone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // 血糖
            case 1:
                showView(mViewSugar);
                {
                    BloodSugar bloodSugar;
                    bloodSugar = (BloodSugar) object;
                    if (bloodSugar != null) {
                        // 血糖数据
                        mViewSugarHave.setVisibility(View.VISIBLE);
                        mViewSugarNone.setVisibility(View.GONE);
                        mTextSugarValue.setText("" + bloodSugar.getRecord_value());
                        String sugarUnit ;
                        // A unit code of 2 shows "ml/dl"; every other code shows "mmol/l".
                        if (bloodSugar.getSugar_unit().intValue() == 2) {
                            sugarUnit = "ml/dl";
                        }else {
                            sugarUnit = "mmol/l";
                        }
                        mTextSugarUnit.setText(sugarUnit);
                        String state = bloodSugar.getEvaluation_result();
                        // Only the part of the evaluation text before the first full-width colon
                        // is shown, so "A：B" gives "A". A null or empty result leaves the state
                        // view holding whatever text it had before.
                        if (state != null && !state.equals("")) {
                            String[] results = state.split("：");
                            mTextSugarState.setText(results[0]);
                        }
                        String title ;
                        // Time point 2 is labelled after a meal (饭后) and every other value fasting
                        // (空腹). The label is shown inside parentheses.
                        if (bloodSugar.getTime_point().intValue() == 2) {
                            title = "饭后";
                        }else {
                            title = "空腹";
                        }
                        mTextSugarTime.setText("(" + title + ")");
                    } else {
                        // 无血糖数据
                        mViewSugarHave.setVisibility(View.GONE);
                        mViewSugarNone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // 体重
            case 2:
                showView(mViewWeight);
                {
                    Weight weight = (Weight) object;
                    if (weight != null) {
                        // 体重数据
                        mViewWeightHave.setVisibility(View.VISIBLE);
                        mViewWeightNone.setVisibility(View.GONE);
                        mTextWeightValue.setText(""+ weight.getRecord_value());

                        String state = weight.getEvaluation_result();
                        // Uses the same cut at the first full-width colon as the sugar state, but
                        // wraps the result in full-width parentheses.
                        if (state != null && !state.equals("")) {
                            String[] results = state.split("：");
                            mTextWeightState.setText("（" + results[0] + "）");
                        }
                    } else {
                        // 无体重数据
                        mViewWeightHave.setVisibility(View.GONE);
                        mViewWeightNone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // 睡眠
            case 3:
                // Sleep always shows its empty state, because the passed object is never read for
                // this type.
                showView(mViewSleep);
                mViewSleepHave.setVisibility(View.GONE);
                mViewSleepNone.setVisibility(View.VISIBLE);
                break;
            // 运动
            case 4:
                showView(mViewSports);

                {
                    Sports sports = (Sports) object;
                    if (sports != null) {
                        // 运动数据
                        mViewSportsHave.setVisibility(View.VISIBLE);
                        mViewSportsNone.setVisibility(View.GONE);
                        mTextSportsValue.setText(sports.getRecord_value() + "");

                        // Sports reads its assessment field rather than an evaluation field, then
                        // applies the same cut at the first full-width colon.
                        String state = sports.getAssess_result();
                        if (state != null && !state.equals("")) {
                            String[] results = state.split("：");
                            mTextSportsState.setText(results[0]);
                        }
                    } else {
                        // 无运动数据
                        mViewSportsHave.setVisibility(View.GONE);
                        mViewSportsNone.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}

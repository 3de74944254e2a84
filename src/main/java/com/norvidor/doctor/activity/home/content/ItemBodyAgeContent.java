/*
 * Shows the body age row of a weight report. It reads the age from either a stored Weight record
 * or a live FatScaleData reading, and hides the row when the age is not positive.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.Weight;

public class ItemBodyAgeContent extends ItemBaseContent {

    private TextView mTextValue;

    public ItemBodyAgeContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_weight_item_bodyage);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {

        mTextValue = (TextView) findViewById(R.id.weight_item_value);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void update(FamilyExtra familyMember, Object object) {

        // Stays 0 for any other object type, which hides the row below.
        float bodyAge = 0;
        Weight weight;
        if (object != null && (
                object instanceof Weight)) {
            weight = (Weight) object;
            bodyAge = weight.getBody_age();
        }

        FatScaleData fatScaleData;
        if (object != null && (
                object instanceof FatScaleData)) {
            fatScaleData = (FatScaleData) object;
            bodyAge = fatScaleData.bodyage;
        }

        mTextValue.setText(bodyAge + "岁");

        // A positive age replaces the text with a spaced form. Because the float keeps its decimal
        // when concatenated, 32 becomes "32.0 岁".
        if (bodyAge > 0) {
            // 身体年龄
            mTextValue.setText(bodyAge + " " + "岁");
            setVisible(true);
        } else {
            setVisible(false);
        }
    }
}

/*
 * Shows fat-free mass in kilograms, computed as weight times (1 − fat percent / 100). Both inputs
 * are read from a Weight record or a FatScaleData reading. There is no band classification and no
 * state label.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import model.Weight;

public class ItemFatFreeWeightContent extends ItemBaseContent {

	private TextView mTextValue;

	@Override
	public void initUI() {
		mTextValue = (TextView)findViewById(R.id.weight_item_value);
	}

	@Override
	public void initManager() {

	}
	
	@Override
	public void initState() {
		
	}
	
	@Override
	public void update(FamilyExtra familyExtra, Object object) {
		float weightValue = 0.0f;
		if (object != null && (object instanceof Weight)) {
    		Weight weight = (Weight)object;
    		if (weight.getRecord_value() != null) {
    			weightValue = weight.getRecord_value().floatValue();
    		}
    	}
		if (object != null && (object instanceof FatScaleData)) {
			FatScaleData scaleData = (FatScaleData)object;
			weightValue = scaleData.weight;
		}
		float fat = 0.0f;
		if (object != null && (object instanceof Weight)) {
    		Weight weight = (Weight)object;
    		if (weight.getFat_percent() != null) {
    			fat = weight.getFat_percent().floatValue();
    		}
    	}
		if (object != null && (object instanceof FatScaleData)) {
			FatScaleData scaleData = (FatScaleData)object;
			fat = scaleData.fat;
		}
		// For 70 kg at 20% fat, the result is (1 − 0.2) × 70 = 56. A missing fat value leaves fat
		// at 0, so the full weight is shown. A missing weight gives 0 and hides the row.
		double value = (1 - fat/100) * weightValue;
		if (value > 0.01) {
			// The "#.##" pattern keeps up to two decimals and drops trailing zeros, so 56.0 shows
			// as "56kg" and 55.126 shows as "55.13kg".
			NumberFormat formatter = new DecimalFormat("#.##");
			mTextValue.setText(formatter.format(value) + "kg");
			
			setVisible(true);
		} else {
			setVisible(false);
		}
	}
	
	public ItemFatFreeWeightContent(Context context, ViewGroup tableContext) {
		super(context, tableContext, R.layout.measure_weight_item_fat_free);
	}

}

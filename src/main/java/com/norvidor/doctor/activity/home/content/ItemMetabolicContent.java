/*
 * Shows the basal metabolic value from a Weight record or a FatScaleData reading as a plain whole
 * number. There are no bands or state label, and any positive value is marked normal.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.Weight;

public class ItemMetabolicContent extends ItemBaseContent {
	
	private TextView mTextValue;

	@Override
	public void initManager() {
	}
	
	@Override
	public void initUI() {
		mViewItem = findViewById(R.id.weight_item_area);
		mTextValue = (TextView)findViewById(R.id.weight_item_value);
		mImageArrow = (ImageView)findViewById(R.id.weight_item_arrow);
		mViewExpand = findViewById(R.id.weight_item_expand);
	}
	
	@Override
	public void initState() {
		
	}
	
	@Override
	public void update(FamilyExtra familyExtra, Object object) {
		// Both intValue and the int cast below drop any fraction, so 1450.8 shows as 1450.
		int value = 0;
		if (object != null && (object instanceof Weight)) {
    		Weight weight = (Weight)object;
    		if (weight.getBasal_metabolic() != null) {
    			value = weight.getBasal_metabolic().intValue();
    		}
    	}
		if (object != null && (object instanceof FatScaleData)) {
			FatScaleData scaleData = (FatScaleData)object;
			value = (int)scaleData.metabolic;
		}
		// A value of zero or below, including a missing one, hides the row.
		if (value > 0) {
			// No unit is appended, unlike the percentage rows.
			mTextValue.setText(value + "");
			setNormarl(true);
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public ItemMetabolicContent(Context context, ViewGroup tableContext) {
		super(context, tableContext, R.layout.measure_weight_item_metabolic);
	}

}

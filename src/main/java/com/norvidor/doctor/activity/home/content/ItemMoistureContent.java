/*
 * Displays a body-water percentage row. update takes the percentage from a Weight record or a
 * FatScaleData reading and sorts it into one of three sex-specific bands via MeasureResult.isMale.
 * It then sets the state label, one of three markers, the icon colour and visibility, and stores
 * the band number back on a Weight record. initUI must run before initState or update, since both
 * use the views it looks up.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.Weight;

public class ItemMoistureContent extends ItemBaseContent {
	
	private TextView mTextState;
	private TextView mTextValue;
	
	/**
	 * There is one marker per band, from low to sufficient, and update turns on only the marker of
	 * the current band.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;

	/**
	 * These label the two limits between the three bands.
	 */
	private TextView mTextIndicator1;
	private TextView mTextIndicator2;

	@Override
	public void initManager() {

	}
	
	@Override
	public void initUI() {
		mViewItem = findViewById(R.id.weight_item_area);
		mWeightItemIcon = (ImageView)findViewById(R.id.weight_item_icon);
		mTextState = (TextView)findViewById(R.id.weight_item_state);
		mTextValue = (TextView)findViewById(R.id.weight_item_value);
		mImageArrow = (ImageView)findViewById(R.id.weight_item_arrow);
		mViewExpand = findViewById(R.id.weight_item_expand);
		
		mTextIndicator1 = (TextView)findViewById(R.id.text_indicator_1);
		mTextIndicator2 = (TextView)findViewById(R.id.text_indicator_2);
		
		mImageIndicator1 = (ImageView)findViewById(R.id.image_indicator_1);
		mImageIndicator2 = (ImageView)findViewById(R.id.image_indicator_2);
		mImageIndicator3 = (ImageView)findViewById(R.id.image_indicator_3);
	}
	
	@Override
	public void initState() {
		// This hides all markers; update never hides one and only shows the current band's marker.
		mImageIndicator1.setVisibility(View.INVISIBLE);
		mImageIndicator2.setVisibility(View.INVISIBLE);
		mImageIndicator3.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void update(FamilyExtra familyExtra, Object object) {
		// This remains 0 when the object is neither type or has no water percentage, so the row is
		// hidden below.
		float value = 0.0f;
		if (object != null && (object instanceof Weight)) {
    		Weight weight = (Weight)object;
    		if (weight.getWater_percent() != null) {
    			value = weight.getWater_percent().floatValue();
    		}
    	}
		if (object != null && (object instanceof FatScaleData)) {
			FatScaleData scaleData = (FatScaleData)object;
			value = scaleData.tbw;
		}
		
		if (value > 0.01) {
			mTextValue.setText(value + "%");
			int percentIndex = 0;
			if (MeasureResult.isMale(object, familyExtra)) { //男
				mTextIndicator1.setText("55.0%");
				mTextIndicator2.setText("65.0%");

				// Male bands are: below 55 is 1, 55 to 65 inclusive is 2, and above 65 is 3. For
				// example, 65.0 gives 2 and 65.1 gives 3.
				if (value < 55.0f) {
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 1;
				} else if (value <= 65.0f) {
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
					percentIndex = 2;
				} else {
					// Unlike the fat row, the top band still calls setNormarl(true), so only a low
					// reading turns the icon red.
					mTextState.setText("充足");
					mTextState.setBackgroundResource(R.drawable.weightreport_sufficient);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(true);
					percentIndex = 3;
				}
			} else { //女
				mTextIndicator1.setText("45.0%");
				mTextIndicator2.setText("60.0%");

				// Female limits are 45 and 60, so 44.9 gives band 1 and 60.0 gives band 2.
				if (value < 45.0f) {
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 1;
				} else if (value <= 60.0f) {
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
					percentIndex = 2;
				} else {
					mTextState.setText("充足");
					mTextState.setBackgroundResource(R.drawable.weightreport_sufficient);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(true);
					percentIndex = 3;
				}
			}
			
			// The band number, 1 to 3, is kept only on a Weight record.
			if (object instanceof Weight) {
				((Weight)object).setMoisture_index(percentIndex);
			}
			
			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_moisture : R.drawable.weightreport_moisture_red);
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public ItemMoistureContent(Context context, ViewGroup tableContext) {
		super(context, tableContext, R.layout.measure_weight_item_moisture);
	}

}

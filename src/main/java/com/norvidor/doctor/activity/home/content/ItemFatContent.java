/*
 * Displays a body-fat percentage row. update reads the percentage from either a stored Weight
 * record or a live FatScaleData reading, picks sex-specific band limits through
 * MeasureResult.isMale, and sets the state label and its background, one of four marker images,
 * the icon colour and the row's visibility. The band number is also written back onto a Weight
 * record. initUI has to have run before initState or update, since both use the views it looks up.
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

public class ItemFatContent extends ItemBaseContent {
	
	private TextView mTextState;
	private TextView mTextValue;
	
	/**
	 * There is one marker per band, from low to severely high, and update turns on only the marker
	 * of the band it finds.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;
	private ImageView mImageIndicator4;

	/**
	 * These label the three limits between the four bands and are rewritten on each update to
	 * match the sex chosen.
	 */
	private TextView mTextIndicator1;
	private TextView mTextIndicator2;
	private TextView mTextIndicator3;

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
		mTextIndicator3 = (TextView)findViewById(R.id.text_indicator_3);
		
		mImageIndicator1 = (ImageView)findViewById(R.id.image_indicator_1);
		mImageIndicator2 = (ImageView)findViewById(R.id.image_indicator_2);
		mImageIndicator3 = (ImageView)findViewById(R.id.image_indicator_3);
		mImageIndicator4 = (ImageView)findViewById(R.id.image_indicator_4);
	}
	
	@Override
	public void initState() {
		// All markers start hidden, and update never hides one; it only turns on the marker for
		// the current band.
		mImageIndicator1.setVisibility(View.INVISIBLE);
		mImageIndicator2.setVisibility(View.INVISIBLE);
		mImageIndicator3.setVisibility(View.INVISIBLE);
		mImageIndicator4.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void update(FamilyExtra familyExtra, Object object) {
		// This stays 0 when the object is of neither type or the Weight has no fat percentage, and
		// the check below treats that as no reading.
		float value = 0.0f;
		if (object != null && (object instanceof Weight)) {
    		Weight weight = (Weight)object;
    		if (weight.getFat_percent() != null) {
    			value = weight.getFat_percent().floatValue();
    		}
    	}
		if (object != null && (object instanceof FatScaleData)) {
			FatScaleData scaleData = (FatScaleData)object;
			value = scaleData.fat;
		}
		// The 0.01 floor makes a zero or missing percentage hide the row instead of being classed
		// as low.
		if (value > 0.01) {
			mTextValue.setText(value + "%");
			int percentIndex = 0;
			
			if (MeasureResult.isMale(object, familyExtra)) {//男
				mTextIndicator1.setText("11.0%");
				mTextIndicator2.setText("21.0%");
				mTextIndicator3.setText("26.0%");
				
				// Male bands are: below 11 is 1, 11 to 21 inclusive is 2, above 21 up to 26 is 3,
				// and above 26 is 4. For example, 21.0 gives 2 and 21.5 gives 3. These literal
				// limits must stay in step with the label strings above.
				if (value < 11.0f) { //低
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 1;
				} else if (value <= 21.0f) {
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
					percentIndex = 2;
				} else if (value <= 26.0f) {
					mTextState.setText("偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_highside);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 3;
				} else {
					mTextState.setText("严重偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
					mImageIndicator4.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 4;
				}
			} else { //女
				// Female bands are the male ones shifted up by 10, so 30.0 falls in band 2 and
				// 36.5 in band 4.
				mTextIndicator1.setText("21.0%");
				mTextIndicator2.setText("31.0%");
				mTextIndicator3.setText("36.0%");
				
				if (value < 21.0f) { //低
					mTextState.setText("偏低");
					mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
					mImageIndicator1.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 1;
				} else if (value <= 31.0f) {
					mTextState.setText("标准");
					mTextState.setBackgroundResource(R.drawable.weightreport_standard);
					mImageIndicator2.setVisibility(View.VISIBLE);
					setNormarl(true);
					percentIndex = 2;
				} else if (value <= 36.0f) {
					mTextState.setText("偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_highside);
					mImageIndicator3.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 3;
				} else {
					mTextState.setText("严重偏高");
					mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
					mImageIndicator4.setVisibility(View.VISIBLE);
					setNormarl(false);
					percentIndex = 4;
				}
			}
			
			// The band number, 1 to 4, is stored only on a Weight record; a FatScaleData reading
			// keeps nothing.
			if (object instanceof Weight) {
				((Weight)object).setFat_percent_index(percentIndex);
			}
			
			// Only band 2 calls setNormarl(true), so every other band shows the red icon.
			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_fatrate : R.drawable.weightreport_fatrate_red);
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public ItemFatContent(Context context, ViewGroup tableContext) {
		super(context, tableContext, R.layout.measure_weight_item_fat);
	}

	
}

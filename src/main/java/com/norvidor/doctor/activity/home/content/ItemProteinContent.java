/*
 * Displays a protein percentage row. Unlike the sibling rows, update first loads the two
 * sex-specific limits into locals and then runs one three-band classification shared by both
 * sexes. That classification sets the state label, one marker, the icon colour and visibility, and
 * stores the band on a Weight record. initUI must run before initState or update, since both use
 * the views it looks up.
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

public class ItemProteinContent extends ItemBaseContent {
	
	private TextView mTextState;
	private TextView mTextValue;
	
	/**
	 * These are the markers for the low, standard and sufficient bands, and update shows them one
	 * at a time.
	 */
	private ImageView mImageIndicator1;
	private ImageView mImageIndicator2;
	private ImageView mImageIndicator3;
	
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
		// This hides all markers; update only ever turns one on.
		mImageIndicator1.setVisibility(View.INVISIBLE);
		mImageIndicator2.setVisibility(View.INVISIBLE);
		mImageIndicator3.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void update(FamilyExtra familyExtra, Object object) {
		// This stays 0 for an object of neither type, or for a Weight without a protein
		// percentage, and that hides the row.
		float value = 0.0f;
		if (object != null && (object instanceof Weight)) {
    		Weight weight = (Weight)object;
    		if (weight.getProteins_percent() != null) {
    			value = weight.getProteins_percent().floatValue();
    		}
    	}
		if (object != null && (object instanceof FatScaleData)) {
			FatScaleData scaleData = (FatScaleData)object;
			value = scaleData.proteins;
		}
		if (value > 0.01) {
			mTextValue.setText(value + "%");
			
			// These are the limits for the shared comparison below. The numbers set here must
			// match the label strings set beside them, because the labels are not derived from
			// them.
			float indicator1 = 0.0f;
			float indicator2 = 0.0f;
			if (MeasureResult.isMale(object, familyExtra)) { //男
				mTextIndicator1.setText("16.0%");
				mTextIndicator2.setText("18.0%");
				
				indicator1 = 16.0f;
				indicator2 = 18.0f;
			} else {
				mTextIndicator1.setText("14.0%");
				mTextIndicator2.setText("16.0%");
				
				indicator1 = 14.0f;
				indicator2 = 16.0f;
			}
			int percentIndex = 0;
			// Below indicator1 is band 1, up to and including indicator2 is band 2, and above that
			// is band 3. For a male, 15.9 gives 1, both 16.0 and 18.0 give 2, and 18.1 gives 3.
			// For a female, the same cut points sit at 14 and 16.
			if (value < indicator1) {
				mTextState.setText("偏低");
				mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
				mImageIndicator1.setVisibility(View.VISIBLE);
				setNormarl(false);
				percentIndex = 1;
				
			} else if (value <= indicator2) {
				mTextState.setText("标准");
				mTextState.setBackgroundResource(R.drawable.weightreport_standard);
				mImageIndicator2.setVisibility(View.VISIBLE);
				setNormarl(true);
				
				percentIndex = 2;
			} else {
				// The sufficient band still counts as normal, so only a low reading makes the icon
				// red.
				mTextState.setText("充足");
				mTextState.setBackgroundResource(R.drawable.weightreport_sufficient);
				mImageIndicator3.setVisibility(View.VISIBLE);
				setNormarl(true);
				
				percentIndex = 3;
			}
			
			if (object instanceof Weight) {
				((Weight)object).setProtein_index(percentIndex);
			}
			
			mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_protein : R.drawable.weightreport_protein_red);
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public ItemProteinContent(Context context, ViewGroup tableContext) {
		super(context, tableContext, R.layout.measure_weight_item_protein);
	}
}

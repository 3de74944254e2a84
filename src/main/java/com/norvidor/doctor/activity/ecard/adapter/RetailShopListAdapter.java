/*
 * Binds pharmacy records to list rows showing name, address, score, star rating, distance and
 * icons for QR-code payment, O2O support, phone and map. obtionRetailList replaces the backing
 * list and refreshes. getView reuses rows through a ViewHolder and resets each conditional view on
 * every bind, so recycled rows do not keep another shop's state. Tapping the address opens either
 * a web link or a map screen, and tapping the phone icon opens a call dialog, both for the shop
 * bound to that row.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.dialog.DialCallDialog;
import com.norvidor.doctor.activity.ecard.BaiduMapaddmarkerActivity;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.view.ColoredRatingBarRetailshop;
import com.norvidor.xingye.R;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import model.Retailshop;

 /**
 * 药店列表适配器
 * Boolean model 决定是否显示o2o图标
 * */
public class RetailShopListAdapter extends YiBaoBaseAdapter {
	private Context mContext;
	private List<Retailshop> mRetailShopList = new ArrayList<Retailshop>();
    /**
     * Set from the constructor flag; when false, the O2O icon and its label are always hidden.
     */
    private boolean showIcon = true;


	public RetailShopListAdapter(Context context) {
		super(context);
		mContext = context;
	}

    public RetailShopListAdapter(Context context,Boolean model) {
        super(context);
        mContext = context;
        showIcon = model;
    }

	public int getCount() {
		if (mRetailShopList == null)
			return 0;
		return mRetailShopList.size();
	}

	/**
	 * Returns null for a position at or past the current count instead of throwing.
	 */
	public Retailshop getItem(int position) {
		if (mRetailShopList != null) {
			if (position < getCount()) {
				return mRetailShopList.get(position);
			}
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = createView(R.layout.mview_retail_shop_itemttwo, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView) convertView.findViewById(R.id.retailshop_name);
			holder.mTextPhone = (ImageView) convertView.findViewById(R.id.retailshop_phonenumber);
			holder.mTextAddress = (TextView) convertView.findViewById(R.id.retailshop_address);
			holder.mTextFavorate = (ColoredRatingBarRetailshop) convertView.findViewById(R.id.mCommRetingBar);
			holder.mTextDistance = (TextView) convertView.findViewById(R.id.retailshop_distance);
			holder.mRetailshopAddressMap = (ImageView) convertView.findViewById(R.id.retailshop_address_image);
			holder.mIvO2O = (ImageView) convertView.findViewById(R.id.iv_o2o);
            holder.mTvZhyf = (TextView)convertView.findViewById(R.id.tv_zhyf);
            holder.mTvShopScore = (TextView)convertView.findViewById(R.id.tv_shop_score);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Retailshop retailshop = mRetailShopList.get(position);
		holder.mTextName.setText(retailshop.getRsTitle());
		holder.mTextAddress.setText(retailshop.getRsAddress());
            holder.mTvShopScore.setText("评分:"+ ValueCast.subZeroAndDot(retailshop.getScore()));

		//如果药店支持扫码购 则显示
		if (retailshop.getEnable_qrcode_pay() != null && retailshop.getEnable_qrcode_pay() == 1) {
			Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.network_scancode);
			holder.mTextName.setCompoundDrawablesWithIntrinsicBounds(null,
					null, drawableLeft, null);
		} else {
			// Clears any icon left on a recycled row from a shop that had one.
			holder.mTextName.setCompoundDrawables(
					null, null, null,
					null);
		}
		holder.mTextFavorate.setRetailShopRating(retailshop.getStar());
		//支持O2O的商家显示待遇支付标识
		if (showIcon && retailshop.isSupportO2O() ) {
			holder.mIvO2O.setVisibility(View.VISIBLE);
			if (retailshop.isEnable()) {
				holder.mIvO2O.setImageDrawable(ContextCompat.getDrawable(holder.mIvO2O.getContext(), R.drawable.icon_retailshop_o2o));
			} else {
				holder.mIvO2O.setImageDrawable(ContextCompat.getDrawable(holder.mIvO2O.getContext(), R.drawable.icon_retailshop_o2o_disable));
			}
            holder.mTvZhyf.setVisibility(View.VISIBLE);
		} else {
			holder.mIvO2O.setVisibility(View.GONE);
            holder.mTvZhyf.setVisibility(View.GONE);
		}

		// INVISIBLE rather than GONE keeps the phone icon's space, so the row layout does not
		// shift when a shop has no phone number.
		if (TextUtils.isEmpty(retailshop.getRsPhone())) {
			holder.mTextPhone.setVisibility(View.INVISIBLE);
		} else {
			holder.mTextPhone.setVisibility(View.VISIBLE);
		}
		// 如果地址中存在网址,则不用百度地图.
		if (retailshop.getRsAddress().contains("http://")) {
			holder.mRetailshopAddressMap.setVisibility(View.GONE);
		} else {
			holder.mRetailshopAddressMap.setVisibility(View.VISIBLE);
		}

		if (retailshop.getDistance() != null) {
			holder.mTextDistance.setVisibility(View.VISIBLE);
			// The stored distance is in kilometres and is multiplied by 1000 to compare in metres:
			// 0.3 becomes 300 and shows "< 500m", 0.75 shows "< 1000m", and 2.3456 shows "2.35 km"
			// through the two-decimal format.
			Double distance = retailshop.getDistance() * 1000;
			if (distance < 500) {
				holder.mTextDistance.setText("<  500m");
			} else if (distance < 1000) {
				holder.mTextDistance.setText("<  1000m");
			} else if (distance > 1000) {
				Format format = new DecimalFormat("0.00");
				holder.mTextDistance.setText(format.format(retailshop.getDistance()) + " km");
			}
		} else {
			// Without a distance, the text is blanked so a recycled row does not show another
			// shop's value.
			holder.mTextDistance.setText("");
		}

		// The listener is set again on every bind, so it captures the shop now shown in this row
		// rather than the one the row was first built for.
		holder.mTextAddress.setOnClickListener(v -> {
            if (null!=mRetailShopList) {
                if (retailshop.getRsAddress().contains("http://")) {
                    // A web-link address is opened with a VIEW intent on the parsed URI.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(retailshop.getRsAddress().toString());
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                } else {
                    // Otherwise the map screen is started with a map tag of 0, the whole shop
                    // object and its latitude and longitude.
                    Intent intent = new Intent(mContext, BaiduMapaddmarkerActivity.class);
                    intent.putExtra("map_tag", 0);
                    intent.putExtra("mRetailshop.getRsId()", retailshop);
                    intent.putExtra("latitude", retailshop.getLatitude());
                    intent.putExtra("longitude", retailshop.getLongitude());
                    mContext.startActivity(intent);
                }
            }
        });
		// 打电话
		holder.mTextPhone.setOnClickListener(v -> {
				// The dialog is given the shop's phone number; the icon is invisible when that
				// number is empty.
				DialCallDialog dialcallDialog = new DialCallDialog(mContext, retailshop.getRsPhone());
				dialcallDialog.show();
		});
		return convertView;
	}

	/**
	 * Replaces the current shops with the given list; a null list leaves the adapter empty.
	 */
	public void obtionRetailList(List<Retailshop> retailShopList) {
		if (mRetailShopList != null) {
			mRetailShopList.clear();
		}
		if (retailShopList != null) {
			mRetailShopList.addAll(retailShopList);
		}
		notifyDataSetChanged();
	}

	public static class ViewHolder {
		public TextView mTextName;
		public TextView mTextAddress;
        public TextView mTvShopScore;
		public ColoredRatingBarRetailshop mTextFavorate;
		public TextView mTextDistance;
		public ImageView mTextPhone;
		public ImageView mRetailshopAddressMap;
		public ImageView mIvO2O;
        public TextView mTvZhyf;
	}

}

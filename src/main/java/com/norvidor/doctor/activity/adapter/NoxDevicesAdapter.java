/*
 * Lists Bluetooth devices from a list passed in by the caller and shows each device's deviceId in
 * a single text view per row. The list is kept by reference, so changes the caller makes to it
 * show up in getCount and getItem. Rows are recycled through a holder stored as the view's tag.
 */
package com.norvidor.doctor.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.bluetooth.device.nox.BleDevice;
import com.norvidor.xingye.R;

import java.util.List;

public class NoxDevicesAdapter extends YiBaoBaseAdapter {
	
	
	public NoxDevicesAdapter(Context context, List<BleDevice> devices) {
		super(context);
		this.mDevices = devices;
	}
	/**
	 * Set once by the constructor and never reassigned here.
	 */
	private List<BleDevice> mDevices;
	public static class ViewHolder {
        private TextView tvSeriesNo;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  ViewHolder holder = null;
		  
		  // Inflate and cache the TextView only for a new row. A recycled convertView already has
		  // its holder as its tag.
		  if (convertView == null) {     
	            convertView = createView(R.layout.nox_device_item, parent);
	            holder = new ViewHolder();
	            holder.tvSeriesNo = (TextView) convertView.findViewById(R.id.nox_series_no);
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder)convertView.getTag();
	        }
		  // position indexes straight into mDevices, so it must stay below getCount().
		  holder.tvSeriesNo.setText(mDevices.get(position).deviceId);
		 
		return convertView;
	}

	@Override
	public BleDevice getItem(int position) {
		return mDevices.get(position);
	}

	@Override
	public int getCount() {
		return mDevices.size();
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so a row's id changes if the list is reordered.
		return position;
	}

}

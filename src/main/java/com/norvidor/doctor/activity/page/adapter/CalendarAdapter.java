/*
 * Binds a list of HealthCalendar entries into calendar_item rows, each with a type label, a
 * greeting line and a message. The caller supplies the list through update, and getCount, getItem
 * and getView all read that one field. Before update is called, or when the list is null, the
 * adapter reports zero rows. How a row is filled depends on its calendar type, and type 1 also
 * reads the signed-in user from UserStateHelper.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.util.List;

import model.HealthCalendar;
import model.User;

public class CalendarAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	private List<HealthCalendar> mList;

	public CalendarAdapter(Context context) {
		super(context);
	}

	

	/**
	 * Maps calendar types 1, 3 and 4 to fixed labels; any other type yields an empty string, for
	 * example type 2 gives "".
	 */
	private String getTypeName(int type) {
		String typeName = "";
		
		switch (type) {
		case 1:
			typeName = "用药提醒";
			break;
		case 4:
			typeName = "体检预约";
			break;
		case 3:
			typeName = "疗养预约";
			break;

		default:
			break;
		}

		return typeName;
	}

	@Override
	public int getCount() {
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}

	@Override
	public HealthCalendar getItem(int position) {
		if (mList != null) {
			return mList.get(position);

		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// Only a fresh row inflates the layout and looks up its three TextViews; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = createView(R.layout.calendar_item, parent);
			holder = new ViewHolder();

			holder.mTextType = (TextView) convertView
					.findViewById(R.id.type_name);

			holder.mTextPeole = (TextView) convertView
					.findViewById(R.id.people_name);

			holder.mTextMsg = (TextView) convertView.findViewById(R.id.msg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		HealthCalendar m = getItem(position);

		if (m != null) {
			// Types 2 and 5 show only their title and clear the other two fields, so a recycled
			// row keeps no old greeting. Types 3 and 4 greet the entry's refer name, and type 1
			// greets the current user's nick name.
			switch (m.getCalendar_type()) {

			case 2:
			case 5:
				holder.mTextType.setText(m.getCalendar_title());
				holder.mTextPeole.setText("");
				holder.mTextMsg.setText("");
				break;

			case 3:
			case 4:

				holder.mTextType.setText(getTypeName(m.getCalendar_type()));
				holder.mTextPeole.setText(" hi " + m.getRefer_name() + "，");
				holder.mTextMsg.setText(m.getCalendar_title());
				
				break;

			case 1: {

				holder.mTextType.setText(getTypeName(m.getCalendar_type()));
				User user = UserStateHelper.getInstance().getUser();
				if(user!=null){
					holder.mTextPeole.setText(" hi " + user.getNick_name()+"， ");
					
				}else{
					// With no signed-in user the greeting is printed without a name.
					holder.mTextPeole.setText(" hi " +"，");
					
				}
				holder.mTextMsg.setText(m.getCalendar_title());
			}
				break;
			}

		}
		return convertView;
	}

	private static class ViewHolder {
		TextView mTextType;
		TextView mTextPeole;
		TextView mTextMsg;

	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list reach getCount and
	 * getItem.
	 */
	public void update(List<HealthCalendar> list) {
		mList = list;

	}

}

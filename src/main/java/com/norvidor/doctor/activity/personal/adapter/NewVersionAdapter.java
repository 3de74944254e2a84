/*
 * Shows one numbered row for each string in the held list. update keeps a reference to the
 * caller's list when it is not null. getView writes the row's index number into each reused row.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class NewVersionAdapter extends YiBaoBaseAdapter implements
View.OnClickListener {
/**
* 渲染的数据
*/
private ArrayList<String> mList;
@Override
public int getCount() {
// Until a list is set, the adapter is empty.
if (mList != null)
return mList.size();
return 0;
}
@Override
public Object getItem(int position) {
if (mList != null)
return mList.get(position);
return null;
}
@Override
public long getItemId(int position) {
return 0;
}
@Override
public View getView(int position, View convertView, ViewGroup parent) {
ViewHolder holder;
// 加载布局文件
if (convertView == null) {
  convertView = createView(R.layout.new_version_item, parent);
  holder = new ViewHolder();
  holder.mTextNum = (TextView) convertView
      .findViewById(R.id.new_num);
  convertView.setTag(holder);
} else
  holder = (ViewHolder) convertView.getTag();
// The addition runs before the concatenation, so position 0 gives 1 and then "1.", and position 4
// gives "5.".
holder.mTextNum.setText(position+1+".");
return convertView;
}
public NewVersionAdapter(Context context) {
super(context);
}
/**
* update 更新listview被渲染的数据
*
* @param list
*            数据列表
*/
public void update(ArrayList<String> list) {
// A null argument keeps the previous list.
if (list != null) {
mList = list;
}
}
@Override
public void onClick(View v) {
}
/**
* ClassName:ViewHolder 布局控件，元素中转类
*
*/
public static class ViewHolder {
public TextView mTextNum;
}
}

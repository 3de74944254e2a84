/*
 * Lists departments as text rows and highlights the one whose doctor_dept_id equals the current
 * id. That row gets a gray background with blue text, and all others get the white selector with
 * gray text. The rows come from a private copy filled by update, and updateDeptId moves the
 * highlight; both refresh the list. Rows reuse a ViewHolder kept in the view tag.
 */
package com.norvidor.doctor.activity.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.DoctorDept;

public class DeptTypeAdapter extends YiBaoBaseAdapter {

    private List<DoctorDept> depts = new ArrayList<DoctorDept>();
    /**
     * Id of the highlighted department, starting from the constructor's type argument. If no
     * department carries this id, no row is highlighted.
     */
    private int mCurrentDeptId;

    public static class ViewHolder {
        TextView tvDeptName;

        public ViewHolder(View convertView) {
            // tvDeptName is set only when the row's root view is itself a TextView, so the item
            // layout must be a bare TextView for getView to work.
            if (convertView instanceof TextView) {
                tvDeptName =(TextView) convertView;
            }
        }
    }

    public DeptTypeAdapter(Context context, int type) {
        super(context);
        mCurrentDeptId = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.layout_dept_type_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DoctorDept info = getItem(position);
        holder.tvDeptName.setText(info.getDept_name());
        // Both branches set background and text color, because a reused row may still carry the
        // other state.
        if (mCurrentDeptId == info.getDoctor_dept_id()) {
            holder.tvDeptName.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.bg_gray));
            holder.tvDeptName.setTextColor(parent.getResources().getColor(R.color.textcolor_blue));
        } else {
            holder.tvDeptName.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.bg_white_gray_selector));
            holder.tvDeptName.setTextColor(parent.getResources().getColor(R.color.text_gray));
        }
        return convertView;
    }

    /**
     * Copies the entries into the adapter's own list, so later adds or removals on the caller's
     * list do not change the rows. A null argument keeps the old rows but still triggers a
     * refresh.
     */
    public void update(List<DoctorDept> depts) {
        if (depts != null) {
            this.depts.clear();
            this.depts.addAll(depts);
        }
        notifyDataSetChanged();
    }

    public void updateDeptId(int id) {
        mCurrentDeptId = id;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public DoctorDept getItem(int position) {
        return depts.get(position);
    }

    @Override
    public int getCount() {
        return depts.size();
    }
}

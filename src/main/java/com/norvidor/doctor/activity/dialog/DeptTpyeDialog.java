/*
 * A list dialog for picking a doctor department, with a synthetic "show all" choice at the top.
 * initManager builds the adapter with the current department id and feeds it the caller's list;
 * tapping a row passes that row's DoctorDept to the registered listener and closes the dialog.
 * initState centres the window and pushes it down by the status bar height plus a fixed amount.
 * initManager uses the list view found in initUI, so initUI has to run first.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.adapter.DeptTypeAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.DoctorDept;

public class DeptTpyeDialog extends YiBaoDialog {

    public interface OnDeptSelectedListener {
        void onDeptSelected(DoctorDept type);
    }

    private List<DoctorDept> depts;
    private DeptTypeAdapter mDeptTypeAdapter;
    private ListView mListView;

    private OnDeptSelectedListener mOnDeptSelectedListener;

    private int mCurrentDeptId;

    public DeptTpyeDialog(Context context, List<DoctorDept> depts, int currentDeptId) {
        super(context, R.layout.dialog_dept_type_list, R.style.hkwbasedialog);
        this.depts = depts;
        mCurrentDeptId = currentDeptId;
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.list_dept);

    }

    @Override
    public void initManager() {
        mDeptTypeAdapter = new DeptTypeAdapter(getContext(), mCurrentDeptId);
        mListView.setAdapter(mDeptTypeAdapter);

        // "show all" entry at the top of the list, marked by id -1
        DoctorDept doctorDept = new DoctorDept();
        doctorDept.setDept_name("显示全部");
        doctorDept.setDoctor_dept_id(-1);
        // The entry goes into the list passed to the constructor, so the caller's list holds it as
        // well; row 0 is then the id -1 entry and the real departments start at row 1.
        depts.add(0, doctorDept);
        mDeptTypeAdapter.update(depts);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnDeptSelectedListener != null) {
                    mOnDeptSelectedListener.onDeptSelected(mDeptTypeAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public void initState() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // With centre gravity, y moves the window down from the centre; for example, a status bar
        // of 24 gives y = 24 + 88 + 20 = 132.
        params.y = ViewUtils.getStatusBarHeight(getContext()) + 88 + 20;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnDeptSelectedListener(OnDeptSelectedListener listener) {
        mOnDeptSelectedListener = listener;
    }

    /**
     * Before initManager has built the adapter, only the field changes, and the adapter receives
     * this id when it is created.
     */
    public void setDeptId(int deptId) {
        mCurrentDeptId = deptId;
        if (mDeptTypeAdapter != null)
            mDeptTypeAdapter.updateDeptId(deptId);
    }
}

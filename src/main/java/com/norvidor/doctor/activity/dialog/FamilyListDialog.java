/*
 * A dialog listing family members. updateList fills the adapter and stretches the window to full
 * width and height. A row tap closes the dialog and tells the listener either which member was
 * picked or, for the last row, that a new one should be added. The close view only dismisses.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.adapter.FamilyListDialogAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.List;

public class FamilyListDialog extends YiBaoDialog {

    private ListView mListView;
    private FamilyListDialogAdapter mAdapter;

    private View mViewClose;

    OnItemListener listener;

    public interface OnItemListener {
        void onItemClick(FamilyExtra familyExtra);

        void add();
    }

    public FamilyListDialog(Context context) {
        super(context, R.layout.dialog_family_list, R.style.dialog_scale_from_top);
        // Alpha 1 keeps the dialog fully opaque, and dimAmount 1 dims whatever is behind it
        // completely.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1F;
        layoutParams.dimAmount = 1F;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void initUI() {

        mListView = (ListView) findViewById(R.id.lv_family_list);
        mAdapter = new FamilyListDialogAdapter(getContext());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The dialog closes even when no listener is set. With four rows, position 3 calls
                // add() and positions 0 to 2 pass their item.
                FamilyListDialog.this.dismiss();
                if (listener != null) {
                    // the last list entry is the "add" item
                    if (mAdapter.getCount() - 1 == position)
                        listener.add();
                    else
                        listener.onItemClick(mAdapter.getItem(position));
                }
            }
        });

        mViewClose = findViewById(R.id.tv_close);
        mViewClose.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mViewClose) {
            dismiss();
        }
    }

    /**
     * Relies on the adapter built in initUI; the window is resized after the new rows are set.
     */
    public void updateList(List<FamilyExtra> lst) {
        mAdapter.update(lst);
        setFullHeight();
        setFullWidth();
    }

    public void setOnItemistener(OnItemListener listener) {
        this.listener = listener;
    }
}

/*
 * Lists certificate types and passes the tapped entry to mItemSelectListener before dismissing,
 * without the full-width and bottom settings used by ChooseCertificateAutoSizeDialog. The entries
 * come from setItems if it is called before initManager, and from a resource array otherwise.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.adapter.CommonChooseAdapter;
import com.norvidor.xingye.R;

public class ChooseCertificateDialog extends YiBaoDialog {
    private ListView mListView;
    private CommonChooseAdapter mChooseAdapter;
    private String[] items;
    public ChooseCertificateDialog(Context context) {
        super(context, R.layout.dialog_choose_certificate);
    }

    @Override
    public void initState() {


    }

    @Override
    public void initManager() {
        // A setItems call made after this point only reassigns the field; the adapter keeps the
        // array it was given here.
        if (items == null) {
            items = mContext.getResources().getStringArray(R.array.certificate_type_items);
        }
        mChooseAdapter = new CommonChooseAdapter(mContext);
        mChooseAdapter.update(items);
        mListView.setAdapter(mChooseAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(mChooseAdapter.getItem(position));
            }
            // Closes on every tap, even when no listener is set.
            dismiss();
        });
    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.certificate_listview);
    }

    @Override
    public void onClick(View v) {

    }

    public void setItems(String[] items){
        this.items=items;
    }
}

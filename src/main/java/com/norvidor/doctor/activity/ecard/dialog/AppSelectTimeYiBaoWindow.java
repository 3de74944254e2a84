/*
 * A popup list of year strings for picking one year. initManager builds the list from the current
 * year back to 2011 and marks the current year as selected. initState wires row clicks, which
 * re-mark the chosen year, hand it to the listener and close the window. Both of these use the
 * list view that initUI looks up, so initUI has to run before either of them.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.doctor.activity.ecard.adapter.AdvancesWindowListAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppSelectTimeYiBaoWindow extends YiBaoWindow implements View.OnClickListener {
    private ListView mWindowListView;
    private List<String> mList;
    private AdvancesWindowListAdapter mAdapter;
    private OnSelectItemClickListener mOnItemClickListener;

    public AppSelectTimeYiBaoWindow(Context context) {
        super(context, R.layout.advances_select_time_popwindow);
    }



    @Override
    public void initState() {
        mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing, not even a change of the highlight.
                if(mOnItemClickListener != null){
                    mAdapter.update(mList,mAdapter.getItem(position));
                    mOnItemClickListener.obtainTiem(mAdapter.getItem(position));
                    dismiss();
                }
            }
        });

    }

    @Override
    public void initUI() {
        mWindowListView = (ListView) findViewById(R.id.window_listview);

    }

    @Override
    public void initManager() {
        mAdapter = new AdvancesWindowListAdapter(getContext());
        mWindowListView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        try{
            // The year comes back as a string. If parsing fails, the exception is caught and the
            // list stays empty.
            int year = Integer.parseInt(CommAppUtils.getDateYear(new Date())) ;
            mList.add(year + "");
            // For a year Y, count is Y − 2011 and the loop adds Y−1 down to 2011. So a year 13
            // after 2011 gives 13 more rows, the last being 2011.
            int count = year - 2011;
            for (int i = 0; i < count; i++) {
                mList.add((year - i - 1) + "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mList!=null){
            // mList is never null here. The current year string is passed as the selected entry,
            // so it starts highlighted.
            mAdapter.update(mList,CommAppUtils.getDateYear(new Date()));
        }
    }

    public void setOnSelectItemClickListener(OnSelectItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the selected year string from a row tap.
     */
    public interface OnSelectItemClickListener{
        void obtainTiem(String item);

    }
}

/*
 * Draws a 3 by 4 number pad as a GridView of plain TextViews fed from the fixed KEYS table, and
 * reports each tap on a real key to one OnKeyClickListener. The grid's grey background shows
 * through the small spacing between white keys and forms the separator lines.
 */
package com.norvidor.doctor.view.paykeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Number pad of the pay keyboard: 1-9, an empty key, 0 and delete, three to a row.
 */
public class KeyboardGirdView extends GridView {
    public static final String KEY_DELETE = "删除";
    /**
     * Index 9 is a blank placeholder that fills the bottom-left cell so 0 sits in the middle
     * column. Positions map straight to this array in both the adapter and the click handler.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    private OnKeyClickListener mOnKeyClickListener;

    public KeyboardGirdView(Context context) {
        super(context);
        init();
    }

    public KeyboardGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setNumColumns(3);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        // One dp truncated to whole pixels, e.g. 2 px at density 2.75 and 0 px at density 0.75.
        int gap = (int) getResources().getDisplayMetrics().density;
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        setAdapter(new KeyAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = KEYS[position];
                // Together with isEnabled in the adapter, this keeps the blank cell from being
                // reported as a key.
                if (mOnKeyClickListener != null && !key.isEmpty()) {
                    mOnKeyClickListener.onKeyClick(key);
                }
            }
        });
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.mOnKeyClickListener = listener;
    }

    /** Told the key tapped: a digit or KEY_DELETE. */
    public interface OnKeyClickListener {
        void onKeyClick(String key);
    }

    private static class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public Object getItem(int position) {
            return KEYS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disables the blank cell, so the grid gives it no press feedback and no click.
            return !KEYS[position].isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the grid offers one. Every property is set again
            // below, because the recycled view may have shown another key.
            TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            key.setText(KEYS[position]);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(Color.BLACK);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // The blank cell takes the grid's grey so it looks like part of the frame.
            key.setBackgroundColor(KEYS[position].isEmpty() ? Color.parseColor("#E5E5E5") : Color.WHITE);
            // 52 dp tall, e.g. 143 px at density 2.75 after the cast truncates.
            key.setMinHeight((int) (52 * density));
            return key;
        }
    }
}

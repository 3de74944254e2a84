/*
 * Stacks three children in a frame: the content list filling it, a 24 dp wide letter strip pinned
 * to the right edge, and an 80 dp square hint centred above both, hidden until the strip is
 * touched. A touch on the strip maps its y coordinate to one of the LETTERS, the adapter given to
 * setAdapter turns that letter into a row index, and the content list jumps to that row. The
 * strip's own adapter sizes each cell from the strip height, so a size change re-binds the strip
 * to keep the letters evenly spread.
 */
package com.norvidor.doctor.activity.ecard.city;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.xingye.R;

/**
 * 带右侧字母条的列表：内容列表（letter_list_container）、字母条（letter_list_letter）、
 * 居中显示当前字母的提示（letter_list_position）。按住字母条时内容列表跳到该字母的索引。
 */
public class LetterListView extends FrameLayout
{

    /**
     * '+', then A to Z, then '#'. This order is both the order the strip draws and the order
     * onLetterTouch maps y onto.
     */
    private static final char[] LETTERS;

    static
    {
        LETTERS = new char[28];
        LETTERS[0] = '+';
        for (int i = 0; i < 26; i++)
        {
            LETTERS[i + 1] = (char) ('A' + i);
        }
        LETTERS[27] = '#';
    }

    private ListView mContainerList;
    private ListView mLetterList;
    private TextView mPositionText;
    private LetterBaseAdapter mAdapter;
    private LetterAdapter mLetterAdapter;

    public LetterListView(Context context)
    {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Converts the dp sizes below to pixels; at density 2.0 the strip is 48 px wide and the
        // hint 160 px square.
        float density = getResources().getDisplayMetrics().density;

        // Inflated without attaching so that addView can supply FrameLayout params. The order of
        // the addView calls is also the drawing order, so the hint, added last, draws on top.
        mContainerList = (ListView) inflater.inflate(R.layout.letter_list_container, this, false);
        addView(mContainerList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mLetterList = (ListView) inflater.inflate(R.layout.letter_list_letter, this, false);
        mLetterList.setDivider(null);
        mLetterList.setVerticalScrollBarEnabled(false);
        mLetterAdapter = new LetterAdapter();
        mLetterList.setAdapter(mLetterAdapter);
        // The touch handler always returns true, so it takes every event and the strip list never
        // scrolls on its own.
        mLetterList.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return onLetterTouch(event);
            }
        });
        addView(mLetterList, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mPositionText = (TextView) inflater.inflate(R.layout.letter_list_position, this, false);
        mPositionText.setGravity(Gravity.CENTER);
        mPositionText.setTextColor(Color.WHITE);
        mPositionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mPositionText.setBackgroundColor(0x99000000);
        mPositionText.setVisibility(View.GONE);
        int size = (int) (80 * density);
        addView(mPositionText, new LayoutParams(size, size, Gravity.CENTER));
    }

    private boolean onLetterTouch(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = mLetterList.getHeight();
                // Height is 0 before layout, and returning here avoids dividing by zero.
                if (height <= 0)
                {
                    return true;
                }
                // Scales y into the 28 slots. On a 560 px strip, a touch at y=100 gives 100*28/560
                // = 5, which is LETTERS[5] = 'E'.
                int pos = (int) (event.getY() * LETTERS.length / height);
                // Clamps drags above the strip to '+' (0) and drags below it to '#' (27).
                pos = Math.max(0, Math.min(LETTERS.length - 1, pos));
                selectLetter(LETTERS[pos]);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The hint is hidden when the finger lifts or the gesture is cancelled.
                mPositionText.setVisibility(View.GONE);
                return true;
            default:
                return true;
        }
    }

    private void selectLetter(char letter)
    {
        // With no adapter the index is -1, so nothing scrolls, but the hint still shows the
        // letter.
        int index = mAdapter == null ? -1 : mAdapter.getIndex(letter);
        if (index >= 0)
        {
            mContainerList.setSelection(index);
        }
        // The hint is hidden only when the letter has no row and the adapter asks for that through
        // hideLetterNotMatch.
        if (index < 0 && mAdapter != null && mAdapter.hideLetterNotMatch())
        {
            mPositionText.setVisibility(View.GONE);
        }
        else
        {
            mPositionText.setText(String.valueOf(letter));
            mPositionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // 字母条高度变化后重新平分每个字母的高度
        post(new Runnable()
        {
            @Override
            public void run()
            {
                mLetterAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setAdapter(LetterBaseAdapter adapter)
    {
        // Kept for getIndex and also set on the content list, so the indexes it returns must be
        // row positions in this same adapter.
        mAdapter = adapter;
        mContainerList.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        mContainerList.setOnItemClickListener(listener);
    }

    /**
     * 字母条的数据：每个字母平分字母条的高度
     */
    private class LetterAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return LETTERS.length;
        }

        @Override
        public Object getItem(int position)
        {
            return LETTERS[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled views are reused as they are; only newly made ones get the gravity, size
            // and colour.
            TextView textView = (TextView) convertView;
            if (textView == null)
            {
                textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                textView.setTextColor(0xFF666666);
            }
            // Before layout the height is 0 and WRAP_CONTENT is used. On a 570 px strip each cell
            // gets 570/28 = 20 px, and the 10 px left over from the integer division stays empty
            // at the bottom.
            int itemHeight = parent.getHeight() > 0 ? parent.getHeight() / LETTERS.length
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setText(String.valueOf(LETTERS[position]));
            return textView;
        }
    }
}

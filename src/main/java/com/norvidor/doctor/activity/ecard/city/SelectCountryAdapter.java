/*
 * Adapts a list of Contry entries to views in a list where letter-marker rows sit among the real
 * entries. updateData copies the caller's list, sorts the copy by f_py, and passes it to the
 * inherited setContainerList before notifying observers. create builds letter-marker entries
 * tagged with LETTER_KEY, and isLetter recognises them by that id. Rows are drawn either by
 * getLetterView or by getContainerView, which picks one of four styles from the entry's name and
 * its position.
 */
package com.norvidor.doctor.activity.ecard.city;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 自定义数据适配器
 * 
 */
public class SelectCountryAdapter extends LetterBaseListAdapter<Contry>
{

    /**
     * Any entry whose id equals this value counts as a letter row in isLetter, including a real
     * entry that happens to carry it.
     */
    private static final String LETTER_KEY = "letter_flag";
    private Context mContext;
    /**
     * Created lazily by the first non-null updateData and then cleared and refilled in place on
     * later calls.
     */
    private List<Contry> mDataList;

    public SelectCountryAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public Contry create(char letter)
    {
        // The name is the single letter, so getItemString and getLetterView show that letter as
        // the row text.
        Contry contry = new Contry();
        contry.setNames(String.valueOf(letter));
        contry.setId(LETTER_KEY);
        return contry;
    }

    @Override
    public String getItemString(Contry user)
    {
        return user.getNames();
    }

    @Override
    public boolean isLetter(Contry user)
    {
        // Calling equals on the constant means an entry with a null id returns false instead of
        // throwing.
        return LETTER_KEY.equals(user.getId());
    }

    @Override
    public View getContainerView(int position, View view, ViewGroup parent)
    {
        // A new view is inflated only when no recycled one is passed in. Every branch below sets
        // visibility, colour, text, size, height and padding again, because a recycled view keeps
        // whatever the previous row set.
        if (view == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.city_content_item, parent, false);
            ResolutionUtils.scale(view);
        }

        TextView container = (TextView)view.findViewById(R.id.city_name);
        TextView city_line = (TextView)view.findViewById(R.id.city_line);

        // The name check runs before the position check, so an entry named "当前城市" at position 1
        // gets this style rather than the highlighted one.
        if (list.get(position).getNames().equals("当前城市"))
        {

            city_line.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            container.setTextColor(mContext.getResources().getColor(R.color.new_text_darkgray));// 当前城界面名颜色
    		
            view.setBackgroundColor(mContext.getResources().getColor(R.color.new_bg_shallow_white));// 设置当前城界面背景
            container.setText(list.get(position).getNames());// 设置文本资源
            // Size scales with screen height: with a scale of 1.5, 28 becomes 42 px.
            container.setTextSize(TypedValue.COMPLEX_UNIT_PX,   ResolutionUtils.getScaleHeight() * 28);
            
            ViewGroup.LayoutParams lp=container.getLayoutParams();
            // The int cast truncates: a scale of 1.5 gives 120, and a scale of 1.33 gives 106.
            lp.height=(int) (ResolutionUtils.getScaleHeight()*80);
            lp.width=LayoutParams.WRAP_CONTENT;
			container.setLayoutParams(lp);
			container.setBackgroundColor(mContext.getResources().getColor(R.color.new_bg_shallow_white));// 设置当前城界面字体背景
			container.setPadding(0, 0, 0, 0);
        } else if (position == 3 || position == 2 || position == 1 || position == 0) {

        	city_line.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
			container.setTextColor(mContext.getResources().getColor(R.color.text_yellowa));
			container.setText(list.get(position).getNames());
			view.setBackgroundColor(mContext.getResources().getColor(R.color.new_bg_shallow_white));
			container.setTextSize(TypedValue.COMPLEX_UNIT_PX,   ResolutionUtils.getScaleHeight() * 30);
			ViewGroup.LayoutParams lp=container.getLayoutParams();
			lp.height=(int) (ResolutionUtils.getScaleHeight()*70);
			lp.width=LayoutParams.WRAP_CONTENT;
			container.setLayoutParams(lp);
			container.setBackgroundResource(R.drawable.new_city_bg);
			container.setGravity(Gravity.CENTER);
			container.setPadding(30, 0, 30, 0);
		}else if (list.get(position).getNames().equals("城市列表")) {
			container.setVisibility(View.GONE);
			city_line.setVisibility(View.GONE);
        	container.setTextColor(mContext.getResources().getColor(R.color.text_hintcolor));// 城市列表颜色
        	
            view.setBackgroundColor(mContext.getResources().getColor(R.color.new_bg_shallow_white));
            container.setText(list.get(position).getNames());
          
            container.setTextSize(TypedValue.COMPLEX_UNIT_PX,   ResolutionUtils.getScaleHeight() * 26);
            ViewGroup.LayoutParams lp=container.getLayoutParams();
			lp.height=(int) (ResolutionUtils.getScaleHeight()*50 );
			lp.width=LayoutParams.WRAP_CONTENT;
			container.setLayoutParams(lp);
			container.setBackgroundResource(R.drawable.new_common_button_whitlebg);
			container.setPadding(0, 0, 0, 0);
        } else {
        	
        	// Only ordinary city rows show the divider line.
        	city_line.setVisibility(View.VISIBLE);
        	container.setVisibility(View.VISIBLE);
	        container.setTextColor(mContext.getResources().getColor(R.color.text_black));
	        container.setText(list.get(position).getNames());// 城市列表
	        view.setBackgroundColor(mContext.getResources().getColor(R.color.clr_white));
	        container.setTextSize(TypedValue.COMPLEX_UNIT_PX,   ResolutionUtils.getScaleHeight() * 30);
	        ViewGroup.LayoutParams lp=container.getLayoutParams();
			lp.height=(int) (ResolutionUtils.getScaleHeight()*80 );
			lp.width=LayoutParams.WRAP_CONTENT;
			container.setLayoutParams(lp);
			container.setBackgroundResource(R.drawable.new_common_button_whitlebg);
			container.setPadding(0, 0, 0, 0);
        }
        return view;
    }

    @Override
    public View getLetterView(int position, View view, ViewGroup parent)
    {
        if (view == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.city_indicator_item, parent, false);
            ResolutionUtils.scale(view);
        }
        TextView container = (TextView)view.findViewById(R.id.city_indicator);
        TextView letter_line = (TextView)view.findViewById(R.id.city_letterline);

        // The first five positions, 0 to 4, never show a letter header or line, whatever their
        // entry holds.
        if(position<=4){
            container.setVisibility(View.GONE);
            letter_line.setVisibility(View.GONE);
        }else {
            container.setVisibility(View.VISIBLE);
            container.setText(list.get(position).getNames());// 字母索引
            container.setTextColor(view.getResources().getColor(R.color.text_qianbulue));
            view.setBackgroundColor(mContext.getResources().getColor(R.color.new_bg_shallow_white));
            letter_line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void updateData(List<Contry> dataList)
    {
        // A null list is ignored and the previous data stays shown.
        if(dataList==null){
            return;
        }
        if (mDataList == null)
        {
            mDataList = new ArrayList<Contry>();
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        // Every entry needs a non-null f_py, since compareTo is called on it. The sort is
        // case-sensitive by character code, so "Z" (90) sorts before "a" (97).
        if (mDataList != null && mDataList.size() > 1)
        {
            Collections.sort(mDataList, new Comparator<Contry>()
            {
                int flag = 0;

                @Override
                public int compare(Contry o1, Contry o2)
                {
                    flag = o1.getF_py().compareTo(o2.getF_py());
                    return flag;
                }
            });
        }
        if (mDataList != null)
        {
            // Passes the adapter's own list object, which later updateData calls clear and refill.
            setContainerList(mDataList);
        }
        // Runs after setContainerList so the list redraws with the new rows.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position)
    {
        // Reads the inherited list, which can hold letter entries, so positions do not map onto
        // mDataList.
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, so an id can point to a different entry after an update.
        return position;
    }

    public List<Contry> getmDataList()
    {
        // Returns the internal list itself, not a copy, and returns null before the first non-null
        // updateData.
        return mDataList;
    }
}

/*
 * Shows a fixed list of news category labels as an overlay; picking one copies its label into a
 * text view supplied by the caller and hides the overlay. initUI finds the list and makes touches
 * on the root view hide the overlay. initManager then builds the adapter and click handler, and
 * initState fills the seven labels, so these must run in that order. The selected row index is
 * kept in mPosition, which the inner adapter reads when binding rows to show or hide the selection
 * images.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.xingye.R;

import java.util.ArrayList;

/**
 *  全部资讯的内容.
 */
public class NewsAllContent extends BaseViewContent {
	
	/**
	 * Index of the selected row; it starts at 0, so the first label is marked as chosen before any
	 * click.
	 */
	private int mPosition = 0;
	private ListView mListView;
	private TextView mTextSort;
	
	public NewsAllAdapter mNewsAllAdapter;
	
	public ArrayList<String> data;

	public NewsAllContent(Context context, ViewGroup parent) {
		super(context, parent, R.layout.health_news_all_content);
	}

	@Override
	public void initManager() {
		mNewsAllAdapter = new NewsAllAdapter(getContext());
		mListView.setAdapter(mNewsAllAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// mTextSort must have been set through setSortTextView before any click, since it
				// is used here without a null check.
				mTextSort.setText(mNewsAllAdapter.mData.get(position));
				mPosition = position;
				// Redrawing lets getView move the selection images to the newly chosen row before
				// the overlay hides itself.
				mNewsAllAdapter.notifyDataSetChanged();
				setVisible(false);
			}
		});
	}

	@Override
	public void initState() {
		data = new ArrayList<String>();
			data.add("全部");
			data.add("健康诊疗");
			data.add("中医养生");
			data.add("女性保健");
			data.add("生活常识");
			data.add("营养膳食");
			data.add("育儿经验");
		// The adapter keeps this same list object, so later changes to data appear after another
		// notifyDataSetChanged.
		mNewsAllAdapter.updateData(data);
		mNewsAllAdapter.notifyDataSetChanged();
	}

	@Override
	public void initUI() {
		ResolutionUtils.scale(getView());
		mListView = (ListView)findViewById(R.id.news_all_listview);
		// Returning true consumes every touch that reaches the root view, so such a touch closes
		// the overlay and goes no further.
		getView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setVisible(false);
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {

	}
	
	public void setSortTextView(TextView textview){
		mTextSort = textview;
	}
	
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}
	
	public class NewsAllAdapter extends BaseAdapter {
		
		private Context mContext;
		
		private ArrayList<String> mData;
		
		public NewsAllAdapter(Context context){
			mContext = context;
		}
		
		@Override
		public int getCount() {
			// A null list, before updateData has been called, counts as empty.
			return mData != null ? mData.size(): 0;
		}

		@Override
		public String getItem(int position) {
			return mData != null ? mData.get(position): null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Each row is inflated and scaled once, and its child views are cached in a ViewHolder
			// tag, so recycled rows skip findViewById.
			if(convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.health_news_all_item, parent, false);
				ResolutionUtils.scale(convertView);
				holder = new ViewHolder();
				holder.mTextTitle = (TextView)convertView.findViewById(R.id.news_all_item_text);
				holder.mImageSelectBack = (ImageView)convertView.findViewById(R.id.news_all_item_select_back);
				holder.mImageSelectImage = (ImageView)convertView.findViewById(R.id.news_all_item_select_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			String text = getItem(position);
			if(text != null){
				holder.mTextTitle.setText(text);
				// Only the row whose index equals mPosition shows both selection images; every
				// other row hides them with GONE.
				if(mPosition == position){
					holder.mImageSelectBack.setVisibility(View.VISIBLE);
					holder.mImageSelectImage.setVisibility(View.VISIBLE);
				}else{
					holder.mImageSelectBack.setVisibility(View.GONE);
					holder.mImageSelectImage.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
		
		public void updateData(ArrayList<String> data){
			mData = data;
		}
		
		public class ViewHolder{
			public TextView mTextTitle;
			public ImageView mImageSelectBack;
			public ImageView mImageSelectImage;

			private ViewHolder() {
			}
		}
		
	}
}

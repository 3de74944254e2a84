/*
 * Shows an explanation screen for a body shape whose name arrives in the "bodyshape" intent extra:
 * a three-column grid of nine shape icons with the matching one marked, plus that shape's
 * explanation text. initUI reads the extra and creates the list and its adapter. initState fills
 * the title and the name label. initManager fills the shared list, then passes the matched index
 * to the adapter and to getShapeExp. initManager and initState rely on fields set in initUI, so
 * initUI has to run before them, and GridItemDecoration draws the divider lines between grid
 * cells.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.BaseAutoSizeActivity;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 体型说明
 */
public class BodyShapeExpActivity extends BaseAutoSizeActivity {

	private List<BodyType> mList;
	private BodyShapeAdapter mAdapter;
	private TextView mTvBodyType;
	private TextView mTvExp;

	private String mBodyShape;
	private int checkedPosition;
	/**
	 * Names, unselected icons and selected icons are parallel arrays: index i in each describes
	 * the same shape, and that index is also the grid position and the case number used by
	 * getShapeExp.
	 */
	private String[] bodyshapes = {"隐形胖","偏胖型","肥胖型","运动不足型","标准型","标准肌肉型","偏瘦型","偏瘦肌肉型","非常肌肉型"};
	private int[] bodyshapesDrawablesUnselected = {R.drawable.body_hide_fat_unselected,R.drawable.body_little_fat_unselected,
			R.drawable.body_fat_unselected,R.drawable.body_lack_sport_unselected,R.drawable.body_standard_unselected,
			R.drawable.body_standard_muscle_unselected,R.drawable.body_little_thin_unselected,R.drawable.body_little_thin_muscle_unselected,
			R.drawable.body_very_muscle_unselected};
	private int[] bodyshapesDrawablesSelected = {R.drawable.body_hide_fat_selected,R.drawable.body_little_fat_selected,
			R.drawable.body_fat_selected,R.drawable.body_lack_sport_selected,R.drawable.body_standard_selected,
			R.drawable.body_standard_muscle_selected,R.drawable.body_little_thin_selected,R.drawable.body_little_thin_muscle_selected,
			R.drawable.body_very_muscle_selected};
	private RecyclerView mRvBodytypeIcon;

	@Override
	public void onClick(View view){

	}

	@Override
	public void initManager() {
		// The adapter already holds mList, the same list filled below, so items added after
		// setAdapter appear once setCheck calls notifyDataSetChanged.
		mRvBodytypeIcon.setLayoutManager(new GridLayoutManager(this, 3));
		mRvBodytypeIcon.setAdapter(mAdapter);
		mRvBodytypeIcon.addItemDecoration(new GridItemDecoration(this, R.drawable.decoration_grid));

		BodyType item;
		// The bound 9 matches the length of all three arrays; a shape gets its selected icon only
		// when its name equals the extra exactly.
		for (int i = 0; i < 9; i++) {
			item = new BodyType();
			BodyType.setBodytypeOf(item, bodyshapes[i]);
			// TextUtils.equals accepts a null mBodyShape and simply finds no match; with no match
			// checkedPosition keeps its default 0, so the first shape's indicator and explanation
			// are shown while every icon stays unselected.
			if(TextUtils.equals(mBodyShape,bodyshapes[i])){
				BodyType.setDrawableOf(item, bodyshapesDrawablesSelected[i]);
				checkedPosition = i;
				mList.add(item);
			}else{
				BodyType.setDrawableOf(item, bodyshapesDrawablesUnselected[i]);
				mList.add(item);
			}
		}

		mAdapter.setCheck(checkedPosition);
		// Example: the extra "标准型" matches index 4, so the indicator goes on the fifth cell, the
		// middle of the second row, and case 4's text is shown.
		mTvExp.setText(getShapeExp(checkedPosition));
	}

	@Override
	public void initState() {
		setTitleBarVisible(true);
		setTitle("体型说明");

		// A missing extra leaves mBodyShape null, which shows as an empty label.
		mTvBodyType.setText(mBodyShape);
	}

	@Override
	public void initUI() {
		mBodyShape = getIntent().getStringExtra("bodyshape");
		mTvBodyType = (TextView) findViewById(R.id.tv_body_type);
		mTvExp = (TextView) findViewById(R.id.tv_exp);
		mRvBodytypeIcon = (RecyclerView) findViewById(R.id.rv_bodytype_icon);

		mList = new ArrayList<>();
		mAdapter = new BodyShapeAdapter(mList);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The findViewById calls in initUI need this layout to be set first.
		setContentView(R.layout.activity_body_type_exp);
	}

	/**
	 * Maps a grid index from 0 to 8 to the text for bodyshapes at that same index; cases 4 and 7
	 * return the same text, and any other index gives an empty string.
	 */
	public String getShapeExp(int position){
		switch (position){
			case 0:
				return "　　啊嗷，您的体重虽然没有超标，但脂肪率过高，身体曲线不美丽，偏高的脂肪率容易患上三高等慢性疾病。所以你懂得。";
			case 1:
				return "　　体重超标啦，虽然你曾经努力过，但是还是要告诉您这个残酷的现实。";
			case 2:
				return "　　不要只是幻想自己瘦了的样子，而不做努力！记住：那些说你不用减肥的人都是坏人！！";
			case 3:
				return "　　身体缺乏运动会导致各部位肌肉酸痛，疲劳，血液循环不佳，进而长期影响整个身体的健康，例如引发肥胖、心脑血管疾病、亚健康等。";
			case 4:
				return "　　恭喜您拥有了很多人为之努力的体型，记得好好保持呀";
			case 5:
				return "　　你是个会享受生活的人，积极运动。恩，你在饮食上可以百无禁忌，羡慕。";
			case 6:
				return "　　过瘦除了是遗传因素还可能是你的肠胃功能不好，消化不好，吸收也不好，身体得不到足够的营养，自然也就胖不起来。要注意奥~";
			case 7:
				return "　　恭喜您拥有了很多人为之努力的体型，记得好好保持呀";
			case 8:
				return "　　运动员体型，身体瘦体重超重。一般医学的体重标准对于健身的人来说都不是不适用的，因为健身的人肌肉含量比常人要多很多，从而会造成体重超重，但是这又不是属于肥胖，对身体并无害处，不用在意这个问题的。";
		}
		return "";
	}

	/**
	 * Binds the shared BodyType list to item_bodytype cells and shows the tv_indicator view only
	 * on the cell at mPosition, which stays 0 until setCheck changes it.
	 */
	public static class BodyShapeAdapter extends RecyclerView.Adapter<BodyShapeAdapter.ViewHolder> {
		private int mPosition;
		private List<BodyType> mList;

		public BodyShapeAdapter(List<BodyType> list) {
			super();
			this.mList = list;
		}

		public void setCheck(int position) {
			this.mPosition = position;
			// Rebinds every cell so the indicator moves, and also picks up items added to the list
			// since the last refresh.
			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			BodyType item = mList.get(position);
			holder.mIvType.setImageResource(BodyType.getDrawableOf(item));
			holder.mTvType.setText(BodyType.getBodytypeOf(item));
			if (mPosition == position) {
				holder.mTvIndicator.setVisibility(View.VISIBLE);
			} else {
				holder.mTvIndicator.setVisibility(View.GONE);
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bodytype,
					parent, false);
			return new ViewHolder(itemView);
		}

		@Override
		public int getItemCount() {
			return mList.size();
		}

		public static class ViewHolder extends RecyclerView.ViewHolder {

			ImageView mIvType;
			TextView mTvType;
			TextView mTvIndicator;

			public ViewHolder(View itemView) {
				super(itemView);
				mIvType = itemView.findViewById(R.id.iv_type);
				mTvType = itemView.findViewById(R.id.tv_type);
				mTvIndicator = itemView.findViewById(R.id.tv_indicator);
			}
		}
	}

	/**
	 * Holds one cell's name and drawable resource id; the static ...Of helpers and the instance
	 * getters and setters read and write the same two fields.
	 */
	public static class BodyType {

		private int drawable;
		private String bodytype;

		public static String getBodytypeOf(BodyType bt){
			return bt.bodytype;
		}
		public static int getDrawableOf(BodyType bt){
			return bt.drawable;
		}

		public static void setBodytypeOf(BodyType bt,String value){
			bt.bodytype = value;
		}
		public static void setDrawableOf(BodyType bt,int value){
			bt.drawable = value;
		}

		public String getBodytype() {
			return bodytype;
		}

		public int getDrawable() {
			return drawable;
		}

		public void setBodytype(String bodytype) {
			this.bodytype = bodytype;
		}

		public void setDrawable(int drawable) {
			this.drawable = drawable;
		}
	}

	/**
	 * Reserves room for divider lines and draws them with one drawable: its intrinsic width sets
	 * the thickness of vertical lines and its intrinsic height that of horizontal ones.
	 */
	public static class GridItemDecoration extends RecyclerView.ItemDecoration {

		private Drawable mDrawable;
		private int paddingWidth;

		public GridItemDecoration(Context context, int resId) {
			mDrawable = ContextCompat.getDrawable(context, resId);
			// paddingWidth is a raw pixel count used both to inset line ends and to trim offsets.
			paddingWidth = 16;
		}

		/**
		 * 获得列数
		 */
		private int getSpanCount(RecyclerView parent) {
			// Any layout manager other than GridLayoutManager, including none, counts as one
			// column.
			int spanCount = -1;
			RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
			if (layoutManager instanceof GridLayoutManager) {
				spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
			} else {
				spanCount = 1;
			}
			return spanCount;
		}

		/**
		 * 判断是不是最后一列
		 */
		private boolean isLastCol(View view, RecyclerView parent) {
			// The layout position is 0-based, so 1 is added before the modulo: with 3 columns,
			// positions 2, 5 and 8 become 3, 6 and 9 and count as last column.
			int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() + 1;
			if (itemPosition % getSpanCount(parent) == 0) {
				return true;
			}
			return false;
		}

		/**
		 * 判断是不是最后一行
		 */
		private boolean isLastRow(View view, RecyclerView parent) {
			int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
			int spanCount = getSpanCount(parent);

			// The row count is itemCount / spanCount, plus one whenever that quotient is non-zero;
			// for example, 7 items in 3 columns give 2 + 1 = 3 rows, and position 6 then passes 6
			// + 1 > 2 × 3 as last row.
			int totalRow = parent.getAdapter().getItemCount() / spanCount == 0 ? parent.getAdapter().getItemCount() / spanCount
					: parent.getAdapter().getItemCount() / spanCount + 1;

			if (position + 1 > (totalRow - 1) * spanCount) {
				return true;
			}
			return false;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// Despite the names, right becomes the bottom offset, starting at the drawable height,
			// and top becomes the right offset, starting at the drawable width.
			int right = mDrawable.getIntrinsicHeight();
			int top = mDrawable.getIntrinsicWidth();
			// Last-column cells reserve no room on the right, and last-row cells start with no
			// bottom room.
			if (isLastCol(view, parent)) {
				top = 0;
			}
			if (isLastRow(view, parent)) {
				right = 0;
			}
			int spanCount = getSpanCount(parent);
			// Cells whose adapter position is below (spanCount − 1) × spanCount, which is
			// positions 0 to 5 with 3 columns, lose paddingWidth from the bottom offset; cells
			// from the second row on get 16 px more at the top.
			if (parent.getChildAdapterPosition(view) < (spanCount - 1) * spanCount) {
				right -= paddingWidth;
			}
			if (parent.getChildAdapterPosition(view) >= spanCount) {
				outRect.top += 16;
			}
			// Every cell then loses 12 px more at the bottom. For example, a cell that is neither
			// last row nor past position 5 gets a bottom offset of h − 16 − 12 for a drawable
			// height h, which is negative when h is under 28.
			right -= 12;
			outRect.bottom = right;
			outRect.right = top;
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			int childCount = parent.getChildCount();
			int spanCount = getSpanCount(parent);

			// The first pass draws a horizontal line under each attached child except the last
			// spanCount of them. Each line is widened by the drawable width to cover the
			// vertical-line gap and inset by paddingWidth at the first and last column; child
			// indices match grid columns only while the first attached child is adapter position
			// 0.
			for (int i = 0; i < childCount - spanCount; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
				int left = child.getLeft() - layoutParams.leftMargin;
				int right = child.getRight() + mDrawable.getIntrinsicWidth() + layoutParams.rightMargin;
				int top = child.getBottom() + layoutParams.bottomMargin;
				int bottom = top + mDrawable.getIntrinsicHeight();
				if (i % spanCount == 0) {
					left += paddingWidth;
				}
				if ((i + 1) % spanCount == 0) {
					right -= paddingWidth;
				}
				mDrawable.setBounds(left, top, right, bottom);
				mDrawable.draw(c);
			}

			// The second pass draws a vertical line to the right of every attached child, spanning
			// its height; first-row children start the line paddingWidth lower, and children with
			// index 6 or more in a 3-column grid extend it 12 px further down.
			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
				int left = child.getRight() + layoutParams.rightMargin;
				int right = left + mDrawable.getIntrinsicWidth();

				int top = child.getTop() - layoutParams.topMargin;
				int bottom = child.getBottom() + layoutParams.bottomMargin;
				if ((i + 1) <= spanCount) {
					top += paddingWidth;
				}
				if (i >= (spanCount - 1) * spanCount) {
					bottom += 12;
				}
				mDrawable.setBounds(left, top, right, bottom);
				mDrawable.draw(c);
			}
		}
	}
}

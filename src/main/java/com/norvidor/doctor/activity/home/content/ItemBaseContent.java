/*
 * Base for the expandable rows of a weight report. It finds the shared row, arrow and expand views
 * by fixed ids, starts every row collapsed, and passes taps on the row to an ItemClickListener
 * instead of toggling the row itself. Subclasses fill the row in update and record through
 * setNormarl whether the value is in the normal band, then read that flag back to pick their icon.
 * Each layout passed in must contain weight_item_area, weight_item_arrow and weight_item_expand,
 * because the constructor dereferences all three.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

public abstract class ItemBaseContent extends BaseViewContent {


    /**
     * Only openExpand and closeExpand change this flag, so it matches the views as long as callers
     * go through those two methods.
     */
    private boolean mIsExpandOpened = false;
    protected View mViewItem;
    protected ImageView mImageArrow;
    protected View mViewExpand;
    private boolean isNormarl;
    /**
     * Package-private so subclasses in this package can assign it in initUI and swap its image
     * according to the normal flag.
     */
    ImageView mWeightItemIcon;
    private ItemClickListener mItemClickListener;

    private View mLastSeperatorView;
    public ItemBaseContent(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);

        mViewItem = findViewById(R.id.weight_item_area);
        mImageArrow = (ImageView) findViewById(R.id.weight_item_arrow);
        mViewExpand = findViewById(R.id.weight_item_expand);
        mViewItem.setOnClickListener(this);

        mLastSeperatorView = findViewById(R.id.layout_view_last_seperator);
        closeExpand();
    }

    /**
     * A collapsed row shows the up arrow and an opened row the down arrow. The constructor calls
     * this method so every row starts collapsed.
     */
    public void closeExpand(){
        mViewExpand.setVisibility(View.GONE);
        mImageArrow.setImageResource(R.drawable.ic_expand_up);
        mIsExpandOpened = false;
    }

    /**
     * A tap does not open or close the row here. The listener receives the item and is left to
     * call openExpand or closeExpand itself.
     */
    @Override
    public void onClick(View view) {
        if (view == mViewItem) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(this);
            }
        }
    }

    public void openExpand(){
        mViewExpand.setVisibility(View.VISIBLE);
        mImageArrow.setImageResource(R.drawable.ic_expand_down);
        mIsExpandOpened = true;
    }

    public abstract void update(FamilyExtra familyMember, Object object);

    public View getClickView(){
        return mViewItem;
    }

    public void hideLastSeperator() {
        mLastSeperatorView.setVisibility(View.GONE);
    }

    public boolean isExpandOpened(){
        return mIsExpandOpened;
    }

    public boolean isNormarl() {
        return isNormarl;
    }

    public void setNormarl(boolean normarl) {
        isNormarl = normarl;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(ItemBaseContent item);
    }
}

/*
 * Shows a grid of images and, when adding is allowed, a trailing "add" tile after them. Each image
 * is loaded with ImageLoader from its ImgUrl source. Tapping an image opens a MatrixImageDialog
 * over all image paths, and tapping the add tile calls the AddListener. When long clicks are
 * allowed, long-pressing an image asks to delete it. updatePic, addPic, addPics and removePic
 * change the list without refreshing, so callers must call notifyDataSetChanged afterwards; only
 * the delete dialog refreshes by itself.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.dialog.MatrixImageDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.ImgUrl;

import per.goweii.layer.core.Layer;

public class PicGridViewAdapter extends YiBaoBaseAdapter implements View.OnLongClickListener {
    private List<ImgUrl> mList;
    /**
     * When true, image tiles get a long-press delete; only the constructors set it.
     */
    private boolean mAllowLongClick = false;
    /**
     * Adds one extra grid position at the end for the add tile; defaults to true.
     */
    private boolean mCanAdd = true;
    /**
     * Created on the first delete request and reused after that.
     */
    private NormalDialog mDeleteDialog;
    AddListener mAddListener;
    public PicGridViewAdapter(Context context) {
        super(context);
    }
    public PicGridViewAdapter(Context context, boolean allowLongdClick) {
        super(context);
        this.mAllowLongClick = allowLongdClick;
    }

    public PicGridViewAdapter(Context context, boolean allowLongdClick,boolean isCanAdd) {
        super(context);
        this.mAllowLongClick = allowLongdClick;
        this.mCanAdd = isCanAdd;
    }

    public void setAddListener(AddListener addListener){
        this.mAddListener = addListener;
    }

    public void updatePic(List<ImgUrl> list) {
        // Keeps the caller's list itself, so later add and remove calls also change that list.
        mList = list;
    }

    public void setCanAdd(boolean canAdd){
        mCanAdd = canAdd;
    }

    /**
     * Appends one image, first creating the list if none was given.
     */
    public void addPic(ImgUrl s) {
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        mList.add(s);
    }

    public void addPics(List<ImgUrl> pics){
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (pics != null && pics.size() > 0) {
            mList.addAll(pics);
        }
    }

    /**
     * Replaces the contents with imgList. A null or empty imgList leaves the current images in
     * place.
     */
    public void addPic(List<ImgUrl> imgList) {
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        if (imgList != null && imgList.size() > 0) {
            mList.clear();
            mList.addAll(imgList);
        }
    }

    /**
     * Throws IndexOutOfBoundsException if position is not an image index.
     */
    public void removePic(int position){
        if (mList != null) {
            mList.remove(position);
        }
    }

    @Override
    public int getCount() {
        // With the add tile the count is images + 1: 3 images give 4, and position 3 is the add
        // tile. With no list the count is 1 or 0.
        int count = 0;
        if (mList != null) {
            if(mCanAdd){
                count = mList.size() + 1;
            }else{
                count = mList.size();
            }
            return count;
        } else {
            if(mCanAdd){
                count = 1;
            }else{
                count = 0;
            }
            return count;
        }
    }

    @Override
    public ImgUrl getItem(int i) {
        if (mList != null) {
            // Position must be below the image count; the add tile's position has no item here.
            return mList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<ImgUrl> getImgList() {
        // Creates an empty list when none exists, so callers never get null. They get the live
        // list, not a copy.
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        return mList;
    }

    public ArrayList<String> getPathList() {
        // Builds a new list of img_src values in image order, so each index matches its grid
        // position.
        ArrayList<String> mPathList = new ArrayList<>();
        if (null != mList) {
            for (ImgUrl imgUrl : mList) {
                mPathList.add(imgUrl.getImg_src());
            }
        }
        return mPathList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = createView(R.layout.pic_gridview_item, viewGroup);
            viewHolder = new ViewHolder();
            viewHolder.mImageIcon = (ImageView) view.findViewById(R.id.gridview_pic);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //只给可见的条目设置监听
        if (viewGroup.getChildCount() == i) {
            // Binding runs only when the parent holds exactly i children; for any other call the
            // view is returned unchanged. Each bind gets a new click handler carrying this
            // position.
            OnItemChildClick childClick = new OnItemChildClick(this, i);

            // The last position is the add tile only while adding is allowed. Its long-click
            // listener is cleared in case the view was recycled from an image tile.
            if (mCanAdd && i == getCount() - 1) {
                viewHolder.mImageIcon.setOnClickListener(childClick);
                viewHolder.mImageIcon.setOnLongClickListener(null);
                viewHolder.mImageIcon.setImageResource(R.drawable.add2);
            } else {
                if (mAllowLongClick) {
                    // The position is stored under the gridview_pic key so onLongClick can read it
                    // without touching the holder tag.
                    viewHolder.mImageIcon.setTag(R.id.gridview_pic, i);
                    viewHolder.mImageIcon.setOnLongClickListener(this);
                }
                viewHolder.mImageIcon.setOnClickListener(childClick);

                ImgUrl item = getItem(i);
                if (item != null) {
                    String imageUrl = item.getImg_src();
                    // A missing or empty source shows the default report image.
                    if (imageUrl == null || imageUrl.equals("")) {
                        viewHolder.mImageIcon.setImageResource(R.drawable.report_default);
                    } else {
                        if (imageUrl.startsWith("drawable")) {
                            ImageLoader.loadImageGlide(viewHolder.mImageIcon, imageUrl, R.drawable.report_default);
                        } else if (imageUrl.startsWith("http")) {
                            if (imageUrl.contains("qiniu")) {
                                // URLs that contain "qiniu" get a thumbnail query, so a 300x300
                                // version is loaded instead of the full image.
                                ImageLoader.loadImageGlide(viewHolder.mImageIcon, imageUrl + "?imageMogr2/thumbnail/300x300", R.drawable.report_default);
                            } else {
                                ImageLoader.loadImageGlide(viewHolder.mImageIcon, imageUrl, R.drawable.report_default);
                            }
                        } else {
                            ImageLoader.loadImageGlide(viewHolder.mImageIcon, imageUrl, R.drawable.report_default);
                        }
                    }

                } else {
                    viewHolder.mImageIcon.setImageResource(R.drawable.add2);
                }
            }

        }


        return view;
    }
    @Override
    public boolean onLongClick(View v) {
        // Only tiles bound while long clicks are allowed carry this tag.
        int position = (Integer) v.getTag(R.id.gridview_pic);
        switch (v.getId()) {
            case R.id.gridview_pic:
                showDeleteDialog(position);
                break;
        }
        // Returning true consumes the long press, so the tile's click does not also fire.
        return true;
    }

    public interface AddListener {
        void add();
    }

    /**
     * 显示删除对话框
     *
     * @param position 要删除的图片位置
     */
    private void showDeleteDialog(final int position) {
        // The listener is set again on every call, so Yes removes the position just pressed and
        // not the one from the first show.
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(mContext);
            mDeleteDialog.setTitle("确定删除这张图片吗？");
        }
        mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                // Deletion refreshes the grid here itself, unlike the public mutators.
                removePic(position);
                notifyDataSetChanged();
            }
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    /**
     * 显示图片放大对话框
     *
     * @param position 当前显示的图片位置
     */
    private void showCloudPicDialog(int position) {
        MatrixImageDialog dialog = new MatrixImageDialog(mContext);
        // The grid position equals the path index because the add tile, if present, comes after
        // every image.
        dialog.setPicList(getPathList(), position);
        dialog.show();
    }

    public static class ViewHolder {
        public ImageView mImageIcon;
    }
    public static class OnItemChildClick implements View.OnClickListener {
        /**
         * Held weakly, so the listener stored on a view does not keep the adapter alive. If the
         * reference has been cleared, the click does nothing.
         */
        private WeakReference<PicGridViewAdapter> mHealthNursingAdapterWeakReference;
        private int mPosition;

        public OnItemChildClick(PicGridViewAdapter mHealthNursingAdapter, int i) {
            this.mHealthNursingAdapterWeakReference = new WeakReference<>(mHealthNursingAdapter);
            this.mPosition = i;

        }

        @Override
        public void onClick(View view) {
            PicGridViewAdapter mHealthNursingAdapter = mHealthNursingAdapterWeakReference.get();
            if (mHealthNursingAdapter == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.gridview_pic:
                    AddListener mListener = mHealthNursingAdapter.mAddListener;
                    // The add tile is decided from the count at click time. A tap on the last
                    // position calls add only while adding is allowed, and a missing listener
                    // ignores it.
                    if (mHealthNursingAdapter.isCanAdd() && mHealthNursingAdapter.getCount()-1 == mPosition){
                        if (mListener != null){
                            mListener.add();
                        }
                    }else{
                        mHealthNursingAdapter.showCloudPicDialog(mPosition);
                    }
                    break;
            }
        }
    }
    private boolean isCanAdd(){
        return mCanAdd;
    }

}

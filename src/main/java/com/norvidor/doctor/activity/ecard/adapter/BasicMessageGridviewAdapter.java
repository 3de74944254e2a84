/*
 * Backs an image grid whose first cell is always an add button and whose later cells show the
 * images in mList shifted by one, so grid position p maps to list index p-1. getView binds each
 * cell and attaches fresh click and long-click listeners that hold the adapter weakly and carry
 * the cell position. A tap on cell 0 goes to the outside add callback, and a tap on any other cell
 * opens a full-screen viewer dialog. The delete icon and the long-press confirmation dialog both
 * end in removePic. The list-changing methods refresh the grid through notifyDataSetChanged, and
 * the outside ImageAccounteOnclickListener hears about add requests, taps and deletions.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.activity.dialog.ReportMatrixImageDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.ImgUrl;

public class BasicMessageGridviewAdapter extends YiBaoBaseAdapter {

    /**
     * Images shown after the add cell; stays null until the first add, update or getImgList call,
     * so every reader checks it for null.
     */
    private List<ImgUrl> mList;
    /**
     * When false, cell 0 is blanked out entirely and the viewer dialog hides its delete control.
     */
    private boolean mAllowEdit = true;
    private boolean mAllowLongClick;
    /**
     * In add-claim mode the per-cell delete icon stays hidden even for remote images.
     */
    private boolean mIsAddClaimMode;
    /**
     * Created on the first long-press and then reused; the position stored on it decides which
     * image its OK button removes.
     */
    private DeleteImageDialog mDeleteDialog;

    /**
     * Outside callback for add, tap and delete events; every use checks it for null, so the
     * adapter also works without one.
     */
    public ImageAccounteOnclickListener mImageUpdatelistener;

    public BasicMessageGridviewAdapter(Context context,boolean allowLongClick,boolean isAddClaimMode) {
        super(context);
        mAllowLongClick = allowLongClick;
        mIsAddClaimMode = isAddClaimMode;
    }

    @Override
    public int getCount() {
        // One extra cell for the add button, so a null or empty list still shows a single cell.
        return mList != null ? (mList.size() + 1) : 1;
    }

    @Override
    public ImgUrl getItem(int position) {
        // Grid positions are offset by the add cell: position 3 reads mList index 2. getView only
        // calls this for positions above 0.
        return mList != null ? mList.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.claims_gridview_item, parent);
            holder = new ViewHolder();
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.gridview_pic);
            holder.mImageAdd = (ImageView) convertView.findViewById(R.id.gridview_add);
            holder.mImageDelete = (ImageView) convertView.findViewById(R.id.gridview_delete);
            holder.mTvImageNo = (TextView)convertView.findViewById(R.id.tv_imgno);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mAllowLongClick) {
            holder.mImageIcon.setOnLongClickListener(new BasicOnLongClickListener(this, position));
        }
        // Listeners are rebuilt on every bind because a recycled view can move to another
        // position, and the stored position must match the cell now shown.
        BasicOnClickListener basicOnClickListener = new BasicOnClickListener(this,position);
        holder.mImageIcon.setOnClickListener(basicOnClickListener);
        holder.mImageDelete.setOnClickListener(basicOnClickListener);
        holder.mImageAdd.setOnClickListener(basicOnClickListener);
        // Cell 0 is the add button: it is shown only while editing is allowed, otherwise all of
        // its views are hidden.
        if (position == 0) {
            holder.mTvImageNo.setVisibility(View.GONE);
            if (mAllowEdit) {
                holder.mImageAdd.setVisibility(View.VISIBLE);
                holder.mImageIcon.setVisibility(View.INVISIBLE);
                holder.mImageDelete.setVisibility(View.GONE);
            }else{
                holder.mImageAdd.setVisibility(View.GONE);
                holder.mImageIcon.setVisibility(View.GONE);
                holder.mImageDelete.setVisibility(View.GONE);
            }
        } else {
            // Image cells keep the add view INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            holder.mImageAdd.setVisibility(View.INVISIBLE);
            holder.mImageIcon.setVisibility(View.VISIBLE);
            ImgUrl itemInfo = getItem(position);
            // Entries with an empty source only get their number label hidden.
            if (itemInfo != null && !TextUtils.isEmpty(itemInfo.getImg_src())){
                String filePath = itemInfo.getImg_src();
                if (filePath != null && !TextUtils.isEmpty(filePath)) {
                    // Every branch loads with report_default as both the placeholder and the error
                    // image; only the URL passed differs.
                    if (filePath.startsWith("drawable")) {
                        ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, filePath, R.drawable.report_default, R.drawable.report_default);
                    } else if (filePath.startsWith("http")) {
                        // URLs containing "qiniu" get a thumbnail query appended, e.g. .../a.jpg
                        // becomes .../a.jpg?imageMogr2/thumbnail/300x300.
                        if (filePath.contains("qiniu")){
                            filePath += "?imageMogr2/thumbnail/300x300";
                            ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, filePath, R.drawable.report_default, R.drawable.report_default);
                        }else {
                            ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, filePath, R.drawable.report_default, R.drawable.report_default);
                        }
                    } else {
                        ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, filePath, R.drawable.report_default, R.drawable.report_default);
                    }
                } else {
                    holder.mImageIcon.setImageResource(R.drawable.report_default);
                }
                holder.mImageIcon.setBackgroundResource(0);
                // The delete icon appears only for http sources and only outside add-claim mode.
                holder.mImageDelete.setVisibility(!mIsAddClaimMode && itemInfo.getImg_src().startsWith("http")?View.VISIBLE:View.GONE);
                if (!TextUtils.isEmpty(itemInfo.getImgNo())){
                    holder.mTvImageNo.setVisibility(View.VISIBLE);
                    holder.mTvImageNo.setText(itemInfo.getImgNo());
                }else {
                    holder.mTvImageNo.setVisibility(View.GONE);
                }
            }else {
                holder.mTvImageNo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Collects the non-empty sources in list order; because empty entries are skipped, an index
     * here can be smaller than the list index, which showCloudPicDialog accounts for.
     */
    public ArrayList<String> getPathList() {
        ArrayList<String> list = new ArrayList<>();
        if (mList != null) {
            for (ImgUrl item : mList) {
                if (!TextUtils.isEmpty(item.getImg_src())) {
                    list.add(item.getImg_src());
                }
            }
        }
        return list;
    }

    /**
     * Takes a grid position (list index plus one), the same form removePic expects.
     */
    private void showDeleteDialog(int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteImageDialog(mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    removePic(mDeleteDialog.getPosition());
                }
            });
        }
        // Set before every show, so the reused dialog's OK handler removes the image that was
        // long-pressed last.
        mDeleteDialog.setPosition(position);
        mDeleteDialog.show();
    }

    public void addPic(ImgUrl imgUrl) {
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        mList.add(imgUrl);
        notifyDataSetChanged();
    }

    public void addPicList(List<ImgUrl> itemList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Takes a grid position, so position 1 removes list index 0, and the listener receives that
     * list index. onImageClick(0) is sent before onDelete.
     */
    public void removePic(int position) {
        if(mList != null){
            mList.remove(position - 1);
        }
        if(mImageUpdatelistener != null) {
            mImageUpdatelistener.onImageClick(0);
            mImageUpdatelistener.onDelete(position - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Only affects later binds, because no refresh is triggered here.
     */
    public void setAllowEdit(boolean allowEdit){
        mAllowEdit = allowEdit;
    }

    public void setAllowLongClick(boolean mAllowLongClick) {
        this.mAllowLongClick = mAllowLongClick;
    }

    /**
     * Adopts the caller's list object itself, so later adds and removals change that same list.
     */
    public void updatePic(List<ImgUrl> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on the first call, so callers always get a non-null list that they can edit
     * directly.
     */
    public List<ImgUrl> getImgList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Takes a list index and converts it to an index into getPathList. Example: list [a, empty, b]
     * at position 2 counts only a, giving pathIndex 1, which is b in the path list [a, b].
     */
    private void showCloudPicDialog(final int position) {
        ReportMatrixImageDialog dialog = new ReportMatrixImageDialog(mContext);
        int pathIndex = 0;
        for (int i = 0; mList != null && i < position && i < mList.size(); i++) {
            if (!TextUtils.isEmpty(mList.get(i).getImg_src())) {
                pathIndex++;
            }
        }
        dialog.setPicList(getPathList(), pathIndex);
        dialog.show();
        // In read-only mode the viewer offers no delete.
        if (!mAllowEdit) {
            dialog.hideDeleteImage(true);
        }
        dialog.setImageUpdateOnclickListener(new ReportMatrixImageDialog.ImageUpdateOnclickListener() {
            @Override
            public void onDelete(int index) {
                // Maps the dialog's path index back to a list index by stepping over empty entries
                // up to it. Example: list [a, empty, b] and index 1: at i=1 the entry is empty, so
                // index becomes 2; at i=2 the entry is b and the loop ends, reporting 2.
                if(mImageUpdatelistener != null){
                    for (int i = 0; mList != null && i <= index && i < mList.size(); i++) {
                        if (TextUtils.isEmpty(mList.get(i).getImg_src())) {
                            index++;
                        }
                    }
                    mImageUpdatelistener.onDelete(index);
                }
            }

            @Override
            public void onUpdate(ArrayList<String> list) {
                List<ImgUrl> imgList = new ArrayList<>();
                if(list != null) {
                    for(String str:list){
                        ImgUrl url = new ImgUrl();
                        url.setImg_src(str);
                        imgList.add(url);
                    }
                    updatePic(imgList);
                }
                if(mImageUpdatelistener != null){
                    mImageUpdatelistener.onImageClick(0);
                }
            }

            @Override
            public void updateImageItemList(List<ImageItem> list) {

            }
        });
    }


    /**
     * Cached on the cell's root view tag so that recycled cells skip findViewById.
     */
    private static class ViewHolder {
        public ImageView mImageIcon;
        public ImageView mImageAdd;
        public ImageView mImageDelete;
        public TextView mTvImageNo;//图片序号
    }

    /**
     * Shared by the image, add and delete views of one cell; the weak reference keeps a view that
     * outlives the adapter from holding it in memory.
     */
    private static class BasicOnClickListener implements View.OnClickListener {

        private WeakReference<BasicMessageGridviewAdapter> mWeakReference;
        private int mPosition;

        BasicOnClickListener(BasicMessageGridviewAdapter adapter, int position) {
            mWeakReference = new WeakReference<>(adapter);
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            BasicMessageGridviewAdapter adapter = mWeakReference.get();
            if (adapter != null) {
                switch (v.getId()) {
                    case R.id.gridview_pic:
                    case R.id.gridview_add:
                        if (adapter.mImageUpdatelistener != null) {
                            adapter.mImageUpdatelistener.onImageClick(0);
                        }
                        // Cell 0 asks for a new photo; any other cell opens the viewer at list
                        // index mPosition-1. Both cases send onImageClick(0) first.
                        if (mPosition == 0) {
                            if (adapter.mImageUpdatelistener != null) {
                                adapter.mImageUpdatelistener.onAddPhoto();
                            }
                        } else {
                            adapter.showCloudPicDialog(mPosition-1);
                        }
                        break;
                    case R.id.gridview_delete:
                        // The delete icon removes the image at once, without the confirmation that
                        // a long-press shows.
                        adapter.removePic(mPosition);
                        break;
                }
            }
        }
    }

    private static class BasicOnLongClickListener implements View.OnLongClickListener {

        private WeakReference<BasicMessageGridviewAdapter> mWeakReference;
        private int mPosition;

        BasicOnLongClickListener(BasicMessageGridviewAdapter adapter, final int position) {
            mWeakReference = new WeakReference<>(adapter);
            mPosition = position;
        }

        @Override
        public boolean onLongClick(View v) {
            BasicMessageGridviewAdapter adapter = mWeakReference.get();
            switch (v.getId()) {
                case R.id.gridview_pic:
                    if (adapter != null && mPosition != 0) {
                        adapter.showDeleteDialog(mPosition);
                    }
            }
            return true;
        }
    }

    public void setImageUpdateOnclickListener(ImageAccounteOnclickListener imageUpdateOnclickListener) {
        mImageUpdatelistener = imageUpdateOnclickListener;
    }

    /**
     * In this adapter, onImageClick is always called with 0, and onDelete receives a list index,
     * not a grid position.
     */
    public static interface ImageAccounteOnclickListener{
        public void onAddPhoto();
        public void onImageClick(int position);
        public void onDelete(int position);
    }
}

/*
 * Backs a grid of report images held as ImgUrl entries, loading each cell's image and opening
 * dialogs when a cell is touched. A tap opens a full-size viewer seeded with the current paths,
 * and edits made there come back through onUpdate and replace the whole list. A long press is
 * enabled only by the two-argument constructor; it opens a single reused confirm dialog that
 * removes the pressed entry. Each change to the list, and each cell bind, passes the current list
 * to the registered ImageAccounteOnclickListener so the owner can mirror it.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class ReportGridViewAdapter extends YiBaoBaseAdapter {
    /**
     * Stays null until the first add, getImgList or updatePic, so every reader checks for null;
     * after updatePic it is the caller's own list object, so later adds and removes change that
     * list too.
     */
    private List<ImgUrl> mList;
    /**
     * Created on the first long press and reused afterwards; the row it acts on travels with it
     * through setPosition and getPosition, so one dialog serves every cell.
     */
    private DeleteImageDialog mDeleteDialog;
    private boolean mAllowLongClick = false;

    /**
     * Receives the adapter's live list, which is null when removePic or updatePic run while no
     * list exists.
     */
    public interface ImageAccounteOnclickListener {
        void imagelistener(List<ImgUrl> datalist);
    }

    private ImageAccounteOnclickListener mImageUpdatelistener;

    /**
     * Opens the viewer on a fresh copy of the paths, starting at the tapped index; only onUpdate
     * acts on the viewer's results, while the other two callbacks are left empty.
     */
    private void showCloudPicDialog(int position) {
        ReportMatrixImageDialog dialog = new ReportMatrixImageDialog(mContext);
        dialog.setPicList(getPathList(), position);
        dialog.show();
        dialog.setImageUpdateOnclickListener(new ReportMatrixImageDialog.ImageUpdateOnclickListener() {

            @Override
            public void updateImageItemList(List<ImageItem> report_list) {
            }

            @Override
            public void onUpdate(ArrayList<String> path) {
                // Rebuilds entries holding only the image source, so other fields of the old
                // ImgUrl entries are not carried over; a null path list leaves the grid unchanged,
                // whereas an empty one clears it.
                List<ImgUrl> temp_list = new ArrayList<ImgUrl>();
                if (path != null) {
                    for (String url : path) {
                        ImgUrl imgurl = new ImgUrl();
                        imgurl.setImg_src(url);
                        temp_list.add(imgurl);
                    }
                    updatePic(temp_list);
                }
            }

            @Override
            public void onDelete(int position) {

            }
        });
        // Runs right after the dialog opens and before any edit, so the listener sees the list as
        // it stood at the tap.
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    /**
     * pos is the adapter position captured when the cell was last bound.
     */
    private void showDeleteDialog(int pos) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteImageDialog(mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {

                @Override
                public void onActionOK() {
                    // Reads the position back from the dialog instead of capturing pos, because
                    // this listener is created once and must act on whichever row was pressed most
                    // recently.
                    removePic(mDeleteDialog.getPosition());
                    notifyDataSetChanged();
                }
            });
        }

        mDeleteDialog.setPosition(pos);
        mDeleteDialog.show();
    }

    public ReportGridViewAdapter(Context context) {
        super(context);
    }

    /**
     * isColect turns on the long-press delete; the one-argument constructor leaves it off.
     */
    public ReportGridViewAdapter(Context context, boolean isColect) {
        super(context);
        mAllowLongClick = isColect;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * Creates the list on first use, so adding works on a fresh adapter; the listener then gets
     * the same list object, not a copy.
     */
    public void addPic(ImgUrl item) {
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        mList.add(item);
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    /**
     * list must not be null, since addAll reads it; an empty list still refreshes the grid and
     * notifies the listener.
     */
    public void addPicList(List<ImgUrl> list) {
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Returns the adapter's own list, creating an empty one if needed; changes made through it
     * reach the grid only after notifyDataSetChanged.
     */
    public List<ImgUrl> getImgList() {
        if (mList == null) {
            mList = new ArrayList<ImgUrl>();
        }
        return mList;
    }

    /**
     * Builds a new list on each call, in grid order, so the viewer receives paths whose index
     * matches the adapter position.
     */
    public ArrayList<String> getPathList() {
        ArrayList<String> list = new ArrayList<String>();
        if (mList != null) {
            for (ImgUrl iurl : mList) {
                list.add(iurl.getImg_src());
            }
        }
        return list;
    }

    @Override
    public ImgUrl getItem(int position) {
        // With a list present, position must lie in 0..getCount()-1 or get throws.
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.report_gridview_item, parent);
            holder = new ViewHolder();
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.gridview_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled cell keeps listeners from its earlier binding, but both are replaced here
        // with the current position so touches act on the row now shown.
        if (mAllowLongClick) {
            holder.mImageIcon.setOnLongClickListener(new ReportGridOnLongClickListener(this, position));
        }
        holder.mImageIcon.setOnClickListener(new ReportGridOnClickListener(this, position));
        ImgUrl item = getItem(position);
        if (item != null) {
            String url = item.getImg_src();
            // A missing or empty source shows the default report image; every other source,
            // whatever its prefix, goes through the same loader call with that image as
            // placeholder and error picture.
            if (url == null || url.equals("")) {
                holder.mImageIcon.setImageResource(R.drawable.report_default);
            } else {
                if (url.startsWith("drawable")) {
                    ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, url, R.drawable.report_default, R.drawable.report_default);
                } else {
                    if (url.startsWith("http")) {
                        if (url.contains("qiniu")) {
                            ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, url, R.drawable.report_default, R.drawable.report_default);
                        } else {
                            ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, url, R.drawable.report_default, R.drawable.report_default);
                        }
                    } else {
                        ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageIcon, url, R.drawable.report_default, R.drawable.report_default);
                    }
                }
            }
        }
        // Fires on every cell bind, so the listener may be called many times per layout pass with
        // an unchanged list.
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
        return convertView;
    }

    /**
     * pos must be a valid index when the list exists; with no list only the refresh and a listener
     * call with null happen.
     */
    public void removePic(int pos) {
        if (mList != null) {
            mList.remove(pos);
        }
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    /**
     * Keeps the given list itself instead of copying it; a null argument empties the grid, since
     * getCount then returns 0.
     */
    public void updatePic(List<ImgUrl> list) {
        mList = list;
        notifyDataSetChanged();
        if (mImageUpdatelistener != null) {
            mImageUpdatelistener.imagelistener(mList);
        }
    }

    public static class ViewHolder {
        public ImageView mImageIcon;
    }

    public void setImageUpdateOnclickListener(ImageAccounteOnclickListener listener) {
        mImageUpdatelistener = listener;
    }

    /**
     * Holds the adapter weakly so a cell's listener does not keep it alive; once the adapter is
     * collected, a tap does nothing.
     */
    public static class ReportGridOnClickListener implements View.OnClickListener {
        private WeakReference<ReportGridViewAdapter> mWeakReference;
        private int mPosition;

        public ReportGridOnClickListener(ReportGridViewAdapter adapter, int position) {
            mWeakReference = new WeakReference<ReportGridViewAdapter>(adapter);
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            ReportGridViewAdapter adapter = mWeakReference.get();
            if (adapter != null) {
                adapter.showCloudPicDialog(mPosition);
            }
        }
    }

    public static class ReportGridOnLongClickListener implements View.OnLongClickListener {
        private WeakReference<ReportGridViewAdapter> mWeakReference;
        private int mPosition;

        public ReportGridOnLongClickListener(ReportGridViewAdapter adapter, int position) {
            mWeakReference = new WeakReference<ReportGridViewAdapter>(adapter);
            mPosition = position;
        }

        @Override
        public boolean onLongClick(View v) {
            ReportGridViewAdapter adapter = mWeakReference.get();
            if (adapter != null) {
                adapter.showDeleteDialog(mPosition);
            }
            // Returning true consumes the long press, so the plain click handler does not also
            // open the viewer.
            return true;
        }
    }
}

/*
 * Shows a grid of HosImg pictures and reacts to taps on them. updatePic stores the given list by
 * reference and refreshes. getView loads each image through ImageLoader with a default placeholder
 * and attaches an OnItemChildClick bound to the row's position. A tap opens the item's page_url as
 * a web page when one is set, and otherwise opens a MatrixImageDialog over all image paths from
 * getPathList, starting at the tapped index.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.dialog.MatrixImageDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.HosImg;

public class PhysicalPicGridViewAdapter extends YiBaoBaseAdapter {

   /**
    * 图片集合
    */
   private List<HosImg> mList;

   /**
    * The dialog gets the full path list plus the index, so it opens on the tapped picture. pic_pos
    * must be a valid index in getPathList.
    */
   private void showCloudPicDialog(int pic_pos) {

      MatrixImageDialog mImageDialog = new MatrixImageDialog(mContext);
      mImageDialog.setPicList(getPathList(), pic_pos);
      mImageDialog.show();
   }

   @Override
   public int getCount() {
      if (mList != null)
         return mList.size();

      return 0;
   }

   /**
    * Builds a new list of img_src values in list order, so index i matches row i. The result is
    * empty when no list is set.
    */
   public ArrayList<String> getPathList() {
      ArrayList<String> picPathList = new ArrayList<>();
      if (mList != null) {
         for (HosImg bean : mList) {
            picPathList.add(bean.getImg_src());
         }
      }
      return picPathList;
   }

   @Override
   public HosImg getItem(int position) {
      if (mList != null)
         return mList.get(position);

      return null;
   }

   @Override
   public long getItemId(int position) {
      // Every cell reports id 0.
      return 0;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder;

      // 加载布局文件
      if (convertView == null) {
         convertView = createView(R.layout.physicale_pic_gridview_item, parent);

         holder = new ViewHolder();
         holder.mImageIcon = (ImageView) convertView.findViewById(R.id.gridview_pic);
         convertView.setTag(holder);

      } else {
         holder = (ViewHolder) convertView.getTag();
      }

      // 设置资源
      OnItemChildClick mOnItemChildClick = new OnItemChildClick(this, position);
      // A new listener is attached on every bind because recycled views change position. It holds
      // only the position and a weak reference to the adapter.
      holder.mImageIcon.setOnClickListener(mOnItemChildClick);
      HosImg bean = getItem(position);
      if (bean != null) {
         String img_src = bean.getImg_src();
         // A null or empty source shows the default picture.
         if (img_src != null && !img_src.equals("")) {
            // Sources starting with "drawable", http sources and all other sources are passed to
            // the loader with the same placeholder. Only http sources containing "qiniu" are
            // changed before loading.
            if (img_src.startsWith("drawable")) {
               ImageLoader.loadImageGlide(holder.mImageIcon, img_src,
                   R.drawable.report_default);
            } else if (img_src.startsWith("http")) {
               //七牛云图片加载300x300的缩略图
               if (img_src.contains("qiniu")) {
                  ImageLoader
                      .loadImageGlide(holder.mImageIcon, img_src + "?imageMogr2/thumbnail/300x300",
                          R.drawable.report_default);
               } else {
                  ImageLoader
                      .loadImageGlide(holder.mImageIcon, img_src, R.drawable.report_default);
               }
            } else {
               ImageLoader
                   .loadImageGlide(holder.mImageIcon, img_src, R.drawable.report_default);
            }
         } else {
            holder.mImageIcon.setImageResource(R.drawable.report_default);
         }
      }
      return convertView;
   }

   public PhysicalPicGridViewAdapter(Context context) {
      super(context);
   }

   public void removePic(int postion) {
      if (mList != null) {
         // Removes by index from the stored list, which is the same object passed to updatePic, so
         // the caller's list shrinks too.
         mList.remove(postion);
      }
   }

   /**
    * update
    */
   public void updatePic(List<HosImg> list) {
      // A null list gives an empty grid.
      mList = list;
      notifyDataSetChanged();
   }

   public static class OnItemChildClick implements View.OnClickListener {

      /**
       * PhysicalPicGridViewAdapter的弱引用
       */
      private WeakReference<PhysicalPicGridViewAdapter> mHealthNursingAdapterWeakReference;
      /**
       * 图片位置
       */
      private int mPosition;

      /**
       * 构造函数
       */
      public OnItemChildClick(PhysicalPicGridViewAdapter mHealthNursingAdapter,
          int position) {
         // The adapter is held weakly so the listener does not keep it alive. onClick returns
         // early once the adapter has been collected.
         mHealthNursingAdapterWeakReference =
             new WeakReference<PhysicalPicGridViewAdapter>(mHealthNursingAdapter);
         mPosition = position;
      }

      @Override
      public void onClick(View v) {

         PhysicalPicGridViewAdapter mHealthNursingAdapter =
             mHealthNursingAdapterWeakReference.get();
         if (mHealthNursingAdapter == null)
            return;

         // Only clicks on the gridview_pic view are handled. Any other id falls through the switch
         // without action.
         switch (v.getId()) {
            case R.id.gridview_pic:
               // The item is read at click time from the current list at the stored position.
               HosImg bean = mHealthNursingAdapter.getItem(mPosition);

               // Items with a page_url open that page in a web view. Items without one open the
               // picture viewer.
               if (TextUtils.isEmpty(bean.getPage_url())) {
                  // 打开大图
                  mHealthNursingAdapter.showCloudPicDialog(mPosition);
               } else {
                  ActivityUtils.goToWebpage(mHealthNursingAdapter.mContext, bean.getPage_url());
               }
               break;
         }

      }
   }

   /**
    * ClassName:ViewHolder 布局控件，元素中转类
    */
   public static class ViewHolder {

      public ImageView mImageIcon;
   }
}

/*
 * Shows a full-width, swipeable pager of report images with a page counter, rotate buttons and
 * delete. The caller supplies the path list and start page with setPicList and can also pass a
 * grid item list and its adapter with setImageItemPicList. On a confirmed delete, the page is
 * removed from the pager adapter, the matching grid item is deselected and dropped from the grid
 * adapter's map, and the listener gets the removed position, the new path list and the item list.
 * The pager adapter reports page changes back through a callback that keeps mPosition and the
 * "n/total" title text current.
 */
package com.norvidor.doctor.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.home.adapter.ImageGridAdapter;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.doctor.matriximage.GalleryViewPager;
import com.norvidor.doctor.matriximage.MyPagerAdapter;
import com.norvidor.doctor.matriximage.TouchImageView;
import com.norvidor.doctor.matriximage.UrlTouchImageView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class ReportMatrixImageDialog extends YiBaoDialog {
    private ArrayList<String> mListURL;
    private GalleryViewPager mViewPager;
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * Index of the page being shown, kept in step by the pager adapter's callback and used to
     * choose which image is deleted.
     */
    private int mPosition = 0;
    public ImageUpdateOnclickListener mImageUpdatelistener;
    private TextView mTextBack;
    private ImageView mImageDelete;
    private DeleteImageDialog mDeleteDialog;
    private List<ImageItem> mDataList;//一个GridView对应的图片列表集合。
    private ImageGridAdapter mImageGridAdapter;
    private ImageView mIvClockWise;
    private ImageView mIvAntiClockWise;

    public ReportMatrixImageDialog(Context context) {
        super(context, R.layout.dialog_report_matriximage, R.style.hkwbasedialog);
    }
    /**
     * The confirm dialog is built once and reused, so its listener reads mPosition when OK is
     * pressed and removes whatever page is current at that moment.
     */
    private void showDeleteDialog(){
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteImageDialog( mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(new ClickOkListener() {
                @Override
                public void onActionOK() {
                    // The path is read before removePic so the removed image can still be matched
                    // in the grid list afterwards.
                    String urlPath = mListURL.get(mPosition);
                    mMyPagerAdapter.removePic(mPosition);
                    // mDataList is used without its own null check here, so it must be set
                    // together with the adapter through setImageItemPicList.
                    if (null != mImageGridAdapter){
                        int size = mDataList.size();
                        for (int i = 0; i < size; i++) {
                            // Only the first item with an equal path is deselected; later
                            // duplicates keep their selection.
                            if (mDataList.get(i).imagePath.equals(urlPath)) {
                                mDataList.get(i).isSelected = false;
                                break;
                            }
                        }
                        mImageGridAdapter.mMap.remove(urlPath);
                    }
                    if (mImageUpdatelistener != null) {
                        mImageUpdatelistener.onDelete(mPosition);
                        mImageUpdatelistener.onUpdate(mMyPagerAdapter.obtainImageList());
                        if (null != mDataList){
                            mImageUpdatelistener.updateImageItemList(mDataList);
                        }
                    }

                }
            });
        }
        mDeleteDialog.show();
    }
    /**
     * Only hides the delete button; passing false does not make a hidden button visible again.
     */
    public void hideDeleteImage(boolean isHide) {
        if (mImageDelete != null && isHide){
            mImageDelete.setVisibility(View.GONE);
        }

    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void initManager() {
        // Needs mViewPager already found by initUI; the list given here is replaced again by
        // update in show.
        mMyPagerAdapter = new MyPagerAdapter(mContext,  mListURL);
        mViewPager.setAdapter(mMyPagerAdapter);
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.text_black));
    }

    @Override
    public void initState() {
        setFullWidth();
        setCanceledOnTouchOutside(true);
        // Registered through a static method on UrlTouchImageView; the dialog closes only when the
        // message is exactly "closeDialog".
        UrlTouchImageView.setImageOnclickListener(new UrlTouchImageView.ImageOnclickListener() {
            @Override
            public void imagelistener(String msg) {
                if (msg.equals("closeDialog")){
                    ReportMatrixImageDialog.this.dismiss();
                }
            }
        });
        mMyPagerAdapter.setImageDeleteOnclickListener(new MyPagerAdapter.ImageDeleteOnclickListener() {
            @Override
            public void imagelistener(int count, int position) {
                mPosition = position;
                int displayCount = count;
                // With nothing left the label would read "1/0", so the total is raised to 1 and
                // shows "1/1" just before the dialog is dismissed.
                if (position == 0 && count == 0){
                    displayCount = 1;
                }
                // Example: count 3 and position 1 give "2/3".
                mTextBack.setText(position + 1 + "/" + (displayCount));
                if (count == 0){
                    dismiss();
                }

            }
        });
    }

    @Override
    public void initUI() {
        mViewPager = (GalleryViewPager)findViewById(R.id.viewpager);
        mTextBack = (TextView)findViewById(R.id.titlebar_title);
        mImageDelete =(ImageView)findViewById(R.id.delete_image);
        mTextBack.setOnClickListener(this);
        mImageDelete.setOnClickListener(this);

        mIvClockWise = (ImageView) findViewById(R.id.iv_clockwise);
        mIvAntiClockWise = (ImageView) findViewById(R.id.iv_anti_clockwise);
        mIvClockWise.setOnClickListener(this);
        mIvAntiClockWise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextBack){
            dismiss();
        }
        if (v == mImageDelete){
            // With no pages left, the delete button closes the dialog instead of asking for
            // confirmation.
            if (mMyPagerAdapter.getCount() > 0){
                showDeleteDialog();
            }else {
                dismiss();
            }

        }
        if (v == mIvClockWise) {
            // Rotation replaces only the bitmap of the view the pager currently shows; nothing
            // happens if no view is current.
            TouchImageView currentImage = mViewPager.mCurrentView;
            if (currentImage != null) {
                currentImage.setImageBitmap(BitmapUtils.rotateClockWise(currentImage));
            }
        }
        if (v == mIvAntiClockWise) {
            TouchImageView currentImage = mViewPager.mCurrentView;
            if (currentImage != null) {
                currentImage.setImageBitmap(BitmapUtils.rotateAntiClockWise(currentImage));
            }
        }
    }
    public void setImageItemPicList(List<ImageItem> dataLst,ImageGridAdapter imageGridAdapter){
        mDataList = dataLst;
        mImageGridAdapter = imageGridAdapter;
    }
    public void setPicList(ArrayList<String> listURL,int currentPosition){
        mListURL = listURL;
        mPosition = currentPosition;
    }
    public interface ImageUpdateOnclickListener {
        public void onDelete(int position);
        public void onUpdate(ArrayList<String> pathList);
        public void updateImageItemList(List<ImageItem> dataList);
    }
    /**
     * Each show reloads the adapter from mListURL before jumping to mPosition; for example,
     * position 2 of five paths gives the title "3/5".
     */
    @Override
    public void show() {
        super.show();
        mMyPagerAdapter.update(mListURL);
        mMyPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mPosition);
        if(mListURL != null){
            mTextBack.setText((mPosition + 1) + "/" + (mListURL.size()));
        }
    }
    public void setImageUpdateOnclickListener(ImageUpdateOnclickListener listener) {
        this.mImageUpdatelistener = listener;
    }

}

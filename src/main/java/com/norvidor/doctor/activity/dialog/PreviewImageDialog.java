/*
 * Full-width dialog that pages through a list of image URLs, shows a "position/count" counter in
 * the title, deletes the current image after confirmation and rotates the visible image.
 * setPicList must be called before show, which hands the list to the adapter, jumps to the stored
 * position and writes the counter. The adapter reports deletions through a callback that updates
 * mPosition and the counter and closes the dialog when no images remain, while the update listener
 * receives the adapter's remaining list. initManager needs the pager from initUI and initState
 * needs the adapter from initManager, so they must run in that order.
 */
package com.norvidor.doctor.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.doctor.matriximage.GalleryViewPager;
import com.norvidor.doctor.matriximage.MyPagerAdapter;
import com.norvidor.doctor.matriximage.TouchImageView;
import com.norvidor.doctor.matriximage.UrlTouchImageView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageDialog extends YiBaoDialog {

    public interface ImageUpdateOnclickListener {
        void updateimagelistener(List<String> imageList);
        void updateImageItemList(List<ImageItem> urlList);
    }

    private GalleryViewPager mViewPager;
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * URL list given by setPicList; the adapter is created with it and refreshed with it on every
     * show.
     */
    private ArrayList<String> mListURL;
    private TextView mTextBack;

    /**
     * Index of the current image; set by setPicList and by the adapter's delete callback, and read
     * when a delete is confirmed.
     */
    private int mPosition = 0;
    private DeleteImageDialog mDeleteDialog;
    private ImageView mImageDelete;
    private ImageView mIvAntiClockWise;
    private ImageView mIvClockWise;

    public PreviewImageDialog(Context context) {
        super(context, R.layout.dialog_report_matriximage, R.style.hkwbasedialog);
    }

    /**
     * The confirmation dialog is created once and reused. Its OK handler reads mPosition at the
     * moment it is pressed, so it removes whichever image mPosition points to then.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteImageDialog(mContext);
            mDeleteDialog.setMessage("确定删除这张图片吗？");
            mDeleteDialog.setClickOkListener(new ClickOkListener() {
                @Override
                public void onActionOK() {
                    mMyPagerAdapter.removePic(mPosition);
                    if (mImageUpdatelistener != null) {
                        mImageUpdatelistener.updateimagelistener(mMyPagerAdapter.obtainImageList());
                    }
                }
            });
        }
        mDeleteDialog.show();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initManager() {
        mMyPagerAdapter = new MyPagerAdapter(mContext, mListURL);
        mViewPager.setAdapter(mMyPagerAdapter);
        // Keeps up to five pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setBackgroundColor(mContext.getResources().getColor(R.color.text_black));
    }

    @Override
    public void initState() {
        setFullWidth();
        setCanceledOnTouchOutside(true);
        // The listener is set through the UrlTouchImageView class, so it is shared by all its
        // views; a "closeDialog" message from any of them dismisses this dialog.
        UrlTouchImageView.setImageOnclickListener(new UrlTouchImageView.ImageOnclickListener() {
            @Override
            public void imagelistener(String msg) {
                if (msg.equals("closeDialog")) {
                    PreviewImageDialog.this.dismiss();
                }
            }
        });
        mMyPagerAdapter.setImageDeleteOnclickListener(new MyPagerAdapter.ImageDeleteOnclickListener() {
            @Override
            public void imagelistener(int sizes, int position) {
                mPosition = position;
                int shownSizes = sizes;
                // With no images left the counter would read "1/0", so the count is shown as 1
                // just before the dialog closes.
                if (position == 0 && sizes == 0) {
                    shownSizes = 1;
                }
                mTextBack.setText((position + 1) + "/" + shownSizes);
                if (sizes == 0) {
                    PreviewImageDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void initUI() {
        mViewPager = (GalleryViewPager) findViewById(R.id.viewpager);
        mTextBack = (TextView) findViewById(R.id.titlebar_title);
        mImageDelete = (ImageView) findViewById(R.id.delete_image);
        mTextBack.setOnClickListener(this);
        mImageDelete.setOnClickListener(this);
        mIvClockWise = (ImageView) findViewById(R.id.iv_clockwise);
        mIvAntiClockWise = (ImageView) findViewById(R.id.iv_anti_clockwise);
        mIvClockWise.setOnClickListener(this);
        mIvAntiClockWise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextBack) {
            PreviewImageDialog.this.dismiss();
        }
        if (v == mImageDelete) {
            // The confirmation opens only while the adapter holds pages; with an empty pager the
            // delete icon closes the dialog instead.
            if (mMyPagerAdapter.getCount() > 0) {
                showDeleteDialog();
            } else {
                PreviewImageDialog.this.dismiss();
            }
        }
        if (v == mIvClockWise) {
            // Rotation is skipped when the pager has no current view.
            TouchImageView itemView = mViewPager.mCurrentView;
            if (itemView != null) {
                // The rotated bitmap replaces the view's image, so each tap turns it one step
                // further.
                itemView.setImageBitmap(BitmapUtils.rotateClockWise(itemView));
            }
        }
        if (v == mIvAntiClockWise) {
            TouchImageView itemView = mViewPager.mCurrentView;
            if (itemView != null) {
                itemView.setImageBitmap(BitmapUtils.rotateAntiClockWise(itemView));
            }
        }
    }

    public void setPicList(ArrayList<String> listUrl, int position) {
        mListURL = listUrl;
        mPosition = position;
    }

    @Override
    public void show() {
        super.show();
        mMyPagerAdapter.update(mListURL);
        mMyPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mPosition);
        // The counter uses the list size; for example, position 2 in a list of 5 reads "3/5".
        if (mListURL != null) {
            mTextBack.setText((mPosition + 1) + "/" + mListURL.size());
        }
    }

    /**
     * The field is public, so callers can assign it directly instead of using the setter.
     */
    public ImageUpdateOnclickListener mImageUpdatelistener;

    public void setImageUpdateOnclickListener(ImageUpdateOnclickListener imageListener) {
        mImageUpdatelistener = imageListener;
    }
}

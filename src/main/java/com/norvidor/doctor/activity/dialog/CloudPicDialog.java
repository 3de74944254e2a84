/*
 * Shows one image at a time from a list of URLs in a full-width dialog that outside touches do not
 * close, with left and right arrows to step through the list and a close button. setPicList
 * supplies the list and the start index and must come before show, because showPic runs both in
 * initManager and in show. showPic loads the current image and then calls showArrow, which hides
 * any arrow that would step past either end. A null or empty list makes the dialog dismiss itself.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

public class CloudPicDialog extends YiBaoDialog {

    private View mBtnLeft;
    private View mBtnRight;
    private View mBtnClose;
    private ImageView mImageContent;
    private List<String> mListURL;
    /**
     * Index into mListURL; setPicList does not check its range, so a start outside the list makes
     * get throw.
     */
    private int mPosition = 0;

    public CloudPicDialog(Context context) {
        super(context, R.layout.dialog_cloud_pic, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {
        showPic();
    }

    @Override
    public void initUI() {
        mBtnClose = findViewById(R.id.dialog_close);
        mBtnLeft = findViewById(R.id.dialog_left);
        mBtnRight = findViewById(R.id.dialog_right);

        mBtnClose.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);

        mImageContent = findViewById(R.id.dialog_content);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClose) {
            dismiss();
        }

        if (v == mBtnLeft) {
            if (mPosition != 0) {
                mPosition--;
            }
            showPic();
        }

        if (v == mBtnRight) {
            // Clamped at both ends: with three URLs at index 2, right keeps index 2 and only
            // reloads the same image.
            if (mPosition != mListURL.size() - 1) {
                mPosition++;
            }
            showPic();
        }
    }

    public void setPicList(List<String> listPic, int position) {
        this.mListURL = listPic;
        this.mPosition = position;
    }

    @Override
    public void show() {
        super.show();
        showPic();
    }

    private void showPic() {
        if (mListURL == null || mListURL.size() <= 0) {
            this.dismiss();
            return;
        }
        String url = mListURL.get(mPosition);
        // Every non-empty URL, whatever its prefix, goes through the same Glide load with
        // report_default_big as the default image; a null or empty URL shows that drawable
        // directly.
        if (!(url == null || url.equals(""))) {
            if (url.startsWith("drawable")){
                ImageLoader.loadImageGlide(mImageContent, url, R.drawable.report_default_big);
            } else if(url.startsWith("http")){
                ImageLoader.loadImageGlide(mImageContent, url, R.drawable.report_default_big);
            } else {
                ImageLoader.loadImageGlide(mImageContent, url, R.drawable.report_default_big);
            }
        } else {
            mImageContent.setImageResource(R.drawable.report_default_big);
        }
        showArrow();
    }
    private void showArrow() {
        // INVISIBLE keeps each arrow's space in the layout; for example three URLs at index 0 show
        // only the right arrow, and a single URL shows neither.
        if (mListURL.size() > 1) {
            if (mPosition < mListURL.size() - 1) {
                mBtnRight.setVisibility(View.VISIBLE);
            } else {
                mBtnRight.setVisibility(View.INVISIBLE);
            }
            if (mPosition > 0) {
                mBtnLeft.setVisibility(View.VISIBLE);
            } else {
                mBtnLeft.setVisibility(View.INVISIBLE);
            }

        } else {
            mBtnLeft.setVisibility(View.INVISIBLE);
            mBtnRight.setVisibility(View.INVISIBLE);
        }
    }
}

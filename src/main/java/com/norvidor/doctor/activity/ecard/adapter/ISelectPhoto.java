package com.norvidor.doctor.activity.ecard.adapter;

/**
 * Single-method callback a host implements to open its photo selection dialog.
 */
public interface ISelectPhoto {
        //点击照片，弹出对话框
        public void showPhotoSelectDialog();
    }

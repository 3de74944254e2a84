/*
 * Binds the claims_uplodeimage_hint layout, whose LinearLayout root contains text views, an image,
 * a button and nested layouts, and exposes eight of them as final fields. inflate builds the tree
 * from the layout resource and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks the eight ids one after another and stops at the first that cannot be
 * found. As a result, a binding object exists only when every field is non-null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ClaimsUplodeimageHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimsBalance;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleidmartalstatus;

  @NonNull
  public final Button imageHintBtn;

  @NonNull
  public final LinearLayout photographUpload;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvUploadImgHint;

  private ClaimsUplodeimageHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView claimsBalance, @NonNull ImageView commBack,
      @NonNull TextView commTitleidmartalstatus, @NonNull Button imageHintBtn,
      @NonNull LinearLayout photographUpload, @NonNull TextView selectTime,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvUploadImgHint) {
    this.rootView = rootView;
    this.claimsBalance = claimsBalance;
    this.commBack = commBack;
    this.commTitleidmartalstatus = commTitleidmartalstatus;
    this.imageHintBtn = imageHintBtn;
    this.photographUpload = photographUpload;
    this.selectTime = selectTime;
    this.titlebar = titlebar;
    this.tvUploadImgHint = tvUploadImgHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsUplodeimageHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsUplodeimageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.claims_uplodeimage_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsUplodeimageHintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. id is assigned before each search, so it always names the view currently being
    // looked for.
    missingId: {
      id = R.id.claims_balance;
      TextView claimsBalance = ViewBindings.findChildViewById(rootView, id);
      if (claimsBalance == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_titleidmartalstatus;
      TextView commTitleidmartalstatus = ViewBindings.findChildViewById(rootView, id);
      if (commTitleidmartalstatus == null) {
        break missingId;
      }

      id = R.id.image_hint_btn;
      Button imageHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageHintBtn == null) {
        break missingId;
      }

      id = R.id.photograph_upload;
      LinearLayout photographUpload = ViewBindings.findChildViewById(rootView, id);
      if (photographUpload == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_upload_img_hint;
      TextView tvUploadImgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImgHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new ClaimsUplodeimageHintBinding((LinearLayout) rootView, claimsBalance, commBack,
          commTitleidmartalstatus, imageHintBtn, photographUpload, selectTime, titlebar,
          tvUploadImgHint);
    }
    // Turns the failing numeric id into its resource name for the exception message. This lookup
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the keyboard_dialog layout, a RelativeLayout root with ten views found by id, into one
 * holder of final fields. Those views are ImageView, TextView, LinearLayout and RelativeLayout
 * instances plus the custom KeyboardGirdView and PasswordView. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and returns the
 * filled holder, or throws for the first id it cannot find. The holder keeps no other state and
 * does no work beyond these lookups.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.paykeyboard.KeyboardGirdView;
import com.norvidor.doctor.view.paykeyboard.PasswordView;
import com.norvidor.xingye.R;

public final class KeyboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogForgetPwd;

  /**
   * Typed as KeyboardGirdView, so the view found at dialog_grid must be that class or a subclass;
   * the generic result of findChildViewById is cast at the assignment in bind and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final KeyboardGirdView dialogGrid;

  @NonNull
  public final LinearLayout dialogLoading;

  /**
   * Likewise the view at dialog_password must be a PasswordView for bind to succeed.
   */
  @NonNull
  public final PasswordView dialogPassword;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout rlPaySuccess;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final LinearLayout viewPassword;

  private KeyboardDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogClose,
      @NonNull TextView dialogForgetPwd, @NonNull KeyboardGirdView dialogGrid,
      @NonNull LinearLayout dialogLoading, @NonNull PasswordView dialogPassword,
      @NonNull TextView loadingText, @NonNull RelativeLayout rlPaySuccess,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvPayDetail,
      @NonNull LinearLayout viewPassword) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogForgetPwd = dialogForgetPwd;
    this.dialogGrid = dialogGrid;
    this.dialogLoading = dialogLoading;
    this.dialogPassword = dialogPassword;
    this.loadingText = loadingText;
    this.rlPaySuccess = rlPaySuccess;
    this.rlTitlebar = rlTitlebar;
    this.tvPayDetail = tvPayDetail;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; attaching happens only through addView, so
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.keyboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first absent view: if both dialog_grid and
    // tv_pay_detail are absent, id holds R.id.dialog_grid at the break and only that name appears
    // in the message.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_forget_pwd;
      TextView dialogForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetPwd == null) {
        break missingId;
      }

      id = R.id.dialog_grid;
      KeyboardGirdView dialogGrid = ViewBindings.findChildViewById(rootView, id);
      if (dialogGrid == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      LinearLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_password;
      PasswordView dialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (dialogPassword == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.rl_pay_success;
      RelativeLayout rlPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlPaySuccess == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.view_password;
      LinearLayout viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; getRoot then returns it with
      // that narrower type.
      return new KeyboardDialogBinding((RelativeLayout) rootView, dialogClose, dialogForgetPwd,
          dialogGrid, dialogLoading, dialogPassword, loadingText, rlPaySuccess, rlTitlebar,
          tvPayDetail, viewPassword);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

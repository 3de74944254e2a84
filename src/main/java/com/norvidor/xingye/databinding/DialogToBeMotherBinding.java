/*
 * Binds the dialog_to_be_mother layout, giving typed access to its RelativeLayout root, the
 * ivClose icon, the layoutBtn container, two tip texts, and the continue-add and share buttons.
 * inflate creates the tree and hands it to bind. bind resolves the six children in declaration
 * order and throws a NullPointerException naming the first missing id, so a returned binding has
 * no null fields.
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

public final class DialogToBeMotherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueAdd;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView tvMotherTips;

  @NonNull
  public final TextView tvTips;

  private DialogToBeMotherBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueAdd, @NonNull Button btnShare, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutBtn, @NonNull TextView tvMotherTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnContinueAdd = btnContinueAdd;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.layoutBtn = layoutBtn;
    this.tvMotherTips = tvMotherTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToBeMotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not applied, which leaves sizing to
    // whichever container later receives getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToBeMotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, not parent. The optional
    // addView below then attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_to_be_mother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToBeMotherBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Because id is overwritten before each lookup, the break leaves it at the failing one. If
    // tv_mother_tips is missing, the four views before it are found, id is R.id.tv_mother_tips,
    // and tv_tips is never checked.
    missingId: {
      id = R.id.btn_continue_add;
      Button btnContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAdd == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.tv_mother_tips;
      TextView tvMotherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the type getRoot returns.
      return new DialogToBeMotherBinding((RelativeLayout) rootView, btnContinueAdd, btnShare,
          ivClose, layoutBtn, tvMotherTips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

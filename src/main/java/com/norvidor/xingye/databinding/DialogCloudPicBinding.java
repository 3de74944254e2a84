/*
 * Binds the dialog_cloud_pic layout and exposes its four ImageViews as fields on a RelativeLayout
 * root. Callers inflate through one of the overloads or bind an existing root. bind resolves the
 * four images in order and returns a complete binding, or throws naming the first image it could
 * not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogCloudPicBinding implements ViewBinding {
  /**
   * The layout's top view, returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView dialogContent;

  @NonNull
  public final ImageView dialogLeft;

  @NonNull
  public final ImageView dialogRight;

  /**
   * Private, so a binding is only ever built by bind with all four images present.
   */
  private DialogCloudPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogClose,
      @NonNull ImageView dialogContent, @NonNull ImageView dialogLeft,
      @NonNull ImageView dialogRight) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogLeft = dialogLeft;
    this.dialogRight = dialogRight;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach stays false so the returned view is the
    // layout root, and addView attaches it when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_cloud_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checked in the order dialog_close, dialog_content, dialog_left, dialog_right. For example,
      // if only dialog_right were missing, the first three lookups succeed and the break leaves id
      // as dialog_right.
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ImageView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_left;
      ImageView dialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      ImageView dialogRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout root is another
      // type.
      return new DialogCloudPicBinding((RelativeLayout) rootView, dialogClose, dialogContent,
          dialogLeft, dialogRight);
    }
    // Reached only by a break, with id naming the missing image. The message includes its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

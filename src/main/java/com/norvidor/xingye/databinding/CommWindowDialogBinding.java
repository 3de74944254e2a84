/*
 * Binds the comm_window_dialog layout: a LinearLayout root containing two nested LinearLayouts,
 * two text views and two buttons, each exposed as a public final field. inflate creates the tree
 * from the resource and calls bind. bind fetches the six children by id in declaration order and
 * returns a new instance only if all are present; otherwise it throws, naming the first absent id.
 * Fields never change after construction, so callers can keep the binding as long as they use the
 * view tree.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class CommWindowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commWindowRoot;

  @NonNull
  public final TextView versionupdateDialogContentTv26;

  @NonNull
  public final Button versionupdateDialogNotupdateBtn26;

  @NonNull
  public final TextView versionupdateDialogTitleTv33;

  @NonNull
  public final Button versionupdateDialogUpdateBtn26;

  @NonNull
  public final LinearLayout windowdialogRootlayout;

  /**
   * All six children arrive already resolved. The constructor performs no checks of its own and
   * relies on bind to have rejected nulls.
   */
  private CommWindowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commWindowRoot, @NonNull TextView versionupdateDialogContentTv26,
      @NonNull Button versionupdateDialogNotupdateBtn26, @NonNull TextView versionupdateDialogTitleTv33,
      @NonNull Button versionupdateDialogUpdateBtn26, @NonNull LinearLayout windowdialogRootlayout) {
    this.rootView = rootView;
    this.commWindowRoot = commWindowRoot;
    this.versionupdateDialogContentTv26 = versionupdateDialogContentTv26;
    this.versionupdateDialogNotupdateBtn26 = versionupdateDialogNotupdateBtn26;
    this.versionupdateDialogTitleTv33 = versionupdateDialogTitleTv33;
    this.versionupdateDialogUpdateBtn26 = versionupdateDialogUpdateBtn26;
    this.windowdialogRootlayout = windowdialogRootlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommWindowDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comm_window_root;
      // findChildViewById searches below rootView, so this id must belong to a descendant. The
      // root itself is not matched even if it carries this id.
      LinearLayout commWindowRoot = ViewBindings.findChildViewById(rootView, id);
      if (commWindowRoot == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_content_tv_26;
      TextView versionupdateDialogContentTv26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogContentTv26 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_notupdate_btn_26;
      Button versionupdateDialogNotupdateBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogNotupdateBtn26 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_title_tv_33;
      TextView versionupdateDialogTitleTv33 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogTitleTv33 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_update_btn_26;
      Button versionupdateDialogUpdateBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogUpdateBtn26 == null) {
        break missingId;
      }

      id = R.id.windowdialog_rootlayout;
      LinearLayout windowdialogRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (windowdialogRootlayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new CommWindowDialogBinding((LinearLayout) rootView, commWindowRoot,
          versionupdateDialogContentTv26, versionupdateDialogNotupdateBtn26,
          versionupdateDialogTitleTv33, versionupdateDialogUpdateBtn26, windowdialogRootlayout);
    }
    // For example, if the view at R.id.versionupdate_dialog_update_btn_26 is absent, the four
    // earlier lookups succeed and the break fires with id still set to that value. The exception
    // message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

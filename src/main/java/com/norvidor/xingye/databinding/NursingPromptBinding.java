/*
 * Binds the nursing_prompt layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up five required descendants by ID and stops at the first one it
 * cannot find. The root must be a LinearLayout. The nested LinearLayout, the two TextViews and the
 * two Buttons are kept as public final fields that callers read after a successful bind. Each
 * entry point either returns a fully populated instance or throws, so none of the fields is ever
 * null.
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

public final class NursingPromptBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private NursingPromptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commWindowRoot,
      @NonNull TextView versionupdateDialogContentTv26,
      @NonNull Button versionupdateDialogNotupdateBtn26, @NonNull TextView versionupdateDialogTitleTv33,
      @NonNull Button versionupdateDialogUpdateBtn26) {
    this.rootView = rootView;
    this.commWindowRoot = commWindowRoot;
    this.versionupdateDialogContentTv26 = versionupdateDialogContentTv26;
    this.versionupdateDialogNotupdateBtn26 = versionupdateDialogNotupdateBtn26;
    this.versionupdateDialogTitleTv33 = versionupdateDialogTitleTv33;
    this.versionupdateDialogUpdateBtn26 = versionupdateDialogUpdateBtn26;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NursingPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NursingPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams that fit
    // parent, while attaching is left to the step below. If attachToParent is true, parent must
    // not be null, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nursing_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NursingPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id holding exactly the ID to report. For
      // example, a layout lacking versionupdate_dialog_notupdate_btn_26 exits at the third check
      // with id set to that ID.
      id = R.id.comm_window_root;
      // findChildViewById searches only the children of rootView, not rootView itself, so the root
      // can never satisfy this lookup.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NursingPromptBinding((LinearLayout) rootView, commWindowRoot,
          versionupdateDialogContentTv26, versionupdateDialogNotupdateBtn26,
          versionupdateDialogTitleTv33, versionupdateDialogUpdateBtn26);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the
    // exception names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates dialog_auth_once_for_archives and binds its LinearLayout root, two Buttons, a CheckBox
 * and a second LinearLayout. layoutContainer is not looked up but is the root itself, so the
 * binding holds rootView twice. Control runs from inflate to bind to the private constructor. bind
 * throws before construction if any of the four looked-up children is missing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogAuthOnceForArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAuthOnce;

  /**
   * layoutContainer refers to the same view as getRoot(); it is not a child of that view.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * This field is declared as LinearLayout, so the view with this id must be a LinearLayout or a
   * subclass. Otherwise the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rgAuthorization;

  private DialogAuthOnceForArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CheckBox cbAuthOnce,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout rgAuthorization) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbAuthOnce = cbAuthOnce;
    this.layoutContainer = layoutContainer;
    this.rgAuthorization = rgAuthorization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthOnceForArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthOnceForArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auth_once_for_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthOnceForArchivesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_auth_once;
      CheckBox cbAuthOnce = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthOnce == null) {
        break missingId;
      }

      // layoutContainer is taken straight from rootView, because findChildViewById does not match
      // the root's own id. No null check is needed, and id keeps R.id.cb_auth_once until the next
      // lookup.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.rg_authorization;
      LinearLayout rgAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (rgAuthorization == null) {
        break missingId;
      }

      return new DialogAuthOnceForArchivesBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          cbAuthOnce, layoutContainer, rgAuthorization);
    }
    // A failed rg_authorization lookup, for example, reports that id even though the first three
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

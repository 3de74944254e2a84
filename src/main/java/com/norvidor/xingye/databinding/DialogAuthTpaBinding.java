/*
 * Binds the dialog_auth_tpa layout, a LinearLayout root with three Buttons: btnAuth, btnCancel and
 * btnNoAuth. inflate builds the tree and hands it to bind. bind finds each button by id and
 * constructs the binding only when all three exist.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogAuthTpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNoAuth;

  private DialogAuthTpaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth,
      @NonNull Button btnCancel, @NonNull Button btnNoAuth) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCancel = btnCancel;
    this.btnNoAuth = btnNoAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthTpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthTpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which is
    // what bind must receive. The optional attach below keeps that.
    View root = inflater.inflate(R.layout.dialog_auth_tpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthTpaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that was not found.
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_no_auth;
      Button btnNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAuth == null) {
        break missingId;
      }

      // This line throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAuthTpaBinding((LinearLayout) rootView, btnAuth, btnCancel, btnNoAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name. For example, a
    // missing btn_no_auth yields a name ending in id/btn_no_auth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

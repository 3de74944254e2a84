/*
 * Binds the dialog_fdoctor layout: a LinearLayout root with cancel, OK and state views, all
 * TextViews. bind resolves btn_cancel, btn_ok and text_state in that order and constructs the
 * binding only when all three exist. Both inflate overloads go through it.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogFdoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * All three view fields are public and final, so callers can read them but never reassign them
   * after construction.
   */
  @NonNull
  public final TextView textState;

  private DialogFdoctorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextView textState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.textState = textState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFdoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFdoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fdoctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFdoctorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Here btn_cancel is bound as a TextView, while the confirm-relation binding binds the same
      // ID name as a Button. Each binding casts to its own layout's view class.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      // The LinearLayout cast succeeds only if the layout's top element is a LinearLayout or
      // subclass.
      return new DialogFdoctorBinding((LinearLayout) rootView, btnCancel, btnOk, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

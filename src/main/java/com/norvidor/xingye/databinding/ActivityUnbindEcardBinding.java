/*
 * Binds the activity_unbind_ecard layout: a LinearLayout root holding two TextViews and a
 * SecurityEditText. inflate delegates to bind, which looks up three child ids in order and throws,
 * naming the first one not found. llRoot is not looked up at all; it is the root itself, so it can
 * never be missing and is the same object getRoot returns.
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

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityUnbindEcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * If the view at pass_word is of another class, the assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SecurityEditText passWord;

  private ActivityUnbindEcardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView errorText, @NonNull LinearLayout llRoot,
      @NonNull SecurityEditText passWord) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.errorText = errorText;
    this.llRoot = llRoot;
    this.passWord = passWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindEcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindEcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unbind_ecard, parent, false);
    // A null parent with attachToParent true fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindEcardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Taken from rootView rather than searched for, which is why it needs no null check; the
      // cast also fails if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.pass_word;
      SecurityEditText passWord = ViewBindings.findChildViewById(rootView, id);
      if (passWord == null) {
        break missingId;
      }

      return new ActivityUnbindEcardBinding((LinearLayout) rootView, btnOk, errorText, llRoot,
          passWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-new-card layout, whose root is a LinearLayout, and keeps typed references to seven
 * of its child views so callers need no further lookups. An instance comes either from inflate,
 * which builds the view tree and hands it to bind, or from bind called directly on a tree that
 * already exists. bind checks every required child by id and constructs the object only after all
 * of them are found, so each public field is non-null once an instance exists. The fields are
 * final, so a binding always points at the same views.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityAddNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final EditText ecardNo;

  /**
   * Typed as SecurityEditText, so the view with id ecard_pass must be that class or a subclass;
   * the generic lookup assigns it without any other type check.
   */
  @NonNull
  public final SecurityEditText ecardPass;

  @NonNull
  public final ImageView ecardnoClear;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView passwordTitle;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument was
   * found.
   */
  private ActivityAddNewCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView cardTitle, @NonNull EditText ecardNo, @NonNull SecurityEditText ecardPass,
      @NonNull ImageView ecardnoClear, @NonNull LinearLayout llPwd,
      @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cardTitle = cardTitle;
    this.ecardNo = ecardNo;
    this.ecardPass = ecardPass;
    this.ecardnoClear = ecardnoClear;
    this.llPwd = llPwd;
    this.passwordTitle = passwordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that the inflated root, not the parent, is
    // returned; a non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_new_card, parent, false);
    // The root is attached by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewCardBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the labeled block with id still set to
    // that resource; if both card_title and ll_pwd are absent, only card_title is reported.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.ecard_no;
      EditText ecardNo = ViewBindings.findChildViewById(rootView, id);
      if (ecardNo == null) {
        break missingId;
      }

      id = R.id.ecard_pass;
      SecurityEditText ecardPass = ViewBindings.findChildViewById(rootView, id);
      if (ecardPass == null) {
        break missingId;
      }

      id = R.id.ecardno_clear;
      ImageView ecardnoClear = ViewBindings.findChildViewById(rootView, id);
      if (ecardnoClear == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActivityAddNewCardBinding((LinearLayout) rootView, btnBind, cardTitle, ecardNo,
          ecardPass, ecardnoClear, llPwd, passwordTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_ecard_mail layout, whose root is a LinearLayout, exposing three required
 * children: the btn_ok text view, the edit_mail input and the mail_clear image. Inflation and
 * binding run in sequence: inflate builds the tree, then bind looks up each child in that order
 * and returns the binding, or throws naming the first one missing.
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

import com.norvidor.xingye.R;

public final class ActivityEcardMailBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText editMail;

  @NonNull
  public final ImageView mailClear;

  /**
   * Private so only bind, after its null checks, can create an instance.
   */
  private ActivityEcardMailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText editMail, @NonNull ImageView mailClear) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editMail = editMail;
    this.mailClear = mailClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcardMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcardMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root view for bind; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_ecard_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcardMailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // With btn_ok and mail_clear both missing, the sequence stops here and the message names
      // btn_ok.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_mail;
      EditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.mail_clear;
      ImageView mailClear = ViewBindings.findChildViewById(rootView, id);
      if (mailClear == null) {
        break missingId;
      }

      return new ActivityEcardMailBinding((LinearLayout) rootView, btnOk, editMail, mailClear);
    }
    // Uses the ID from the step that failed, giving a name like com.norvidor.xingye:id/mail_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

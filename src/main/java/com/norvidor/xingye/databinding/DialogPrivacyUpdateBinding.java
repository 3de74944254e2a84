/*
 * Binds the views of the dialog_privacy_update layout, whose root is a CardView, to typed public
 * fields built from AppCompat and CardView widgets. Both inflate methods end in bind, which also
 * accepts an already inflated root. bind looks up each required child in turn and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only runs when
 * every lookup succeeds, so each field of a returned instance is non-null.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other dialog bindings here, this root is a CardView, and
   * getRoot exposes it with that narrower type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final LinearLayoutCompat tvDialogDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only path to an instance is bind and its per-view checks.
   */
  private DialogPrivacyUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnDisagree,
      @NonNull AppCompatTextView tvContent, @NonNull LinearLayoutCompat tvDialogDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.tvDialogDescription = tvDialogDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to pick layout params. Attachment is a separate addView step, and a
    // true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just searched for, which the failure path below relies
    // on.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      // tvDialogDescription is typed as LinearLayoutCompat, so a view with this id of another
      // class throws ClassCastException at this assignment.
      LinearLayoutCompat tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new DialogPrivacyUpdateBinding((CardView) rootView, btnAgree, btnDisagree, tvContent,
          tvDialogDescription, tvTitle);
    }
    // Example: if btn_agree is present but btn_disagree is absent, id holds R.id.btn_disagree, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout dialog_signature, a ConstraintLayout root with two AppCompatButtons, an
 * AppCompatImageView, a SignatureView, an AppCompatTextView and a plain View. bind looks up the
 * six children in the order btn_clear, btn_submit, iv_close, sv_signature, tv_tips, v_line. It
 * constructs the instance only when every lookup succeeds, so code that uses the fields never has
 * to check them for null. Both inflate overloads reach the same bind.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.SignatureView;
import com.norvidor.xingye.R;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SignatureView svSignature;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Declared as plain View, so any view class carrying the ID v_line satisfies the lookup and no
   * cast to a subtype is applied.
   */
  @NonNull
  public final View vLine;

  private DialogSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatImageView ivClose, @NonNull SignatureView svSignature,
      @NonNull AppCompatTextView tvTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.svSignature = svSignature;
    this.tvTips = tvTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached root, no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sv_signature;
      // The generic result is cast to SignatureView at this assignment, so a view with ID
      // sv_signature of another class throws ClassCastException instead of being skipped.
      SignatureView svSignature = ViewBindings.findChildViewById(rootView, id);
      if (svSignature == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogSignatureBinding((ConstraintLayout) rootView, btnClear, btnSubmit, ivClose,
          svSignature, tvTips, vLine);
    }
    // Only the first missing ID reaches the message: if btn_clear and btn_submit exist but
    // iv_close does not, the later three are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

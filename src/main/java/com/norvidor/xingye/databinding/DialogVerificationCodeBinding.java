/*
 * Wraps the dialog_verification_code layout, whose ConstraintLayout root holds an edit text, an
 * image view, three buttons, a nested ConstraintLayout and two children typed only as View.
 * inflate builds the tree and defers to bind. bind resolves all eight children by id before
 * constructing the binding, so a caller receives either a binding with every field set or an
 * exception. Callers reach each child through these final fields and the root through getRoot.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnRefreshVerifyCode;

  @NonNull
  public final ConstraintLayout clVerifiy;

  /**
   * Looked up as a plain View, so no widget-specific API is available through this field without a
   * cast.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final AppCompatImageView ivVerifyCode;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatEditText verifyCode;

  private DialogVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btnRefreshVerifyCode, @NonNull ConstraintLayout clVerifiy,
      @NonNull View divide, @NonNull AppCompatImageView ivVerifyCode, @NonNull View line,
      @NonNull AppCompatEditText verifyCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnRefreshVerifyCode = btnRefreshVerifyCode;
    this.clVerifiy = clVerifiy;
    this.divide = divide;
    this.ivVerifyCode = ivVerifyCode;
    this.line = line;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params suited to that
    // parent. The decision to add it stays with attachToParent below, and the value returned is
    // always the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first missing id. If btn_confirm and line were
    // both absent, id holds btn_confirm when the block is left, and the message names only that
    // one.
    missingId: {
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }

      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }

      AppCompatButton btnRefreshVerifyCode = ViewBindings.findChildViewById(rootView, R.id.btn_refresh_verify_code);
      if (btnRefreshVerifyCode == null) {
        id = R.id.btn_refresh_verify_code;
        break missingId;
      }

      ConstraintLayout clVerifiy = ViewBindings.findChildViewById(rootView, R.id.cl_verifiy);
      if (clVerifiy == null) {
        id = R.id.cl_verifiy;
        break missingId;
      }

      View divide = ViewBindings.findChildViewById(rootView, R.id.divide);
      if (divide == null) {
        id = R.id.divide;
        break missingId;
      }

      AppCompatImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, R.id.iv_verify_code);
      if (ivVerifyCode == null) {
        id = R.id.iv_verify_code;
        break missingId;
      }

      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      AppCompatEditText verifyCode = ViewBindings.findChildViewById(rootView, R.id.verify_code);
      if (verifyCode == null) {
        id = R.id.verify_code;
        break missingId;
      }

      // Each field is set exactly once here from a non-null lookup result.
      return new DialogVerificationCodeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnRefreshVerifyCode, clVerifiy, divide, ivVerifyCode, line, verifyCode);
    }
    // The numeric id is mapped back to its resource name, so the exception text identifies which
    // child of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

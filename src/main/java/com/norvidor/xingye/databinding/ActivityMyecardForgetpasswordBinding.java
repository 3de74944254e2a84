/*
 * Binds the e-card forgot-password form under a LinearLayout root: three EditTexts, a
 * SecurityEditText, a code TextView, a next-step Button and a RelativeLayout. Both inflate
 * overloads end in bind. bind checks the seven ids one by one and constructs the binding only once
 * all are present, so every public field of any instance is non-null. A missing id ends binding
 * with a NullPointerException that carries its resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityMyecardForgetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final EditText editEcardIdno;

  /**
   * Typed as the custom SecurityEditText, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final SecurityEditText editEcardSafetyno;

  @NonNull
  public final EditText editEcardVerifycode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final RelativeLayout safelyView;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityMyecardForgetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeGet, @NonNull EditText editEcardIdno,
      @NonNull SecurityEditText editEcardSafetyno, @NonNull EditText editEcardVerifycode,
      @NonNull EditText editName, @NonNull Button nextStep, @NonNull RelativeLayout safelyView) {
    this.rootView = rootView;
    this.codeGet = codeGet;
    this.editEcardIdno = editEcardIdno;
    this.editEcardSafetyno = editEcardSafetyno;
    this.editEcardVerifycode = editEcardVerifycode;
    this.editName = editName;
    this.nextStep = nextStep;
    this.safelyView = safelyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyecardForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyecardForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the explicit addView below is the
    // only attachment. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myecard_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyecardForgetpasswordBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first null. For example, with edit_name missing,
    // the four earlier views are found, then the block exits with id set to R.id.edit_name.
    missingId: {
      id = R.id.code_get;
      TextView codeGet = ViewBindings.findChildViewById(rootView, id);
      if (codeGet == null) {
        break missingId;
      }

      id = R.id.edit_ecard_idno;
      EditText editEcardIdno = ViewBindings.findChildViewById(rootView, id);
      if (editEcardIdno == null) {
        break missingId;
      }

      id = R.id.edit_ecard_safetyno;
      // Assigning to SecurityEditText casts the found view, so a plain EditText with this id would
      // throw ClassCastException rather than count as missing.
      SecurityEditText editEcardSafetyno = ViewBindings.findChildViewById(rootView, id);
      if (editEcardSafetyno == null) {
        break missingId;
      }

      id = R.id.edit_ecard_verifycode;
      EditText editEcardVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (editEcardVerifycode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.next_step;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.safely_view;
      RelativeLayout safelyView = ViewBindings.findChildViewById(rootView, id);
      if (safelyView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityMyecardForgetpasswordBinding((LinearLayout) rootView, codeGet,
          editEcardIdno, editEcardSafetyno, editEcardVerifycode, editName, nextStep, safelyView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

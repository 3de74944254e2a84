/*
 * Gives typed access to the eight views of the activity_set_login_password layout under a
 * LinearLayout root. They are a Button, a SecurityEditText, two CheckBoxes, two RelativeLayouts
 * and two TextViews. inflate produces the tree without attaching it, adds it to the parent when
 * requested, and passes it to bind. bind looks up every ID in field order and creates the instance
 * only when all eight views are found. Otherwise it throws with the name of the first ID that is
 * absent. The fields are final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivitySetLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final SecurityEditText editPassword;

  @NonNull
  public final CheckBox loginPasswordCheckbox;

  @NonNull
  public final CheckBox registerAgreeCheckbox;

  @NonNull
  public final RelativeLayout registerAgreeCheckboxLayout;

  @NonNull
  public final TextView registerPromise;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvPhone;

  private ActivitySetLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull SecurityEditText editPassword,
      @NonNull CheckBox loginPasswordCheckbox, @NonNull CheckBox registerAgreeCheckbox,
      @NonNull RelativeLayout registerAgreeCheckboxLayout, @NonNull TextView registerPromise,
      @NonNull RelativeLayout rlPassword, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editPassword = editPassword;
    this.loginPasswordCheckbox = loginPasswordCheckbox;
    this.registerAgreeCheckbox = registerAgreeCheckbox;
    this.registerAgreeCheckboxLayout = registerAgreeCheckboxLayout;
    this.registerPromise = registerPromise;
    this.rlPassword = rlPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attaching returns a detached root whose placement is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attaching here, so the root is added to the
    // parent at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
    if (attachToParent) {
      // This dereferences parent without a check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding its ID, which skips the constructor and
    // leads to the exception below. For example, if edit_password were absent, btn_finish would
    // already have been found, and edit_password would be the name reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_password;
      // findChildViewById is generic, so the result is typed from this declaration. A view with
      // this ID of another class fails with a ClassCastException at this assignment, not with the
      // missing-view exception.
      SecurityEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.login_password_checkbox;
      CheckBox loginPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox;
      CheckBox registerAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.register_agree_checkbox_layout;
      // This container and the register_agree_checkbox inside it are separate lookups, so both IDs
      // must exist for binding to succeed.
      RelativeLayout registerAgreeCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.register_promise;
      TextView registerPromise = ViewBindings.findChildViewById(rootView, id);
      if (registerPromise == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, matching the type
      // of getRoot().
      return new ActivitySetLoginPasswordBinding((LinearLayout) rootView, btnFinish, editPassword,
          loginPasswordCheckbox, registerAgreeCheckbox, registerAgreeCheckboxLayout,
          registerPromise, rlPassword, tvPhone);
    }
    // The resource name is built only on the failure path, from the ID left in id by the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_add_family_input_phone layout to typed fields: a LinearLayout root holding an
 * add button, a phone EditText and a select-phone container. inflate leads to bind, which finds
 * the three views in order and calls the private constructor only when each exists. Otherwise it
 * throws, naming the missing id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAddFamilyInputPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFamily;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout layoutSelectPhone;

  private ActivityAddFamilyInputPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddFamily, @NonNull EditText editPhone,
      @NonNull LinearLayout layoutSelectPhone) {
    this.rootView = rootView;
    this.btnAddFamily = btnAddFamily;
    this.editPhone = editPhone;
    this.layoutSelectPhone = layoutSelectPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places getRoot() on screen itself.
   */
  @NonNull
  public static ActivityAddFamilyInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_input_phone, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyInputPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If edit_phone is missing, btn_add_family was already found and the break leaves id set to
    // edit_phone, which is what the message reports.
    missingId: {
      id = R.id.btn_add_family;
      Button btnAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFamily == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layout_select_phone;
      LinearLayout layoutSelectPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPhone == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAddFamilyInputPhoneBinding((LinearLayout) rootView, btnAddFamily,
          editPhone, layoutSelectPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

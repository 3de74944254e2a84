/*
 * Binds the activity_update_family_phone layout: its LinearLayout root, an ImageView at
 * clear_context and an EditText at edit_phone. Both inflate overloads lead into bind. bind
 * resolves the ids in order and either returns a binding with every field set or throws, naming
 * the first id it could not find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityUpdateFamilyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText editPhone;

  private ActivityUpdateFamilyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearContext, @NonNull EditText editPhone) {
    this.rootView = rootView;
    this.clearContext = clearContext;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the view joins parent below only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_update_family_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFamilyPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clear_context;
      ImageView clearContext = ViewBindings.findChildViewById(rootView, id);
      if (clearContext == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException
      // here, after both lookups have passed.
      return new ActivityUpdateFamilyPhoneBinding((LinearLayout) rootView, clearContext, editPhone);
    }
    // id holds the last id tried, so the message names clear_context or edit_phone, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

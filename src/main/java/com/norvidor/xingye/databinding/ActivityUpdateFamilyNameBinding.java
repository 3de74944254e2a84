/*
 * Binds the activity_update_family_name layout: a LinearLayout root with an ImageView at
 * clear_context and an EditText at modidy_name. bind checks the two ids in that order and throws a
 * NullPointerException carrying the resource name of the first missing one. A binding that exists
 * therefore always holds both views.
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

public final class ActivityUpdateFamilyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText modidyName;

  private ActivityUpdateFamilyNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearContext, @NonNull EditText modidyName) {
    this.rootView = rootView;
    this.clearContext = clearContext;
    this.modidyName = modidyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFamilyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFamilyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_family_name, parent, false);
    // Attaching is done here rather than by the inflater; with attachToParent true, a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFamilyNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clear_context;
      ImageView clearContext = ViewBindings.findChildViewById(rootView, id);
      if (clearContext == null) {
        break missingId;
      }

      // If clear_context was found but this lookup fails, id still equals R.id.modidy_name at the
      // break, so the message names modidy_name.
      id = R.id.modidy_name;
      EditText modidyName = ViewBindings.findChildViewById(rootView, id);
      if (modidyName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException here
      // even when both children were found.
      return new ActivityUpdateFamilyNameBinding((LinearLayout) rootView, clearContext, modidyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

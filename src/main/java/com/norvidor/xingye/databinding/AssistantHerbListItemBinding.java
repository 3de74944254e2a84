/*
 * Binds the assistant_herb_list_item layout, a RelativeLayout root with the medication_no and
 * medication_type TextViews, into final fields. inflate creates the tree and delegates to bind.
 * bind locates both TextViews in that order and builds the binding only once both are present; a
 * missing one raises a NullPointerException carrying its resource name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class AssistantHerbListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView medicationNo;

  @NonNull
  public final TextView medicationType;

  private AssistantHerbListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView medicationNo, @NonNull TextView medicationType) {
    this.rootView = rootView;
    this.medicationNo = medicationNo;
    this.medicationType = medicationType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to add to a container when inflate was
    // not asked to attach it.
    return rootView;
  }

  @NonNull
  public static AssistantHerbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantHerbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.assistant_herb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantHerbListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.medication_no;
      TextView medicationNo = ViewBindings.findChildViewById(rootView, id);
      if (medicationNo == null) {
        break missingId;
      }

      id = R.id.medication_type;
      TextView medicationType = ViewBindings.findChildViewById(rootView, id);
      if (medicationType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AssistantHerbListItemBinding((RelativeLayout) rootView, medicationNo,
          medicationType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the typed reference for the medical_type_item layout, whose RelativeLayout root holds one
 * required text view, type_name. inflate builds the layout and hands it to bind, which returns an
 * instance or throws if that view is absent.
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

public final class MedicalTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView typeName;

  /**
   * Only bind calls this, after it has confirmed typeName is non-null.
   */
  private MedicalTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens after inflation, so the item
    // root is what gets bound.
    View root = inflater.inflate(R.layout.medical_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // With a single lookup, a failure always reports R.id.type_name.
      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new MedicalTypeItemBinding((RelativeLayout) rootView, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the medical fee-type dialog layout, whose single required child is a ListView, to a typed
 * holder. Both inflate overloads end in bind, which throws if the list is absent, so the holder is
 * only built from a complete layout.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogMedicalFeetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView medicalFeetypeListview;

  private DialogMedicalFeetypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView medicalFeetypeListview) {
    this.rootView = rootView;
    this.medicalFeetypeListview = medicalFeetypeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicalFeetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used only for layout parameters during inflation. The root is
   * added to it afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogMedicalFeetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_medical_feetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicalFeetypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.medical_feetype_listview;
      ListView medicalFeetypeListview = ViewBindings.findChildViewById(rootView, id);
      if (medicalFeetypeListview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogMedicalFeetypeBinding((LinearLayout) rootView, medicalFeetypeListview);
    }
    // Resolves the numeric id to its resource name, so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

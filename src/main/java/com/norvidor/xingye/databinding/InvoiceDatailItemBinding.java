/*
 * Gives typed access to the two text views of the invoice detail item, disease_name and
 * lable_text, under a LinearLayout root. Callers get an instance only through inflate or bind.
 * bind throws NullPointerException naming the first of the two ids it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class InvoiceDatailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseName;

  @NonNull
  public final TextView lableText;

  private InvoiceDatailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diseaseName, @NonNull TextView lableText) {
    this.rootView = rootView;
    this.diseaseName = diseaseName;
    this.lableText = lableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDatailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDatailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind, while parent can
    // still supply layout parameters.
    View root = inflater.inflate(R.layout.invoice_datail_item, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDatailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both ids are missing, the break leaves id at R.id.disease_name, so only that view is
      // named.
      id = R.id.disease_name;
      TextView diseaseName = ViewBindings.findChildViewById(rootView, id);
      if (diseaseName == null) {
        break missingId;
      }

      id = R.id.lable_text;
      TextView lableText = ViewBindings.findChildViewById(rootView, id);
      if (lableText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new InvoiceDatailItemBinding((LinearLayout) rootView, diseaseName, lableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

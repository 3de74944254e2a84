/*
 * Binds patient_choose_footer, a LinearLayout root with two TextViews, btnAdd and textRemark.
 * inflate creates the tree and passes it to bind, which checks both IDs in order. Either every
 * field is set or a NullPointerException names the first absent view.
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

public final class PatientChooseFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView textRemark;

  private PatientChooseFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView textRemark) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.textRemark = textRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientChooseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the footer is built detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientChooseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below; attachToParent set to true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.patient_choose_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientChooseFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it pointing at the view that was not found.
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new PatientChooseFooterBinding((LinearLayout) rootView, btnAdd, textRemark);
    }
    // Reached only through a break; the resource name for id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

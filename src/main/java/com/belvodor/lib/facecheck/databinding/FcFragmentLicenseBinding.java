/*
 * Gives the agreement page typed access to its four child views. inflate creates the layout and
 * passes its root to bind. bind finds the back image, the start button, the agreement check box
 * and the agreement text by id, and builds the binding only when all of them exist.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

/**
 * Binding for fc_fragment_license, the agreement page of LicenseFragment.
 */
public final class FcFragmentLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack is typed as an ImageView, not a Button, so only ImageView members are available on it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnStartGather;

  @NonNull
  public final CheckBox cbReadAgree;

  @NonNull
  public final TextView tvFaceAgreement;

  private FcFragmentLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnStartGather, @NonNull CheckBox cbReadAgree, @NonNull TextView tvFaceAgreement) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartGather = btnStartGather;
    this.cbReadAgree = cbReadAgree;
    this.tvFaceAgreement = tvFaceAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcFragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcFragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout parameters, but it is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fc_fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcFragmentLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Each failed lookup breaks out with id still holding that view's
    // id, so the first missing view is the one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start_gather;
      Button btnStartGather = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGather == null) {
        break missingId;
      }

      id = R.id.cb_read_agree;
      CheckBox cbReadAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbReadAgree == null) {
        break missingId;
      }

      id = R.id.tv_face_agreement;
      TextView tvFaceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAgreement == null) {
        break missingId;
      }

      // If a view has all the expected children but is not a ConstraintLayout, the cast here fails
      // with a ClassCastException.
      return new FcFragmentLicenseBinding((ConstraintLayout) rootView, btnBack, btnStartGather, cbReadAgree, tvFaceAgreement);
    }
    // The error message gives the missing id as a resource name, such as package:id/cb_read_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_child_school layout and exposes its four AppCompatButtons as final fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each button by id
 * and builds the binding only when all four exist; otherwise it throws and names the first missing
 * id. The root is cast to ConstraintLayout, which the layout's top element must match.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogChildSchoolBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEditSchoolName;

  @NonNull
  public final AppCompatButton btnGraduated;

  @NonNull
  public final AppCompatButton btnNotGoingToSchool;

  /**
   * Only bind calls this constructor, once all four buttons have been resolved.
   */
  private DialogChildSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnEditSchoolName,
      @NonNull AppCompatButton btnGraduated, @NonNull AppCompatButton btnNotGoingToSchool) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEditSchoolName = btnEditSchoolName;
    this.btnGraduated = btnGraduated;
    this.btnNotGoingToSchool = btnNotGoingToSchool;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a container, so the returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching stays off here so the inflater returns
    // the layout root, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_child_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildSchoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, and a null result breaks out immediately. The
      // first missing button in this order is the one reported, so if only btn_graduated were
      // absent, btn_graduated is named.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_edit_school_name;
      AppCompatButton btnEditSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSchoolName == null) {
        break missingId;
      }

      id = R.id.btn_graduated;
      AppCompatButton btnGraduated = ViewBindings.findChildViewById(rootView, id);
      if (btnGraduated == null) {
        break missingId;
      }

      id = R.id.btn_not_going_to_school;
      AppCompatButton btnNotGoingToSchool = ViewBindings.findChildViewById(rootView, id);
      if (btnNotGoingToSchool == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException for any other kind of root.
      return new DialogChildSchoolBinding((ConstraintLayout) rootView, btnCancel,
          btnEditSchoolName, btnGraduated, btnNotGoingToSchool);
    }
    // Only a break reaches this point. id names the button that was not found, and getResourceName
    // gives its package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

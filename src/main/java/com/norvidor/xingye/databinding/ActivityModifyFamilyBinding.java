/*
 * Binds the family editing layout, a ConstraintLayout root holding an AppCompatButton, a
 * ConstraintLayout Group, two RecyclerViews, an androidx Toolbar and a plain View, to typed
 * fields. The inflate overloads create the view tree and pass its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves the six children in order and builds the binding
 * only if all are present; otherwise it throws on the first missing ID.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * 编辑家庭信息
 */
public final class ActivityModifyFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * A ConstraintLayout Group is a helper View with its own ID, so it is looked up and required
   * like any other child.
   */
  @NonNull
  public final Group gBottom;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * Typed as the androidx Toolbar, so the layout must use that class for
   * tl_modify_family_information, or the lookup's cast fails.
   */
  @NonNull
  public final Toolbar tlModifyFamilyInformation;

  @NonNull
  public final View vBottom;

  private ActivityModifyFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull Group gBottom, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPhotos, @NonNull Toolbar tlModifyFamilyInformation,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gBottom = gBottom;
    this.rvInfo = rvInfo;
    this.rvPhotos = rvPhotos;
    this.tlModifyFamilyInformation = tlModifyFamilyInformation;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given. The root is added below only if
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If rv_photos is missing, btn_submit,
    // g_bottom and rv_info resolve, the fourth check breaks, and id still holds R.id.rv_photos for
    // the message.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Group gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tl_modify_family_information;
      Toolbar tlModifyFamilyInformation = ViewBindings.findChildViewById(rootView, id);
      if (tlModifyFamilyInformation == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new ActivityModifyFamilyBinding((ConstraintLayout) rootView, btnSubmit, gBottom,
          rvInfo, rvPhotos, tlModifyFamilyInformation, vBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

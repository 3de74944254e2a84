/*
 * Gives typed access to the activity_family_information layout: a ConstraintLayout root, a submit
 * button, a constraint Group, two RecyclerViews, a Toolbar and a bottom view. Both inflate
 * overloads delegate to bind, which resolves the six ids in order and creates the binding only
 * when every one is found. A missing id stops the lookups and raises a NullPointerException naming
 * that resource.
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

public final class ActivityFamilyInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The ConstraintLayout Group is looked up by id like any other child, so it must exist under
   * this id even though it draws nothing itself.
   */
  @NonNull
  public final Group gBottom;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * This is the androidx.appcompat Toolbar and not android.widget.Toolbar; the lookup result is
   * assigned to this type, so the layout must use the appcompat class or binding throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar tlInviteDownloadApp;

  @NonNull
  public final View vBottom;

  private ActivityFamilyInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull Group gBottom, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPhotos, @NonNull Toolbar tlInviteDownloadApp,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gBottom = gBottom;
    this.rvInfo = rvInfo;
    this.rvPhotos = rvPhotos;
    this.tlInviteDownloadApp = tlInviteDownloadApp;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so bind always receives the inflated root. addView
    // is then called on parent when attachToParent is true, so a null parent is not allowed in
    // that case.
    View root = inflater.inflate(R.layout.activity_family_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInformationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order is btn_submit, g_bottom, rv_info, rv_photos, tl_invite_download_app, v_bottom; only
    // the first missing id in that order is reported.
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

      id = R.id.tl_invite_download_app;
      Toolbar tlInviteDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (tlInviteDownloadApp == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, as returned by getRoot.
      return new ActivityFamilyInformationBinding((ConstraintLayout) rootView, btnSubmit, gBottom,
          rvInfo, rvPhotos, tlInviteDownloadApp, vBottom);
    }
    // id still holds the failed lookup, which getResourceName turns into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

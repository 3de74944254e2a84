/*
 * Holds typed references to a ConstraintLayout root and eleven required children, including a
 * Toolbar, a RecyclerView, a ConstraintLayout Group, an edit field, text views and three views
 * typed only as View. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks each child up by id in the constructor's parameter order and constructs the binding
 * only when all are present. The first missing child stops the search and raises a
 * NullPointerException naming its resource.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityDeleteFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * A ConstraintLayout Group is a helper view; changing its visibility applies to the views it
   * references within the same ConstraintLayout.
   */
  @NonNull
  public final Group gBottom;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final Toolbar tlInviteDownloadApp;

  @NonNull
  public final AppCompatTextView tvFamilyName;

  @NonNull
  public final AppCompatTextView tvFamilyNameTitle;

  /**
   * Typed as AppCompatEditText, so it is an editable field, unlike the other tv-prefixed members,
   * which are AppCompatTextViews.
   */
  @NonNull
  public final AppCompatEditText tvReasonDesc;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  /**
   * The three v-prefixed fields are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vFamilyName;

  @NonNull
  public final View vReason;

  private ActivityDeleteFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull Group gBottom, @NonNull RecyclerView rvPhotos,
      @NonNull Toolbar tlInviteDownloadApp, @NonNull AppCompatTextView tvFamilyName,
      @NonNull AppCompatTextView tvFamilyNameTitle, @NonNull AppCompatEditText tvReasonDesc,
      @NonNull AppCompatTextView tvReasonTitle, @NonNull View vBottom, @NonNull View vFamilyName,
      @NonNull View vReason) {
    // Private, so instances come only from bind, after every lookup has returned non-null.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gBottom = gBottom;
    this.rvPhotos = rvPhotos;
    this.tlInviteDownloadApp = tlInviteDownloadApp;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNameTitle = tvFamilyNameTitle;
    this.tvReasonDesc = tvReasonDesc;
    this.tvReasonTitle = tvReasonTitle;
    this.vBottom = vBottom;
    this.vFamilyName = vFamilyName;
    this.vReason = vReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on inflation; the optional addView below attaches instead and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteFamilyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block routes every failed lookup to the error path with id still holding the
    // failing id. For example, if rv_photos is missing, btn_submit and g_bottom have already been
    // found and the message names rv_photos.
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

      id = R.id.tv_family_name;
      AppCompatTextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_family_name_title;
      AppCompatTextView tvFamilyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      AppCompatEditText tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // findChildViewById is generic, so these View-typed lookups check only presence. For the
      // typed lookups above, a view of another class would throw ClassCastException at the
      // assignment.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_family_name;
      View vFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (vFamilyName == null) {
        break missingId;
      }

      id = R.id.v_reason;
      View vReason = ViewBindings.findChildViewById(rootView, id);
      if (vReason == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityDeleteFamilyBinding((ConstraintLayout) rootView, btnSubmit, gBottom,
          rvPhotos, tlInviteDownloadApp, tvFamilyName, tvFamilyNameTitle, tvReasonDesc,
          tvReasonTitle, vBottom, vFamilyName, vReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

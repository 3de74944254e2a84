/*
 * Holds typed references to the seven views of the activity_self_preservation layout, whose root
 * is a ConstraintLayout. These are two DrawableLeftCenterButtons, a nested ConstraintLayout, a
 * RecyclerView, a SmartRefreshLayout, a Toolbar and an AppCompatTextView. The inflate overloads
 * inflate without attaching, add the root to the parent when asked, and pass it to bind. bind
 * searches for each ID in the order of the fields and either builds the object with all seven
 * views or throws. In the throw case, the message names the first ID in that order that was not
 * found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.DrawableLeftCenterButton;
import com.norvidor.xingye.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelfPreservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableLeftCenterButton btnAddPeople;

  @NonNull
  public final DrawableLeftCenterButton btnDeletePeople;

  @NonNull
  public final ConstraintLayout clSelfPreservation;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final SmartRefreshLayout srlSelfPreservation;

  @NonNull
  public final Toolbar tlSelfPreservation;

  @NonNull
  public final AppCompatTextView tvAuditTerm;

  private ActivitySelfPreservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableLeftCenterButton btnAddPeople,
      @NonNull DrawableLeftCenterButton btnDeletePeople,
      @NonNull ConstraintLayout clSelfPreservation, @NonNull RecyclerView rvPeople,
      @NonNull SmartRefreshLayout srlSelfPreservation, @NonNull Toolbar tlSelfPreservation,
      @NonNull AppCompatTextView tvAuditTerm) {
    this.rootView = rootView;
    this.btnAddPeople = btnAddPeople;
    this.btnDeletePeople = btnDeletePeople;
    this.clSelfPreservation = clSelfPreservation;
    this.rvPeople = rvPeople;
    this.srlSelfPreservation = srlSelfPreservation;
    this.tlSelfPreservation = tlSelfPreservation;
    this.tvAuditTerm = tvAuditTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfPreservationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag leave the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfPreservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout params here; the attach step is kept
    // separate below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_self_preservation, parent, false);
    if (attachToParent) {
      // parent is not null-checked, so attachToParent must only be true when a parent is supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfPreservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and the first null ends the block. For example, if both
    // rv_people and tv_audit_term were absent, id would hold rv_people and only that name would be
    // reported.
    missingId: {
      id = R.id.btn_add_people;
      DrawableLeftCenterButton btnAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPeople == null) {
        break missingId;
      }

      id = R.id.btn_delete_people;
      DrawableLeftCenterButton btnDeletePeople = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePeople == null) {
        break missingId;
      }

      id = R.id.cl_self_preservation;
      // This ConstraintLayout is a separate view found under rootView by ID, distinct from the
      // root, which is also a ConstraintLayout.
      ConstraintLayout clSelfPreservation = ViewBindings.findChildViewById(rootView, id);
      if (clSelfPreservation == null) {
        break missingId;
      }

      id = R.id.rv_people;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.srl_self_preservation;
      SmartRefreshLayout srlSelfPreservation = ViewBindings.findChildViewById(rootView, id);
      if (srlSelfPreservation == null) {
        break missingId;
      }

      id = R.id.tl_self_preservation;
      Toolbar tlSelfPreservation = ViewBindings.findChildViewById(rootView, id);
      if (tlSelfPreservation == null) {
        break missingId;
      }

      id = R.id.tv_audit_term;
      AppCompatTextView tvAuditTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTerm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another type fails here rather than at a lookup.
      return new ActivitySelfPreservationBinding((ConstraintLayout) rootView, btnAddPeople,
          btnDeletePeople, clSelfPreservation, rvPeople, srlSelfPreservation, tlSelfPreservation,
          tvAuditTerm);
    }
    // The int ID saved by the last lookup is turned into its resource name so the exception text
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

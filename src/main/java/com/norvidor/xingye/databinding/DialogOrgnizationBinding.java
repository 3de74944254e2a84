/*
 * Binds the dialog_orgnization layout, a ConstraintLayout with a title view, a clearable field for
 * an organization name, a RecyclerView list, a save TextView and a titlebar. inflate produces the
 * view tree and passes it to bind. bind finds the five children by id, in order, before building
 * the binding. If any of them is absent, bind throws instead of returning.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ClearableEditText;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

public final class DialogOrgnizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextDrawableView commTitle;

  @NonNull
  public final ClearableEditText edtOrganizationName;

  @NonNull
  public final RecyclerView rvOrganization;

  @NonNull
  public final TextView saveMessgae;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titlebar;

  private DialogOrgnizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawableView commTitle, @NonNull ClearableEditText edtOrganizationName,
      @NonNull RecyclerView rvOrganization, @NonNull TextView saveMessgae,
      @NonNull View titlebar) {
    this.rootView = rootView;
    this.commTitle = commTitle;
    this.edtOrganizationName = edtOrganizationName;
    this.rvOrganization = rvOrganization;
    this.saveMessgae = saveMessgae;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrgnizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgnizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attachment happens on the next lines, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_orgnization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgnizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so on a break id names the first missing view. For
    // example, with comm_title present but edt_organization_name absent, the message gives the
    // resource name of edt_organization_name and the remaining three lookups are skipped.
    missingId: {
      id = R.id.comm_title;
      TextDrawableView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.edt_organization_name;
      ClearableEditText edtOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (edtOrganizationName == null) {
        break missingId;
      }

      id = R.id.rv_organization;
      RecyclerView rvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganization == null) {
        break missingId;
      }

      id = R.id.save_messgae;
      TextView saveMessgae = ViewBindings.findChildViewById(rootView, id);
      if (saveMessgae == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new DialogOrgnizationBinding((ConstraintLayout) rootView, commTitle, edtOrganizationName,
          rvOrganization, saveMessgae, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_base, a RelativeLayout holding a container, a loading panel with its text, a
 * CustomerToast view and an included title bar. bind resolves each child by id in field order and
 * stops at the first missing one, naming it in the exception. The title bar child is handed to
 * TitlebarNormalBinding.bind, so callers get a nested binding. activityRoot is the root view
 * itself.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.CustomerToast;
import com.norvidor.xingye.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RelativeLayout activityLoading;

  @NonNull
  public final RelativeLayout activityRoot;

  /**
   * A nested binding for the included title bar layout rather than a plain view, built from the
   * child found under R.id.activity_titlebar.
   */
  @NonNull
  public final TitlebarNormalBinding activityTitlebar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CustomerToast viewToast;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull RelativeLayout activityLoading,
      @NonNull RelativeLayout activityRoot, @NonNull TitlebarNormalBinding activityTitlebar,
      @NonNull TextView loadingText, @NonNull CustomerToast viewToast) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityLoading = activityLoading;
    this.activityRoot = activityRoot;
    this.activityTitlebar = activityTitlebar;
    this.loadingText = loadingText;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The first missing id breaks out with id still set, so the report names exactly that child
    // and later children are not searched.
    missingId: {
      id = R.id.activity_container;
      RelativeLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_loading;
      RelativeLayout activityLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityLoading == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never be the missing view; it and rootView
      // refer to the same object.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      id = R.id.activity_titlebar;
      View activityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (activityTitlebar == null) {
        break missingId;
      }
      // Any exception thrown inside TitlebarNormalBinding.bind propagates from this call instead
      // of going through the missing-id report below.
      TitlebarNormalBinding binding_activityTitlebar = TitlebarNormalBinding.bind(activityTitlebar);

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.view_toast;
      CustomerToast viewToast = ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public activityRoot
      // field.
      return new ActivityBaseBinding((RelativeLayout) rootView, activityContainer, activityLoading,
          activityRoot, binding_activityTitlebar, loadingText, viewToast);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // loading_text yields a name ending in id/loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

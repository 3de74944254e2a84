/*
 * Binds the activity_autosize_base layout, whose RelativeLayout root holds two RelativeLayouts
 * found by id, a TextView, a CustomerAutoSizeToast and an included title bar. bind looks each
 * child up by id in a fixed order and builds the holder; the title bar is not kept as a raw view
 * but wrapped in its own TitlebarAutosizeNormalBinding, so its children are reached through
 * activityTitlebar. Either every view is present or an exception names the first id not found.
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

import com.norvidor.doctor.view.CustomerAutoSizeToast;
import com.norvidor.xingye.R;

public final class ActivityAutosizeBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RelativeLayout activityLoading;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout activityRoot;

  /**
   * A nested binding rather than a View; its own fields give access to the title bar's children.
   */
  @NonNull
  public final TitlebarAutosizeNormalBinding activityTitlebar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CustomerAutoSizeToast viewToast;

  private ActivityAutosizeBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull RelativeLayout activityLoading,
      @NonNull RelativeLayout activityRoot, @NonNull TitlebarAutosizeNormalBinding activityTitlebar,
      @NonNull TextView loadingText, @NonNull CustomerAutoSizeToast viewToast) {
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
  public static ActivityAutosizeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutosizeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_autosize_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutosizeBaseBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is used directly, with no search and no id update, so it is never reported
      // missing; a root that is not a RelativeLayout throws ClassCastException here, before any
      // later lookup.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      id = R.id.activity_titlebar;
      // Fetched as a plain View because only the nested binding below needs its concrete children.
      View activityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (activityTitlebar == null) {
        break missingId;
      }
      // Hands the title bar's own lookups to its binding class; this runs before loading_text and
      // view_toast are checked.
      TitlebarAutosizeNormalBinding binding_activityTitlebar = TitlebarAutosizeNormalBinding.bind(activityTitlebar);

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.view_toast;
      // findChildViewById is generic, so the result is typed by this assignment; a view of another
      // class under this id fails with ClassCastException.
      CustomerAutoSizeToast viewToast = ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      return new ActivityAutosizeBaseBinding((RelativeLayout) rootView, activityContainer,
          activityLoading, activityRoot, binding_activityTitlebar, loadingText, viewToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_healthdetail_web layout: a RelativeLayout root holding an included title
 * section, a progress bar, a FunctionalWebView, and an error panel with an image and back and
 * reload buttons. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order and throws on the first one missing. The included section is not stored as a raw
 * view but as its own OldVersionTitileBinding, so callers reach its children through that object's
 * fields.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.web.FunctionalWebView;
import com.norvidor.xingye.R;

public final class ActivityHealthdetailWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made by OldVersionTitileBinding.bind from the view found under include_layout.
   */
  @NonNull
  public final OldVersionTitileBinding includeLayout;

  @NonNull
  public final ProgressBar webProgressbar;

  @NonNull
  public final FunctionalWebView webView;

  @NonNull
  public final Button webViewBack;

  @NonNull
  public final RelativeLayout webViewError;

  @NonNull
  public final ImageView webViewErrorImage;

  @NonNull
  public final Button webViewReload;

  private ActivityHealthdetailWebBinding(@NonNull RelativeLayout rootView,
      @NonNull OldVersionTitileBinding includeLayout, @NonNull ProgressBar webProgressbar,
      @NonNull FunctionalWebView webView, @NonNull Button webViewBack,
      @NonNull RelativeLayout webViewError, @NonNull ImageView webViewErrorImage,
      @NonNull Button webViewReload) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.webProgressbar = webProgressbar;
    this.webView = webView;
    this.webViewBack = webViewBack;
    this.webViewError = webViewError;
    this.webViewErrorImage = webViewErrorImage;
    this.webViewReload = webViewReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthdetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthdetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below by hand. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_healthdetail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthdetailWebBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Breaking out of missingId leaves it on the first absent
    // view, which the exception message then names.
    int id;
    missingId: {
      id = R.id.include_layout;
      // Fetched as a plain View because it is wrapped by the nested binding rather than cast to a
      // widget type.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later view such as
      // web_view is missing, this object is dropped when the exception is thrown. Anything thrown
      // inside OldVersionTitileBinding.bind comes out of this line before web_progressbar is
      // checked.
      OldVersionTitileBinding binding_includeLayout = OldVersionTitileBinding.bind(includeLayout);

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The cast requires the view under web_view to be a FunctionalWebView or a subclass. A view
      // of another type there raises a ClassCastException instead of the missing-view exception.
      FunctionalWebView webView = (FunctionalWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_back;
      Button webViewBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (webViewBack == null) {
        break missingId;
      }

      id = R.id.web_view_error;
      RelativeLayout webViewError = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewError == null) {
        break missingId;
      }

      id = R.id.web_view_error_image;
      ImageView webViewErrorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorImage == null) {
        break missingId;
      }

      id = R.id.web_view_reload;
      Button webViewReload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (webViewReload == null) {
        break missingId;
      }

      return new ActivityHealthdetailWebBinding((RelativeLayout) rootView, binding_includeLayout,
          webProgressbar, webView, webViewBack, webViewError, webViewErrorImage, webViewReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the supplement_agreement screen: a LinearLayout root holding a title bar with back image
 * and title text, plus a LollipopFixedWebView. inflate builds the layout and passes it to bind.
 * bind resolves the four views in order and either returns an instance holding them or throws a
 * NullPointerException naming the first missing id. Nothing here loads content into the web view
 * or handles clicks; it only hands back the views.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.web.LollipopFixedWebView;
import com.norvidor.xingye.R;

public final class SupplementAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  /**
   * The web view is typed as LollipopFixedWebView, so a plain WebView under this id would fail the
   * typed assignment in bind rather than be accepted.
   */
  @NonNull
  public final LollipopFixedWebView suppAgreementWebview;

  @NonNull
  public final RelativeLayout titlebar;

  private SupplementAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commTitle, @NonNull LollipopFixedWebView suppAgreementWebview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.suppAgreementWebview = suppAgreementWebview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent. When
    // parent is non-null, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.supplement_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      // The lookup is generic, so the assignment checks the found view against
      // LollipopFixedWebView. A mismatched class throws ClassCastException instead of returning
      // null.
      id = R.id.supp_agreement_webview;
      LollipopFixedWebView suppAgreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (suppAgreementWebview == null) {
        break missingId;
      }

      // The title bar is looked up last, so if both it and the web view are missing, the error
      // names supp_agreement_webview.
      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views. The root cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new SupplementAgreementBinding((LinearLayout) rootView, commBack, commTitle,
          suppAgreementWebview, titlebar);
    }
    // id holds the id of the lookup that returned null, for example R.id.comm_title when the back
    // image exists but the title text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

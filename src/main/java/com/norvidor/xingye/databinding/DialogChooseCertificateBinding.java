/*
 * Binds the dialog_choose_certificate layout, whose only required child is a ListView under a
 * LinearLayout root. A caller inflates through either overload or binds an existing root. bind
 * looks up the list and returns the binding, or throws if the list is not present.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogChooseCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView certificateListview;

  /**
   * Reached only from bind, so certificateListview is never left unset.
   */
  private DialogChooseCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView certificateListview) {
    this.rootView = rootView;
    this.certificateListview = certificateListview;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the returned view is the layout root, and the parent is used only for
    // layout params. Attaching is done by addView.
    View root = inflater.inflate(R.layout.dialog_choose_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // A single lookup: when it fails, the break leaves id equal to certificate_listview.
      id = R.id.certificate_listview;
      ListView certificateListview = ViewBindings.findChildViewById(rootView, id);
      if (certificateListview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new DialogChooseCertificateBinding((LinearLayout) rootView, certificateListview);
    }
    // Turns the missing id into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

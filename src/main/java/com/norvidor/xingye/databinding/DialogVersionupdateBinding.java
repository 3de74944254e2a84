/*
 * Binds the dialog_versionupdate layout to nine typed fields under a LinearLayout root. The fields
 * cover two nested LinearLayout areas, an image view, a progress bar and several text views. The
 * inflate overloads create the view tree and both end in bind, which finds each child by id in
 * declaration order and throws on the first one it cannot find. Both areas are exposed as fields
 * alongside their contents, so a caller can show, hide or fill either one through this single
 * binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogVersionupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateTip;

  /**
   * Typed as LinearLayout. If the layout puts another view type under this id, the typed
   * assignment in bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final LinearLayout versionupdateAlertArea;

  @NonNull
  public final ImageView versionupdateCancel;

  @NonNull
  public final TextView versionupdateCode;

  @NonNull
  public final LinearLayout versionupdateDownloadArea;

  @NonNull
  public final TextView versionupdateDownloadMessage;

  /**
   * The binding never sets this bar's maximum or progress; whatever the layout declares stays in
   * effect until a caller changes it.
   */
  @NonNull
  public final ProgressBar versionupdateDownloadProgressbar;

  @NonNull
  public final TextView versionupdateMessage;

  @NonNull
  public final TextView versionupdateOk;

  private DialogVersionupdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpdateTip, @NonNull LinearLayout versionupdateAlertArea,
      @NonNull ImageView versionupdateCancel, @NonNull TextView versionupdateCode,
      @NonNull LinearLayout versionupdateDownloadArea,
      @NonNull TextView versionupdateDownloadMessage,
      @NonNull ProgressBar versionupdateDownloadProgressbar,
      @NonNull TextView versionupdateMessage, @NonNull TextView versionupdateOk) {
    this.rootView = rootView;
    this.tvUpdateTip = tvUpdateTip;
    this.versionupdateAlertArea = versionupdateAlertArea;
    this.versionupdateCancel = versionupdateCancel;
    this.versionupdateCode = versionupdateCode;
    this.versionupdateDownloadArea = versionupdateDownloadArea;
    this.versionupdateDownloadMessage = versionupdateDownloadMessage;
    this.versionupdateDownloadProgressbar = versionupdateDownloadProgressbar;
    this.versionupdateMessage = versionupdateMessage;
    this.versionupdateOk = versionupdateOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, supplies layout params for the root. Attaching is done separately
    // so that inflate returns the inflated root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_versionupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionupdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup stores its id and breaks out of this labeled block to the throw below;
    // reaching the return means all nine lookups succeeded.
    missingId: {
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, R.id.tv_update_tip);
      if (tvUpdateTip == null) {
        id = R.id.tv_update_tip;
        break missingId;
      }

      LinearLayout versionupdateAlertArea = ViewBindings.findChildViewById(rootView, R.id.versionupdate_alert_area);
      if (versionupdateAlertArea == null) {
        id = R.id.versionupdate_alert_area;
        break missingId;
      }

      ImageView versionupdateCancel = ViewBindings.findChildViewById(rootView, R.id.versionupdate_cancel);
      if (versionupdateCancel == null) {
        id = R.id.versionupdate_cancel;
        break missingId;
      }

      TextView versionupdateCode = ViewBindings.findChildViewById(rootView, R.id.versionupdate_code);
      if (versionupdateCode == null) {
        id = R.id.versionupdate_code;
        break missingId;
      }

      LinearLayout versionupdateDownloadArea = ViewBindings.findChildViewById(rootView, R.id.versionupdate_download_area);
      if (versionupdateDownloadArea == null) {
        id = R.id.versionupdate_download_area;
        break missingId;
      }

      TextView versionupdateDownloadMessage = ViewBindings.findChildViewById(rootView, R.id.versionupdate_download_message);
      if (versionupdateDownloadMessage == null) {
        id = R.id.versionupdate_download_message;
        break missingId;
      }

      ProgressBar versionupdateDownloadProgressbar = ViewBindings.findChildViewById(rootView, R.id.versionupdate_download_progressbar);
      if (versionupdateDownloadProgressbar == null) {
        id = R.id.versionupdate_download_progressbar;
        break missingId;
      }

      TextView versionupdateMessage = ViewBindings.findChildViewById(rootView, R.id.versionupdate_message);
      if (versionupdateMessage == null) {
        id = R.id.versionupdate_message;
        break missingId;
      }

      TextView versionupdateOk = ViewBindings.findChildViewById(rootView, R.id.versionupdate_ok);
      if (versionupdateOk == null) {
        id = R.id.versionupdate_ok;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share the TextView type, so a swap would still compile.
      return new DialogVersionupdateBinding((LinearLayout) rootView, tvUpdateTip,
          versionupdateAlertArea, versionupdateCancel, versionupdateCode, versionupdateDownloadArea,
          versionupdateDownloadMessage, versionupdateDownloadProgressbar, versionupdateMessage,
          versionupdateOk);
    }
    // The missing id is turned into its resource name and appended to the message. A layout
    // lacking versionupdate_ok, for example, fails with text ending in id/versionupdate_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

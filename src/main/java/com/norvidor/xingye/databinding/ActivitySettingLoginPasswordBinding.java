/*
 * Gives typed access to the activity_setting_login_password layout: a LinearLayout root holding a
 * RelativeLayout, a SecurityEditText and a Button. inflate builds the tree and passes its root to
 * bind, which finds the three views in order and throws, naming the first id it cannot find. The
 * fields are fixed once the binding exists.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivitySettingLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPassword;

  /**
   * Typed as SecurityEditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final SecurityEditText settingPassword;

  @NonNull
  public final Button submitbtn;

  private ActivitySettingLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPassword, @NonNull SecurityEditText settingPassword,
      @NonNull Button submitbtn) {
    this.rootView = rootView;
    this.rlPassword = rlPassword;
    this.settingPassword = settingPassword;
    this.submitbtn = submitbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent only supplies layout params; the root is added by
    // hand afterwards and is what bind receives.
    View root = inflater.inflate(R.layout.activity_setting_login_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLoginPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // Lookups stop at the first null: if rl_password is missing, setting_password and submitbtn
    // are never searched, and rl_password is the name reported.
    missingId: {
      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.setting_password;
      // A view with this id that is not a SecurityEditText causes a ClassCastException at this
      // assignment.
      SecurityEditText settingPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views are found.
      return new ActivitySettingLoginPasswordBinding((LinearLayout) rootView, rlPassword,
          settingPassword, submitbtn);
    }
    // Runs only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

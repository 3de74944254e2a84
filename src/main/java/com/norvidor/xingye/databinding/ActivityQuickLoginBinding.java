/*
 * Holds the views of a quick login screen under a ScrollView root: two Buttons, three EditTexts,
 * five ImageViews, three TextViews, one RelativeLayout and one LinearLayout. inflate builds the
 * layout and passes it to bind, which looks up all fifteen required children one by one in a fixed
 * order. Either every view is found and a holder is returned, or the first missing id is turned
 * into its resource name and thrown in a NullPointerException.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityQuickLoginBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRefreshVerifyCode;

  @NonNull
  public final EditText editLoginName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final RelativeLayout layoutLonginAccountText;

  @NonNull
  public final ImageView loginClearnEdittext;

  @NonNull
  public final ImageView loginImagechange;

  @NonNull
  public final EditText loginVerifyCode;

  @NonNull
  public final LinearLayout longinAccountVerifyCode;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final TextView registerCodeGet;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginByPassword;

  /**
   * Takes the root plus the fifteen child views in the same order bind finds them; every one is
   * required.
   */
  private ActivityQuickLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull Button btnRefreshVerifyCode, @NonNull EditText editLoginName,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivVerifyCode, @NonNull RelativeLayout layoutLonginAccountText,
      @NonNull ImageView loginClearnEdittext, @NonNull ImageView loginImagechange,
      @NonNull EditText loginVerifyCode, @NonNull LinearLayout longinAccountVerifyCode,
      @NonNull EditText registerCode, @NonNull TextView registerCodeGet,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginByPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRefreshVerifyCode = btnRefreshVerifyCode;
    this.editLoginName = editLoginName;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivVerifyCode = ivVerifyCode;
    this.layoutLonginAccountText = layoutLonginAccountText;
    this.loginClearnEdittext = loginClearnEdittext;
    this.loginImagechange = loginImagechange;
    this.loginVerifyCode = loginVerifyCode;
    this.longinAccountVerifyCode = longinAccountVerifyCode;
    this.registerCode = registerCode;
    this.registerCodeGet = registerCodeGet;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginByPassword = tvLoginByPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout file are not applied and
    // nothing is attached, so the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is added by hand
    // when attachToParent is true, so it is never added twice.
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break reports the view that failed. For example, with
    // register_code missing, the first eleven views are found, id holds R.id.register_code at the
    // break, and register_code_get and the later views are never searched.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_refresh_verify_code;
      Button btnRefreshVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshVerifyCode == null) {
        break missingId;
      }

      id = R.id.edit_login_name;
      EditText editLoginName = ViewBindings.findChildViewById(rootView, id);
      if (editLoginName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_longin_account_text;
      RelativeLayout layoutLonginAccountText = ViewBindings.findChildViewById(rootView, id);
      if (layoutLonginAccountText == null) {
        break missingId;
      }

      id = R.id.login_clearn_edittext;
      ImageView loginClearnEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginClearnEdittext == null) {
        break missingId;
      }

      id = R.id.login_imagechange;
      ImageView loginImagechange = ViewBindings.findChildViewById(rootView, id);
      if (loginImagechange == null) {
        break missingId;
      }

      id = R.id.login_verify_code;
      EditText loginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCode == null) {
        break missingId;
      }

      id = R.id.longin_account_verify_code;
      // Container views such as this LinearLayout are required too, so removing one from the
      // layout makes bind throw instead of returning.
      LinearLayout longinAccountVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (longinAccountVerifyCode == null) {
        break missingId;
      }

      id = R.id.register_code;
      EditText registerCode = ViewBindings.findChildViewById(rootView, id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.register_code_get;
      TextView registerCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeGet == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_by_password;
      TextView tvLoginByPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPassword == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several neighbours share a type, such as the
      // three EditTexts and five ImageViews, so a swap would still compile.
      return new ActivityQuickLoginBinding((ScrollView) rootView, btnLogin, btnRefreshVerifyCode,
          editLoginName, ivAvatar, ivAvatarFrame, ivVerifyCode, layoutLonginAccountText,
          loginClearnEdittext, loginImagechange, loginVerifyCode, longinAccountVerifyCode,
          registerCode, registerCodeGet, tvLoginAgreement, tvLoginByPassword);
    }
    // Reached only through a break. getResourceName gives the readable name for the int id, and
    // the exception carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

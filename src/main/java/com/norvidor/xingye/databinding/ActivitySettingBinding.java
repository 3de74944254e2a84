/*
 * Gives typed access to the views of the activity_setting layout, so callers use fields instead of
 * looking up each view by id. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up the fifteen child views in a fixed order and creates the instance only when
 * every one is found. Otherwise it throws, naming the first id it could not find. All fields are
 * final and set once in the private constructor, so a binding always points at one inflated tree.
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

import com.norvidor.xingye.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's views.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountMobileno;

  @NonNull
  public final TextView accountMobilenoText;

  @NonNull
  public final TextView accountMobilenoTitle;

  @NonNull
  public final RelativeLayout accountPassword;

  @NonNull
  public final TextView accountPasswordTitle;

  @NonNull
  public final RelativeLayout protocolCertificate;

  @NonNull
  public final TextView settingCache;

  @NonNull
  public final RelativeLayout settingCacheView;

  @NonNull
  public final TextView settingLoginout;

  @NonNull
  public final RelativeLayout settingLogoutView;

  @NonNull
  public final RelativeLayout settingPushView;

  @NonNull
  public final TextView settingVersion;

  @NonNull
  public final RelativeLayout settingVersionview;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final ImageView versionState;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountMobileno, @NonNull TextView accountMobilenoText,
      @NonNull TextView accountMobilenoTitle, @NonNull RelativeLayout accountPassword,
      @NonNull TextView accountPasswordTitle, @NonNull RelativeLayout protocolCertificate,
      @NonNull TextView settingCache, @NonNull RelativeLayout settingCacheView,
      @NonNull TextView settingLoginout, @NonNull RelativeLayout settingLogoutView,
      @NonNull RelativeLayout settingPushView, @NonNull TextView settingVersion,
      @NonNull RelativeLayout settingVersionview, @NonNull TextView textVersion,
      @NonNull ImageView versionState) {
    this.rootView = rootView;
    this.accountMobileno = accountMobileno;
    this.accountMobilenoText = accountMobilenoText;
    this.accountMobilenoTitle = accountMobilenoTitle;
    this.accountPassword = accountPassword;
    this.accountPasswordTitle = accountPasswordTitle;
    this.protocolCertificate = protocolCertificate;
    this.settingCache = settingCache;
    this.settingCacheView = settingCacheView;
    this.settingLoginout = settingLoginout;
    this.settingLogoutView = settingLogoutView;
    this.settingPushView = settingPushView;
    this.settingVersion = settingVersion;
    this.settingVersionview = settingVersionview;
    this.textVersion = textVersion;
    this.versionState = versionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The override narrows the return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout params, and the explicit
    // addView below means bind gets the layout's own root instead of the parent that inflating
    // with true would return.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom. For example, if account_mobileno is present but
      // account_mobileno_text is not, id is left at account_mobileno_text, that name is reported,
      // and no later view is searched.
      id = R.id.account_mobileno;
      // The lookup searches beneath rootView. Its generic return type means a view that has this
      // id but is not a RelativeLayout fails here with ClassCastException rather than coming back
      // as null.
      RelativeLayout accountMobileno = ViewBindings.findChildViewById(rootView, id);
      if (accountMobileno == null) {
        break missingId;
      }

      id = R.id.account_mobileno_text;
      TextView accountMobilenoText = ViewBindings.findChildViewById(rootView, id);
      if (accountMobilenoText == null) {
        break missingId;
      }

      id = R.id.account_mobileno_title;
      TextView accountMobilenoTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountMobilenoTitle == null) {
        break missingId;
      }

      id = R.id.account_password;
      RelativeLayout accountPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountPassword == null) {
        break missingId;
      }

      id = R.id.account_password_title;
      TextView accountPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordTitle == null) {
        break missingId;
      }

      id = R.id.protocol_certificate;
      RelativeLayout protocolCertificate = ViewBindings.findChildViewById(rootView, id);
      if (protocolCertificate == null) {
        break missingId;
      }

      id = R.id.setting_cache;
      TextView settingCache = ViewBindings.findChildViewById(rootView, id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.setting_cache_view;
      RelativeLayout settingCacheView = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheView == null) {
        break missingId;
      }

      id = R.id.setting_loginout;
      TextView settingLoginout = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginout == null) {
        break missingId;
      }

      id = R.id.setting_logout_view;
      RelativeLayout settingLogoutView = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoutView == null) {
        break missingId;
      }

      id = R.id.setting_push_view;
      RelativeLayout settingPushView = ViewBindings.findChildViewById(rootView, id);
      if (settingPushView == null) {
        break missingId;
      }

      id = R.id.setting_version;
      TextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.setting_versionview;
      RelativeLayout settingVersionview = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionview == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.version_state;
      ImageView versionState = ViewBindings.findChildViewById(rootView, id);
      if (versionState == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException instead of producing a binding.
      return new ActivitySettingBinding((LinearLayout) rootView, accountMobileno,
          accountMobilenoText, accountMobilenoTitle, accountPassword, accountPasswordTitle,
          protocolCertificate, settingCache, settingCacheView, settingLoginout, settingLogoutView,
          settingPushView, settingVersion, settingVersionview, textVersion, versionState);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

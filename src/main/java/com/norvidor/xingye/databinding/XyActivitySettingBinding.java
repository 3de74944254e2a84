/*
 * Wraps the settings screen layout, whose root is a RelativeLayout. inflate builds the tree from
 * the xy_activity_setting layout and hands it to bind. bind finds each of twelve required children
 * by id in a fixed order and passes them to the private constructor, whose fields callers then use
 * directly. If a view is missing, bind throws a NullPointerException naming the first absent id
 * and returns nothing.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Created only by bind once every view has been found, so each field is non-null for the life of
 * the instance.
 */
public final class XyActivitySettingBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type; a layout with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout protocolCertificate;

  @NonNull
  public final RelativeLayout protocolUser;

  @NonNull
  public final RelativeLayout rlUserPersonalInfoList;

  @NonNull
  public final RelativeLayout rlUserThirdPartShareList;

  @NonNull
  public final TextView settingCache;

  @NonNull
  public final RelativeLayout settingCacheView;

  @NonNull
  public final TextView settingIcp;

  @NonNull
  public final TextView settingLoginout;

  @NonNull
  public final TextView settingVersion;

  @NonNull
  public final RelativeLayout settingVersionview;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final ImageView versionState;

  /**
   * Private, so every instance passes through the null checks in bind; it copies the root and
   * twelve child views into fields.
   */
  private XyActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout protocolCertificate, @NonNull RelativeLayout protocolUser,
      @NonNull RelativeLayout rlUserPersonalInfoList,
      @NonNull RelativeLayout rlUserThirdPartShareList, @NonNull TextView settingCache,
      @NonNull RelativeLayout settingCacheView, @NonNull TextView settingIcp,
      @NonNull TextView settingLoginout, @NonNull TextView settingVersion,
      @NonNull RelativeLayout settingVersionview, @NonNull TextView textVersion,
      @NonNull ImageView versionState) {
    this.rootView = rootView;
    this.protocolCertificate = protocolCertificate;
    this.protocolUser = protocolUser;
    this.rlUserPersonalInfoList = rlUserPersonalInfoList;
    this.rlUserThirdPartShareList = rlUserThirdPartShareList;
    this.settingCache = settingCache;
    this.settingCacheView = settingCacheView;
    this.settingIcp = settingIcp;
    this.settingLoginout = settingLoginout;
    this.settingVersion = settingVersion;
    this.settingVersionview = settingVersionview;
    this.textVersion = textVersion;
    this.versionState = versionState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView after
   * inflation.
   */
  @NonNull
  public static XyActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build suitable layout parameters, but attaching is left
    // to the next step so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.xy_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing view breaks out of this block, skipping the return, and control falls to the lines
    // that build the error message.
    missingId: {
      // id is updated before each lookup so the value left at a break names the view that failed;
      // with protocol_certificate and protocol_user present but rl_user_personal_info_list absent,
      // the message names rl_user_personal_info_list.
      id = R.id.protocol_certificate;
      RelativeLayout protocolCertificate = ViewBindings.findChildViewById(rootView, id);
      if (protocolCertificate == null) {
        break missingId;
      }

      id = R.id.protocol_user;
      RelativeLayout protocolUser = ViewBindings.findChildViewById(rootView, id);
      if (protocolUser == null) {
        break missingId;
      }

      id = R.id.rl_user_personal_info_list;
      RelativeLayout rlUserPersonalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPersonalInfoList == null) {
        break missingId;
      }

      id = R.id.rl_user_third_part_share_list;
      RelativeLayout rlUserThirdPartShareList = ViewBindings.findChildViewById(rootView, id);
      if (rlUserThirdPartShareList == null) {
        break missingId;
      }

      // setting_cache and setting_cache_view are separate ids with different types, a TextView and
      // a RelativeLayout; each needs a view of a matching class or the assignment throws
      // ClassCastException.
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

      id = R.id.setting_icp;
      TextView settingIcp = ViewBindings.findChildViewById(rootView, id);
      if (settingIcp == null) {
        break missingId;
      }

      id = R.id.setting_loginout;
      TextView settingLoginout = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginout == null) {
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

      // Reached only when all twelve lookups succeed; the RelativeLayout cast is the final check
      // on the root's type.
      return new XyActivitySettingBinding((RelativeLayout) rootView, protocolCertificate,
          protocolUser, rlUserPersonalInfoList, rlUserThirdPartShareList, settingCache,
          settingCacheView, settingIcp, settingLoginout, settingVersion, settingVersionview,
          textVersion, versionState);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

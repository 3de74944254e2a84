/*
 * Binds R.layout.xy_fragment_home, holding its RelativeLayout root and twelve views found by id: a
 * Banner, five image views, two RelativeLayouts, a NestedScrollView, two RecyclerViews and a
 * TextView. Both inflate overloads end in bind, so a binding object exists only when all twelve
 * lookups succeed; otherwise bind throws before any instance is built. The fields are final, so
 * one binding always refers to the same view tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;
import com.youth.banner.Banner;

public final class XyFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final ImageView ivSmzp;

  @NonNull
  public final AppCompatImageView ivTopView;

  @NonNull
  public final RelativeLayout layoutTopMenu;

  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final RecyclerView rvTopMenu;

  @NonNull
  public final TextView tvCityName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order in bind must match this parameter list.
   */
  private XyFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerAd,
      @NonNull ImageView ivKf, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivScan, @NonNull ImageView ivSmzp,
      @NonNull AppCompatImageView ivTopView, @NonNull RelativeLayout layoutTopMenu,
      @NonNull NestedScrollView nsRoot, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContainer, @NonNull RecyclerView rvTopMenu,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivKf = ivKf;
    this.ivLogo = ivLogo;
    this.ivScan = ivScan;
    this.ivSmzp = ivSmzp;
    this.ivTopView = ivTopView;
    this.layoutTopMenu = layoutTopMenu;
    this.nsRoot = nsRoot;
    this.rlTop = rlTop;
    this.rvContainer = rvContainer;
    this.rvTopMenu = rvTopMenu;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static XyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; addView below attaches the root, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.xy_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not just one made by inflate; lookups run in
   * field order, and that order only decides which id the error names when several are missing.
   */
  @NonNull
  public static XyFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // For example, if banner_ad and iv_kf are found but iv_logo is not, id is R.id.iv_logo at the
    // break, the message names iv_logo, and the nine later lookups are skipped.
    missingId: {
      id = R.id.banner_ad;
      // findChildViewById is generic, so the declared type sets the cast; a view with this id but
      // an unrelated class fails with ClassCastException, not null.
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      ImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_smzp;
      ImageView ivSmzp = ViewBindings.findChildViewById(rootView, id);
      if (ivSmzp == null) {
        break missingId;
      }

      id = R.id.iv_top_view;
      AppCompatImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.layout_top_menu;
      RelativeLayout layoutTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMenu == null) {
        break missingId;
      }

      id = R.id.ns_root;
      NestedScrollView nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rv_top_menu;
      RecyclerView rvTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMenu == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the cast assumes the layout root is a
      // RelativeLayout.
      return new XyFragmentHomeBinding((RelativeLayout) rootView, bannerAd, ivKf, ivLogo, ivScan,
          ivSmzp, ivTopView, layoutTopMenu, nsRoot, rlTop, rvContainer, rvTopMenu, tvCityName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the activity_family_health_basic_info layout in an object whose public
 * final fields hold each required child view, each typed to match its element in the layout. The
 * constructor is private, so callers get an instance only through the two inflate overloads or
 * through bind. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * every ID under that root in a fixed order. It then either passes all 62 found views to the
 * constructor or throws on the first one it cannot find, and the finished object never changes its
 * references afterwards.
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

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the root through getRoot
 * without knowing this type. The fields refer to the same view objects that sit in the tree, so
 * changes made through a field act on the displayed views.
 */
public final class ActivityFamilyHealthBasicInfoBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type. It is reachable
   * only through getRoot, which returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageCircleView, so the element carrying account_head_portrait must be that type
   * or a subclass. A view of any other type with this ID fails with a ClassCastException in bind
   * rather than with the missing-view error.
   */
  @NonNull
  public final ImageCircleView accountHeadPortrait;

  /**
   * Every public field is non-null after construction, because bind calls the constructor only
   * once all lookups have succeeded. Code holding a binding need not null-check any of them.
   */
  @NonNull
  public final ImageView ivAgeRight;

  @NonNull
  public final ImageView ivAgeTip;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivAvatarTip;

  @NonNull
  public final ImageView ivDegreeRight;

  @NonNull
  public final ImageView ivDegreeTip;

  /**
   * The field name mirrors the ID iv_heigh_tip. The lookup in bind depends only on the ID, so
   * renaming this field needs matching edits in the constructor and the bind call but no change to
   * the layout.
   */
  @NonNull
  public final ImageView ivHeighTip;

  @NonNull
  public final ImageView ivHeightRight;

  @NonNull
  public final ImageView ivMarriageRight;

  @NonNull
  public final ImageView ivMarriageTip;

  @NonNull
  public final ImageView ivNameRight;

  @NonNull
  public final ImageView ivNameTip;

  @NonNull
  public final ImageView ivNicknameRight;

  @NonNull
  public final ImageView ivNicknameTip;

  @NonNull
  public final ImageView ivPhoneRight;

  @NonNull
  public final ImageView ivPhoneTip;

  @NonNull
  public final ImageView ivRelationRight;

  @NonNull
  public final ImageView ivRelationTip;

  @NonNull
  public final ImageView ivSexRight;

  @NonNull
  public final ImageView ivSexTip;

  @NonNull
  public final ImageView ivWeightRight;

  @NonNull
  public final ImageView ivWeightTip;

  @NonNull
  public final ImageView ivWorkRight;

  @NonNull
  public final ImageView ivWorkTip;

  /**
   * The RelativeLayout fields hold container views. Their children are also reached directly
   * through other fields, because each lookup searches the whole subtree under the root, not just
   * its direct children.
   */
  @NonNull
  public final RelativeLayout layoutAge;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutDegree;

  @NonNull
  public final RelativeLayout layoutHeight;

  @NonNull
  public final RelativeLayout layoutMarriage;

  @NonNull
  public final RelativeLayout layoutName;

  /**
   * Unlike the neighbouring RelativeLayout fields, the three ...Sep fields are typed LinearLayout.
   * Changing one of these elements in the layout to another ViewGroup type requires changing the
   * field, the constructor parameter and the bind variable together.
   */
  @NonNull
  public final LinearLayout layoutNameSep;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final LinearLayout layoutNicknameSep;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutRelation;

  @NonNull
  public final LinearLayout layoutRelationSep;

  @NonNull
  public final RelativeLayout layoutSex;

  @NonNull
  public final RelativeLayout layoutWeight;

  @NonNull
  public final RelativeLayout layoutWorkProperty;

  /**
   * The TextView fields come in ...Tip and ...Values pairs sharing a middle part such as Age or
   * Work, matching the tv_*_tip and tv_*_values IDs looked up at the end of bind.
   */
  @NonNull
  public final TextView tvAgeTip;

  @NonNull
  public final TextView tvAgeValues;

  @NonNull
  public final TextView tvDegreeTip;

  @NonNull
  public final TextView tvDegreeValues;

  @NonNull
  public final TextView tvHeightTip;

  @NonNull
  public final TextView tvHeightValues;

  @NonNull
  public final TextView tvMarriageTip;

  @NonNull
  public final TextView tvMarriageValues;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNameValues;

  @NonNull
  public final TextView tvNicknameTip;

  @NonNull
  public final TextView tvNicknameValues;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPhoneValues;

  @NonNull
  public final TextView tvRelationTip;

  @NonNull
  public final TextView tvRelationValues;

  @NonNull
  public final TextView tvSexTip;

  @NonNull
  public final TextView tvSexValues;

  @NonNull
  public final TextView tvWeightTip;

  @NonNull
  public final TextView tvWeightValues;

  @NonNull
  public final TextView tvWorkTip;

  /**
   * Last of the 62 public view fields; bind looks them up in the same order they are declared
   * here.
   */
  @NonNull
  public final TextView tvWorkValues;

  /**
   * Parameters arrive in the same order as the fields. Many neighbours share a type, so swapping
   * two ImageView or TextView arguments, here or at the call in bind, still compiles but binds the
   * wrong view. Keep both lists in step when adding or removing a view.
   */
  private ActivityFamilyHealthBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCircleView accountHeadPortrait, @NonNull ImageView ivAgeRight,
      @NonNull ImageView ivAgeTip, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivAvatarTip,
      @NonNull ImageView ivDegreeRight, @NonNull ImageView ivDegreeTip,
      @NonNull ImageView ivHeighTip, @NonNull ImageView ivHeightRight,
      @NonNull ImageView ivMarriageRight, @NonNull ImageView ivMarriageTip,
      @NonNull ImageView ivNameRight, @NonNull ImageView ivNameTip,
      @NonNull ImageView ivNicknameRight, @NonNull ImageView ivNicknameTip,
      @NonNull ImageView ivPhoneRight, @NonNull ImageView ivPhoneTip,
      @NonNull ImageView ivRelationRight, @NonNull ImageView ivRelationTip,
      @NonNull ImageView ivSexRight, @NonNull ImageView ivSexTip, @NonNull ImageView ivWeightRight,
      @NonNull ImageView ivWeightTip, @NonNull ImageView ivWorkRight, @NonNull ImageView ivWorkTip,
      @NonNull RelativeLayout layoutAge, @NonNull RelativeLayout layoutAvatar,
      @NonNull RelativeLayout layoutDegree, @NonNull RelativeLayout layoutHeight,
      @NonNull RelativeLayout layoutMarriage, @NonNull RelativeLayout layoutName,
      @NonNull LinearLayout layoutNameSep, @NonNull RelativeLayout layoutNickname,
      @NonNull LinearLayout layoutNicknameSep, @NonNull RelativeLayout layoutPhone,
      @NonNull RelativeLayout layoutRelation, @NonNull LinearLayout layoutRelationSep,
      @NonNull RelativeLayout layoutSex, @NonNull RelativeLayout layoutWeight,
      @NonNull RelativeLayout layoutWorkProperty, @NonNull TextView tvAgeTip,
      @NonNull TextView tvAgeValues, @NonNull TextView tvDegreeTip,
      @NonNull TextView tvDegreeValues, @NonNull TextView tvHeightTip,
      @NonNull TextView tvHeightValues, @NonNull TextView tvMarriageTip,
      @NonNull TextView tvMarriageValues, @NonNull TextView tvNameTip,
      @NonNull TextView tvNameValues, @NonNull TextView tvNicknameTip,
      @NonNull TextView tvNicknameValues, @NonNull TextView tvPhoneTip,
      @NonNull TextView tvPhoneValues, @NonNull TextView tvRelationTip,
      @NonNull TextView tvRelationValues, @NonNull TextView tvSexTip, @NonNull TextView tvSexValues,
      @NonNull TextView tvWeightTip, @NonNull TextView tvWeightValues, @NonNull TextView tvWorkTip,
      @NonNull TextView tvWorkValues) {
    // No null checks are made here; the non-null guarantee rests entirely on bind having tested
    // each value before this call.
    this.rootView = rootView;
    this.accountHeadPortrait = accountHeadPortrait;
    this.ivAgeRight = ivAgeRight;
    this.ivAgeTip = ivAgeTip;
    this.ivAvatarRight = ivAvatarRight;
    this.ivAvatarTip = ivAvatarTip;
    this.ivDegreeRight = ivDegreeRight;
    this.ivDegreeTip = ivDegreeTip;
    this.ivHeighTip = ivHeighTip;
    this.ivHeightRight = ivHeightRight;
    this.ivMarriageRight = ivMarriageRight;
    this.ivMarriageTip = ivMarriageTip;
    this.ivNameRight = ivNameRight;
    this.ivNameTip = ivNameTip;
    this.ivNicknameRight = ivNicknameRight;
    this.ivNicknameTip = ivNicknameTip;
    this.ivPhoneRight = ivPhoneRight;
    this.ivPhoneTip = ivPhoneTip;
    this.ivRelationRight = ivRelationRight;
    this.ivRelationTip = ivRelationTip;
    this.ivSexRight = ivSexRight;
    this.ivSexTip = ivSexTip;
    this.ivWeightRight = ivWeightRight;
    this.ivWeightTip = ivWeightTip;
    this.ivWorkRight = ivWorkRight;
    this.ivWorkTip = ivWorkTip;
    this.layoutAge = layoutAge;
    this.layoutAvatar = layoutAvatar;
    this.layoutDegree = layoutDegree;
    this.layoutHeight = layoutHeight;
    this.layoutMarriage = layoutMarriage;
    this.layoutName = layoutName;
    this.layoutNameSep = layoutNameSep;
    this.layoutNickname = layoutNickname;
    this.layoutNicknameSep = layoutNicknameSep;
    this.layoutPhone = layoutPhone;
    this.layoutRelation = layoutRelation;
    this.layoutRelationSep = layoutRelationSep;
    this.layoutSex = layoutSex;
    this.layoutWeight = layoutWeight;
    this.layoutWorkProperty = layoutWorkProperty;
    this.tvAgeTip = tvAgeTip;
    this.tvAgeValues = tvAgeValues;
    this.tvDegreeTip = tvDegreeTip;
    this.tvDegreeValues = tvDegreeValues;
    this.tvHeightTip = tvHeightTip;
    this.tvHeightValues = tvHeightValues;
    this.tvMarriageTip = tvMarriageTip;
    this.tvMarriageValues = tvMarriageValues;
    this.tvNameTip = tvNameTip;
    this.tvNameValues = tvNameValues;
    this.tvNicknameTip = tvNicknameTip;
    this.tvNicknameValues = tvNicknameValues;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPhoneValues = tvPhoneValues;
    this.tvRelationTip = tvRelationTip;
    this.tvRelationValues = tvRelationValues;
    this.tvSexTip = tvSexTip;
    this.tvSexValues = tvSexValues;
    this.tvWeightTip = tvWeightTip;
    this.tvWeightValues = tvWeightValues;
    this.tvWorkTip = tvWorkTip;
    this.tvWorkValues = tvWorkValues;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers of this class
   * get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so its parent is whatever the caller or the
    // three-argument inflate attached it to, or none.
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root wherever it belongs.
   */
  @NonNull
  public static ActivityFamilyHealthBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so layout_
    // attributes on the root element are not applied. Whoever adds the root to a container later
    // decides its params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is then used without a
   * check. With attachToParent false the parent may be null; if one is given, it is only used to
   * build the root's LayoutParams during inflation.
   */
  @NonNull
  public static ActivityFamilyHealthBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. When asked to attach, LayoutInflater.inflate
    // returns the parent instead of the inflated view, and bind needs the layout's own root, so
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_family_health_basic_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, carrying the LayoutParams that were built from
      // parent during inflation.
      parent.addView(root);
    }
    // Any exception from bind propagates to the caller. A layout lacking one of the required IDs
    // therefore fails at inflation time rather than on first use of a field.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. It needs the given view to be a
   * LinearLayout, with every one of the 62 IDs somewhere below it on a view of the matching
   * field's type.
   */
  @NonNull
  public static ActivityFamilyHealthBasicInfoBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds that view's ID.
    int id;
    // The labelled block gives one exit for every failed lookup. Each break jumps past the block
    // to the error code, and the only way to skip that code is the return at the end of the block.
    missingId: {
      // findChildViewById searches only the descendants of rootView, never rootView itself,
      // walking the root's children in order and returning the first match. If two subtrees carry
      // the same ID, the earlier child wins. If rootView is not a ViewGroup, every lookup returns
      // null and the error names account_head_portrait.
      id = R.id.account_head_portrait;
      ImageCircleView accountHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (accountHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_age_right;
      ImageView ivAgeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeRight == null) {
        break missingId;
      }

      // Suppose iv_age_tip and tv_work_values are both absent from the tree. The check below
      // breaks at iv_age_tip, so tv_work_values is never looked up or reported, and fixing the
      // layout may reveal further missing IDs one at a time.
      id = R.id.iv_age_tip;
      ImageView ivAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_tip;
      ImageView ivAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTip == null) {
        break missingId;
      }

      id = R.id.iv_degree_right;
      ImageView ivDegreeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDegreeRight == null) {
        break missingId;
      }

      id = R.id.iv_degree_tip;
      ImageView ivDegreeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDegreeTip == null) {
        break missingId;
      }

      id = R.id.iv_heigh_tip;
      ImageView ivHeighTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeighTip == null) {
        break missingId;
      }

      id = R.id.iv_height_right;
      ImageView ivHeightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightRight == null) {
        break missingId;
      }

      id = R.id.iv_marriage_right;
      ImageView ivMarriageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMarriageRight == null) {
        break missingId;
      }

      id = R.id.iv_marriage_tip;
      ImageView ivMarriageTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMarriageTip == null) {
        break missingId;
      }

      id = R.id.iv_name_right;
      ImageView ivNameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNameRight == null) {
        break missingId;
      }

      id = R.id.iv_name_tip;
      ImageView ivNameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNameTip == null) {
        break missingId;
      }

      id = R.id.iv_nickname_right;
      ImageView ivNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameRight == null) {
        break missingId;
      }

      id = R.id.iv_nickname_tip;
      ImageView ivNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameTip == null) {
        break missingId;
      }

      id = R.id.iv_phone_right;
      ImageView ivPhoneRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneRight == null) {
        break missingId;
      }

      id = R.id.iv_phone_tip;
      ImageView ivPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneTip == null) {
        break missingId;
      }

      id = R.id.iv_relation_right;
      ImageView ivRelationRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationRight == null) {
        break missingId;
      }

      id = R.id.iv_relation_tip;
      ImageView ivRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationTip == null) {
        break missingId;
      }

      id = R.id.iv_sex_right;
      ImageView ivSexRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSexRight == null) {
        break missingId;
      }

      id = R.id.iv_sex_tip;
      ImageView ivSexTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSexTip == null) {
        break missingId;
      }

      id = R.id.iv_weight_right;
      ImageView ivWeightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightRight == null) {
        break missingId;
      }

      id = R.id.iv_weight_tip;
      ImageView ivWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightTip == null) {
        break missingId;
      }

      id = R.id.iv_work_right;
      ImageView ivWorkRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkRight == null) {
        break missingId;
      }

      id = R.id.iv_work_tip;
      ImageView ivWorkTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkTip == null) {
        break missingId;
      }

      // The lookups do not depend on each other. Reordering them changes which missing ID is
      // reported first, but not the binding that results when all are present.
      id = R.id.layout_age;
      RelativeLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_degree;
      RelativeLayout layoutDegree = ViewBindings.findChildViewById(rootView, id);
      if (layoutDegree == null) {
        break missingId;
      }

      id = R.id.layout_height;
      RelativeLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_marriage;
      RelativeLayout layoutMarriage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarriage == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // The variable is typed LinearLayout. If the view with layout_name_sep is some other type,
      // the cast Java applies when assigning the generic result throws ClassCastException here,
      // not the missing-view error below.
      id = R.id.layout_name_sep;
      LinearLayout layoutNameSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameSep == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      RelativeLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_nickname_sep;
      LinearLayout layoutNicknameSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutNicknameSep == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_relation;
      RelativeLayout layoutRelation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelation == null) {
        break missingId;
      }

      id = R.id.layout_relation_sep;
      LinearLayout layoutRelationSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelationSep == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      RelativeLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layout_work_property;
      RelativeLayout layoutWorkProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkProperty == null) {
        break missingId;
      }

      // A TextView subclass in the layout, such as EditText or Button, also satisfies these
      // TextView variables and is accepted.
      id = R.id.tv_age_tip;
      TextView tvAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTip == null) {
        break missingId;
      }

      id = R.id.tv_age_values;
      TextView tvAgeValues = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValues == null) {
        break missingId;
      }

      id = R.id.tv_degree_tip;
      TextView tvDegreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeTip == null) {
        break missingId;
      }

      id = R.id.tv_degree_values;
      TextView tvDegreeValues = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeValues == null) {
        break missingId;
      }

      id = R.id.tv_height_tip;
      TextView tvHeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTip == null) {
        break missingId;
      }

      id = R.id.tv_height_values;
      TextView tvHeightValues = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValues == null) {
        break missingId;
      }

      id = R.id.tv_marriage_tip;
      TextView tvMarriageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriageTip == null) {
        break missingId;
      }

      id = R.id.tv_marriage_values;
      TextView tvMarriageValues = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriageValues == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_name_values;
      TextView tvNameValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValues == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname_values;
      TextView tvNicknameValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValues == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_phone_values;
      TextView tvPhoneValues = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValues == null) {
        break missingId;
      }

      id = R.id.tv_relation_tip;
      TextView tvRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTip == null) {
        break missingId;
      }

      id = R.id.tv_relation_values;
      TextView tvRelationValues = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationValues == null) {
        break missingId;
      }

      id = R.id.tv_sex_tip;
      TextView tvSexTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTip == null) {
        break missingId;
      }

      id = R.id.tv_sex_values;
      TextView tvSexValues = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValues == null) {
        break missingId;
      }

      id = R.id.tv_weight_tip;
      TextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTip == null) {
        break missingId;
      }

      id = R.id.tv_weight_values;
      TextView tvWeightValues = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValues == null) {
        break missingId;
      }

      id = R.id.tv_work_tip;
      TextView tvWorkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTip == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 62 local values are non-null.
      id = R.id.tv_work_values;
      TextView tvWorkValues = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkValues == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's own type, and it runs after all
      // lookups. A root of another type whose children carry every ID therefore fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityFamilyHealthBasicInfoBinding((LinearLayout) rootView, accountHeadPortrait,
          ivAgeRight, ivAgeTip, ivAvatarRight, ivAvatarTip, ivDegreeRight, ivDegreeTip, ivHeighTip,
          ivHeightRight, ivMarriageRight, ivMarriageTip, ivNameRight, ivNameTip, ivNicknameRight,
          ivNicknameTip, ivPhoneRight, ivPhoneTip, ivRelationRight, ivRelationTip, ivSexRight,
          ivSexTip, ivWeightRight, ivWeightTip, ivWorkRight, ivWorkTip, layoutAge, layoutAvatar,
          layoutDegree, layoutHeight, layoutMarriage, layoutName, layoutNameSep, layoutNickname,
          layoutNicknameSep, layoutPhone, layoutRelation, layoutRelationSep, layoutSex,
          layoutWeight, layoutWorkProperty, tvAgeTip, tvAgeValues, tvDegreeTip, tvDegreeValues,
          tvHeightTip, tvHeightValues, tvMarriageTip, tvMarriageValues, tvNameTip, tvNameValues,
          tvNicknameTip, tvNicknameValues, tvPhoneTip, tvPhoneValues, tvRelationTip, tvRelationValues,
          tvSexTip, tvSexValues, tvWeightTip, tvWeightValues, tvWorkTip, tvWorkValues);
    }
    // getResourceName returns the package-qualified "package:type/entry" form. If tv_work_values
    // is the first absent view, the message ends with ":id/tv_work_values" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return contract: a caller gets either a complete binding or
    // an exception, never null or a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

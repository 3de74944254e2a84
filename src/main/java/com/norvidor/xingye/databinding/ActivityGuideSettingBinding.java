/*
 * Gives typed access to the views of the activity_guide_setting layout. The inflate overloads
 * create that layout and hand its root to bind. bind searches sixteen ids under the root in a
 * fixed order and builds the binding only when all of them resolve; otherwise it throws a
 * NullPointerException that names the first unresolved id. All fields are final and set once in
 * the private constructor, so each binding stays tied to the one view tree it was built from.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * The RelativeLayout root plus sixteen public view fields make up the whole state. Nothing here
 * adds listeners or changes the views.
 */
public final class ActivityGuideSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bemarried;

  @NonNull
  public final CheckBox bemarriedCheckbox;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView myBirth;

  @NonNull
  public final TextView myHeight;

  @NonNull
  public final EditText myName;

  @NonNull
  public final EditText myNickName;

  @NonNull
  public final TextView myWeight;

  @NonNull
  public final LinearLayout sexMen;

  @NonNull
  public final CheckBox sexMenCheckbox;

  @NonNull
  public final LinearLayout sexWomen;

  @NonNull
  public final CheckBox sexWomenCheckbox;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView textName;

  @NonNull
  public final LinearLayout unmarried;

  @NonNull
  public final CheckBox unmarriedCheckbox;

  /**
   * Some parameters of the same type sit side by side, such as myBirth and myHeight or sure and
   * textName. Swapping two of them in bind's call would still compile but would bind the wrong
   * views.
   */
  private ActivityGuideSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bemarried, @NonNull CheckBox bemarriedCheckbox,
      @NonNull LinearLayout layoutHead, @NonNull TextView myBirth, @NonNull TextView myHeight,
      @NonNull EditText myName, @NonNull EditText myNickName, @NonNull TextView myWeight,
      @NonNull LinearLayout sexMen, @NonNull CheckBox sexMenCheckbox, @NonNull LinearLayout sexWomen,
      @NonNull CheckBox sexWomenCheckbox, @NonNull TextView sure, @NonNull TextView textName,
      @NonNull LinearLayout unmarried, @NonNull CheckBox unmarriedCheckbox) {
    this.rootView = rootView;
    this.bemarried = bemarried;
    this.bemarriedCheckbox = bemarriedCheckbox;
    this.layoutHead = layoutHead;
    this.myBirth = myBirth;
    this.myHeight = myHeight;
    this.myName = myName;
    this.myNickName = myNickName;
    this.myWeight = myWeight;
    this.sexMen = sexMen;
    this.sexMenCheckbox = sexMenCheckbox;
    this.sexWomen = sexWomen;
    this.sexWomenCheckbox = sexWomenCheckbox;
    this.sure = sure;
    this.textName = textName;
    this.unmarried = unmarried;
    this.unmarriedCheckbox = unmarriedCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no layout
    // params from any parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. With true it would return
    // parent, which bind would then treat as this layout's root.
    View root = inflater.inflate(R.layout.activity_guide_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a root inflated elsewhere, as long as it is a RelativeLayout with all sixteen
   * ids somewhere beneath it.
   */
  @NonNull
  public static ActivityGuideSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      // Ids are tried in field order. With both my_name and unmarried_checkbox absent, the error
      // names my_name because the block is left there.
      id = R.id.bemarried;
      LinearLayout bemarried = ViewBindings.findChildViewById(rootView, id);
      if (bemarried == null) {
        break missingId;
      }

      id = R.id.bemarried_checkbox;
      CheckBox bemarriedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bemarriedCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.my_birth;
      TextView myBirth = ViewBindings.findChildViewById(rootView, id);
      if (myBirth == null) {
        break missingId;
      }

      id = R.id.my_height;
      TextView myHeight = ViewBindings.findChildViewById(rootView, id);
      if (myHeight == null) {
        break missingId;
      }

      id = R.id.my_name;
      EditText myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_nick_name;
      EditText myNickName = ViewBindings.findChildViewById(rootView, id);
      if (myNickName == null) {
        break missingId;
      }

      id = R.id.my_weight;
      TextView myWeight = ViewBindings.findChildViewById(rootView, id);
      if (myWeight == null) {
        break missingId;
      }

      // sex_men, sex_women and sure are the same id constants the add-family binding uses. They do
      // not clash, because each lookup only searches the views under rootView.
      id = R.id.sex_men;
      LinearLayout sexMen = ViewBindings.findChildViewById(rootView, id);
      if (sexMen == null) {
        break missingId;
      }

      id = R.id.sex_men_checkbox;
      CheckBox sexMenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sexMenCheckbox == null) {
        break missingId;
      }

      id = R.id.sex_women;
      LinearLayout sexWomen = ViewBindings.findChildViewById(rootView, id);
      if (sexWomen == null) {
        break missingId;
      }

      id = R.id.sex_women_checkbox;
      CheckBox sexWomenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sexWomenCheckbox == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.unmarried;
      LinearLayout unmarried = ViewBindings.findChildViewById(rootView, id);
      if (unmarried == null) {
        break missingId;
      }

      id = R.id.unmarried_checkbox;
      CheckBox unmarriedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (unmarriedCheckbox == null) {
        break missingId;
      }

      // The cast comes only after all lookups pass, so a root that is not a RelativeLayout raises
      // ClassCastException here rather than the missing-view message.
      return new ActivityGuideSettingBinding((RelativeLayout) rootView, bemarried,
          bemarriedCheckbox, layoutHead, myBirth, myHeight, myName, myNickName, myWeight, sexMen,
          sexMenCheckbox, sexWomen, sexWomenCheckbox, sure, textName, unmarried, unmarriedCheckbox);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

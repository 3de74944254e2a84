/*
 * Binds the views of the activity_symptom_adapt layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds twenty-eight child views by id, in a fixed order, and hands them with the root
 * to the private constructor. The result holds the root and those views in final fields that never
 * change after construction. If any lookup fails, no binding is built and bind throws with the
 * resource name of the first id that was not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

/**
 * ViewBinding for {@code activity_symptom_adapt.xml}
 * */
@SuppressWarnings("nullness")
public final class ActivitySymptomAdaptBinding implements ViewBinding {
  /**
   * The layout's top view, kept as the RelativeLayout that bind cast it to; getRoot returns it so
   * callers can place the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is filled only by the constructor, and bind calls the constructor only
   * after all of its lookups found a view, so no field is null in a built binding.
   */
  @NonNull
  public final ImageView bodyHead;

  @NonNull
  public final TextView bodyHeadBack;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView bodyOtherSymptom;

  @NonNull
  public final ImageView bodyPart;

  @NonNull
  public final ListView classifyLeftListview;

  @NonNull
  public final PullDownView classifyRightListview;

  @NonNull
  public final FrameLayout frameChild;

  @NonNull
  public final FrameLayout frameWomen;

  @NonNull
  public final ImageView headPart;

  @NonNull
  public final RelativeLayout humanBody;

  @NonNull
  public final TextView humanBodyText;

  @NonNull
  public final ImageView ivBodyChild;

  @NonNull
  public final ImageView ivBodyMan;

  @NonNull
  public final ImageView ivBodyWomen;

  @NonNull
  public final RelativeLayout symptomList;

  @NonNull
  public final TextView symptomListText;

  @NonNull
  public final TextView tvBodyBothSide;

  @NonNull
  public final TextView tvBodyChild;

  @NonNull
  public final TextView tvBodyMan;

  @NonNull
  public final TextView tvBodyWomen;

  @NonNull
  public final RelativeLayout viewBody;

  @NonNull
  public final RelativeLayout viewBodyall;

  @NonNull
  public final RelativeLayout viewBodyallImage;

  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final RelativeLayout viewHeadImage;

  @NonNull
  public final RelativeLayout viewList;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Private, so bind is the only way an instance is made; the arguments arrive in the order bind
   * found them and are stored without further checks.
   */
  private ActivitySymptomAdaptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bodyHead,
      @NonNull TextView bodyHeadBack, @NonNull ImageView bodyImage,
      @NonNull TextView bodyOtherSymptom, @NonNull ImageView bodyPart,
      @NonNull ListView classifyLeftListview, @NonNull PullDownView classifyRightListview,
      @NonNull FrameLayout frameChild, @NonNull FrameLayout frameWomen,
      @NonNull ImageView headPart, @NonNull RelativeLayout humanBody,
      @NonNull TextView humanBodyText, @NonNull ImageView ivBodyChild,
      @NonNull ImageView ivBodyMan, @NonNull ImageView ivBodyWomen,
      @NonNull RelativeLayout symptomList, @NonNull TextView symptomListText,
      @NonNull TextView tvBodyBothSide, @NonNull TextView tvBodyChild,
      @NonNull TextView tvBodyMan, @NonNull TextView tvBodyWomen,
      @NonNull RelativeLayout viewBody, @NonNull RelativeLayout viewBodyall,
      @NonNull RelativeLayout viewBodyallImage, @NonNull RelativeLayout viewHead,
      @NonNull RelativeLayout viewHeadImage, @NonNull RelativeLayout viewList,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.bodyHead = bodyHead;
    this.bodyHeadBack = bodyHeadBack;
    this.bodyImage = bodyImage;
    this.bodyOtherSymptom = bodyOtherSymptom;
    this.bodyPart = bodyPart;
    this.classifyLeftListview = classifyLeftListview;
    this.classifyRightListview = classifyRightListview;
    this.frameChild = frameChild;
    this.frameWomen = frameWomen;
    this.headPart = headPart;
    this.humanBody = humanBody;
    this.humanBodyText = humanBodyText;
    this.ivBodyChild = ivBodyChild;
    this.ivBodyMan = ivBodyMan;
    this.ivBodyWomen = ivBodyWomen;
    this.symptomList = symptomList;
    this.symptomListText = symptomListText;
    this.tvBodyBothSide = tvBodyBothSide;
    this.tvBodyChild = tvBodyChild;
    this.tvBodyMan = tvBodyMan;
    this.tvBodyWomen = tvBodyWomen;
    this.viewBody = viewBody;
    this.viewBodyall = viewBodyall;
    this.viewBodyallImage = viewBodyallImage;
    this.viewHead = viewHead;
    this.viewHeadImage = viewHeadImage;
    this.viewList = viewList;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object on every call, the one cast in bind, rather than
    // doing a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySymptomAdaptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout params from a parent
    // and stays detached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomAdaptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent still supplies
    // layout params for the root, and bind always receives the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_symptom_adapt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the attach step, so the root is already inside parent if bind then
    // throws.
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout. rootView must be a RelativeLayout, because the
   * final constructor call casts it, and each id must belong to one of its descendants with the
   * declared type.
   */
  @NonNull
  public static ActivitySymptomAdaptBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is set just before each lookup, so after a break it holds exactly the failing id and
    // later ids are never searched. For example, if body_head and view_top were both absent, only
    // body_head would be reported.
    missingId: {
      id = R.id.body_head;
      // findChildViewById searches the children of rootView, not rootView itself. Its return type
      // is inferred from the variable, so a view of another class under this id would throw
      // ClassCastException here instead of returning null.
      ImageView bodyHead = ViewBindings.findChildViewById(rootView, id);
      if (bodyHead == null) {
        break missingId;
      }

      id = R.id.body_head_back;
      TextView bodyHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeadBack == null) {
        break missingId;
      }

      id = R.id.body_image;
      ImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.body_other_symptom;
      TextView bodyOtherSymptom = ViewBindings.findChildViewById(rootView, id);
      if (bodyOtherSymptom == null) {
        break missingId;
      }

      id = R.id.body_part;
      ImageView bodyPart = ViewBindings.findChildViewById(rootView, id);
      if (bodyPart == null) {
        break missingId;
      }

      id = R.id.classify_left_listview;
      ListView classifyLeftListview = ViewBindings.findChildViewById(rootView, id);
      if (classifyLeftListview == null) {
        break missingId;
      }

      id = R.id.classify_right_listview;
      PullDownView classifyRightListview = ViewBindings.findChildViewById(rootView, id);
      if (classifyRightListview == null) {
        break missingId;
      }

      id = R.id.frame_child;
      FrameLayout frameChild = ViewBindings.findChildViewById(rootView, id);
      if (frameChild == null) {
        break missingId;
      }

      id = R.id.frame_women;
      FrameLayout frameWomen = ViewBindings.findChildViewById(rootView, id);
      if (frameWomen == null) {
        break missingId;
      }

      id = R.id.head_part;
      ImageView headPart = ViewBindings.findChildViewById(rootView, id);
      if (headPart == null) {
        break missingId;
      }

      id = R.id.human_body;
      RelativeLayout humanBody = ViewBindings.findChildViewById(rootView, id);
      if (humanBody == null) {
        break missingId;
      }

      id = R.id.human_body_text;
      TextView humanBodyText = ViewBindings.findChildViewById(rootView, id);
      if (humanBodyText == null) {
        break missingId;
      }

      id = R.id.iv_body_child;
      ImageView ivBodyChild = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyChild == null) {
        break missingId;
      }

      id = R.id.iv_body_man;
      ImageView ivBodyMan = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyMan == null) {
        break missingId;
      }

      id = R.id.iv_body_women;
      ImageView ivBodyWomen = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyWomen == null) {
        break missingId;
      }

      id = R.id.symptom_list;
      RelativeLayout symptomList = ViewBindings.findChildViewById(rootView, id);
      if (symptomList == null) {
        break missingId;
      }

      id = R.id.symptom_list_text;
      TextView symptomListText = ViewBindings.findChildViewById(rootView, id);
      if (symptomListText == null) {
        break missingId;
      }

      id = R.id.tv_body_both_side;
      TextView tvBodyBothSide = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyBothSide == null) {
        break missingId;
      }

      id = R.id.tv_body_child;
      TextView tvBodyChild = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyChild == null) {
        break missingId;
      }

      id = R.id.tv_body_man;
      TextView tvBodyMan = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyMan == null) {
        break missingId;
      }

      id = R.id.tv_body_women;
      TextView tvBodyWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyWomen == null) {
        break missingId;
      }

      id = R.id.view_body;
      RelativeLayout viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.view_bodyall;
      RelativeLayout viewBodyall = ViewBindings.findChildViewById(rootView, id);
      if (viewBodyall == null) {
        break missingId;
      }

      id = R.id.view_bodyall_image;
      RelativeLayout viewBodyallImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBodyallImage == null) {
        break missingId;
      }

      id = R.id.view_head;
      RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_head_image;
      RelativeLayout viewHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadImage == null) {
        break missingId;
      }

      id = R.id.view_list;
      RelativeLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; casting rootView throws
      // ClassCastException if the layout's root is some other type.
      return new ActivitySymptomAdaptBinding((RelativeLayout) rootView, bodyHead, bodyHeadBack,
          bodyImage, bodyOtherSymptom, bodyPart, classifyLeftListview, classifyRightListview,
          frameChild, frameWomen, headPart, humanBody, humanBodyText, ivBodyChild, ivBodyMan,
          ivBodyWomen, symptomList, symptomListText, tvBodyBothSide, tvBodyChild, tvBodyMan,
          tvBodyWomen, viewBody, viewBodyall, viewBodyallImage, viewHead, viewHeadImage, viewList,
          viewTop);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form, so for
    // body_head the text ends in id/body_head.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying that name; callers see it from
    // bind or from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.activity_knowledge_weight. Callers either inflate
 * the layout through one of the inflate overloads, which end in bind, or call bind on a view tree
 * they already hold. bind looks up nine child views by ID and builds an instance only once every
 * one is found, so each public field is non-null for the life of the binding. The root is cast to
 * LinearLayout.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityKnowledgeWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The images, names and LinearLayouts come in One, Two and Three sets, but fields and lookups
   * follow alphabetical order of name (One, Three, Two).
   */
  @NonNull
  public final ImageView informationImgOne;

  @NonNull
  public final ImageView informationImgThree;

  @NonNull
  public final ImageView informationImgTwo;

  @NonNull
  public final TextView informationNameOne;

  @NonNull
  public final TextView informationNameThree;

  @NonNull
  public final TextView informationNameTwo;

  @NonNull
  public final LinearLayout informationOne;

  @NonNull
  public final LinearLayout informationThree;

  @NonNull
  public final LinearLayout informationTwo;

  private ActivityKnowledgeWeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView informationImgOne, @NonNull ImageView informationImgThree,
      @NonNull ImageView informationImgTwo, @NonNull TextView informationNameOne,
      @NonNull TextView informationNameThree, @NonNull TextView informationNameTwo,
      @NonNull LinearLayout informationOne, @NonNull LinearLayout informationThree,
      @NonNull LinearLayout informationTwo) {
    this.rootView = rootView;
    this.informationImgOne = informationImgOne;
    this.informationImgThree = informationImgThree;
    this.informationImgTwo = informationImgTwo;
    this.informationNameOne = informationNameOne;
    this.informationNameThree = informationNameThree;
    this.informationNameTwo = informationNameTwo;
    this.informationOne = informationOne;
    this.informationThree = informationThree;
    this.informationTwo = informationTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityKnowledgeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the return value stays the inflated view rather than parent; the addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_knowledge_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeWeightBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.information_img_one;
      ImageView informationImgOne = ViewBindings.findChildViewById(rootView, id);
      if (informationImgOne == null) {
        break missingId;
      }

      id = R.id.information_img_three;
      ImageView informationImgThree = ViewBindings.findChildViewById(rootView, id);
      if (informationImgThree == null) {
        break missingId;
      }

      id = R.id.information_img_two;
      ImageView informationImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (informationImgTwo == null) {
        break missingId;
      }

      id = R.id.information_name_one;
      TextView informationNameOne = ViewBindings.findChildViewById(rootView, id);
      if (informationNameOne == null) {
        break missingId;
      }

      id = R.id.information_name_three;
      TextView informationNameThree = ViewBindings.findChildViewById(rootView, id);
      if (informationNameThree == null) {
        break missingId;
      }

      id = R.id.information_name_two;
      TextView informationNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (informationNameTwo == null) {
        break missingId;
      }

      id = R.id.information_one;
      LinearLayout informationOne = ViewBindings.findChildViewById(rootView, id);
      if (informationOne == null) {
        break missingId;
      }

      id = R.id.information_three;
      LinearLayout informationThree = ViewBindings.findChildViewById(rootView, id);
      if (informationThree == null) {
        break missingId;
      }

      id = R.id.information_two;
      LinearLayout informationTwo = ViewBindings.findChildViewById(rootView, id);
      if (informationTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityKnowledgeWeightBinding((LinearLayout) rootView, informationImgOne,
          informationImgThree, informationImgTwo, informationNameOne, informationNameThree,
          informationNameTwo, informationOne, informationThree, informationTwo);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

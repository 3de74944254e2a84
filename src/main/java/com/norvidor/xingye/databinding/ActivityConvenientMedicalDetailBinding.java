/*
 * Holds typed references to a RelativeLayout root and twenty-two required child views: four
 * LollipopFixedWebViews, a ColoredRatingBarRetailshop, a Button, ten TextViews, two ImageViews and
 * four layouts. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks every child up by id in the same order as the constructor parameters and builds the
 * binding only when all are found. A missing child stops the lookups at that point and raises a
 * NullPointerException naming its resource, so later ids are never checked. Fields are final and
 * assigned once in the private constructor.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ColoredRatingBarRetailshop;
import com.norvidor.doctor.view.web.LollipopFixedWebView;
import com.norvidor.xingye.R;

public final class ActivityConvenientMedicalDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final Button btnO2oShop;

  /**
   * Four LollipopFixedWebView fields follow, each bound from its own id. bind rejects the layout
   * if any one of the four is absent.
   */
  @NonNull
  public final LollipopFixedWebView commCharacteristicContext;

  @NonNull
  public final LollipopFixedWebView commIntroduction;

  @NonNull
  public final LollipopFixedWebView commThemainContext;

  @NonNull
  public final LollipopFixedWebView commTreatmentContent;

  @NonNull
  public final TextView commTreatmentTitle;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final ColoredRatingBarRetailshop mCommRetingBar;

  @NonNull
  public final TextView perCapita;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RelativeLayout phoneNumberView;

  @NonNull
  public final TextView relaDetail;

  @NonNull
  public final TextView relaLase;

  @NonNull
  public final TextView retailshopAddress;

  @NonNull
  public final ImageView retailshopAddressImage;

  @NonNull
  public final TextView retailshopName;

  @NonNull
  public final ImageView retailshopPhonenumber;

  @NonNull
  public final TextView retailshopProduct;

  @NonNull
  public final TextView retailshopScore;

  @NonNull
  public final RelativeLayout scanPay;

  @NonNull
  public final TextView tvDontneedCard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores the references as given, without validating them again.
   */
  private ActivityConvenientMedicalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressView, @NonNull Button btnO2oShop,
      @NonNull LollipopFixedWebView commCharacteristicContext,
      @NonNull LollipopFixedWebView commIntroduction,
      @NonNull LollipopFixedWebView commThemainContext,
      @NonNull LollipopFixedWebView commTreatmentContent, @NonNull TextView commTreatmentTitle,
      @NonNull LinearLayout layoutHead, @NonNull ColoredRatingBarRetailshop mCommRetingBar,
      @NonNull TextView perCapita, @NonNull TextView phoneNumber,
      @NonNull RelativeLayout phoneNumberView, @NonNull TextView relaDetail,
      @NonNull TextView relaLase, @NonNull TextView retailshopAddress,
      @NonNull ImageView retailshopAddressImage, @NonNull TextView retailshopName,
      @NonNull ImageView retailshopPhonenumber, @NonNull TextView retailshopProduct,
      @NonNull TextView retailshopScore, @NonNull RelativeLayout scanPay,
      @NonNull TextView tvDontneedCard) {
    // Assignment order does not matter, since every field is final and set only here.
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnO2oShop = btnO2oShop;
    this.commCharacteristicContext = commCharacteristicContext;
    this.commIntroduction = commIntroduction;
    this.commThemainContext = commThemainContext;
    this.commTreatmentContent = commTreatmentContent;
    this.commTreatmentTitle = commTreatmentTitle;
    this.layoutHead = layoutHead;
    this.mCommRetingBar = mCommRetingBar;
    this.perCapita = perCapita;
    this.phoneNumber = phoneNumber;
    this.phoneNumberView = phoneNumberView;
    this.relaDetail = relaDetail;
    this.relaLase = relaLase;
    this.retailshopAddress = retailshopAddress;
    this.retailshopAddressImage = retailshopAddressImage;
    this.retailshopName = retailshopName;
    this.retailshopPhonenumber = retailshopPhonenumber;
    this.retailshopProduct = retailshopProduct;
    this.retailshopScore = retailshopScore;
    this.scanPay = scanPay;
    this.tvDontneedCard = tvDontneedCard;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same root that was
   * passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach: the root is created detached and without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityConvenientMedicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvenientMedicalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater never adds the root itself. The later addView does
    // that, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_convenient_medical_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvenientMedicalDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the id that failed. For example, if address_view is present but btn_o2o_shop and
    // scan_pay are both missing, id holds btn_o2o_shop's value when the break runs, so only that
    // name is reported.
    missingId: {
      // Each lookup repeats the same three steps: record the id, search for it, and break out if
      // the result is null. The id must be set before the search so the error path reports the
      // right name.
      id = R.id.address_view;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btn_o2o_shop;
      Button btnO2oShop = ViewBindings.findChildViewById(rootView, id);
      if (btnO2oShop == null) {
        break missingId;
      }

      id = R.id.comm_characteristic_context;
      LollipopFixedWebView commCharacteristicContext = ViewBindings.findChildViewById(rootView, id);
      if (commCharacteristicContext == null) {
        break missingId;
      }

      id = R.id.comm_introduction;
      LollipopFixedWebView commIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (commIntroduction == null) {
        break missingId;
      }

      id = R.id.comm_themain_context;
      LollipopFixedWebView commThemainContext = ViewBindings.findChildViewById(rootView, id);
      if (commThemainContext == null) {
        break missingId;
      }

      id = R.id.comm_treatment_content;
      LollipopFixedWebView commTreatmentContent = ViewBindings.findChildViewById(rootView, id);
      if (commTreatmentContent == null) {
        break missingId;
      }

      id = R.id.comm_treatment_title;
      TextView commTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTreatmentTitle == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.mCommRetingBar;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of another class throws ClassCastException instead of reaching the
      // null check.
      ColoredRatingBarRetailshop mCommRetingBar = ViewBindings.findChildViewById(rootView, id);
      if (mCommRetingBar == null) {
        break missingId;
      }

      id = R.id.per_capita;
      TextView perCapita = ViewBindings.findChildViewById(rootView, id);
      if (perCapita == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      RelativeLayout phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.rela_detail;
      TextView relaDetail = ViewBindings.findChildViewById(rootView, id);
      if (relaDetail == null) {
        break missingId;
      }

      id = R.id.rela_lase;
      TextView relaLase = ViewBindings.findChildViewById(rootView, id);
      if (relaLase == null) {
        break missingId;
      }

      id = R.id.retailshop_address;
      TextView retailshopAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailshopAddress == null) {
        break missingId;
      }

      id = R.id.retailshop_address_image;
      ImageView retailshopAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (retailshopAddressImage == null) {
        break missingId;
      }

      id = R.id.retailshop_name;
      TextView retailshopName = ViewBindings.findChildViewById(rootView, id);
      if (retailshopName == null) {
        break missingId;
      }

      id = R.id.retailshop_phonenumber;
      ImageView retailshopPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (retailshopPhonenumber == null) {
        break missingId;
      }

      id = R.id.retailshop_product;
      TextView retailshopProduct = ViewBindings.findChildViewById(rootView, id);
      if (retailshopProduct == null) {
        break missingId;
      }

      id = R.id.retailshop_score;
      TextView retailshopScore = ViewBindings.findChildViewById(rootView, id);
      if (retailshopScore == null) {
        break missingId;
      }

      id = R.id.scan_pay;
      RelativeLayout scanPay = ViewBindings.findChildViewById(rootView, id);
      if (scanPay == null) {
        break missingId;
      }

      // This is the last lookup. If tv_dontneed_card alone is missing, all twenty-one earlier
      // lookups have already run before the throw.
      id = R.id.tv_dontneed_card;
      TextView tvDontneedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDontneedCard == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root cast requires a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ActivityConvenientMedicalDetailBinding((RelativeLayout) rootView, addressView,
          btnO2oShop, commCharacteristicContext, commIntroduction, commThemainContext,
          commTreatmentContent, commTreatmentTitle, layoutHead, mCommRetingBar, perCapita,
          phoneNumber, phoneNumberView, relaDetail, relaLase, retailshopAddress,
          retailshopAddressImage, retailshopName, retailshopPhonenumber, retailshopProduct,
          retailshopScore, scanPay, tvDontneedCard);
    }
    // Converts the failing numeric id to its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; this throw is its only other exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

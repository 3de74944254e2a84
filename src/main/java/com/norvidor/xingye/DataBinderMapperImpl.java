/*
 * Turns an inflated layout root into its binding object for this app's thirteen data-binding
 * layouts, and answers the reverse lookups the binding library asks for. getDataBinder translates
 * the R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag and
 * constructs the matching BindingImpl; unknown layouts give null. getLayoutId and
 * convertBrIdToString read the two nested tables. collectDependencies adds the binding library's
 * base adapters mapper. The tags, the lookup tables and the switch all name the same layouts and
 * must change together.
 */
package com.norvidor.xingye;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvidor.xingye.databinding.ActivityBankCardOcrBindingImpl;
import com.norvidor.xingye.databinding.ActivityBookingExaminationBindingImpl;
import com.norvidor.xingye.databinding.ActivityInviteDownloadAppBindingImpl;
import com.norvidor.xingye.databinding.ActivityProblemCaseDetailBindingImpl;
import com.norvidor.xingye.databinding.ActivityProblemCaseListBindingImpl;
import com.norvidor.xingye.databinding.ActivityProblemCaseUploadSuccessBindingImpl;
import com.norvidor.xingye.databinding.ActivityVerifyBindPhoneBindingImpl;
import com.norvidor.xingye.databinding.FragmentOfflineBookingBindingImpl;
import com.norvidor.xingye.databinding.FragmentOnlineShopBindingImpl;
import com.norvidor.xingye.databinding.ItemNewProblemCaseBindingImpl;
import com.norvidor.xingye.databinding.ItemOfflineBookingBindingImpl;
import com.norvidor.xingye.databinding.ItemOfflineDentalBookingBindingImpl;
import com.norvidor.xingye.databinding.ItemOnlineShopBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their *BindingImpl classes. A layout is recognised by the
 * tag "layout/<name>_0" on its root; any other tag on such a root is an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 13 without gaps. 0 stays free because SparseIntArray.get answers 0
   * for a missing key, which getDataBinder reads as a layout that is not one of these.
   */
  private static final int LAYOUT_ACTIVITYBANKCARDOCR = 1;

  private static final int LAYOUT_ACTIVITYBOOKINGEXAMINATION = 2;

  private static final int LAYOUT_ACTIVITYINVITEDOWNLOADAPP = 3;

  private static final int LAYOUT_ACTIVITYPROBLEMCASEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPROBLEMCASELIST = 5;

  private static final int LAYOUT_ACTIVITYPROBLEMCASEUPLOADSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYVERIFYBINDPHONE = 7;

  private static final int LAYOUT_FRAGMENTOFFLINEBOOKING = 8;

  private static final int LAYOUT_FRAGMENTONLINESHOP = 9;

  private static final int LAYOUT_ITEMNEWPROBLEMCASE = 10;

  private static final int LAYOUT_ITEMOFFLINEBOOKING = 11;

  private static final int LAYOUT_ITEMOFFLINEDENTALBOOKING = 12;

  private static final int LAYOUT_ITEMONLINESHOP = 13;

  /**
   * Sized for the 13 layouts. It maps the large, scattered R.layout ids to the small local numbers
   * that the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs one layout with its local constant. A layout left out here is never bound by
    // this mapper, even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_bank_card_ocr, LAYOUT_ACTIVITYBANKCARDOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_booking_examination, LAYOUT_ACTIVITYBOOKINGEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_invite_download_app, LAYOUT_ACTIVITYINVITEDOWNLOADAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_problem_case_detail, LAYOUT_ACTIVITYPROBLEMCASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_problem_case_list, LAYOUT_ACTIVITYPROBLEMCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_problem_case_upload_success, LAYOUT_ACTIVITYPROBLEMCASEUPLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.activity_verify_bind_phone, LAYOUT_ACTIVITYVERIFYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.fragment_offline_booking, LAYOUT_FRAGMENTOFFLINEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.fragment_online_shop, LAYOUT_FRAGMENTONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.item_new_problem_case, LAYOUT_ITEMNEWPROBLEMCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.item_offline_booking, LAYOUT_ITEMOFFLINEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.item_offline_dental_booking, LAYOUT_ITEMOFFLINEDENTALBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.xingye.R.layout.item_online_shop, LAYOUT_ITEMONLINESHOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_bank_card_ocr gives 1. A layout from another module gives 0, and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this mapper, so other views need no tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so binding fails at once instead
      // of building the wrong class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string for its layout. On a mismatch it throws
      // IllegalArgumentException, quoting the tag it received.
      switch(localizedLayoutId) {
        // Cases are keyed by local number, not by R.layout id, so the switch works on small
        // constant values.
        case  LAYOUT_ACTIVITYBANKCARDOCR: {
          // Example: a root tagged layout/activity_bank_card_ocr_0 gets an
          // ActivityBankCardOcrBindingImpl. A root of this layout tagged layout/item_online_shop_0
          // throws instead.
          if ("layout/activity_bank_card_ocr_0".equals(tag)) {
            return new ActivityBankCardOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_card_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINGEXAMINATION: {
          if ("layout/activity_booking_examination_0".equals(tag)) {
            return new ActivityBookingExaminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEDOWNLOADAPP: {
          if ("layout/activity_invite_download_app_0".equals(tag)) {
            return new ActivityInviteDownloadAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_download_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMCASEDETAIL: {
          if ("layout/activity_problem_case_detail_0".equals(tag)) {
            return new ActivityProblemCaseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_case_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMCASELIST: {
          if ("layout/activity_problem_case_list_0".equals(tag)) {
            return new ActivityProblemCaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_case_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMCASEUPLOADSUCCESS: {
          if ("layout/activity_problem_case_upload_success_0".equals(tag)) {
            return new ActivityProblemCaseUploadSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_case_upload_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYBINDPHONE: {
          if ("layout/activity_verify_bind_phone_0".equals(tag)) {
            return new ActivityVerifyBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_bind_phone is invalid. Received: " + tag);
        }
        // Fragment and item layouts are checked the same way as activity layouts. Only the
        // expected tag and the class constructed differ.
        case  LAYOUT_FRAGMENTOFFLINEBOOKING: {
          if ("layout/fragment_offline_booking_0".equals(tag)) {
            return new FragmentOfflineBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINESHOP: {
          if ("layout/fragment_online_shop_0".equals(tag)) {
            return new FragmentOnlineShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWPROBLEMCASE: {
          if ("layout/item_new_problem_case_0".equals(tag)) {
            return new ItemNewProblemCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_problem_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEBOOKING: {
          if ("layout/item_offline_booking_0".equals(tag)) {
            return new ItemOfflineBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINEDENTALBOOKING: {
          if ("layout/item_offline_dental_booking_0".equals(tag)) {
            return new ItemOfflineDentalBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_dental_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINESHOP: {
          if ("layout/item_online_shop_0".equals(tag)) {
            return new ItemOnlineShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_shop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout here has a <merge> root, so none binds several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * The reverse of the tag check: layout/item_online_shop_0 yields R.layout.item_online_shop, and
   * a null or unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag. It is turned into 0 before unboxing, which would
    // otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 18, and that null is passed on to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one further mapper, the binding library's base adapters mapper, for the library to
   * consult alongside this one. A new instance is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initialises this nested class only when sKeys is first read, so the table is filled on
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 covers ids 0 to 18. Each name and number must equal the matching constant in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "cityId");
      sKeys.put(3, "date");
      sKeys.put(4, "detailviewmodel");
      sKeys.put(5, "hospital");
      sKeys.put(6, "infoadapter");
      sKeys.put(7, "isDingHe");
      sKeys.put(8, "item");
      sKeys.put(9, "oral");
      sKeys.put(10, "photoAdapter");
      sKeys.put(11, "problemcase");
      sKeys.put(12, "pviewmodel");
      sKeys.put(13, "requestManager");
      sKeys.put(14, "response");
      sKeys.put(15, "team");
      sKeys.put(16, "topad");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "vm");
    }
  }

  /**
   * Also filled on first use, which is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // The keys are the same tag strings that getDataBinder compares against, so a renamed tag
      // has to change in both places.
      sKeys.put("layout/activity_bank_card_ocr_0", com.norvidor.xingye.R.layout.activity_bank_card_ocr);
      sKeys.put("layout/activity_booking_examination_0", com.norvidor.xingye.R.layout.activity_booking_examination);
      sKeys.put("layout/activity_invite_download_app_0", com.norvidor.xingye.R.layout.activity_invite_download_app);
      sKeys.put("layout/activity_problem_case_detail_0", com.norvidor.xingye.R.layout.activity_problem_case_detail);
      sKeys.put("layout/activity_problem_case_list_0", com.norvidor.xingye.R.layout.activity_problem_case_list);
      sKeys.put("layout/activity_problem_case_upload_success_0", com.norvidor.xingye.R.layout.activity_problem_case_upload_success);
      sKeys.put("layout/activity_verify_bind_phone_0", com.norvidor.xingye.R.layout.activity_verify_bind_phone);
      sKeys.put("layout/fragment_offline_booking_0", com.norvidor.xingye.R.layout.fragment_offline_booking);
      sKeys.put("layout/fragment_online_shop_0", com.norvidor.xingye.R.layout.fragment_online_shop);
      sKeys.put("layout/item_new_problem_case_0", com.norvidor.xingye.R.layout.item_new_problem_case);
      sKeys.put("layout/item_offline_booking_0", com.norvidor.xingye.R.layout.item_offline_booking);
      sKeys.put("layout/item_offline_dental_booking_0", com.norvidor.xingye.R.layout.item_offline_dental_booking);
      sKeys.put("layout/item_online_shop_0", com.norvidor.xingye.R.layout.item_online_shop);
    }
  }
}

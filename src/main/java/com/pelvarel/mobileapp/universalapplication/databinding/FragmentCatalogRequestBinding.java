/*
 * Gives the catalog request form typed, non-null references to the controls of the
 * fragment_catalog_request layout. Callers either inflate the layout through inflate, which passes
 * the tree on to bind, or call bind on a tree they already hold. bind runs its lookups in a fixed
 * order and casts each hit to its widget type. At the first null it leaves the labeled block and
 * throws an exception naming that id. Only when every lookup succeeds does it call the private
 * constructor, so a returned instance never holds a null field. View ids come from two R classes:
 * this module's and the com.footaction.footaction one.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.MDYDateFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

/**
 * Holds references only; each field points into the same tree returned by getRoot, so changing a
 * field's view changes what that tree shows.
 */
public final class FragmentCatalogRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSendCatalog;

  @NonNull
  public final AppCompatCheckBox cbReceivePromotionalEmails;

  /**
   * Same object as the private root, exposed under the layout's own name for it; it is never found
   * by id.
   */
  @NonNull
  public final ConstraintLayout clCatalogRequest;

  @NonNull
  public final ConstraintLayout clCatalogRequestChild;

  @NonNull
  public final ConstraintLayout clSendCatalog;

  /**
   * A ConstraintLayout Group draws nothing itself, and setting its visibility applies to each view
   * it references, so those views can be shown or hidden together through this one handle.
   */
  @NonNull
  public final Group clgCustomerPreference;

  @NonNull
  public final Group clgCustomerPreferenceContainer;

  /**
   * Address and contact inputs are custom form views from the widgets.validation package; this
   * class only locates them and holds them.
   */
  @NonNull
  public final TextFormFieldView ffvAddressCity;

  @NonNull
  public final TextFormFieldView ffvAddressTwo;

  @NonNull
  public final ZipCodeFormFieldView ffvAddressZip;

  @NonNull
  public final MDYDateFormFieldView ffvDateOfBirth;

  @NonNull
  public final TextFormFieldView ffvEmail;

  @NonNull
  public final TextFormFieldView ffvFirstName;

  @NonNull
  public final TextFormFieldView ffvLastName;

  @NonNull
  public final PhoneFormFieldView ffvPhoneNumber;

  @NonNull
  public final TextFormFieldView ffvPostalAddress;

  @NonNull
  public final AppCompatImageView ivListItemArrow;

  @NonNull
  public final AppCompatSpinner spinnerCity;

  @NonNull
  public final AppCompatSpinner spinnerGender;

  @NonNull
  public final AppCompatSpinner spinnerShoeSize;

  @NonNull
  public final AppCompatSpinner spinnerSportOne;

  @NonNull
  public final AppCompatSpinner spinnerSportTwo;

  @NonNull
  public final AppCompatSpinner spinnerState;

  @NonNull
  public final ScrollView svForm;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvHeadingCatalogRequest;

  @NonNull
  public final AppCompatTextView tvHeadingFavouriteSports;

  @NonNull
  public final AppCompatTextView tvListItemParentName;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final AppCompatTextView tvShippingInfoHeader;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * parameter order must match the call at the end of bind, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private FragmentCatalogRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSendCatalog,
      @NonNull AppCompatCheckBox cbReceivePromotionalEmails,
      @NonNull ConstraintLayout clCatalogRequest,
      @NonNull ConstraintLayout clCatalogRequestChild, @NonNull ConstraintLayout clSendCatalog,
      @NonNull Group clgCustomerPreference, @NonNull Group clgCustomerPreferenceContainer,
      @NonNull TextFormFieldView ffvAddressCity, @NonNull TextFormFieldView ffvAddressTwo,
      @NonNull ZipCodeFormFieldView ffvAddressZip, @NonNull MDYDateFormFieldView ffvDateOfBirth,
      @NonNull TextFormFieldView ffvEmail, @NonNull TextFormFieldView ffvFirstName,
      @NonNull TextFormFieldView ffvLastName, @NonNull PhoneFormFieldView ffvPhoneNumber,
      @NonNull TextFormFieldView ffvPostalAddress, @NonNull AppCompatImageView ivListItemArrow,
      @NonNull AppCompatSpinner spinnerCity, @NonNull AppCompatSpinner spinnerGender,
      @NonNull AppCompatSpinner spinnerShoeSize, @NonNull AppCompatSpinner spinnerSportOne,
      @NonNull AppCompatSpinner spinnerSportTwo, @NonNull AppCompatSpinner spinnerState,
      @NonNull ScrollView svForm, @NonNull AppCompatTextView tvDeliveryTime,
      @NonNull AppCompatTextView tvHeadingCatalogRequest,
      @NonNull AppCompatTextView tvHeadingFavouriteSports,
      @NonNull AppCompatTextView tvListItemParentName, @NonNull AppCompatTextView tvRegion,
      @NonNull AppCompatTextView tvShippingInfoHeader, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btnSendCatalog = btnSendCatalog;
    this.cbReceivePromotionalEmails = cbReceivePromotionalEmails;
    this.clCatalogRequest = clCatalogRequest;
    this.clCatalogRequestChild = clCatalogRequestChild;
    this.clSendCatalog = clSendCatalog;
    this.clgCustomerPreference = clgCustomerPreference;
    this.clgCustomerPreferenceContainer = clgCustomerPreferenceContainer;
    this.ffvAddressCity = ffvAddressCity;
    this.ffvAddressTwo = ffvAddressTwo;
    this.ffvAddressZip = ffvAddressZip;
    this.ffvDateOfBirth = ffvDateOfBirth;
    this.ffvEmail = ffvEmail;
    this.ffvFirstName = ffvFirstName;
    this.ffvLastName = ffvLastName;
    this.ffvPhoneNumber = ffvPhoneNumber;
    this.ffvPostalAddress = ffvPostalAddress;
    this.ivListItemArrow = ivListItemArrow;
    this.spinnerCity = spinnerCity;
    this.spinnerGender = spinnerGender;
    this.spinnerShoeSize = spinnerShoeSize;
    this.spinnerSportOne = spinnerSportOne;
    this.spinnerSportTwo = spinnerSportTwo;
    this.spinnerState = spinnerState;
    this.svForm = svForm;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvHeadingCatalogRequest = tvHeadingCatalogRequest;
    this.tvHeadingFavouriteSports = tvHeadingFavouriteSports;
    this.tvListItemParentName = tvListItemParentName;
    this.tvRegion = tvRegion;
    this.tvShippingInfoHeader = tvShippingInfoHeader;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's layout attributes are then not resolved against
   * any container, and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCatalogRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment keeps the returned View as the inflated root, which bind needs;
    // parent still supplies layout params. The manual addView then does the attaching, and a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_catalog_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere and does no inflation itself, so rootView must be a
   * fragment_catalog_request root or the lookups below fail.
   */
  @NonNull
  public static FragmentCatalogRequestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only that one id is reported.
      // For example, if both ffv_email and tv_state are absent, the message names ffv_email and
      // tv_state is never searched.
      id = R.id.btn_send_catalog;
      // findViewById is generic, so its result is cast to the declared widget type. A view with
      // this id but another class throws ClassCastException instead of reaching the missing-view
      // error.
      AppCompatButton btnSendCatalog = rootView.findViewById(id);
      if (btnSendCatalog == null) {
        break missingId;
      }

      id = R.id.cb_receive_promotional_emails;
      AppCompatCheckBox cbReceivePromotionalEmails = rootView.findViewById(id);
      if (cbReceivePromotionalEmails == null) {
        break missingId;
      }

      // The root is cast, not searched, so it needs no null check. A root of another type throws
      // ClassCastException here, after the button and checkbox lookups have already succeeded.
      ConstraintLayout clCatalogRequest = (ConstraintLayout) rootView;

      id = R.id.cl_catalog_request_child;
      ConstraintLayout clCatalogRequestChild = rootView.findViewById(id);
      if (clCatalogRequestChild == null) {
        break missingId;
      }

      id = R.id.cl_send_catalog;
      ConstraintLayout clSendCatalog = rootView.findViewById(id);
      if (clSendCatalog == null) {
        break missingId;
      }

      id = R.id.clg_customer_preference;
      Group clgCustomerPreference = rootView.findViewById(id);
      if (clgCustomerPreference == null) {
        break missingId;
      }

      id = R.id.clg_customer_preference_container;
      Group clgCustomerPreferenceContainer = rootView.findViewById(id);
      if (clgCustomerPreferenceContainer == null) {
        break missingId;
      }

      // This id, and the others qualified with com.footaction.footaction.R, come from that
      // package's resources rather than from this module's imported R. findViewById matches only
      // on the integer, so the layout must carry the same id for the lookup to hit.
      id = com.footaction.footaction.R.id.ffv_address_city;
      TextFormFieldView ffvAddressCity = rootView.findViewById(id);
      if (ffvAddressCity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_address_two;
      TextFormFieldView ffvAddressTwo = rootView.findViewById(id);
      if (ffvAddressTwo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_address_zip;
      ZipCodeFormFieldView ffvAddressZip = rootView.findViewById(id);
      if (ffvAddressZip == null) {
        break missingId;
      }

      // The MDY date field is resolved through this module's R, unlike the neighbouring form
      // fields.
      id = R.id.ffv_date_of_birth;
      MDYDateFormFieldView ffvDateOfBirth = rootView.findViewById(id);
      if (ffvDateOfBirth == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_email;
      TextFormFieldView ffvEmail = rootView.findViewById(id);
      if (ffvEmail == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_first_name;
      TextFormFieldView ffvFirstName = rootView.findViewById(id);
      if (ffvFirstName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_last_name;
      TextFormFieldView ffvLastName = rootView.findViewById(id);
      if (ffvLastName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_phone_number;
      PhoneFormFieldView ffvPhoneNumber = rootView.findViewById(id);
      if (ffvPhoneNumber == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.ffv_postal_address;
      TextFormFieldView ffvPostalAddress = rootView.findViewById(id);
      if (ffvPostalAddress == null) {
        break missingId;
      }

      id = R.id.iv_list_item_arrow;
      AppCompatImageView ivListItemArrow = rootView.findViewById(id);
      if (ivListItemArrow == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_city;
      AppCompatSpinner spinnerCity = rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_gender;
      AppCompatSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_shoe_size;
      AppCompatSpinner spinnerShoeSize = rootView.findViewById(id);
      if (spinnerShoeSize == null) {
        break missingId;
      }

      id = R.id.spinner_sport_one;
      AppCompatSpinner spinnerSportOne = rootView.findViewById(id);
      if (spinnerSportOne == null) {
        break missingId;
      }

      id = R.id.spinner_sport_two;
      AppCompatSpinner spinnerSportTwo = rootView.findViewById(id);
      if (spinnerSportTwo == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_state;
      AppCompatSpinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.sv_form;
      // findViewById searches rootView and its descendants and returns the first match it finds,
      // so a second view with the same id elsewhere in the tree would not be the one bound.
      ScrollView svForm = rootView.findViewById(id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      AppCompatTextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_heading_catalog_request;
      AppCompatTextView tvHeadingCatalogRequest = rootView.findViewById(id);
      if (tvHeadingCatalogRequest == null) {
        break missingId;
      }

      id = R.id.tv_heading_favourite_sports;
      AppCompatTextView tvHeadingFavouriteSports = rootView.findViewById(id);
      if (tvHeadingFavouriteSports == null) {
        break missingId;
      }

      id = R.id.tv_list_item_parent_name;
      AppCompatTextView tvListItemParentName = rootView.findViewById(id);
      if (tvListItemParentName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_region;
      AppCompatTextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_shipping_info_header;
      AppCompatTextView tvShippingInfoHeader = rootView.findViewById(id);
      if (tvShippingInfoHeader == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast a second time for the
      // private rootView field, so rootView and clCatalogRequest are the same object.
      return new FragmentCatalogRequestBinding((ConstraintLayout) rootView, btnSendCatalog,
          cbReceivePromotionalEmails, clCatalogRequest, clCatalogRequestChild, clSendCatalog,
          clgCustomerPreference, clgCustomerPreferenceContainer, ffvAddressCity, ffvAddressTwo,
          ffvAddressZip, ffvDateOfBirth, ffvEmail, ffvFirstName, ffvLastName, ffvPhoneNumber,
          ffvPostalAddress, ivListItemArrow, spinnerCity, spinnerGender, spinnerShoeSize,
          spinnerSportOne, spinnerSportTwo, spinnerState, svForm, tvDeliveryTime,
          tvHeadingCatalogRequest, tvHeadingFavouriteSports, tvListItemParentName, tvRegion,
          tvShippingInfoHeader, tvState);
    }
    // Runs only after a break, when id still holds the last id tried. getResourceName turns that
    // integer into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

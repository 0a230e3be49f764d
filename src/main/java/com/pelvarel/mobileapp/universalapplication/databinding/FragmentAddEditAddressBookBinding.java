/*
 * Binds the fragment_add_edit_address_book layout: a form of validated text, zip and phone fields,
 * country, state and city spinners, checkboxes and a save button. The inflate overloads build the
 * tree and pass its root to bind. bind resolves every required view in field order and constructs
 * the binding only when all are present; otherwise it throws naming the first missing id. Fields
 * are final and assigned once, so the binding tracks the tree it was created from and is not
 * refreshed if views are replaced.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.validation.PhoneFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.TextFormFieldView;
import com.pelvarel.mobileapp.widgets.validation.ZipCodeFormFieldView;

public final class FragmentAddEditAddressBookBinding implements ViewBinding {
  /**
   * The root of the bound tree, which getRoot returns. clAddEditAddressBookParentFragment holds
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAddressBook;

  @NonNull
  public final AppCompatCheckBox cbApoFpo;

  @NonNull
  public final AppCompatCheckBox cbDefaultPayment;

  @NonNull
  public final AppCompatCheckBox cbDefaultShipping;

  @NonNull
  public final ConstraintLayout clAddEditAddressBookFragment;

  @NonNull
  public final ConstraintLayout clAddEditAddressBookParentFragment;

  @NonNull
  public final ConstraintLayout clAddEditAddressBookSave;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references, so the views
   * it groups are shown or hidden together.
   */
  @NonNull
  public final Group clgState;

  @NonNull
  public final TextFormFieldView ffvAddressCity;

  @NonNull
  public final TextFormFieldView ffvAddressTwo;

  @NonNull
  public final ZipCodeFormFieldView ffvAddressZip;

  @NonNull
  public final TextFormFieldView ffvCompanyInfo;

  @NonNull
  public final TextFormFieldView ffvFirstName;

  @NonNull
  public final TextFormFieldView ffvLastName;

  @NonNull
  public final PhoneFormFieldView ffvPhoneNumber;

  @NonNull
  public final TextFormFieldView ffvPostalAddress;

  @NonNull
  public final ScrollView scrollViewForm;

  @NonNull
  public final AppCompatSpinner spinnerCity;

  @NonNull
  public final AppCompatSpinner spinnerCountry;

  @NonNull
  public final AppCompatSpinner spinnerState;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Private, so only bind creates instances, after checking every argument for null. Several
   * parameters share a type, such as the six TextFormFieldView ones, so reordering here or in the
   * call at the end of bind would still compile but put views into the wrong fields.
   */
  private FragmentAddEditAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveAddressBook, @NonNull AppCompatCheckBox cbApoFpo,
      @NonNull AppCompatCheckBox cbDefaultPayment, @NonNull AppCompatCheckBox cbDefaultShipping,
      @NonNull ConstraintLayout clAddEditAddressBookFragment,
      @NonNull ConstraintLayout clAddEditAddressBookParentFragment,
      @NonNull ConstraintLayout clAddEditAddressBookSave, @NonNull Group clgState,
      @NonNull TextFormFieldView ffvAddressCity, @NonNull TextFormFieldView ffvAddressTwo,
      @NonNull ZipCodeFormFieldView ffvAddressZip, @NonNull TextFormFieldView ffvCompanyInfo,
      @NonNull TextFormFieldView ffvFirstName, @NonNull TextFormFieldView ffvLastName,
      @NonNull PhoneFormFieldView ffvPhoneNumber, @NonNull TextFormFieldView ffvPostalAddress,
      @NonNull ScrollView scrollViewForm, @NonNull AppCompatSpinner spinnerCity,
      @NonNull AppCompatSpinner spinnerCountry, @NonNull AppCompatSpinner spinnerState,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvRegion,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btnSaveAddressBook = btnSaveAddressBook;
    this.cbApoFpo = cbApoFpo;
    this.cbDefaultPayment = cbDefaultPayment;
    this.cbDefaultShipping = cbDefaultShipping;
    this.clAddEditAddressBookFragment = clAddEditAddressBookFragment;
    this.clAddEditAddressBookParentFragment = clAddEditAddressBookParentFragment;
    this.clAddEditAddressBookSave = clAddEditAddressBookSave;
    this.clgState = clgState;
    this.ffvAddressCity = ffvAddressCity;
    this.ffvAddressTwo = ffvAddressTwo;
    this.ffvAddressZip = ffvAddressZip;
    this.ffvCompanyInfo = ffvCompanyInfo;
    this.ffvFirstName = ffvFirstName;
    this.ffvLastName = ffvLastName;
    this.ffvPhoneNumber = ffvPhoneNumber;
    this.ffvPostalAddress = ffvPostalAddress;
    this.scrollViewForm = scrollViewForm;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerState = spinnerState;
    this.tvCountry = tvCountry;
    this.tvRegion = tvRegion;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentAddEditAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so the inflater never attaches the root. The
    // explicit addView below does it once, when requested, while a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_add_edit_address_book, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 22 views by id plus the root itself. findViewById returns the type of the local it is
   * assigned to, so a view of another class under one of these ids throws ClassCastException at
   * that assignment rather than the missing-view exception.
   */
  @NonNull
  public static FragmentAddEditAddressBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out of the block. If
    // btn_save_address_book and tv_state were both absent, only btn_save_address_book would be
    // reported, since it is checked first.
    missingId: {
      id = R.id.btn_save_address_book;
      AppCompatButton btnSaveAddressBook = rootView.findViewById(id);
      if (btnSaveAddressBook == null) {
        break missingId;
      }

      // This id, and every id from clg_state onward, comes from a different R class than the other
      // ids and the layout. Each lookup succeeds only if that constant equals the id on the
      // inflated view.
      id = com.footaction.footaction.R.id.cb_apo_fpo;
      AppCompatCheckBox cbApoFpo = rootView.findViewById(id);
      if (cbApoFpo == null) {
        break missingId;
      }

      id = R.id.cb_default_payment;
      AppCompatCheckBox cbDefaultPayment = rootView.findViewById(id);
      if (cbDefaultPayment == null) {
        break missingId;
      }

      id = R.id.cb_default_shipping;
      AppCompatCheckBox cbDefaultShipping = rootView.findViewById(id);
      if (cbDefaultShipping == null) {
        break missingId;
      }

      id = R.id.cl_add_edit_address_book_fragment;
      ConstraintLayout clAddEditAddressBookFragment = rootView.findViewById(id);
      if (clAddEditAddressBookFragment == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up. It must be a ConstraintLayout or this
      // cast throws ClassCastException, ending bind before the remaining lookups.
      ConstraintLayout clAddEditAddressBookParentFragment = (ConstraintLayout) rootView;

      id = R.id.cl_add_edit_address_book_save;
      ConstraintLayout clAddEditAddressBookSave = rootView.findViewById(id);
      if (clAddEditAddressBookSave == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.clg_state;
      Group clgState = rootView.findViewById(id);
      if (clgState == null) {
        break missingId;
      }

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

      id = com.footaction.footaction.R.id.ffv_company_info;
      TextFormFieldView ffvCompanyInfo = rootView.findViewById(id);
      if (ffvCompanyInfo == null) {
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

      id = com.footaction.footaction.R.id.scroll_view_form;
      ScrollView scrollViewForm = rootView.findViewById(id);
      if (scrollViewForm == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_city;
      AppCompatSpinner spinnerCity = rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_country;
      AppCompatSpinner spinnerCountry = rootView.findViewById(id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.spinner_state;
      AppCompatSpinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_country;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_region;
      AppCompatTextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only if all 22 lookups found a view, which keeps every NonNull field non-null.
      return new FragmentAddEditAddressBookBinding((ConstraintLayout) rootView, btnSaveAddressBook,
          cbApoFpo, cbDefaultPayment, cbDefaultShipping, clAddEditAddressBookFragment,
          clAddEditAddressBookParentFragment, clAddEditAddressBookSave, clgState, ffvAddressCity,
          ffvAddressTwo, ffvAddressZip, ffvCompanyInfo, ffvFirstName, ffvLastName, ffvPhoneNumber,
          ffvPostalAddress, scrollViewForm, spinnerCity, spinnerCountry, spinnerState, tvCountry,
          tvRegion, tvState);
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind or inflate get either a complete
    // binding or this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

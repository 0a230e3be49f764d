/*
 * Binds an address-book row so callers get typed, non-null references to the row's text views,
 * guideline and container view without repeated lookups. inflate builds the layout and adds it to
 * the given parent only when asked; both inflate variants end in bind. bind checks each required
 * child in a fixed order and stops at the first one missing, turning its id into a readable
 * resource name for the exception. Once constructed, the binding holds the same view objects for
 * its lifetime.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind fills it with the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout clListAddressBook;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvAddressLine2;

  @NonNull
  public final AppCompatTextView tvCityStateZip;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDefaultBilling;

  @NonNull
  public final AppCompatTextView tvDefaultShipping;

  @NonNull
  public final AppCompatTextView tvDeleteAddress;

  @NonNull
  public final AppCompatTextView tvEditAddress;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSetDefaultAddress;

  @NonNull
  public final AppCompatTextView tvStreetAddress;

  /**
   * Typed as a plain View, so callers must cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View viewDefaultAddressContainer;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ItemAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clListAddressBook, @NonNull Guideline guideline,
      @NonNull AppCompatTextView tvAddressLine2, @NonNull AppCompatTextView tvCityStateZip,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvDefaultBilling, @NonNull AppCompatTextView tvDefaultShipping,
      @NonNull AppCompatTextView tvDeleteAddress, @NonNull AppCompatTextView tvEditAddress,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvSetDefaultAddress,
      @NonNull AppCompatTextView tvStreetAddress, @NonNull View viewDefaultAddressContainer) {
    this.rootView = rootView;
    this.clListAddressBook = clListAddressBook;
    this.guideline = guideline;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvCityStateZip = tvCityStateZip;
    this.tvCountry = tvCountry;
    this.tvCustomerName = tvCustomerName;
    this.tvDefaultBilling = tvDefaultBilling;
    this.tvDefaultShipping = tvDefaultShipping;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvEditAddress = tvEditAddress;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSetDefaultAddress = tvSetDefaultAddress;
    this.tvStreetAddress = tvStreetAddress;
    this.viewDefaultAddressContainer = viewDefaultAddressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no parent: the layout is inflated detached, so the root's layout
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root; with true the inflater
    // would return parent instead, and bind would then cast the wrong view. A null parent with
    // attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; a different root type throws ClassCastException here,
      // before any id lookup.
      ConstraintLayout clListAddressBook = (ConstraintLayout) rootView;

      // findViewById searches the root and all its descendants and returns the first view carrying
      // this id.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_address_line2;
      AppCompatTextView tvAddressLine2 = rootView.findViewById(id);
      if (tvAddressLine2 == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_city_state_zip;
      AppCompatTextView tvCityStateZip = rootView.findViewById(id);
      if (tvCityStateZip == null) {
        break missingId;
      }

      // Lookups run in this order, so if both tv_country and tv_phone_number were missing, id
      // still holds tv_country's value when the block is left and only that view is reported.
      id = com.footaction.footaction.R.id.tv_country;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_billing;
      AppCompatTextView tvDefaultBilling = rootView.findViewById(id);
      if (tvDefaultBilling == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_shipping;
      AppCompatTextView tvDefaultShipping = rootView.findViewById(id);
      if (tvDefaultShipping == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_delete_address;
      AppCompatTextView tvDeleteAddress = rootView.findViewById(id);
      if (tvDeleteAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_edit_address;
      AppCompatTextView tvEditAddress = rootView.findViewById(id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_set_default_address;
      AppCompatTextView tvSetDefaultAddress = rootView.findViewById(id);
      if (tvSetDefaultAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_street_address;
      AppCompatTextView tvStreetAddress = rootView.findViewById(id);
      if (tvStreetAddress == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.view_default_address_container;
      // Any view type passes here, since the result is only required to be non-null.
      View viewDefaultAddressContainer = rootView.findViewById(id);
      if (viewDefaultAddressContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast a second time for the
      // constructor and is the same object as clListAddressBook.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, clListAddressBook, guideline,
          tvAddressLine2, tvCityStateZip, tvCountry, tvCustomerName, tvDefaultBilling,
          tvDefaultShipping, tvDeleteAddress, tvEditAddress, tvPhoneNumber, tvSetDefaultAddress,
          tvStreetAddress, viewDefaultAddressContainer);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // street-address view yields a message ending in id/tv_street_address. If the id has no
    // resource entry, this call itself throws NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the item_shippingedit layout: a guideline, an address
 * radio button and text views for name, street, second line, city/state/zip, country, phone and
 * default-payment/default-shipping flags. The inflate overloads inflate the layout and pass it to
 * bind. bind finds the children one at a time and stops at the first missing id, reporting it by
 * resource name. The root ConstraintLayout also fills linearLayoutParentListItem, so both fields
 * share one object.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemShippingeditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout linearLayoutParentListItem;

  @NonNull
  public final AppCompatRadioButton rbAddress;

  @NonNull
  public final AppCompatTextView tvAddressLine2;

  @NonNull
  public final AppCompatTextView tvCityStateZip;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCustomerFirstName;

  @NonNull
  public final AppCompatTextView tvCustomerLastName;

  @NonNull
  public final AppCompatTextView tvDefaultPayment;

  @NonNull
  public final AppCompatTextView tvDefaultShipping;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvStreetAddress;

  private ItemShippingeditBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout linearLayoutParentListItem,
      @NonNull AppCompatRadioButton rbAddress, @NonNull AppCompatTextView tvAddressLine2,
      @NonNull AppCompatTextView tvCityStateZip, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvCustomerFirstName,
      @NonNull AppCompatTextView tvCustomerLastName,
      @NonNull AppCompatTextView tvDefaultPayment,
      @NonNull AppCompatTextView tvDefaultShipping,
      @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvStreetAddress) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.linearLayoutParentListItem = linearLayoutParentListItem;
    this.rbAddress = rbAddress;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvCityStateZip = tvCityStateZip;
    this.tvCountry = tvCountry;
    this.tvCustomerFirstName = tvCustomerFirstName;
    this.tvCustomerLastName = tvCustomerLastName;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvDefaultShipping = tvDefaultShipping;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStreetAddress = tvStreetAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-generated LayoutParams
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutParams come from parent without inflate adding
    // the view; the flag is applied just below.
    View root = inflater.inflate(R.layout.item_shippingedit, parent, false);
    // Requires a non-null parent when true; otherwise addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingeditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order, guideline first and tv_street_address last, and id is reassigned
    // before each one; a break therefore carries the id that came back null.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // Cast rather than looked up: a root that is not a ConstraintLayout throws
      // ClassCastException, which is not the missing-view exception below.
      ConstraintLayout linearLayoutParentListItem = (ConstraintLayout) rootView;

      // From here on all ten ids are read from the footaction R class, whereas the layout and
      // guideline ids come from this package's R class.
      id = com.footaction.footaction.R.id.rb_address;
      AppCompatRadioButton rbAddress = rootView.findViewById(id);
      if (rbAddress == null) {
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

      id = com.footaction.footaction.R.id.tv_country;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_customer_first_name;
      AppCompatTextView tvCustomerFirstName = rootView.findViewById(id);
      if (tvCustomerFirstName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_customer_last_name;
      AppCompatTextView tvCustomerLastName = rootView.findViewById(id);
      if (tvCustomerLastName == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_payment;
      AppCompatTextView tvDefaultPayment = rootView.findViewById(id);
      if (tvDefaultPayment == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_default_shipping;
      AppCompatTextView tvDefaultShipping = rootView.findViewById(id);
      if (tvDefaultShipping == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_street_address;
      AppCompatTextView tvStreetAddress = rootView.findViewById(id);
      if (tvStreetAddress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView and linearLayoutParentListItem are
      // passed the same object.
      return new ItemShippingeditBinding((ConstraintLayout) rootView, guideline,
          linearLayoutParentListItem, rbAddress, tvAddressLine2, tvCityStateZip, tvCountry,
          tvCustomerFirstName, tvCustomerLastName, tvDefaultPayment, tvDefaultShipping,
          tvPhoneNumber, tvStreetAddress);
    }
    // A missing tv_country, for example, produces "Missing required view with ID: " followed by
    // the package:id/tv_country name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

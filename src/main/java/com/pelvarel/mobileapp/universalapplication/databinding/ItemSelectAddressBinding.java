/*
 * Holds direct references to the views of the item_select_address layout, a card holding a
 * constraint layout and five text views for name, address lines and default/selected markers. The
 * inflate overloads inflate the layout and hand it to bind, which looks up each child by id and
 * throws, naming the first missing view. The MaterialCardView root is both rootView and
 * cvShippingAddressItem, so the two fields always point to the same card.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSelectAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clListAddressBook;

  @NonNull
  public final MaterialCardView cvShippingAddressItem;

  @NonNull
  public final AppCompatTextView tvAddressLine2;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvIsDefault;

  @NonNull
  public final AppCompatTextView tvIsSelected;

  @NonNull
  public final AppCompatTextView tvStreetAddress;

  private ItemSelectAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clListAddressBook,
      @NonNull MaterialCardView cvShippingAddressItem,
      @NonNull AppCompatTextView tvAddressLine2,
      @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvIsDefault,
      @NonNull AppCompatTextView tvIsSelected,
      @NonNull AppCompatTextView tvStreetAddress) {
    this.rootView = rootView;
    this.clListAddressBook = clListAddressBook;
    this.cvShippingAddressItem = cvShippingAddressItem;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvCustomerName = tvCustomerName;
    this.tvIsDefault = tvIsDefault;
    this.tvIsSelected = tvIsSelected;
    this.tvStreetAddress = tvStreetAddress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_select_address, parent, false);
    // A true flag with a null parent throws from addView, so callers passing true must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Views are checked in this order: cl_list_address_book, tv_address_line2, tv_customer_name,
    // tv_is_default, tv_is_selected, tv_street_address; id keeps the last one tried, so a break
    // reports that one.
    missingId: {
      id = R.id.cl_list_address_book;
      ConstraintLayout clListAddressBook = rootView.findViewById(id);
      if (clListAddressBook == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a MaterialCardView
      // throws ClassCastException here instead of reaching the missing-view message.
      MaterialCardView cvShippingAddressItem = (MaterialCardView) rootView;

      id = com.footaction.footaction.R.id.tv_address_line2;
      AppCompatTextView tvAddressLine2 = rootView.findViewById(id);
      if (tvAddressLine2 == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_is_default;
      AppCompatTextView tvIsDefault = rootView.findViewById(id);
      if (tvIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_is_selected;
      AppCompatTextView tvIsSelected = rootView.findViewById(id);
      if (tvIsSelected == null) {
        break missingId;
      }

      id = com.footaction.footaction.R.id.tv_street_address;
      AppCompatTextView tvStreetAddress = rootView.findViewById(id);
      if (tvStreetAddress == null) {
        break missingId;
      }

      return new ItemSelectAddressBinding((MaterialCardView) rootView, clListAddressBook,
          cvShippingAddressItem, tvAddressLine2, tvCustomerName, tvIsDefault, tvIsSelected,
          tvStreetAddress);
    }
    // For example, a missing tv_is_selected yields a message ending in ":id/tv_is_selected",
    // because getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

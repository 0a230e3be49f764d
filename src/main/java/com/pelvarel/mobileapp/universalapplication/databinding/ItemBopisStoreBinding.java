/*
 * Binds a pick-up-store row layout so callers can fill in the store's address text and react to
 * its button through typed fields. inflate builds the layout detached and then relies on bind.
 * bind checks the children in declaration order and reports the first absent view by resource
 * name. The row layout field is the root itself, not a found child.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class ItemBopisStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePickUpStore;

  @NonNull
  public final ConstraintLayout clItemPickUpStore;

  @NonNull
  public final AppCompatImageView ivStorePin;

  @NonNull
  public final AppCompatTextView tvPickUpStoreCityState;

  @NonNull
  public final AppCompatTextView tvPickUpStoreStreetAddress;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * clItemPickUpStore.
   */
  private ItemBopisStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePickUpStore, @NonNull ConstraintLayout clItemPickUpStore,
      @NonNull AppCompatImageView ivStorePin, @NonNull AppCompatTextView tvPickUpStoreCityState,
      @NonNull AppCompatTextView tvPickUpStoreStreetAddress) {
    this.rootView = rootView;
    this.btnChangePickUpStore = btnChangePickUpStore;
    this.clItemPickUpStore = clItemPickUpStore;
    this.ivStorePin = ivStorePin;
    this.tvPickUpStoreCityState = tvPickUpStoreCityState;
    this.tvPickUpStoreStreetAddress = tvPickUpStoreStreetAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBopisStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBopisStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.item_bopis_store, parent, false);
    // The root is added only after inflation, so a null parent with attachToParent true ends in
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBopisStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The button is looked up first, so a missing button is the one reported even if later views
      // are missing too.
      id = R.id.btn_change_pick_up_store;
      AppCompatButton btnChangePickUpStore = rootView.findViewById(id);
      if (btnChangePickUpStore == null) {
        break missingId;
      }

      // Placed between lookups: a root that is not a ConstraintLayout throws ClassCastException
      // here, after the button check has passed.
      ConstraintLayout clItemPickUpStore = (ConstraintLayout) rootView;

      id = com.pelvarel.mobileapp.universalapplication.R.id.iv_store_pin;
      AppCompatImageView ivStorePin = rootView.findViewById(id);
      if (ivStorePin == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_store_city_state;
      AppCompatTextView tvPickUpStoreCityState = rootView.findViewById(id);
      if (tvPickUpStoreCityState == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_store_street_address;
      AppCompatTextView tvPickUpStoreStreetAddress = rootView.findViewById(id);
      if (tvPickUpStoreStreetAddress == null) {
        break missingId;
      }

      return new ItemBopisStoreBinding((ConstraintLayout) rootView, btnChangePickUpStore,
          clItemPickUpStore, ivStorePin, tvPickUpStoreCityState, tvPickUpStoreStreetAddress);
    }
    // If the pin image is absent, id still holds its value from the assignment before the failed
    // lookup, and the exception message names that image's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

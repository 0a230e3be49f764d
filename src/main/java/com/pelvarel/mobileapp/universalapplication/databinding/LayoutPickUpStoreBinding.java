/*
 * Binds the pick-up store layout to six view fields; one of them, clItemPickUpStore, is the
 * ConstraintLayout root itself. Layout and view IDs come from the R class imported above, not from
 * the binding's own package, so they must be defined there. The inflate overloads create the
 * layout and pass it to bind. bind looks up five children in order, throws a NullPointerException
 * naming the first missing one, and otherwise builds the binding.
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

public final class LayoutPickUpStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clItemPickUpStore.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePickUpStore;

  @NonNull
  public final ConstraintLayout clItemPickUpStore;

  @NonNull
  public final AppCompatImageView ivStorePin;

  @NonNull
  public final AppCompatTextView tvNoPickUpStoreSelected;

  @NonNull
  public final AppCompatTextView tvPickUpStoreCityState;

  @NonNull
  public final AppCompatTextView tvPickUpStoreStreetAddress;

  /**
   * Private; instances exist only after bind found all five children and cast the root.
   */
  private LayoutPickUpStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePickUpStore,
      @NonNull ConstraintLayout clItemPickUpStore, @NonNull AppCompatImageView ivStorePin,
      @NonNull AppCompatTextView tvNoPickUpStoreSelected,
      @NonNull AppCompatTextView tvPickUpStoreCityState,
      @NonNull AppCompatTextView tvPickUpStoreStreetAddress) {
    this.rootView = rootView;
    this.btnChangePickUpStore = btnChangePickUpStore;
    this.clItemPickUpStore = clItemPickUpStore;
    this.ivStorePin = ivStorePin;
    this.tvNoPickUpStoreSelected = tvNoPickUpStoreSelected;
    this.tvPickUpStoreCityState = tvPickUpStoreCityState;
    this.tvPickUpStoreStreetAddress = tvPickUpStoreStreetAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickUpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickUpStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off here so the inflater returns the layout root. It is done separately
    // below, where a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pick_up_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickUpStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the root cast on the next step. A missing button therefore gives the
      // NullPointerException even when the root is not a ConstraintLayout.
      id = R.id.btn_change_pick_up_store;
      AppCompatButton btnChangePickUpStore = rootView.findViewById(id);
      if (btnChangePickUpStore == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of any other type, and only after the button lookup
      // has succeeded.
      ConstraintLayout clItemPickUpStore = (ConstraintLayout) rootView;

      id = R.id.iv_store_pin;
      AppCompatImageView ivStorePin = rootView.findViewById(id);
      if (ivStorePin == null) {
        break missingId;
      }

      id = R.id.tv_no_pick_up_store_selected;
      AppCompatTextView tvNoPickUpStoreSelected = rootView.findViewById(id);
      if (tvNoPickUpStoreSelected == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_store_city_state;
      AppCompatTextView tvPickUpStoreCityState = rootView.findViewById(id);
      if (tvPickUpStoreCityState == null) {
        break missingId;
      }

      // The last lookup; if both address text views were absent, the message would name
      // tv_pick_up_store_city_state, since it is checked first.
      id = R.id.tv_pick_up_store_street_address;
      AppCompatTextView tvPickUpStoreStreetAddress = rootView.findViewById(id);
      if (tvPickUpStoreStreetAddress == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once cast for getRoot and once as clItemPickUpStore.
      return new LayoutPickUpStoreBinding((ConstraintLayout) rootView, btnChangePickUpStore,
          clItemPickUpStore, ivStorePin, tvNoPickUpStoreSelected, tvPickUpStoreCityState,
          tvPickUpStoreStreetAddress);
    }
    // id still holds the ID of the lookup that returned null, turned into package:id/name text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

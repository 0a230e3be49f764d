/*
 * Builds a typed holder for the views of the layout_pdp_bopis_choice layout, so callers reach its
 * children through final fields instead of repeated id lookups. Control runs one way. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each required
 * child and binds the included nearby-stores subtree, and only then calls the private constructor.
 * The nested subtree is bound by LayoutPdpBopisChoiceNearbyStoresBinding.bind, so a view missing
 * there fails the outer bind as well. References are fixed once built, and a missing view stops
 * binding with a NullPointerException that names its resource.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutPdpBopisChoiceBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind requires it to be a ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBopisShowNearbyStores;

  @NonNull
  public final AppCompatCheckBox cbBopisPickupInStore;

  /**
   * Not a looked-up child: bind stores the root itself here, so this field and getRoot refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout clPdpBopisStore;

  @NonNull
  public final ConstraintLayout clStoreError;

  @NonNull
  public final MaterialCardView cvStoreError;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  /**
   * Holds a binding for the included subtree rather than a raw view, so its children are reached
   * as includePdpBopisNearbyStores.tvBopisNearbyStoreName1 and so on.
   */
  @NonNull
  public final LayoutPdpBopisChoiceNearbyStoresBinding includePdpBopisNearbyStores;

  @NonNull
  public final AppCompatImageView ivShipping;

  @NonNull
  public final AppCompatImageView ivStoreError;

  @NonNull
  public final AppCompatTextView tvBopisArrival;

  @NonNull
  public final AppCompatTextView tvBopisCalloutOr;

  @NonNull
  public final AppCompatTextView tvBopisCalloutShipToMe;

  @NonNull
  public final AppCompatTextView tvBopisPickUpTitle;

  @NonNull
  public final AppCompatTextView tvBopisPickupNotAvailable;

  @NonNull
  public final AppCompatTextView tvBopisPickupTimeframe;

  @NonNull
  public final AppCompatTextView tvBopisPickupTimeframeS2s;

  @NonNull
  public final AppCompatTextView tvBopisSelectStoreSize;

  @NonNull
  public final AppCompatTextView tvStoreError;

  /**
   * Private, so bind, which checks every view first, is the only way to get an instance; the
   * constructor just copies references.
   */
  private LayoutPdpBopisChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBopisShowNearbyStores,
      @NonNull AppCompatCheckBox cbBopisPickupInStore, @NonNull ConstraintLayout clPdpBopisStore,
      @NonNull ConstraintLayout clStoreError, @NonNull MaterialCardView cvStoreError,
      @NonNull View dividerEnd, @NonNull View dividerStart,
      @NonNull LayoutPdpBopisChoiceNearbyStoresBinding includePdpBopisNearbyStores,
      @NonNull AppCompatImageView ivShipping, @NonNull AppCompatImageView ivStoreError,
      @NonNull AppCompatTextView tvBopisArrival, @NonNull AppCompatTextView tvBopisCalloutOr,
      @NonNull AppCompatTextView tvBopisCalloutShipToMe,
      @NonNull AppCompatTextView tvBopisPickUpTitle,
      @NonNull AppCompatTextView tvBopisPickupNotAvailable,
      @NonNull AppCompatTextView tvBopisPickupTimeframe,
      @NonNull AppCompatTextView tvBopisPickupTimeframeS2s,
      @NonNull AppCompatTextView tvBopisSelectStoreSize,
      @NonNull AppCompatTextView tvStoreError) {
    this.rootView = rootView;
    this.btnBopisShowNearbyStores = btnBopisShowNearbyStores;
    this.cbBopisPickupInStore = cbBopisPickupInStore;
    this.clPdpBopisStore = clPdpBopisStore;
    this.clStoreError = clStoreError;
    this.cvStoreError = cvStoreError;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.includePdpBopisNearbyStores = includePdpBopisNearbyStores;
    this.ivShipping = ivShipping;
    this.ivStoreError = ivStoreError;
    this.tvBopisArrival = tvBopisArrival;
    this.tvBopisCalloutOr = tvBopisCalloutOr;
    this.tvBopisCalloutShipToMe = tvBopisCalloutShipToMe;
    this.tvBopisPickUpTitle = tvBopisPickUpTitle;
    this.tvBopisPickupNotAvailable = tvBopisPickupNotAvailable;
    this.tvBopisPickupTimeframe = tvBopisPickupTimeframe;
    this.tvBopisPickupTimeframeS2s = tvBopisPickupTimeframeS2s;
    this.tvBopisSelectStoreSize = tvBopisSelectStoreSize;
    this.tvStoreError = tvStoreError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, typed as ConstraintLayout because bind's cast already
    // guaranteed that type.
    return rootView;
  }

  @NonNull
  public static LayoutPdpBopisChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpBopisChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is forced off here and done by hand below, so the inflater returns the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.layout_pdp_bopis_choice, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a failed lookup still leaves the root added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPdpBopisChoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_bopis_show_nearby_stores;
      AppCompatButton btnBopisShowNearbyStores = rootView.findViewById(id);
      if (btnBopisShowNearbyStores == null) {
        break missingId;
      }

      id = R.id.cb_bopis_pickup_in_store;
      AppCompatCheckBox cbBopisPickupInStore = rootView.findViewById(id);
      if (cbBopisPickupInStore == null) {
        break missingId;
      }

      // The root is reused for this field without any id lookup. If bind is given a view that is
      // not a ConstraintLayout, this cast throws ClassCastException, but only after the first two
      // lookups have succeeded.
      ConstraintLayout clPdpBopisStore = (ConstraintLayout) rootView;

      id = R.id.cl_store_error;
      ConstraintLayout clStoreError = rootView.findViewById(id);
      if (clStoreError == null) {
        break missingId;
      }

      id = R.id.cv_store_error;
      MaterialCardView cvStoreError = rootView.findViewById(id);
      if (cvStoreError == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = rootView.findViewById(id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.divider_start;
      View dividerStart = rootView.findViewById(id);
      if (dividerStart == null) {
        break missingId;
      }

      // The view found under the include id is treated as the root of the nested layout and is
      // bound as such just below.
      id = R.id.include_pdp_bopis_nearby_stores;
      View includePdpBopisNearbyStores = rootView.findViewById(id);
      if (includePdpBopisNearbyStores == null) {
        break missingId;
      }
      // This nested bind runs before the remaining outer lookups. If the nested layout lacks one
      // of its views, that bind's own NullPointerException, naming the nested id, escapes from
      // here, and the later outer views are never checked.
      LayoutPdpBopisChoiceNearbyStoresBinding binding_includePdpBopisNearbyStores = LayoutPdpBopisChoiceNearbyStoresBinding.bind(includePdpBopisNearbyStores);

      id = R.id.iv_shipping;
      AppCompatImageView ivShipping = rootView.findViewById(id);
      if (ivShipping == null) {
        break missingId;
      }

      id = R.id.iv_store_error;
      AppCompatImageView ivStoreError = rootView.findViewById(id);
      if (ivStoreError == null) {
        break missingId;
      }

      id = R.id.tv_bopis_arrival;
      AppCompatTextView tvBopisArrival = rootView.findViewById(id);
      if (tvBopisArrival == null) {
        break missingId;
      }

      id = R.id.tv_bopis_callout_or;
      AppCompatTextView tvBopisCalloutOr = rootView.findViewById(id);
      if (tvBopisCalloutOr == null) {
        break missingId;
      }

      id = R.id.tv_bopis_callout_ship_to_me;
      AppCompatTextView tvBopisCalloutShipToMe = rootView.findViewById(id);
      if (tvBopisCalloutShipToMe == null) {
        break missingId;
      }

      id = R.id.tv_bopis_pick_up_title;
      AppCompatTextView tvBopisPickUpTitle = rootView.findViewById(id);
      if (tvBopisPickUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_bopis_pickup_not_available;
      AppCompatTextView tvBopisPickupNotAvailable = rootView.findViewById(id);
      if (tvBopisPickupNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_bopis_pickup_timeframe;
      AppCompatTextView tvBopisPickupTimeframe = rootView.findViewById(id);
      if (tvBopisPickupTimeframe == null) {
        break missingId;
      }

      id = R.id.tv_bopis_pickup_timeframe_s2s;
      AppCompatTextView tvBopisPickupTimeframeS2s = rootView.findViewById(id);
      if (tvBopisPickupTimeframeS2s == null) {
        break missingId;
      }

      id = R.id.tv_bopis_select_store_size;
      AppCompatTextView tvBopisSelectStoreSize = rootView.findViewById(id);
      if (tvBopisSelectStoreSize == null) {
        break missingId;
      }

      id = R.id.tv_store_error;
      AppCompatTextView tvStoreError = rootView.findViewById(id);
      if (tvStoreError == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type
      // AppCompatTextView, so swapping two of them would still compile and silently cross the
      // fields. clPdpBopisStore is the same reference as the root passed first.
      return new LayoutPdpBopisChoiceBinding((ConstraintLayout) rootView, btnBopisShowNearbyStores,
          cbBopisPickupInStore, clPdpBopisStore, clStoreError, cvStoreError, dividerEnd,
          dividerStart, binding_includePdpBopisNearbyStores, ivShipping, ivStoreError,
          tvBopisArrival, tvBopisCalloutOr, tvBopisCalloutShipToMe, tvBopisPickUpTitle,
          tvBopisPickupNotAvailable, tvBopisPickupTimeframe, tvBopisPickupTimeframeS2s,
          tvBopisSelectStoreSize, tvStoreError);
    }
    // getResourceName gives the full resource name, such as <package>:id/tv_store_error. The
    // message therefore reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

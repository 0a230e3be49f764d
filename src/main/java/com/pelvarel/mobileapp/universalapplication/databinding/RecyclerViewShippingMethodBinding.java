/*
 * Holds typed references to the views of the recycler_view_shipping_method layout, whose root is a
 * ConstraintLayout containing a join button, a Group, a RecyclerView, an ExtendedAppCompatSpinner
 * and four text views. Both inflate overloads build the view tree and pass its root to bind, which
 * finds each child by id and returns a binding only when all of them are present. Every field is
 * final and set once in the private constructor, so callers read the views directly instead of
 * repeating lookups. getRoot hands back the same view that bind received.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.ExtendedAppCompatSpinner;

public final class RecyclerViewShippingMethodBinding implements ViewBinding {
  /**
   * Same object as clShippingMethodRoot, since bind casts the one root view for both; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFlxJoinNow;

  @NonNull
  public final ConstraintLayout clShippingMethodRoot;

  /**
   * Setting visibility on this Group changes every view it references in the layout, so those
   * views can be shown or hidden together with one call.
   */
  @NonNull
  public final Group clgFlxCallout;

  @NonNull
  public final RecyclerView rvShippingMethodItems;

  @NonNull
  public final ExtendedAppCompatSpinner spinnerDeliveryModes;

  @NonNull
  public final AppCompatTextView tvDeliveryPackages;

  @NonNull
  public final AppCompatTextView tvFlxShippingCallout;

  @NonNull
  public final AppCompatTextView tvShippingMethodExpectedShipDate;

  @NonNull
  public final AppCompatTextView tvShippingSpeedNumItems;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private RecyclerViewShippingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFlxJoinNow, @NonNull ConstraintLayout clShippingMethodRoot,
      @NonNull Group clgFlxCallout, @NonNull RecyclerView rvShippingMethodItems,
      @NonNull ExtendedAppCompatSpinner spinnerDeliveryModes,
      @NonNull AppCompatTextView tvDeliveryPackages,
      @NonNull AppCompatTextView tvFlxShippingCallout,
      @NonNull AppCompatTextView tvShippingMethodExpectedShipDate,
      @NonNull AppCompatTextView tvShippingSpeedNumItems) {
    this.rootView = rootView;
    this.btnFlxJoinNow = btnFlxJoinNow;
    this.clShippingMethodRoot = clShippingMethodRoot;
    this.clgFlxCallout = clgFlxCallout;
    this.rvShippingMethodItems = rvShippingMethodItems;
    this.spinnerDeliveryModes = spinnerDeliveryModes;
    this.tvDeliveryPackages = tvDeliveryPackages;
    this.tvFlxShippingCallout = tvFlxShippingCallout;
    this.tvShippingMethodExpectedShipDate = tvShippingMethodExpectedShipDate;
    this.tvShippingSpeedNumItems = tvShippingSpeedNumItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root; with
    // attach false it returns the root itself, which addView below attaches when asked.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_shipping_method,
        parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewShippingMethodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btn_flx_join_now;
      AppCompatButton btnFlxJoinNow = rootView.findViewById(id);
      if (btnFlxJoinNow == null) {
        break missingId;
      }

      // The root doubles as clShippingMethodRoot; this cast throws ClassCastException when the
      // root is not a ConstraintLayout, but only after the button lookup has passed.
      ConstraintLayout clShippingMethodRoot = (ConstraintLayout) rootView;

      id = R.id.clg_flx_callout;
      Group clgFlxCallout = rootView.findViewById(id);
      if (clgFlxCallout == null) {
        break missingId;
      }

      id = R.id.rv_shipping_method_items;
      RecyclerView rvShippingMethodItems = rootView.findViewById(id);
      if (rvShippingMethodItems == null) {
        break missingId;
      }

      id = R.id.spinner_delivery_modes;
      ExtendedAppCompatSpinner spinnerDeliveryModes = rootView.findViewById(id);
      if (spinnerDeliveryModes == null) {
        break missingId;
      }

      id = R.id.tv_delivery_packages;
      AppCompatTextView tvDeliveryPackages = rootView.findViewById(id);
      if (tvDeliveryPackages == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.tv_flx_shipping_callout;
      AppCompatTextView tvFlxShippingCallout = rootView.findViewById(id);
      if (tvFlxShippingCallout == null) {
        break missingId;
      }

      id = R.id.tv_shipping_method_expected_ship_date;
      AppCompatTextView tvShippingMethodExpectedShipDate = rootView.findViewById(id);
      if (tvShippingMethodExpectedShipDate == null) {
        break missingId;
      }

      id = R.id.tv_shipping_speed_num_items;
      AppCompatTextView tvShippingSpeedNumItems = rootView.findViewById(id);
      if (tvShippingSpeedNumItems == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so no field of the result is null.
      return new RecyclerViewShippingMethodBinding((ConstraintLayout) rootView, btnFlxJoinNow,
          clShippingMethodRoot, clgFlxCallout, rvShippingMethodItems, spinnerDeliveryModes,
          tvDeliveryPackages, tvFlxShippingCallout, tvShippingMethodExpectedShipDate,
          tvShippingSpeedNumItems);
    }
    // Maps the numeric id back to its package:type/entry name, so a missing spinner yields a
    // message ending in id/spinner_delivery_modes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

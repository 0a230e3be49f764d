/*
 * Wraps the layout_pdp_bopis_choice_nearby_stores layout in a typed holder. Its fields give direct
 * access to a more-stores button and to three sets of store views, told apart by the suffixes 1, 2
 * and 3. It is reached either through its own inflate overloads, which inflate the layout and pass
 * the root to bind, or through LayoutPdpBopisChoiceBinding.bind, which passes the root of the
 * included subtree straight to bind. bind resolves every child before the private constructor
 * runs, so an instance exists only when all lookups have succeeded. Otherwise it throws a
 * NullPointerException naming the first missing id. References are fixed at construction, and no
 * other state is kept.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class LayoutPdpBopisChoiceNearbyStoresBinding implements ViewBinding {
  /**
   * The view handed to bind; it must be a ConstraintLayout, and clPdpBopisNearbyStores points to
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMoreStores;

  /**
   * Filled with the root itself rather than a child found by id, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clPdpBopisNearbyStores;

  /**
   * Fields ending in 1, 2 and 3 are each read from the id with the same suffix, for example
   * clStore2 from cl_store_2 and rbBopisNearbyStoreCheck2 from rb_bopis_nearby_store_check_2. None
   * of them is optional, so the layout must contain all three sets for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clStore1;

  @NonNull
  public final ConstraintLayout clStore2;

  @NonNull
  public final ConstraintLayout clStore3;

  @NonNull
  public final AppCompatRadioButton rbBopisNearbyStoreCheck1;

  @NonNull
  public final AppCompatRadioButton rbBopisNearbyStoreCheck2;

  @NonNull
  public final AppCompatRadioButton rbBopisNearbyStoreCheck3;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStoreDistance1;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStoreDistance2;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStoreDistance3;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStoreName1;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStoreName2;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStoreName3;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupNotAvailable1;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupNotAvailable2;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupNotAvailable3;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupTimeframe1;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupTimeframe2;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupTimeframe3;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s1;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s2;

  @NonNull
  public final AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s3;

  private LayoutPdpBopisChoiceNearbyStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMoreStores,
      @NonNull ConstraintLayout clPdpBopisNearbyStores, @NonNull ConstraintLayout clStore1,
      @NonNull ConstraintLayout clStore2, @NonNull ConstraintLayout clStore3,
      @NonNull AppCompatRadioButton rbBopisNearbyStoreCheck1,
      @NonNull AppCompatRadioButton rbBopisNearbyStoreCheck2,
      @NonNull AppCompatRadioButton rbBopisNearbyStoreCheck3,
      @NonNull AppCompatTextView tvBopisNearbyStoreDistance1,
      @NonNull AppCompatTextView tvBopisNearbyStoreDistance2,
      @NonNull AppCompatTextView tvBopisNearbyStoreDistance3,
      @NonNull AppCompatTextView tvBopisNearbyStoreName1,
      @NonNull AppCompatTextView tvBopisNearbyStoreName2,
      @NonNull AppCompatTextView tvBopisNearbyStoreName3,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupNotAvailable1,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupNotAvailable2,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupNotAvailable3,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupTimeframe1,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupTimeframe2,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupTimeframe3,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s1,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s2,
      @NonNull AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s3) {
    this.rootView = rootView;
    this.btnMoreStores = btnMoreStores;
    this.clPdpBopisNearbyStores = clPdpBopisNearbyStores;
    this.clStore1 = clStore1;
    this.clStore2 = clStore2;
    this.clStore3 = clStore3;
    this.rbBopisNearbyStoreCheck1 = rbBopisNearbyStoreCheck1;
    this.rbBopisNearbyStoreCheck2 = rbBopisNearbyStoreCheck2;
    this.rbBopisNearbyStoreCheck3 = rbBopisNearbyStoreCheck3;
    this.tvBopisNearbyStoreDistance1 = tvBopisNearbyStoreDistance1;
    this.tvBopisNearbyStoreDistance2 = tvBopisNearbyStoreDistance2;
    this.tvBopisNearbyStoreDistance3 = tvBopisNearbyStoreDistance3;
    this.tvBopisNearbyStoreName1 = tvBopisNearbyStoreName1;
    this.tvBopisNearbyStoreName2 = tvBopisNearbyStoreName2;
    this.tvBopisNearbyStoreName3 = tvBopisNearbyStoreName3;
    this.tvBopisNearbyStorePickupNotAvailable1 = tvBopisNearbyStorePickupNotAvailable1;
    this.tvBopisNearbyStorePickupNotAvailable2 = tvBopisNearbyStorePickupNotAvailable2;
    this.tvBopisNearbyStorePickupNotAvailable3 = tvBopisNearbyStorePickupNotAvailable3;
    this.tvBopisNearbyStorePickupTimeframe1 = tvBopisNearbyStorePickupTimeframe1;
    this.tvBopisNearbyStorePickupTimeframe2 = tvBopisNearbyStorePickupTimeframe2;
    this.tvBopisNearbyStorePickupTimeframe3 = tvBopisNearbyStorePickupTimeframe3;
    this.tvBopisNearbyStorePickupTimeframeS2s1 = tvBopisNearbyStorePickupTimeframeS2s1;
    this.tvBopisNearbyStorePickupTimeframeS2s2 = tvBopisNearbyStorePickupTimeframeS2s2;
    this.tvBopisNearbyStorePickupTimeframeS2s3 = tvBopisNearbyStorePickupTimeframeS2s3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; the cast there means it is always a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutPdpBopisChoiceNearbyStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdpBopisChoiceNearbyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // the root while returning the layout's own root rather than the parent. bind depends on that,
    // because it casts this root to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_pdp_bopis_choice_nearby_stores, parent, false);
    // Attachment is done by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a lookup fails the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * When this is called from LayoutPdpBopisChoiceBinding.bind, the view passed is the root of the
   * included subtree. Any exception thrown here propagates unchanged through that outer bind and
   * aborts it.
   */
  @NonNull
  public static LayoutPdpBopisChoiceNearbyStoresBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_more_stores;
      AppCompatButton btnMoreStores = rootView.findViewById(id);
      if (btnMoreStores == null) {
        break missingId;
      }

      // The root is reused without a lookup. A root that is not a ConstraintLayout fails this cast
      // only after btn_more_stores has been found, so a hierarchy that also lacks that button
      // reports the missing id instead.
      ConstraintLayout clPdpBopisNearbyStores = (ConstraintLayout) rootView;

      // The three row containers are checked before any widget inside them. With row 3 missing
      // entirely, the error therefore names cl_store_3 rather than one of its inner views.
      id = R.id.cl_store_1;
      ConstraintLayout clStore1 = rootView.findViewById(id);
      if (clStore1 == null) {
        break missingId;
      }

      id = R.id.cl_store_2;
      ConstraintLayout clStore2 = rootView.findViewById(id);
      if (clStore2 == null) {
        break missingId;
      }

      id = R.id.cl_store_3;
      ConstraintLayout clStore3 = rootView.findViewById(id);
      if (clStore3 == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these widgets need not sit
      // directly in their cl_store_n container. Nothing here checks which container each one is
      // in.
      id = R.id.rb_bopis_nearby_store_check_1;
      AppCompatRadioButton rbBopisNearbyStoreCheck1 = rootView.findViewById(id);
      if (rbBopisNearbyStoreCheck1 == null) {
        break missingId;
      }

      id = R.id.rb_bopis_nearby_store_check_2;
      AppCompatRadioButton rbBopisNearbyStoreCheck2 = rootView.findViewById(id);
      if (rbBopisNearbyStoreCheck2 == null) {
        break missingId;
      }

      id = R.id.rb_bopis_nearby_store_check_3;
      AppCompatRadioButton rbBopisNearbyStoreCheck3 = rootView.findViewById(id);
      if (rbBopisNearbyStoreCheck3 == null) {
        break missingId;
      }

      // Lookups run kind by kind, each kind for stores 1, 2 and 3 in turn. Suppose only
      // tv_bopis_nearby_store_name_2 and tv_bopis_nearby_store_distance_3 were absent: distances
      // are checked before names, so the message names tv_bopis_nearby_store_distance_3.
      id = R.id.tv_bopis_nearby_store_distance_1;
      AppCompatTextView tvBopisNearbyStoreDistance1 = rootView.findViewById(id);
      if (tvBopisNearbyStoreDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_distance_2;
      AppCompatTextView tvBopisNearbyStoreDistance2 = rootView.findViewById(id);
      if (tvBopisNearbyStoreDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_distance_3;
      AppCompatTextView tvBopisNearbyStoreDistance3 = rootView.findViewById(id);
      if (tvBopisNearbyStoreDistance3 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_name_1;
      AppCompatTextView tvBopisNearbyStoreName1 = rootView.findViewById(id);
      if (tvBopisNearbyStoreName1 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_name_2;
      AppCompatTextView tvBopisNearbyStoreName2 = rootView.findViewById(id);
      if (tvBopisNearbyStoreName2 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_name_3;
      AppCompatTextView tvBopisNearbyStoreName3 = rootView.findViewById(id);
      if (tvBopisNearbyStoreName3 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_not_available_1;
      AppCompatTextView tvBopisNearbyStorePickupNotAvailable1 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupNotAvailable1 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_not_available_2;
      AppCompatTextView tvBopisNearbyStorePickupNotAvailable2 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupNotAvailable2 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_not_available_3;
      AppCompatTextView tvBopisNearbyStorePickupNotAvailable3 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupNotAvailable3 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_timeframe_1;
      AppCompatTextView tvBopisNearbyStorePickupTimeframe1 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupTimeframe1 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_timeframe_2;
      AppCompatTextView tvBopisNearbyStorePickupTimeframe2 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupTimeframe2 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_timeframe_3;
      AppCompatTextView tvBopisNearbyStorePickupTimeframe3 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupTimeframe3 == null) {
        break missingId;
      }

      // These are the last checks, so a failure in this group means every earlier view was found.
      id = R.id.tv_bopis_nearby_store_pickup_timeframe_s2s_1;
      AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s1 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupTimeframeS2s1 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_timeframe_s2s_2;
      AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s2 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupTimeframeS2s2 == null) {
        break missingId;
      }

      id = R.id.tv_bopis_nearby_store_pickup_timeframe_s2s_3;
      AppCompatTextView tvBopisNearbyStorePickupTimeframeS2s3 = rootView.findViewById(id);
      if (tvBopisNearbyStorePickupTimeframeS2s3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most share the type
      // AppCompatTextView, so swapping two would still compile and silently cross the fields.
      // clPdpBopisNearbyStores is the same reference as the root passed first.
      return new LayoutPdpBopisChoiceNearbyStoresBinding((ConstraintLayout) rootView, btnMoreStores,
          clPdpBopisNearbyStores, clStore1, clStore2, clStore3, rbBopisNearbyStoreCheck1,
          rbBopisNearbyStoreCheck2, rbBopisNearbyStoreCheck3, tvBopisNearbyStoreDistance1,
          tvBopisNearbyStoreDistance2, tvBopisNearbyStoreDistance3, tvBopisNearbyStoreName1,
          tvBopisNearbyStoreName2, tvBopisNearbyStoreName3, tvBopisNearbyStorePickupNotAvailable1,
          tvBopisNearbyStorePickupNotAvailable2, tvBopisNearbyStorePickupNotAvailable3,
          tvBopisNearbyStorePickupTimeframe1, tvBopisNearbyStorePickupTimeframe2,
          tvBopisNearbyStorePickupTimeframe3, tvBopisNearbyStorePickupTimeframeS2s1,
          tvBopisNearbyStorePickupTimeframeS2s2, tvBopisNearbyStorePickupTimeframeS2s3);
    }
    // The failing id is turned into its full resource name, such as <package>:id/cl_store_3, and
    // thrown in a NullPointerException. That exception type matches the failure, since the lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

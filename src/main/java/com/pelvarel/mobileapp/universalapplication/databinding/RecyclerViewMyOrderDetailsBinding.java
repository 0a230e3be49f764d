/*
 * Binds an order-details item: the ConstraintLayout root, a nested RecyclerView and a status text
 * view. inflate builds the layout without attaching it, adds it to parent only on request, and
 * calls bind, which requires both child IDs and throws on the first one that is absent.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvarel.mobileapp.universalapplication.R;

public final class RecyclerViewMyOrderDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final RecyclerView rvOrdersDetailsTrackitem;

  @NonNull
  public final AppCompatTextView tvOrderDetailsStatus;

  /**
   * Private so that instances come only from bind once both lookups succeed.
   */
  private RecyclerViewMyOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderDetails, @NonNull RecyclerView rvOrdersDetailsTrackitem,
      @NonNull AppCompatTextView tvOrderDetailsStatus) {
    this.rootView = rootView;
    this.clOrderDetails = clOrderDetails;
    this.rvOrdersDetailsTrackitem = rvOrdersDetailsTrackitem;
    this.tvOrderDetailsStatus = tvOrderDetailsStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.recycler_view_my_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMyOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist. This field and rootView end up as the
      // same view.
      ConstraintLayout clOrderDetails = (ConstraintLayout) rootView;

      // If this lookup fails, id already holds rv_orders_details_trackitem, so the message names
      // it and tv_order_details_status is not checked.
      id = R.id.rv_orders_details_trackitem;
      RecyclerView rvOrdersDetailsTrackitem = rootView.findViewById(id);
      if (rvOrdersDetailsTrackitem == null) {
        break missingId;
      }

      id = R.id.tv_order_details_status;
      AppCompatTextView tvOrderDetailsStatus = rootView.findViewById(id);
      if (tvOrderDetailsStatus == null) {
        break missingId;
      }

      return new RecyclerViewMyOrderDetailsBinding((ConstraintLayout) rootView, clOrderDetails,
          rvOrdersDetailsTrackitem, tvOrderDetailsStatus);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

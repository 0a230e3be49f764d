/*
 * Holds typed references to an order history entry: a details button, the order number and date,
 * and a nested RecyclerView for the order's items. Both inflate methods create a detached tree and
 * pass it to bind, which looks up each child by id. bind then returns the binding or throws naming
 * the first missing id. The binding only holds the list view; it does not set an adapter or layout
 * manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvarel.mobileapp.universalapplication.R;

public final class ItemMyOrdersLayoutBinding implements ViewBinding {
  /**
   * The same object as clMyOrderHistory, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOrderDetails;

  @NonNull
  public final ConstraintLayout clMyOrderHistory;

  @NonNull
  public final RecyclerView rvMyOrdersItems;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  private ItemMyOrdersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOrderDetails, @NonNull ConstraintLayout clMyOrderHistory,
      @NonNull RecyclerView rvMyOrdersItems, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderNumber) {
    this.rootView = rootView;
    this.btnOrderDetails = btnOrderDetails;
    this.clMyOrderHistory = clMyOrderHistory;
    this.rvMyOrdersItems = rvMyOrdersItems;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is attached below only when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_my_orders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // A null lookup breaks out of this labelled block, and id keeps the failed id for the message.
    missingId: {
      id = R.id.btn_order_details;
      AppCompatButton btnOrderDetails = rootView.findViewById(id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      // Cast after the button lookup, so a missing button is reported first; if the button exists
      // but the root is not a ConstraintLayout, ClassCastException is thrown here.
      ConstraintLayout clMyOrderHistory = (ConstraintLayout) rootView;

      id = R.id.rv_my_orders_items;
      // Found by id like the other children; a view with this id of another class makes this
      // assignment throw ClassCastException.
      RecyclerView rvMyOrdersItems = rootView.findViewById(id);
      if (rvMyOrdersItems == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      AppCompatTextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field passed is non-null.
      return new ItemMyOrdersLayoutBinding((ConstraintLayout) rootView, btnOrderDetails,
          clMyOrderHistory, rvMyOrdersItems, tvOrderDate, tvOrderNumber);
    }
    // Example: if btn_order_details and rv_my_orders_items exist but tv_order_date does not, id
    // holds the date id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

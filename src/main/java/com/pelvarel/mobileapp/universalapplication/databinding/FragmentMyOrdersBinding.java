/*
 * Binds the order-list layout: inflate turns fragment_my_orders into a view tree, and bind finds
 * each required child under its root. For the two included sections, bind wraps the found view in
 * that section's own binding class and keeps the nested binding instead of the raw view. The first
 * id that cannot be found stops bind and throws a NullPointerException naming it, so any instance
 * it returns has every field set.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvarel.mobileapp.universalapplication.R;
import com.pelvarel.mobileapp.widgets.InfoCard;

public final class FragmentMyOrdersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyOrdersFragment;

  /**
   * This holds a nested binding for an included layout, not a view. The included section's
   * children are reached through this object's fields.
   */
  @NonNull
  public final ViewEmptyOrderHistoryBinding emptyViewMyOrders;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final ViewMyOrderStatusBinding viewMyOrderStatus;

  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyOrdersFragment,
      @NonNull ViewEmptyOrderHistoryBinding emptyViewMyOrders, @NonNull InfoCard infoCardError,
      @NonNull RecyclerView rvMyOrders, @NonNull ViewMyOrderStatusBinding viewMyOrderStatus) {
    this.rootView = rootView;
    this.clMyOrdersFragment = clMyOrdersFragment;
    this.emptyViewMyOrders = emptyViewMyOrders;
    this.infoCardError = infoCardError;
    this.rvMyOrders = rvMyOrders;
    this.viewMyOrderStatus = viewMyOrderStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast happens here before any lookup. A root of another class therefore fails with
      // ClassCastException immediately.
      ConstraintLayout clMyOrdersFragment = (ConstraintLayout) rootView;

      id = R.id.empty_view_my_orders;
      View emptyViewMyOrders = rootView.findViewById(id);
      if (emptyViewMyOrders == null) {
        break missingId;
      }
      // Only the included layout's top view is checked here. Finding and checking its children is
      // left to ViewEmptyOrderHistoryBinding.bind.
      ViewEmptyOrderHistoryBinding bindingEmptyViewMyOrders = ViewEmptyOrderHistoryBinding.bind(emptyViewMyOrders);

      id = com.footaction.footaction.R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = R.id.rv_my_orders;
      RecyclerView rvMyOrders = rootView.findViewById(id);
      if (rvMyOrders == null) {
        break missingId;
      }

      id = R.id.view_my_order_status;
      View viewMyOrderStatus = rootView.findViewById(id);
      if (viewMyOrderStatus == null) {
        break missingId;
      }
      ViewMyOrderStatusBinding bindingViewMyOrderStatus = ViewMyOrderStatusBinding.bind(viewMyOrderStatus);

      // The root is passed as both rootView and clMyOrdersFragment, so these two fields refer to
      // the same object.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, clMyOrdersFragment,
          bindingEmptyViewMyOrders, infoCardError, rvMyOrders, bindingViewMyOrderStatus);
    }
    // id holds the first lookup that returned null, and it is turned into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

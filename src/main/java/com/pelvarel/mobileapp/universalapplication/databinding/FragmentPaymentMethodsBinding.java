/*
 * Binds the payment-methods screen layout to typed view references. inflate builds the view tree
 * from fragment_payment_methods and passes its root to bind. bind looks up each required child by
 * id, wraps the empty-state child in its own ViewEmptyPaymentBinding, and only then calls the
 * private constructor. The root must be a ConstraintLayout, and it is stored both as the private
 * root and as constraintLayoutPaymentRoot. If a child is missing, binding stops with a
 * NullPointerException that names its resource, so a half-filled holder is never returned.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentRoot;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddPayment;

  @NonNull
  public final FrameLayout frameLayoutShimmer;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final RecyclerView recyclerViewListPayment;

  /**
   * Nested holder for the included empty-state view, so callers reach its children through this
   * field rather than through findViewById.
   */
  @NonNull
  public final ViewEmptyPaymentBinding viewEmptyPayment;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutPaymentRoot,
      @NonNull FloatingActionButton floatingActionButtonAddPayment,
      @NonNull FrameLayout frameLayoutShimmer, @NonNull InfoCard infoCardError,
      @NonNull RecyclerView recyclerViewListPayment, @NonNull ViewEmptyPaymentBinding viewEmptyPayment) {
    this.rootView = rootView;
    this.constraintLayoutPaymentRoot = constraintLayoutPaymentRoot;
    this.floatingActionButtonAddPayment = floatingActionButtonAddPayment;
    this.frameLayoutShimmer = frameLayoutShimmer;
    this.infoCardError = infoCardError;
    this.recyclerViewListPayment = recyclerViewListPayment;
    this.viewEmptyPayment = viewEmptyPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand. Passing
    // parent still lets the inflater build layout params for that parent.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_payment_methods,
        parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout constraintLayoutPaymentRoot = (ConstraintLayout) rootView;

      id = R.id.floating_action_button_add_payment;
      FloatingActionButton floatingActionButtonAddPayment = rootView.findViewById(id);
      if (floatingActionButtonAddPayment == null) {
        break missingId;
      }

      id = R.id.frame_layout_shimmer;
      FrameLayout frameLayoutShimmer = rootView.findViewById(id);
      if (frameLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = R.id.recycler_view_list_payment;
      RecyclerView recyclerViewListPayment = rootView.findViewById(id);
      if (recyclerViewListPayment == null) {
        break missingId;
      }

      id = R.id.view_empty_payment;
      View viewEmptyPayment = rootView.findViewById(id);
      if (viewEmptyPayment == null) {
        break missingId;
      }
      // The nested bind runs here, and this method does not catch any exception it throws.
      ViewEmptyPaymentBinding binding_viewEmptyPayment = ViewEmptyPaymentBinding.bind(viewEmptyPayment);

      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView,
          constraintLayoutPaymentRoot, floatingActionButtonAddPayment, frameLayoutShimmer,
          infoCardError, recyclerViewListPayment, binding_viewEmptyPayment);
    }
    // Example: if the button is found but frame_layout_shimmer is not, id still holds the shimmer
    // id, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment-edit screen layout to typed references: the same views as the payment-methods
 * holder, plus a continue button, its container and a progress bar. inflate builds the tree from
 * fragment_paymentedit and passes the root to bind. bind checks eight children in field order,
 * wraps the empty-state view in ViewEmptyPaymentBinding and then calls the private constructor.
 * The root is cast to ConstraintLayout and kept twice, as the private root and as
 * constraintLayoutPaymentRoot. Any missing child ends binding with a NullPointerException naming
 * its resource.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPaymenteditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinuePaymentMethod;

  /**
   * Found by its own id, so it is a separate view from the root layout held in
   * constraintLayoutPaymentRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutButtonContinuePaymentMethod;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentRoot;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddPayment;

  @NonNull
  public final FrameLayout frameLayoutShimmer;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewListPayment;

  /**
   * Nested holder for the included empty-state view; its children are reached through this field,
   * not through findViewById on the root.
   */
  @NonNull
  public final ViewEmptyPaymentBinding viewEmptyPayment;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private FragmentPaymenteditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinuePaymentMethod,
      @NonNull ConstraintLayout constraintLayoutButtonContinuePaymentMethod,
      @NonNull ConstraintLayout constraintLayoutPaymentRoot,
      @NonNull FloatingActionButton floatingActionButtonAddPayment,
      @NonNull FrameLayout frameLayoutShimmer, @NonNull InfoCard infoCardError,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewListPayment,
      @NonNull ViewEmptyPaymentBinding viewEmptyPayment) {
    this.rootView = rootView;
    this.buttonContinuePaymentMethod = buttonContinuePaymentMethod;
    this.constraintLayoutButtonContinuePaymentMethod = constraintLayoutButtonContinuePaymentMethod;
    this.constraintLayoutPaymentRoot = constraintLayoutPaymentRoot;
    this.floatingActionButtonAddPayment = floatingActionButtonAddPayment;
    this.frameLayoutShimmer = frameLayoutShimmer;
    this.infoCardError = infoCardError;
    this.progressBar = progressBar;
    this.recyclerViewListPayment = recyclerViewListPayment;
    this.viewEmptyPayment = viewEmptyPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymenteditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymenteditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching, the root is added below with addView, and
    // parent is still used to build its layout params.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.fragment_paymentedit,
        parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymenteditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the continue button's id is
      // the one reported.
      id = R.id.button_continue_payment_method;
      AppCompatButton buttonContinuePaymentMethod = rootView.findViewById(id);
      if (buttonContinuePaymentMethod == null) {
        break missingId;
      }

      id = R.id.constraint_layout_button_continue_payment_method;
      ConstraintLayout constraintLayoutButtonContinuePaymentMethod = rootView.findViewById(id);
      if (constraintLayoutButtonContinuePaymentMethod == null) {
        break missingId;
      }

      // Here the root cast comes after two lookups, so a missing button or container is reported
      // before a wrong root type can raise ClassCastException.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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
      // The nested bind runs as soon as the view is found, and any exception it throws propagates
      // uncaught.
      ViewEmptyPaymentBinding binding_viewEmptyPayment = ViewEmptyPaymentBinding.bind(viewEmptyPayment);

      // The root is cast again here; both casts refer to the same view object.
      return new FragmentPaymenteditBinding((ConstraintLayout) rootView, buttonContinuePaymentMethod,
          constraintLayoutButtonContinuePaymentMethod, constraintLayoutPaymentRoot,
          floatingActionButtonAddPayment, frameLayoutShimmer, infoCardError, progressBar,
          recyclerViewListPayment, binding_viewEmptyPayment);
    }
    // Example: with every view present except progress_bar, id ends as the progress_bar id, and
    // the message is the fixed prefix followed by that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

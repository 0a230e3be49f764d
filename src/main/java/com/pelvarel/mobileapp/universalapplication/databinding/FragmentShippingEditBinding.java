/*
 * Wraps an inflated shipping-edit layout so callers get typed references to its views instead of
 * calling findViewById themselves. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing root view to bind. The bind method looks up each required
 * child and throws if any one is absent. The empty-address-book child is wrapped in its own nested
 * binding.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;
import com.pelvarel.mobileapp.widgets.InfoCard;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentShippingEditBinding implements ViewBinding {
  /**
   * This holds the same object as linearLayoutParentPaymentFragment, because bind passes the root
   * view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinueShippingMethod;

  @NonNull
  public final ConstraintLayout clSaveButton;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddShipping;

  @NonNull
  public final InfoCard infoCardError;

  /**
   * Not found by id: bind fills this with the root view cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout linearLayoutParentPaymentFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewListShipping;

  @NonNull
  public final ConstraintLayout relativeLayoutParentFragment;

  /**
   * A child binding built from the included view, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewEmptyAddressBookBinding viewEmptyAddressBook;

  private FragmentShippingEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonContinueShippingMethod,
      @NonNull ConstraintLayout clSaveButton,
      @NonNull FloatingActionButton floatingActionButtonAddShipping,
      @NonNull InfoCard infoCardError,
      @NonNull CoordinatorLayout linearLayoutParentPaymentFragment,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewListShipping,
      @NonNull ConstraintLayout relativeLayoutParentFragment,
      @NonNull ViewEmptyAddressBookBinding viewEmptyAddressBook) {
    this.rootView = rootView;
    this.buttonContinueShippingMethod = buttonContinueShippingMethod;
    this.clSaveButton = clSaveButton;
    this.floatingActionButtonAddShipping = floatingActionButtonAddShipping;
    this.infoCardError = infoCardError;
    this.linearLayoutParentPaymentFragment = linearLayoutParentPaymentFragment;
    this.progressBar = progressBar;
    this.recyclerViewListShipping = recyclerViewListShipping;
    this.relativeLayoutParentFragment = relativeLayoutParentFragment;
    this.viewEmptyAddressBook = viewEmptyAddressBook;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the top of the inflated hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentShippingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are used, but attaching is always left to the
    // check below.
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.fragment_shipping_edit, parent, false);
    // When attachToParent is true, parent must not be null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it still names the view that was not found.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the
    // exception below. Reaching its end always returns.
    missingId: {
      id = R.id.button_continue_shipping_method;
      AppCompatButton buttonContinueShippingMethod = rootView.findViewById(id);
      if (buttonContinueShippingMethod == null) {
        break missingId;
      }

      id = R.id.cl_save_button;
      ConstraintLayout clSaveButton = rootView.findViewById(id);
      if (clSaveButton == null) {
        break missingId;
      }

      id = R.id.floating_action_button_add_shipping;
      FloatingActionButton floatingActionButtonAddShipping = rootView.findViewById(id);
      if (floatingActionButtonAddShipping == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
      CoordinatorLayout linearLayoutParentPaymentFragment = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_list_shipping;
      RecyclerView recyclerViewListShipping = rootView.findViewById(id);
      if (recyclerViewListShipping == null) {
        break missingId;
      }

      // This id and the layout come from the application's own R class, while the other ids use
      // the imported R.
      id = com.pelvarel.mobileapp.universalapplication.R.id.relative_layout_parent_fragment;
      ConstraintLayout relativeLayoutParentFragment = rootView.findViewById(id);
      if (relativeLayoutParentFragment == null) {
        break missingId;
      }

      id = R.id.view_empty_address_book;
      View viewEmptyAddressBook = rootView.findViewById(id);
      if (viewEmptyAddressBook == null) {
        break missingId;
      }
      // Binding the nested view repeats the same lookups inside that subtree and can throw in the
      // same way.
      ViewEmptyAddressBookBinding binding_viewEmptyAddressBook = ViewEmptyAddressBookBinding.bind(viewEmptyAddressBook);

      return new FragmentShippingEditBinding((CoordinatorLayout) rootView,
          buttonContinueShippingMethod, clSaveButton, floatingActionButtonAddShipping,
          infoCardError, linearLayoutParentPaymentFragment, progressBar, recyclerViewListShipping,
          relativeLayoutParentFragment, binding_viewEmptyAddressBook);
    }
    // Turns the int id into its full resource name for the error message, for example a name
    // ending in "id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

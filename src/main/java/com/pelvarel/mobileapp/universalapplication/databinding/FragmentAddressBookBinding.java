/*
 * Binds the address book layout, exposing its address list, add button, shimmer container, error
 * card and two included sub-layouts, each included one wrapped in its own binding class. inflate
 * inflates the layout and passes the root to bind. bind checks each required view by id in a fixed
 * order and throws naming the first one missing. An included layout is found by its view id, and
 * that view is handed straight to the nested binding's bind, so callers reach its children through
 * the nested binding field.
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

/**
 * The private constructor means instances come only from bind or inflate, with every field final.
 */
@SuppressWarnings("unused")
public final class FragmentAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by bind from the view found under card_view_shimmer_root_cart_item rather
   * than a plain view reference.
   */
  @NonNull
  public final CardViewLoadingShimmerItemBinding cardViewShimmerRootCartItem;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clParentFragment;

  @NonNull
  public final FloatingActionButton fabAddAddress;

  @NonNull
  public final FrameLayout flShimmer;

  @NonNull
  public final InfoCard infoCardError;

  @NonNull
  public final RecyclerView rvListAddress;

  @NonNull
  public final ViewEmptyAddressBookBinding viewEmptyAddressBook;

  private FragmentAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardViewLoadingShimmerItemBinding cardViewShimmerRootCartItem,
      @NonNull ConstraintLayout clParentFragment,
      @NonNull FloatingActionButton fabAddAddress, @NonNull FrameLayout flShimmer,
      @NonNull InfoCard infoCardError, @NonNull RecyclerView rvListAddress,
      @NonNull ViewEmptyAddressBookBinding viewEmptyAddressBook) {
    this.rootView = rootView;
    this.cardViewShimmerRootCartItem = cardViewShimmerRootCartItem;
    this.clParentFragment = clParentFragment;
    this.fabAddAddress = fabAddAddress;
    this.flShimmer = flShimmer;
    this.infoCardError = infoCardError;
    this.rvListAddress = rvListAddress;
    this.viewEmptyAddressBook = viewEmptyAddressBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Sets id before each lookup, so a null result exits the labeled block with id naming the
   * failing view, and the message below reports it. Each nested bind call runs as soon as its view
   * is found, before the lookups after it.
   */
  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view_shimmer_root_cart_item;
      View cardViewShimmerRootCartItem = rootView.findViewById(id);
      if (cardViewShimmerRootCartItem == null) {
        break missingId;
      }
      CardViewLoadingShimmerItemBinding binding_cardViewShimmerRootCartItem = CardViewLoadingShimmerItemBinding.bind(cardViewShimmerRootCartItem);

      // This cast runs after the first lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the shimmer view has been found.
      ConstraintLayout clParentFragment = (ConstraintLayout) rootView;

      // Lookups qualified with the universalapplication package take ids from that package's R
      // class, while the unqualified ones use the imported R.
      id = com.pelvarel.mobileapp.universalapplication.R.id.fab_add_address;
      FloatingActionButton fabAddAddress = rootView.findViewById(id);
      if (fabAddAddress == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.fl_shimmer;
      FrameLayout flShimmer = rootView.findViewById(id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.info_card_error;
      InfoCard infoCardError = rootView.findViewById(id);
      if (infoCardError == null) {
        break missingId;
      }

      id = com.pelvarel.mobileapp.universalapplication.R.id.rv_list_address;
      RecyclerView rvListAddress = rootView.findViewById(id);
      if (rvListAddress == null) {
        break missingId;
      }

      id = R.id.view_empty_address_book;
      View viewEmptyAddressBook = rootView.findViewById(id);
      if (viewEmptyAddressBook == null) {
        break missingId;
      }
      ViewEmptyAddressBookBinding binding_viewEmptyAddressBook = ViewEmptyAddressBookBinding.bind(viewEmptyAddressBook);

      return new FragmentAddressBookBinding((ConstraintLayout) rootView,
          binding_cardViewShimmerRootCartItem, clParentFragment, fabAddAddress, flShimmer,
          infoCardError, rvListAddress, binding_viewEmptyAddressBook);
    }
    // Resolves the failing id to its resource name for the exception message; an id unknown to the
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the root without container
   * layout params.
   */
  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and the root is added by hand
   * when attachToParent is true; true with a null parent throws NullPointerException at addView,
   * before bind runs.
   */
  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.pelvarel.mobileapp.universalapplication.R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

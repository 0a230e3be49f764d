/*
 * Wraps one inflated store list row and holds typed references to its logo image, its four text
 * views and the ConstraintLayout that is the row itself. Either inflate overload builds the view
 * tree and passes it to bind, or a caller passes an already inflated row straight to bind. bind
 * resolves every child by id and calls the private constructor only when all of them are found, so
 * each public field is assigned once and is non-null afterwards.
 */
package com.pelvarel.mobileapp.universalapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.footaction.footaction.R;

public final class RecyclerViewItemPurchaseOptionStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoreLogo;

  @NonNull
  public final ConstraintLayout relativeLayoutRootStoreListItemRoot;

  @NonNull
  public final AppCompatTextView tvStoreAddress;

  @NonNull
  public final AppCompatTextView tvStoreDisplayName;

  @NonNull
  public final AppCompatTextView tvStoreDistanceTown;

  @NonNull
  public final AppCompatTextView tvStoreZipTown;

  private RecyclerViewItemPurchaseOptionStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStoreLogo,
      @NonNull ConstraintLayout relativeLayoutRootStoreListItemRoot,
      @NonNull AppCompatTextView tvStoreAddress, @NonNull AppCompatTextView tvStoreDisplayName,
      @NonNull AppCompatTextView tvStoreDistanceTown,
      @NonNull AppCompatTextView tvStoreZipTown) {
    this.rootView = rootView;
    this.ivStoreLogo = ivStoreLogo;
    this.relativeLayoutRootStoreListItemRoot = relativeLayoutRootStoreListItemRoot;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDisplayName = tvStoreDisplayName;
    this.tvStoreDistanceTown = tvStoreDistanceTown;
    this.tvStoreZipTown = tvStoreZipTown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemPurchaseOptionStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemPurchaseOptionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the inflater can build layout params that match it.
    View root = inflater.inflate(com.pelvarel.mobileapp.universalapplication.R.layout.recycler_view_item_purchase_option_store, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemPurchaseOptionStoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // searching for, so the throw below names the first missing view. A successful pass always
    // ends in the return and never reaches the throw.
    missingId: {
      id = R.id.iv_store_logo;
      AppCompatImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      // The row root is reused as this field, so relativeLayoutRootStoreListItemRoot and getRoot
      // return the same object. The cast throws ClassCastException if the layout's top view is not
      // a ConstraintLayout.
      ConstraintLayout relativeLayoutRootStoreListItemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_store_address;
      AppCompatTextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_display_name;
      AppCompatTextView tvStoreDisplayName = rootView.findViewById(id);
      if (tvStoreDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_store_distance_town;
      AppCompatTextView tvStoreDistanceTown = rootView.findViewById(id);
      if (tvStoreDistanceTown == null) {
        break missingId;
      }

      id = R.id.tv_store_zip_town;
      AppCompatTextView tvStoreZipTown = rootView.findViewById(id);
      if (tvStoreZipTown == null) {
        break missingId;
      }

      return new RecyclerViewItemPurchaseOptionStoreBinding((ConstraintLayout) rootView, ivStoreLogo,
          relativeLayoutRootStoreListItemRoot, tvStoreAddress, tvStoreDisplayName,
          tvStoreDistanceTown, tvStoreZipTown);
    }
    // This line is reached only through a break. getResourceName turns the numeric id of the
    // failed lookup into its resource name for the message, so a missing address view is reported
    // by the address view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
